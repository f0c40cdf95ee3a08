/*
 * Holds one N_PAGE bridge item's back and front layers, each with an image, a video, its
 * first-frame image, a loop flag and a resource type that defaults to IMAGE.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.bridge

import com.obnevik.kakaowebtoon.framework.constants.ResourceType

data class MainSpecialBridgeNPageViewData(
    val nPageId: String,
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
): MainSpecialBridgeViewData(
    viewHolderType = MainSpecialBridgeHolderType.N_PAGE
) {
    /**
     * The key comes only from nPageId, so two items with the same nPageId give the same key even
     * if their media differ.
     */
    override val dataSourceKey: String
        get() = nPageId
}
