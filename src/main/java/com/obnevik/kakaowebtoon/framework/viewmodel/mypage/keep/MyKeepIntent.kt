/*
 * Lists every action the keep screen can send to its view model; because the class is sealed, the
 * when in MyKeepViewModel must handle each subtype.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyKeepIntent: ViewIntent {
    /**
     * Both flags default to false and pass straight through to loadMyKeepList.
     */
    data class LoadData(val forceLoad: Boolean = false, val isMoreLoad: Boolean = false) : MyKeepIntent()
    object LoadDataSorting : MyKeepIntent()
    object LoadContentLocalData : MyKeepIntent()
    object ShowDeletePopup: MyKeepIntent()
    object DeleteSelectedItem: MyKeepIntent()
    data class HomeStart(val data: MyPageListViewData, val position: Int) : MyKeepIntent()
    data class SelectAll(val isSelectAll: Boolean) : MyKeepIntent()
    data class Select(val data: MyPageListViewData): MyKeepIntent()
    /**
     * data may be null, and the notification flag defaults to false.
     */
    data class ClickAlarm(val data: MyPageListViewData? = null, val settingEpisodeUpdateNotification: Boolean = false) : MyKeepIntent()
}
