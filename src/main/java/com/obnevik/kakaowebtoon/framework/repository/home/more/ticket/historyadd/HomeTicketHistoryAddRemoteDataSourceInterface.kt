/*
 * Contract for fetching one page of a content's ticket charge history as view data.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType

import io.reactivex.Single

interface HomeTicketHistoryAddRemoteDataSourceInterface {
    fun getTicketHistoryAddList(repoKey: String, typeCursor: DataLoadType.TypeCursor, contentId: String): Single<List<HomeTicketHistoryAddViewData>>
}
