/*
 * Click handling that hides the view given at construction, not the clicked view.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import android.view.View

class TipViewClickListener(private val v: View) : View.OnClickListener{
    override fun onClick(v: View?) {
        this.v.visibility = View.GONE
    }
}
