package com.obnevik.kakaowebtoon.framework.repository

/**
 * How a page of a list is requested: by offset and limit, or by a server cursor.
 */
sealed class DataLoadType {

    data class TypeOffset(val offset: Int, val limit: Int) : DataLoadType() {
        /**
         * Offset of the last page that [cachedCount] items fill, e.g. 45 items with a limit of 30
         * give 30. A partly filled last page then shows as cachedCount < offset + limit.
         */
        fun calculateOffset(cachedCount: Int): Int {
            if (limit <= 0 || cachedCount <= 0) return 0
            return (cachedCount - 1) / limit * limit
        }

        /**
         * Offset of the page that follows this one.
         */
        fun nextOffset(): Int = offset + limit
    }

    /**
     * An empty or null cursor asks for the first page.
     */
    data class TypeCursor(val cursor: String?, val size: Int) : DataLoadType()

    companion object {
        @JvmStatic
        val defaultType: TypeOffset = TypeOffset(0, 30)
    }
}
