/*
 * Header row for the Gidamoo news list, keyed by a fixed default id unless one is passed.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.gidamoo

data class GidamooNewsHeaderViewData(val id: String = "gidamoo.header.id") : GidamooNewsListViewData(
    GidamooNewsViewHolderType.HEADER
) {

    override val dataSourceKey: String get() {
        return this.id
    }
}
