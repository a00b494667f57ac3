/*
 * Keeps one lazily created LiveData inside a ViewModel; get builds it on first use, and clear or
 * onCleared drop it so the next get makes a new one.
 */
package baselibrary.tordatix.com.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ModelHolder : ViewModel() {
    var data: MutableLiveData<*>? = null

    @Suppress("UNCHECKED_CAST")
    fun <T> get(): MutableLiveData<T> {
        if (data == null) {
            data = MutableLiveData<T>()
        }
        return data!! as MutableLiveData<T>
    }

    fun clear() {
        data = null
    }

    fun callUpdate() {
        data?.let {
            @Suppress("UNCHECKED_CAST")
            val temp = it as MutableLiveData<Any>
            // Setting the same value again notifies active observers once more.
            temp.value = temp.value
        }
    }

    override fun onCleared() {
        super.onCleared()
        data = null
    }
}
