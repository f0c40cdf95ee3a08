/*
 * Resolves a Typeface for a font resource id. On Korean builds it loads the bundled font resource;
 * otherwise it substitutes a system family whose name comes from string resources. getTypeface
 * tries the resource first only when KWRegion.isKorBuild() is true. A null result, a
 * NullPointerException or a NotFoundException drops through to getDefaultTypeFace, which returns
 * Typeface.DEFAULT if nothing loads.
 */
package com.obnevik.kakaowebtoon.env.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion

object TypefaceUtil {

    private fun getDefaultTypeFace(context: Context, fontId: Int): Typeface {
        val typeface = when (fontId) {
            // Both ids map to the regular family in bold style, while font_medium uses its own
            // family in normal style.
            R.font.font_gothic, R.font.font_bold ->  {
                Typeface.create(context.getString(R.string.base_font_regular), Typeface.BOLD)
            }
            R.font.font_medium -> {
                Typeface.create(context.getString(R.string.base_font_medium), Typeface.NORMAL)
            }
            R.font.font_regular -> {
                Typeface.create(context.getString(R.string.base_font_regular), Typeface.NORMAL)
            }
            else -> {
                // Ids other than these four still try the resource font, so on non-Korean builds
                // they are loaded here. A failure becomes null, which ends in Typeface.DEFAULT.
                try {
                    ResourcesCompat.getFont(context, fontId)
                } catch (e: NullPointerException) {
                    null
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
        }
        if (typeface == null) {
            return Typeface.DEFAULT
        }
        return typeface
    }

    fun getTypeface(context: Context, fontId: Int): Typeface {
        if (KWRegion.isKorBuild()) {
            try {
                ResourcesCompat.getFont(context, fontId)
            } catch (e: NullPointerException) {
                null
            } catch (e: Resources.NotFoundException) {
                null
            }?.let {
                return it
            }
        }

        return getDefaultTypeFace(context, fontId)
    }
}
