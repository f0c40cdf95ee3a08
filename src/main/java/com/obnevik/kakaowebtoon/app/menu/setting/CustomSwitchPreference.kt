/*
 * A SwitchPreference whose whole row, nested children included, is enabled or disabled by a
 * boolean kept in its extras. setViewEnabled stores the flag and asks for a rebind, and
 * onBindViewHolder applies it.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreference

class CustomSwitchPreference @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0,
   defStyleRes: Int = 0
): SwitchPreference(context, attrs, defStyleAttr, defStyleRes) {

    private val EXTRA_ENABLED = "setting.enabled"

    private fun recursiveEnabled(enabled: Boolean, parent: ViewGroup) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) {
                recursiveEnabled(enabled, child)
            }
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // A flag that was never set reads as false, so the row's views are disabled by default.
        recursiveEnabled(extras.getBoolean(EXTRA_ENABLED), holder.itemView as ViewGroup)
    }

    fun setViewEnabled(enabled: Boolean) {
        extras.putBoolean(EXTRA_ENABLED, enabled)
        notifyChanged()
    }
}
