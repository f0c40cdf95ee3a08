/*
 * A ListPreference whose row views are switched on or off together through a flag in its extras,
 * applied on every bind. It also keeps its own copy of the title, which getTitle can return in
 * place of the superclass title.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder

class CustomListPreference @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0,
   defStyleRes: Int = 0
): ListPreference(context,attrs,defStyleAttr,defStyleRes) {

    /**
     * Set in init and in every setTitle call, so it always mirrors the last title given.
     */
    private var mCharSequenceTitle: CharSequence? = null
    private val EXTRA_ENABLED = "setting.enabled"

    init {
        mCharSequenceTitle = title
    }

    private fun recursiveEnabled(enabled: Boolean, parent: ViewGroup) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) {
                recursiveEnabled(enabled, child)
            }
        }
    }

    /**
     * Returns the stored title only when the superclass title is non-null, an entry is selected
     * and the stored value is not a plain String, such as a styled CharSequence. Otherwise it
     * returns the superclass title.
     */
    override fun getTitle(): CharSequence? {
        return if(super.getTitle() != null && entry != null && mCharSequenceTitle !is String) {
            mCharSequenceTitle
        } else {
            super.getTitle()
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Bundle.getBoolean returns false for a missing key, so the row's views stay disabled
        // until setViewEnabled(true) has been called.
        recursiveEnabled(extras.getBoolean(EXTRA_ENABLED), holder.itemView as ViewGroup)
    }

    fun setViewEnabled(enabled: Boolean) {
        extras.putBoolean(EXTRA_ENABLED, enabled)
        // notifyChanged makes the list rebind this preference, so onBindViewHolder applies the new
        // flag.
        notifyChanged()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        mCharSequenceTitle = title
    }
}
