/*
 * Shows a sequence of guide pages, one image per drawable resource id in datas, with an enter
 * button only on the final page. Tapping that button hands control back to the hosting
 * GuidActivity through gotoMain.
 */
package com.tordatix.kana.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.tordatix.kana.R
import com.tordatix.kana.activity.GuidActivity

class GuidAdapter(var context:Context,var datas:List<Int> ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
       return VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guid,parent,false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * With each position as its own view type, a holder bound to one page is never reused for
     * another page.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var vh=viewHolder as VH
        // Each element of datas must be a drawable resource id, since it is passed straight to
        // setImageResource.
        vh.img.setImageResource(datas[position])
        // Only the last guide page shows the button to enter the app
        if (position == datas.size-1){
            vh.go.visibility = View.VISIBLE
        }else{
            vh.go.visibility = View.GONE
        }
        // The listener is attached on every bind, even where the button is hidden; context must be
        // a GuidActivity or the click throws ClassCastException.
        vh.go.setOnClickListener{
            (context as GuidActivity).gotoMain()
        }
    }


    class VH(itemView: View): RecyclerView.ViewHolder(itemView) {
        var img=itemView.findViewById<ImageView>(R.id.img)
        var go=itemView.findViewById<Button>(R.id.go)
    }
}
