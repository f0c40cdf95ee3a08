/*
 * Holds nullable text, image and id fields plus two visibility flags for an ORIGINAL_PRODUCT home
 * info entry; every parameter has a default, so an instance can be built with no arguments.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

data class HomeInfoOriginalProductViewData(

    val title: String? = null,
    val contentTitle : String? = null,
    val originalId: String? = null,
    val titleImage : String? = null,
    val titleReplaceForm: String? = "{CONTENT_TITLE}",
    val thumbnailImage: String? = null,

    val isServiceVisible : Boolean = false,
    val isConnectVisible : Boolean = false,

    ) : HomeInfoViewData(HomeInfoHolderType.ORIGINAL_PRODUCT) {

    /**
     * The key is a constant, so every instance shares it whatever its originalId holds.
     */
    override val dataSourceKey: String
        get() = "home.info.originalProductId"
}
