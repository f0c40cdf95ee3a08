/*
 * Shows an optional text asset in a TextView, blank when absent.
 */
package com.kakao.adfit.nativead

import android.widget.TextView

class TextAdBinder(
    view: TextView,
    text: NativeAdModel.TextAsset?
) : TextBaseView() {

    init {
        view.text = text?.text ?: ""
    }

    override fun onUnbind() {

    }
}
