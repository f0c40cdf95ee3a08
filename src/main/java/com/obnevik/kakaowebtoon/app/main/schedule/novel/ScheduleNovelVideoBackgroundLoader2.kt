/*
 * Callback that ignores the Drawable it receives and loads the item's backgroundImageUrl as WebP
 * into the video item's background view. Casting data to ScheduleNovelData and the binding to the
 * video item binding throws ClassCastException when either does not match.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.graphics.drawable.Drawable
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelVideoItemViewHolderBinding
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData

internal class ScheduleNovelVideoBackgroundLoader2(
    private val data: MainScheduleNovelViewData,
    private val holder: MainScheduleNovelAdapter.ScheduleNovelVideoItemViewHolder
): (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        ImageManager.getInstance().loadImageIntoImageView((data as MainScheduleNovelViewData.ScheduleNovelData).backgroundImageUrl, (holder.binding as MainScheduleNovelVideoItemViewHolderBinding).backgroundImageView, ImageManager.Type.WEBP)
    }
}
