/*
 * When called, ignores the incoming drawable and starts two WebP loads through ImageManager: the
 * item's thumbnail URL into the holder's thumbnail view, then its background URL into the
 * background view.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.graphics.drawable.Drawable
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData

internal class ScheduleNovelLongImageCallback2(
    private val data: MainScheduleNovelViewData,
    private val holder: MainScheduleNovelAdapter.ScheduleNovelLongImageItemViewHolder
) : (Drawable?) -> Unit
{
    override fun invoke(drawable: Drawable?) {
        // If data is not a ScheduleNovelData, the cast throws here and no image is requested.
        ImageManager.getInstance().loadImageIntoImageView(
            (data as MainScheduleNovelViewData.ScheduleNovelData).thumbnailUrl,
            holder.binding.thumbnailImageView,
            ImageManager.Type.WEBP
        )
        // The background load runs only after the thumbnail load call returns, using the same data
        // captured at construction.
        ImageManager.getInstance().loadImageIntoImageView(
            (data as MainScheduleNovelViewData.ScheduleNovelData).backgroundImageUrl,
            holder.binding.backgroundImageView,
            ImageManager.Type.WEBP
        )
    }
}
