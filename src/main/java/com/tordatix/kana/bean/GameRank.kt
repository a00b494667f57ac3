/*
 * Ranking data: time text, current rank string and mutable Rank list.
 */
package com.tordatix.kana.bean

data class GameRank(
    var timeContent: String,
    var currentRank: String,
    var rank: ArrayList<Rank>
)
