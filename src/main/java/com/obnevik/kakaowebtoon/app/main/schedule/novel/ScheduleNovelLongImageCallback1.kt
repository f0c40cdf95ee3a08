/*
 * A drawable callback for the long-image item holder that ignores its drawable argument. It starts
 * two WebP loads through ImageManager, the thumbnail first and the background second, each into
 * its own view on the holder.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.graphics.drawable.Drawable
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData

internal class ScheduleNovelLongImageCallback1(
    private val data: MainScheduleNovelViewData,
    private val holder: MainScheduleNovelAdapter.ScheduleNovelLongImageItemViewHolder
) : (Drawable?) -> Unit
{
    override fun invoke(drawable: Drawable?) {
        // The cast requires a ScheduleNovelData and throws otherwise, so neither load starts.
        ImageManager.getInstance().loadImageIntoImageView(
            (data as MainScheduleNovelViewData.ScheduleNovelData).thumbnailUrl,
            holder.binding.thumbnailImageView,
            ImageManager.Type.WEBP
        )
        // The second cast checks the same object again; it only runs if the first load call
        // returned without throwing.
        ImageManager.getInstance().loadImageIntoImageView(
            (data as MainScheduleNovelViewData.ScheduleNovelData).backgroundImageUrl,
            holder.binding.backgroundImageView,
            ImageManager.Type.WEBP
        )
    }
}
