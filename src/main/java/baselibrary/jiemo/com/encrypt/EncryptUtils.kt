/*
 * Decrypts hex text with RC4: decodeRc4 turns the hex into bytes and the key into UTF-8 bytes,
 * runs rc4 over both and reads the output as UTF-8 text.
 */
package baselibrary.jiemo.com.encrypt

object EncryptUtils {
    /**
     * RC4 with the key's UTF-8 bytes over data given as hex text; returns the UTF-8 plain text.
     */
    @JvmStatic
    fun decodeRc4(key: String, data: String): String {
        // Two hex digits make one byte, e.g. "4f" gives 79; with an odd length the last digit is
        // dropped by the halving.
        val bytes = ByteArray(data.length / 2) { data.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        return String(rc4(key.toByteArray(Charsets.UTF_8), bytes), Charsets.UTF_8)
    }

    private fun rc4(key: ByteArray, input: ByteArray): ByteArray {
        val s = IntArray(256) { it }
        var j = 0
        for (i in 0 until 256) {
            // Key schedule: the key bytes repeat cyclically over the 256 swaps, and the masks keep
            // signed bytes in 0..255.
            j = (j + s[i] + (key[i % key.size].toInt() and 0xff)) and 0xff
            val t = s[i]; s[i] = s[j]; s[j] = t
        }
        var i = 0
        j = 0
        // i and j carry over from byte to byte, so the keystream depends on every byte before it.
        return ByteArray(input.size) { n ->
            i = (i + 1) and 0xff
            j = (j + s[i]) and 0xff
            val t = s[i]; s[i] = s[j]; s[j] = t
            (input[n].toInt() xor s[(s[i] + s[j]) and 0xff]).toByte()
        }
    }
}
