/*
 * Remote source for ticket history, used by the ticket history repository next to its file cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import io.reactivex.Single
import java.util.ArrayList

class HomeTicketHistoryRemoteDataSource : ListDataSource<Any, Unit> {
  override fun getData(
    repoKey: String,
    dataLoadType: DataLoadType,
    extras: Unit
  ): Single<List<Any>> {
    // Ignores the key, load type and extras and emits one empty list.
    return Single.just(ArrayList())
  }

  /**
   * Returns an empty list for any input.
   */
  fun convertApiDataToViewData(apiData: Any): List<Any> = emptyList()
}
