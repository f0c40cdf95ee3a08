/*
 * Builds gidamoo list rows from a view-type index: a header, a grid or plain item row, or a
 * company info row. The header's top margin depends on whether the list is in the standalone
 * activity or sits below the main header and status bar. The sub-tab type chooses grid or list
 * items. A weak reference to the RecyclerView lets getAttachedState compare positions without
 * keeping the view alive.
 */
package com.obnevik.kakaowebtoon.app.main.gidamoo

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewHolderType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class MainGidamooAdapter(
    recyclerView: RecyclerView,
    private val fromActivity: Boolean,
    private val subTabType: MainSubTabType,
) : BaseAdapter() {

    /**
     * This is read when each Normal holder is created, so it must be set before the first Normal
     * rows are made.
     */
    var clickHolder: MainGidamooClickHolder? = null
    val recyclerViewRef = WeakReference(recyclerView)
    private val headerGuideLine : Int

    init {
        val app = AppContextHolder.context.resources
        headerGuideLine = app.getDimensionPixelSize(EnvR.dimen.main_header_height)
    }

    /**
     * Returns 0 once the RecyclerView is gone, 1 when the position lies above the first visible
     * child, and 2 otherwise. For example, with the first visible child at 5, position 3 gives 1
     * and position 5 gives 2.
     */
    override fun getAttachedState(position: Int): Int {
        val rv = recyclerViewRef.get() ?: return 0
        val firstVisiblePosition = rv.getChildLayoutPosition(rv.getChildAt(0))
        val state = if (firstVisiblePosition > position) {
            1
        } else {
            2
        }
        return state
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the enum's values, so it must stay within range.
        val viewHolderType = getEnumValues<MainGidamooViewHolderType>()[viewType]
        return when(viewHolderType) {
            MainGidamooViewHolderType.Header -> MainGidamooHeaderItemViewHolder(parent).apply {
                binding.headerTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    if (fromActivity) {
                        topMargin = 54f.dpToPx()
                    } else {
                        topMargin = headerGuideLine + StatusBarManager.getInstance().statusBarHeight
                    }
                }
            }
            MainGidamooViewHolderType.Normal -> {
                if (subTabType == MainSubTabType.GidamooHot) {
                    MainGidamooGridItemViewHolder(parent, clickHolder)
                } else {
                    MainGidamooItemViewHolder(parent, clickHolder)
                }
            }
            MainGidamooViewHolderType.CompanyInfo -> {
                MainGidamooCompanyInfoItemViewHolder(parent.inflate(R.layout.company_item_view_holder))
            }
        }
    }
}
