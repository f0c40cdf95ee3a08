/*
 * Single-callback contract handed to the notice row's data binding as its click holder.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory

interface NoticeMoreClickHolder {
    fun onMoreClick()
}
