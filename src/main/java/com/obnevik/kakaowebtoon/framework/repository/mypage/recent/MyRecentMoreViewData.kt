/*
 * Row for the MORE entry, keyed by its id as a string.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

data class MyRecentMoreViewData(
    val id: Long = -1000
) : MyRecentViewData(MyRecentViewHolderType.MORE, id.toString())
