/*
 * Each invocation loads a long-image schedule item's thumbnail and then its background image into
 * the holder's two image views, both as WEBP, using the data and holder given at construction.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.graphics.drawable.Drawable
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData

internal class ScheduleLongImageLambda2(private val data: MainScheduleWebtoonViewData?, private val holder: MainScheduleWebtoonAdapter.ScheduleLongImageItemViewHolder) : (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        // The data must be a ScheduleWebtoonData; null or another subtype throws here, before
        // either image is loaded.
        ImageManager.instance.loadImageIntoImageView((data as MainScheduleWebtoonViewData.ScheduleWebtoonData).thumbnailUrl, holder.binding.thumbnailImageView, ImageManager.Type.WEBP)
        ImageManager.instance.loadImageIntoImageView((data as MainScheduleWebtoonViewData.ScheduleWebtoonData).backgroundImageUrl, holder.binding.backgroundImageView, ImageManager.Type.WEBP)
    }
}
