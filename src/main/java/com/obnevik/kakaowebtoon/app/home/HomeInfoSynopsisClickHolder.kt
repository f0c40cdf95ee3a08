/*
 * Callback for a synopsis click, passing the clicked View itself.
 */
package com.obnevik.kakaowebtoon.app.home

import android.view.View

interface HomeInfoSynopsisClickHolder {
    fun onSynopsisClick(view: View)
}
