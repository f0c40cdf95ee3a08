/*
 * Declares an empty listener type for bitmap requests, with nothing to implement.
 */
package com.obnevik.kakaowebtoon.framework.image;

public interface BitmapRequestListener {
}
