/*
 * Lists the requests the temp detail screen sends to its view model, one subclass per action, most
 * tied to a content id. Being sealed, the view model's when covers them without an else.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyTempDetailIntent:ViewIntent{
    /**
     * With all defaults, LoadData() asks for a forced, non-edit load of content id 0.
     */
    data class LoadData(val contentId: Long=0L,val isEditMode:Boolean=false,val forceLoad:Boolean=true) :MyTempDetailIntent()
    data class DeleteSelectedItem(val contentId: Long): MyTempDetailIntent()
    data class ShowDeletePopup(val contentId: Long): MyTempDetailIntent()
    data class SelectAll(val isSelectAll: Boolean,val contentId: Long=0L): MyTempDetailIntent()
    data class Select(val data:MyPageListViewData,val contentId: Long=0L): MyTempDetailIntent()
}
