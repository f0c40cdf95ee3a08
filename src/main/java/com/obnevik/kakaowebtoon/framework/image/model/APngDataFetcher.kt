/*
 * Glide data fetcher that decodes the model's resource into an animated PNG drawable inside
 * loadData itself, then hands the drawable, or the exception thrown while building it, to the
 * callback.
 */
package com.obnevik.kakaowebtoon.framework.image.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.obnevik.kakaowebtoon.framework.image.APngModel

/**
 * Builds an animated PNG drawable from the model's raw/drawable resource.
 */
internal class APngDataFetcher(
    private val context: Context,
    private val model: APngModel
) : DataFetcher<Drawable> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
        try {
            // A failed decode, such as a missing or unreadable resource, goes to onLoadFailed
            // instead of being thrown to Glide.
            callback.onDataReady(APNGDrawable.fromResource(context, model.resourceId))
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    /**
     * Nothing is held after loadData returns, so there is nothing to release or interrupt.
     */
    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataClass(): Class<Drawable> = Drawable::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
