/*
 * Holds the images, video and key for the special-bridge first page, built with holder type
 * FIRST_PAGE; the front content defaults to an image.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.bridge

import com.obnevik.kakaowebtoon.framework.constants.ResourceType

data class MainSpecialBridgeFirstPageViewData(
    val firstPageId: String = "main.special.bridge.first.page",
    val backgroundImage: String? = null,
    val titleImageUrl: String? = null,
    val frontVideoLoop: Boolean = false,
    val frontImage: String? = null,
    val frontVideo: String? = null,
    val frontVideoFirstFrame: String? = null,
    val frontResourceType: ResourceType = ResourceType.IMAGE
) : MainSpecialBridgeViewData(MainSpecialBridgeHolderType.FIRST_PAGE) {
    /**
     * Returns firstPageId, so every instance left on the default id reports the same key.
     */
    override val dataSourceKey: String
        get() = firstPageId
}
