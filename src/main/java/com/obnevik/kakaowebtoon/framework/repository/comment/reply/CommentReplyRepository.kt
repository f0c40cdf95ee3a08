/*
 * Keeps the list shown for a parent comment and its replies in step with actions sent to the
 * server: blocking, unblocking, deleting, liking, disliking and writing. Each update method first
 * calls the remote data source. Only once that call succeeds does it read the current list through
 * getReplyCommentData with forceRefresh false. It then hands a transform to the base class's
 * changeManyViewDatas or replaceViewDatas, so the returned Single emits the edited list. If the
 * remote call fails, flatMap never runs and the stored list is not edited. Writing a reply reloads
 * the list from the server instead, and further pages are appended through addViewDatas.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.reply

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData.CommentData
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData.ReplyComment
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.CommentException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

/**
 * The cache data source is created here, a new one for each repository instance, and passed to the
 * base class; the remote source is kept only for the server calls below.
 */
class CommentReplyRepository(private val remoteDataSource: CommentReplyRemoteDataSource) :
    ViewDataRepository<CommentReplyViewData>(CommentReplyCacheDataSource()) {

    /**
     * Marks every CommentData and ReplyComment written by the blocked user as blocked. The match
     * uses the user id emitted by remoteDataSource.block rather than targetUserId itself.
     * relationId, relationType and parentCommentId serve only to fetch the list being edited.
     */
    fun block(
        repoKey: String,
        targetUserId: Long,
        relationId: Long,
        relationType: RelationType,
        parentCommentId: Long
    ): Single<List<CommentReplyViewData>> {
        return remoteDataSource.block(targetUserId)
            .flatMap { userId ->
                changeManyViewDatas(
                    getReplyCommentData(
                        repoKey,
                        false,
                        relationId,
                        relationType,
                        parentCommentId
                    ), repoKey
                ) { viewDatas ->
                    viewDatas.map { viewData ->
                        if (viewData is CommentData && viewData.userId == userId) {
                            // CommentData and ReplyComment are separate types, so each needs its
                            // own branch to reach its own copy.
                            viewData.copy(isBlocked = true)
                        } else if (viewData is ReplyComment && viewData.userId == userId) {
                            viewData.copy(isBlocked = true)
                        } else {
                            // Items by other users pass through unchanged, so the list keeps its
                            // length and order.
                            viewData
                        }
                    }
                }
            }
    }

    /**
     * Only calls the server and emits its result; unlike deleteReplyComment, it edits no stored
     * list.
     */
    fun deleteParentComment(commentId: Long): Single<Int> =
        remoteDataSource.deleteComment(commentId)

    /**
     * Removes the reply on the server, then edits the stored list so the reply is gone, the
     * parent's count drops and the new last reply is flagged.
     */
    fun deleteReplyComment(
        repoKey: String,
        commentId: Long,
        relationId: Long,
        relationType: RelationType,
        parentCommentId: Long
    ): Single<List<CommentReplyViewData>> =
        remoteDataSource.deleteComment(commentId).flatMap {
            replaceViewDatas(
                getReplyCommentData(
                    repoKey,
                    false,
                    relationId,
                    relationType,
                    parentCommentId
                ), repoKey
            ) {
                // Every ReplyComment with this commentId is dropped; a CommentData with the same
                // id is kept, because the test requires ReplyComment.
                val newViewDatas = it.filter { viewData ->
                    !(viewData is ReplyComment && viewData.commentId == commentId)
                }

                // Indexes refer to the list after the deleted reply is removed. With replies [a,
                // b, c] and b deleted, c is the last item and gets the last-item flag. If only the
                // CommentData is left, no item is flagged.
                newViewDatas.mapIndexed { index, viewData ->
                    if (viewData is CommentData) {
                        // The parent's childCount drops by exactly one for each delete, for
                        // example from 5 to 4.
                        viewData.copy(childCount = viewData.childCount - 1)
                    } else if (viewData is ReplyComment && index == newViewDatas.size - 1) {
                        // Only the item at the new last index is set; earlier replies keep
                        // whatever isLastItem value they already had.
                        viewData.copy(isLastItem = true)
                    } else {
                        viewData
                    }
                }
            }
        }

    /**
     * Applies a dislike, or with isCancel its removal, to the matching item once the server
     * accepts it, keeping likes and dislikes mutually exclusive.
     */
    fun feedbackDislike(
        repoKey: String,
        commentId: Long,
        isCommentData: Boolean,
        isCancel: Boolean,
        relationId: Long,
        relationType: RelationType,
        parentCommentId: Long
    ): Single<List<CommentReplyViewData>> =
        remoteDataSource.feedbackDislike(commentId, isCancel)
            .flatMap {
                changeManyViewDatas(
                    getReplyCommentData(
                        repoKey,
                        false,
                        relationId,
                        relationType,
                        parentCommentId
                    ), repoKey
                ) {
                    // A CommentData is only changed when isCommentData is true and its id matches,
                    // whereas a ReplyComment matches on commentId alone. With isCommentData false,
                    // a CommentData with the same id falls to the last else and stays as it was.
                    it.map { viewData ->
                        if (isCommentData && viewData is CommentData && viewData.commentId == commentId) {
                            val likeCount: Int
                            val dislikeCount: Int
                            val isLiked: Boolean
                            val isDisliked: Boolean
                            // Cancelling removes only the dislike: dislikeCount 3 becomes 2 and
                            // isDisliked becomes false, while the like fields are kept.
                            if (isCancel) {
                                likeCount = viewData.likeCount
                                dislikeCount = viewData.dislikeCount - 1
                                isLiked = viewData.isLiked
                                isDisliked = false
                            } else {
                                // Disliking an item that was liked moves the vote: likeCount 10
                                // and dislikeCount 2 become 9 and 3, with isLiked false and
                                // isDisliked true.
                                if (viewData.isLiked) {
                                    likeCount = viewData.likeCount - 1
                                    dislikeCount = viewData.dislikeCount + 1
                                    isLiked = false
                                    isDisliked = true
                                } else {
                                    // Without a prior like, only dislikeCount rises by one and
                                    // isDisliked becomes true.
                                    likeCount = viewData.likeCount
                                    dislikeCount = viewData.dislikeCount + 1
                                    isLiked = viewData.isLiked
                                    isDisliked = true
                                }
                            }
                            viewData.copy(
                                likeCount = likeCount,
                                dislikeCount = dislikeCount,
                                isLiked = isLiked,
                                isDisliked = isDisliked
                            )
                        } else if (viewData is ReplyComment) {
                            // Same arithmetic as the CommentData branch, repeated because copy
                            // must be called on the concrete type.
                            if (viewData.commentId == commentId) {
                                val likeCount: Int
                                val dislikeCount: Int
                                val isLiked: Boolean
                                val isDisliked: Boolean
                                if (isCancel) {
                                    likeCount = viewData.likeCount
                                    dislikeCount = viewData.dislikeCount - 1
                                    isLiked = viewData.isLiked
                                    isDisliked = false
                                } else {
                                    if (viewData.isLiked) {
                                        likeCount = viewData.likeCount - 1
                                        dislikeCount = viewData.dislikeCount + 1
                                        isLiked = false
                                        isDisliked = true
                                    } else {
                                        likeCount = viewData.likeCount
                                        dislikeCount = viewData.dislikeCount + 1
                                        isLiked = viewData.isLiked
                                        isDisliked = true
                                    }
                                }
                                viewData.copy(
                                    likeCount = likeCount,
                                    dislikeCount = dislikeCount,
                                    isLiked = isLiked,
                                    isDisliked = isDisliked
                                )
                            } else {
                                viewData
                            }
                        } else {
                            // Anything that is neither the targeted CommentData nor a ReplyComment
                            // is returned unchanged.
                            viewData
                        }
                    }
                }
            }

    /**
     * Mirror of feedbackDislike for likes: the same matching rules, with the roles of the like and
     * dislike fields swapped.
     */
    fun feedbackLike(
        repoKey: String,
        commentId: Long,
        isCommentData: Boolean,
        isCancel: Boolean,
        relationId: Long,
        relationType: RelationType,
        parentCommentId: Long
    ): Single<List<CommentReplyViewData>> =
        remoteDataSource.feedbackLike(commentId, isCancel)
            .flatMap {
                changeManyViewDatas(
                    getReplyCommentData(
                        repoKey,
                        false,
                        relationId,
                        relationType,
                        parentCommentId
                    ), repoKey
                ) {
                    it.map { viewData ->
                        if (isCommentData && viewData is CommentData && viewData.commentId == commentId) {
                            val likeCount: Int
                            val dislikeCount: Int
                            val isLiked: Boolean
                            val isDisliked: Boolean
                            // Cancelling removes only the like: likeCount 7 becomes 6 and isLiked
                            // becomes false, while the dislike fields are kept.
                            if (isCancel) {
                                likeCount = viewData.likeCount - 1
                                dislikeCount = viewData.dislikeCount
                                isLiked = false
                                isDisliked = viewData.isDisliked
                            } else {
                                // Liking an item that was disliked moves the vote: likeCount 7 and
                                // dislikeCount 4 become 8 and 3, with isLiked true and isDisliked
                                // false.
                                if (viewData.isDisliked) {
                                    likeCount = viewData.likeCount + 1
                                    dislikeCount = viewData.dislikeCount - 1
                                    isLiked = true
                                    isDisliked = false
                                } else {
                                    // Without a prior dislike, only likeCount rises by one and
                                    // isLiked becomes true.
                                    likeCount = viewData.likeCount + 1
                                    dislikeCount = viewData.dislikeCount
                                    isLiked = true
                                    isDisliked = viewData.isDisliked
                                }
                            }
                            viewData.copy(
                                likeCount = likeCount,
                                dislikeCount = dislikeCount,
                                isLiked = isLiked,
                                isDisliked = isDisliked
                            )
                        } else if (viewData is ReplyComment) {
                            // Reply branch with the same rules, matched on commentId regardless of
                            // isCommentData.
                            if (viewData.commentId == commentId) {
                                val likeCount: Int
                                val dislikeCount: Int
                                val isLiked: Boolean
                                val isDisliked: Boolean
                                if (isCancel) {
                                    likeCount = viewData.likeCount - 1
                                    dislikeCount = viewData.dislikeCount
                                    isLiked = false
                                    isDisliked = viewData.isDisliked
                                } else {
                                    if (viewData.isDisliked) {
                                        likeCount = viewData.likeCount + 1
                                        dislikeCount = viewData.dislikeCount - 1
                                        isLiked = true
                                        isDisliked = false
                                    } else {
                                        likeCount = viewData.likeCount + 1
                                        dislikeCount = viewData.dislikeCount
                                        isLiked = true
                                        isDisliked = viewData.isDisliked
                                    }
                                }
                                viewData.copy(
                                    likeCount = likeCount,
                                    dislikeCount = dislikeCount,
                                    isLiked = isLiked,
                                    isDisliked = isDisliked
                                )
                            } else {
                                viewData
                            }
                        } else {
                            // Items that match nothing pass through unchanged.
                            viewData
                        }
                    }
                }
            }

    /**
     * Loads a further page into the list stored under repoKey through addViewDatas rather than
     * getViewDatas. The lambda gives the base class a list holding only ReplyComment's class.
     */
    fun getMoreLoadReplyCommentData(
        repoKey: String,
        relationId: Long,
        relationType: RelationType,
        parentCommentId: Long,
        dataLoadType: DataLoadType = DataLoadType.TypeCursor(null, 30)
    ): Single<List<CommentReplyViewData>> = addViewDatas(
        repoKey,
        { listOf(ReplyComment::class.java) },
        remoteData = remoteDataSource.getCommentReplyData(
            dataLoadType,
            relationId,
            relationType,
            parentCommentId
        )
    )

    /**
     * The read that every update method above uses with forceRefresh false to get the list it
     * edits; writeReplyComment calls it with true after a successful write. repoKey selects which
     * stored list is meant.
     */
    fun getReplyCommentData(
        repoKey: String,
        forceRefresh: Boolean,
        relationId: Long,
        relationType: RelationType,
        parentCommentId: Long,
        dataLoadType: DataLoadType = DataLoadType.TypeCursor(null, 30)
    ): Single<List<CommentReplyViewData>> = getViewDatas(
        repoKey,
        forceRefresh,
        remoteData = remoteDataSource.getCommentReplyData(
            dataLoadType,
            relationId,
            relationType,
            parentCommentId
        )
    )

    /**
     * Supplies the base class's repoKeyPrefix, shared by every list this repository stores.
     */
    override fun repoKeyPrefix(): String = "comment:reply"

    /**
     * Mirror of block: clears isBlocked on items whose userId equals the id emitted by
     * remoteDataSource.unBlock.
     */
    fun unBlock(
        repoKey: String,
        targetUserId: Long,
        relationId: Long,
        relationType: RelationType,
        parentCommentId: Long
    ): Single<List<CommentReplyViewData>> {
        return remoteDataSource.unBlock(targetUserId)
            .flatMap {
                // Here it is that emitted user id, not the list; the inner lambda names the list
                // viewDatas to keep the two apart.
                changeManyViewDatas(getReplyCommentData(repoKey, false, relationId, relationType, parentCommentId), repoKey) { viewDatas ->
                    viewDatas.map { viewData ->
                        if (viewData is CommentData && viewData.userId == it) {
                            viewData.copy(isBlocked = false)
                        } else if (viewData is ReplyComment && viewData.userId == it) {
                            viewData.copy(isBlocked = false)
                        } else {
                            viewData
                        }
                    }
                }
            }
    }

    /**
     * Sends the reply to the server and then either reloads the list or fails with a
     * CommentException. observeOn moves the flatMap below, and so the reload it starts, onto the
     * computation scheduler.
     */
    fun writeReplyComment(
        repoKey: String,
        id: Long,
        relationId: Long,
        relationType: RelationType,
        isCommentData: Boolean,
        text: String,
        parentCommentId: Long,
        dataLoadType: DataLoadType = DataLoadType.TypeCursor(null, 30)
    ): Single<List<CommentReplyViewData>> =
        remoteDataSource.writeReplyComment(
            id,
            parentCommentId,
            relationId,
            relationType,
            isCommentData,
            text
        )
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { writeResponse ->
                writeResponse as CommentData
                // The response is first cast to CommentData. Any other type throws inside flatMap
                // and reaches the subscriber as an error. A CommentData response then branches on
                // created.
                if (writeResponse.created) {
                    // A successful write reloads with forceRefresh true and the caller's
                    // dataLoadType, so the new reply comes from the server rather than being
                    // inserted into the stored list.
                    getReplyCommentData(
                        repoKey,
                        true,
                        relationId,
                        relationType,
                        parentCommentId,
                        dataLoadType
                    )
                } else {
                    // The comment was rejected: report the user's ban period as an error
                    Single.create<List<CommentReplyViewData>> { emitter ->
                        emitter.onError(
                            CommentException(
                                CommentException.ERROR_CODE_FORBIDDEN,
                                writeResponse.bannedFrom,
                                writeResponse.bannedTo,
                                writeResponse.permanentBan,
                                AppContextHolder.context.getString(R.string.comment_regulated_popup_title)
                            )
                        )
                    }
                }
            }
}
