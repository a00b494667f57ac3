package com.tordatix.kana.data

/**
 * Course line names, index = line number (0 unused).
 */
val lineInfo = arrayOf("", "日文构成",
        "あ行", "か行", "さ行", "た行", "な行", "は行", "ま行", "や行", "ら行", "わ行", "拨音ん", "阶段测试1",
        "が行", "ざ行", "だ行", "ば行", "ぱ行", "阶段测试2",
        "きゃ行", "しゃ行", "ちゃ行", "にゃ行", "ひゃ行", "みゃ行", "りゃ行", "ぎゃ行", "じゃ行", "びゃ行", "ぴゃ行",
        "阶段测试3", "长音", "促音")

/**
 * The kana chart: rows in course order (11 seion, 5 dakuon, 11 youon), each kana as
 * [hiragana, katakana, romaji]. kanaId = position in the chart + 1.
 */
object kanaFile {

    private val rows = listOf(
            "あ い う え お|ア イ ウ エ オ|a i u e o",
            "か き く け こ|カ キ ク ケ コ|ka ki ku ke ko",
            "さ し す せ そ|サ シ ス セ ソ|sa shi su se so",
            "た ち つ て と|タ チ ツ テ ト|ta chi tsu te to",
            "な に ぬ ね の|ナ ニ ヌ ネ ノ|na ni nu ne no",
            "は ひ ふ へ ほ|ハ ヒ フ ヘ ホ|ha hi fu he ho",
            "ま み む め も|マ ミ ム メ モ|ma mi mu me mo",
            "や ゆ よ|ヤ ユ ヨ|ya yu yo",
            "ら り る れ ろ|ラ リ ル レ ロ|ra ri ru re ro",
            "わ を|ワ ヲ|wa wo",
            "ん|ン|n",
            "が ぎ ぐ げ ご|ガ ギ グ ゲ ゴ|ga gi gu ge go",
            "ざ じ ず ぜ ぞ|ザ ジ ズ ゼ ゾ|za ji zu ze zo",
            "だ ぢ づ で ど|ダ ヂ ヅ デ ド|da ji zu de do",
            "ば び ぶ べ ぼ|バ ビ ブ ベ ボ|ba bi bu be bo",
            "ぱ ぴ ぷ ぺ ぽ|パ ピ プ ペ ポ|pa pi pu pe po",
            "きゃ きゅ きょ|キャ キュ キョ|kya kyu kyo",
            "しゃ しゅ しょ|シャ シュ ショ|sha shu sho",
            "ちゃ ちゅ ちょ|チャ チュ チョ|cha chu cho",
            "にゃ にゅ にょ|ニャ ニュ ニョ|nya nyu nyo",
            "ひゃ ひゅ ひょ|ヒャ ヒュ ヒョ|hya hyu hyo",
            "みゃ みゅ みょ|ミャ ミュ ミョ|mya myu myo",
            "りゃ りゅ りょ|リャ リュ リョ|rya ryu ryo",
            "ぎゃ ぎゅ ぎょ|ギャ ギュ ギョ|gya gyu gyo",
            "じゃ じゅ じょ|ジャ ジュ ジョ|ja ju jo",
            "びゃ びゅ びょ|ビャ ビュ ビョ|bya byu byo",
            "ぴゃ ぴゅ ぴょ|ピャ ピュ ピョ|pya pyu pyo"
    ).map { row ->
        val (h, k, r) = row.split("|").map { it.split(" ") }
        h.indices.map { listOf(h[it], k[it], r[it]) }
    }

    /** Course line of chart row [row]: stage tests sit after row 10 (line 13) and row 15 (line 19). */
    private fun lineOfRow(row: Int) = row + if (row < 11) 2 else if (row < 16) 3 else 4

    private val all = rows.flatten()

    /** Game rows [hiragana, katakana, romaji]: the 46 seion, or all 104 kana when [hard]. */
    fun getKanaArray(hard: Boolean): ArrayList<List<String>> =
            ArrayList(if (hard) all else rows.take(11).flatten())

    /** Game rows of the kana of one course line (empty for lines without kana). */
    fun getKanaArrayByLineNumber(lineNumber: String): ArrayList<List<String>> =
            ArrayList(rows.indices.filter { lineOfRow(it).toString() == lineNumber }.flatMap { rows[it] })

    /**
     * Kana map rows; cell = [hiragana, katakana, romaji, selected "0", unlocked "0"].
     * Without [isAll] (dictation) the youon rows are left out.
     */
    fun initKanaArray(isAll: Boolean): ArrayList<ArrayList<ArrayList<String>>> =
            ArrayList(rows.take(if (isAll) rows.size else 16).map { row ->
                ArrayList(row.map { arrayListOf(it[0], it[1], it[2], "0", "0") })
            })

    /** 1-based kanaId of a hiragana (or katakana); 0 when unknown. */
    fun getKanaIdByKana(kana: String): Int = all.indexOfFirst { it[0] == kana || it[1] == kana } + 1

    fun getLineNumberByKana(kana: String): Int {
        val row = rows.indexOfFirst { r -> r.any { it[0] == kana || it[1] == kana } }
        return if (row < 0) 0 else lineOfRow(row)
    }

    /** Hiragana of a kanaId; "" when unknown. */
    fun getKanaById(id: Int): String = all.getOrNull(id - 1)?.get(0) ?: ""

    /** Hiragana and katakana → stroke-order SVG asset; ぢ/づ are named di/du to keep them apart from じ/ず. */
    fun kanaFileArray(): Map<String, String> = all.flatMap {
        val name = when (it[0]) { "ぢ" -> "di"; "づ" -> "du"; else -> it[2] }
        listOf(it[0] to "svg/${name}_h.svg", it[1] to "svg/${name}_k.svg")
    }.toMap()
}
