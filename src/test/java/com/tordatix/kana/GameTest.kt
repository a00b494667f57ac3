/*
 * Robolectric tests that drive the kana mole-tapping game from the review tab through level
 * choice, play, pause, time-up results, practice mode and the rank screen. The main looper is
 * paused, so every timer runs only when `idle` or `until` advances its clock. Small helpers find
 * the `GameStageFragment`, its raised holes (tag "on") and the one correct hole, whose label is
 * tagged `true`. `started` pops queued activity intents, so each test must read them in the order
 * they were fired. `VoicePlayer` is a Kotlin object, so its player lives on across tests, and
 * `@Before` stops it and fixes every clip at one second.
 */
package com.tordatix.kana

import android.content.Intent
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import baselibrary.jiemo.com.extension.withResult
import baselibrary.jiemo.com.utils.BusUtils
import baselibrary.jiemo.com.utils.SystemShare
import baselibrary.tordatix.com.utils.VoicePlayer
import com.tordatix.kana.activity.GameActivity
import com.tordatix.kana.activity.GameChooseActivity
import com.tordatix.kana.activity.GameIntroduceActivity
import com.tordatix.kana.activity.GameLevelActivity
import com.tordatix.kana.activity.LoginActivity
import com.tordatix.kana.activity.RankActivity
import com.tordatix.kana.activity.StudyListActivity
import com.tordatix.kana.adapter.RankAdapter
import com.tordatix.kana.bean.Rank
import com.tordatix.kana.data.kanaFile
import com.tordatix.kana.fragment.GamePauseDialog
import com.tordatix.kana.fragment.GamePracticeResultDialog
import com.tordatix.kana.fragment.GameResultDialog
import com.tordatix.kana.fragment.GameStageFragment
import com.tordatix.kana.fragment.ReviewFragment
import com.tordatix.kana.fragment.ShareDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTest : AppTest() {
    /**
     * Runs every main-looper task that falls due within the next ms milliseconds; game countdowns,
     * hole timers and delayed dialogs advance only through this or `runOneTask`.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /** Advances the game clock in small steps until the condition holds (animations run whole within a step). */
    private fun until(maxMs: Long = 10000, condition: () -> Boolean) {
        // The condition is checked before each step, so if it already holds no time passes; with
        // the default of 10000 the loop allows at most 1000 steps of 10 ms.
        var left = maxMs
        while (!condition()) { check(left > 0) { "condition not reached" }; idle(10); left -= 10 }
    }
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * A hole's label is its first child; the label's tag is `true` on the correct answer and
     * `false` on a decoy, which is how `right` and the wrong-tap step tell them apart.
     */
    private fun answer(mole: ConstraintLayout) = mole.getChildAt(0) as TextView
    /**
     * `first` throws if no `GameStageFragment` is attached, so this is usable only after the game
     * activity has been set up.
     */
    private fun stage(game: GameActivity) = game.supportFragmentManager.fragments.first { it is GameStageFragment } as GameStageFragment
    /**
     * Returns only raised holes; between questions the list is empty, which is what the waits poll
     * for.
     */
    private fun up(game: GameActivity) = stage(game).dishuList.filter { it.tag == "on" }
    /**
     * `single` fails on zero or several matches, so each call also asserts that exactly one raised
     * hole is correct.
     */
    private fun right(game: GameActivity) = up(game).single { answer(it).tag == true }
    /**
     * Reified, so the type filter still holds at runtime; returns null when no fragment of type T
     * is attached.
     */
    private inline fun <reified T> FragmentActivity.shown() = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
    /**
     * Takes the next queued intent out of the shadow activity's queue, so each call consumes one,
     * and asserts its target class.
     */
    private fun started(from: android.app.Activity, cls: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }
    /**
     * Int values go in as Int extras and any other value is cast to Boolean, so only Int and
     * Boolean extras are accepted here.
     */
    private fun game(vararg extras: Pair<String, Any>): GameActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameActivity::class.java)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as Boolean) }
        // `setup` takes the activity through create, start and resume before the test touches it.
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
    }

    @Before
    fun media() {
        // Every clip (R.raw.right/wrong, assets/sounds) lasts 1 s under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Stops anything a previous test left playing on the shared player.
        VoicePlayer.stopPlayer()
    }

    @Test
    fun reviewTabOpensTheGameMenuAndItsEntries() {
        signIn("13970000001")
        SystemShare.setAgree(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the review tab; the short idle lets the fragment transaction run before it is
        // looked up.
        main.binding.llLeft2.performClick()
        idle(100)
        val review = main.shown<ReviewFragment>()!!
        assertFalse(review.isHidden)
        review.binding.llGame.performClick()
        val choose = Robolectric.buildActivity(GameChooseActivity::class.java, started(main, GameChooseActivity::class.java)).setup().get()

        choose.binding.llEye.performClick()
        // The eye entry sends type 1 and the ear entry sends type 2; these are the same type
        // values the game tests pass to `game`.
        assertEquals(1, started(choose, GameLevelActivity::class.java).getIntExtra("type", 0))
        choose.binding.llEar.performClick()
        assertEquals(2, started(choose, GameLevelActivity::class.java).getIntExtra("type", 0))
        choose.binding.llPaihang.performClick()
        started(choose, RankActivity::class.java)
        choose.binding.llInvite.performClick()
        idle(100)
        // The invite entry opens a dialog in place rather than starting an activity.
        assertTrue(choose.shown<ShareDialog>()!!.isAdded)
        choose.binding.llShuoming.performClick()
        val rules = Robolectric.buildActivity(GameIntroduceActivity::class.java, started(choose, GameIntroduceActivity::class.java)).setup().get()
        rules.binding.back.performClick()
        assertTrue(rules.isFinishing)
    }

    @Test
    fun levelsStartTheGameOnlyAfterLogin() {
        ShareUtils.userId = ""
        val level = Robolectric.buildActivity(GameLevelActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GameLevelActivity::class.java).putExtra("type", 2)).setup().get()
        level.binding.llLevel2.performClick()
        // Without a login, tapping a level starts only `LoginActivity`, and the next check shows
        // that nothing else was queued.
        started(level, LoginActivity::class.java)
        assertEquals(null, shadowOf(level).nextStartedActivity)

        signIn("13970000002")
        // The login broadcast alone makes the level screen start the game with the level tapped
        // earlier (2), without a second tap.
        BusUtils.send(Msg.LOGIN)
        var next = started(level, GameActivity::class.java)
        assertEquals(2, next.getIntExtra("type", 0))
        assertEquals(2, next.getIntExtra("level", 0))
        // Once logged in, a level tap starts the game directly.
        level.binding.llLevel1.performClick()
        next = started(level, GameActivity::class.java)
        assertEquals(1, next.getIntExtra("level", 0))
    }

    @Test
    fun eyeGameScoresRightTapsAndCountsWrongTapsAndTimeouts() {
        signIn("13970000003")
        val game = game("type" to 1, "level" to 1)
        val stage = stage(game)
        // Eye mode at level 1 starts with 90 on the clock.
        assertEquals("90", game.binding.tvTime.text.toString())
        game.binding.btStart.performClick()
        until { up(game).isNotEmpty() }
        // The asked kana triple must equal, as a set, one row of this array: `top[0]` is shown and
        // `top[2]` labels the correct hole.
        val seion = kanaFile.getKanaArray(false)
        val decoysFromFirstRows = ArrayList<Boolean>()
        repeat(3) { i ->
            val top = game.kanaTop!!
            assertEquals(top[0], game.binding.tvKana.text.toString())
            assertTrue(seion.any { it.toSet() == top.toSet() })
            val moles = up(game)
            // Between 3 and 6 holes rise for each question.
            assertTrue(moles.size in 3..6)
            val right = right(game)
            assertEquals(top[2], answer(right).text.toString())
            moles.filter { it != right }.forEach { assertFalse(answer(it).text.toString() in top) }
            // Records whether every decoy of this question came from the first size-1 rows of
            // `answersList`; the later assertion requires that this fails at least once across the
            // three questions.
            decoysFromFirstRows += moles.filter { it != right }.all { mole -> game.answersList.take(moles.size - 1).any { answer(mole).text.toString() in it } }
            right.performClick()
            // Taps while the hammer swings, on the same hole or another, count for nothing.
            if (i == 0) { right.performClick(); moles.first { it != right }.performClick() }
            assertEquals(i + 1, stage.lianjiCount)
            until { game.binding.tvScore.text.toString() == "${i + 1}" && up(game).isNotEmpty() }
            // Looks up the combo views `lianji1` to `lianji9` by name; only the third straight hit
            // produces combo text.
            val combo = (1..9).map { text(stage.requireView(), id("lianji$it")) }.filter { it.isNotEmpty() }
            assertEquals(if (i == 2) listOf("连击+3") else listOf(), combo)
        }
        assertEquals(3, stage.lianjiCount)
        // The decoys come from a shuffled copy of the other rows, not each time from the deck's first rows.
        assertFalse(decoysFromFirstRows.all { it })

        // No tap for 4 s: counted wrong (combo lost, no point), the same kana is asked again.
        val asked = game.kanaTop
        // Trace: after 3000 ms untouched the combo is still 3; 1500 ms more (4500 in all) passes
        // the 4 s limit, so it drops to 0.
        idle(3000)
        assertEquals(3, stage.lianjiCount)
        idle(1500)
        assertEquals(0, stage.lianjiCount)
        until { up(game).isNotEmpty() }
        // A timed-out question is asked again unchanged.
        assertEquals(asked, game.kanaTop)

        right(game).performClick()
        until { game.binding.tvScore.text.toString() == "4" && up(game).isNotEmpty() }
        // After the timeout the streak restarts, so this hit makes the combo 1 while the score
        // reaches 4.
        assertEquals(1, stage.lianjiCount)
        val next = game.kanaTop
        // A decoy tap clears the combo at once; two seconds later the holes are back, the score is
        // unchanged and the same question is repeated.
        up(game).first { answer(it).tag == false }.performClick()
        assertEquals(0, stage.lianjiCount)
        idle(2000)
        assertTrue(up(game).isNotEmpty())
        assertEquals("4", game.binding.tvScore.text.toString())
        assertEquals(next, game.kanaTop)
    }

    /**
     * Resolves a view id by its resource name; an unknown name gives 0.
     */
    private fun id(name: String) = RuntimeEnvironment.getApplication().let { it.resources.getIdentifier(name, "id", it.packageName) }

    @Test
    fun pauseHoldsTheClockUntilContinueAndBackLeaves() {
        signIn("13970000004")
        val game = game("type" to 1, "level" to 1)
        game.binding.btStart.performClick()
        until { up(game).isNotEmpty() }
        right(game).performClick()
        // Back is pressed during the hammer swing after a hit, and the 1500 ms idle lets the pause
        // dialog appear.
        game.binding.back.performClick() // paused before the next question comes
        idle(1500)
        val pause = game.shown<GamePauseDialog>()!!
        val left = game.binding.tvTime.text.toString().toInt()
        // Ten seconds while paused: the clock text does not move, no hole rises and the combo of 1
        // survives.
        idle(10000)
        assertEquals(left, game.binding.tvTime.text.toString().toInt())
        assertTrue(up(game).isEmpty())
        assertEquals(1, stage(game).lianjiCount) // no question timed out during the pause

        pause.requireView().findViewById<View>(R.id.bt_continue).performClick()
        idle(3000)
        // Three seconds after continuing, the clock has dropped by 1 to 3 seconds; `until`
        // excludes `left` itself.
        assertTrue(game.binding.tvTime.text.toString().toInt() in left - 3 until left)
        assertTrue(up(game).isNotEmpty())

        // The system back press opens the same pause dialog, and its back button finishes the
        // game.
        game.onBackPressed()
        idle(100)
        game.shown<GamePauseDialog>()!!.requireView().findViewById<View>(R.id.bt_back).performClick()
        assertTrue(game.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun earGameTimeUpSubmitsTheScoreAndShowsTheServersRank() {
        val userId = signIn("13970000005")
        val game = game("type" to 2, "level" to 2)
        game.binding.btStart.performClick()
        // Ear mode shows the play button in place of the kana text.
        idle(700)
        assertEquals(View.VISIBLE, game.binding.btVoicePlay.visibility)
        assertEquals(View.GONE, game.binding.tvKana.visibility)
        // The one element starting with a lowercase letter names the sound asset; `open` throws if
        // that file is missing.
        val roma = game.kanaTop!!.single { it[0] in 'a'..'z' }
        game.assets.open("sounds/$roma.mp3").close()
        // Reads the private `player` field of the `VoicePlayer` object to check that the
        // question's sound is playing.
        val player = VoicePlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.get(VoicePlayer) as MediaPlayer
        assertTrue(player.isPlaying)

        right(game).performClick()
        idle(1200)
        // Together with the 1200 ms before it, this runs past the 90 s clock, which ends the
        // round.
        idle(90000)
        waitFor { game.shown<GameResultDialog>()?.view != null }
        val dialog = game.shown<GameResultDialog>()!!.requireView()
        // The dialog's rank must match the server's `currentRank` for gameMode 3, and the entry at
        // position `currentRank` (index minus one) must hold this run's score of 1.
        val rank = runBlocking {
            ApiFactory.ins().getGameRank(param("userId" to userId, "gameMode" to 3).jsonBody!!).withResult(false)!!
        }
        assertEquals(rank.currentRank, text(dialog, R.id.paiming))
        assertEquals("1", rank.rank[rank.currentRank.toInt() - 1].score)
        assertEquals("1", text(dialog, R.id.tv_score))
        assertEquals("耳疾手快-困难排行榜", text(dialog, R.id.tv_type))

        // External storage is marked mounted so that saving the result image can succeed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        dialog.findViewById<View>(R.id.img_save).performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.img_weixin).performClick()
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast())
        // Restart closes the dialog, zeroes the score and restarts the clock; after 700 ms it
        // reads between 88 and 90.
        dialog.findViewById<View>(R.id.restart).performClick()
        idle(700)
        assertEquals(null, game.shown<GameResultDialog>())
        assertEquals("0", game.binding.tvScore.text.toString())
        assertTrue(game.binding.tvTime.text.toString().toInt() in 88..90)
        assertTrue(up(game).isNotEmpty())

        // a recording played while another still plays takes the shared player over (a device refuses a second source)
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        VoicePlayer.stopPlayer()
        val take = File(game.filesDir, "take.amr").path
        // Two plays of the same file back to back; the player ends up holding that file as its
        // source and playing.
        repeat(2) { VoicePlayer.playVoice(take) {} }
        val shared = VoicePlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.get(VoicePlayer) as MediaPlayer
        assertEquals(DataSource.toDataSource(take) to true, shadowOf(shared).dataSource to shared.isPlaying)
    }

    @Test
    fun timeUpWithoutAnAnswerFromTheServerShowsTheRankAsPending() {
        signIn("13970000008")
        val game = game("type" to 1, "level" to 1)
        game.binding.btStart.performClick()
        // The user id is swapped after the round has started, so the time-up submission gets no
        // usable answer.
        ShareUtils.userId = "no-such-user"
        // 91 s passes the 90 s clock.
        idle(91000)
        waitFor { game.shown<GameResultDialog>()?.view != null }
        assertEquals("与服务器失联了~", ShadowToast.getTextOfLatestToast())
        assertEquals("统计中", text(game.shown<GameResultDialog>()!!.requireView(), R.id.paiming))
    }

    @Test
    fun studyMapPracticeRunsThirtySecondsOnItsLine() {
        signIn("13970000006")
        val study = Robolectric.buildActivity(StudyListActivity::class.java).setup().get()
        // Taps the first line repeatedly until the practice button exists, since the map content
        // arrives asynchronously.
        waitFor {
            study.findViewById<View>(R.id.ll_line1).performClick()
            study.findViewById<View?>(R.id.goto_practice) != null
        }
        study.findViewById<View>(R.id.goto_practice).performClick()
        val intent = started(study, GameActivity::class.java)
        // The first line on the map starts practice with lineNumber 2.
        assertEquals(2, intent.getIntExtra("lineNumber", 0))
        val run = Robolectric.buildActivity(GameActivity::class.java, intent).setup()
        val game = run.get()
        assertEquals("30", game.binding.tvTime.text.toString())
        assertEquals("练一练", game.binding.tvTitle.text.toString())

        game.binding.btStart.performClick()
        idle(700)
        // Practice questions come only from the rows of line "2".
        val row = kanaFile.getKanaArrayByLineNumber("2")
        assertTrue(row.any { it.toSet() == game.kanaTop!!.toSet() })
        right(game).performClick()
        idle(1200)
        idle(30000)
        // A practice time-up shows the practice result dialog and never the ranked one.
        val result = game.shown<GamePracticeResultDialog>()!!.requireView()
        assertEquals("1", text(result, R.id.tv_score))
        assertEquals(null, game.shown<GameResultDialog>())
        result.findViewById<View>(R.id.restart).performClick()
        idle(700)
        assertEquals("0", game.binding.tvScore.text.toString())
        // After restart, practice runs from 30 s again, less at most two seconds of the 700 ms
        // idle.
        assertTrue(game.binding.tvTime.text.toString().toInt() in 28..30)
        // Closed within 800 ms of a question timing out, the game raises no new holes.
        until { up(game).isNotEmpty() }
        // Runs main-looper tasks one at a time so that the holes have just dropped when the
        // activity is destroyed; five seconds later none must rise again.
        while (up(game).isNotEmpty()) shadowOf(Looper.getMainLooper()).runOneTask()
        run.destroy()
        idle(5000)
        assertTrue(up(game).isEmpty())
    }

    @Test
    fun rankShowsEachModesPodiumListAndOwnPlace() {
        // Four accounts each submit one score (9040 down to 9010) in the same mode and difficulty;
        // the nickname read after each sign-in is collected in order.
        val names = listOf("13970000071" to 9040, "13970000072" to 9030, "13970000073" to 9020, "13970000074" to 9010).map { (phone, score) ->
            val id = signIn(phone)
            runBlocking {
                ApiFactory.ins().submitGameResult(param("userId" to id, "gameModel" to 0, "difficult" to 1, "score" to "$score").jsonBody!!).withResult(false)
            }
            ShareUtils.nickName!!
        }
        // Signs back in as the second account, so its own place reads 2.
        signIn("13970000072")
        val rank = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val v = rank.window.decorView
        waitFor { text(v, R.id.paiming).isNotEmpty() } // the first mode's ranking has shown: its answer can't come after the tapped one's
        // This mode puts the top three on the podium, and the fourth account becomes the first row
        // of the list with rank "4".
        rank.findViewById<View>(R.id.ll_eye2).performClick()
        waitFor { text(v, R.id.tv_username1) == names[0] }
        assertEquals("9040", text(v, R.id.tv_score1))
        assertEquals(names[1], text(v, R.id.tv_username2))
        assertEquals(names[2], text(v, R.id.tv_username3))
        assertEquals("9020", text(v, R.id.tv_score3))
        // Holds the adapter's own list object; after the mode switch that same object must be
        // empty, which shows the adapter clears and reuses it.
        val list = (rank.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rank_list).adapter as RankAdapter).datas
        assertEquals(Rank("4", list[0].imageUrl, names[3], "9010"), list[0])
        assertEquals("目前排在第2位 恭喜上榜", text(v, R.id.paiming))

        rank.findViewById<View>(R.id.ll_ear1).performClick()
        // A mode with no entries shows the placeholder name on the podium and the not-ranked
        // label.
        waitFor { text(v, R.id.tv_username1) == "虚位以待" }
        assertEquals("未能上榜", text(v, R.id.paiming))
        assertTrue(list.isEmpty())
    }
}
