/*
 * Builds menu screen rows from two remote sources: the cash balance, and paged notices fetched
 * from NewsApi. The balance comes from a CashAddRemoteDataSource resolved through Koin and is
 * mapped into a single header row. Notice responses are checked, then handled on the computation
 * scheduler. A success becomes a header row plus one row per notice, and a failure becomes a
 * WebtoonException error.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.env.util.toMixedFormat
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.data.menu.MenuNoticeApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class MenuRemoteDataSource : MenuRemoteDataSourceInterface {

    override fun getCashData(): Single<List<MenuViewData>> {
        return KoinHelper
            .getObj<CashAddRemoteDataSource>(CashAddRemoteDataSource::class.java)
            .callApiBalancesDetails().map { data ->
                // largest number with as many digits as the total amount (10^digits - 1)
                val digit = data.totalAmount.toString().length
                // For a total of 4500 the loop runs 4 times, so mod is 10000 and animatedMaxPoint
                // is 9999. A negative total counts its minus sign as a digit, so -45 gives 999.
                var mod = 1L
                for (i in 0 until digit) {
                    mod *= 10
                }
                listOf(
                    MenuHeaderViewData(
                        point = data.totalAmount,
                        animatedMaxPoint = mod - 1,
                        isAutoPayInUse = data.autoPayInUse,
                        autoPayBenefitRatio = data.autoPayBenefitRatio,
                        eventAmount = data.eventAmount,
                        isLogin = LoginManager.getInstance().isLogin()
                    )
                )
            }
    }

    override fun getNoticeData(dataLoadType: DataLoadType): Single<List<MenuViewData>> {
        // Only cursor paging is supported. Any other load type throws when this method is called,
        // before a Single exists, rather than arriving as an error signal.
        if (dataLoadType !is DataLoadType.TypeCursor) {
            throw IllegalArgumentException("use DataLoadType.TypeCursor")
        }
        return ApiHelper.checkResponse { KoinJavaComponent.get<NewsApi>(NewsApi::class.java).getMenuNotice(dataLoadType.cursor, dataLoadType.size) }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // A null result passes through the cast as null, which convertApiDataToViewData
                // turns into an empty list with no header row.
                when (it) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as List<MenuNoticeApiData>?)))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorMessage))
                }
            }
    }

    @VisibleForTesting
    fun convertApiDataToViewData(list: List<MenuNoticeApiData>?): List<MenuViewData> {
        val info: MutableList<MenuViewData> = ArrayList()
        // A null list yields no rows at all, while an empty list still yields the header row with
        // isEmpty set to true.
        if (null == list) return info
        info.add(MenuNoticeHeaderViewData(isEmpty = list.isEmpty()))
        list.map {
            // A missing title becomes an empty string, while a missing timestamp stays null
            // instead of being formatted.
            MenuNoticeViewData(it.id, it.title ?: "", it.updatedDateTime?.toMixedFormat(AppContextHolder.getContext()))
        }.run { info.addAll(this) }
        return info
    }

}
