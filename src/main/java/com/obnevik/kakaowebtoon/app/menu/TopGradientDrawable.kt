/*
 * Holds two top-to-bottom gradients that fade from black to transparent. Both are built once, when
 * the single instance is first created through the SingletonHolder companion. Their colors are
 * read from AppContextHolder.context at that moment, so the context must be set before first
 * access.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.graphics.drawable.GradientDrawable
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.getColorFromId

class TopGradientDrawable private constructor(){
    /**
     * Five evenly spaced stops: black, black_alpha_90, black_alpha_70, black_alpha_45, alpha_0.
     */
    val twoLineGradient =
            GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                            AppContextHolder.context.resources.getColorFromId(R.color.black),
                            AppContextHolder.context.resources.getColorFromId(R.color.black_alpha_90),
                            AppContextHolder.context.resources.getColorFromId(R.color.black_alpha_70),
                            AppContextHolder.context.resources.getColorFromId(R.color.black_alpha_45),
                            AppContextHolder.context.resources.getColorFromId(R.color.alpha_0)
                    )
            )
    /**
     * Four stops, so its fade runs in fewer, larger steps than twoLineGradient.
     */
    val oneLineGradient =
            GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                            AppContextHolder.context.resources.getColorFromId(R.color.black),
                            AppContextHolder.context.resources.getColorFromId(R.color.black_alpha_80),
                            AppContextHolder.context.resources.getColorFromId(R.color.black_alpha_50),
                            AppContextHolder.context.resources.getColorFromId(R.color.alpha_0)
                    )
            )

    /**
     * The constructor is private, so instances come only from here. Each field is then one
     * Drawable shared by every user, and any change to it, such as bounds or alpha, is seen by
     * all.
     */
    companion object : SingletonHolder<TopGradientDrawable>(::TopGradientDrawable)
}
