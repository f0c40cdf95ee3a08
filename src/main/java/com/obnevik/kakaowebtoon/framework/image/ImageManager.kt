package com.obnevik.kakaowebtoon.framework.image

import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Completable

/**
 * The app's one image loader, over Glide (set up by [KwGlideModule]).
 */
class ImageManager private constructor() {

    /**
     * The format a server image is asked for: its extension is added to the image's url (NONE
     * and a url that already ends in an image extension take the image as it is).
     */
    enum class Type(val ext: String) {
        NONE(""),
        WEBP(".webp"),
        JPG(".jpg"),
        PNG(".png"),
        GIF(".gif")
    }

    companion object {
        private const val ROUNDED_CORNER_RADIUS = 16

        private val INSTANCE: ImageManager by lazy { ImageManager() }

        @JvmStatic
        fun getInstance(): ImageManager = INSTANCE

        @get:JvmName("instance")
        val instance: ImageManager
            get() = INSTANCE
    }

    private fun urlOf(imageUrl: String, type: Type): String {
        val isServerUrl = imageUrl.startsWith("http://") || imageUrl.startsWith("https://")
        if (!isServerUrl || type == Type.NONE) return imageUrl
        val path = imageUrl.substringBefore('?')
        if (Type.values().any { it != Type.NONE && path.endsWith(it.ext, ignoreCase = true) }) return imageUrl
        return path + type.ext + imageUrl.substring(path.length)
    }

    private fun <T> RequestBuilder<T>.listen(
        onResourceLoaded: ((T?) -> Unit)?,
        onLoadFailed: ((Drawable?) -> Unit)?
    ): RequestBuilder<T> {
        if (onResourceLoaded == null && onLoadFailed == null) return this
        return listener(object : RequestListener<T> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
                onLoadFailed?.invoke(null)
                return false
            }

            override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onResourceLoaded?.invoke(resource)
                return false
            }
        })
    }

    /**
     * Loads imageUrl (a server url or a local path) into imageView. A null or empty url only
     * clears the view. onResourceLoaded/onLoadFailed run when the load ends.
     */
    fun loadImageIntoImageView(
        imageUrl: String?,
        imageView: ImageView,
        type: Type = Type.WEBP,
        onResourceLoaded: ((Drawable?) -> Unit)? = null,
        onLoadFailed: ((Drawable?) -> Unit)? = null,
        skipMemoryCache: Boolean = false,
        isCrossFade: Boolean = true,
        dontAnimate: Boolean = false,
        isRoundedCorner: Boolean = false,
        fitWidthClip: Boolean = false,
        preloadImageUrl: String? = null
    ) {
        if (imageUrl.isNullOrEmpty()) {
            clear(imageView)
            onLoadFailed?.invoke(null)
            return
        }
        val manager = Glide.with(imageView)
        var request: RequestBuilder<Drawable> = if (type == Type.GIF) {
            @Suppress("UNCHECKED_CAST")
            manager.asGif().load(urlOf(imageUrl, type)) as RequestBuilder<Drawable>
        } else {
            manager.load(urlOf(imageUrl, type))
        }
        request = request.skipMemoryCache(skipMemoryCache)
        if (fitWidthClip) request = request.transform(CenterCrop())
        if (isRoundedCorner) request = request.transform(CenterCrop(), RoundedCorners(ROUNDED_CORNER_RADIUS))
        if (!preloadImageUrl.isNullOrEmpty()) request = request.thumbnail(manager.load(urlOf(preloadImageUrl, type)))
        request = when {
            dontAnimate -> request.dontAnimate()
            isCrossFade -> request.transition(DrawableTransitionOptions.withCrossFade())
            else -> request
        }
        request.listen(onResourceLoaded, onLoadFailed).into(imageView)
    }

    /**
     * Loads an image as a still bitmap (animated images show their first frame).
     */
    fun loadBitmapIntoImageView(
        imageUrl: String?,
        imageView: ImageView,
        type: Type = Type.WEBP,
        isFitCenter: Boolean = false
    ) {
        if (imageUrl.isNullOrEmpty()) {
            clear(imageView)
            return
        }
        var request = Glide.with(imageView).asBitmap().load(urlOf(imageUrl, type))
        if (isFitCenter) request = request.transform(FitCenter())
        request.into(imageView)
    }

    /**
     * Loads a bitmap off screen (e.g. a notification icon). resultBitmap gets it; resultListener
     * runs instead when it can't be had. A radius above 0 rounds its corners.
     */
    fun loadBitmap(
        imageUrl: String?,
        type: Type = Type.WEBP,
        context: Context? = null,
        radius: Float = 0.0f,
        isCircle: Boolean = false,
        resultListener: (() -> Unit)? = null,
        resultBitmap: ((Bitmap) -> Unit)? = null
    ) {
        if (imageUrl.isNullOrEmpty()) {
            resultListener?.invoke()
            return
        }
        var request = Glide.with(context ?: AppContextHolder.context).asBitmap().load(urlOf(imageUrl, type))
        if (isCircle) request = request.circleCrop()
        else if (radius > 0f) request = request.transform(RoundedCorners(radius.toInt()))
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                resultBitmap?.invoke(resource) ?: resultListener?.invoke()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                resultListener?.invoke()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Loads a preview image that holds its frames one under another and hands the frames (each
     * as tall as the image is wide) to callback.
     */
    fun loadBitmapCutting(
        imageUrl: String?,
        type: Type = Type.WEBP,
        context: Context,
        callback: (List<Bitmap>) -> Unit
    ) {
        if (imageUrl.isNullOrEmpty()) return
        Glide.with(context).asBitmap().load(urlOf(imageUrl, type)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val frameHeight = resource.width.coerceAtLeast(1)
                val frames = ArrayList<Bitmap>()
                var top = 0
                while (top + frameHeight <= resource.height) {
                    frames.add(Bitmap.createBitmap(resource, 0, top, resource.width, frameHeight))
                    top += frameHeight
                }
                if (frames.isEmpty()) frames.add(resource)
                callback(frames)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Loads one episode image of the viewer (decrypted from its downloaded file by the model
     * loader that [KwGlideModule] registers).
     */
    fun loadViewerImage(
        context: Context,
        data: GlideModelImage,
        imageView: ImageView,
        listener: ImageRequestListener? = null
    ) {
        Glide.with(context).load(data)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    listener?.onLoadFailed(e ?: Exception("image load failed"))
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listener?.onResourceReady(resource)
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * An animated webp resource (decoded by the webp integration).
     */
    fun loadAnimateWebpIntoImageView(@DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    /**
     * An animated resource: an animated PNG model or an animated webp.
     */
    fun loadAnimateResIntoImageView(@DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    /**
     * An animated resource handed to callback once decoded, for a view that draws it itself.
     */
    fun loadAnimateResIntoCallback(context: Context?, @DrawableRes resId: Int, callback: (Drawable) -> Unit) {
        Glide.with(context ?: AppContextHolder.context).load(resId).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * An animated PNG resource played loopCount times into imageView; onAnimationEnd runs when the
     * last loop ends.
     */
    fun loadAPngIntoImageView(@DrawableRes resId: Int, imageView: ImageView, loopCount: Int, onAnimationEnd: () -> Unit) {
        val drawable = APNGDrawable.fromResource(imageView.context, resId)
        drawable.setLoopLimit(loopCount)
        drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                onAnimationEnd()
            }
        })
        imageView.setImageDrawable(drawable)
    }

    fun loadGifIntoImageView(@DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(imageView).asGif().load(resId).into(imageView)
    }

    /**
     * Loads the image into the cache ahead of its view, so the page that shows it next has it at
     * once.
     */
    fun preLoadImage(imageUrl: String?, type: Type = Type.WEBP) {
        if (imageUrl.isNullOrEmpty()) return
        Glide.with(AppContextHolder.context).load(urlOf(imageUrl, type)).preload()
    }

    /**
     * Stops the view's load and frees what it held. The application's manager hands the clear on to the manager
     * that started the load, and works while the view's screen is being destroyed (its own manager refuses then).
     */
    fun clear(imageView: ImageView) {
        Glide.with(imageView.context.applicationContext).clear(imageView)
    }

    /**
     * Empties the memory cache now and the disk cache off the main thread.
     */
    fun clearCache() {
        val glide = Glide.get(AppContextHolder.context)
        glide.clearMemory()
        Completable.fromAction { glide.clearDiskCache() }
            .subscribeOn(WebtoonScheduler.getInstance().io())
            .subscribe({}, {})
    }

    fun onLowMemory() {
        Glide.get(AppContextHolder.context).onLowMemory()
    }

    fun onTrimMemory(level: Int) {
        Glide.get(AppContextHolder.context).onTrimMemory(level)
        if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            Glide.get(AppContextHolder.context).clearMemory()
        }
    }
}
