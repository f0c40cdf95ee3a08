/*
 * Enumerates the kinds of rows a my-page list can show.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

enum class MyPageViewHolderType {
    TITLE,
    CONTENT,
    CONTENT_RECOMMEND,
    EPISODE,
    ALIVE,
    MORE
}
