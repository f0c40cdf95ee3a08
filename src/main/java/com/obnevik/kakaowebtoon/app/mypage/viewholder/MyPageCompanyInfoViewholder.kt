/*
 * Builds a full-width list item for the company info section and, when its data sets fillHeight,
 * stretches it to reach the bottom of the parent. The parent's height is read once at
 * construction, and the stretch happens after the item's first layout with a nonzero size.
 */
package com.obnevik.kakaowebtoon.app.mypage.viewholder

import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.StaggeredGridLayoutManagerCopy

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageCompanyInfoViewData

class MyPageCompanyInfoViewholder(parent: ViewGroup) :
    BaseViewHolder<MyPageCompanyInfoViewData>(parent, R.layout.company_item_view_holder) {

    /**
     * Captured once when the holder is created and not read again on later binds, so a parent
     * resized afterwards is not seen.
     */
    val parentHeight = parent.height

    init {
        itemView.layoutParams?.let {
            if (it is StaggeredGridLayoutManagerCopy.LayoutParams) {
                it.isFullSpan = true
            }
        }
    }

    override fun onBind(adapter: BaseAdapter, data: MyPageCompanyInfoViewData, position: Int) {
        if (data.fillHeight) {
            val view = itemView
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Skips layout passes that report no size yet; removing the listener here
                    // makes the stretch run once per bind.
                    if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // stretch the item down to the bottom of the parent
                        val height = parentHeight - itemView.top
                        itemView.layoutParams?.apply {
                            // The top margin is added back, so with parentHeight 1000, top 700 and
                            // topMargin 16 the item gets height 316.
                            this.height = height + ((this as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                            itemView.layoutParams = this
                        }
                    }
                }
            })
        }
    }
}
