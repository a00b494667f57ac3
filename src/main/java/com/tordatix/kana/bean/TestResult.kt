/*
 * Holds a test's score and lists of unlocked ids, all as strings.
 */
package com.tordatix.kana.bean

data class TestResult(
    var kanaUnlockId: List<String>,
    var lineNumberUnlock: List<String>,
    var score: String,
    var overUser: String // 超过多少用户
)
