package com.obnevik.kakaowebtoon.framework.base

import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * A model to send as a parameter to BaseViewHolder class.
 * When creating a class that inherits from this class,
 * developer must implement the [viewHolderType].
 * The developers also should check that [dataSourceKey] which should be a unique type is also implemented at this time.
 */
abstract class BaseViewHolderData<VH_TYPE : Enum<VH_TYPE>> : ViewData {
    /**
     * The value to identify view holder and used when creating view holder.
     */
    abstract val viewHolderType : VH_TYPE

    /**
     * Used to uniquely identify object.
     */
    override abstract val dataSourceKey: String
}
