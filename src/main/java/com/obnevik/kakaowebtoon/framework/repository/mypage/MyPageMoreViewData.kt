/*
 * A MORE-type list row whose key is its id as text, so id 7 gives the key "7".
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

data class MyPageMoreViewData(
    val id: Long,
    val title: String
) : MyPageListViewData(MyPageViewHolderType.MORE, "$id")
