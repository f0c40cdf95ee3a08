/*
 * Glide model holding a resource id; KwGlideModule routes it to APngModelLoader to get a Drawable.
 */
package com.obnevik.kakaowebtoon.framework.image

data class APngModel(val resourceId: Int)
