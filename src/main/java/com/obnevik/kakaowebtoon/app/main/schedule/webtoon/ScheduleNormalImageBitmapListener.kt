/*
 * Takes decoded bitmaps for a normal-image schedule item, stores them on the holder and starts its
 * flip animation with them.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.graphics.Bitmap
import com.obnevik.kakaowebtoon.framework.image.BitmapRequestListener
import java.util.ArrayList

class ScheduleNormalImageBitmapListener internal constructor(private val holder: MainScheduleWebtoonAdapter.ScheduleNormalImageItemViewHolder) : BitmapRequestListener {

    override fun onResourceReady(bitmapList: ArrayList<Bitmap>?) {
        // A null or empty list stops here, so the holder keeps its previous tempBitmapList and no
        // animation starts.
        if (bitmapList.isNullOrEmpty()) return
        holder.tempBitmapList = bitmapList
        holder.startFlipAnimation(holder.tempBitmapList)
    }
}
