/*
 * A drawable callback that loads the item's background image URL as WebP into the holder's
 * background view, ignoring the drawable it receives. The data and holder are fixed at
 * construction.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.graphics.drawable.Drawable
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData

internal class ScheduleNovelAliveImageCallback1(
    private val data: MainScheduleNovelViewData,
    private val holder: MainScheduleNovelAdapter.ScheduleNovelAliveItemViewHolder
) : (Drawable?) -> Unit
{
    override fun invoke(drawable: Drawable?) {
        // The cast requires data to be a ScheduleNovelData; any other subtype throws before a load
        // starts.
        ImageManager.getInstance().loadImageIntoImageView(
            (data as MainScheduleNovelViewData.ScheduleNovelData).backgroundImageUrl,
            holder.binding.backgroundImageView,
            ImageManager.Type.WEBP
        )
    }
}
