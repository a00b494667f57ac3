/*
 * Shows a customer-service chat as a RecyclerView list, one row per ServiceMsg in datas.
 * getItemViewType sorts each message into one of four layouts. onCreateViewHolder inflates the
 * matching row and wraps it in a holder, and onBindViewHolder fills that holder from the same
 * position in datas. Received rows take their avatar URL from the activity's serviceInfoManager
 * and tint the avatar border from the activity's onLineData. datas is read directly, so any code
 * that changes the list must notify the adapter.
 */
package com.tordatix.kana.adapter

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.R
import com.tordatix.kana.activity.ChatServiceActivity
import com.tordatix.kana.databinding.ServiceChangeUserItemBinding
import com.tordatix.kana.databinding.ServiceImageReceiveItemBinding
import com.tordatix.kana.databinding.ServiceTextReceiveItemBinding
import com.tordatix.kana.databinding.ServiceTextSendItemBinding
import com.tordatix.kana.db.bean.ServiceMsg
import com.tordatix.kana.view.CircleImageView
import com.xxl.emoji.EmojiTool

import io.noties.markwon.Markwon

import java.util.ArrayList

/**
 * activity supplies the lifecycle owner, the service info and the picture preview; datas is
 * indexed by adapter position.
 */
class ServiceMsgAdapter(var activity: ChatServiceActivity, var datas: ArrayList<ServiceMsg>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Avatar requests show default_avatar while loading and when the load fails.
     */
    var options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)


    /**
     * Message pictures follow the same rule, showing viewhold instead.
     */
    var optionsImg: RequestOptions = RequestOptions()
            .placeholder(R.drawable.viewhold)
            .error(R.drawable.viewhold)

    /**
     * One Markwon instance, built from the activity, renders every received text row.
     */
    val markwon = Markwon.create(activity)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // create a new view

        return when (viewType) {

            // The binding object is dropped after inflation; each holder finds its views by id in
            // the root instead.
            0 -> {

                val itemBinding = ServiceTextSendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                VH_me_text(itemBinding.root)
            }

            1 -> {
                val itemBinding = ServiceTextReceiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                VH_you_text(itemBinding.root)
            }

            2 -> {
                val itemBinding = ServiceChangeUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                VH_change_user(itemBinding.root)
            }

            else -> {
                // Type 3 and any other number land here, so an unknown type gets the
                // received-image row.
                val itemBinding = ServiceImageReceiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                VH_you_img(itemBinding.root)
            }

        }

    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is VH_me_text) {
            holder.apply {
                // Sent text is shown as plain text, with no markdown rendering and no emoji
                // decoding.
                tv_content.text = datas[position].msg
                tv_time.text=datas[position].createTimeLabel
            }
        }
        if (holder is VH_you_text) {
            // msg must not be null here, because `!!` throws NullPointerException otherwise. The
            // text is decoded by EmojiTool first and then rendered as markdown into tv_content.
            markwon.setMarkdown(holder.tv_content,EmojiTool.decodeToUnicode(datas[position].msg!!))

            holder.apply {
                tv_time.text=datas[position].createTimeLabel

                // Every received row shows the same service-side imageUrl; a null anywhere in the
                // chain loads nothing, which leaves default_avatar in place.
                Glide.with(activity).load(activity.serviceInfoManager?.userInfoData?.value?.imageUrl)
                        .apply(options).into(holder.iv_header)

                // Header border shows whether the service side is online (the holder's one observer,
                // added at its first bind)
                activity.onLineData.observe(activity, online)
            }
        }
        if (holder is VH_you_img) {

            holder.apply {
                tv_time.text=datas[position].createTimeLabel
                Glide.with(activity).load(activity.serviceInfoManager?.userInfoData?.value?.imageUrl)
                        .apply(options).into(holder.iv_header)

                activity.onLineData.observe(activity, online)

                Glide.with(activity).load(datas[position].image?.largeUrl)
                        .apply(optionsImg).into(holder.iv_image)

                // Tapping opens the preview of this message's picture only when a large image URL
                // exists; a holder reused for one without takes no tap.
                val largeUrl = datas[position].image?.largeUrl
                if (!largeUrl.isNullOrEmpty()) {
                    holder.iv_image.setOnClickListener {
                        activity.showPicturePreview(largeUrl)
                    }
                } else {
                    holder.iv_image.setOnClickListener(null)
                }
            }
        }

        if (holder is VH_change_user) {
            // A null or empty msg skips the assignment, so the view keeps whatever text it held
            // before.
            if (!datas[position].msg.isNullOrEmpty()) {
                // msg is parsed as HTML, so markup in the notice is rendered rather than shown as
                // raw tags.
                holder.tv_content.text = Html.fromHtml(datas[position].msg)
            }
        }


    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return datas.size
    }


    // 0: own text, 1: received text, 2: user change notice, 3: received image
    override fun getItemViewType(position: Int): Int {

        // For example, msgType 0 with fromUserId equal to serverUserIdData's value gives 0 (the
        // sent row), and a different id gives 1. msgType 1 gives 2, and any other msgType, such as
        // 2, gives 3.
        if (datas[position].msgType==0) {
            return if (datas[position].fromUserId == activity.serviceInfoManager?.serverUserIdData?.value) {
                0
            } else {
                1
            }
        }else if (datas[position].msgType==1){
            return  2
        }else{
           return  3
        }

    }


    class VH_me_text(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        var tv_content = itemView.findViewById<TextView>(R.id.tv_content)

    }

    class VH_you_text(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        var tv_content = itemView.findViewById<TextView>(R.id.tv_content)
        var iv_header = itemView.findViewById<ImageView>(R.id.iv_header)
        /**
         * The border turns teal when onLineData emits true and grey when it emits false. The cast
         * only works if iv_header is a CircleImageView in the layout.
         */
        val online = Observer<Boolean> { (iv_header as CircleImageView).borderColor = if (it) Color.parseColor("#26b6be") else Color.parseColor("#d8d8d8") }

    }

    class VH_you_img(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        var iv_image = itemView.findViewById<ImageView>(R.id.iv_image)
        var iv_header = itemView.findViewById<ImageView>(R.id.iv_header)
        /**
         * Uses the same border rule as VH_you_text, applied to image rows.
         */
        val online = Observer<Boolean> { (iv_header as CircleImageView).borderColor = if (it) Color.parseColor("#26b6be") else Color.parseColor("#d8d8d8") }


    }


    class VH_change_user(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_content = itemView.findViewById<TextView>(R.id.tv_content)

    }

}
