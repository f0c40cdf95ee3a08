/*
 * Sets each drawable it receives as the animated drawable of the viewer run button in the fragment
 * binding.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import android.graphics.drawable.Drawable
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding

internal class ViewerRunButtonDrawableCallback(private val binding: ViewerManagerFragmentBinding) :
    (Drawable) -> Unit {

    override fun invoke(drawable: Drawable) {
        binding.viewerRunButton.setAnimateDrawable(drawable)
    }
}
