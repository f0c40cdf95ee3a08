/*
 * Names the two view-holder kinds, HEADER and NORMAL.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.gidamoo

enum class GidamooNewsViewHolderType{
    HEADER,NORMAL
}
