/*
 * Loads the user's news notifications from NewsApi, turns them into display models, and reports a
 * single notification as read. getMyNewsList accepts only cursor-based load requests; it calls the
 * API through ApiHelper, then on the computation dispatcher either converts a successful result or
 * throws. The converted list holds a header (only when items exist), one MyNewsViewData per item,
 * and a trailing MyNewsListMetaData carrying the cursor and last-page flag for the next request.
 * postMyNewsRead yields 1 on success and throws on failure.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.mynews

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.util.toDateFormat
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.Model
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.news.MyNewsApiData
import com.obnevik.kakaowebtoon.serverapi.request.NewsReadBody
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * 알림
 */
class MyNewsRemoteDataSource : MyNewsRemoteDataSourceInterface{
    /**
     * Null or unrecognised type strings fall through to NONE rather than failing, so an item with
     * an unknown type is still listed.
     */
    private fun convertType(typeStr: String?): MyNewsViewData.NewsType{
        return when(typeStr){
            "cash_expiration" ->    MyNewsViewData.NewsType.CASH_EXPIRATION //캐시 만료
            "gift_ticket" ->        MyNewsViewData.NewsType.GIFT_TICKET     //선물함 이용권 지급
            "ticket_expiration" ->  MyNewsViewData.NewsType.TICKET_EXPIRATION//이용권 만료
            "lucky_draw" ->         MyNewsViewData.NewsType.LUCKY_DRAW      //복권 발표
            "cash" ->               MyNewsViewData.NewsType.CASH            //캐시 지급
            "event_win" ->          MyNewsViewData.NewsType.EVENT_WIN       //이벤트 당첨
            "event" ->              MyNewsViewData.NewsType.EVENT           //이벤트 게시
            "invitation" ->         MyNewsViewData.NewsType.INVITATION      //초대이벤트 관련
            else ->                 MyNewsViewData.NewsType.NONE            //지원하지 않는 타입
        }
    }

    fun convertApiDataToViewData(result: List<MyNewsApiData>?, pagination: ApiResult.Pagination?): List<Model> {
        val listData = mutableListOf<Model>()

        // A null result returns an empty list with no metadata entry, whereas an empty non-null
        // list still gets metadata with isLast set to true.
        result?: return listData

        val context = AppContextHolder.getContext()
        val resources = context.resources

        // The header is added only when at least one notification exists, so an empty page is just
        // the metadata entry.
        if (result.isNotEmpty()){
            //헤더 추가
            listData.add(MyNewsHeaderViewData())
        }
        result.forEach{ apiData ->
            val expireDate =
                if (!(apiData.data?.expireDateTime.isNullOrEmpty())) {
                    // An explicit expiry date takes priority; the duration is consulted only when
                    // the date is null or empty.
                    context.getString(R.string.notification_expiry_specific_date,
                            toDateFormat(apiData.data?.expireDateTime))
                } else {
                    if (apiData.data?.duration != null) {
                        val duration = apiData.data?.duration?.let { KWPeriodDuration.parse(it) }
                        // Zero days gives the "today" text; otherwise, if isZeroHours is not true,
                        // whole days are shown when positive (days 3 gives the by-date plural with
                        // 3), else hours (days 0, hours 5 gives the by-hour plural with 5).
                        if (duration?.isZeroDays == true) {
                            resources.getString(R.string.notification_expiry_today)
                        } else if (duration?.isZeroHours != true) {
                            val days = duration?.convertSecondsToDays() ?: 0
                            val hours = duration?.convertSecondsToHours() ?: 0
                            if (days > 0) {
                                resources.getQuantityString(R.plurals.notification_expiry_bydate, days, days)
                            } else {
                                resources.getQuantityString(R.plurals.notification_expiry_byhour, hours, hours)
                            }
                        } else {
                            // Reached when the duration is not zero days but is zero hours.
                            resources.getString(R.string.notification_expiry_hour)         // 1시간 이내
                        }
                    } else {
                        // With neither an expiry date nor a duration, the item carries no expiry
                        // text.
                        null
                    }
                }

            // Missing strings default to "", and an item counts as new exactly when it has no read
            // time.
            listData.add(
                MyNewsViewData(
                    id  =           apiData.id ?: "",
                    title =         apiData.title ?: "",
                    type =          convertType(apiData.type),
                    desc =          apiData.body ?: "",
                    receivedDateTime = apiData.receivedDateTime?.toPastString(context),
                    expireDateTime =        expireDate,
                    isNew =        apiData.readDateTime==null,
                    thumbnailUrl =  apiData.thumbnailImage?.url ?: "",
                    isCircle =       apiData.thumbnailImage?.isCircleImage ?: false,
                    landingUrl =    apiData.landingUrl ?: ""
                )
            )
        }

        val currentCursor = pagination?.cursor
        // The list is treated as finished when this page is empty or the server marks it last; the
        // cursor may be null.
        val isLast = result.isEmpty() || pagination?.last == true

        //next를 위한 메타정보 추가(마지막인지, cursor)
        listData.add( MyNewsListMetaData( isLast, currentCursor))

        return listData
    }

    /**
     * The API call is wrapped in a suspend lambda and runs only when the caller invokes it inside
     * a coroutine scope, which is also when a non-cursor load type raises
     * IllegalArgumentException.
     */
    override suspend fun getMyNewsList(dataLoadType: DataLoadType): suspend CoroutineScope.() -> List<Model> = {
        val loadType = when( dataLoadType ){
            is DataLoadType.TypeCursor -> dataLoadType
            else -> throw IllegalArgumentException("use DataLoadType.TypeCursor")
        }
        val response =
            ApiHelper.checkCoroutineResponse {
                val cursor = loadType.cursor
                val count = loadType.size
                // NewsApi is fetched from Koin on each invocation using the request's cursor and
                // page size.
                KoinHelper.getObj(NewsApi::class.java).getMyNewsList(cursor, count)
            }
        withContext(WebtoonDispatcher.getInstance().computation()) {
            when( response ){
                is ApiResponse.ApiSuccess -> {
                    // The result is cast to a nullable list of MyNewsApiData, so a null payload
                    // goes down the empty, metadata-free path.
                    convertApiDataToViewData((response.result as List<MyNewsApiData>?), response.meta?.pagination)
                }
                is ApiResponse.ApiFailure -> {
                    // Failures surface as a WebtoonException carrying the server's error message.
                    throw WebtoonException(response.errorMessage)
                }
            }
        }

    }

    /**
     * The returned count is always 1 when it returns at all, since a failed response throws
     * instead.
     */
    suspend fun postMyNewsRead(userId: String?, myNewsId: String?): Int {
        val response =
            ApiHelper.voidCheckCoroutineResponse {
                KoinHelper.getObj(NewsApi::class.java).sendReadNews(NewsReadBody(userId, myNewsId))
            }
        return withContext(WebtoonDispatcher.getInstance().computation()) {

            val apiData = when( response ){
                is ApiResponse.ApiSuccess -> {
                    1
                }
                is ApiResponse.ApiFailure -> {
                    throw response.toException()
                }
            }
            apiData
        }
    }


}
