package com.obnevik.kakaowebtoon.framework.repository.cache

/**
 * How long a stored cache file stays valid. NONE means "not chosen yet"; the PERMANENT kinds never
 * expire (PERMANENT_ONESHOT only for the next read).
 */
enum class CacheDuration(val expiredCacheTime: Long) {
    NONE(0L),
    ONE_HOUR(60 * 60 * 1000L),
    PERMANENT(Long.MAX_VALUE),
    PERMANENT_ONESHOT(Long.MAX_VALUE)
}
