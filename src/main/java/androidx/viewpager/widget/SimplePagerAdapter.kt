/*
 * Adapts a fixed list to the classic ViewPager and keeps one view per position. The first time a
 * position is shown, instantiateItem creates and binds a holder through the two abstract hooks. It
 * tags the view with its holder, sets the view's id to the position, and reuses the view on later
 * calls. destroyItem finds the view again by that id. The holder returned as the page key is
 * matched back to its view by isViewFromObject.
 */
package androidx.viewpager.widget

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

abstract class SimplePagerAdapter<T, VH : SimplePagerAdapter.ViewHolder>(
    private val contentList: List<T>
) : PagerAdapter() {
    protected var currentPosition = 0

    private val viewList = SparseArray<View>()

    open class ViewHolder(val itemView: View)

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == (any as ViewHolder).itemView
    }

    abstract fun onCreateViewHolder(parent: ViewGroup, position: Int): VH

    abstract fun onBindViewHolder(holder: VH, position: Int)

    protected fun getView(position: Int): View? {
        return if (position >= viewList.size()) {
            null
        } else {
            viewList[position]
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.run {
            removeView(findViewById(position))
        }
        viewList.remove(position)
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        var view = getView(position)
        val holder: VH
        if (view == null) {
            holder = onCreateViewHolder(parent, position)
            // The tag lets a later call recover the holder from the cached view, and the id lets
            // destroyItem find the view in its container.
            holder.itemView.tag = holder
            holder.itemView.id = position
            parent.addView(holder.itemView)
            viewList.put(position, holder.itemView)

            onBindViewHolder(holder, position)
        } else {
            holder = view.tag as VH
            // Removing the view before adding it back means this container never holds the same
            // child twice.
            parent.run {
                removeView(holder.itemView)
                addView(holder.itemView)
            }
        }
        return holder
    }

    fun clearAdapter() {
        viewList.clear()
    }

    protected fun getItem(position: Int): T {
        return contentList[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        currentPosition = position
    }

    override fun getCount(): Int {
        return contentList.size
    }
}
