/*
 * Wraps the comment endpoints of CommentApi (list, delete, like/dislike feedback, block and
 * unblock) as RxJava Singles. Each request method resolves CommentApi from Koin inside the lambda
 * given to ApiHelper.checkResponse, then switches downstream work to the computation scheduler. It
 * turns ApiSuccess into a result value and ApiFailure into a WebtoonException error built from the
 * failure's code, type and message. Comment pages are flattened into HomeCommentViewData items,
 * and every item repeats the page's pagination meta. The class holds no fields, so calls share no
 * state and need no particular order.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.comment

import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData.ItemType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeCommentViewModel
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.CommentApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent.get

class HomeCommentRemoteDataSource :
    HomeCommentRemoteDataSourceInterface {

    /**
     * Emits one HomeCommentViewData per comment on the requested page, ordered by the sort type's
     * string, or an error Single carrying the server's failure details.
     */
    override fun getCommentData(
        dataLoadType: DataLoadType,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType)
            : Single<List<HomeCommentViewData>> {

        return ApiHelper.checkResponse {
            val commentApi = get<CommentApi>(CommentApi::class.java)
            // Only cursor paging is handled here: passing any other DataLoadType subtype throws
            // ClassCastException inside the checkResponse lambda instead of issuing a request.
            val cursor: DataLoadType.TypeCursor = dataLoadType as DataLoadType.TypeCursor
            // relationType is sent as its enum constant name (for example EPISODE), while the sort
            // order is sent through getTypeString rather than the enum name.
            commentApi.getCommentList(
                relationId,
                relationType.name,
                sortType.getTypeString(),
                cursor.cursor,
                cursor.pageSize
            )
        }
            .observeOn(
                WebtoonScheduler.getInstance()
                    .computation()
            )
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess ->
                        return@flatMap Single.just(convertApiDataToViewData(result.result, result.meta))
                    is ApiResponse.ApiFailure -> return@flatMap Single.error<List<HomeCommentViewData>>(
                        WebtoonException(result.errorCode, result.errorType, result.errorMessage)
                    )
                }
            }
    }

    /**
     * A null apiData yields an empty list, but a present response whose commentList is null or
     * empty yields one NO_DATA placeholder, so callers can tell "nothing parsed" from "no
     * comments". For example, a page with three comments and meta totalCount 40 gives three items,
     * each with totalCount 40 and the same cursor and last flag.
     */
    fun convertApiDataToViewData(apiData: CommentApiData?
                                 , meta: ApiResult.Meta?)
            : List<HomeCommentViewData> {

        val result = ArrayList<HomeCommentViewData>()
        if(apiData == null) return result

        val apiCommentData : List<CommentApiData.Comment>? =
            apiData.commentList
        if(apiCommentData != null && !apiCommentData.isEmpty()) {
            // Missing counts default to 0 and missing spoiling, mine and best flags default to
            // false. The two feedback booleans come from exact string matches: "LIKE" sets only
            // the first, "DISLIKE" only the second, and null or any other value leaves both false.
            // Pagination fields are copied into each item, with totalCount falling back to 0 and
            // last to false when meta is absent.
            apiCommentData.forEach { commentData ->
                    result.add(
                        HomeCommentViewData.HomeCommentData(
                            commentData.id,
                            commentData.episodeTitle,
                            convertRelationType(commentData.relationType),
                            convertCommentType(commentData.type),
                            commentData.writer,
                            commentData.replyCount?:0,
                            commentData.likeCount?:0,
                            commentData.dislikeCount?:0,
                            commentData.createdDateTime,
                            commentData.text,
                            commentData.spoiling?:false,
                            commentData.my?.mine?:false,
                            commentData.best?:false,
                            commentData.withdraw,
                            meta?.pagination?.totalCount?:0,
                            meta?.pagination?.cursor,
                            meta?.pagination?.last?:false,
                            commentData.my?.feedback == "LIKE",
                            commentData.my?.feedback == "DISLIKE",
                            commentData.block,
                            commentData.writerUserId
                        )
                    )
            }
        } else {
            // No comments: a single placeholder item marks the empty state
            val homeCommentData = HomeCommentViewData.HomeCommentData(
                itemType = ItemType.NO_DATA
            )
            result.add(homeCommentData)
        }
        return result
    }

    /**
     * Matching is case-sensitive on lowercase strings, so null, unknown values and even "EVENT" in
     * capitals all fall back to EPISODE.
     */
    private fun convertRelationType(relationType: String?) : RelationType {
        return  when(relationType) {
            "episode" -> { RelationType.EPISODE }
            "event" -> { RelationType.EVENT }
            "content" -> { RelationType.CONTENT }
            else -> RelationType.EPISODE
        }
    }

    /**
     * Matching expects uppercase strings, and null or any unrecognised type maps to NORMAL, so an
     * unexpected server value is shown as an ordinary comment.
     */
    private fun convertCommentType(type: String?) : ItemType {
        return  when(type) {
            "NORMAL" -> { ItemType.NORMAL }
            "AUTHOR_MESSAGE" -> { ItemType.AUTHOR_MESSAGE }
            "ADMIN_DELETE" -> { ItemType.ADMIN_DELETE }
            "TEMPORARY" -> { ItemType.TEMPORARY }
            else -> ItemType.NORMAL
        }
    }

    /**
     * Success always yields the constant 1, whatever the response body holds; only the failure
     * branch carries server information.
     */
    override fun deleteComment(commentId: Long): Single<Int> {
        return ApiHelper.checkResponse {
            val commentApi = get<CommentApi>(CommentApi::class.java)
            commentApi.deleteComment(commentId)
        }
            .observeOn(
                WebtoonScheduler.getInstance()
                    .computation()
            )
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess ->
                        return@flatMap Single.just(1)
                    is ApiResponse.ApiFailure -> return@flatMap Single.error<Int>(
                        WebtoonException(result.errorCode, result.errorType, result.errorMessage)
                    )
                }
            }
    }

    override fun feedbackDislike(commentId: Long, isCancel: Boolean): Single<Int> {
        return ApiHelper.checkResponse {
            val commentApi = get<CommentApi>(CommentApi::class.java)
            // The request body is a single field, {"feedback": "DISLIKE"}, or {"feedback":
            // "CANCEL"} when isCancel is true.
            val jsonObject = JsonObject()
            // If addProperty threw here, the exception is only printed and the request is still
            // sent with the object as it stands.
            try {
                jsonObject.addProperty("feedback", if(isCancel) "CANCEL" else "DISLIKE")
            } catch (e: JsonIOException) {
                e.printStackTrace()
            }
            commentApi.feedback(commentId, jsonObject)
        }
            .observeOn(
                WebtoonScheduler.getInstance()
                    .computation()
            )
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess ->
                        return@flatMap Single.just(1)
                    is ApiResponse.ApiFailure -> return@flatMap Single.error<Int>(
                        WebtoonException(result.errorCode, result.errorType, result.errorMessage)
                    )
                }
            }
    }

    /**
     * Mirrors feedbackDislike with "LIKE" as the value; the cancel body is identical to the one
     * feedbackDislike sends, so the endpoint alone cannot tell which feedback is being withdrawn.
     */
    override fun feedbackLike(commentId: Long, isCancel: Boolean): Single<Int> {
        return ApiHelper.checkResponse {
            val commentApi = get<CommentApi>(CommentApi::class.java)
            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty("feedback", if(isCancel) "CANCEL" else "LIKE")
            } catch (e: JsonIOException) {
                e.printStackTrace()
            }
            commentApi.feedback(commentId, jsonObject)
        }
            .observeOn(
                WebtoonScheduler.getInstance()
                    .computation()
            )
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess ->
                        return@flatMap Single.just(1)
                    is ApiResponse.ApiFailure -> return@flatMap Single.error<Int>(
                        WebtoonException(result.errorCode, result.errorType, result.errorMessage)
                    )
                }
            }
    }

    /**
     * Success yields the userId from the response, falling back to an empty string when the result
     * or its userId is null, so subscribers never receive null.
     */
    override fun block(commentId: Long): Single<String> {
        return ApiHelper.checkResponse {
            val commentApi = get<CommentApi>(CommentApi::class.java)
            commentApi.block(commentId)
        }
            .observeOn(
                WebtoonScheduler.getInstance()
                    .computation()
            )
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess ->
                        return@flatMap Single.just(result.result?.userId ?: "")
                    is ApiResponse.ApiFailure -> return@flatMap Single.error<String>(
                        WebtoonException(result.errorCode, result.errorType, result.errorMessage)
                    )
                }
            }
    }

    /**
     * Same flow as block against the unBlock endpoint, with the same empty-string fallback when
     * the response carries no userId.
     */
    override fun unBlock(commentId: Long): Single<String> {
        return ApiHelper.checkResponse {
            val commentApi = get<CommentApi>(CommentApi::class.java)
            commentApi.unBlock(commentId)
        }
            .observeOn(
                WebtoonScheduler.getInstance()
                    .computation()
            )
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess ->
                        return@flatMap Single.just(result.result?.userId ?: "")
                    is ApiResponse.ApiFailure -> return@flatMap Single.error<String>(
                        WebtoonException(result.errorCode, result.errorType, result.errorMessage)
                    )
                }
            }
    }

}
