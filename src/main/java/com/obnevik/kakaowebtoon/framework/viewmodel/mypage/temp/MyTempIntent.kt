/*
 * Lists every action the temp screen can request as a sealed ViewIntent hierarchy, so a when over
 * MyTempIntent can cover all cases without an else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyTempIntent : ViewIntent {
    /**
     * forceLoad defaults to true, so LoadData() asks for a forced load.
     */
    data class LoadData(val forceLoad: Boolean = true) : MyTempIntent()
    object LoadDataNoTitle : MyTempIntent()

    object DeleteSelectedItem : MyTempIntent()
    data class SelectAll(val isSelectAll: Boolean) : MyTempIntent()
    data class Select(val data: MyPageListViewData) : MyTempIntent()
    object ShowDeletePopup : MyTempIntent()
    data class DetailListOpen(val data: MyPageListViewData) : MyTempIntent()
    data class HomeStart(val data: MyPageListViewData, val position:Int) : MyTempIntent()
}
