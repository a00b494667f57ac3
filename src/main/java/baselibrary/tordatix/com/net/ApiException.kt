/*
 * Unchecked exception whose message holds a server error code.
 */
package baselibrary.tordatix.com.net

class ApiException(msg: String) : RuntimeException(msg) {
}
