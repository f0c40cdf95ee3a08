/*
 * Animates a text readout of the downloaded size from a percentage and a final byte count.
 * startDownloadSizeTextAnim runs a 500 ms integer animator from the last shown percentage to the
 * new one. Each step calls setAnimateOffset, which scales the final size and formats it.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat

/**
 * 带动画的下载文件大小的TextView
 */
class AliveDownloadTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int=0): AppCompatTextView(context, attrs, defStyle) {

    /**
     * Percentage from 0 to 100; a zero call does not reset it, so the next animation starts from
     * the last shown value.
     */
    private var progress: Int = 0      //当前的进度
    private var finalSize: Long = 0    //最终的文件大小
    private var isAnimating = false

    /**
     * Called by the animator's update listener with each animated offset.
     */
    @Keep
    private fun setAnimateOffset(offset: Int) {
        progress = offset
        // Uses integer arithmetic; e.g. 52,428,800 bytes at 40 gives 20,971,520, shown as
        // "20.0MB".
        this.text = getStringFileSize(finalSize * offset / 100)
    }

    fun startDownloadSizeTextAnim(progressTo: Int, finalFileSize: Long) {
        // Calls made during an animation are dropped entirely, including any new final size.
        if (isAnimating) {
            return
        }
        this.finalSize = finalFileSize
        if (progressTo == 0) {
            this.text = "0.0MB"
            return
        }

        // The readout only animates forward; an equal or lower percentage leaves the text
        // unchanged.
        if (this.progress < progressTo) {
            isAnimating = true
            val set = ValueAnimator.ofInt(progress, progressTo)
            set.addUpdateListener { setAnimateOffset(it.animatedValue as Int) }
            set.duration = 500
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isAnimating = false
                }
            })
            set.start()
        }
    }

    private fun getStringFileSize(size: Long): String {
        val df = DecimalFormat("0.0")
        val sizeFloat = size.toFloat()
        return when {
            // Boundaries are 1 MiB, 1 GiB and 1 TiB; e.g. 512,000 bytes shows "500.0KB", and 1 TiB
            // or more yields an empty string.
            sizeFloat < (1 shl 20) -> "${df.format((size.toDouble() / 1024f)).toString()}KB"
            sizeFloat < (1 shl 30) -> "${df.format((size.toDouble() / (1 shl 20))).toString()}MB"
            sizeFloat < (1L shl 40) -> "${df.format((size.toDouble() / (1 shl 30))).toString()}GB"
            else -> ""
        }
    }
}
