/*
 * Paging state for the news list: an end flag and the next cursor.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.mynews

import com.obnevik.kakaowebtoon.framework.repository.MetaData

data class MyNewsListMetaData(
    override val noMoreData: Boolean = false,
    val cursor: String? = null
) : MetaData
