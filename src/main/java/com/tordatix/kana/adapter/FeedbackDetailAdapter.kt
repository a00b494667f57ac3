/*
 * Renders a feedback conversation as chat rows, choosing one of four layouts from who sent each
 * Feedback and whether it carries text or only an image. getItemViewType and onBindViewHolder
 * apply the same two tests, so the holder cast in binding matches the layout created in
 * onCreateViewHolder. User rows show the avatar from ShareUtils and admin rows show the app icon;
 * image rows size the picture by its width-to-height ratio and open a preview on tap. Every row
 * tap calls closeInput on the hosting FeedbackDetailActivity, which the context must be.
 */
package com.tordatix.kana.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.R
import com.tordatix.kana.activity.FeedbackDetailActivity
import com.tordatix.kana.bean.Feedback
import com.tordatix.kana.utils.ShareUtils

class FeedbackDetailAdapter(var context: Context, var datas: List<Feedback>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes come from getItemViewType: 1 is a user image, 2 is user text, 3 is an admin image,
        // and anything else is admin text.
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_user_pic, parent, false)
                return VH_USER_PIC(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_user_text, parent, false)
                return VH_USER_CONTENT(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_admin_pic, parent, false)
                return VH_ADMIN_PIC(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_admin_text, parent, false)
                return VH_ADMIN_CONTENT(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = datas[position]
        // isFromUser is compared with the string "1"; any other value is treated as an admin
        // message.
        if (data.isFromUser == "1") {
            // An empty contentStr marks an image-only message; this test must stay identical to
            // getItemViewType or the holder cast below fails.
            if (data.contentStr.isEmpty()) {
                holder as VH_USER_PIC
                // The same default avatar serves as placeholder and error image, so a missing or
                // failed avatar URL still shows a picture.
                val options = RequestOptions().placeholder(R.drawable.morentouxiang).error(R.drawable.morentouxiang)
                Glide.with(context).load(ShareUtils.avatarImageUrl).apply(options).into(holder.touxiang)
                // Sets the ConstraintLayout aspect ratio from the image size; for example, width
                // 800 and height 600 give "800:600", and a null contentImg yields "null:null".
                var layoutParams = holder.pic.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "${data.contentImg?.width}:${data.contentImg?.height}"
                // Reassigning layoutParams makes the view request a new layout with the ratio.
                holder.pic.layoutParams = layoutParams
                val options1 = RequestOptions().placeholder(R.drawable.small_viewhold).error(R.drawable.small_viewhold)
                Glide.with(context).load(data.contentImg?.url).apply(options1).into(holder.pic)
                holder.tv_date.text = data.timeStr
                // Tapping the image opens a preview of its URL and then hides the input.
                holder.pic.setOnClickListener {
                    (context as FeedbackDetailActivity).showPicturePreview(data.contentImg?.url!!)
                    (context as FeedbackDetailActivity).closeInput()
                }
                // Tapping elsewhere on the row only hides the input.
                holder.itemView.setOnClickListener {
                    (context as FeedbackDetailActivity).closeInput()
                }
            } else {
                holder as VH_USER_CONTENT
                val options = RequestOptions().placeholder(R.drawable.morentouxiang).error(R.drawable.morentouxiang)
                Glide.with(context).load(ShareUtils.avatarImageUrl).apply(options).into(holder.touxiang)
                holder.tv_content.text = data.contentStr
                holder.tv_date.text = data.timeStr
                holder.itemView.setOnClickListener {
                    (context as FeedbackDetailActivity).closeInput()
                }
            }
        } else {
            // Admin messages split on contentStr the same way, mapping to codes 3 and 4.
            if (data.contentStr.isEmpty()) {
                holder as VH_ADMIN_PIC
                // Admin rows load the app icon resource instead of the user avatar, with no
                // placeholder options.
                Glide.with(context).load(R.mipmap.icon).into(holder.touxiang)
                var layoutParams = holder.pic.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "${data.contentImg?.width}:${data.contentImg?.height}"
                holder.pic.layoutParams = layoutParams
                val options1 = RequestOptions().placeholder(R.drawable.small_viewhold).error(R.drawable.small_viewhold)
                Glide.with(context).load(data.contentImg?.url).apply(options1).into(holder.pic)
                holder.tv_date.text = data.timeStr
                holder.pic.setOnClickListener {
                    (context as FeedbackDetailActivity).showPicturePreview(data.contentImg?.url!!)
                    (context as FeedbackDetailActivity).closeInput()
                }
                holder.itemView.setOnClickListener {
                    (context as FeedbackDetailActivity).closeInput()
                }
            } else {
                holder as VH_ADMIN_CONTENT
                Glide.with(context).load(R.mipmap.icon).into(holder.touxiang)
                holder.tv_content.text = data.contentStr
                holder.tv_date.text = data.timeStr
                holder.itemView.setOnClickListener {
                    (context as FeedbackDetailActivity).closeInput()
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Must agree with the branches in onBindViewHolder; a mismatch would bind a row with the wrong
     * holder class and throw on the cast.
     */
    override fun getItemViewType(position: Int): Int {
        val data = datas[position]
        if (data.isFromUser == "1") {
            if (data.contentStr.isEmpty()) {
                return 1
            } else {
                return 2
            }
        } else {
            if (data.contentStr.isEmpty()) {
                return 3
            } else {
                return 4
            }
        }
    }

    /**
     * Both image holders and both text holders look up the same view ids, so each layout must
     * define touxiang, tv_date, and either pic or tv_content.
     */
    class VH_USER_PIC(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var touxiang: ImageView = itemView.findViewById(R.id.touxiang)
        var pic: ImageView = itemView.findViewById(R.id.pic)
        var tv_date: TextView = itemView.findViewById(R.id.tv_date)
    }

    class VH_USER_CONTENT(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var touxiang: ImageView = itemView.findViewById(R.id.touxiang)
        var tv_content: TextView = itemView.findViewById(R.id.tv_content)
        var tv_date: TextView = itemView.findViewById(R.id.tv_date)
    }

    class VH_ADMIN_PIC(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var touxiang: ImageView = itemView.findViewById(R.id.touxiang)
        var pic: ImageView = itemView.findViewById(R.id.pic)
        var tv_date: TextView = itemView.findViewById(R.id.tv_date)
    }

    class VH_ADMIN_CONTENT(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var touxiang: ImageView = itemView.findViewById(R.id.touxiang)
        var tv_content: TextView = itemView.findViewById(R.id.tv_content)
        var tv_date: TextView = itemView.findViewById(R.id.tv_date)
    }
}
