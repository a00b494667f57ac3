/*
 * Runs a timed kana quiz round. loadData reads the mode from the Intent and loads a shuffled kana
 * list, and the start button starts a CountDownTimer and shows the first question. Each question
 * is the row of kanas at topIndex, and the other rows become answersList. The hosted
 * GameStageFragment builds each round through createDishu and is stopped on pause or timeout. The
 * remaining seconds live only in tvTime's text, which initTimer reads back, so pausing and
 * continuing resume from the shown value.
 */
package com.tordatix.kana.activity

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import baselibrary.tordatix.com.utils.VoicePlayer
import com.tordatix.kana.R
import com.tordatix.kana.data.kanaFile
import com.tordatix.kana.databinding.ActivityGameBinding
import com.tordatix.kana.fragment.GamePauseDialog
import com.tordatix.kana.fragment.GamePracticeResultDialog
import com.tordatix.kana.fragment.GameResultDialog
import com.tordatix.kana.fragment.GameStageFragment
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.PlaySoundManager
import com.tordatix.kana.utils.ShareUtils
import java.io.IOException

class GameActivity : BaseActivity() {
    /**
     * Index into kanas of the current question row; once it equals kanas.size, changeTopData
     * reshuffles and restarts from 0.
     */
    var topIndex = 0
    var score = 0
    /**
     * The current row's strings in shuffled order; type 1 shows its first element, and
     * playKanaVoice plays the element that starts with a lowercase Latin letter.
     */
    var kanaTop: List<String>? = null
    /**
     * Question style: 1 shows the kana text and hides the voice button, 2 does the reverse; in
     * practice mode changeTopData redraws it for every question.
     */
    var type = 1
    //1简单 2困难
    var level = 1
    /**
     * True for a ranked game (90 seconds, score upload), false for practice (30 seconds, rows
     * chosen by lineNumber).
     */
    var isGame = true
    var lineNumber = 1
    private var mTimer: CountDownTimer? = null

    val playerManager by lazy{
        PlaySoundManager(this)
    }

    val mGamePauseDialog : GamePauseDialog by lazy {  GamePauseDialog() }
    val mLoadingDialog: LoadingDialog by lazy { LoadingDialog() }
    lateinit var mGameResultDialog: GameResultDialog
    lateinit var mGamePracticeResultDialog: GamePracticeResultDialog
    lateinit var mGameStageFragment: GameStageFragment
    lateinit var binding: ActivityGameBinding
    /**
     * Every row of kanas except the current one, rebuilt on each question.
     */
    var answersList: ArrayList<List<String>>  = arrayListOf()

    override fun setContentView() {
        setStatusBarFullTransparent()
        binding = ActivityGameBinding.inflate(layoutInflater).apply {
            setContentView(root)
            lifecycle.addObserver(playerManager)
        }

    }

    lateinit var kanas: ArrayList<List<String>>

    override fun loadData() {
        type = intent.getIntExtra("type", 1)
        level = intent.getIntExtra("level", 1)
        isGame = intent.getBooleanExtra("isGame", true)
        if (!isGame) {
            lineNumber = intent.getIntExtra("lineNumber", 1)
            // This text is also the timer length, because initTimer parses it into milliseconds.
            binding.tvTime.text="30"
        }else{
            binding.tvTime.text="90"
        }

        // Both players are released in onDestroy.
        mRightMediaPlayer = MediaPlayer.create(this, R.raw.right)
        mWrongMediaPlayer = MediaPlayer.create(this, R.raw.wrong)
        getDatas()
    }

    fun getDatas() {
        kanas = if (isGame) {
            // Any level other than 1 passes true and selects the hard set.
            kanaFile.getKanaArray(level != 1)
        } else {
            kanaFile.getKanaArrayByLineNumber(lineNumber.toString())
        }
        kanas=(kanas.shuffled() as ArrayList<List<String>>)
    }

    /**
     * Starts a new round after a result dialog. tvTime must be reset before initTimer, which reads
     * its length from that text, and the fragment's stop flag and counter are cleared so it
     * accepts input again.
     */
    fun gameRestart() {
        getDatas()
        topIndex = 0
        score = 0
        binding.tvScore.text = score.toString()
        if(isGame){
            binding.tvTime.text="90"
        }else{
            binding.tvTime.text="30"
        }
        mGameStageFragment.isStop=false
        mGameStageFragment.lianjiCount = 0
        //开始数字计时
        initTimer()
        changeTopData()
    }

    fun changeTopData() {
        // Wraps around once every row has been asked, e.g. with 10 rows, topIndex 10 triggers a
        // reshuffle and index 0 is used again.
        if (topIndex == kanas.size) {
            kanas = kanas.shuffled() as ArrayList<List<String>>
            topIndex = 0
        }
        kanaTop = kanas[topIndex].shuffled()
        // Copied first so removing the current row leaves kanas itself intact.
        answersList=ArrayList(kanas)
        answersList.removeAt(topIndex)
        //练习模式下题型随机
        if (!isGame) {
            // Each question has about an even chance of being type 1 or type 2.
            type = if ((Math.random() * 100 > 50f))1 else 2
        }
        if (type == 1) {
            binding.btVoicePlay.visibility = View.GONE
            binding.tvKana.visibility = View.VISIBLE
        } else {
            binding.btVoicePlay.visibility = View.VISIBLE
            binding.tvKana.visibility = View.GONE
        }
        if (type == 1) {
            binding.tvKana.text = kanaTop!![0]
        } else {
            playerManager.play(""){}
        }
        mGameStageFragment.createDishu()
    }

    fun gameContinue() {
        mGameStageFragment.isStop=false
        mGameStageFragment.createDishu()
        initTimer()
    }

    /**
     * Cancels any earlier timer so only one countdown runs. The length comes from tvTime, e.g.
     * "90" gives 90000 ms, with a tick each second.
     */
    private fun initTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        val millisInFuture = binding.tvTime.text.toString().toInt() * 1000L
        mTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                launchUI {
                    // Whole seconds, rounded down: 45300 ms left shows 45.
                    binding.tvTime.text = (millisUntilFinished / 1000).toInt().toString()
                }
            }
            override fun onFinish() {
                // The fragment is stopped before any dialog appears, so no more answers count
                // after time runs out.
                mGameStageFragment.stopGame()
                //游戏上报
                if (isGame) {
                    mLoadingDialog.show(supportFragmentManager, "")
                    launchUI {
                        //游戏上报
                        val param = HttpParam().apply {
                            addParam("userId", ShareUtils.userId!!)
                            // Type and level are sent 0-based, so type 2 and level 2 both send 1.
                            addParam("gameModel", (type-1))
                            addParam("difficult", (level-1))
                            addParam("score", score.toString())
                        }
                        val title =(if (type == 1) "眼疾手快" else "耳疾手快") +(if (level == 1) "-简单排行榜" else "-困难排行榜")

                        // A null result marks a failed request and leads to the fallback dialog
                        // below.
                        val result = ApiFactory.ins().submitGameResult(param.jsonBody!!).withResult()
                        mLoadingDialog.dismiss()
                        if (result != null) {
                            mGameResultDialog = GameResultDialog.newInstance(result.toString(),score.toString(),title )
                            //打点
                            if (type==1){
                                if (level==1){
                                    mGameResultDialog.event = "dadishuyanjijiandan"
                                }else{
                                    mGameResultDialog.event = "dadishuyanjikunnan"
                                }
                            }else{
                                if (level==1){
                                    mGameResultDialog.event = "dadishuerjijiandan"
                                }else{
                                    mGameResultDialog.event = "dadishuerjikunnan"
                                }
                            }
                            mGameResultDialog.show(supportFragmentManager, "")
                        }else{
                            Toast.makeText(this@GameActivity,"与服务器失联了~",Toast.LENGTH_SHORT).show()
                            // On failure the result dialog still opens, with placeholder rank text
                            // and the local score.
                            mGameResultDialog = GameResultDialog.newInstance("统计中",score.toString(),title )
                            mGameResultDialog.show(supportFragmentManager, "")
                        }
                    }

                } else {
                    mGamePracticeResultDialog = GamePracticeResultDialog.newInstance(score.toString())
                    mGamePracticeResultDialog.show(supportFragmentManager, "")
                }
            }
        }
        mTimer!!.start()
    }

    override fun initView() {
        if (type == 1) {
            binding.tvTitle.text = "眼疾手快模式"
            binding.tvKana.text = "根据出现的假名或者罗马音\n选择对应的假名或者罗马音"
        } else {
            binding.tvTitle.text = "耳疾手快模式"
            binding.tvKana.text = "根据假名发音选择对应的假名"
        }
        if (!isGame) {
            binding.tvTitle.text = "练一练"
            binding.tvKana.text = "根据出现的假名或者罗马音\n选择对应的假名或者罗马音"
        }
        mGameStageFragment = GameStageFragment()
        supportFragmentManager.beginTransaction().replace(R.id.ll_game_stage, mGameStageFragment).commit()
        initEvent()
    }

    fun setScore() {
        score++
        binding.tvScore.text = score.toString()
    }

    lateinit var mWrongMediaPlayer: MediaPlayer
    lateinit var mRightMediaPlayer: MediaPlayer
    private fun initEvent() {
        binding.back.setOnClickListener {
            // A visible start button means the round has not begun, so back leaves the screen;
            // otherwise it pauses the fragment and cancels the timer.
            if (binding.btStart.visibility == View.VISIBLE){
                finish()
            }else {
                mGamePauseDialog.show(supportFragmentManager, "")
                mGameStageFragment.stopGame()
                if (mTimer != null) {
                    mTimer!!.cancel()
                }
            }
        }
        binding.btStart.setOnClickListener {
            initTimer()
            changeTopData()
            binding.btStart.visibility = View.INVISIBLE
        }
        binding.btVoicePlay.setOnClickListener {
            if (type == 2) {
                playKanaVoice(){}
            }
        }
    }

    /**
     * Plays the current kana's sound only for type 2 while the fragment is running; complete is
     * invoked solely by the player's callback, so it never runs when playback is skipped.
     */
    fun playKanaVoice(complete: () -> Unit) {
        if (type == 2 ) {
            if ( !mGameStageFragment.isStop){
                var roma = ""
                for (kana: String in kanaTop!!) {
                    // If several elements match, the last one wins.
                    if ("abcdefghijklmnopqrstuvwxyz".contains(kana[0])) {
                        roma = kana
                    }
                }
                try {
                    VoicePlayer.playVoiceFromAssets(this,roma, ){
                        complete()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Routes the system back key through the same start-or-pause logic as the on-screen back
     * button.
     */
    override fun onBackPressed() {
        binding.back.callOnClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from opening dialogs after the activity is gone.
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mRightMediaPlayer.release()
        mWrongMediaPlayer.release()
    }

    override fun bindData() {}
}
