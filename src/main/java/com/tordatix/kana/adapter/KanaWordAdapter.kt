/*
 * Lists word pairs, showing ch and jp text in each row, and plays the word's audio when a row is
 * tapped. Each tap sends an analytics event, swaps the speaker icon for an animated GIF and asks
 * the hosting KanaDetailActivity's playerManager to play voiceUrl. The callback passed to play
 * puts the static icon back on the same holder.
 */
package com.tordatix.kana.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.activity.KanaDetailActivity
import com.tordatix.kana.db.bean.WordBean
import com.tordatix.kana.utils.UmengUtil

class KanaWordAdapter(var context: Context, var datas: List<Any>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_kana_word, parent, false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Each position gets its own view type, so a holder stays tied to a single row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as VH
        // datas is typed List<Any>, so every element must actually be a WordBean; anything else
        // throws ClassCastException here.
        var word: WordBean = datas[position] as WordBean
        viewHolder.ch.text = word.ch
        viewHolder.jp.text = word.jp
        viewHolder.itemView.setOnClickListener {
            UmengUtil.sendEvent("xuexilianyilianfayin")
            // Animate the speaker icon while the word is playing, then restore it
            Glide.with(context).asGif().load(R.drawable.voice3).into(viewHolder.laba)
            (context as KanaDetailActivity).playerManager.play(word.voiceUrl) {
                viewHolder.laba.setImageResource(R.drawable.voice_icon)
            }
        }
    }


    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var laba = itemView.findViewById<ImageView>(R.id.laba)
        var ch = itemView.findViewById<TextView>(R.id.ch)
        var jp = itemView.findViewById<TextView>(R.id.jp)
    }
}
