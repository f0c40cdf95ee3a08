package com.obnevik.kakaowebtoon.framework.repository

/**
 * A model that a screen shows; repositories cache lists of these by [dataSourceKey].
 */
interface ViewData : Model {
    /**
     * What a list's diff compares to tell whether an item's contents changed; by default every
     * field counts. Items override it to leave out fields that need no redraw.
     */
    fun getPayloadHash(): Int = hashCode()
}
