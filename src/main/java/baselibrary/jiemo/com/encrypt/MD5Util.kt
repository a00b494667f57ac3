package baselibrary.jiemo.com.encrypt

import java.security.MessageDigest

object MD5Util {
    /**
     * Lower-case hex of the MD5 of the text's UTF-8 bytes.
     */
    @JvmStatic
    fun MD5(s: String): String {
        return MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
