/*
 * Each method looks up InputMethodManager and does nothing when the view, the token or the service
 * is absent. The token overload takes AppContextHolder's context, so that holder must already hold
 * a context.
 */
package com.obnevik.kakaowebtoon.util

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object InputManagerUtils {

    private fun inputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Focuses the view and opens the keyboard for it.
     */
    fun showSoftKeyBoard(view: View?) {
        view ?: return
        // Focus comes first, because showSoftInput opens the keyboard only for the view that has
        // input focus.
        view.requestFocus()
        inputMethodManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftKeyboard(view: View?) {
        view ?: return
        inputMethodManager(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftKeyboard(windowToken: IBinder?) {
        windowToken ?: return
        inputMethodManager(AppContextHolder.context)?.hideSoftInputFromWindow(windowToken, 0)
    }
}
