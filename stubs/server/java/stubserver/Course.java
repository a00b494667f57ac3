// Stand-in for the app's server (NOT the real one), for local runs and tests: the course read from
// stubs/server/seed.json -- lines 1..33, the 104 kana, their words, and the test questions built from the
// seed's question templates (the first option, index 1, is the right one; "1&2" for the pick-two kind).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

final class Course {
    static final String[] GROUP = {"", "清音", "", "浊音", "拗音", "", ""};

    static final class Kana {
        int id, line;
        String hiragana, katakana, romaji, wordJp, wordCh;

        String get(String field) {
            return switch (field) { case "katakana" -> katakana; case "romaji" -> romaji; default -> hiragana; };
        }
    }

    static final class Line {
        int no, type, count;
        String label, content, videoUrl;
        int[] covers;
        final List<Kana> kana = new ArrayList<>();
        final List<String[]> words = new ArrayList<>();
        final List<Question> questions = new ArrayList<>();
    }

    static final class Question {
        String id, belongTo, belongToId, right;
        Map<String, Object> json;
    }

    final TreeMap<Integer, Line> lines = new TreeMap<>();
    final Map<Integer, Kana> kana = new LinkedHashMap<>();
    final Map<Integer, List<Question>> kanaQuestions = new HashMap<>();
    final Map<String, Question> questions = new HashMap<>();

    Course(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            JsonObject o = e.getAsJsonObject();
            Line l = new Line();
            l.no = o.get("no").getAsInt();
            l.type = o.get("type").getAsInt();
            l.label = o.get("label").getAsString();
            l.content = o.has("content") ? o.get("content").getAsString() : "";
            l.videoUrl = o.has("videoUrl") ? o.get("videoUrl").getAsString() : "";
            if (o.has("covers")) {
                JsonArray c = o.getAsJsonArray("covers");
                l.covers = new int[]{c.get(0).getAsInt(), c.get(1).getAsInt()};
                l.count = o.get("count").getAsInt();
            }
            if (o.has("kana")) for (JsonElement k : o.getAsJsonArray("kana")) {
                String[] f = k.getAsString().split(" ");
                Kana x = new Kana();
                x.id = kana.size() + 1;
                x.line = l.no;
                x.hiragana = f[0]; x.katakana = f[1]; x.romaji = f[2]; x.wordJp = f[3]; x.wordCh = f[4];
                kana.put(x.id, x);
                l.kana.add(x);
            }
            if (o.has("words")) for (JsonElement w : o.getAsJsonArray("words")) l.words.add(w.getAsString().split(" "));
            lines.put(l.no, l);
        }
        if (kana.size() != 104) throw new IllegalStateException("seed must hold 104 kana, has " + kana.size());
        JsonArray kt = seed.getAsJsonArray("kanaQuestions"), lt = seed.getAsJsonArray("lineQuestions");
        for (Kana k : kana.values()) {
            List<Question> list = new ArrayList<>();
            for (int t = 0; t < kt.size(); t++) {
                JsonObject tp = kt.get(t).getAsJsonObject();
                String opt = tp.get("option").getAsString(), stem = tp.get("stem").getAsString();
                String id = "k" + k.id + "_" + (t + 1);
                List<Kana> pool = new ArrayList<>(sameGroup(k.line));
                pool.removeIf(o -> o.get(stem).equals(k.get(stem))); // e.g. "ji" is both じ and ぢ
                list.add(add(id, "1", "" + k.id, 1, tp.get("title").getAsString(), k.get(stem), List.of(k.get(opt)), pool, opt));
            }
            kanaQuestions.put(k.id, list);
        }
        for (Line l : lines.values()) {
            if (l.kana.isEmpty()) continue;
            List<Kana> others = new ArrayList<>(sameGroup(l.no));
            others.removeAll(l.kana);
            for (int t = 0; t < lt.size(); t++) {
                JsonObject tp = lt.get(t).getAsJsonObject();
                int answer = tp.get("answer").getAsInt();
                if (answer == 2 && l.kana.size() < 2) continue;
                String opt = tp.get("option").getAsString(), id = "l" + l.no + "_" + (t + 1);
                List<String> right = answer == 2
                        ? List.of(l.kana.get(0).get(opt), l.kana.get(1).get(opt))
                        : List.of(l.kana.get(new Random(id.hashCode()).nextInt(l.kana.size())).get(opt));
                l.questions.add(add(id, "2", "" + l.no, answer,
                        tp.get("title").getAsString().replace("{label}", l.label), l.label, right, others, opt));
            }
        }
    }

    /** Kana of the same kind (seion, dakuon, youon) as the given line: the pool for wrong options. */
    List<Kana> sameGroup(int line) {
        int type = lines.get(line).type;
        List<Kana> r = new ArrayList<>();
        for (Kana k : kana.values()) if (lines.get(k.line).type == type) r.add(k);
        return r;
    }

    private Question add(String id, String belongTo, String belongToId, int answer, String title, String stem,
                         List<String> right, List<Kana> pool, String field) {
        List<String> labels = new ArrayList<>(right);
        List<Kana> p = new ArrayList<>(pool);
        Collections.shuffle(p, new Random(id.hashCode()));
        for (Kana k : p) if (labels.size() < 4 && !labels.contains(k.get(field))) labels.add(k.get(field));
        List<Map<String, Object>> options = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++)
            options.add(StubServer.m("questionId", id, "index", i + 1, "label", labels.get(i), "voiceUrl", ""));
        Question q = new Question();
        q.id = id; q.belongTo = belongTo; q.belongToId = belongToId;
        q.right = answer == 2 ? "1&2" : "1";
        q.json = StubServer.m("questionId", id, "answer", answer, "belongTo", belongTo, "belongToId", belongToId,
                "stemTitle", title, "stemVoice", "", "stemContent", stem, "stemIntroduce", "", "options", options,
                "userAnswer", "", "userAnswerIndex", "", "rightAnswer", "");
        questions.put(id, q);
        return q;
    }

    /**
     * A line as the row screen's five cells (a i u e o). Lines 9 (や行) and 11 (わ行) have no kana for some cells,
     * which the app greys: there a filler shows the あ行 kana of that cell, with an id of its own (line * 100 + cell,
     * none of the 104) and no questions or words, so nothing that counts kana counts it.
     */
    List<Kana> cells(Line l) {
        if (l.no != 9 && l.no != 11) return l.kana;
        List<Kana> r = new ArrayList<>();
        for (Kana vowel : lines.get(2).kana) {
            Kana k = l.kana.stream().filter(x -> x.romaji.endsWith(vowel.romaji)).findFirst().orElse(null);
            if (k == null) {
                k = new Kana();
                k.id = l.no * 100 + r.size();
                k.line = l.no;
                k.hiragana = vowel.hiragana; k.katakana = vowel.katakana; k.romaji = vowel.romaji;
            }
            r.add(k);
        }
        return r;
    }

    /** Lines opened by passing the given line's test: the next one, plus the test-less lines after it (32, 33). */
    List<Integer> next(int line) {
        List<Integer> r = new ArrayList<>();
        for (Integer n = lines.higherKey(line); n != null; n = lines.higherKey(n)) {
            r.add(n);
            if (!lines.get(n).kana.isEmpty() || lines.get(n).covers != null) break;
        }
        return r;
    }

    /** A stage test: count kana questions drawn at random from the lines it covers, one per kana. */
    List<Question> stage(Line l) {
        List<Kana> pool = new ArrayList<>();
        for (int n = l.covers[0]; n <= l.covers[1]; n++) pool.addAll(lines.get(n).kana);
        Collections.shuffle(pool);
        List<Question> r = new ArrayList<>();
        Random rnd = new Random();
        for (Kana k : pool.subList(0, Math.min(l.count, pool.size()))) {
            List<Question> qs = kanaQuestions.get(k.id);
            r.add(qs.get(rnd.nextInt(qs.size())));
        }
        return r;
    }
}
