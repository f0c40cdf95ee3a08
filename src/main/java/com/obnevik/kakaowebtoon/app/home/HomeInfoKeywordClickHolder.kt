/*
 * Callback for a keyword click, receiving the keyword text.
 */
package com.obnevik.kakaowebtoon.app.home

interface HomeInfoKeywordClickHolder {
    fun onKeywordClick(keyWord: String)
}
