/*
 * A timed kana writing drill. The kana ids passed in are shuffled and drawn one at a time on a
 * paint view, each under a countdown that replays the kana's voice. The drill moves on when the
 * countdown ends or next is pressed, and each move saves the drawing as three bitmaps. The black
 * one is uploaded with the time spent writing, and a successful upload is also recorded locally.
 * After the last kana a finish dialog leads to fetching the results for this session's uuID.
 * topIndex and timePoint are shared by the timer callbacks, the buttons and the uploads.
 */
package com.tordatix.kana.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityWriteBinding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.WriteBean
import com.tordatix.kana.fragment.LoadingDialog
import com.tordatix.kana.fragment.WirteNextDialog
import com.tordatix.kana.fragment.WirteOverDialog
import com.tordatix.kana.fragment.WirteResultDialog
import com.tordatix.kana.fragment.WriteBreakDialog
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.utils.BitmapUtil
import com.tordatix.kana.utils.PlaySoundManager
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate
import kotlinx.coroutines.delay
import java.io.File
import java.util.Date
import java.util.UUID

class WriteActivity : BaseActivity() {

    private val binding: ActivityWriteBinding by ActivityBindingDelegate(ActivityWriteBinding::class.java, this)
    val mWirteOverDialog: WirteOverDialog by lazy { WirteOverDialog() }
    val mWirteNextDialog: WirteNextDialog by lazy { WirteNextDialog() }
    val mWirteResultDialog: WirteResultDialog by lazy { WirteResultDialog() }
    val mWriteBreakDialog: WriteBreakDialog by lazy { WriteBreakDialog() }
    lateinit var mHandler: Handler
    val mLoadingDialog: LoadingDialog by lazy { LoadingDialog() }
    /**
     * Sent with each upload and stored in every local record.
     */
    var kanaCategroy = 0
    private var mTimer: CountDownTimer? = null
    /**
     * Shuffled once in loadData; topIndex points into it.
     */
    lateinit var kanaList: IntArray
    /**
     * Start time in milliseconds of the current kana, used to derive writeTime.
     */
    var timePoint:Long =0
    /**
     * Index of the kana being written; it is incremented only after that kana's image has been
     * sent.
     */
    var topIndex = 0
    val playerManager by lazy { PlaySoundManager(this) }
    /**
     * Seconds allowed per kana, 10 unless the intent says otherwise.
     */
    var time = 10
    /**
     * Created once per activity, it groups every upload and the result query into one session.
     */
    val uuID by lazy { UUID.randomUUID().toString() }

    override fun setContentView() {
        setStatusBarFullTransparent()
        setContentView(R.layout.activity_write)
    }

    override fun loadData() {
        // The intent must carry "kanaList", or the !! throws.
        kanaList = intent.getIntArrayExtra("kanaList")!!
        kanaList = kanaList.toList().shuffled().toIntArray()
        kanaCategroy = intent.getIntExtra("kanaCategroy", 0)
        time = intent.getIntExtra("time", 10)
    }

    override fun bindData() {

    }

    override fun initView() {
        mHandler = Handler(mainLooper)
        nextKana(false)
        initEvent()
        // Clears earlier local write records and saved bitmaps off the main thread.
        ioThread {
            AppDatabase.getInstance(this).writeDao().clear()
            BitmapUtil.clearLocal(this)
        }
    }

     fun playVoice() {
        ioThread {
            // Looks up the current kana's voiceUrl off the main thread before playing it.
            val bean = AppDatabase.getInstance(this).kanaDao().selectByKanaId(kanaList[topIndex])
            playerManager.play(bean.voiceUrl) { }
        }
    }

    fun nextKana(isContinue:Boolean = false) {
            // Resuming keeps the old timePoint, so time spent in the break dialog counts toward
            // writeTime.
            if (!isContinue) timePoint = Date().time
            // For example, topIndex 2 of 5 kana shows "3/5".
            binding.tvTitle.text = "${topIndex + 1}/${kanaList.size}"
            // The first kana starts on a blank canvas, so only later kana clear the strokes; going on
            // after back keeps the kana's strokes and start time.
            if (topIndex != 0 && !isContinue) {
                binding.paintView.reset()
            }
            if (isContinue) {
                // Resumes from the seconds still shown on screen.
                reSetTimer(binding.tvMiao.text.toString())
            } else {
                reSetTimer()
            }
    }

    private fun reSetTimer(miao: String? = null) {
        mTimer?.cancel()
        // The shown seconds plus one, so "7" gives an 8 second countdown; with no argument the
        // full time is used.
        val miao = miao?.let { it.toInt() + 1 } ?: time
        mTimer = object : CountDownTimer(miao * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                launchUI {
                    binding.tvMiao.setText("${(millisUntilFinished / 1000).toInt()}")
                }
                val time = (millisUntilFinished / 1000).toInt()
                // Replays the voice at each remaining multiple of five seconds, such as 5, on top
                // of the play when the timer starts.
                if (time % 5 == 0 && time != 0) {
                  playVoice()
                }
            }

            override fun onFinish() {
                // The image is sent before topIndex moves, so it is filed under the kana just
                // written.
                sendImage(topIndex)
                topIndex++

                if (topIndex >= kanaList.size) {
                    writeAllOver()
                } else {
                    mWirteNextDialog.show(supportFragmentManager, "")
                    // The next dialog stays up for 2 seconds before the next kana starts with a
                    // fresh timer.
                    mHandler.postDelayed({
                        mWirteNextDialog.dismissAllowingStateLoss()
                        nextKana(false)
                    }, 2000)
                }
            }

        }
        mTimer!!.start()
        playVoice()
    }

    //写完了
    private fun writeAllOver() {
        mWirteOverDialog.setokClick {
            mWirteOverDialog.dismissAllowingStateLoss()
            // The result request runs only after the user confirms the finish dialog.
            getWriteResult()
        }
        mWirteOverDialog.show(supportFragmentManager, "")
    }

    private fun getWriteResult() {
        mLoadingDialog.show(supportFragmentManager, "")
        launchUI {
            val param =  HttpParam()
            param.addParam("uuId", uuID)
            param.addParam("userId",  ShareUtils.userId!!)
            val list = ApiFactory.ins().getWriteResult(param.jsonBody!!).withResult(false)
            // The loading dialog closes whatever comes back; a null list shows no result dialog.
            mLoadingDialog.dismissAllowingStateLoss()
            list?.let {
                mWirteResultDialog.datas.addAll(it)
                mWirteResultDialog.show(supportFragmentManager, "")
            }
        }
    }

    //发送
    private fun sendImage(index: Int) {
        getPicture(index)
    }

    private fun initEvent() {
        binding.back.setOnClickListener {
            mWriteBreakDialog.show(supportFragmentManager, "")
            // The countdown is cancelled while the break dialog is up, and its callback resumes
            // the same kana with the remaining seconds.
            mWriteBreakDialog.setClickCall({ nextKana(true) })
            mTimer?.cancel()
        }

        binding.next.setOnClickListener {
            // The same advance as the timer's onFinish, except that the running timer is cancelled
            // first.
            sendImage(topIndex)
            topIndex++
            if (topIndex >= kanaList.size) {
                mTimer?.cancel()
                writeAllOver()
            } else {
                mTimer?.cancel()
                mWirteNextDialog.show(supportFragmentManager, "")
                mHandler.postDelayed({
                    mWirteNextDialog.dismissAllowingStateLoss()
                    nextKana(false)
                }, 2000)
            }
        }

        binding.clear.setOnClickListener {
            binding.paintView.reset()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.paintView.release()
        mTimer?.cancel()
        // Drops any pending next-kana post so it cannot run after the screen is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

 fun getPicture(index: Int) {
    // One snapshot is saved as black on white, green tint and red tint; the nesting starts the
    // upload only once all three paths exist.
    val bitmap = BitmapUtil.loadBitmapFromView(binding.paintView)
     BitmapUtil.saveBitmap2Local(BitmapUtil.blackPaintWhiteBackground(bitmap), this) { path1 ->
        BitmapUtil.saveBitmap2Local(BitmapUtil.tintBitmap(bitmap,Color.parseColor("#1BE8B6") ), this) { path2 ->
            BitmapUtil.saveBitmap2Local(BitmapUtil.tintBitmap(bitmap, Color.parseColor("#FF6882")), this) { path3 ->
                this.doUpLoadImg(index, path1, path2, path3)
            }
        }
    }
}
    fun doUpLoadImg(index: Int, blackPath: String, greenPath: String, redPath: String, writeTime:Long = 0L) {
        launchUI {
            val kanaId =  kanaList[index]
            // A zero writeTime is computed now, e.g. timePoint 1000 and now 8500 give 7500 ms;
            // retries pass that value back so it stays fixed.
            val writeTime = if(writeTime == 0L)  Date().time - timePoint else writeTime
            val param = HttpParam().apply {
                // Only the black image is uploaded; all three paths are kept locally.
                writeImg = File(blackPath)
                addParam("uuId", uuID)
                addParam("userId",  ShareUtils.userId!!)
                addParam("kanaId", kanaId)
                addParam("kanaCategroy", kanaCategroy)
                addParam("writeTime", writeTime)
                // Only the last index sends 1, e.g. index 4 of 5 kana.
                addParam("end", if(index < kanaList.size - 1) 0 else 1)
            }
            // A non-null write_id marks success and is stored with the record.
            val write_id = ApiFactory.ins().uploadWritePic(param.writeImgParts!!).withResult(false)
            if(write_id != null) {
                ioThread {
                    val bean = WriteBean()
                    bean.blackBitmapPath = blackPath
                    bean.redBitmapPath = redPath
                    bean.greenBitmapPath = greenPath
                    bean.kanaId = kanaId.toString()
                    bean.writeTime = writeTime.toString()
                    bean.kanaCategroy = kanaCategroy.toString()
                    bean.userId =  ShareUtils.userId!!
                    bean.uuId = uuID
                    bean.writeId = write_id
                    AppDatabase.getInstance(this@WriteActivity).writeDao().insert(bean)
                }
            } else {
                // A null result retries a second later with the same paths and duration, while the screen is open.
                delay(1000)
                if (!isDestroyed) doUpLoadImg(index, blackPath, greenPath, redPath, writeTime)
            }

        }
    }

}
