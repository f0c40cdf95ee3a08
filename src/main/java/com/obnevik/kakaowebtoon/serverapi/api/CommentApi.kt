/*
 * Declares the comment endpoints: paged listing of comments and replies, blocking, reporting,
 * writing, deleting, and review feedback on a comment. Listing is cursor based. The caller passes
 * a cursor string or null, and Retrofit leaves a null cursor out of the query entirely. Every
 * request body is a free-form JsonObject, so its shape is decided by the caller, not here.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentApiData
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentBlockApiData
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentReportApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface CommentApi {
    /**
     * The commentId argument is sent as relationId and paired with relationType. The sort value is
     * passed through exactly as given.
     */
    @GET("comment/v1/comments")
    fun getCommentList(
        @Query("relationId") commentId: Long,
        @Query("relationType") relationType: String,
        @Query("sort") sort: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): Single<Response<ApiResult<CommentApiData>>>

    @GET("comment/v1/comments/{parentCommentId}/replies")
    fun getReplyComment(
        @Path("parentCommentId") parentCommentId: Long,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): Single<Response<ApiResult<CommentApiData>>>

    /**
     * block and unBlock share one path and differ only in using POST versus DELETE.
     */
    @Headers("Content-Type: application/json")
    @POST("comment/v1/comments/{commentId}/block")
    fun block(
        @Path("commentId") commentId: Long
    ): Single<Response<ApiResult<CommentBlockApiData>>>

    @DELETE("comment/v1/comments/{commentId}/block")
    fun unBlock(
        @Path("commentId") commentId: Long
    ): Single<Response<ApiResult<CommentBlockApiData>>>

    @Headers("Content-Type: application/json")
    @POST("comment/v1/comments/{commentId}/report")
    fun reportComment(
        @Path("commentId") commentId: Long,
        @Body jsonObject: JsonObject
    ): Single<Response<ApiResult<CommentReportApiData>>>

    @Headers("Content-Type: application/json")
    @POST("comment/v1/comments")
    fun writeComment(@Body jsonObject: JsonObject): Single<Response<ApiResult<CommentApiData>>>

    @DELETE("comment/v1/comments/{commentId}")
    fun deleteComment(@Path("commentId") commentId: Long): Single<Response<ApiResult<CommentApiData>>>

    /**
     * The Void type argument means no data payload is expected inside ApiResult, so only the
     * status and wrapper matter to callers.
     */
    @Headers("Content-Type: application/json")
    @POST("comment/v1/comments/{commentId}/review")
    fun feedback(
        @Path("commentId") commentId: Long,
        @Body jsonObject: JsonObject
    ): Single<Response<ApiResult<Void>>>
}
