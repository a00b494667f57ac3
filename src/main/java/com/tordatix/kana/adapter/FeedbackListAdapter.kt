/*
 * Shows a list of Feedback entries in a RecyclerView, one row per item, and opens
 * FeedbackDetailActivity for the tapped row. onCreateViewHolder inflates item_feedbacklist into a
 * VH that looks up its child views once, and onBindViewHolder fills that VH from datas at the
 * given position. The adapter reads datas and context again when a row is clicked, so both must
 * stay valid while the list is on screen.
 */
package com.tordatix.kana.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tordatix.kana.R
import com.tordatix.kana.activity.FeedbackDetailActivity
import com.tordatix.kana.bean.Feedback

import org.jetbrains.anko.internals.AnkoInternals

class FeedbackListAdapter(var context:Context,var datas:List<Feedback> ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
       return VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedbacklist,parent,false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var vh=viewHolder as VH
        // An empty contentStr (length 0) shows a fixed placeholder label instead of a blank line.
        vh.tv_content.text = if (datas[position].contentStr.length==0) "[图片]" else datas[position].contentStr
        vh.tv_date.text = datas[position].timeStr
        // Only the exact string "0" shows the has_new badge; every other value hides it.
        if (datas[position].isRead == "0"){
            vh.has_new.visibility = View.VISIBLE
        }else{
            vh.has_new.visibility = View.GONE
        }
        viewHolder.itemView.setOnClickListener {
            // The row's feedBackId is passed to the detail screen as an intent extra under the key
            // "feedBackId".
            AnkoInternals.internalStartActivity(context, FeedbackDetailActivity::class.java,
                    arrayOf("feedBackId" to datas[position].feedBackId))
        }
    }


    class VH(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv_date=itemView.findViewById<TextView>(R.id.tv_date)
        var tv_content=itemView.findViewById<TextView>(R.id.tv_content)
        var has_new=itemView.findViewById<TextView>(R.id.has_new)
        var img_touxiang=itemView.findViewById<ImageView>(R.id.img_touxiang)
    }
}
