/*
 * Wraps the comment server calls as RxJava Singles for a comment list feature. Each public call
 * looks up CommentApi through Koin inside ApiHelper.checkResponse and moves downstream work to the
 * computation scheduler. ApiSuccess is then mapped to a value, and ApiFailure becomes a
 * WebtoonException built from the server's error code, type and message. List results go through
 * convertApiDataToViewData, which yields a header row plus one CommentData row per comment. Write
 * results go through convertWriteApiDataToViewData, which reports only creation and ban details.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.list

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.util.toDateFormat
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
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
import org.koin.java.KoinJavaComponent

/**
 * Holds no fields, so its methods share no state and may be called in any order or concurrently.
 */
class CommentListRemoteDataSource : CommentListRemoteDataSourceInterface {

    /**
     * Emits the userId from the block result, or an empty string, which matches no comment, when
     * the result has none. A failure response becomes a WebtoonException with the server's error
     * fields.
     */
    override fun block(commentId: Long): Single<String?> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<CommentApi>(CommentApi::class.java).block(commentId)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        val apiData = response.result as CommentBlockApiData?

                        Single.just(apiData?.userId ?: "")
                    }
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorCode, response.errorType, response.errorMessage))
                }
            }
    }

    /**
     * Flattens one page of comments into rows for the list. Example: three comments, totalCount 10
     * and last true give four rows: a header with totalCount 10, then three CommentData rows that
     * each carry totalCount 10 and the same cursor. Only the third of those rows has isLastItem
     * true.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(
            data: CommentApiData?,
            meta: ApiResult.Meta?,
            relationType: RelationType
    ): List<CommentListViewData> {
        val viewDataList = ArrayList<CommentListViewData>()

        // A null result yields an empty list with no header, not an error.
        if (data == null) {
            return viewDataList
        }

        // The header is added only when at least one comment exists, so an empty or null
        // commentList also yields an empty list.
        if ((data.commentList?.size ?: 0) > 0) {
            viewDataList.add(
                    CommentListViewData.CommentListHeaderData(
                            totalCount = (meta?.pagination?.totalCount ?: 0)
                    )
            )
        }

        // Every row repeats the page-level pagination values (totalCount, nextCursor, isLast), so
        // each row carries the cursor for the next request. A null meta or pagination gives
        // totalCount 0, a null cursor and isLast false. isLiked and isDisliked come from the exact
        // strings "LIKE" and "DISLIKE" in my.feedback, so a missing my or any other value leaves
        // both false. isLastItem is true only for the final row of a page marked last.
        data.commentList?.forEachIndexed { index, commentResult ->
            viewDataList.add(
                    CommentListViewData.CommentData(
                            commentId = commentResult.id,
                            totalCount = (meta?.pagination?.totalCount ?: 0),
                            nextCursor = meta?.pagination?.cursor,
                            isLast = meta?.pagination?.last ?: false,
                            relationType = relationType,
                            itemType = convertCommentType(commentResult.type),
                            userName = commentResult.writer,
                            childCount = commentResult.replyCount ?: 0,
                            likeCount = commentResult.likeCount ?: 0,
                            dislikeCount = commentResult.dislikeCount ?: 0,
                            regDate = commentResult.createdDateTime?.toPastString(AppContextHolder.context),
                            content = commentResult.text,
                            isSpoiler = commentResult.spoiling,
                            isMine = commentResult.my?.mine ?: false,
                            isBest = commentResult.best,
                            isWithdraw = commentResult.withdraw,
                            isLiked = commentResult.my?.feedback == "LIKE",
                            isDisliked = commentResult.my?.feedback == "DISLIKE",
                            isLastItem = (meta?.pagination?.last == true && data.commentList?.size == index + 1),
                            isBlocked = commentResult.block,
                            userId = commentResult.writerUserId,
                            episodeTitle = commentResult.episodeTitle
                            )
            )
        }

        return viewDataList
    }

    /**
     * Maps the server's type string to an ItemType; null or any unrecognised string falls back to
     * NORMAL.
     */
    @VisibleForTesting
    fun convertCommentType(type: String?): CommentListViewData.ItemType {
        return when (type) {
            "NORMAL" -> CommentListViewData.ItemType.NORMAL
            "AUTHOR_MESSAGE" -> CommentListViewData.ItemType.AUTHOR_MESSAGE
            "ADMIN_DELETE" -> CommentListViewData.ItemType.ADMIN_DELETE
            "TEMPORARY" -> CommentListViewData.ItemType.TEMPORARY
            else -> CommentListViewData.ItemType.NORMAL
        }
    }

    /**
     * Maps a relation string to RelationType; null or any unrecognised string falls back to
     * EPISODE.
     */
    @VisibleForTesting
    fun convertRelationType(type: String?): RelationType {
        return when (type) {
            "CONTENT" -> RelationType.CONTENT
            "EVENT" -> RelationType.EVENT
            "EPISODE" -> RelationType.EPISODE
            else -> RelationType.EPISODE
        }
    }

    /**
     * Emits 1 on success and ignores the response body, so callers learn only that the delete
     * succeeded.
     */
    override fun deleteComment(commentId: Long): Single<Int> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<CommentApi>(CommentApi::class.java).deleteComment(commentId)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> Single.just(1)
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorCode, response.errorType, response.errorMessage))
                }
            }
    }

    /**
     * Sends a feedback body whose value is "CANCEL" when isCancel is true and "DISLIKE" otherwise.
     * The body is built inside the checkResponse lambda, so it is created per request. Success
     * emits 1 without reading the response.
     */
    override fun feedbackDislike(commentId: Long, isCancel: Boolean): Single<Int> {
        return ApiHelper.checkResponse {
            val api = KoinJavaComponent.get<CommentApi>(CommentApi::class.java)
            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty("feedback", if (isCancel) "CANCEL" else "DISLIKE")
            } catch (e: JsonIOException) {
                e.printStackTrace()
            }
            api.feedback(commentId, jsonObject)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> Single.just(1)
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorCode, response.errorType, response.errorMessage))
                }
            }
    }

    /**
     * Same flow as feedbackDislike, using the same feedback endpoint, but the non-cancel value is
     * "LIKE". A cancel request sends "CANCEL" whichever reaction it undoes.
     */
    override fun feedbackLike(commentId: Long, isCancel: Boolean): Single<Int> {
        return ApiHelper.checkResponse {
            val api = KoinJavaComponent.get<CommentApi>(CommentApi::class.java)
            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty("feedback", if (isCancel) "CANCEL" else "LIKE")
            } catch (e: JsonIOException) {
                e.printStackTrace()
            }
            api.feedback(commentId, jsonObject)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> Single.just(1)
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorCode, response.errorType, response.errorMessage))
                }
            }
    }

    /**
     * Requests one page of comments for a relation and converts it to list rows.
     */
    override fun getCommentData(
        dataLoadType: DataLoadType,
        relationId: Long,
        relationType: RelationType,
        sortType: CommentListViewModel.SortType
    ): Single<List<CommentListViewData>> {

        return ApiHelper.checkResponse {
            // dataLoadType must be a DataLoadType.TypeCursor; any other subtype makes the cast
            // throw ClassCastException inside this lambda. After the cast, smart casting lets size
            // be read directly. relationType is sent by its enum name and sortType by its
            // typeString.
            KoinJavaComponent.get<CommentApi>(CommentApi::class.java).getCommentList(
                    relationId,
                    relationType.name,
                    sortType.typeString,
                    (dataLoadType as DataLoadType.TypeCursor).cursor,
                    dataLoadType.size
            )
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        // The caller's relationType, not a value from the response, is stamped on
                        // every row.
                        val contents = convertApiDataToViewData(response.result as CommentApiData?, response.meta, relationType)
                        Single.just(contents)
                    }
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorCode, response.errorType, response.errorMessage))
                }
            }
    }

    /**
     * Mirrors block, hitting the unBlock endpoint. It emits the returned userId, or an empty
     * string when the result or its userId is null.
     */
    override fun unBlock(commentId: Long): Single<String?> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<CommentApi>(CommentApi::class.java).unBlock(commentId)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        val apiData = response.result as CommentBlockApiData?

                        Single.just(apiData?.userId ?: "")
                    }
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(response.errorCode, response.errorType, response.errorMessage))
                }
            }
    }

    /**
     * Builds a CommentData that reports only the outcome of a write: created, the ban window and
     * the permanent-ban flag; every other field keeps its constructor default. A null result gives
     * created false and permanentBan false, and passes null ban times to toDateFormat.
     */
    @VisibleForTesting
    fun convertWriteApiDataToViewData(data: CommentApiData?): CommentListViewData {
        val isWriteCompleted = data?.created ?: false
        val bannedFromDateTime = data?.banInfo?.bannedFromDateTime
        val bannedToDateTime = data?.banInfo?.bannedToDateTime
        val isPermanentBan = data?.banInfo?.permanentBan ?: false

        return CommentListViewData.CommentData(
            created = isWriteCompleted,
            bannedFrom = bannedFromDateTime.toDateFormat(),
            bannedTo = bannedToDateTime.toDateFormat(),
            permanentBan = isPermanentBan
        )
    }

    /**
     * Posts a new comment. webtoonId is sent as contentId, relationType by its enum name, and
     * spoil as spoiling. Success emits a single CommentData built by
     * convertWriteApiDataToViewData, not a list row for the new comment, so callers must check
     * created and the ban fields to learn whether posting worked.
     */
    override fun writeComment(
            webtoonId: Long,
            relationId: Long,
            relationType: RelationType,
            spoil: Boolean,
            text: String
    ): Single<CommentListViewData> {
        return ApiHelper.checkResponse {
            val api = KoinJavaComponent.get<CommentApi>(CommentApi::class.java)
            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty("contentId", webtoonId)
                jsonObject.addProperty("relationId", relationId)
                jsonObject.addProperty("relationType", relationType.name)
                jsonObject.addProperty("spoiling", spoil)
                jsonObject.addProperty("text", text)
            } catch (e: JsonIOException) {
                e.printStackTrace()
            }
            api.writeComment(jsonObject)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { writeResponse ->
                when (writeResponse) {
                    is ApiResponse.ApiSuccess -> {
                        val writeResult = convertWriteApiDataToViewData(writeResponse.result as CommentApiData?)
                        Single.just(writeResult)
                    }
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(writeResponse.errorCode, writeResponse.errorType, writeResponse.errorMessage))
                }
            }
    }
}
