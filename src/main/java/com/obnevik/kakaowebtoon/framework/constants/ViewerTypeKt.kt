/*
 * Helpers that parse a viewer-type string and tell which viewer types allow auto scroll.
 */
package com.obnevik.kakaowebtoon.framework.constants

val ViewerType.isEnableAutoScroll get() = this == ViewerType.SCROLL || this == ViewerType.ALIVE

/**
 * Matching ignores case; null or unmatched text gives UNKNOWN.
 */
inline fun String?.toViewerType(): ViewerType = when {
    "SCROLL".equals(this, true) -> ViewerType.SCROLL
    "PAGE".equals(this, true) -> ViewerType.PAGE
    "PAGE_REVERSE".equals(this, true) -> ViewerType.PAGE_REVERSE
    "ALIVE".equals(this, true) -> ViewerType.ALIVE
    else -> ViewerType.UNKNOWN
}
