/*
 * Carries the fields of one push item; only result and intent may be null.
 */
package baselibrary.tordatix.com.bean

data class PushBean(
        var pushId: String,
        var lastPush: String,
        var img: String,
        var detialUrl: String,
        var articleId: String,
        var shareText: String,
        var title: String,
        var result: String?,
        var intent: PushIntent?
)
