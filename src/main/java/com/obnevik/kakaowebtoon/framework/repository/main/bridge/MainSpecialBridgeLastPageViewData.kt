/*
 * Holds the settings for the last page of a special bridge screen: the button's look and landing
 * URL, plus a back and a front layer, each either an image or a looping or one-shot video with a
 * first-frame still, tagged with the LAST_PAGE holder type.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.bridge

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.constants.ResourceType

/**
 * Defaults give a black button, no event and image layers.
 */
data class MainSpecialBridgeLastPageViewData(
    val lastPageId: String = "main.special.bridge.last.page",
    val contentId: String? = null,
    val buttonDecorationImage: String? = null,
    val buttonText: String? = null,
    val buttonColor: Int = Color.BLACK,
    val landingUrl: String? = null,
    val hasEvent: Boolean = false,
    val backImage: String? = null,
    val backVideoLoop: Boolean = false,
    val backVideo: String? = null,
    val backVideoFirstFrame: String? = null,
    val backResourceType: ResourceType = ResourceType.IMAGE,
    val frontImage: String? = null,
    val frontVideoLoop: Boolean = false,
    val frontVideo: String? = null,
    val frontVideoFirstFrame: String? = null,
    val frontResourceType: ResourceType = ResourceType.IMAGE
): MainSpecialBridgeViewData(MainSpecialBridgeHolderType.LAST_PAGE) {
    /**
     * The key comes from lastPageId rather than contentId, so it stays the same default string
     * unless a different id is passed in.
     */
    override val dataSourceKey: String get() = lastPageId
}
