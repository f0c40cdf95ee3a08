/*
 * Declares the Retrofit calls a viewer screen makes around one content and episode. It covers
 * content and episode details, links, media resources, recommendations, advertisements, page-novel
 * links, reviews, best comments, read and preview marking, and ticket passes. Content and episode
 * ids are Long, given either as path segments or as query parameters, depending on the endpoint.
 * Each method returns an RxJava Single of Retrofit's Response. A non-success status therefore
 * still arrives as a value, and the caller must check it before unwrapping ApiResult. Calls are
 * independent of each other in this interface, so any order of calls is up to the callers.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentApiData
import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerCompactContentApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeLinksApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeListApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodePassApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeResourcesApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeReviewApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerMostSimilarRecommendationApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerMyReviewApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerPageNovelApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerReadEpisodeApiData
import com.obnevik.kakaowebtoon.serverapi.request.ViewerEpisodeBody
import com.obnevik.kakaowebtoon.serverapi.request.ViewerMyReviewBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface ViewerApi {

    @GET("decorator/v2/decorator/compact-contents/{contentId}")
    fun getCompactContents(@Path("contentId") contentId: Long): Single<Response<ApiResult<ViewerCompactContentApiData>>>

    @GET("episode/v2/episodes/{episodeId}")
    fun getEpisodeInfo(@Path("episodeId") episodeId: Long): Single<Response<ApiResult<ViewerEpisodeApiData>>>

    @GET("episode/v1/views/viewer/episodes/{episodeId}/links")
    fun getEpisodeLinks(@Path("episodeId") episodeId: Long): Single<Response<ApiResult<ViewerEpisodeLinksApiData>>>

    @GET("decorator/v2/view/recommendations/most-similar")
    fun getRecommendations(@Query("contentId") contentId: Long): Single<Response<ApiResult<ViewerMostSimilarRecommendationApiData>>>

    /**
     * The ApiResult here wraps a bare list of Advertisement rather than a response object.
     */
    @GET("section/v1/view/advertisements/viewer")
    fun getAdvertisements(@Query("contentId") contentId: Long): Single<Response<ApiResult<List<Advertisement>>>>

    @GET("decorator/v1/view/connections/page-novel")
    fun getPageNovel(@Query("contentId") contentId: Long): Single<Response<ApiResult<ViewerPageNovelApiData>>>

    @GET("popularity/v1/reviews/episode/{episodeId}")
    fun getEpisodeReview(@Path("episodeId") episodeId: Long): Single<Response<ApiResult<ViewerEpisodeReviewApiData>>>

    @GET("popularity/v1/my-review")
    fun getMyReview(@Query("episodeId") episodeId: Long): Single<Response<ApiResult<ViewerMyReviewApiData>>>

    /**
     * The PUT sends a ViewerMyReviewBody and expects the same ViewerMyReviewApiData type that
     * getMyReview returns. Callers can then use the reply in place of a fresh read.
     */
    @PUT("popularity/v1/reviews")
    fun putMyReviews(@Body body: ViewerMyReviewBody): Single<Response<ApiResult<ViewerMyReviewApiData>>>

    /**
     * The episode list is paged by offset and limit, for example offset 0 with limit 30 for the
     * first 30 entries. The sort value goes out as a free string that the compiler does not check.
     */
    @GET("episode/v2/views/viewer/contents/{contentId}/episodes")
    fun getWebtoonInfo(@Path("contentId") webtoonId: Long, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("sort") sort: String): Single<Response<ApiResult<List<ViewerEpisodeListApiData>>>>

    /**
     * The firstEpisodeViewRead flag is sent as a query parameter, while both ids go in the path.
     */
    @POST("episode/v1/read-episodes/contents/{contentId}/episodes/{episodeId}")
    fun postReadEpisode(@Path("contentId") contentId: Long, @Path("episodeId") episodeId: Long, @Query("firstEpisodeViewRead") firstEpisodeViewRead: Boolean): Single<Response<ApiResult<ViewerReadEpisodeApiData>>>

    /**
     * The preview call hits a separate path but returns the same ViewerReadEpisodeApiData as
     * postReadEpisode, so one parser serves both.
     */
    @POST("episode/v1/preview-episodes/contents/{contentId}/episodes/{episodeId}")
    fun previewEpisode(@Path("contentId") contentId: Long, @Path("episodeId") episodeId: Long): Single<Response<ApiResult<ViewerReadEpisodeApiData>>>

    @GET("comment/v1/comments/best-comments")
    fun getBestComments(@Query("episodeId") episodeId: Long): Single<Response<ApiResult<CommentApiData>>>

    /**
     * The pass request takes a raw JsonObject body, so the caller sets its fields by hand.
     */
    @POST("ticket/v3/episodes/{episodeId}/pass")
    fun postEpisodePassV3(@Path("episodeId") episodeId: Long, @Body jsonObject: JsonObject): Single<Response<ApiResult<ViewerEpisodePassApiData>>>

    /**
     * Although the name starts with get, this is an HTTP POST. It carries a ViewerEpisodeBody, and
     * a GET could not send that body.
     */
    @POST("episode/v1/views/viewer/episodes/{episodeId}/media-resources")
    fun getEpisodeMedia(@Path("episodeId") episodeId: Long, @Body body: ViewerEpisodeBody): Single<Response<ApiResult<ViewerEpisodeResourcesApiData>>>

}
