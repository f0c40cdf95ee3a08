/*
 * Base list adapter over ViewData that hands binding and view callbacks to BaseViewHolder and can
 * repeat its list as an endless loop. With isLoopType set, the reported count is the real count
 * times 1000, and getItem and getOrgPosition map any position back by modulo. View types are the
 * ordinal of each item's viewHolderType enum, and getViewHolderType turns an ordinal back into the
 * enum through a shared cache. Subclasses supply onCreateVH and may override getAttachedState to
 * choose the top/bottom bind.
 */
package com.obnevik.kakaowebtoon.app.base

import android.view.ViewGroup
import androidx.recyclerview.widget.CustomListAdapter
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.list.getEnumMap

abstract class BaseAdapter: CustomListAdapter<ViewData, BaseViewHolder<*>>(ViewDataDiffCallBack()) {

    companion object {
        const val ATTACHED_TOP = 1
        const val ATTACHED_BOTTOM = 2
        const val LOOP_TYPE_EXPAND_SIZE = 1000
    }

    /**
     * 0 selects the plain bind; any other value selects the attached bind, where only ATTACHED_TOP
     * passes true.
     */
    open fun getAttachedState(position: Int) = 0

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return onCreateVH(parent, viewType)
    }

    abstract fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*>


    final override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val attachedState = getAttachedState(position)
        if(0 == attachedState) {
            holder.onBind(this, getItem(position), position)
        } else {
            holder.onBind(this, getItem(position), position, attachedState == ATTACHED_TOP)
        }
    }

    /**
     * Empty payloads go through super, which leads to the full bind above; non-empty payloads use
     * the partial onBind, which gets no attached state.
     */
    final override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.onBind(getItem(position), position, payloads)
        }
    }

    /**
     * The holder is told after super when a view attaches, but before super on detach and recycle.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
        holder.onViewDetachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    final override fun onViewRecycled(holder: BaseViewHolder<*>) {
        holder.onRecycled()
        super.onViewRecycled(holder)
    }


    /**
     * Real item count, whether or not loop mode is on.
     */
    val orgCount
        get() = super.getItemCount()

    /**
     * Example: with 5 items in loop mode this returns 5000; an empty list still returns 0.
     */
    override fun getItemCount(): Int = when {
        isLoopType -> {
            super.getItemCount() * LOOP_TYPE_EXPAND_SIZE
        }

        else -> {
            super.getItemCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // -1 is returned only for a negative position.
        var viewType = -1
        if (0 <= position) {
            // items without a view holder type fall back to their position
            viewType = position
            getItem(position).let {
                if(it is BaseViewHolderData<*>) {
                    viewType = it.viewHolderType.ordinal
                }
            }
        }
        return viewType
    }

    /**
     * Throws WebtoonException for any item that is not BaseViewHolderData.
     */
    fun getItemViewHolderType(position: Int): Enum<*> {
        getItem(position).let {
            if(it is BaseViewHolderData<*>) {
                return it.viewHolderType
            } else {
                throw WebtoonException("Not support ViewData type : ${it::class.java}")
            }
        }
    }



    /**
     * Each enum class's values are cached in the map from getEnumMap on first use; a viewType
     * outside the ordinal range throws.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified VH_TYPE : Enum<VH_TYPE>> getViewHolderType(viewType: Int): VH_TYPE {
        return (getEnumMap() as MutableMap<Class<*>, Array<*>>).let { map ->
            if (map[VH_TYPE::class.java] == null) {
                map[VH_TYPE::class.java] = enumValues<VH_TYPE>()
            }
            return@let (map[VH_TYPE::class.java] as Array<VH_TYPE>)
        }[viewType]
    }

    /**
     * The setter only stores the value and notifies nothing.
     */
    var isLoopType = false
        set(value) {
            field = value
        }

    /**
     * Example: with 4 items, position 4002 maps to 4002 % 4 = 2. Loop mode needs a non-empty list,
     * because % 0 throws.
     */
    override fun getItem(position: Int) = if (isLoopType) {
        super.getItem(position % currentList.size)
    } else {
        super.getItem(position)
    }

    fun getOrgPosition(pos: Int) = if (isLoopType) {
        pos % currentList.size
    } else {
        pos
    }

    var onDataChanged: (()->Unit)? = null
    override fun onCurrentListChanged(previousList: MutableList<ViewData>, currentList: MutableList<ViewData>) {
        super.onCurrentListChanged(previousList, currentList)
        // Runs after every list commit, once super has processed it.
        onDataChanged?.invoke()
    }

}
