/*
 * Header row whose key is its id, shared by all default-built headers.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo

data class GidamooNewsHeaderViewData(val id: String = "gidamoo.header.id"): GidamooNewsListViewData(GidamooNewsViewHolderType.HEADER) {
    override val dataSourceKey: String
        get() = id
}
