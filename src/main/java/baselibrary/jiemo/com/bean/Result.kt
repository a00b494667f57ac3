package baselibrary.jiemo.com.bean

/**
 * The server's response envelope: result 0 is success, any other value fails with errorcode.
 * When isEncrypt is set, data arrives as RC4 text that AesGsonResponseBodyConverter decrypts.
 */
class Result<T> {
    var result: Int = 0
    var errorcode: Int = 0
    var data: T? = null
    var isEncrypt: Boolean = false
}
