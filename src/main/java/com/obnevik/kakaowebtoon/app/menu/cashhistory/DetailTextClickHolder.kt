package com.obnevik.kakaowebtoon.app.menu.cashhistory

/**
 * Callback for the detail text of the cash history banners (the auto-pay pass), passed into the
 * banner rows.
 */
abstract class DetailTextClickHolder {
    abstract fun onClick()
}
