// Stand-in for the ad SDK's density helper (com.kakao.adfit.n.DensityUtils), written from
// NativeAdTemplateLayout's call dpToPx(context, dp). The real SDK comes from the app's maker and is not
// fetched.
package com.kakao.adfit.n

import android.content.Context
import kotlin.math.roundToInt

object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
