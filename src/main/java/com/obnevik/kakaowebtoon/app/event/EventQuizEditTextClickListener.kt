/*
 * Shows the soft keyboard when the quiz text field is tapped.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.obnevik.kakaowebtoon.util.InputManagerUtils

class EventQuizEditTextClickListener(private val text: AppCompatEditText) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Acts only if the field already has focus. A tap that has not yet given it focus does
        // nothing here.
        if (text.hasFocus()) {
            InputManagerUtils.showSoftKeyBoard(text)
        }
    }
}
