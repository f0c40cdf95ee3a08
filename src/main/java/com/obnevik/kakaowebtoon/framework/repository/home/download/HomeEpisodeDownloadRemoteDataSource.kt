/*
 * Fetches over the network what an episode download needs and the user's device registration
 * state, and turns both into app models. checkDevice asks the auth API for the user and maps the
 * reply to DownloadDeviceInfo. getDownloadData makes a fresh nonce and timestamp, sends them in
 * the episode media request, and passes them with the reply to convertApiDataToViewData, which
 * derives the media keys from them. Both calls turn an API failure into a WebtoonException. That
 * exception carries the first error's type when the type is UNKNOWN_DEVICE, and the first error's
 * message otherwise.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.framework.crypto.SimpleCryptor
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse.ApiFailure
import com.obnevik.kakaowebtoon.serverapi.ApiResponse.ApiSuccess
import com.obnevik.kakaowebtoon.serverapi.api.AuthApi
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.auth.AuthUserDetailApiData
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeResourcesApiData
import com.obnevik.kakaowebtoon.serverapi.request.ViewerEpisodeBody
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import org.apache.commons.lang.RandomStringUtils
import org.koin.java.KoinJavaComponent
import java.security.SecureRandom
import java.util.Date

class HomeEpisodeDownloadRemoteDataSource : HomeEpisodeDownloadRemoteDataSourceInterface {

    // Resolved on first use, like the other remote sources: the API hosts are known only after the
    // user config, and the use cases that reach this source are created when Koin starts.
    val api: ViewerApi by lazy { KoinJavaComponent.get<ViewerApi>(ViewerApi::class.java) }
    /**
     * Used only by checkDevice.
     */
    private val authApi: AuthApi by lazy { KoinJavaComponent.get<AuthApi>(AuthApi::class.java) }
    /**
     * One generator, kept for the data source's lifetime, supplies the random picks for every
     * nonce.
     */
    private val secureRandom = SecureRandom()

    /**
     * Returns null both for a missing reply and for one without a current device id, so
     * checkDevice treats either case as invalid data. Missing device data falls back to 0 removals
     * and an empty id list, while the two limits are copied as given.
     */
    private fun convertAuthUserDetailApiData(data: AuthUserDetailApiData?): DownloadDeviceInfo? {
        return data?.let {
            if (it.currentDeviceId.isNullOrEmpty()) {
                return null
            }
            val deviceRemoveCount = it.deviceData?.deviceRemoveCount ?: 0
            val currentDeviceId = it.currentDeviceId ?: ""
            val registeredDeviceIdList = it.deviceData?.registeredDeviceIdList ?: emptyList()
            val deviceRegisterLimit = it.deviceRegisterLimit
            val deviceRemoveLimitPerMonth = it.deviceRemoveLimitPerMonth
            DownloadDeviceInfo(currentDeviceId, deviceRemoveCount, registeredDeviceIdList, deviceRegisterLimit, deviceRemoveLimitPerMonth)
        }
    }

    /**
     * Emits the mapped device info. It fails with WebtoonException("invalid data") when the reply
     * converts to null, and otherwise with the exception built in the failure branch.
     */
    override fun checkDevice(token: String): Single<DownloadDeviceInfo> = ApiHelper.checkResponse {
        authApi.getUser(token)
    }.flatMap {
        when (it) {
            is ApiSuccess -> {
                convertAuthUserDetailApiData((it.result as AuthUserDetailApiData?))?.let { single -> Single.just(single) }
                    ?: Single.error(WebtoonException("invalid data"))
            }
            is ApiFailure -> {
                val error = it.errorApiData
                when {
                    // Only the first error is examined. For UNKNOWN_DEVICE the exception holds the
                    // type string itself rather than a message, so the type reaches the caller.
                    // Any other error passes on its message.
                    error.errors?.firstOrNull()?.errorType == "UNKNOWN_DEVICE"-> Single.error(
                        WebtoonException(error.errors?.firstOrNull()?.errorType)
                    )
                    else -> Single.error(WebtoonException(error.errors?.get(0)?.errorMessage))
                }
            }
        }
    }

    /**
     * Builds at most one DownloadInfo. The list is empty when data is null or when content,
     * episode or media is missing. For example, a reply with content and episode but no media
     * yields an empty list. nonce and timestamp are stored in the result as well as used for the
     * keys.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(
        data: ViewerEpisodeResourcesApiData?,
        nonce: String,
        timestamp: Long,
        meta: ApiResult.Meta?
    ): List<DownloadInfo> {
        val result = mutableListOf<DownloadInfo>()
        data?.let {
            var cookie: DownloadInfo.Media? = null
            // The badge list exists only when meta carries the adult icon; otherwise badges stays
            // null and the content gets no badge.
            val badges = meta?.icons?.CONTENT_BADGE_ADULT?.let {
                arrayListOf(
                    Badge(
                        meta.icons?.CONTENT_BADGE_ADULT,
                        "19",
                        null
                    )
                )
            }
            val content = data.content?.let {
                DownloadInfo.DownloadContent(
                    it.id,
                    it.seoId,
                    it.ageLimit,
                    it.defaultView,
                    it.scrollView,
                    it.turningPageView,
                    it.turningPageDirection,
                    it.hasMargin,
                    it.adult,
                    it.language,
                    it.title,
                    badges
                )
            }
            val episode = data.episode?.let {
                val useType = data.episode?.useType
                val videoInfo = it.viewerAsset

                // Status becomes a boolean that is true only for exactly "SELLING". The four video
                // fields are null when the episode has no viewerAsset.
                DownloadInfo.DownloadEpisode(
                    it.id,
                    it.no,
                    it.asset,
                    it.contentId,
                    it.serialStartDateTime,
                    it.read,
                    it.readable,
                    it.seasonEpisodeNo,
                    it.seasonNo,
                    it.seoId,
                    it.status == "SELLING",
                    it.title,
                    it.useEndDateTime,
                    useType,
                    it.adult,
                    videoInfo?.bgm,
                    videoInfo?.externalVideoKey,
                    videoInfo?.externalVideoFrom,
                    videoInfo?.externalVideoLocation
                )
            }
            // The key pair is derived from the request's nonce and timestamp plus the episode id
            // (0 if absent) and the media's aid/zid (empty if absent). The first half becomes
            // aid and the second becomes zid. So nonce and timestamp must match what was sent in
            // the request.
            data.media?.let { media ->
                cookie = media.let { mediaInfo ->
                    SimpleCryptor.getContentKey(
                        nonce,
                        data.episode?.id ?: 0L,
                        timestamp,
                        mediaInfo.aid ?: "",
                        mediaInfo.zid ?: ""
                    ).let { contentKey ->
                        DownloadInfo.Media(
                            aid = contentKey.first,
                            codec = mediaInfo.codec,
                            container = mediaInfo.container,
                            files = mediaInfo.files?.map {
                                // A file with no url keeps its place with an empty url. A media
                                // with no file list gets an empty list, and a missing totalSize
                                // becomes 0.
                                DownloadInfo.Media.ImageFile(
                                    height = it.height,
                                    url = it.url ?: "",
                                    width = it.width
                                )
                            } ?: emptyList(),
                            totalSize = mediaInfo.totalSize ?: 0,
                            zid = contentKey.second
                        )
                    }
                }
            }
            // cookie is a var assigned inside the lambda above, so it is null-checked here and
            // unwrapped with !! below.
            if (null != content && null != episode && null != cookie) {
                result.add(
                    DownloadInfo(
                        content = content,
                        episode = episode,
                        media = cookie!!,
                        nonce = nonce,
                        timestamp = timestamp
                    )
                )
            }
        }
        return result
    }

    /**
     * The nonce and timestamp are made once per call and captured by the flatMap. This keeps the
     * values sent in the request body identical to the ones later used to derive the keys.
     */
    override fun getDownloadData(episodeId: Long): Single<List<DownloadInfo>> {
        // 30 characters, each drawn by SecureRandom from the letters of "nonce": start 0 and end at
        // the array's length cover the whole given array.
        val nonce = RandomStringUtils.random(30, 0, "nonce".length, false, false, "nonce".toCharArray(), secureRandom)
        // Milliseconds since the epoch, read once for both the request and the key derivation.
        val timestamp = Date().time

        return ApiHelper.checkResponse {
            api.getEpisodeMedia(
                episodeId,
                ViewerEpisodeBody(episodeId, "AES_CBC_WEBP", nonce, timestamp, true)
            )
        }.flatMap {
            when (it) {
                is ApiSuccess -> {
                    // A success with a null result still succeeds, with an empty list.
                    Single.just(convertApiDataToViewData((it.result as ViewerEpisodeResourcesApiData?), nonce, timestamp, it.meta))
                }
                is ApiFailure -> {
                    val error = it.errorApiData
                    when {
                        // Same error mapping as checkDevice.
                        error.errors?.firstOrNull()?.errorType == "UNKNOWN_DEVICE"-> Single.error(
                            WebtoonException(error.errors?.firstOrNull()?.errorType)
                        )
                        else -> Single.error(WebtoonException(error.errors?.get(0)?.errorMessage))
                    }
                }
            }
        }
    }
}
