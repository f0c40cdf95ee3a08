/*
 * Public contract for a native ad list that can be reloaded and cleared. Each item carries its
 * display text, a count and a click URL. Each item also receives loaded, click and impression
 * callbacks with a position.
 */
package com.kakao.adfit.nativead

interface NativeAdList : AdLifecycle {

    /**
     * 네이티브 광고 아이템 목록
     */
    val items: List<NativeAdItem>

    interface NativeAdItem : NativeAdElement {
        val advertiser: ImageAdState

        /**
         * 광고 제목
         */
        val title: String

        val description: String

        val count: Int

        val callToAction: String

        val clickUrl: String

        fun onItemLoaded(position: Int)

        fun onItemClick(position: Int)

        fun onItemImpression(position: Int)

        fun invalidate()
    }

    fun reload()

    fun clear()
}
