package com.obnevik.kakaowebtoon.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect

import java.io.ByteArrayOutputStream

import kotlin.math.max
import kotlin.math.min

fun Bitmap.crop(rect: Rect): Bitmap =
        Bitmap.createBitmap(
                this,
                max(0, rect.left),
                max(0, rect.top),
                min(this.width - max(0, rect.left), rect.width()),
                min(this.height - max(0, rect.top), rect.height())
        )

fun Bitmap.compressBitmap(quality: Int): Bitmap {
        val stream = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.JPEG, quality, stream)
        val byteArray = stream.toByteArray()
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
}
