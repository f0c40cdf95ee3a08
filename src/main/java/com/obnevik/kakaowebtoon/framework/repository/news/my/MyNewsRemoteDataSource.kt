/*
 * Loads a page of personal news items from NewsApi and turns it into list rows, and also reports
 * one item as read. Both requests get NewsApi from Koin, pass the call through
 * ApiHelper.checkResponse, and then switch to the computation scheduler. There, a success becomes
 * a value and a failure becomes a WebtoonException carrying the server's error message. A
 * successful page goes to convertApiDataToViewData, which adds a header row and then one row per
 * item with localized expiry text and a type from convertType.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.my

import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.util.toDateFormat
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.news.MyNewsApiData
import com.obnevik.kakaowebtoon.serverapi.request.NewsReadBody
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent.get

class MyNewsRemoteDataSource : MyNewsRemoteDataSourceInterface {

    /**
     * Only cursor paging is supported. Any other DataLoadType throws IllegalArgumentException as
     * soon as this method is called, rather than as an error inside the returned Single.
     */
    override fun getMyNewsList(dataLoadType: DataLoadType): Single<List<MyNewsListViewData>> {

        val loadTypeCursor = dataLoadType as? DataLoadType.TypeCursor
                ?: throw IllegalArgumentException("use DataLoadType.TypeCursor")

        // The Koin lookup and the request both run inside the lambda handed to checkResponse.
        // observeOn makes the conversion in flatMap below run on the computation scheduler.
        return ApiHelper.checkResponse {
                get<NewsApi>(NewsApi::class.java).getMyNewsList(loadTypeCursor.cursor, loadTypeCursor.pageSize)
            }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            convertApiDataToViewData(
                                apiData = it.result,
                                pagination = it.meta?.pagination
                            )
                        )
                    }

                    is ApiResponse.ApiFailure -> {
                        // The failure is delivered as an error in the Single, not thrown, so
                        // callers see it in their error handler.
                        Single.error(WebtoonException(it.errorMessage))
                    }
                }
            }
    }

    /**
     * Builds rows in server order. Null input gives an empty list, and so does an empty list,
     * because the header is added only when there is at least one item. For example, three items
     * give four rows, with the header first.
     */
    fun convertApiDataToViewData(
        apiData: List<MyNewsApiData>?,
        pagination: ApiResult.Pagination?
    ): List<MyNewsListViewData> {

        val list = mutableListOf<MyNewsListViewData>()

        if (apiData == null) {
            return list
        }

        val res = AppContextHolder.context.resources

        if (apiData.isNotEmpty()) {
            list.add(
                MyNewsHeaderViewData()
            )
        }

        // map is used only to append rows to list. The list it returns is discarded.
        apiData.map {

            // An explicit expiry date takes precedence over a duration. When neither is present,
            // the row's expiry text is null.
            val expiredAt: String? = if (!it.data?.expireDateTime.isNullOrEmpty()) {
                AppContextHolder.context.getString(
                    R.string.notification_expiry_specific_date,
                    it.data?.expireDateTime.toDateFormat()
                )
            } else if (it.data?.duration != null) {

                // If parse yields null, both checks below fail and the else branch sees days = 0
                // and hours = 0. The hour plural is then shown with quantity 0.
                val period = it.data?.duration?.let { duration ->
                    KWPeriodDuration.parse(duration)
                }

                when {
                    // Zero days is tested before zero hours, so a period for which both hold shows
                    // the today text.
                    period != null && period.isZeroDays -> {
                        res.getString(R.string.notification_expiry_today)
                    }
                    period != null && period.isZeroHours -> {
                        res.getString(R.string.notification_expiry_hour)
                    }
                    else -> {
                        val days = period?.convertSecondsToDays() ?: 0
                        val hours = period?.convertSecondsToHours() ?: 0

                        // Whole days are preferred. The hour count is shown only when the day
                        // count is 0 or less.
                        if (days > 0) {
                            res.getQuantityString(
                                R.plurals.notification_expiry_bydate,
                                days,
                                days
                            )
                        } else {
                            res.getQuantityString(
                                R.plurals.notification_expiry_byhour,
                                hours,
                                hours
                            )
                        }
                    }
                }
            } else {
                null
            }

            // Missing text fields become empty strings. A row counts as new while readDateTime is
            // null, and every row from one page carries that page's cursor.
            list.add(
                MyNewsListNormalViewData(
                    id = it.id ?: "",
                    title = it.title ?: "",
                    type = convertType(it.type),
                    desc = it.body ?: "",
                    receivedDateTime = it.receivedDateTime?.toPastString(AppContextHolder.context),
                    expireDateTime = expiredAt,
                    isNew = (it.readDateTime == null),
                    thumbnailUrl = it.thumbnailImage?.url ?: "",
                    isCircle = (it.thumbnailImage?.isCircleImage() ?: false),
                    landingUrl = it.landingUrl ?: "",
                    cursor = pagination?.cursor
                )
            )
        }

        return list
    }

    /**
     * The server type string must match exactly, including case. Null or any unlisted value maps
     * to NONE.
     */
    private fun convertType(type: String?): MyNewsListNormalViewData.NewsType {

        return when (type) {
            "cash_expiration" -> {
                MyNewsListNormalViewData.NewsType.CASH_EXPIRATION
            }
            "gift_ticket" -> {
                MyNewsListNormalViewData.NewsType.GIFT_TICKET
            }
            "ticket_expiration" -> {
                MyNewsListNormalViewData.NewsType.TICKET_EXPIRATION
            }
            "lucky_draw" -> {
                MyNewsListNormalViewData.NewsType.LUCKY_DRAW
            }
            "cash" -> {
                MyNewsListNormalViewData.NewsType.CASH
            }
            "event_win" -> {
                MyNewsListNormalViewData.NewsType.EVENT_WIN
            }
            "event" -> {
                MyNewsListNormalViewData.NewsType.EVENT
            }
            "invitation" -> {
                MyNewsListNormalViewData.NewsType.INVITATION
            }
            else -> {
                MyNewsListNormalViewData.NewsType.NONE
            }
        }
    }

    /**
     * Sends the read mark for one item. Success emits 1, and a failure becomes a WebtoonException,
     * the same way as in the list request.
     */
    fun postMyNewsRead(userId: String?, myNewsId: String?): Single<Int> {
        return ApiHelper.checkResponse {
                get<NewsApi>(NewsApi::class.java)
                    .sendReadNews(
                        NewsReadBody(
                        userId,
                        myNewsId
                    ))
            }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(1)
                    }

                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException(it.errorMessage))
                    }
                }
            }
    }
}
