/*
 * Unwraps server Result envelopes into their data for Rx callers and turns non-zero results into
 * stream errors. Upstream work runs on the IO scheduler and results arrive on the Android main
 * thread.
 */
package baselibrary.tordatix.com.net

import baselibrary.jiemo.com.bean.Result
import baselibrary.jiemo.com.utils.BusUtils

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object RxUtils {
    fun <T> handleResult(): Observable.Transformer<Result<T>, T> {
        return Observable.Transformer { tObservable ->
            tObservable.flatMap {
                Observable.create<T> { subscriber ->
                    if (it.result==0) {
                        subscriber.onNext(it.data)
                        subscriber.onCompleted()
                    } else {
                        subscriber.onError(ApiException(it.errorcode.toString()))
                        // After the error is delivered, error code 9016 also posts 1003 on the bus
                        // so other listeners can react.
                        if (it.errorcode == 9016) {
                            BusUtils.send(1003)
                        }
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
