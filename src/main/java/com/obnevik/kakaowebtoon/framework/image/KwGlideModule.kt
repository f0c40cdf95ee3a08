/*
 * Configures the app's Glide instance. applyOptions sets memory sizing and default request
 * options, and registerComponents installs an OkHttp-based URL loader plus loaders for
 * GlideModelImage and APngModel. expires is the number of whole 30-day periods since the Unix
 * epoch, computed once per module instance; it is used as the signature on every default request,
 * so cached entries stop matching when the period changes.
 */
package com.obnevik.kakaowebtoon.framework.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.integration.webp.WebpGlideLibraryModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.obnevik.kakaowebtoon.framework.image.model.APngModelLoader
import com.obnevik.kakaowebtoon.framework.image.model.ContentModelLoader
import com.obnevik.kakaowebtoon.util.UiUtils

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

class KwGlideModule  : AppGlideModule() {
    // 預設每30天
    private val expires = (System.currentTimeMillis() / (30 * 24 * 3600_000L)).toString()

    /**
     * Glide does not scan the manifest for other modules; only this module's settings apply.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Above API 23 the bitmap pool is sized to one screen; on API 23 and below it gets no
        // room, so decoded bitmaps are not reused there.
        builder.setMemorySizeCalculator(
            MemorySizeCalculator.Builder(context)
                .setBitmapPoolScreens(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) 1.0f else 0.0f)
                .setMemoryCacheScreens(1.0f)
        )
        // Both branches use the period signature, disallow hardware bitmaps, keep the memory cache
        // on and store only the fetched source data on disk; low-memory devices decode to RGB_565,
        // while the others decode to ARGB_8888 at original size.
        builder.setDefaultRequestOptions(
            (if (UiUtils.lowMemDevice) {
                RequestOptions().signature(ObjectKey(expires)).format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig()
            } else {
                RequestOptions().signature(ObjectKey(expires)).format(DecodeFormat.PREFER_ARGB_8888).disallowHardwareConfig().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            }.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false))
        )
        builder.setLogLevel(Log.ERROR)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Image requests keep up to 10 idle connections for 5 minutes, with 10-second connect and
        // read limits and a 5-second write limit.
        val builder = OkHttpClient.Builder()
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)

        // replace drops Glide's default loaders for GlideUrl to InputStream, so network images go
        // through this OkHttp client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(builder.build()))
        registry.append(GlideModelImage::class.java, InputStream::class.java, ContentModelLoader.Factory())
        registry.append(APngModel::class.java, Drawable::class.java, APngModelLoader.Factory(context))
        // The WebP library's components are registered only below API 31.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            WebpGlideLibraryModule().registerComponents(context, glide, registry)
        }
    }

}
