/*
 * Talks to the reply-comment server API and turns its answers into CommentReplyViewData for the
 * UI. Each network method gets CommentApi from Koin, wraps the call in ApiHelper.checkResponse and
 * moves the response onto the computation scheduler. It then flatMaps ApiSuccess into a value and
 * ApiFailure into a WebtoonException error. Fetched replies pass through convertApiDataToViewData,
 * and a written reply passes through convertWriteApiDataToViewData. The converter reads
 * currentPage to decide whether the parent comment is listed, and this class never reassigns that
 * private field from 1.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.reply

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.util.toDateFormat
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.CommentApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentApiData
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentBlockApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent.get

class CommentReplyRemoteDataSource : CommentReplyRemoteDataSourceInterface {
    /**
     * Emits the user id from the CommentBlockApiData in the success result, or an empty string
     * when the result is null.
     */
    override fun block(targetCommentId: Long): Single<String?> {
        return ApiHelper.checkResponse { get<CommentApi>(CommentApi::class.java).block(targetCommentId) }
                .observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap { response ->
                    when (response) {
                        is ApiResponse.ApiSuccess -> {
                            // The nullable cast only succeeds for a CommentBlockApiData or null. A
                            // result of another type throws inside flatMap, which RxJava delivers
                            // as an error of the returned Single.
                            val result: CommentBlockApiData? = response.result as CommentBlockApiData?
                            Single.just(result?.userId ?: "")
                        }
                        is ApiResponse.ApiFailure -> {
                            // The error code, type and message are copied from the failure so
                            // subscribers can tell failures apart.
                            Single.error(WebtoonException(response.errorCode, response.errorType, response.errorMessage))
                        }
                    }
                }
    }

    /**
     * This value gates the parent-comment item in convertApiDataToViewData. Only page 1 includes
     * it.
     */
    private var currentPage = 1

    /**
     * Returns an empty list when data or its parentComment is null, so no header appears either.
     * Otherwise the header comes first, then the parent (page 1 only), then one ReplyComment per
     * reply in server order. Example: a parent with three replies and pagination.last true gives
     * five items: header, parent, and three replies where only the third has isLastItem set.
     */
    fun convertApiDataToViewData(data: CommentApiData?, meta: ApiResult.Meta?, relationType: RelationType): List<CommentReplyViewData> {

        var viewData: CommentReplyViewData
        val result: MutableList<CommentReplyViewData> = mutableListOf()

        if (data == null) {
            return result
        }

        val parentComment = data.parentComment ?: return result

        result.run {
            add(CommentReplyViewData.HeaderData())
            // Right after the header is added, size is always 1, so whether the parent is listed
            // depends only on currentPage.
            if (currentPage == 1 && size == 1) {
                // childCount comes from the pagination totalCount rather than from the size of
                // this page's commentList. A missing meta gives 0. isArtist, isLiked and
                // isDisliked compare raw server strings, and a null `my` block yields false for
                // isMine, isLiked and isDisliked.
                viewData =  CommentReplyViewData.CommentData(
                        commentId = parentComment.id,
                        relationType = relationType,
                        itemType = convertParentCommentType(parentComment.type),
                        userName = parentComment.writer,
                        childCount = meta?.pagination?.totalCount ?: 0,
                        likeCount = parentComment.likeCount ?: 0,
                        dislikeCount = parentComment.dislikeCount ?: 0,
                        regDate = parentComment.createdDateTime?.toPastString(AppContextHolder.context, 6),
                        content = parentComment.text,
                        isArtist = parentComment.type == "AUTHOR_MESSAGE",
                        isSpoiler = parentComment.spoiling,
                        isMine = parentComment.my?.mine ?: false,
                        isBest = parentComment.best,
                        isParent = true,
                        isWithdraw = parentComment.withdraw,
                        isLiked = parentComment.my?.feedback == "LIKE",
                        isDisliked = parentComment.my?.feedback == "DISLIKE",
                        episodeTitle = parentComment.episodeTitle,
                        isBlocked = parentComment.block,
                        userId = parentComment.writerUserId,
                )
                // only the parent comment item carries the comment-data flag
                (viewData as CommentReplyViewData.CommentData).isCommentData = true
                add(viewData)
            }

            // A null commentList adds no reply items. Every reply on a page gets the same
            // nextCursor from meta, and parentCommentId falls back to 0 when absent.
            data.commentList?.forEachIndexed { index, comment ->
                viewData = CommentReplyViewData.ReplyComment(
                        commentId = comment.id,
                        parentCommentId = comment.parentCommentId ?: 0,
                        itemType = convertChildCommentType(comment.type),
                        relationType = relationType,
                        nextCursor = meta?.pagination?.cursor,
                        userName = comment.writer,
                        likeCount = comment.likeCount ?: 0,
                        dislikeCount = comment.dislikeCount ?: 0,
                        regDate = comment.createdDateTime?.toPastString(AppContextHolder.context, 6),
                        content = comment.text,
                        isMine = comment.my?.mine ?: false,
                        isWithdraw = comment.withdraw,
                        isLiked = comment.my?.feedback == "LIKE",
                        isDisliked = comment.my?.feedback == "DISLIKE",
                        isLastItem = (meta?.pagination?.last == true && data.commentList?.size == index + 1),
                        isBlocked = comment.block,
                        userId = comment.writerUserId
                )
                (viewData as CommentReplyViewData.ReplyComment).isCommentData = false
                // The flag is set to false on every reply, unlike the parent item, so consumers
                // can tell the two kinds apart.
                add(viewData)
            }
        }

        return result
    }

    @VisibleForTesting
    fun convertWriteApiDataToViewData(data: CommentApiData?): CommentReplyViewData {
        return CommentReplyViewData.CommentData(
            created = data?.created ?: false,
            bannedFrom = toDateFormat(data?.banInfo?.bannedFromDateTime),
            bannedTo = toDateFormat(data?.banInfo?.bannedToDateTime),
            permanentBan = data?.banInfo?.permanentBan ?: false
        )
    }

    /**
     * Emits the constant 1 on success and ignores the response body.
     */
    override fun deleteComment(targetCommentId: Long): Single<Int> {
        return ApiHelper.checkResponse {
            get<CommentApi>(CommentApi::class.java).deleteComment(targetCommentId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap<Int> {
                    when (it) {
                        is ApiResponse.ApiSuccess -> {
                            Single.just(1)
                        }
                        is ApiResponse.ApiFailure -> {
                            // Unlike the other calls, this error carries only the failure message,
                            // so errorCode and errorType are not passed on.
                            Single.error<Int>(WebtoonException(it.errorMessage))
                        }
                    }
                }
    }

    /**
     * Posts a body with a single "feedback" property to the same feedback endpoint that
     * feedbackLike uses. With cancel true it sends "CANCEL" instead of "DISLIKE", and success
     * emits 1.
     */
    override fun feedbackDislike(targetCommentId: Long, cancel: Boolean): Single<Int> {
        return ApiHelper.checkResponse {
            get<CommentApi>(CommentApi::class.java).feedback(
                    commentId = targetCommentId,
                    jsonObject = JsonObject().apply { try {
                        // A JsonIOException is only printed, and the request still goes out with
                        // whatever the object holds.
                        addProperty("feedback", if (cancel) "CANCEL" else "DISLIKE")
                    } catch (e: JsonIOException) { e.printStackTrace() } })
        }.observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap<Int> {
                    when (it) {
                        is ApiResponse.ApiSuccess -> {
                            Single.just(1)
                        }
                        is ApiResponse.ApiFailure -> {
                            Single.error<Int>(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
                        }
                    }
                }
    }

    /**
     * Mirrors feedbackDislike, sending "LIKE" or, when cancel is true, "CANCEL", and success emits
     * 1.
     */
    override fun feedbackLike(targetCommentId: Long, cancel: Boolean): Single<Int> {
        return ApiHelper.checkResponse {
            get<CommentApi>(CommentApi::class.java).feedback(
                    commentId = targetCommentId,
                    jsonObject = JsonObject().apply { try {
                        addProperty("feedback", if (cancel) "CANCEL" else "LIKE")
                    } catch (e: JsonIOException) { e.printStackTrace() } })
        }.observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap<Int> {
                    when (it) {
                        is ApiResponse.ApiSuccess -> {
                            Single.just(1)
                        }
                        is ApiResponse.ApiFailure -> {
                            Single.error<Int>(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
                        }
                    }
                }
    }

    /**
     * Maps the parent's type string to the PARENT_ variants for admin-deleted and temporary
     * comments. A null or unrecognised type falls back to NORMAL.
     */
    private fun convertParentCommentType(type: String?): CommentReplyViewData.ItemType {
        return when (type) {
            "AUTHOR_MESSAGE" -> CommentReplyViewData.ItemType.AUTHOR_MESSAGE
            "ADMIN_DELETE" -> CommentReplyViewData.ItemType.PARENT_ADMIN_DELETE
            "TEMPORARY" -> CommentReplyViewData.ItemType.PARENT_TEMPORARY
            else -> CommentReplyViewData.ItemType.NORMAL
        }
    }

    /**
     * Same mapping as convertParentCommentType but with the CHILD_ variants. AUTHOR_MESSAGE and
     * the NORMAL fallback are shared by both.
     */
    private fun convertChildCommentType(type: String?): CommentReplyViewData.ItemType {
        return when (type) {
            "AUTHOR_MESSAGE" -> CommentReplyViewData.ItemType.AUTHOR_MESSAGE
            "ADMIN_DELETE" -> CommentReplyViewData.ItemType.CHILD_ADMIN_DELETE
            "TEMPORARY" -> CommentReplyViewData.ItemType.CHILD_TEMPORARY
            else -> CommentReplyViewData.ItemType.NORMAL
        }
    }


    /**
     * Requests one page of replies for targetCommentId and converts the success result with the
     * caller's relationType. The relationIdHash parameter does not reach the request.
     */
    override fun getCommentReplyData(dataLoadType: DataLoadType, relationIdHash: Long, relationType: RelationType, targetCommentId: Long): Single<List<CommentReplyViewData>> {
        return ApiHelper.checkResponse {
            get<CommentApi>(CommentApi::class.java).run {
                // The cast assumes cursor paging, and any other DataLoadType throws
                // ClassCastException here. Its cursor and size become the request's paging
                // arguments.
                with((dataLoadType as DataLoadType.TypeCursor)) {
                    getReplyComment(targetCommentId, cursor, size)
                }
            }
        }.observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap {
                    when (it) {
                        is ApiResponse.ApiSuccess -> {
                            // A null result converts to an empty list. A result of another type
                            // fails the cast and becomes an error of the Single.
                            Single.just(convertApiDataToViewData(it.result as CommentApiData?, it.meta, relationType))
                        }
                        is ApiResponse.ApiFailure -> {
                            Single.error(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
                        }
                    }
                }
    }

    /**
     * Mirrors block against the unblock endpoint: it emits the returned userId, or an empty string
     * when the result is null.
     */
    override fun unBlock(targetCommentId: Long): Single<String?> {
        return ApiHelper.checkResponse { get<CommentApi>(CommentApi::class.java).unBlock(targetCommentId) }
                .observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap { response ->
                    when (response) {
                        is ApiResponse.ApiSuccess -> {
                            val result: CommentBlockApiData? = response.result as CommentBlockApiData?
                            Single.just(result?.userId ?: "")
                        }
                        is ApiResponse.ApiFailure -> {
                            Single.error(WebtoonException(response.errorCode, response.errorType, response.errorMessage))
                        }
                    }
                }
    }

    override fun writeReplyComment(contentId: Long, parentCommentId: Long, relationId: Long, relationType: RelationType, isSpoil: Boolean, text: String): Single<CommentReplyViewData> {
        // The request body is built inline as a JsonObject and passed to writeComment, the same
        // endpoint as a top-level comment; parentCommentId is what marks it as a reply.
        return ApiHelper.checkResponse { get<CommentApi>(CommentApi::class.java).writeComment(jsonObject = JsonObject().apply {
            try {
                addProperty("contentId", contentId)
                addProperty("relationId", relationId)
                // The enum constant's name is sent as the relationType string.
                addProperty("relationType", relationType.name)
                addProperty("parentCommentId", parentCommentId)
                addProperty("text", text)
                addProperty("spoiling", isSpoil)
            } catch (e: JsonIOException) { e.printStackTrace() } }) }
                .observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap {
                    when (it) {
                        is ApiResponse.ApiSuccess -> {
                            // The view data reports whether the reply was created and any ban
                            // period or permanent ban the server returned.
                            Single.just(convertWriteApiDataToViewData(it.result as CommentApiData?))
                        }
                        is ApiResponse.ApiFailure -> {
                            // The failure's code, type and message are passed on, matching the
                            // other calls except deleteComment.
                            Single.error<CommentReplyViewData>(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
                        }
                    }
                }
    }
}
