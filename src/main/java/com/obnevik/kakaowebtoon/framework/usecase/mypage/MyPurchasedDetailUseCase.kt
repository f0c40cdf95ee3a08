/*
 * Builds the state stream for one purchased content's episode list. The stream emits a loading
 * state first, then one state built from the repository result. That state is the episode list, an
 * empty state carrying the remaining ticket count, or a load failure. Repository errors become a
 * failure state rather than ending the stream with an error.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import io.reactivex.Flowable

class MyPurchasedDetailUseCase(
    private val repo: MyPurchasedDetailRepository
) : BaseUseCase() {
    /**
     * refresh is passed to the repository unchanged, and the repository key is requested with the
     * content id's string form.
     */
    fun loadMyPurchasedDetailList(
        contentId: Long,
        refresh: Boolean
    ): Flowable<MyPurchasedDetailViewState> {
        // Mapping works by item type: with at least one episode item, the state carries only the
        // episode items and other item types are dropped; with none, the empty-content state is
        // built instead.
        return repo.getRepoKey(contentId.toString())
            .let { repoKey ->
                repo.getPurchasedEpisodeList(repoKey, refresh, contentId)
                    .map { viewDataList ->
                        viewDataList.filterIsInstance<MyPurchasedEpisodeViewData>()
                            .takeIf { list -> list.isEmpty() }?.let {
                                // Reached only when the result holds no episode items; the first
                                // detail-info item, if any, supplies remainTicketCount, and with
                                // none the count is 0.
                                viewDataList.filterIsInstance<MyPurchasedDetailInfoViewData>()
                                    .firstOrNull()
                                    .let {viewData->
                                        MyPurchasedDetailViewState(
                                            uiState = MyPurchasedDetailViewState.UiState.UI_DATA_EMPTY_CONTENT_HAS_TICKET,
                                            ticketCount = viewData?.remainTicketCount ?: 0
                                        )
                                    }
                            } ?: MyPurchasedDetailViewState(
                            uiState = MyPurchasedDetailViewState.UiState.UI_DATA_CHANGED,
                            data = viewDataList.filterIsInstance<MyPurchasedEpisodeViewData>()
                        )
                    }.onErrorReturn {
                        // Any error upstream of this point becomes a single failure state; its
                        // message is joined as message/type, and a null message makes it begin
                        // with the text null.
                        MyPurchasedDetailViewState(
                            uiState = MyPurchasedDetailViewState.UiState.UI_DATA_LOAD_FAILURE,
                            errorInfo = MyPurchasedDetailViewState.ErrorInfo(
                                getErrorCode(it),
                                errorMessage = "${it.message}/${getErrorType(it)}"
                            )
                        )
                    }.toFlowable()
                    .startWith(
                        MyPurchasedDetailViewState(uiState = MyPurchasedDetailViewState.UiState.UI_DATA_LOADING)
                    )
            }
    }
}
