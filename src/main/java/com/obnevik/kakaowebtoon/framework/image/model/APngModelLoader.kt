/*
 * Plugs APngModel into Glide's loading pipeline. The Factory builds a loader for each registry
 * request. That loader accepts every APngModel and returns LoadData pairing a model-keyed cache
 * key with an APngDataFetcher that yields the Drawable.
 */
package com.obnevik.kakaowebtoon.framework.image.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.obnevik.kakaowebtoon.framework.image.APngModel

internal class APngModelLoader(val context: Context) : ModelLoader<APngModel, Drawable> {
    override fun handles(model: APngModel): Boolean = true

    override fun buildLoadData(
        model: APngModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        // ObjectKey compares through the model's equals and hashCode, so equal models share a key,
        // and width, height and options play no part in it.
        return ModelLoader.LoadData(ObjectKey(model), APngDataFetcher(context, model))
    }

    class Factory(val context: Context) : ModelLoaderFactory<APngModel, Drawable> {
        /**
         * Each build makes a new loader with the factory's context; teardown has nothing to
         * release.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<APngModel, Drawable> = APngModelLoader(context)
        override fun teardown() { }
    }
}
