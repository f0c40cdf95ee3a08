/*
 * Receives the decoded bitmap frames for a normal-image item, stores them on its holder and starts
 * the holder's flip animation with them.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.graphics.Bitmap
import com.obnevik.kakaowebtoon.framework.image.BitmapRequestListener

class ScheduleNovelNormalBitmapListener(
    private val holder: MainScheduleNovelAdapter.ScheduleNovelNormalImageItemViewHolder
) : BitmapRequestListener {

    override fun onResourceReady(bitmapList: ArrayList<Bitmap>?) {
        // A null or empty list returns early, so tempBitmapList keeps its old value and no
        // animation starts.
        if (bitmapList.isNullOrEmpty()) return
        holder.tempBitmapList = bitmapList

        holder.startFlipAnimation(holder.tempBitmapList)
    }
}
