/*
 * Binds a ScheduleNewData row of the new-schedule list. A full bind stores the data in the layout
 * binding, flushes pending bindings and passes the adapter's RecyclerView to the inherited
 * bindData. It then wires the keyword chips, description, like button and whole-row clicks to the
 * optional click holder. A payload bind runs the base payload handling and refreshes only the like
 * state and the row click. Each click is dropped when UiUtils.checkDoubleClick reports a double
 * click, and each callback reports the position from the latest bind.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.new_

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleNewItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleNewAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleNewClickHolder
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentWideItemViewHolder
import com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewData.ScheduleNewData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import java.lang.ref.WeakReference

class ScheduleNewItemViewHolder(
    parent: ViewGroup,
    lifecycleRef: WeakReference<Lifecycle>,
    private val clickHolder: MainScheduleNewClickHolder?
) : CommonContentWideItemViewHolder(parent, lifecycleRef, R.layout.main_schedule_new_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // The cast throws ClassCastException if any other ViewData type reaches this holder.
        onBind(adapter, data as ScheduleNewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: ScheduleNewData, position: Int) {
        (binding as MainScheduleNewItemViewHolderBinding).data = data

        // For any other adapter type, bind stops after setting the data. Pending bindings are not
        // executed, and listeners from an earlier bind of this recycled holder stay attached.
        val adapter = if (adapter is MainScheduleNewAdapter) adapter else return

        (binding as MainScheduleNewItemViewHolderBinding).executePendingBindings()
        // The RecyclerView is held weakly by the adapter, so get() can return null once it is
        // gone; the nullable cast lets that null through to bindData.
        bindData(
            (binding as MainScheduleNewItemViewHolderBinding).contentLayout,
            adapter.recyclerViewRef.get() as RecyclerView?,
            position,
            data
        )

        (binding as MainScheduleNewItemViewHolderBinding).contentKeywordRectTextListView.apply {
            // A null keyword list is passed on as null, not as an empty list.
            setTextList(data.keywords?.toMutableList(), true, 2)
            // Listeners are replaced on every bind, so each one captures the data and position of
            // the latest bind.
            setOnItemClickListener(object : RoundRectTextListView.OnItemClickListener {
                override fun onItemClick(index: Int, textView: TextView?) {
                    if (UiUtils.checkDoubleClick()) return

                    // Drop the leading prefix character of the keyword label
                    val keyword = textView?.text.toString().substring(1)

                    // The click holder is nullable; without it, keyword clicks do nothing beyond
                    // the double-click check.
                    clickHolder?.onKeywordClick(keyword, data.itemId, position)
                }
            })
        }

        (binding as MainScheduleNewItemViewHolderBinding).contentDescriptionTextView.apply {
            text = data.description
            // Extra line spacing is given in dp and converted to px, with the multiplier kept at
            // 1. Korea gets -1dp, which tightens the lines, and other regions get 5dp.
            setLineSpacing((if (KWRegion.isKorea()) -1 else 5).dpToPxFloat(), 1f)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (UiUtils.checkDoubleClick()) return

                    // A click on the description opens the item the same way a click on the whole
                    // row does.
                    clickHolder?.onClick(data, position)
                }
            })
        }

        (binding as MainScheduleNewItemViewHolderBinding).likeButton.apply {
            // The selected state mirrors the bound like flag, and that state drives the value sent
            // on the next click.
            isSelected = data.isLike
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (UiUtils.checkDoubleClick()) return

                    // isSelected is read when the click happens, so the request asks for the
                    // opposite of what is shown: a selected (liked) button sends false.
                    clickHolder?.likeClick(data.contentId, data.isAdult, !isSelected, position)
                }
            })
        }

        (binding as MainScheduleNewItemViewHolderBinding).root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (UiUtils.checkDoubleClick()) return
                clickHolder?.onClick(data, position)
            }
        })
    }

    /**
     * The payloads are passed on as a read-only List; the typed overload copies them back into a
     * mutable list for the base class.
     */
    override fun onBind(data: ViewData, position: Int, payloads: MutableList<Any>) {
        onBind(data as ScheduleNewData, position, payloads as List<Any>)
    }

    fun onBind(data: ScheduleNewData, position: Int, payloads: List<Any>) {
        // toMutableList always builds a new list, so the base payload handling never changes the
        // caller's list.
        super.onBind(data, position, payloads.toMutableList())
        (binding as MainScheduleNewItemViewHolderBinding).likeButton.apply {
            isSelected = data.isLike
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (UiUtils.checkDoubleClick()) return

                    clickHolder?.likeClick(data.contentId, data.isAdult, !isSelected, position)
                }
            })
        }

        (binding as MainScheduleNewItemViewHolderBinding).root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (UiUtils.checkDoubleClick()) return
                clickHolder?.onClick(data, position)
            }
        })
    }
}
