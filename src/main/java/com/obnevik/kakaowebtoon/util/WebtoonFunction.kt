/*
 * Top-level Kotlin extension helpers for Android views, resources, colors, URIs, RxJava
 * disposables and SparseArray. margin goes through layoutParams, which runs its block only when
 * the view's params have the requested type. The max-width padding helpers read width, so most of
 * their branches defer work to afterMeasured. afterMeasured and preDraw register ViewTreeObserver
 * listeners that remove themselves, so each callback fires at most once. No state is shared
 * between the functions.
 */
package com.obnevik.kakaowebtoon.util

import android.content.ContentResolver
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.obnevik.kakaowebtoon.env.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlin.math.roundToInt

/**
 * A null argument leaves that margin unchanged, and nothing happens unless the params are
 * MarginLayoutParams.
 */
fun View.margin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
  layoutParams<ViewGroup.MarginLayoutParams> {
    left?.let { leftMargin = it }
    top?.let { topMargin = it }
    right?.let { rightMargin = it }
    bottom?.let { bottomMargin = it }
  }
}

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
  // The reified check makes the block a silent no-op when params are null or of another type.
  if (layoutParams is T) block(layoutParams as T)
}

fun isNull(expression: Any?) : Boolean {
  return expression == null
}

fun ifNull(expression: Any?, block: () -> Unit) {
  if(expression == null) block.invoke()
}

fun Fragment.onCompatBackPressed() {
  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    activity?.onBackPressedDispatcher?.onBackPressed()
  } else {
    activity?.onBackPressed()
  }
}

fun printToLog(value: Any?, tag: String = "DEBUG_LOG") {
  Log.d(tag, "$value")
}

/**
 * Returns the first element that is an E, cast through clazz, or null when the array is empty or
 * nothing matches.
 */
inline fun <T, reified E : T> Array<T>.findCast(clazz: Class<E>) : E? {
  for(item in this) {
    if(item is E) return clazz.cast(item)
  }
  return null
}

fun View.setElevationCompat(elevation: Float) {
  this.setElevation(elevation)
}

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
  LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun ViewGroup.setMaxWidthOrDefaultPadding(
  default: Int = 0,
  customMaxWidth: Int = 0,
) {
  // On phones in portrait only the default padding is applied. Every branch sets vertical padding
  // to 0.
  if (UiUtils.isTablet(context) || UiUtils.isLandscape(context)) {
    afterMeasured {
      val maxWidth = customMaxWidth.takeIf { it != 0 }
        ?: resources.getDimensionPixelSize(R.dimen.max_width)

      // Centres the content: with width 1200, maxWidth 800 and default 16, each side gets (400 /
      // 2) + 16 = 216.
      if (width > maxWidth) {
        ((width - maxWidth) / 2 + default).also { paddingSize -> setPadding(paddingSize, 0, paddingSize, 0) }
      } else {
        setPadding(default, 0, default, 0)
      }
    }
  } else {
    setPadding(default, 0, default, 0)
  }
}

fun ViewGroup.setMaxWidthPadding(
  extra: Int = 0,
  customMaxWidth: Int = 0,
  width: Int = 0
) {
  // Unlike setMaxWidthOrDefaultPadding, phones in portrait get no padding change at all.
  if (UiUtils.isTablet(context) || UiUtils.isLandscape(context)) {
    val maxWidth = customMaxWidth.takeIf { it != 0 }
      ?: resources.getDimensionPixelSize(R.dimen.max_width)

    // A positive width is used directly, without waiting for layout. If that width does not exceed
    // maxWidth, padding is left untouched: with width 1000, maxWidth 800 and extra 8, each side
    // gets 108.
    if (width > 0) {
      (width - maxWidth).takeIf { maxWidth -> maxWidth > 0 }?.let { needReduceWidth -> (needReduceWidth / 2 + extra) }?.also { paddingSize ->
        setPadding(paddingSize, 0, paddingSize, 0)
      }
      return
    }
    // Without a given width, padding is set after the first sized layout, and only when the view
    // is wider than maxWidth.
    afterMeasured {
      if (this.width > maxWidth) {
        ((this.width - maxWidth) / 2 + extra).also { paddingSize -> setPadding(paddingSize, 0, paddingSize, 0) }
      }
    }
  }
}

@Suppress("unused")
fun String?.stringColorToInt(default: Int = Color.BLACK): Int {
  var res = default
  // Null, empty or unparseable input returns default. A "#" is prepended when the string has none,
  // so "FF0000" becomes "#FF0000".
  if (!isNullOrEmpty()) {
    try {
      val colorCode = if (this.contains("#")) {
        this
      } else {
        "#$this"
      }
      res = Color.parseColor(colorCode)
    } catch (_: Throwable) {}
  }
  return res
}

/**
 * Plain form of String?.stringColorToInt.
 */
@JvmName("stringColorToIntOf")
fun stringColorToInt(color: String?, default: Int = Color.BLACK): Int = color.stringColorToInt(default)

fun image2xTo1x(imageUrl: String?): String? {
  return if (!imageUrl.isNullOrEmpty()) {
    // Replaces every "/2x/" with "/1x/". Null and empty values pass through unchanged.
    imageUrl.replace("/2x/", "/1x/")
  } else {
    imageUrl
  }
}

/**
 * Both null and false give "N".
 */
fun Boolean?.toYN() = if (this == true) "Y" else "N"

fun String.toUri(): Uri {
  return Uri.parse(this)
}

fun Resources.resourceUri(resourceId: Int): Uri {
  return Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(getResourcePackageName(resourceId))
    .appendPath(getResourceTypeName(resourceId))
    .appendPath(getResourceEntryName(resourceId))
    .build()
}

fun Resources.getDipToPx(dp: Float): Float {
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
}

fun Resources.getColorFromId(@ColorRes colorId: Int): Int {
  return ResourcesCompat.getColor(this, colorId, null)
}

fun Resources.getColorStateListFromId(@ColorRes colorId: Int): ColorStateList? {
  return ResourcesCompat.getColorStateList(this, colorId, null)
}

fun getColorWithAlpha(color: Int, alpha: Float): Int {
  // Alpha is scaled from the 0..1 range to 0..255 and rounded, so 0.5 gives 128.
  return Color.argb((255 * alpha).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
}

fun Rect.calculateGridItemOffset(index: Int, spanCount: Int, spacing: Int) {
  // Splits spacing across columns for index in 0 until spanCount. With spacing 12 and spanCount 3,
  // the lefts are 0, 4, 8 and the rights are 8, 4, 0, so each inner gap totals 12 and the outer
  // edges get 0.
  left = spacing * index / spanCount                  // calculate left margin
  right = spacing - spacing * (index + 1) / spanCount // calculate right margin
}

inline fun <T : View> T.click(crossinline function: (View) -> Unit): T {
  this.setOnClickListener { view ->
    function.invoke(view)
  }
  return this
}

inline fun <T : View> T.afterMeasured(useSafeRemove: Boolean = false, crossinline function: T.() -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // With useSafeRemove the listener is dropped on the first layout pass, otherwise only once the view has a size
      if (useSafeRemove) viewTreeObserver.removeOnGlobalLayoutListener(this)
      // Passes with a zero size are skipped. With useSafeRemove, a zero-size first pass means
      // function never runs.
      if (measuredWidth > 0 && measuredHeight > 0) {
        if (!useSafeRemove) viewTreeObserver.removeOnGlobalLayoutListener(this)
        function.invoke(this@afterMeasured)
      }
    }
  })
}

fun <T : View> T.preDraw(function: T.() -> Unit) {
  viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
      // Removing the listener first keeps function to one call. Returning false cancels the
      // current draw pass.
      viewTreeObserver.removeOnPreDrawListener(this)
      function(this@preDraw)
      return false
    }

  })
}

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
  compositeDisposable.add(this)
}

fun <T> SparseArray<T>.forEachIndexed(action: (index: Int, value: T) -> Unit) {
  // The index is the position in the array, not the SparseArray key.
  for (index in 0 until this.size()) {
    action.invoke(index, this.valueAt(index))
  }
}
