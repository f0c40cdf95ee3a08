/*
 * Names the two kinds of news list row: header and normal.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.my

enum class MyNewsViewHolderType {
    HEADER,
    NORMAL
}
