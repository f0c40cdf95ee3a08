/*
 * Keeps the progress text moving with the seek bar by shifting the text view on each draw.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.customview.widget.TextSeekBar

class PageSeekBarDrawListener internal constructor(private val binding: ViewerManagerFragmentBinding) :
    TextSeekBar.OnSeekBarDrawListener {

    override fun onDraw(xPosition: Float) {
        // width / 2 is integer division: for example, width 41 gives 20, so xPosition 100 yields a
        // translationX of 120.
        binding.progressTextView.translationX = xPosition + (binding.progressTextView.width / 2)
    }
}
