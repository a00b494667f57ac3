/*
 * Runs a one-to-one service chat screen on top of a local message database and the
 * ServiceInfoManager held by App. loadData picks up that manager, sets the status LiveData, enters
 * the room, pages in stored messages and can send a greeting passed as the "hi" extra; bindData
 * ties the views to that LiveData and to the send and refresh actions. Socket events arriving in
 * onMesssge update the status and prepend new rows from the database to datas, the list the
 * adapter renders. Because the layout is reversed, index 0 of datas is drawn at the bottom and
 * older pages are appended at the end.
 */
package com.tordatix.kana.activity

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import baselibrary.tordatix.com.bean.EventMsg
import baselibrary.jiemo.com.extension.asyncIO
import baselibrary.jiemo.com.extension.launchUI
import baselibrary.jiemo.com.extension.setListener
import baselibrary.jiemo.com.extension.withResult
import baselibrary.tordatix.com.net.HttpParam
import baselibrary.tordatix.com.ui.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.App
import com.tordatix.kana.R
import com.tordatix.kana.adapter.ServiceMsgAdapter
import com.tordatix.kana.databinding.AChatServiceBinding
import com.tordatix.kana.db.bean.ServiceMsg
import com.tordatix.kana.net.ApiFactory
import com.tordatix.kana.service.ServiceInfoManager
import com.tordatix.kana.utils.Msg
import com.tordatix.kana.utils.ShareUtils
import kotlinx.coroutines.delay

class ChatServiceActivity : BaseActivity() {

    override fun setContentView() {
        setStatusBarFullTransparent(false)
        binding = AChatServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Assigned in setContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AChatServiceBinding

    /**
     * True means online: the avatar gets the teal border and the dot is shown; false gives a grey
     * border and hides the dot.
     */
    val onLineData by lazy { MutableLiveData<Boolean>() }
    val serviceMsgLabelData by lazy { MutableLiveData<String>() }
    /**
     * Stays null until loadData copies it from App; the null-safe calls in bindData subscribe
     * nothing while it is null.
     */
    var serviceInfoManager: ServiceInfoManager? = null
    /**
     * Handed to ServiceMsgAdapter in initView; every change to it happens inside a launchUI block
     * and is followed by an adapter notify call.
     */
    val datas = ArrayList<ServiceMsg>()

    /**
     * Asks the DAO for up to datas.size + 20 rows for the current server user and keeps only the
     * rows past datas.size. The !! throws if the manager or its serverUserIdData is null.
     */
    private fun doLoadOlder(callBack: () -> Unit) {
        asyncIO {
            val messages = App.db?.serviceMsgDao()
                ?.findAllServiceMsgListData(
                    serviceInfoManager?.serverUserIdData!!.value,
                    datas.size + 20
                )
            launchUI {
                // Example: with 40 rows shown, the query asks for 60; if it returns 55, indices 40
                // to 54 (15 rows) are appended. If it returns 40 or fewer, nothing changes.
                if (messages != null && messages.isNotEmpty() && messages.size > datas.size) {
                    datas.addAll(messages.subList(datas.size, messages.size))
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                // Runs even when nothing was added, so the refresh spinner still stops and the
                // first load still scrolls.
                callBack()
            }
        }
    }

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(this)
        // Reversed and stacked from the end: position 0 sits at the bottom next to the input
        // field.
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = ServiceMsgAdapter(this, datas)
        // Must run before the layout listener in bindData compares heights, otherwise keyHeight is
        // 0.
        initOtherData()
    }

    /**
     * Hides the soft keyboard if a view has focus, then shows the photo overlay with the image at
     * url; tapping the overlay hides it again.
     */
    fun showPicturePreview(url: String) {
        if (currentFocus != null) {
            if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager!!.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        binding.photoView.visibility = View.VISIBLE
        binding.photoView.enable()
        (Glide.with(this).load(url).into(binding.photoView))
        binding.photoView.setOnClickListener {
            binding.photoView.visibility = View.GONE
        }
    }

    /**
     * Avatar requests show default_avatar both while loading and when loading fails.
     */
    var options: RequestOptions = RequestOptions()
        .placeholder(R.drawable.default_avatar)
        .error(R.drawable.default_avatar)

    override fun loadData() {
        serviceInfoManager = (application as App).serviceInfoManager
        // A non-null socket is the only test for the initial online state; later changes come from
        // onMesssge.
        if (serviceInfoManager?.socket != null) {
            serviceMsgLabelData.value = "正在为您服务"
            onLineData.value = true
        } else {
            serviceMsgLabelData.value = "服务已断开"
            onLineData.value = false
        }
        // Enters the room before loading history, then scrolls to position 0 after a 100 ms delay
        // so the rows have been laid out.
        serviceInfoManager?.enterRoom()
        doLoadOlder {
            binding.recyclerView.postDelayed({
                binding.recyclerView.scrollToPosition(0)
            }, 100)
        }
        // A non-empty "hi" extra is sent as a text message once checkSocketState runs its second
        // lambda, after a one-second delay; its first lambda shows the reconnect toast and label.
        if (intent.hasExtra("hi")) {
            if (intent.getStringExtra("hi")!!.isNotEmpty()) {
                serviceInfoManager?.checkSocketState(
                    {
                        Toast.makeText(this, "你已掉线,正在重新连接", Toast.LENGTH_SHORT).show()
                        serviceMsgLabelData.value = "断线重连中..."
                    }
                ) {
                    asyncIO {
                        delay(1000)
                        serviceInfoManager?.sendTxtMsg(
                            serviceInfoManager?.serverUserIdData?.value,
                            serviceInfoManager?.channelId,
                            intent.getStringExtra("hi")!!
                        ) {
                            // The callback only marks the message with tempResId "NONE"; unlike
                            // the send button, nothing is inserted into the database here.
                            it.tempResId = "NONE"
                        }
                    }
                }
            }
        }

        // activeNotifications needs API 23; every active notification of this app except id 111 is
        // cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val manager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val barNotifications = manager.activeNotifications
            for (sbn in barNotifications) {
                if (sbn.id != 111) {
                    manager.cancel(sbn.id)
                }
            }
        }
        // Posts a statistics event; data is the "hi" text when present and non-empty, otherwise a
        // fixed label.
        launchUI {
            val httpParam = HttpParam()
            httpParam.addParam("userId", ShareUtils.userId.toString())
            httpParam.addParam("name", "chatPage")
            httpParam.addParam(
                "data", if (intent.hasExtra("hi") && intent.getStringExtra("hi")!!
                        .isNotEmpty()
                ) intent.getStringExtra("hi")!! else "主动查看"
            )
            withResult(ApiFactory.ins().postStatisticsData(httpParam.jsonBody!!))
        }

    }

    @SuppressLint("CheckResult")
    override fun bindData() {
        binding.ivBack.setOnClickListener { finish() }
        serviceInfoManager?.userInfoData?.observe(this) {
            Glide.with(this).load(it.imageUrl).apply(options).into(binding.ivHeader)
            binding.tvNick.text = it.nickName
        }
        serviceMsgLabelData.observe(this) {
            binding.tvServiceMsgLabel.text = it
        }
        onLineData.observe(this) {
            binding.ivHeader.setBorderColor(if (it) Color.parseColor("#26b6be") else Color.parseColor("#d8d8d8"))
            binding.vPoint.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The second callback loads an older page and turns off the swipe spinner when it
        // finishes.
        binding.recyclerView.setListener({ }, {
            doLoadOlder {
                binding.swipe.isRefreshing = false
            }
        })
        binding.btSend.setOnClickListener {
            serviceInfoManager?.checkSocketState(
                {
                    Toast.makeText(this, "你已掉线,正在重新连接", Toast.LENGTH_SHORT).show()
                    serviceMsgLabelData.value = "断线重连中..."
                }
            ) {
                // Only spaces and newlines are stripped, so " \n " counts as empty: the field is
                // cleared and nothing is sent, while a tab still goes through.
                if (binding.editInput.text.toString().replace("\n", "")
                        .replace(" ", "").isEmpty()
                ) {
                    binding.editInput.setText("")
                    return@checkSocketState
                }
                // The send callback stores the outgoing message as a temporary row on a background
                // coroutine.
                serviceInfoManager?.sendTxtMsg(
                    serviceInfoManager?.serverUserIdData?.value,
                    serviceInfoManager?.channelId,
                    binding.editInput.text.toString()
                ) { msg ->
                    asyncIO {
                        App.db?.serviceMsgDao()?.insertTempServiceMsg(msg)
                    }
                }
                // Cleared right after the send call, without waiting for its callback.
                binding.editInput.setText("")
            }
        }

        // Hides the keyboard on any touch; returning false leaves the event to the RecyclerView so
        // scrolling still works.
        binding.recyclerView.setOnTouchListener { _, _ ->
            if (currentFocus != null) {
                if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager!!.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
            false
        }
        // A bottom edge that rises by more than keyHeight is treated as the keyboard opening.
        // Example: a height of 1920 gives keyHeight 640, and a bottom going from 1800 to 1000
        // (800) scrolls to the newest message. The growing case does nothing.
        binding.recyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
                binding.recyclerView.postDelayed({
                    binding.recyclerView.smoothScrollToPosition(0)
                }, 100)
            } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
            }
        }
    }

    override fun onMesssge(event: EventMsg?) {
        when (event?.msgId) {
            // Open or login marks the chat online and greets the service side; history is loaded
            // only if nothing was shown yet.
            Msg.SERVICE_MSG_SOCKET_OPEN, Msg.SERVICE_MSG_LOGIN_SUCCESS -> {
                serviceMsgLabelData.value = "正在为您服务"
                onLineData.value = true
                (application as App).serviceInfoManager?.sayHello()
                if (datas.isEmpty())
                    doLoadOlder {
                        binding.recyclerView.postDelayed({
                            binding.recyclerView.scrollToPosition(0)
                        }, 100)
                    }
            }
            Msg.SERVICE_MSG_SOCKET_CLOSING -> {
                serviceMsgLabelData.value = "服务正在断开"
            }
            Msg.SERVICE_MSG_SOCKET_CLOSED -> {
                serviceMsgLabelData.value = "服务已断开"
                onLineData.value = false
            }
            Msg.SERVICE_MSG_SOCKET_FAILED -> {
                serviceMsgLabelData.value = "服务不可用"
                onLineData.value = false
            }
            Msg.SERVICE_MSG_SOCKET_AWAY -> {
                serviceMsgLabelData.value = "老师暂时离开"
                onLineData.value = false
            }
            Msg.SERVICE_MSG_SOCKET_OFFLINE -> {
                serviceMsgLabelData.value = "老师已下线"
                onLineData.value = false
            }
            // Fetches the single newest row and puts it at index 0, the bottom of the reversed
            // list.
            Msg.SERVICE_MSG_RECYCLER_SLIDE_BOTTOM -> {
                asyncIO {
                    val messages = App.db?.serviceMsgDao()
                        ?.findAllServiceMsgListData(
                            serviceInfoManager?.serverUserIdData!!.value,
                            1
                        ) as ArrayList<ServiceMsg>
                    launchUI {
                        datas.addAll(0, messages)
                        binding.recyclerView.adapter?.notifyItemInserted(0)
                        binding.recyclerView.postDelayed({
                            binding.recyclerView.smoothScrollToPosition(0)
                        }, 100)
                    }
                }
            }
            // event.data is the count of offline messages; that many newest rows are prepended and
            // announced as one inserted range.
            Msg.SERVICE_MSG_RECEIVE_OFFLINE_MSG -> {
                asyncIO {
                    val messages =
                        App.db?.serviceMsgDao()
                            ?.findAllServiceMsgListData(
                                serviceInfoManager?.serverUserIdData!!.value,
                                event?.data as Int
                            ) as ArrayList<ServiceMsg>
                    launchUI {
                        datas.addAll(0, messages)
                        binding.recyclerView.adapter?.notifyItemRangeInserted(0, messages.size)
                        binding.recyclerView.postDelayed({
                            binding.recyclerView.smoothScrollToPosition(0)
                        }, 100)
                    }
                }
            }
        }
    }

    /**
     * Threshold in pixels for the keyboard check: one third of the display height, set by
     * initOtherData.
     */
    private var keyHeight = 0

    private var screenHeight = 0

    private fun initOtherData() {
        screenHeight = this.windowManager.defaultDisplay.height
        keyHeight = screenHeight / 3
    }

    override fun onPause() {
        // Clears the unread count before the pause reaches BaseActivity.
        serviceInfoManager?.resetUnreadMsg()
        super.onPause()
    }

    override fun onDestroy() {
        // exitRoom runs on a background coroutine, and super.onDestroy proceeds without waiting
        // for it.
        asyncIO {
            serviceInfoManager?.exitRoom()
        }
        super.onDestroy()
    }
}
