/*
 * Ignores the incoming drawable and loads backgroundImageUrl as WEBP into the video holder's
 * background image view. It throws ClassCastException if data is not ScheduleWebtoonData.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.graphics.drawable.Drawable

import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData

private class ScheduleVideoBackgroundLoader2(
    private val data: MainScheduleWebtoonViewData,
    private val holder: MainScheduleWebtoonAdapter.ScheduleVideoItemViewHolder
) : (Drawable) -> Unit {

    override fun invoke(drawable: Drawable) {
        ImageManager.getInstance()
            .loadImageIntoImageView((data as MainScheduleWebtoonViewData.ScheduleWebtoonData)
                .backgroundImageUrl,
                holder.binding.backgroundImageView,
                ImageManager.Type.WEBP)
    }
}
