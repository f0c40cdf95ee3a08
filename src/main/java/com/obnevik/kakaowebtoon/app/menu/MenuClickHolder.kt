package com.obnevik.kakaowebtoon.app.menu

/**
 * A tap on a menu-style button (back, delete, update) that a layout forwards to its screen.
 */
abstract class MenuClickHolder {
    abstract fun onClick()
}
