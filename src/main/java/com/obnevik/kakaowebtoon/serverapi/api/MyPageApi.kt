/*
 * Reaches the my page history: pages of recently read and purchased content, purchased episodes of
 * one content, deleting recent entries and hiding or showing a purchase. List calls page with
 * limit and offset. The mutating calls return Response<Void>, so only the HTTP status reports
 * their outcome.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyPurchasedContentApiData
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyPurchasedEpisodeApiData
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyRecentContentApiData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface MyPageApi {
    /**
     * sort is nullable; when it is null Retrofit leaves the sort parameter out of the URL.
     */
    @GET("history/v2/views/recent-read-content")
    fun getMyRecentAllList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?
    ): Single<Response<ApiResult<List<MyRecentContentApiData>>>>

    /**
     * The ids travel as a JSON array body, which the plain DELETE annotation does not allow, hence
     * the generic HTTP annotation with hasBody.
     */
    @HTTP(method = "DELETE", path = "history/v2/recent-read-contents", hasBody = true)
    fun deleteMyRecent(
        @Body body: List<Long>
    ): Single<Response<Void>>

    @GET("history/v2/views/purchased-content/edit")
    fun getMyPurchasedContentList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?
    ): Single<Response<ApiResult<List<MyPurchasedContentApiData>>>>

    @GET("history/v1/episode-purchased")
    fun getMyPurchasedEpisodeList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("contentId") contentId: Long
    ): Single<Response<ApiResult<MyPurchasedEpisodeApiData>>>

    /**
     * hideMyPurchased and showMyPurchased take the same purchase id in the path and differ only in
     * the final segment.
     */
    @PUT("history/v2/purchased-contents/{id}/hide")
    fun hideMyPurchased(
        @Path("id") purchaseId: Long
    ): Single<Response<Void>>

    @PUT("history/v2/purchased-contents/{id}/display")
    fun showMyPurchased(
        @Path("id") purchaseId: Long
    ): Single<Response<Void>>
}
