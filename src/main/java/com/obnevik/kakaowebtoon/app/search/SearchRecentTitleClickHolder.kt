/*
 * Declares a parameterless item click callback for recent search titles.
 */
package com.obnevik.kakaowebtoon.app.search

interface SearchRecentTitleClickHolder {
    fun itemClick()
}
