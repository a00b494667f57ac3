/*
 * Shows Daily entries as fixed-width date cells and tracks one selected cell. Binding the selected
 * row highlights it and reports it to the activity; a click moves selectedPosition, scrolls the
 * activity and rebinds every row so the highlight follows.
 */
package com.tordatix.kana.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.kana.R
import com.tordatix.kana.activity.DailyActivity
import com.tordatix.kana.bean.Daily

/**
 * The row at selectedPosition shows as selected; context must be a DailyActivity, since clicks and binding cast it.
 */
class DateAdapter(var context: Context,var datas: List<Daily>, var width: Int, var selectedPosition:Int = 0) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date, parent, false)
        // Every cell gets the width passed to the constructor, overriding the width the layout
        // declares.
        view.layoutParams.width = width
        return VH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val data = datas[position]
        // Shows the date from its seventh character on; a date string under six characters makes
        // substring throw.
        holder.tv.text = data.date.substring(6)
        if (selectedPosition == position) {
            holder.tv.setBackgroundResource(R.drawable.white50_bg)
            (context as DailyActivity).onDateSelect(selectedPosition)
        } else {
            holder.tv.background = null
        }
        holder.itemView.setOnClickListener {
            selectedPosition = position
            // Clicking position 7 scrolls to 4, keeping the clicked cell three places in;
            // positions 0 to 3 scroll to 0.
            if (position > 3) {
                (context as DailyActivity).scrollTo(position - 3)
            } else {
                (context as DailyActivity).scrollTo(0)
            }
            // A full refresh clears the old highlight and re-triggers onDateSelect for the new
            // one.
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is never reused for a different
        // position.
        return position
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv)
    }
}
