package com.obnevik.kakaowebtoon.app.home

/**
 * Lets a caller ask for the main hamburger drawer to open.
 */
interface DrawerControlListener {

    /**
     * 메인 내햄버거 열기
     */
    fun openDrawer()

}
