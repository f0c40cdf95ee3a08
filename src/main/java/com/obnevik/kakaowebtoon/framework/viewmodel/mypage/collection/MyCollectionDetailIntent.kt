/*
 * Defines the requests the collection detail screen sends to its view model: load the list, open
 * the viewer for an item, or start a pass.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection

import com.obnevik.kakaowebtoon.framework.pass.ViewerPassManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyCollectionDetailIntent : ViewIntent {

    /**
     * With every default, LoadData() targets content 0 with no forced or paged load.
     */
    data class LoadData(val contentId: Long = 0, val forceLoad: Boolean = false, val isMoreLoad: Boolean = false) :
            MyCollectionDetailIntent()

    data class ViewerStart(val data: MyPageListViewData) :
            MyCollectionDetailIntent()

    data class GoPass(val passData: ViewerPassManager.PassData) : MyCollectionDetailIntent()

}
