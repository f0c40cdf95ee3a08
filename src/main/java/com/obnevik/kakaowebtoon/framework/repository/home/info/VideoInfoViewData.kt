/*
 * Sealed base for video-info rows: subtypes pass their VideoInfoHolderType up as viewHolderType
 * and supply a dataSourceKey. HomeVideoInfoViewData is a data class, so its generated equals and
 * hashCode replace these.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class VideoInfoViewData(type: VideoInfoHolderType) : BaseViewHolderData<VideoInfoHolderType>() {
    override val viewHolderType: VideoInfoHolderType = type

    abstract override val dataSourceKey: String

    /**
     * Exhaustive over the sealed subtypes, so adding one without a branch here fails to compile.
     */
    override fun hashCode(): Int = when (this) {
        is HomeVideoInfoViewData -> hashCode()
    }

    /**
     * Anything other than a HomeVideoInfoViewData compares false.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is HomeVideoInfoViewData -> {
            other == this
        }
        else -> {
            false
        }
    }
}
