/*
 * A banner item for the alive list, tagged BANNER, carrying a landing scheme on top of the normal
 * item's fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.alive

data class ViewerAliveBannerViewData(val id: Long,
                                     val title: String,
                                     val desc: String,
                                     val imageUrl: String,
                                     val landingScheme: String) : ViewerAliveViewData(ViewerAliveViewHolderType.BANNER) {
    /**
     * The id as text is the key, so id 7 gives "7".
     */
    override val dataSourceKey: String
        get() = id.toString()
}
