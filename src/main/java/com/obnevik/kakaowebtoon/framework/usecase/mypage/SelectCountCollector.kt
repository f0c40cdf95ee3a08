/*
 * Turns each numeric upstream value into a view state asking to show the delete popup with that
 * selected count.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import kotlinx.coroutines.flow.FlowCollector

class SelectCountCollector(

    private val downstream: FlowCollector<MyDownloadedViewState>

) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // Any Number is accepted; a Double such as 3.7 truncates to 3.
        val selectCount = (value as Number).toInt()

        downstream.emit(
            MyDownloadedViewState(
                uiState = MyDownloadedViewState.UiState.UI_SHOW_DELETE_POPUP,
                selectedCount = selectCount
            )
        )
    }
}
