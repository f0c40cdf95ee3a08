/*
 * Holds a special content block made of optional ids and image urls, under one fixed data source
 * key.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

data class HomeInfoSpecialContentViewData(
    val specialId: String? = null,
    val titleImage: String? = null,
    val characterImage: String? = null,
    val backgroundImage: String? = null
) : HomeInfoViewData(HomeInfoHolderType.SPECIAL_CONTENT) {
    override val dataSourceKey: String
        get() = "home.info.specialContentId"
}
