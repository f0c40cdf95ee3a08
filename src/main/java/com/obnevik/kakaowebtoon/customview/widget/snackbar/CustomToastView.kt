/*
 * Shows a styled toast that carries one message in one of three layouts, at the bottom or the
 * middle of the screen. Each show call first cancels the toast it tracked last through clearToast.
 * It then builds a new Toast whose view is the root of a freshly inflated layout, records it with
 * setToast, shows it and returns it. Every public method is synchronized on the object, so one
 * call's clear, build and record steps never interleave with another call's. The string-resource
 * overloads resolve the text and then delegate to the message overloads.
 */
package com.obnevik.kakaowebtoon.customview.widget.snackbar

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.obnevik.kakaowebtoon.customview.databinding.CustomToastBlackBgViewBinding
import com.obnevik.kakaowebtoon.customview.databinding.CustomToastViewBinding
import com.obnevik.kakaowebtoon.customview.databinding.CustomToastWhiteBgViewBinding
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.AppContextHolder
import java.lang.ref.WeakReference

object CustomToastView {
    /**
     * Holds the last shown toast weakly. It is null before any show and after clearToast, and if
     * the toast has already been collected, clearing just skips the cancel.
     */
    private var mToast: WeakReference<Toast>? = null

    /**
     * Inflates a new binding on every call and returns only its title text view. Callers reach the
     * whole inflated layout through rootView.
     */
    private fun getToastTextView(context: Context, colorType: CustomToastColorType): TextView {
        return when (colorType) {
            CustomToastColorType.BLACK_BG -> {
                CustomToastBlackBgViewBinding.inflate(LayoutInflater.from(context)).titleTextView
            }
            CustomToastColorType.WHITE_BG -> {
                CustomToastWhiteBgViewBinding.inflate(LayoutInflater.from(context)).titleTextView
            }
            // DEFAULT has its own layout here. showAtMiddle replaces DEFAULT before calling this,
            // while showAtBottom and showAtMiddleForLong pass it through unchanged.
            CustomToastColorType.DEFAULT -> {
                CustomToastViewBinding.inflate(LayoutInflater.from(context)).titleTextView
            }
        }
    }

    @Synchronized
    fun clearToast() {
        mToast?.let { toast ->
            toast.get()?.let { item ->
                item.cancel()
            }
        }
        mToast = null
    }

    @Synchronized
    fun setToast(toast: Toast) {
        mToast = WeakReference(toast)
    }

    /**
     * 화면 하단에 표시
     */
    @Synchronized
    fun showAtBottom(context: Context?, strResId: Int, colorType: CustomToastColorType = CustomToastColorType.DEFAULT): Toast? {
        // A null context returns null and logs at debug level. clearToast is never reached, so any
        // toast already on screen stays visible.
        if (context == null) {
            return null.also {
                Log.d("CustomToastView", "showAtBottom에서 context가 null입니다.")
            }
        }
        // The text is resolved with the caller's context, while the message overload builds the
        // toast from an application-level context.
        val message = context.getString(strResId)
        return showAtBottom(context, message, colorType)
    }

    /**
     * 화면 하단에 표시
     */
    @Synchronized
    fun showAtBottom(context: Context?, message: String?, colorType: CustomToastColorType = CustomToastColorType.DEFAULT): Toast? {
        if (context == null) {
            return null.also {
                Log.d("CustomToastView", "showAtBottom에서 context가 null입니다.")
            }
        }
        clearToast()
        // Inflation and the Toast use the context from AppContextHolder. The passed context is
        // used only for the null check.
        val applicationContext = AppContextHolder.context
        getToastTextView(applicationContext, colorType).apply {
            text = message
        }.also { tv ->
            val toast: Toast = Toast(applicationContext)
            toast.view = tv.rootView
            setToast(toast)
            toast.show()
            return toast
        }

    }

    /**
     * 화면 중간에 표시
     */
    @Synchronized
    fun showAtMiddle(context: Context?, strResId: Int, colorType: CustomToastColorType = CustomToastColorType.DEFAULT): Toast? {
        if (context == null) {
            return null.also {
                Log.d("CustomToastView", "showAtMiddle에서 context가 null입니다.")
            }
        }
        val message = context.getString(strResId)
        return showAtMiddle(context, message, colorType)
    }

    /**
     * 화면 중간에 표시
     */
    @Synchronized
    fun showAtMiddle(context: Context?, message: CharSequence?, _colorType: CustomToastColorType = CustomToastColorType.DEFAULT): Toast? {
        if (context == null) {
            return null.also {
                Log.d("CustomToastView", "showAtMiddle에서 context가 null입니다.")
            }
        }
        // Unlike the other message overloads, null or empty text returns null before clearing, so
        // the current toast keeps showing.
        if (message.isNullOrEmpty()) {
            return null
        }
        var colorType = _colorType
        clearToast()
        val applicationContext = context.applicationContext
        // When the is_dark_mode boolean resource is true, DEFAULT becomes WHITE_BG; otherwise it
        // becomes BLACK_BG. An explicitly passed type is kept as given.
        if (colorType == CustomToastColorType.DEFAULT) {
            colorType = if (context.resources.getBoolean(R.bool.is_dark_mode)) {
                CustomToastColorType.WHITE_BG
            } else {
                CustomToastColorType.BLACK_BG
            }
        }
        getToastTextView(applicationContext, colorType).apply {
            text = message
        }.also { tv ->
            val toast: Toast = Toast(applicationContext)
            toast.view = tv.rootView
            // Stretches the toast across the full width and centers it vertically, with zero
            // offsets.
            toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
            setToast(toast)
            toast.show()
            return toast
        }
    }

    /**
     * 화면 중간에 표시
     */
    @Synchronized
    fun showAtMiddleForLong(context: Context?, message: String?, colorType: CustomToastColorType = CustomToastColorType.DEFAULT): Toast? {
        if (context == null) {
            return null.also {
                Log.d("CustomToastView", "showAtMiddle에서 context가 null입니다.")
            }
        }
        clearToast()
        val applicationContext = AppContextHolder.context
        getToastTextView(applicationContext, colorType).apply {
            text = message
        }.also { tv ->
            val toast: Toast = Toast(applicationContext)
            toast.view = tv.rootView
            // Centers the toast both ways at its natural width, unlike the full-width fill in
            // showAtMiddle. It also uses LENGTH_LONG instead of the default short duration.
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_LONG
            setToast(toast)
            toast.show()
            return toast
        }
    }
}
