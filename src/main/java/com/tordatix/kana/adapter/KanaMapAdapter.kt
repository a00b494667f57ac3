/*
 * Shows a grid of kana rows where each row holds up to five cells, and lets the user select single
 * cells or a whole row. Each cell is a list of strings: indices 0 to 2 are the texts shown, index
 * 3 is the selection flag ("1" selected) and index 4 is the enabled flag ("1" enabled). Taps write
 * straight into these lists, call the hosting KanaMapActivity's ChangeChooseAll, and then request
 * a rebind. A row checkbox tap triggers a full rebind, while a single cell tap sends its 1-based
 * cell number as a payload so that the payload overload redraws only that cell and the checkbox.
 */
package com.tordatix.kana.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tordatix.kana.R
import com.tordatix.kana.activity.KanaMapActivity
import com.tordatix.kana.utils.UmengUtil

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * datas is indexed as datas[row][cell][field], and the adapter keeps no other copy of the
 * selection, so the flags written by the listeners are the only selection state here. context is
 * cast to KanaMapActivity on every tap, so any other Context throws ClassCastException on the
 * first click.
 */
class KanaMapAdapter(var context: Context, var datas: ArrayList<ArrayList<ArrayList<String>>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Every row gets its own view type, so rows are never recycled into another position
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Because each position has its own view type, a recycled holder can only come back for the
     * same row, where onBindViewHolder installs fresh listeners again, but only on enabled cells.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)

        // Replace the cell listeners with no-ops so they no longer touch the old row data
        val vh = viewHolder as VH
        vh.ll_1.setOnClickListener {

        }
        vh.ll_2.setOnClickListener {

        }
        vh.ll_3.setOnClickListener {

        }
        vh.ll_4.setOnClickListener {

        }
        vh.ll_5.setOnClickListener {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // only so the layout params of item_kana_map are resolved.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_kana_map, parent, false)
        return VH(view)
    }

    /**
     * Views are looked up once per holder. tv_XY is text Y (1 to 3, showing fields 0 to 2) of cell
     * X (1 to 5), ll_X is the tappable container of cell X, and ll_radio_button is a wider tap
     * area that forwards to checkBox.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_label = itemView.findViewById<TextView>(R.id.tv_label)
        var checkBox = itemView.findViewById<CheckBox>(R.id.radio_button)
        var ll_radio_button = itemView.findViewById<View>(R.id.ll_radio_button)
        var tv_11 = itemView.findViewById<TextView>(R.id.tv_11)
        var tv_12 = itemView.findViewById<TextView>(R.id.tv_12)
        var tv_13 = itemView.findViewById<TextView>(R.id.tv_13)
        var tv_21 = itemView.findViewById<TextView>(R.id.tv_21)
        var tv_22 = itemView.findViewById<TextView>(R.id.tv_22)
        var tv_23 = itemView.findViewById<TextView>(R.id.tv_23)
        var tv_31 = itemView.findViewById<TextView>(R.id.tv_31)
        var tv_32 = itemView.findViewById<TextView>(R.id.tv_32)
        var tv_33 = itemView.findViewById<TextView>(R.id.tv_33)
        var tv_41 = itemView.findViewById<TextView>(R.id.tv_41)
        var tv_42 = itemView.findViewById<TextView>(R.id.tv_42)
        var tv_43 = itemView.findViewById<TextView>(R.id.tv_43)
        var tv_51 = itemView.findViewById<TextView>(R.id.tv_51)
        var tv_52 = itemView.findViewById<TextView>(R.id.tv_52)
        var tv_53 = itemView.findViewById<TextView>(R.id.tv_53)
        var ll_1 = itemView.findViewById<View>(R.id.ll_1)
        var ll_2 = itemView.findViewById<View>(R.id.ll_2)
        var ll_3 = itemView.findViewById<View>(R.id.ll_3)
        var ll_4 = itemView.findViewById<View>(R.id.ll_4)
        var ll_5 = itemView.findViewById<View>(R.id.ll_5)
    }

    override fun getItemCount(): Int {
        // One adapter item per row, not per cell.
        return datas.size
    }

    /**
     * Full bind of one row: section label, visibility of the five cell slots, checkbox state, cell
     * texts and colours, and the click listeners for the checkbox and each enabled cell.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = (viewHolder as VH)
        // A reference into datas, not a copy, so the listeners below capture this row and mutate
        // it in place.
        val item = datas[position]

        // The row must hold at least one cell, with at least one string, or this read throws. The
        // label is only ever made visible here, never hidden, which stays correct only because a
        // holder never moves to another row.
        if (item[0][0] == "あ") {
            vh.tv_label.text = "清音"
            vh.tv_label.visibility = View.VISIBLE
        }
        if (item[0][0] == "が") {
            vh.tv_label.text = "浊音"
            vh.tv_label.visibility = View.VISIBLE
        }
        if (item[0][0] == "きゃ") {
            vh.tv_label.text = "拗音"
            vh.tv_label.visibility = View.VISIBLE
        }

        // Hide all five slots first, then show one slot per cell present; for a three-cell row,
        // ll_4 and ll_5 stay GONE.
        vh.ll_1.visibility = View.GONE
        vh.ll_2.visibility = View.GONE
        vh.ll_3.visibility = View.GONE
        vh.ll_4.visibility = View.GONE
        vh.ll_5.visibility = View.GONE

        // The checkbox is enabled when any cell in the row is enabled, and it starts checked in
        // that case. For example, cells with (flag 3, flag 4) = ("1","1"), ("0","1") and ("0","0")
        // give enabled=true and checked=true after this loop.
        vh.checkBox.isChecked = false
        vh.checkBox.isEnabled = false
        for (i in item) {
            if (i[4] == "1") {
                vh.checkBox.isChecked = true
                vh.checkBox.isEnabled = true
            }
        }
        // Any enabled but unselected cell unchecks the box, so it stays checked only when every
        // enabled cell is selected. In the example above, the second cell ("0","1") unchecks it
        // here. Disabled cells never affect the result.
        for (i in item) {
            if (i[3] == "0" && i[4] == "1") {
                vh.checkBox.isChecked = false
            }
        }

        // callOnClick only runs the listener and does not toggle the box. So the state is flipped
        // by hand first, which lets the handler read the new value. A direct tap on the CheckBox
        // toggles it before its listener runs, so both paths reach the handler with the same
        // state. A disabled box (no enabled cell in the row) is left as it is.
        vh.ll_radio_button.setOnClickListener {
            if (!vh.checkBox.isEnabled) return@setOnClickListener
            vh.checkBox.isChecked = !vh.checkBox.isChecked
            vh.checkBox.callOnClick()
        }
        // The row toggle copies the checkbox's new state ("1" checked, "0" unchecked) into field 3
        // of each enabled cell among the first five. Disabled cells keep whatever flag they had.
        vh.checkBox.onClick {
            var type: String = "0"
            if (vh.checkBox.isChecked) {
                type = "1"
            } else {
                type = "0"
            }

            // Each size check guards the index that follows, so rows with fewer than five cells
            // are safe. A sixth cell or beyond is never written here, although the checkbox loops
            // above do read it.
            if (item.size >= 1) {
                if (item[0][4] == "1") {
                    item[0][3] = type
                }
            }
            if (item.size >= 2) {
                if (item[1][4] == "1") {
                    item[1][3] = type
                }
            }
            if (item.size >= 3) {
                if (item[2][4] == "1") {
                    item[2][3] = type
                }
            }
            if (item.size >= 4) {
                if (item[3][4] == "1") {
                    item[3][3] = type
                }
            }
            if (item.size >= 5) {
                if (item[4][4] == "1") {
                    item[4][3] = type
                }
            }

            (context as KanaMapActivity).ChangeChooseAll()
            if ((context as KanaMapActivity).isAll){
                UmengUtil.sendEvent("zhonghefuxijiamingceshizhenghang")
            }else{
                UmengUtil.sendEvent("zhonghefuxijiamingtingxiezhenghang")
            }
            // A full rebind with no payload is needed because up to five cells and the checkbox
            // may have changed together.
            notifyItemChanged(position)
        }

        // Cell 1. A disabled cell (field 4 "0") only gets the enable_text colours, and no listener
        // or background is set for it. An enabled cell gets a white (unselected) or purple
        // (selected) background, the able_text colours and a toggle listener.
        if (item.size >= 1) {
            vh.ll_1.visibility = View.VISIBLE
            vh.tv_11.text = item[0][0]
            vh.tv_12.text = item[0][1]
            vh.tv_13.text = item[0][2]

            if (item[0][4] == "0") {
                vh.tv_11.textColor = context.resources.getColor(R.color.enable_text1)
                vh.tv_12.textColor = context.resources.getColor(R.color.enable_text2)
                vh.tv_13.textColor = context.resources.getColor(R.color.enable_text2)
            } else {
                if (item[0][3] == "0") {
                    vh.ll_1.backgroundColor = context.resources.getColor(R.color.white)
                } else {
                    vh.ll_1.backgroundColor = context.resources.getColor(R.color.purple)

                }
                vh.tv_11.textColor = context.resources.getColor(R.color.able_text1)
                vh.tv_12.textColor = context.resources.getColor(R.color.able_text2)
                vh.tv_13.textColor = context.resources.getColor(R.color.able_text2)

                // Flips field 3 of this cell between "0" and "1", so any value other than "0"
                // counts as selected and becomes "0".
                vh.ll_1.setOnClickListener {
                    if (item[0][3] == "0") {
                        item[0][3] = "1"
                    } else {
                        item[0][3] = "0"
                    }
                    (context as KanaMapActivity).ChangeChooseAll()
                    if ((context as KanaMapActivity).isAll){
                        UmengUtil.sendEvent("zhonghefuxijiamingceshidange")
                    }else{
                        UmengUtil.sendEvent("zhonghefuxijiamingtingxiedange")
                    }
                    // Payload 1 makes RecyclerView call the payload overload, which redraws only
                    // cell 1 and recomputes the checkbox instead of rebinding the whole row.
                    notifyItemChanged(position, 1)
                }
            }
        }

        // Cell 2 follows the same rules as cell 1, using item[1] and payload 2.
        if (item.size >= 2) {
            vh.ll_2.visibility = View.VISIBLE
            vh.tv_21.text = item[1][0]
            vh.tv_22.text = item[1][1]
            vh.tv_23.text = item[1][2]

            if (item[1][4] == "0") {
                vh.tv_21.textColor = context.resources.getColor(R.color.enable_text1)
                vh.tv_22.textColor = context.resources.getColor(R.color.enable_text2)
                vh.tv_23.textColor = context.resources.getColor(R.color.enable_text2)
            } else {
                if (item[1][3] == "0") {
                    vh.ll_2.backgroundColor = context.resources.getColor(R.color.white)
                } else {
                    vh.ll_2.backgroundColor = context.resources.getColor(R.color.purple)

                }

                vh.tv_21.textColor = context.resources.getColor(R.color.able_text1)
                vh.tv_22.textColor = context.resources.getColor(R.color.able_text2)
                vh.tv_23.textColor = context.resources.getColor(R.color.able_text2)

                vh.ll_2.setOnClickListener {
                    if (item[1][3] == "0") {
                        item[1][3] = "1"
                    } else {
                        item[1][3] = "0"
                    }
                    (context as KanaMapActivity).ChangeChooseAll()
                    if ((context as KanaMapActivity).isAll){
                        UmengUtil.sendEvent("zhonghefuxijiamingceshidange")
                    }else{
                        UmengUtil.sendEvent("zhonghefuxijiamingtingxiedange")
                    }
                    notifyItemChanged(position, 2)
                }
            }
        }

        // Cell 3 follows the same rules as cell 1, using item[2] and payload 3.
        if (item.size >= 3) {
            vh.ll_3.visibility = View.VISIBLE
            vh.tv_31.text = item[2][0]
            vh.tv_32.text = item[2][1]
            vh.tv_33.text = item[2][2]


            if (item[2][4] == "0") {
                vh.tv_31.textColor = context.resources.getColor(R.color.enable_text1)
                vh.tv_32.textColor = context.resources.getColor(R.color.enable_text2)
                vh.tv_33.textColor = context.resources.getColor(R.color.enable_text2)
            } else {
                if (item[2][3] == "0") {
                    vh.ll_3.backgroundColor = context.resources.getColor(R.color.white)
                } else {
                    vh.ll_3.backgroundColor = context.resources.getColor(R.color.purple)

                }

                vh.tv_31.textColor = context.resources.getColor(R.color.able_text1)
                vh.tv_32.textColor = context.resources.getColor(R.color.able_text2)
                vh.tv_33.textColor = context.resources.getColor(R.color.able_text2)

                vh.ll_3.setOnClickListener {
                    if (item[2][3] == "0") {
                        item[2][3] = "1"
                    } else {
                        item[2][3] = "0"
                    }
                    (context as KanaMapActivity).ChangeChooseAll()
                    if ((context as KanaMapActivity).isAll){
                        UmengUtil.sendEvent("zhonghefuxijiamingceshidange")
                    }else{
                        UmengUtil.sendEvent("zhonghefuxijiamingtingxiedange")
                    }
                    notifyItemChanged(position, 3)
                }
            }
        }


        // Cell 4 follows the same rules as cell 1, using item[3] and payload 4.
        if (item.size >= 4) {
            vh.ll_4.visibility = View.VISIBLE
            vh.tv_41.text = item[3][0]
            vh.tv_42.text = item[3][1]
            vh.tv_43.text = item[3][2]

            if (item[3][4] == "0") {
                vh.tv_41.textColor = context.resources.getColor(R.color.enable_text1)
                vh.tv_42.textColor = context.resources.getColor(R.color.enable_text2)
                vh.tv_43.textColor = context.resources.getColor(R.color.enable_text2)
            } else {
                if (item[3][3] == "0") {
                    vh.ll_4.backgroundColor = context.resources.getColor(R.color.white)
                } else {
                    vh.ll_4.backgroundColor = context.resources.getColor(R.color.purple)

                }
                vh.tv_41.textColor = context.resources.getColor(R.color.able_text1)
                vh.tv_42.textColor = context.resources.getColor(R.color.able_text2)
                vh.tv_43.textColor = context.resources.getColor(R.color.able_text2)

                vh.ll_4.setOnClickListener {
                    if (item[3][3] == "0") {
                        item[3][3] = "1"
                    } else {
                        item[3][3] = "0"
                    }
                    (context as KanaMapActivity).ChangeChooseAll()
                    if ((context as KanaMapActivity).isAll){
                        UmengUtil.sendEvent("zhonghefuxijiamingceshidange")
                    }else{
                        UmengUtil.sendEvent("zhonghefuxijiamingtingxiedange")
                    }
                    notifyItemChanged(position, 4)
                }
            }
        }

        // Cell 5 follows the same rules as cell 1, using item[4] and payload 5.
        if (item.size >= 5) {
            vh.ll_5.visibility = View.VISIBLE
            vh.tv_51.text = item[4][0]
            vh.tv_52.text = item[4][1]
            vh.tv_53.text = item[4][2]

            if (item[4][4] == "0") {
                vh.tv_51.textColor = context.resources.getColor(R.color.enable_text1)
                vh.tv_52.textColor = context.resources.getColor(R.color.enable_text2)
                vh.tv_53.textColor = context.resources.getColor(R.color.enable_text2)
            } else {
                if (item[4][3] == "0") {
                    vh.ll_5.backgroundColor = context.resources.getColor(R.color.white)
                } else {
                    vh.ll_5.backgroundColor = context.resources.getColor(R.color.purple)
                }
                vh.tv_51.textColor = context.resources.getColor(R.color.able_text1)
                vh.tv_52.textColor = context.resources.getColor(R.color.able_text2)
                vh.tv_53.textColor = context.resources.getColor(R.color.able_text2)

                vh.ll_5.setOnClickListener {
                    if (item[4][3] == "0") {
                        item[4][3] = "1"
                    } else {
                        item[4][3] = "0"
                    }
                    (context as KanaMapActivity).ChangeChooseAll()
                    if ((context as KanaMapActivity).isAll){
                        UmengUtil.sendEvent("zhonghefuxijiamingceshidange")
                    }else{
                        UmengUtil.sendEvent("zhonghefuxijiamingtingxiedange")
                    }
                    notifyItemChanged(position, 5)
                }
            }
        }


    }

    /**
     * Partial bind. An empty payload list means a plain notifyItemChanged(position), as sent by
     * the row checkbox, and falls back to the full bind. Otherwise the payload names the single
     * cell to redraw.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh = (viewHolder as VH)
        val item = datas[position]
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position)
        } else {
            // Only the first payload is examined. RecyclerView can queue several payloads for the
            // same row before it rebinds, and any cell named by a later entry is not redrawn on
            // this pass.
            if (payloads[0] == 1) {
                vh.ll_1.visibility = View.VISIBLE
                vh.tv_11.text = item[0][0]
                vh.tv_12.text = item[0][1]
                vh.tv_13.text = item[0][2]

                if (item[0][4] == "0") {
                    vh.tv_11.textColor = context.resources.getColor(R.color.enable_text1)
                    vh.tv_12.textColor = context.resources.getColor(R.color.enable_text2)
                    vh.tv_13.textColor = context.resources.getColor(R.color.enable_text2)
                } else {
                    if (item[0][3] == "0") {
                        vh.ll_1.backgroundColor = context.resources.getColor(R.color.white)
                    } else {
                        vh.ll_1.backgroundColor = context.resources.getColor(R.color.purple)

                    }
                    vh.tv_11.textColor = context.resources.getColor(R.color.able_text1)
                    vh.tv_12.textColor = context.resources.getColor(R.color.able_text2)
                    vh.tv_13.textColor = context.resources.getColor(R.color.able_text2)

                    // The listener is installed again with the same toggle and payload as in the
                    // full bind, but this version sends no UmengUtil event, so only the first tap
                    // on a cell after a full bind is reported.
                    vh.ll_1.setOnClickListener {
                        if (item[0][3] == "0") {
                            item[0][3] = "1"
                        } else {
                            item[0][3] = "0"
                        }
                        (context as KanaMapActivity).ChangeChooseAll()
                        notifyItemChanged(position, 1)
                    }
                }
            }
            // Cell 2 redraw, with the same rules as the payload 1 branch, using item[1].
            if (payloads[0] == 2) {
                vh.ll_2.visibility = View.VISIBLE
                vh.tv_21.text = item[1][0]
                vh.tv_22.text = item[1][1]
                vh.tv_23.text = item[1][2]

                if (item[1][4] == "0") {
                    vh.tv_21.textColor = context.resources.getColor(R.color.enable_text1)
                    vh.tv_22.textColor = context.resources.getColor(R.color.enable_text2)
                    vh.tv_23.textColor = context.resources.getColor(R.color.enable_text2)
                } else {
                    if (item[1][3] == "0") {
                        vh.ll_2.backgroundColor = context.resources.getColor(R.color.white)
                    } else {
                        vh.ll_2.backgroundColor = context.resources.getColor(R.color.purple)

                    }

                    vh.tv_21.textColor = context.resources.getColor(R.color.able_text1)
                    vh.tv_22.textColor = context.resources.getColor(R.color.able_text2)
                    vh.tv_23.textColor = context.resources.getColor(R.color.able_text2)

                    vh.ll_2.setOnClickListener {
                        if (item[1][3] == "0") {
                            item[1][3] = "1"
                        } else {
                            item[1][3] = "0"
                        }
                        (context as KanaMapActivity).ChangeChooseAll()
                        notifyItemChanged(position, 2)
                    }
                }
            }
            // Cell 3 redraw, with the same rules as the payload 1 branch, using item[2].
            if (payloads[0] == 3) {
                vh.ll_3.visibility = View.VISIBLE
                vh.tv_31.text = item[2][0]
                vh.tv_32.text = item[2][1]
                vh.tv_33.text = item[2][2]


                if (item[2][4] == "0") {
                    vh.tv_31.textColor = context.resources.getColor(R.color.enable_text1)
                    vh.tv_32.textColor = context.resources.getColor(R.color.enable_text2)
                    vh.tv_33.textColor = context.resources.getColor(R.color.enable_text2)
                } else {
                    if (item[2][3] == "0") {
                        vh.ll_3.backgroundColor = context.resources.getColor(R.color.white)
                    } else {
                        vh.ll_3.backgroundColor = context.resources.getColor(R.color.purple)

                    }

                    vh.tv_31.textColor = context.resources.getColor(R.color.able_text1)
                    vh.tv_32.textColor = context.resources.getColor(R.color.able_text2)
                    vh.tv_33.textColor = context.resources.getColor(R.color.able_text2)

                    vh.ll_3.setOnClickListener {
                        if (item[2][3] == "0") {
                            item[2][3] = "1"
                        } else {
                            item[2][3] = "0"
                        }
                        (context as KanaMapActivity).ChangeChooseAll()
                        notifyItemChanged(position, 3)
                    }
                }
            }


            // Cell 4 redraw, with the same rules as the payload 1 branch, using item[3].
            if (payloads[0] == 4) {
                vh.ll_4.visibility = View.VISIBLE
                vh.tv_41.text = item[3][0]
                vh.tv_42.text = item[3][1]
                vh.tv_43.text = item[3][2]

                if (item[3][4] == "0") {
                    vh.tv_41.textColor = context.resources.getColor(R.color.enable_text1)
                    vh.tv_42.textColor = context.resources.getColor(R.color.enable_text2)
                    vh.tv_43.textColor = context.resources.getColor(R.color.enable_text2)
                } else {
                    if (item[3][3] == "0") {
                        vh.ll_4.backgroundColor = context.resources.getColor(R.color.white)
                    } else {
                        vh.ll_4.backgroundColor = context.resources.getColor(R.color.purple)

                    }
                    vh.tv_41.textColor = context.resources.getColor(R.color.able_text1)
                    vh.tv_42.textColor = context.resources.getColor(R.color.able_text2)
                    vh.tv_43.textColor = context.resources.getColor(R.color.able_text2)

                    vh.ll_4.setOnClickListener {
                        if (item[3][3] == "0") {
                            item[3][3] = "1"
                        } else {
                            item[3][3] = "0"
                        }
                        (context as KanaMapActivity).ChangeChooseAll()
                        notifyItemChanged(position, 4)
                    }
                }
            }

            // Cell 5 redraw, with the same rules as the payload 1 branch, using item[4].
            if (payloads[0] == 5) {
                vh.ll_5.visibility = View.VISIBLE
                vh.tv_51.text = item[4][0]
                vh.tv_52.text = item[4][1]
                vh.tv_53.text = item[4][2]

                if (item[4][4] == "0") {
                    vh.tv_51.textColor = context.resources.getColor(R.color.enable_text1)
                    vh.tv_52.textColor = context.resources.getColor(R.color.enable_text2)
                    vh.tv_53.textColor = context.resources.getColor(R.color.enable_text2)
                } else {
                    if (item[4][3] == "0") {
                        vh.ll_5.backgroundColor = context.resources.getColor(R.color.white)
                    } else {
                        vh.ll_5.backgroundColor = context.resources.getColor(R.color.purple)
                    }
                    vh.tv_51.textColor = context.resources.getColor(R.color.able_text1)
                    vh.tv_52.textColor = context.resources.getColor(R.color.able_text2)
                    vh.tv_53.textColor = context.resources.getColor(R.color.able_text2)

                    vh.ll_5.setOnClickListener {
                        if (item[4][3] == "0") {
                            item[4][3] = "1"
                        } else {
                            item[4][3] = "0"
                        }
                        (context as KanaMapActivity).ChangeChooseAll()
                        notifyItemChanged(position, 5)
                    }
                }
            }

            // Toggling one cell can complete or break a fully selected row, so the checkbox is
            // recomputed with the same two passes as the full bind. For example, selecting the
            // last unselected enabled cell turns the box back on.
            vh.checkBox.isChecked = false
            vh.checkBox.isEnabled = false
            for (i in item) {
                if (i[4] == "1") {
                    vh.checkBox.isChecked = true
                    vh.checkBox.isEnabled = true
                }
            }
            for (i in item) {
                if (i[3] == "0" && i[4] == "1") {
                    vh.checkBox.isChecked = false
                }
            }

        }

    }

}
