/*
 * Glide transformation that shrinks a bitmap by mSampling and then blurs it, trying RenderScript's
 * intrinsic blur first and a stack blur in plain code when that throws RSRuntimeException.
 * transform draws the source onto a pooled ARGB_8888 bitmap. rsBlur writes into that same bitmap
 * and returns it, and fastBlur is called with reuse enabled, so it also blurs that bitmap in
 * place. equals, hashCode and updateDiskCacheKey depend only on radius and sampling, so Glide's
 * caches treat two instances with the same pair as the same transformation.
 */
package com.obnevik.kakaowebtoon.framework.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * mSampling divides both source dimensions in transform, so it must be at least 1; mRadius is
 * passed unchanged to whichever blur runs.
 */
class BlurTransformation(private val context: Context, private val mRadius: Int, private val mSampling: Int) : BitmapTransformation() {
    companion object {
        /**
         * Class-name bytes go into the disk cache key first, so this key differs from those of
         * other transformations that hash the same integers.
         */
        private val ID_BYTES = "com.obnevik.kakaowebtoon.framework.image.BlurTransformation".toByteArray(Key.CHARSET)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact runtime class, so a subclass instance is never equal to a
        // BlurTransformation.
        if (o == null || BlurTransformation::class != o::class) return false
        val that = o as BlurTransformation
        // The context is ignored; only the two parameters that hashCode and updateDiskCacheKey
        // also use decide equality.
        return mRadius == that.mRadius && mSampling == that.mSampling
    }

    // Stack blur in plain code, used when RenderScript is unavailable
    fun fastBlur(sentBitmap: Bitmap, radius: Int, _canReuseInBitmap: Boolean): Bitmap {
        var bitmap: Bitmap = sentBitmap
        // A radius below 1 returns the input unchanged, without the copy, even when reuse is
        // false.
        if (radius < 1) {
            return bitmap
        }
        // With reuse true the input itself is overwritten and must be mutable because setPixels
        // writes to it; otherwise a mutable copy in the same config is blurred.
        val bitmap2 = if (_canReuseInBitmap) {
            bitmap
        } else {
            bitmap.copy(bitmap.config, true)
        }
        val w = bitmap2.width
        val h = bitmap2.height
        // Pixels are packed ARGB ints stored row by row, so pixel (x, y) is at y * w + x.
        val pix = IntArray(w * h)
        bitmap2.getPixels(pix, 0, w, 0, 0, w, h)
        val wm = w - 1
        val hm = h - 1
        val wh = w * h
        // div is the window width; radius 2 gives 5 pixels.
        val div = (radius * 2) + 1
        // The horizontal pass leaves each pixel's blurred channels here, and the vertical pass
        // reads them back.
        val r = IntArray(wh)
        val g = IntArray(wh)
        val b = IntArray(wh)
        // Caches the clamped position of the pixel entering the window; it is filled on the first
        // row or column of each pass and reused for the rest.
        val vmin = IntArray(max(w, h))
        // Triangular weights sum to (radius + 1)², and (div + 1) shr 1 equals radius + 1, so
        // dv[sum] divides by that total; radius 2 gives weight 9, a table of 2304 entries and
        // dv[18] = 2.
        val dv = IntArray((((div + 1) shr 1) * ((div + 1) shr 1)) * 256)
        for (i in dv.indices) {
            dv[i] = i / ((((div + 1) shr 1) * ((div + 1) shr 1)))
        }
        // Circular buffer of the div pixels currently in the window, with three channels each.
        val stack = Array(div) { IntArray(3) }
        val r1 = radius + 1
        var stackpointer: Int
        var incomingIndex: Int
        var y = 0
        var yi = 0
        var yw = 0
        var rowOffset: Int
        var rinsum: Int
        var ginsum: Int
        var binsum: Int
        var routsum: Int
        var goutsum: Int
        var boutsum: Int
        var rsum: Int
        var gsum: Int
        var bsum: Int
        // Horizontal pass: slides the window along each row.
        while (y < h) {
            rinsum = 0
            ginsum = 0
            binsum = 0
            routsum = 0
            goutsum = 0
            boutsum = 0
            rsum = 0
            gsum = 0
            bsum = 0
            // Seeds the window for x = 0 with columns clamped to [0, wm], so positions left of the
            // image repeat column 0; weights for radius 2 are 1, 2, 3, 2, 1.
            for (i in -radius..radius) {
                val p = pix[yi + kotlin.math.min(wm, max(i, 0))]
                val sir = stack[i + radius]
                sir[0] = (p and 0xff0000) shr 16
                sir[1] = (p and 0x00ff00) shr 8
                sir[2] = p and 0x0000ff
                val rbs = r1 - abs(i)
                rsum += sir[0] * rbs
                gsum += sir[1] * rbs
                bsum += sir[2] * rbs
                // The out sums cover the left half including the centre, the in sums the right
                // half; together they let the weighted sum change by whole halves per step.
                if (i > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
            }
            // stackpointer marks the buffer slot holding the centre pixel.
            stackpointer = radius
            var x = 0
            while (x < w) {
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]
                // One step right lowers every left-half weight by one, so the out sum is
                // subtracted; then the oldest pixel leaves the out sum.
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                // The leftmost slot sits radius behind the centre; adding div keeps the modulo
                // operand non-negative.
                val sir = stack[(stackpointer - radius + div) % div]
                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]
                if (y == 0) {
                    // The incoming column is x + radius + 1, clamped to wm so the right edge
                    // repeats the last column.
                    vmin[x] = kotlin.math.min(x + radius + 1, wm)
                }
                val p = pix[yw + vmin[x]]
                sir[0] = (p and 0xff0000) shr 16
                sir[1] = (p and 0x00ff00) shr 8
                sir[2] = p and 0x0000ff
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
                // After the incoming pixel joins the in sum, adding it raises every right-half
                // weight by one.
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                // Advancing the centre moves the new centre pixel from the in sum to the out sum.
                stackpointer = (stackpointer + 1) % div
                val sir2 = stack[stackpointer]
                routsum += sir2[0]
                goutsum += sir2[1]
                boutsum += sir2[2]
                rinsum -= sir2[0]
                ginsum -= sir2[1]
                binsum -= sir2[2]
                yi++
                x++
            }
            yw += w
            y++
        }
        // Vertical pass: the same sliding window down each column, reading the horizontal results
        // and writing final colours into pix.
        for (x in 0 until w) {
            // Starting radius rows above the top makes max(0, rowOffset) repeat row 0 for
            // out-of-range rows.
            rowOffset = -radius * w
            rinsum = 0
            ginsum = 0
            binsum = 0
            routsum = 0
            goutsum = 0
            boutsum = 0
            rsum = 0
            gsum = 0
            bsum = 0
            for (i in -radius..radius) {
                // Negative row offsets clamp to row 0, so rows above the image repeat the top row.
                yi = max(0, rowOffset) + x
                val sir = stack[i + radius]
                sir[0] = r[yi]
                sir[1] = g[yi]
                sir[2] = b[yi]
                val rbs = r1 - abs(i)
                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs
                if (i > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
                // rowOffset stops advancing at row hm, so when the image has fewer rows than the
                // window, the lower entries repeat the last row.
                if (i < hm) {
                    rowOffset += w
                }
            }
            yi = x
            stackpointer = radius
            for (y in 0 until h) {
                // keep the original alpha channel
                pix[yi] = (pix[yi] and 0xffffff.inv()) or (dv[rsum].shl(16)) or (dv[gsum].shl(8)) or dv[bsum]
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                val sir = stack[(stackpointer - radius + div) % div]
                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]
                if (x == 0) {
                    // vmin now holds the row offset (row times w) of the incoming row y + r1,
                    // clamped to hm; it is set on column 0 and reused for later columns.
                    vmin[y] = kotlin.math.min(y + r1, hm) * w
                }
                incomingIndex = x + vmin[y]
                sir[0] = r[incomingIndex]
                sir[1] = g[incomingIndex]
                sir[2] = b[incomingIndex]
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                val sir2 = stack[stackpointer]
                routsum += sir2[0]
                goutsum += sir2[1]
                boutsum += sir2[2]
                rinsum -= sir2[0]
                ginsum -= sir2[1]
                binsum -= sir2[2]
                // yi steps one row down the same column.
                yi += w
            }
        }
        // Writes into bitmap2, which is the caller's bitmap when reuse was requested.
        bitmap2.setPixels(pix, 0, w, 0, 0, w, h)
        bitmap = bitmap2
        return bitmap
    }

    override fun hashCode(): Int {
        // Combines a constant with both parameters, so instances that are equal under equals also
        // hash equal.
        return Util.hashCode(-287478131, Util.hashCode(mRadius, Util.hashCode(mSampling)))
    }

    /**
     * Blurs source in place: the output allocation copies the input's type, and copyTo writes the
     * blurred pixels back into source, which is then returned.
     */
    fun rsBlur(context: Context?, source: Bitmap, radius: Int): Bitmap {
        var rs: RenderScript? = null
        var blur: ScriptIntrinsicBlur? = null
        var input: Allocation? = null
        var output: Allocation? = null
        return try {
            rs = RenderScript.create(context)
            rs.setMessageHandler(RenderScript.RSMessageHandler())
            input = Allocation.createFromBitmap(rs, source, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            output = Allocation.createTyped(rs, input.type)
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setInput(input)
            blur.setRadius(radius.toFloat())
            blur.forEach(output)
            output.copyTo(source)
            source
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            blur?.destroy()
        }
    }

    /**
     * outWidth and outHeight are ignored; the size comes only from the source, e.g. 1081×1920 with
     * mSampling 4 gives 270×480 through integer division.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = toTransform
        val width = source.width
        val height = source.height
        val outBmp = pool[width / mSampling, height / mSampling, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(outBmp)
        // Scaling the canvas lets the full-size source, drawn at the origin, fill the smaller
        // bitmap; the filter flag smooths the downscale.
        canvas.scale(1 / mSampling.toFloat(), 1 / mSampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(source, 0f, 0f, paint)

        // release canvas bitmap
        canvas.setBitmap(null)
        var blurredBitmap: Bitmap
        try {
            // Only RSRuntimeException switches to the stack blur; any other exception propagates
            // out of transform.
            blurredBitmap = rsBlur(context, outBmp, mRadius)
        } catch (e: RSRuntimeException) { // 發生Exception就使用java跑模糊
            // outBmp was taken from the pool for this call, so it is blurred in place rather than
            // copied.
            blurredBitmap = fastBlur(outBmp, mRadius, true)
        }
        // Either path returns outBmp itself; toTransform is left unmodified.
        return blurredBitmap
    }

    /**
     * Writes the class-name bytes, then radius and sampling as 4-byte big-endian ints; this must
     * stay in step with equals and hashCode.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        val radiusData = ByteBuffer.allocate(4).putInt(mRadius).array()
        messageDigest.update(radiusData)
        val sampleData = ByteBuffer.allocate(4).putInt(mSampling).array()
        messageDigest.update(sampleData)
    }

}
