/*
 * Renders a ranking list where each row shows a Rank's nickname, index, score and avatar image.
 * Text fields are copied directly from the bean, and Glide loads the avatar asynchronously into
 * img_touxiang.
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
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.R
import com.tordatix.kana.bean.Rank

class RankAdapter(var context: Context, var datas: List<Rank>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_rank, parent, false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Returning the position gives each row a distinct view type, so holders are only reused for
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var vh = viewHolder as VH
        var bean = datas[position]
        vh.name.text = bean.nickName
        // index and score are shown exactly as the bean holds them; no rank or score is computed
        // here.
        vh.index.text = bean.index
        vh.score.text = bean.score
        // The same default drawable serves as the placeholder while loading and as the error
        // image, so a failed or missing imageUrl still leaves a picture in the row.
        val options = RequestOptions().placeholder(R.drawable.morentouxiang).error(R.drawable.morentouxiang)

        // A new load into the same ImageView replaces any earlier pending request for that view.
        Glide.with(context).load(bean.imageUrl)
                .apply(options)
                .into(vh.img_touxiang)
    }


    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img_touxiang = itemView.findViewById<ImageView>(R.id.img_touxiang)
        var score = itemView.findViewById<TextView>(R.id.tv_score)
        var index = itemView.findViewById<TextView>(R.id.tv_index)
        var name = itemView.findViewById<TextView>(R.id.tv_name)
    }
}
