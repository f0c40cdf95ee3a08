/*
 * Defines the sealed base type for download detail rows, which has episode and alive subtypes. It
 * keeps the view holder type and the data source key passed in by each subtype and exposes them
 * through the BaseViewHolderData overrides. Equality and hashing are routed by subtype.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MyDownloadedDetailViewData(
    type: MyDownloadedDetailViewHolderType,
    dataSourceKeyStr: String
) : BaseViewHolderData<MyDownloadedDetailViewHolderType>() {

    override val viewHolderType: MyDownloadedDetailViewHolderType = type
    private val dataSourceKeyStr: String = dataSourceKeyStr

    abstract val downloadContentTitle: String

    override val dataSourceKey: String get() {
        return dataSourceKeyStr
    }

    /**
     * Objects that are not view data are never equal; otherwise the comparison is delegated by
     * subtype through ==.
     */
    override fun equals(other: Any?): Boolean {

        if (other !is MyDownloadedDetailViewData) {
            return false
        }

        return when (other) {
            is MyDownloadedEpisodeViewData -> other == this
            is MyDownloadedAliveViewData -> other == this
        }
    }

    /**
     * The when is exhaustive over both sealed subtypes, so it needs no else branch.
     */
    override fun hashCode(): Int {
        return when (this) {
            is MyDownloadedEpisodeViewData -> hashCode()
            is MyDownloadedAliveViewData -> hashCode()
        }
    }

}
