/*
 * Registers GlideModelImage with Glide. The Factory hands out a new ContentModelLoader on each
 * build. That loader accepts every model and pairs a model-keyed ObjectKey with a
 * ContentDataFetcher, which streams the decrypted image file.
 */
package com.obnevik.kakaowebtoon.framework.image.model

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.obnevik.kakaowebtoon.framework.image.GlideModelImage
import java.io.InputStream

internal class ContentModelLoader : ModelLoader<GlideModelImage, InputStream> {
    override fun handles(model: GlideModelImage): Boolean = true

    override fun buildLoadData(
        model: GlideModelImage,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The key depends only on the model's equals and hashCode; requested width, height and
        // options never change it.
        return ModelLoader.LoadData(ObjectKey(model), ContentDataFetcher(model))
    }

    class Factory : ModelLoaderFactory<GlideModelImage, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideModelImage, InputStream> = ContentModelLoader()
        override fun teardown() { }
    }
}
