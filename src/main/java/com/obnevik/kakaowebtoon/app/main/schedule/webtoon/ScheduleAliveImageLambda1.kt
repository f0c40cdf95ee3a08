/*
 * Loads the schedule item's background image as WEBP into an alive-item holder's background view
 * each time this function object is invoked.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.graphics.drawable.Drawable
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData

internal class ScheduleAliveImageLambda1(private val data: MainScheduleWebtoonViewData?, private val holder: MainScheduleWebtoonAdapter.ScheduleAliveItemViewHolder) : (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        // The data must be a ScheduleWebtoonData; a null value or any other subtype makes this
        // cast throw before the load starts.
        ImageManager.instance.loadImageIntoImageView((data as MainScheduleWebtoonViewData.ScheduleWebtoonData).backgroundImageUrl, holder.binding.backgroundImageView, ImageManager.Type.WEBP)
    }
}
