/*
 * Subclasses Glide's WebP decoder and passes both constructors, with or without a frame cache
 * strategy, straight to the parent. It also overrides the frame delay lookup.
 */
package com.bumptech.glide.integration.webp.decoder

import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.integration.webp.WebpImage
import java.nio.ByteBuffer

class CustomWebpDecoder : WebpDecoder {
    constructor(provider: GifDecoder.BitmapProvider?, image: WebpImage?, buffer: ByteBuffer?, sampleSize: Int) : super(provider, image, buffer, sampleSize) {}
    constructor(
            provider: GifDecoder.BitmapProvider?,
            image: WebpImage?,
            buffer: ByteBuffer?,
            sampleSize: Int,
            cacheStrategy: WebpFrameCacheStrategy
    ) : super(provider, image, buffer, sampleSize, cacheStrategy) {
    }

    /**
     * Returns the parent's delay for frame n unchanged, so frame timing matches WebpDecoder.
     */
    override fun getDelay(n: Int): Int {
        return super.getDelay(n)
    }
}
