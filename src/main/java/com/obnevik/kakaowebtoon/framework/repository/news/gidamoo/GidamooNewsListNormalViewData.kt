/*
 * One Gidamoo news row, holding its display text, its free and selection flags and the page offset
 * it came from.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.gidamoo

data class GidamooNewsListNormalViewData(
    val id: Long = 0,
    val title: String? = null,
    val date: String? = null,
    val isNew: Boolean,
    val isFree: Boolean = false,
    val thumbnailUrl: String? = null,
    val offset: Int = 0,
    val isSelected: Boolean = false,
    val isEditMode: Boolean = false) : GidamooNewsListViewData(
    GidamooNewsViewHolderType.NORMAL
) {
    /**
     * The key joins title and id, so "A" with 5 gives "A5"; a null title gives "null5".
     */
    override val dataSourceKey: String get() {
        return this.title.plus(this.id)
    }
}
