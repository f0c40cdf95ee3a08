/*
 * Declares the closed set of actions the collection screen sends to its view model; each subclass
 * maps to exactly one use-case call in MyCollectionViewModel.processUseCase.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyCollectionIntent : ViewIntent {

    /**
     * Both flags default to false, which is a plain first load; they are passed unchanged to
     * loadMyCollectionList.
     */
    data class LoadData(val forceLoad: Boolean = false, val isMoreLoad: Boolean = false) :
        MyCollectionIntent()

    object LoadContentLocalData : MyCollectionIntent()
    object DeleteSelectedItem : MyCollectionIntent()
    object ShowDeletePopup : MyCollectionIntent()
    data class SelectAll(val isSelectAll: Boolean) : MyCollectionIntent()
    data class Select(val data: MyPageListViewData) : MyCollectionIntent()
    data class DetailListOpen(val data: MyPageListViewData) : MyCollectionIntent()
    /**
     * position travels with the item into homeStart.
     */
    data class HomeStart(val data: MyPageListViewData, val position : Int) : MyCollectionIntent()

}
