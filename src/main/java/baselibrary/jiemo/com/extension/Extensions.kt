package baselibrary.jiemo.com.extension

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import baselibrary.jiemo.com.bean.Result
import baselibrary.jiemo.com.utils.ToastUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

private val ioExecutor = Executors.newSingleThreadExecutor()

/** Runs the block on the main thread. */
fun launchUI(block: suspend () -> Unit): Job = GlobalScope.launch(Dispatchers.Main) { block() }

/** Runs the block on the one background thread, after the blocks queued before it. */
fun ioThread(block: () -> Unit) {
    ioExecutor.execute(block)
}

/** Runs the suspending block on the IO dispatcher. */
fun asyncIO(block: suspend () -> Unit): Job = GlobalScope.launch(Dispatchers.IO) { block() }

/**
 * Awaits the call and returns its data when result is 0, else null; a failure is toasted when
 * showError is set.
 */
suspend fun <T> Deferred<Result<out T?>?>.withResult(showError: Boolean = true, context: Context? = null): T? {
    val response = try {
        await()
    } catch (e: Exception) {
        null
    }
    if (response != null && response.result == 0) return response.data
    if (showError) {
        val msg = if (response == null) "网络连接失败" else "请求失败(${response.errorcode})"
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() } ?: ToastUtils.showMsg(msg)
    }
    return null
}

@JvmName("withResultOf")
suspend fun <T> withResult(deferred: Deferred<Result<out T?>?>, showError: Boolean = true, context: Context? = null): T? =
    deferred.withResult(showError, context)

/**
 * Pull-to-refresh through the parent SwipeRefreshLayout, and loadMore once the list is scrolled to
 * its end; a list that cannot leave its top (shorter than the screen, or pulled to refresh) loads no more.
 */
fun RecyclerView.setListener(loadMore: () -> Unit, refresh: () -> Unit) {
    (parent as? SwipeRefreshLayout)?.setOnRefreshListener { refresh() }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) loadMore()
        }
    })
}

/** Observes the LiveData for as long as the owner lives. */
fun <T> LiveData<T>.bind(owner: LifecycleOwner, block: (T?) -> Unit) {
    observe(owner) { block(it) }
}

@JvmName("bindTo")
fun <T> bind(liveData: LiveData<T>, owner: LifecycleOwner, block: (T?) -> Unit) = liveData.bind(owner, block)
