package com.obnevik.kakaowebtoon.framework.image

/**
 * aid, url and zid are non-null; both ids are primitive longs.
 */
interface GlideModelImage {
    val aid: String

    val contentId: Long

    val episodeId: Long

    val url: String

    val zid: String
}
