/*
 * Exposes one shared instance of each interpolator as a static field through @JvmField, so Java
 * and Kotlin callers reuse the same objects.
 */
package com.obnevik.kakaowebtoon.util

import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * The app's shared interpolators.
 */
object AnimationUtils {
    @JvmField
    val LINEAR_INTERPOLATOR = LinearInterpolator()

    @JvmField
    val FAST_OUT_SLOW_IN_INTERPOLATOR = FastOutSlowInInterpolator()

    @JvmField
    val DECELERATE_INTERPOLATOR = DecelerateInterpolator()
}
