/*
 * Calls the server for two content-level actions, deleting all read history and fetching the
 * notice red-dot flag, and turns each outcome into an Rx Single. Each call wraps a Koin-resolved
 * API in an ApiHelper check and moves the rest of the work onto the computation scheduler. Success
 * is then mapped to a value, and failure to a WebtoonException built from the error code, type and
 * first error message. The red-dot path also shapes the raw notice data into view data through
 * checkContentNoticeRedDot.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more

import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse.ApiFailure
import com.obnevik.kakaowebtoon.serverapi.ApiResponse.ApiSuccess
import com.obnevik.kakaowebtoon.serverapi.api.HomeEpisodeApi
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.data.home.more.HomeContentNoticeApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent.get

class HomeMoreRemoteDataSource : HomeMoreRemoteDataSourceInterface {

    /**
     * This method is not declared by the interface, so the repository casts to this class to reach
     * it; any ApiSuccess emits true.
     */
    fun deleteAllReadHistory(
            contentId: String
    ): Single<Boolean> {
        return ApiHelper.voidCheckResponse {
            get<HomeEpisodeApi>(HomeEpisodeApi::class.java).deleteAllReadHistory(contentId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap<Boolean> {
                    when (it) {
                        is ApiSuccess -> {
                            Single.just(true)
                        }
                        is ApiFailure -> {
                            // A null errors list gives a null message; otherwise the first entry's
                            // message is used.
                            Single.error(
                                    WebtoonException(it.errorCode, it.errorType, it.errorApiData.errors?.get(0)?.errorMessage)
                            )
                        }
                    }
                }
    }

    /**
     * Returns an empty list for null apiData, otherwise one item holding noticeRedDot, so callers
     * get zero or one entry.
     */
    fun checkContentNoticeRedDot(apiData: HomeContentNoticeApiData?): List<HomeMoreViewData> {
        val viewData = mutableListOf<HomeMoreViewData>()

        apiData ?: return viewData

        viewData.add(HomeMoreViewData(apiData.noticeRedDot))

        return viewData
    }

    override fun getHomeContentNoticeDot(contentId: String): Single<List<HomeMoreViewData>> {
        return ApiHelper.checkResponse {
            get<NewsApi>(NewsApi::class.java).getContentNoticeDot(contentId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap {
                    when (it) {
                        is ApiSuccess -> {
                            // The cast is nullable, so a success without a result becomes an empty
                            // list rather than an error.
                            val viewData = checkContentNoticeRedDot(it.result as HomeContentNoticeApiData?)
                            Single.just(viewData)
                        }
                        is ApiFailure -> {
                            Single.error(
                                    WebtoonException(it.errorCode, it.errorType, it.errorApiData.errors?.get(0)?.errorMessage)
                            )
                        }
                    }
                }
    }
}
