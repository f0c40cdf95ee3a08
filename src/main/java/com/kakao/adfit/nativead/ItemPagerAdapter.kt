/*
 * Pager adapter that keeps a single detached view for reuse and, with two or more items, reports
 * Int.MAX_VALUE pages mapped back onto the list by modulo.
 */
package com.kakao.adfit.nativead

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 뷰페이저에서 컨텐츠 뷰를 재활용 & 무한루핑 가능한 어댑터
 */
internal abstract class ItemPagerAdapter<T> constructor(items: List<T>) : PagerAdapter() {

    var items: List<T> = items

    private var recycledView: View? = null

    /**
     * 아이템 갯수, 무한루핑 중이라면
     * 실제 갯수는 본 프로퍼티가 아니라 [getCount] 이다.
     */
    val size: Int
        get() = items.size

    /**
     * 아이템 갯수가 2개 이상일 경우, 무한루핑.
     */
    val isLooping: Boolean
        get() = size > 1

    protected abstract fun createView(container: ViewGroup): View

    protected abstract fun bindView(view: View, position: Int)

    fun getRealPosition(position: Int): Int {
        // With 3 items, position 7 maps to 7 % 3 = 1.
        return if (isLooping) position % size else position
    }

    fun getItem(position: Int): T? {
        // Returns null for an empty list, since any position is then out of range.
        return items.getOrNull(getRealPosition(position))
    }

    override fun getCount(): Int {
        return if (isLooping) Int.MAX_VALUE else size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so a
        // changed items list gets rebound.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = recycledView?.also { recycledView = null } ?: createView(container)
        bindView(view, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `obj`: Any) {
        val view = obj as View
        container.removeView(view)
        // Only one view is kept; a second destroy before the next instantiate replaces it.
        recycledView = view
    }
}
