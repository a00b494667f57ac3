/*
 * Builds paths under the app cache directory, and init must run before any getter.
 */
package baselibrary.jiemo.com.utils

import android.content.Context
import java.io.File

object PathUtils {
   private lateinit var cacheFile:File
    fun init(context: Context) {
        cacheFile = context.cacheDir
    }

    /**
     * Gives a path ending in "/voice/". It does not create the folder.
     */
    fun getVoicePath(): String {
        return StringBuilder().append(cacheFile.absolutePath).append("/voice/").toString()
    }
}
