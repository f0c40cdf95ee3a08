/*
 * Lists the actions the news screen can request: a network check before login, loading the total
 * or paged data, selecting one or all items, showing a delete popup, and deleting the selection.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo

import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class GidamooNewsIntent : ViewIntent {

    object CheckNetworkForLogin : GidamooNewsIntent()

    data class LoadTotalData(val limit: Int?) : GidamooNewsIntent()
    /**
     * With no arguments, LoadData asks for a forced load with isMoreLoad false and all three item
     * counts at zero.
     */
    data class LoadData(
        val forceLoad: Boolean = true,
        val isMoreLoad: Boolean = false,
        val totalItemCount: Int = 0,
        val visibleItemCount: Int = 0,
        val firstVisibleItem: Int = 0
    ) : GidamooNewsIntent()

    data class Select(val data: GidamooNewsViewData) : GidamooNewsIntent()
    data class SelectAll(val isSelectAll: Boolean) : GidamooNewsIntent()
    object ShowDeletePopup : GidamooNewsIntent()
    object DeleteSelectedItem : GidamooNewsIntent()
}
