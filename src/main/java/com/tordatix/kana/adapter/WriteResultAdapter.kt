/*
 * Shows a list of WriteResult entries as equal-width items, each with its kana text, a colour
 * marking right or wrong, and a stored image. For each item being bound, onBindViewHolder reads a
 * database record by uuId and writeId on a background thread. It picks that record's green or red
 * bitmap path and loads it with Glide on the UI thread.
 */
package com.tordatix.kana.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import baselibrary.jiemo.com.extension.ioThread
import baselibrary.jiemo.com.extension.launchUI

import com.bumptech.glide.Glide
import com.tordatix.kana.R
import com.tordatix.kana.bean.WriteResult
import com.tordatix.kana.db.AppDatabase

class WriteResultAdapter(var context: Context, var datas: List<WriteResult>, var width: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_write_result, parent, false)
        // Overrides the inflated layout width with the constructor's width, so every item gets the
        // same width.
        view.layoutParams.width = width
        return VH(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewHolder as VH
        val data = datas[position]
        // Positions 0 to 5 hide ll_hold and later positions show it; for example, position 5 hides
        // it and position 6 shows it.
        if (position <= 5) {
            vh.ll_hold.visibility = View.GONE
        } else {
            vh.ll_hold.visibility = View.VISIBLE
        }
        vh.right_write_tv.text = data.kana
        // Only the exact string "1" counts as right; any other value, null included, takes the red
        // branch.
        if (data.isRight == "1") {
            vh.right_write_tv.setTextColor(Color.parseColor("#1BE8B6"))
            ioThread {
                val path = AppDatabase.getInstance(context).writeDao().select(data.uuId, data.writeId).greenBitmapPath
                launchUI {
                    Glide.with(context).load(path).into(vh.write_img)
                }
            }
        } else {
            vh.right_write_tv.setTextColor(Color.parseColor("#FF6882"))
            ioThread {
                val path = AppDatabase.getInstance(context).writeDao().select(data.uuId, data.writeId).redBitmapPath
                launchUI {
                    Glide.with(context).load(path).into(vh.write_img)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Each position is its own view type, so a holder is only reused for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ll_hold: View = itemView.findViewById(R.id.ll_hold)
        var right_write_tv: TextView = itemView.findViewById(R.id.right_write_tv)
        var write_img: ImageView = itemView.findViewById(R.id.write_img)
    }
}
