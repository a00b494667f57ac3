/*
 * Groups a push's type string with its deeplink and URL targets.
 */
package baselibrary.tordatix.com.bean

data class PushIntent(
        var type: String,
        var deeplink: String,
        var url: String
)
