/*
 * Holds a downloaded content row in the CONTENT holder type of the downloaded list. The same
 * object also supplies the values for a home transition through HomeTransitionInfo.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import android.graphics.Color
import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The key is "C" plus id. Because id defaults to 0, every row built without an id shares the key
 * "C0".
 */
data class MyDownloadedContentViewData(
    val id: Long = 0,
    val contentId: Long,
    val contentTitle: String,
    val contentImageUrl: String? = null,
    val titleImageUrl: String? = null,
    val bgImageUrl: String? = null,
    @ColorInt val bgColor: Int = Color.BLACK,
    val language: String,
    val downloadedEpisodeCount: Int = 0,
    val isAdult: Boolean = false,
    val isSelected: Boolean = false,
    val isAdultBadgeVisible: Boolean = false,
    val downloadFileSize: Long = 0,
    val displayDownloadSize: String? = null
) : MyDownloadedViewData(
        MyDownloadedViewHolderType.CONTENT,
        "C$id"
), HomeTransitionInfo {
    /**
     * The payload hash reflects only isSelected. A change to any other field gives the same value.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(isSelected)
            .hashCode()
    }

    override fun getTransitionInfoBackgroundColor(): Int {
        return bgColor
    }

    override fun getTransitionInfoBackgroundImageUrl(): String? {
        return bgImageUrl
    }

    /**
     * The transition never gets a character image. This getter returns null no matter what the row
     * holds.
     */
    override fun getTransitionInfoCharactorImageUrl(): String? {
        return null
    }

    /**
     * The numeric contentId is returned as its decimal string, so 42 becomes "42".
     */
    override fun getTransitionInfoContentId(): String {
        return contentId.toString()
    }

    override fun getTransitionInfoIsAdultContent(): Boolean {
        return isAdult
    }
}
