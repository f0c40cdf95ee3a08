/*
 * Reads and updates the server's notification preferences through NewsApi and turns each reply
 * into a list of NotificationPreferenceViewData. All three calls run their request inside
 * ApiHelper.checkResponse and then branch on the ApiResponse. An ApiSuccess result goes through
 * convertApiDataToViewData, and an ApiFailure becomes a Single error carrying a WebtoonException
 * with the response code and message. Only the read moves to the computation scheduler before
 * mapping. The two writes map on whichever thread delivers the response.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.NewsApi
import com.obnevik.kakaowebtoon.serverapi.data.menu.setting.NotificationPreferenceApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent.get

class NotificationPreferenceRemoteDataSource : NotificationPreferenceRemoteDataSourceInterface {
    /**
     * Builds a list with at most one element, so callers get either nothing or exactly one
     * preference snapshot. A missing sleepMode block gives from and to of 0L and enabled false.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: NotificationPreferenceApiData?): List<NotificationPreferenceViewData> {
        val notificationPreferenceList = arrayListOf<NotificationPreferenceViewData>()
        // Null data yields an empty list rather than an error, so an empty success body reaches
        // the caller as "no preferences".
        data ?: return notificationPreferenceList
        notificationPreferenceList.add(
            NotificationPreferenceViewData(
                marketingNotificationEnabled = data.marketingNotificationEnabled,
                emailRecommendNotificationEnabled = data.emailRecommendNotificationEnabled,
                episodeUpdateNotificationEnabled = data.episodeUpdateNotificationEnabled,
                waitForFreeTicketUnlockedNotificationEnabled = data.waitForFreeTicketUnlockedNotificationEnabled,
                notificationDuringNightEnabled = data.notificationDuringNightEnabled,
                commentLikeNotificationEnabled = data.commentLikeNotificationEnabled,
                commentReplyNotificationEnabled = data.commentReplyNotificationEnabled,
                sleepModeFrom = data.sleepMode?.from ?: 0L,
                sleepModeTo = data.sleepMode?.to ?: 0L,
                sleepModeEnabled = data.sleepMode?.enabled ?: false
            )
        )
        return notificationPreferenceList
    }

    override fun getNotificationList(deviceId: String): Single<List<NotificationPreferenceViewData>> {
        // The success result is cast to a nullable NotificationPreferenceApiData, so a null
        // payload goes down the empty-list path in the converter.
        return ApiHelper.checkResponse {
            get<NewsApi>(NewsApi::class.java).getNotificationPreferences(deviceId)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response: ApiResponse ->
                when (response) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((response.result as NotificationPreferenceApiData?)))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.responseCode, response.errorMessage))
                }
            }
    }

    /**
     * Sends the six toggles in the request, and the server's returned preferences become the new
     * list. The email recommend flag is not part of this body.
     */
    override fun putNotification(requestViewData: NotificationPreferenceRequestViewData): Single<List<NotificationPreferenceViewData>> {
        return ApiHelper.checkResponse {
            get<NewsApi>(NewsApi::class.java).putNotificationPreferences(JsonObject().apply {
                // The device id comes from KWAppVersion.appId, not from the request object, unlike
                // putSleep, which takes it from its argument.
                addProperty("deviceId", KWAppVersion.appId)
                addProperty("commentLikeNotificationEnabled", requestViewData.commentLikeNotificationEnabled)
                addProperty("commentReplyNotificationEnabled", requestViewData.commentReplyNotificationEnabled)
                addProperty("episodeUpdateNotificationEnabled", requestViewData.episodeUpdateNotificationEnabled)
                addProperty("marketingNotificationEnabled", requestViewData.marketingNotificationEnabled)
                addProperty("notificationDuringNightEnabled", requestViewData.notificationDuringNightEnabled)
                addProperty("waitForFreeTicketUnlockedNotificationEnabled", requestViewData.waitForFreeTicketUnlockedNotificationEnabled)
            })
        }
            .flatMap { response: ApiResponse ->
                when (response) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((response.result as NotificationPreferenceApiData?)))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.responseCode, response.errorMessage))
                }
            }
    }

    /**
     * Updates the sleep window and its on/off switch. The reply goes through the same converter,
     * so the caller gets the full preference list back, not just the sleep fields.
     */
    override fun putSleep(requestViewData: NotificationPreferenceSleepRequestViewData): Single<List<NotificationPreferenceViewData>> {
        return ApiHelper.checkResponse {
            get<NewsApi>(NewsApi::class.java).putSleepModePreferences(JsonObject().apply {
                addProperty("deviceId", requestViewData.deviceId)
                addProperty("enabled", requestViewData.enabled)
                // The request's start and end are sent under the keys "from" and "to", the same
                // names the converter reads back from sleepMode.
                addProperty("from", requestViewData.start)
                addProperty("to", requestViewData.end)
            })
        }
            .flatMap { response: ApiResponse ->
                when (response) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((response.result as NotificationPreferenceApiData?)))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.responseCode, response.errorMessage))
                }
            }
    }
}
