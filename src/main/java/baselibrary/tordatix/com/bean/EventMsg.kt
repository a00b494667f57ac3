/*
 * Pairs an integer id with an untyped, nullable payload.
 */
package baselibrary.tordatix.com.bean

class EventMsg {
    var msgId = 0
    var data: Any? = null
}
