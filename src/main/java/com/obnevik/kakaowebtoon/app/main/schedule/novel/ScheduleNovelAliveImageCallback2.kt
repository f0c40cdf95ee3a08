/*
 * When invoked, loads the bound item's background image URL as WebP into the holder's background
 * view, taking no notice of the drawable it is given. The data and holder come from the
 * constructor.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.graphics.drawable.Drawable
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData

internal class ScheduleNovelAliveImageCallback2(
    private val data: MainScheduleNovelViewData,
    private val holder: MainScheduleNovelAdapter.ScheduleNovelAliveItemViewHolder
) : (Drawable?) -> Unit
{
    override fun invoke(drawable: Drawable?) {
        // The data must be a ScheduleNovelData here, or the cast throws ClassCastException.
        ImageManager.getInstance().loadImageIntoImageView(
            (data as MainScheduleNovelViewData.ScheduleNovelData).backgroundImageUrl,
            holder.binding.backgroundImageView,
            ImageManager.Type.WEBP
        )
    }
}
