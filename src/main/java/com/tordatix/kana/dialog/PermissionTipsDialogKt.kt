@file:JvmName("PermissionTipsDialogKt")

package com.tordatix.kana.dialog

/**
 * Bundle key written by getInstance and read back in onCreate.
 */
const val PERMISSION_TIPS_CONTENT = "PERMISSION_TIPS_CONTENT"
