/*
 * Feeds a RecyclerView from a mixed list in which Daily items render as a header card and every
 * other item is treated as an Article. getItemViewType returns 0 for Daily and 1 otherwise,
 * onCreateViewHolder picks the layout from that type and the hasDelete flag, and onBindViewHolder
 * relies on the same pairing when it casts the holder. Taps send an analytics event chosen by the
 * hosting context's class and open DailyActivity or NewsDetailActivity. In delete mode a second
 * tap area hands the row to MyCollectionActivity.
 */
package com.tordatix.kana.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tordatix.kana.MainActivity
import com.tordatix.kana.R
import com.tordatix.kana.activity.DailyActivity
import com.tordatix.kana.activity.MyCollectionActivity
import com.tordatix.kana.activity.NewsDetailActivity
import com.tordatix.kana.bean.Article
import com.tordatix.kana.bean.Daily
import com.tordatix.kana.utils.UmengUtil
import org.jetbrains.anko.internals.AnkoInternals

/**
 * hasDelete is fixed for the adapter's lifetime, so all article rows share one layout. Article
 * taps cast context to Activity and delete taps cast it to MyCollectionActivity, both without a
 * check.
 */
class ClassListAdapter(var context: Context, var datas: List<Any>, private val hasDelete: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View
        // Type 0 comes only from Daily items; any other type value builds an article holder.
        if (type == 0) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_class_header, parent, false)
            return VHHeader(view)
        }
        if (hasDelete == true) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_class_delete, parent, false)
            return VH_D(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_class, parent, false)
            return VH(view)
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // The check runs on the data, not the holder, so it agrees with getItemViewType and the
        // cast to VHHeader holds as long as datas is unchanged between the two calls.
        if (datas[position] is Daily) {
            val vhHeader = viewHolder as VHHeader
            val currentDaily = datas[position] as Daily
            vhHeader.jp.text = currentDaily.jp
            vhHeader.ch.text = currentDaily.ch
            // date is read as eight characters in year, month, day order: for "12345678" the day
            // text is "78" and monthYear is "1234.56". A shorter string makes subSequence throw.
            vhHeader.date.text = currentDaily.date.subSequence(6, 8)
            vhHeader.monthYear.text = currentDaily.date.subSequence(0, 4).toString() + "." + currentDaily.date
                .subSequence(4, 6)
                .toString()
            // The placeholder shows while loading and also on failure. DiskCacheStrategy.DATA
            // keeps the downloaded source bytes on disk rather than resized results.
            val options = RequestOptions()
                .placeholder(R.drawable.viewhold)
                .error(R.drawable.viewhold)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(context)
                .load(currentDaily.img)
                .apply(options)
                .into(vhHeader.bg)

            viewHolder.itemView.setOnClickListener {
                UmengUtil.sendEvent("tuozhanmeiririyu")
                AnkoInternals.internalStartActivity(context, DailyActivity::class.java, arrayOf())
            }

            return
        }

        // Every non-Daily item is cast to Article, so any other element type throws a
        // ClassCastException here.
        if (hasDelete == true) {
            val vh = viewHolder as VH_D
            val article = datas[position] as Article
            vh.title.text = article.title
            vh.time.text = article.date
            vh.author.text = article.author
            val options = RequestOptions()
                .placeholder(R.drawable.small_viewhold)
                .error(R.drawable.small_viewhold)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(context)
                .load(article.img)
                .apply(options)
                .into(vh.cover)
            // In the delete layout the open action sits on content and the delete action on
            // delete_ll, so the two regions of a row do different things.
            vh.content.setOnClickListener {
                // The analytics event depends on the screen hosting the list; from any other
                // context no event is sent, but the article still opens.
                if (context is MyCollectionActivity) {
                    UmengUtil.sendEvent("wodeshouchangwenzhang")
                }
                if (context is MainActivity) {
                    UmengUtil.sendEvent("tuozhanwenzhang")
                }
                AnkoInternals.internalStartActivity(
                    context as Activity, NewsDetailActivity::class.java, arrayOf(
                        "detialUrl" to article.detialUrl,
                        "articleId" to article.articleId,
                        "cover" to article.img,
                        "description" to article.shareText,
                        "title" to article.title
                    )
                )
            }
            // Passes the article id and the position given to this bind to
            // MyCollectionActivity.deleteCollection.
            vh.delete_ll.setOnClickListener {
                (context as MyCollectionActivity).deleteCollection(article.articleId, position)
            }
        } else {
            val vh = viewHolder as VH
            val article = datas[position] as Article
            vh.title.text = article.title
            vh.time.text = article.date
            vh.author.text = article.author
            val options = RequestOptions()
                .placeholder(R.drawable.small_viewhold)
                .error(R.drawable.small_viewhold)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(context)
                .load(article.img)
                .apply(options)
                .into(vh.cover)

            viewHolder.itemView.setOnClickListener {
                if (context is MyCollectionActivity) {
                    UmengUtil.sendEvent("wodeshouchangwenzhang")
                }
                if (context is MainActivity) {
                    UmengUtil.sendEvent("tuozhanwenzhang")
                }
                AnkoInternals.internalStartActivity(
                    context as Activity, NewsDetailActivity::class.java, arrayOf(
                        "detialUrl" to article.detialUrl,
                        "articleId" to article.articleId,
                        "cover" to article.img,
                        "description" to article.shareText,
                        "title" to article.title
                    )
                )

            }
        }

    }

    class VHHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var jp = itemView.findViewById<TextView>(R.id.daily_jp)
        var ch = itemView.findViewById<TextView>(R.id.daily_ch)
        var date = itemView.findViewById<TextView>(R.id.date_day)
        var monthYear = itemView.findViewById<TextView>(R.id.date_month_year)
        var bg = itemView.findViewById<ImageView>(R.id.bg)

    }

    class VH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var cover = itemView.findViewById<ImageView>(R.id.cover)
        var title = itemView.findViewById<TextView>(R.id.title)
        var time = itemView.findViewById<TextView>(R.id.date)
        var author = itemView.findViewById<TextView>(R.id.author)

    }

    /**
     * Holds the same views as VH plus delete_ll and the content region that carries the open
     * listener.
     */
    class VH_D(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var cover = itemView.findViewById<ImageView>(R.id.cover)
        var title = itemView.findViewById<TextView>(R.id.title)
        var time = itemView.findViewById<TextView>(R.id.date)
        var author = itemView.findViewById<TextView>(R.id.author)
        var delete_ll = itemView.findViewById<View>(R.id.delete_ll)
        var content = itemView.findViewById<View>(R.id.content)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (datas[position] is Daily) 0 else 1
    }
}
