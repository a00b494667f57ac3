/*
 * Shows the study map: a scrolling set of line entries split into four step containers, each with
 * a lock icon, a three-star score row and an avatar marker. The line list for the current user is
 * read from the database on an IO thread, then bound on the UI thread by bindDataToLayout. Binding
 * builds the line-number-to-bean map (stepGroup), sets lock and star views, moves the avatar,
 * scrolls to the highest unlocked line, and then attaches the click handlers. Tapping an unlocked
 * entry either opens a screen directly or shows one shared popup whose buttons go through router.
 * The view lists must be filled in initView before any bind, because binding reads them by index.
 */
package com.tordatix.kana.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.utils.ScreenUtil
import baselibrary.jiemo.com.utils.SystemShare

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.R
import com.tordatix.kana.databinding.ActivityStudylistBinding
import com.tordatix.kana.db.AppDatabase
import com.tordatix.kana.db.bean.UserLineInfoBean
import com.tordatix.kana.fragment.AppStoreCommentDialog
import com.tordatix.kana.utils.LoginState
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import com.tordatix.kana.utils.UmengUtil
import com.tordatix.kana.utils.viewbinding.ActivityBindingDelegate

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

import org.jetbrains.anko.startActivity

/**
 * Fills the base class hooks setContentView, initView and bindData, and reacts to login, logout,
 * user info and data update events through onMesssge.
 */
class StudyListActivity : LoadKanaDataBaseActivity() {

    /**
     * The view binding is created through ActivityBindingDelegate from the generated
     * ActivityStudylistBinding class; every view used below is reached through it.
     */
    private val binding:ActivityStudylistBinding by ActivityBindingDelegate(ActivityStudylistBinding::class.java,this)

    /**
     * Visible height used to centre scroll targets; set in setContentView and halved in each
     * scroll offset in bindDataToLayout.
     */
    var mHeight = 0

    override fun setContentView() {
        needLoadingDialog = false
        setStatusBarFullTransparent()
        setContentView(binding.root)
        // Display height in pixels minus 115dp. Example: a 1920 px display at density 3 gives 1920
        // - 345 = 1575, so each scroll target is moved up by 787 px to put the entry near the
        // middle.
        mHeight = windowManager.defaultDisplay.height - ScreenUtil.Dp2Px(this, 115F)
    }

    /**
     * Left empty; the layout is bound by bindDataToLayout from the initial load in initView and
     * from the reload callback.
     */
    override fun bindData() {
    }

    /**
     * Binds one list of line beans to the map, where index 0 belongs to ll_ready and index i
     * (1..32) belongs to ll_line{i}. It moves the avatar and scrolls, sets lock and star
     * visibility, fills stepGroup, paints the star scores, and then attaches the click handlers.
     * When scrollTo is false, only the scroll calls are skipped.
     */
    fun bindDataToLayout(lines: List<UserLineInfoBean>?, scrollTo: Boolean = true) {
        // Indices 0 to 32 are read directly, so at least 33 entries are needed. A null or shorter
        // list leaves the whole layout untouched, with no click handlers attached.
        if (lines != null && lines.size >= 33 && binding.scroll != null) {
            if (lines[1].locked == "0") {
                addTouxiang(binding.llStep1, R.id.ll_line1)
            }
            if (lines[2].locked == "0") {//解锁第二颗小块
                addTouxiang(binding.llStep1, R.id.ll_line2)
                if (scrollTo) {
                    // For step 1 entries, y is relative to llStep1, which is the first container,
                    // so the target is y minus half of mHeight. Example: y = 1200 and mHeight =
                    // 1575 give 1200 - 787 = 413.
                    binding.scroll.smoothScrollTo(0, binding.llLine2.y.toInt() - mHeight / 2)
                }
            }
            if (lines[3].locked == "0") {//解锁第三颗小块
                addTouxiang(binding.llStep1, R.id.ll_line3)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine3.y.toInt() - mHeight / 2)
                }
            }
            if (lines[4].locked == "0") {//解锁第四颗小块
                addTouxiang(binding.llStep1, R.id.ll_line4)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine4.y.toInt() - mHeight / 2)
                }
            }
            if (lines[5].locked == "0") {
                addTouxiang(binding.llStep1, R.id.ll_line5)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine5.y.toInt() - mHeight / 2)
                }
            }
            if (lines[6].locked == "0") {
                addTouxiang(binding.llStep1, R.id.ll_line6)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine6.y.toInt() - mHeight / 2)
                }
            }
            if (lines[7].locked == "0") {
                addTouxiang(binding.llStep1, R.id.ll_line7)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine7.y.toInt() - mHeight / 2)
                }
            }
            if (lines[8].locked == "0") {
                addTouxiang(binding.llStep1, R.id.ll_line8)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine8.y.toInt() - mHeight / 2)
                }
            }
            if (lines[9].locked == "0") {
                addTouxiang(binding.llStep1, R.id.ll_line9)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine9.y.toInt() - mHeight / 2)
                }
            }
            if (lines[10].locked == "0") {
                addTouxiang(binding.llStep1, R.id.ll_line10)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine10.y.toInt() - mHeight / 2)
                }
            }
            if (lines[11].locked == "0") {
                addTouxiang(binding.llStep1, R.id.ll_line11)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine11.y.toInt() - mHeight / 2)
                }
            }
            if (lines[12].locked == "0") {
                addTouxiang(binding.llStep1, R.id.ll_line12)
                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine12.y.toInt() - mHeight/2)
                }
            }


            // Step 2 entries have y relative to llStep2, so llStep1's height is added to treat the
            // containers as stacked one after another inside the scroll view.
            if (lines [13].locked=="0")
            {//解锁第一颗小块
                addTouxiang(binding.llStep2,R.id.ll_line13)

                if (scrollTo) {
                // Example: llLine13.y = 300, llStep1.height = 2000 and mHeight = 1575 give 300 +
                // 2000 - 787 = 1513.
                binding.scroll.smoothScrollTo(0,binding.llLine13.y.toInt()+binding.llStep1.height-mHeight/2)
                }
            }


            if (lines [14].locked=="0")
            {
                addTouxiang(binding.llStep2,R.id.ll_line14)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine14.y.toInt()+binding.llStep1.height-mHeight/2)
                }
            }


            if (lines [15].locked=="0")
            {
                addTouxiang(binding.llStep2,R.id.ll_line15)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine15.y.toInt()+binding.llStep1.height-mHeight/2)
                }
            }


            if (lines [16].locked=="0")
            {
                addTouxiang(binding.llStep2,R.id.ll_line16)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine16.y.toInt()+binding.llStep1.height-mHeight/2)
                }
            }

            if (lines [17].locked=="0")
            {
                addTouxiang(binding.llStep2,R.id.ll_line17)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine17.y.toInt()+binding.llStep1.height-mHeight/2)
                }
            }


            if (lines [18].locked=="0")
            {
                addTouxiang(binding.llStep2,R.id.ll_line18)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine18.y.toInt()+binding.llStep1.height-mHeight/2)
                }
            }



            // Step 3 entries add the heights of both earlier containers to their y inside llStep3.
            if (lines [19].locked=="0")
            {//解锁第一颗小块
                addTouxiang(binding.llStep3,R.id.ll_line19)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0, binding.llLine19.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }


            if (lines [20].locked=="0")
            {//解锁第二颗小块
                addTouxiang(binding.llStep3,R.id.ll_line20)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine20.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }

            if (lines [21].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line21)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine21.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }


            if (lines [22].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line22)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine22.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }


            if (lines [23].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line23)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine23.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }


            if (lines [24].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line24)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine24.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }


            if (lines [25].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line25)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine25.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }

            if (lines [26].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line26)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine26.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }

            if (lines [27].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line27)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine27.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }

            if (lines [28].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line28)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine28.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }

            if (lines [29].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line29)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine29.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }

            if (lines [30].locked=="0")
            {
                addTouxiang(binding.llStep3,R.id.ll_line30)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine30.y.toInt()+binding.llStep1.height+binding.llStep2.height-mHeight/2)
                }
            }








            // Step 4 entries add the heights of all three earlier containers, following the same
            // stacking rule.
            if (lines [31].locked=="0")
            {//解锁第一颗小块
                addTouxiang(binding.llStep4,R.id.ll_line31)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine31.y.toInt()+binding.llStep1.height+binding.llStep2.height+binding.llStep3.height-mHeight/2)
                }
            }


            if (lines [32].locked=="0")
            {
                addTouxiang(binding.llStep4,R.id.ll_line32)

                if (scrollTo) {
                    binding.scroll.smoothScrollTo(0,binding.llLine32.y.toInt()+binding.llStep1.height+binding.llStep2.height+binding.llStep3.height-mHeight/2)
                }
            }

            // The lock and star views are indexed one lower than the lines, so lines[i] pairs with
            // lockLineGroup[i - 1] and llStarLineGroup[i - 1]; index 0 (ll_ready) has neither. For
            // an unlocked line, the lock is hidden and the stars are shown.
            lines.forEachIndexed { i: Int, userLineInfoBean: UserLineInfoBean ->
                if (i > 0 && userLineInfoBean.locked == "0") {
                    lockLineGroup[i - 1].visibility = View.GONE
                    if (i != 31 && i != 32) {
                        llStarLineGroup[i - 1].visibility = View.VISIBLE
                    }
                }
            }

            // The first pass only touches unlocked lines. This pass puts the lock back on every
            // locked line, so a line left unlocked by an earlier bind does not keep a stale look
            // after the data changes.
            lockLineGroup.forEachIndexed { index, view ->
                if (lines[index + 1].locked != "0") {
                    view.visibility = View.VISIBLE
                }
            }
            // In the same way, this hides the stars of every locked line, including any that an
            // earlier bind had shown.
            llStarLineGroup.forEachIndexed { index, view ->
                if (lines[index + 1].locked != "0") {
                    view.visibility = View.GONE
                }
            }

            // The keys come from getLineNumber, which maps ll_ready to 1 and ll_line{n} to n + 1,
            // so stepGroup[k] holds lines[k - 1]. Example: ll_line13 maps to 14, which stores
            // lines[13]. The click handlers read the locked flag back through the same mapping.
            stepGroup[getLineNumber(R.id.ll_ready)] = lines[0]
            stepGroup[getLineNumber(R.id.ll_line1)] = lines[1]
            stepGroup[getLineNumber(R.id.ll_line2)] = lines[2]
            stepGroup[getLineNumber(R.id.ll_line3)] = lines[3]
            stepGroup[getLineNumber(R.id.ll_line4)] = lines[4]
            stepGroup[getLineNumber(R.id.ll_line5)] = lines[5]
            stepGroup[getLineNumber(R.id.ll_line6)] = lines[6]
            stepGroup[getLineNumber(R.id.ll_line7)] = lines[7]
            stepGroup[getLineNumber(R.id.ll_line8)] = lines[8]
            stepGroup[getLineNumber(R.id.ll_line9)] = lines[9]
            stepGroup[getLineNumber(R.id.ll_line10)] = lines[10]
            stepGroup[getLineNumber(R.id.ll_line11)] = lines[11]
            stepGroup[getLineNumber(R.id.ll_line12)] = lines[12]

            stepGroup[getLineNumber(R.id.ll_line13)] = lines[13]
            stepGroup[getLineNumber(R.id.ll_line14)] = lines[14]
            stepGroup[getLineNumber(R.id.ll_line15)] = lines[15]
            stepGroup[getLineNumber(R.id.ll_line16)] = lines[16]
            stepGroup[getLineNumber(R.id.ll_line17)] = lines[17]
            stepGroup[getLineNumber(R.id.ll_line18)] = lines[18]

            stepGroup[getLineNumber(R.id.ll_line19)] = lines[19]
            stepGroup[getLineNumber(R.id.ll_line20)] = lines[20]
            stepGroup[getLineNumber(R.id.ll_line21)] = lines[21]
            stepGroup[getLineNumber(R.id.ll_line22)] = lines[22]
            stepGroup[getLineNumber(R.id.ll_line23)] = lines[23]
            stepGroup[getLineNumber(R.id.ll_line24)] = lines[24]
            stepGroup[getLineNumber(R.id.ll_line25)] = lines[25]
            stepGroup[getLineNumber(R.id.ll_line26)] = lines[26]
            stepGroup[getLineNumber(R.id.ll_line27)] = lines[27]
            stepGroup[getLineNumber(R.id.ll_line28)] = lines[28]
            stepGroup[getLineNumber(R.id.ll_line29)] = lines[29]
            stepGroup[getLineNumber(R.id.ll_line30)] = lines[30]

            stepGroup[getLineNumber(R.id.ll_line31)] = lines[31]
            stepGroup[getLineNumber(R.id.ll_line32)] = lines[32]
            lines.forEachIndexed { i: Int, userLineInfoBean: UserLineInfoBean ->
                if (i > 0) {
                    setScore(userLineInfoBean.score, llStarLineGroup[i - 1] as LinearLayout)
                }
            }
            // This runs on every successful bind. setOnClickListener replaces the earlier
            // listener, so repeated binds do not stack handlers.
            initEvent()
        }
    }

    /**
     * Only the exact strings "0" to "3" change the images, turning on that many of the first three
     * children. Any other value, including null, leaves the current images as they are.
     */
    private fun setScore(score: String?, ll_star: LinearLayout?) {
        if (score == "0") {
            (ll_star?.getChildAt(0) as ImageView).setImageResource(R.drawable.startoff)
            (ll_star?.getChildAt(1) as ImageView).setImageResource(R.drawable.startoff)
            (ll_star?.getChildAt(2) as ImageView).setImageResource(R.drawable.startoff)
        }
        if (score == "1") {
            (ll_star?.getChildAt(0) as ImageView).setImageResource(R.drawable.starton)
            (ll_star?.getChildAt(1) as ImageView).setImageResource(R.drawable.startoff)
            (ll_star?.getChildAt(2) as ImageView).setImageResource(R.drawable.startoff)
        }
        if (score == "2") {
            (ll_star?.getChildAt(0) as ImageView).setImageResource(R.drawable.starton)
            (ll_star?.getChildAt(1) as ImageView).setImageResource(R.drawable.starton)
            (ll_star?.getChildAt(2) as ImageView).setImageResource(R.drawable.startoff)
        }
        if (score == "3") {
            (ll_star?.getChildAt(0) as ImageView).setImageResource(R.drawable.starton)
            (ll_star?.getChildAt(1) as ImageView).setImageResource(R.drawable.starton)
            (ll_star?.getChildAt(2) as ImageView).setImageResource(R.drawable.starton)
        }
    }


    /**
     * Created on first access, which is the first show in ShowCommentDialog.
     */
    val mAppStoreCommentDialog: AppStoreCommentDialog by lazy(AppStoreCommentDialogFactory)
    /**
     * Turns the current time into a day string; ShowCommentDialog compares it to the stored day so
     * the dialog appears at most once per day.
     */
    var sfd: SimpleDateFormat = SimpleDateFormat("yyyyMMdd")
    /**
     * Holds the bean for each line number, as produced by getLineNumber; it is rebuilt on each
     * bind and read by the click handlers.
     */
    var stepGroup = HashMap<Int, UserLineInfoBean>()

    /**
     * The group a view belongs to decides which step container its popup is added to in initEvent.
     */
    var step1Group = ArrayList<View>()
    var step2Group = ArrayList<View>()
    var step3Group = ArrayList<View>()
    /**
     * Position i here belongs to lines[i + 1]; bindDataToLayout relies on this order.
     */
    var lockLineGroup = ArrayList<View>()
    var llStarLineGroup = ArrayList<View>()
    var step4Group = ArrayList<View>()

    /**
     * Collects the views into the index-ordered lists before any data arrives, then starts the
     * initial load and sets up the reload callback.
     */
    override fun initView() {
        // The order of each add is the index mapping that bindDataToLayout uses, so inserting or
        // reordering an entry shifts every later line.
        step1Group.add(binding.llReady)
        step1Group.add(binding.llLine1)
        step1Group.add(binding.llLine2)
        step1Group.add(binding.llLine3)
        step1Group.add(binding.llLine4)
        step1Group.add(binding.llLine5)
        step1Group.add(binding.llLine6)
        step1Group.add(binding.llLine7)
        step1Group.add(binding.llLine8)
        step1Group.add(binding.llLine9)
        step1Group.add(binding.llLine10)
        step1Group.add(binding.llLine11)
        step1Group.add(binding.llLine12)

        step2Group.add(binding.llLine13)
        step2Group.add(binding.llLine14)
        step2Group.add(binding.llLine15)
        step2Group.add(binding.llLine16)
        step2Group.add(binding.llLine17)
        step2Group.add(binding.llLine18)

        step3Group.add(binding.llLine19)
        step3Group.add(binding.llLine20)
        step3Group.add(binding.llLine21)
        step3Group.add(binding.llLine22)
        step3Group.add(binding.llLine23)
        step3Group.add(binding.llLine24)
        step3Group.add(binding.llLine25)
        step3Group.add(binding.llLine26)
        step3Group.add(binding.llLine27)
        step3Group.add(binding.llLine28)
        step3Group.add(binding.llLine29)
        step3Group.add(binding.llLine30)

        step4Group.add(binding.llLine31)
        step4Group.add(binding.llLine32)

        lockLineGroup.add(binding.lockLine1)
        lockLineGroup.add(binding.lockLine2)
        lockLineGroup.add(binding.lockLine3)
        lockLineGroup.add(binding.lockLine4)
        lockLineGroup.add(binding.lockLine5)
        lockLineGroup.add(binding.lockLine6)
        lockLineGroup.add(binding.lockLine7)
        lockLineGroup.add(binding.lockLine8)
        lockLineGroup.add(binding.lockLine9)
        lockLineGroup.add(binding.lockLine10)
        lockLineGroup.add(binding.lockLine11)
        lockLineGroup.add(binding.lockLine12)

        lockLineGroup.add(binding.lockLine13)
        lockLineGroup.add(binding.lockLine14)
        lockLineGroup.add(binding.lockLine15)
        lockLineGroup.add(binding.lockLine16)
        lockLineGroup.add(binding.lockLine17)
        lockLineGroup.add(binding.lockLine18)

        lockLineGroup.add(binding.lockLine19)
        lockLineGroup.add(binding.lockLine20)
        lockLineGroup.add(binding.lockLine21)
        lockLineGroup.add(binding.lockLine22)
        lockLineGroup.add(binding.lockLine23)
        lockLineGroup.add(binding.lockLine24)
        lockLineGroup.add(binding.lockLine25)
        lockLineGroup.add(binding.lockLine26)
        lockLineGroup.add(binding.lockLine27)
        lockLineGroup.add(binding.lockLine28)
        lockLineGroup.add(binding.lockLine29)
        lockLineGroup.add(binding.lockLine30)

        lockLineGroup.add(binding.lockLine31)
        lockLineGroup.add(binding.lockLine32)

        llStarLineGroup.add(binding.llStarLine1)
        llStarLineGroup.add(binding.llStarLine2)
        llStarLineGroup.add(binding.llStarLine3)
        llStarLineGroup.add(binding.llStarLine4)
        llStarLineGroup.add(binding.llStarLine5)
        llStarLineGroup.add(binding.llStarLine6)
        llStarLineGroup.add(binding.llStarLine7)
        llStarLineGroup.add(binding.llStarLine8)
        llStarLineGroup.add(binding.llStarLine9)
        llStarLineGroup.add(binding.llStarLine10)
        llStarLineGroup.add(binding.llStarLine11)
        llStarLineGroup.add(binding.llStarLine12)

        llStarLineGroup.add(binding.llStarLine13)
        llStarLineGroup.add(binding.llStarLine14)
        llStarLineGroup.add(binding.llStarLine15)
        llStarLineGroup.add(binding.llStarLine16)
        llStarLineGroup.add(binding.llStarLine17)
        llStarLineGroup.add(binding.llStarLine18)

        llStarLineGroup.add(binding.llStarLine19)
        llStarLineGroup.add(binding.llStarLine20)
        llStarLineGroup.add(binding.llStarLine21)
        llStarLineGroup.add(binding.llStarLine22)
        llStarLineGroup.add(binding.llStarLine23)
        llStarLineGroup.add(binding.llStarLine24)
        llStarLineGroup.add(binding.llStarLine25)
        llStarLineGroup.add(binding.llStarLine26)
        llStarLineGroup.add(binding.llStarLine27)
        llStarLineGroup.add(binding.llStarLine28)
        llStarLineGroup.add(binding.llStarLine29)
        llStarLineGroup.add(binding.llStarLine30)

        llStarLineGroup.add(binding.llStarLine31)
        llStarLineGroup.add(binding.llStarLine32)

        // The database read runs off the main thread. The result is carried in a Ref.ObjectRef and
        // handed to InitialLayoutBinder on the UI thread.
        ioThread {
            val lines = Ref.ObjectRef<List<UserLineInfoBean>>()
            // Loads every line row for the current ShareUtils.userId in one call.
            lines.element = AppDatabase.getInstance(this).userLineInfoDao().selectAllSync(ShareUtils.userId)
            launchUI(InitialLayoutBinder(this, lines))
        }

        // The guide overlay stays visible until it is tapped once; the tap handler in initEvent
        // saves the flag.
        if (!ShareUtils.hasStudyListGuid) {
            binding.llGuid.visibility = View.VISIBLE
        }
        // Set only after the view groups above are filled, so bindDataToLayout never indexes
        // empty lists; a reload rebinds without scrolling.
        loadDataCallBack = StudyListLoadAction(this)

    }

    /**
     * Sets the back, guide and entry click handlers; it is called only from bindDataToLayout,
     * after stepGroup has been filled.
     */
    private fun initEvent() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.llGuid.setOnClickListener {
            binding.llGuid.visibility = View.GONE
            ShareUtils.hasStudyListGuid = true
        }

        // Every entry resolves its own bean through getLineNumber. An unlocked entry opens the
        // popup in its own container. A locked one, or one with no bean, closes any open popup and
        // shows a short toast saying the line is locked and two or more stars are needed.
        step1Group.forEach { view ->
            view.setOnClickListener {
                // The result is null when stepGroup has no bean for this line number; the locked
                // check below then fails and the entry counts as locked.
                val bean = stepGroup[getLineNumber(it.id)]
                if (bean?.locked == "0") {
                addPop(binding.llStep1, it)
                } else {
                    hindPop()
                    Toast.makeText(this,"未解锁，需2颗星或以上",Toast.LENGTH_SHORT).show()
                }
            }
        }
        step2Group.forEach { view ->
            view.setOnClickListener {
                val bean = stepGroup[getLineNumber(it.id)]
                if (bean?.locked == "0") {
                addPop(binding.llStep2, it)
                } else {
                    hindPop()
                    Toast.makeText(this,"未解锁，需2颗星或以上",Toast.LENGTH_SHORT).show()
                }
            }
        }
        step3Group.forEach { view ->
            view.setOnClickListener {
                val bean = stepGroup[getLineNumber(it.id)]
                if (bean?.locked == "0") {
                addPop(binding.llStep3, it)
                } else {
                    hindPop()
                    Toast.makeText(this,"未解锁，需2颗星或以上",Toast.LENGTH_SHORT).show()
                }
            }
        }
        step4Group.forEach { view ->
            view.setOnClickListener {
                val bean = stepGroup[getLineNumber(it.id)]
                if (bean?.locked == "0") {
                addPop(binding.llStep4, it)
                } else {
                    hindPop()
                    Toast.makeText(this,"未解锁，需2颗星或以上",Toast.LENGTH_SHORT).show()
                }
            }
        }


        // A tap on a container's empty area closes the popup; taps on entries are handled by their
        // own listeners.
        binding.llStep1.setOnClickListener {
            hindPop()
        }
        binding.llStep2.setOnClickListener {
            hindPop()
        }
        binding.llStep3.setOnClickListener {
            hindPop()
        }
        binding.llStep4.setOnClickListener {
            hindPop()
        }

    }

    /**
     * Removes the shared popup from whichever container last received it. Nothing happens when no
     * popup has been placed yet.
     */
    private fun hindPop() {
        popParent?.removeView(popView)
    }

    /**
     * Any open popup is closed first. Then either a screen is opened directly for the special
     * entries, or the shared popup is placed beside the tapped entry.
     */
    private fun addPop(parentLayout: ConstraintLayout, view: View) {
        hindPop()

        when (view.id) {
            // The ready entry goes straight to KanaIntroduceActivity, with no popup.
            R.id.ll_ready -> {
                startActivity<KanaIntroduceActivity>()
            }
            // The checkpoint entries ll_line12, ll_line18 and ll_line30 open
            // StageQuestionActivity. Each passes the same number getLineNumber gives for that view
            // (12 → 13, 18 → 19, 30 → 31).
            R.id.ll_line12 -> {
                startActivity<StageQuestionActivity>("lineNumber" to 13)
            }
            R.id.ll_line18 -> {
                startActivity<StageQuestionActivity>("lineNumber" to 19)
            }

            R.id.ll_line30 -> {
                startActivity<StageQuestionActivity>("lineNumber" to 31)
            }
            // The last two entries open KanaDetailActivity directly with their line numbers, 32
            // and 33.
            R.id.ll_line31 -> {
                startActivity<KanaDetailActivity>("lineNumber" to 32)
            }
            R.id.ll_line32 -> {
                startActivity<KanaDetailActivity>("lineNumber" to 33)
            }
            else -> {
                // The id of the tapped entry is captured here; the button listeners below use it
                // to route.
                val attachTo = view.id
                // One popup view is inflated on first use and then reused for every entry.
                if (popView == null) {
                    popView = View.inflate(this, R.layout.study_pop, null)
                }
                // A View can have only one parent, and Android's addView throws if it already has
                // one, so the popup is detached from its old container first.
                popParent?.removeView(popView)
                parentLayout.addView(popView)
                popParent = parentLayout

                // The default popup size is 200 × 90 dp, with all three buttons visible.
                val params = ConstraintLayout.LayoutParams(ScreenUtil.Dp2Px(this, 200F), ScreenUtil.Dp2Px(this, 90F))

                // In step 3, and for ll_line11, the practice button is hidden and the popup
                // narrows to 140dp to fit the two remaining buttons.
                if (parentLayout.id == R.id.ll_step3 || attachTo == R.id.ll_line11) {
                    popView!!.findViewById<TextView>(R.id.goto_practice).visibility = View.GONE
                    params.width = ScreenUtil.Dp2Px(this, 140F)
                } else {
                    popView!!.findViewById<TextView>(R.id.goto_practice).visibility = View.VISIBLE
                }

                // ConstraintLayout's circular constraint puts the popup's centre 80dp from the
                // tapped entry's centre, at the angle set below.
                params.circleRadius = ScreenUtil.Dp2Px(this, 80F)
                params.circleConstraint = attachTo
                if (attachTo == R.id.ll_line12 || attachTo == R.id.ll_line18 || attachTo == R.id.ll_line30 || attachTo == R.id.ll_line32) {
                    params.circleAngle = 0F
                    popView!!.findViewById<View>(R.id.ll_pop).setBackgroundResource(R.drawable.pop_bg_down)
                    popView!!.findViewById<View>(R.id.ll_pop).setPadding(0, 0, 0, ScreenUtil.Dp2Px(this, 5F))
                } else {
                    // Angles are measured clockwise from straight up, so 180 places the popup
                    // below the entry. The pop_bg background gets 5dp of top padding.
                    params.circleAngle = 180F
                    popView!!.findViewById<View>(R.id.ll_pop).setBackgroundResource(R.drawable.pop_bg)
                    popView!!.findViewById<View>(R.id.ll_pop).setPadding(0, ScreenUtil.Dp2Px(this, 5F), 0, 0)
                }
                popView?.layoutParams = params

                // The listeners are set again on each placement so that they capture the current
                // attachTo.
                popView!!.findViewById<TextView>(R.id.goto_study).setOnClickListener {
                    router(1, attachTo)
                }
                popView!!.findViewById<TextView>(R.id.goto_practice).setOnClickListener {
                    router(2, attachTo)
                }
                popView!!.findViewById<TextView>(R.id.goto_exam).setOnClickListener {
                    router(3, attachTo)
                }
            }
        }
    }

    /**
     * Routes a popup button. Type 1 is study, 2 is practice and 3 is exam; the target line comes
     * from the view id through getLineNumber.
     */
    private fun router(type: Int, attachTo: Int) {
        hindPop()
        val lineNumber = getLineNumber(attachTo)
        when (type) {
            1 -> {
                // Line number 1 opens the introduction. Any other line logs an analytics event
                // with the line number and opens KanaDetailActivity for it.
                if (lineNumber==1) {
                    startActivity<KanaIntroduceActivity>()
                } else {
                    UmengUtil.sendEvent("xuexixuexi", lineNumber.toString())
                    startActivity<KanaDetailActivity>("lineNumber" to lineNumber)
                }
            }
            2 -> {

                when (lineNumber) {
                    1 -> {
                    }//不处理
                    in 2..31 -> {
                        // The line number is held in a Ref.IntRef and given to StudyGameRoute,
                        // which is called as a plain function.
                        val function: () -> Unit = StudyGameRoute(Ref.IntRef().apply { element = lineNumber }, this)
                        // An empty userId counts as logged out. Then the action is handed to
                        // LoginState and the login screen opens, instead of running the action
                        // now.
                        if (ShareUtils.userId != "") {
                            function()
                        } else {
                            LoginState(function)
                            startActivity<LoginActivity>()
                        }
                    }
                }
            }
            3 -> {

                when (lineNumber) {
                    1 -> {
                    }//不处理
                    in 2..31 -> {
                        // The exam calls the inherited loadLineDetail for the line and passes
                        // StudyQuestionRoute as its callback, behind the same login check as
                        // practice.
                        val function: () -> Unit = {
                            loadLineDetail(lineNumber, StudyQuestionRoute(Ref.IntRef().apply { element = lineNumber }, this))
                        }
                        if (ShareUtils.userId != "") {
                            function()
                        } else {
                            LoginState(function)
                            startActivity<LoginActivity>()
                        }
                    }
                }

            }
        }
    }

    /**
     * The single avatar view, inflated on first use and moved between entries by addTouxiang.
     */
    var layoutView: View? = null
    /**
     * Runs only when logged in and while the activity is alive. Glide.with rejects a destroyed
     * activity. Logged out, the avatar of the user before is taken off the map.
     */
    private fun addTouxiang(parentLayout: ConstraintLayout, attachTo: Int) {
        if (ShareUtils.userId != "" && !isDestroyed) {
            if (layoutView == null) {
                layoutView = View.inflate(this, R.layout.study_touxiang, null)
            }
            // The view is detached from the container that held it before, because addView below
            // fails on a view that already has a parent.
            var parent = layoutView?.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(layoutView)
            }
            val options = RequestOptions()
                .placeholder(R.drawable.morentouxiang)
                .error(R.drawable.morentouxiang)
            // The avatar is loaded from ShareUtils.avatarImageUrl, with the default avatar used
            // both while it loads and when the load fails.
            Glide.with(this).load(ShareUtils.avatarImageUrl).apply(options)
                .into(layoutView!!.findViewById<ImageView>(R.id.img_touxiang))

            parentLayout.addView(layoutView)
            val params = ConstraintLayout.LayoutParams(ScreenUtil.Dp2Px(this, 60F), ScreenUtil.Dp2Px(this, 54F))
            // The avatar is 60 × 54 dp, centred 70dp from the entry's centre at 270 degrees, which
            // puts it to the left of the entry.
            params.circleRadius = ScreenUtil.Dp2Px(this, 70F)
            params.circleConstraint = attachTo
            params.circleAngle = 270F
            layoutView?.layoutParams = params
        } else {
            (layoutView?.parent as? ViewGroup)?.removeView(layoutView)
        }
    }

    /**
     * The container that currently holds the popup, so hindPop can remove the popup without
     * knowing which step it is in.
     */
    var popParent: ViewGroup? = null
    var popView: View? = null

    /**
     * Login, logout and user info changes reload the line data. This reload goes through the
     * loadDataCallBack set in initView.
     */
    override fun onMesssge(event: EventMsg?) {
        if (event?.msgId == Msg.LOGIN || event?.msgId == Msg.LOGOUT || event?.msgId == Msg.USERINFO_UPDATE) {
            loadData()
        }
        // A data update reloads the lines and may also offer the rating dialog.
        if(event?.msgId==Msg.DATA_UPDATE){
            loadData()
            ShowCommentDialog()
        }
    }

    /**
     * Shows the app store rating dialog at most once per day, only for version codes listed in the
     * remote config. It never shows again for a version already marked as answered.
     */
    fun ShowCommentDialog() {
        // The rating dialog is skipped for good once this version code is stored as answered.
        if(ShareUtils.commentDialogYesVersion==SystemShare.getVersionCode()){
            return
        }
        var comentVersion = false
        // A null config or a null list leaves comentVersion false, so no dialog is shown.
        ShareUtils.appConfig?.commentVersion?.let {
            for (s in it) {
                if (s == SystemShare.getVersionCode()) {
                    comentVersion = true
                }
            }
        }

       if (comentVersion){
            // The stored day string must differ from today's, so the dialog shows at most once per
            // calendar day.
            if (ShareUtils.commentDialogDate!= sfd.format(Date())){
                mAppStoreCommentDialog.show(supportFragmentManager, "")
                mAppStoreCommentDialog.setcloseCallBack(CommentDialogCloseAction)
                mAppStoreCommentDialog.setokClick({
                    // The button text decides the path: the review label goes to the store page,
                    // and any other label goes to feedback.
                    if (it == "评论一下") {
                        UmengUtil.sendEvent("haopingquhaoping")
                        try {
                            // A market URI for this package. When no app can handle it,
                            // startActivity throws, and a toast says no app market is installed.
                            val uri = Uri.parse("market://details?id=$packageName")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent)
                        } catch (e: Exception) {
                            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                            e.printStackTrace()
                        }
                    } else {
                        UmengUtil.sendEvent("haopingqufankui")
                        // Feedback uses the same login check as the popup routes: the action runs
                        // now if logged in, and otherwise it is handed to LoginState.
                        val function: () -> Unit = FeedbackOpenAction(this)
                        if (ShareUtils.userId != "") {//已登录状态
                            function()
                        } else {//未登录状态
                            LoginState(function)
                            startActivity<LoginActivity>()
                        }
                    }
                    // A button press marks this version as answered. Closing does so only the
                    // second time in a version (CommentDialogCloseAction); the first leaves it for a later day.
                    ShareUtils.commentDialogYesVersion=SystemShare.getVersionCode()
                })
                // The day is stamped as soon as the dialog is shown, so the daily limit applies
                // whether or not a button is pressed.
                ShareUtils.commentDialogDate = sfd.format(Date())
            }
        }
    }

    /**
     * Maps an entry view id to a 1-based line number: ll_ready gives 1, and ll_line{n} gives n +
     * 1. Any other id falls to 33, the same value as ll_line32, so stepGroup lookups for an
     * unknown id read the line-32 bean.
     */
    private fun getLineNumber(attachTo: Int): Int {
        return when (attachTo) {
            R.id.ll_line1 ->2
            R.id.ll_line2 ->3
            R.id.ll_line3 ->4
            R.id.ll_line4 ->5
            R.id.ll_line5 ->6
            R.id.ll_line6 ->7
            R.id.ll_line7 ->8
            R.id.ll_line8 ->9
            R.id.ll_line9 ->10
            R.id.ll_line10 ->11
            R.id.ll_line11 ->12
            R.id.ll_line12 ->13
            R.id.ll_line13 ->14
            R.id.ll_line14 ->15
            R.id.ll_line15 ->16
            R.id.ll_line16 ->17
            R.id.ll_line17 ->18
            R.id.ll_line18 ->19
            R.id.ll_line19 ->20
            R.id.ll_line20 ->21
            R.id.ll_line21 ->22
            R.id.ll_line22 ->23
            R.id.ll_line23 ->24
            R.id.ll_line24 ->25
            R.id.ll_line25 ->26
            R.id.ll_line26 ->27
            R.id.ll_line27 ->28
            R.id.ll_line28 ->29
            R.id.ll_line29 ->30
            R.id.ll_line30 ->31
            R.id.ll_line31 ->32
            R.id.ll_line32 ->33
            R.id.ll_ready->1
            else -> 33
        }
    }

}
