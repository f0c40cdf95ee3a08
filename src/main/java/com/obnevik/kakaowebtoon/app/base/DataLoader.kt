/*
 * Contract for components that reload their data from the start or load more of it.
 */
package com.obnevik.kakaowebtoon.app.base

interface DataLoader {
    fun refresh()
    fun loadMore()
}
