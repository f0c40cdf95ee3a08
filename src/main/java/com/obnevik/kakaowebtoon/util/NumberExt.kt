/*
 * Converts between pixels, dp and sp using densities read once from the system Resources, and each
 * function can take an explicit density instead. Every conversion multiplies or divides and then
 * truncates toward zero with toInt rather than rounding. The receiver forms at the end forward to
 * the top-level functions.
 */
package com.obnevik.kakaowebtoon.util

import android.content.res.Resources

/**
 * These reflect the system display metrics at load time and stay fixed for the process.
 */
private val _density: Float = Resources.getSystem().displayMetrics.density

private val _scaledDensity: Float = Resources.getSystem().displayMetrics.scaledDensity

/**
 * Truncates, so 10 px at density 3.0 gives 3.33, returned as 3.
 */
fun pxToDp(px: Int, density: Float = _density): Int {
    return (px / density).toInt()
}

/**
 * For example, 3 dp at density 2.625 is 7.875, returned as 7.
 */
fun dpToPx(dp: Int, density: Float = _density): Int {
    return dpToPxFloat(dp, density).toInt()
}

fun dpToPxFloat(dp: Int, density: Float = _density): Float {
    return dp * density
}

fun dpToPx(dp: Float, density: Float = _density): Int {
    return dpToPxFloat(dp, density).toInt()
}

fun dpToPxFloat(dp: Float, density: Float = _density): Float {
    return dp * density
}

fun spToPx(sp: Int, scaledDensity: Float = _scaledDensity): Int {
    return spToPxFloat(sp, scaledDensity).toInt()
}

fun spToPx(sp: Float, scaledDensity: Float = _scaledDensity): Int {
    return spToPxFloat(sp, scaledDensity).toInt()
}

fun spToPxFloat(sp: Float, scaledDensity: Float = _scaledDensity): Float {
    return sp * scaledDensity
}

fun spToPxFloat(sp: Int, scaledDensity: Float = _scaledDensity): Float {
    return sp * scaledDensity
}

/**
 * Null counts as not positive, as does zero.
 */
fun Int?.isPositive(): Boolean {
    return this != null && this > 0
}

fun Long?.isPositive(): Boolean {
    return this != null && this > 0
}

/**
 * Unlike pxToDp, these take no density argument, so they always use the system value.
 */
fun Int.getPxToDp(): Int {
    return (this / _density).toInt()
}

fun Float.getPxToDp(): Float {
    return this / _density
}

fun Int.getDpToPx(): Int {
    return (this * _density).toInt()
}

fun Float.getDpToPx(): Float {
    return this * _density
}

/**
 * Receiver forms of the conversions above, e.g. 10.dpToPx().
 */
@JvmName("intDpToPx") fun Int.dpToPx(density: Float = _density): Int = dpToPx(this, density)
@JvmName("floatDpToPx") fun Float.dpToPx(density: Float = _density): Int = dpToPx(this, density)
@JvmName("intDpToPxFloat") fun Int.dpToPxFloat(density: Float = _density): Float = dpToPxFloat(this, density)
@JvmName("floatDpToPxFloat") fun Float.dpToPxFloat(density: Float = _density): Float = dpToPxFloat(this, density)
@JvmName("intSpToPxFloat") fun Int.spToPxFloat(scaledDensity: Float = _scaledDensity): Float = spToPxFloat(this, scaledDensity)
@JvmName("floatSpToPxFloat") fun Float.spToPxFloat(scaledDensity: Float = _scaledDensity): Float = spToPxFloat(this, scaledDensity)
@JvmName("intPxToDp") fun Int.pxToDp(density: Float = _density): Int = pxToDp(this, density)
