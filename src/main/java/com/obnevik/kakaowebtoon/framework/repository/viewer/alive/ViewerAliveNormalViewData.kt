/*
 * A plain alive list item, tagged NORMAL, with an id, title, description and image URL.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.alive

data class ViewerAliveNormalViewData(val id: Long,
                                     val title: String,
                                     val desc: String,
                                     val imageUrl: String) : ViewerAliveViewData(ViewerAliveViewHolderType.NORMAL) {
    /**
     * The id as text serves as the item's key.
     */
    override val dataSourceKey: String
        get() = id.toString()
}
