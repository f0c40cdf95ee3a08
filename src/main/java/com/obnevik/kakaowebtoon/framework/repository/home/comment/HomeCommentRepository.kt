/*
 * Keeps a repository-cached list of comment view items for one relation, identified by relationId
 * and relationType, and keeps that list in step with user actions. Loads go through the inherited
 * getViewDatas and addViewDatas, with the remote data source as the source, and each successful
 * load stores the first item's totalCount in totalServerCount. Mutating actions first call the
 * matching remote endpoint, then pass getCommentData and a per-item transform to an inherited
 * replace or change helper keyed by repoKey. The ForReply variants and spoilClick make no remote
 * call and only transform the items.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.comment

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeCommentViewModel
import io.reactivex.Single

/**
 * Cache is a fresh HomeCommentCacheDataSource handed to the base class, so cached lists are held
 * per repository instance and looked up by repoKey.
 */
class HomeCommentRepository(
    private val remoteDataSource: HomeCommentRemoteDataSource
): ViewDataRepository<HomeCommentViewData>(HomeCommentCacheDataSource()){

    /**
     * Overwritten on every successful load or load-more, including the loads started inside the
     * mutation methods, so it reflects the most recent emission and not a running sum.
     */
    var totalServerCount : Int = 0

    /**
     * The default dataLoadType is a cursor with a null cursor and size 30, which makes the request
     * start from the beginning with up to 30 items per page.
     */
    fun getCommentData(
        repoKey: String,
        forceLoad: Boolean,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType,
        dataLoadType: DataLoadType = DataLoadType.TypeCursor(null, 30)
    ): Single<List<HomeCommentViewData>> {
        // A successful empty list sets the count to 0. Otherwise the first item must be a
        // HomeCommentData, or the cast throws and the returned Single fails instead of emitting.
        return getViewDatas(
            repoKey,
            forceLoad,
            dataLoadFrom = remoteDataSource.getCommentData(dataLoadType, relationId,  relationType,sortType)
        ).doOnSuccess {list ->
            totalServerCount = if (list.isEmpty()) { 0 } else {
                (list[0] as HomeCommentViewData.HomeCommentData).totalCount
            }
        }
    }

    /**
     * Appends a further page to the list cached under repoKey, with no forceLoad flag, unlike
     * getCommentData.
     */
    fun getMoreLoadCommentData(
        repoKey: String,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType,
        dataLoadType: DataLoadType = DataLoadType.TypeCursor(null, 30)
    ): Single<List<HomeCommentViewData>> {
        // pivotTypeCreator names HomeCommentData as the item class that addViewDatas uses as its
        // pivot when merging the new page into the cached list.
        return addViewDatas(
            repoKey,
            pivotTypeCreator = {
                listOf(HomeCommentViewData.HomeCommentData::class.java)
            },
            dataLoadFrom = remoteDataSource.getCommentData(dataLoadType,relationId,relationType,sortType)
        ).doOnSuccess {list ->
            totalServerCount = if (list.isEmpty()) { 0 } else {
                (list[0] as HomeCommentViewData.HomeCommentData).totalCount
            }
        }
    }

    /**
     * Emits only after the server delete succeeds. An error from remoteDataSource.deleteComment
     * skips the local change and reaches the subscriber.
     */
    fun deleteComment(
        repoKey: String,
        commentId: Long,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType
    ): Single<List<HomeCommentViewData>> {
        // The server result is ignored; flatMap is used only to run the local edit after the
        // remote call.
        return remoteDataSource.deleteComment(commentId).flatMap {
            // getCommentData is called with forceLoad false as the list source, and newDataWorker
            // receives the whole old list and returns its replacement.
            this.replaceViewDatas(
                getCommentData(repoKey, false,relationId, relationType, sortType),
                dataSourceId = repoKey,
                newDataWorker = { oldData ->
                    oldData.filter { data ->
                        when (data) {
                            is HomeCommentViewData.HomeCommentData -> {
                                // Drops every HomeCommentData whose id matches, and keeps items of
                                // any other view-data type unchanged.
                                data.commentId != commentId
                            }
                            else -> true
                        }
                    }
                }
            )
        }
    }

    /**
     * commentId defaults to 0L, so a caller that omits it matches only a comment whose id is 0.
     */
    fun feedbackDislike(
        repoKey: String,
        commentId: Long = 0L,
        isCancel: Boolean,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType
    ): Single<List<HomeCommentViewData>> {
        // The local counts change only after remoteDataSource.feedbackDislike succeeds. itemWorker
        // maps each item on its own, and items that do not match are returned as the same
        // instance.
        return remoteDataSource.feedbackDislike(commentId,isCancel).flatMap {
            this.changeManyViewDatas(
                getCommentData(repoKey, false,relationId, relationType, sortType),
                dataSourceId = repoKey,
                itemWorker = { data ->
                    when (data) {
                        is HomeCommentViewData.HomeCommentData -> {
                            if(data.commentId == commentId) {
                                if (isCancel) {
                                    // Cancelling lowers dislikeCount by one and clears isDisliked
                                    // without reading the current flags.
                                    data.copy(dislikeCount = data.dislikeCount -1, isDisliked = false)
                                } else {
                                    // Like and dislike exclude each other. For example, likeCount
                                    // 5, dislikeCount 2 and isLiked true become likeCount 4,
                                    // dislikeCount 3, isLiked false and isDisliked true.
                                    if(data.isLiked) {
                                        data.copy(
                                            dislikeCount = data.dislikeCount +1,
                                            likeCount = data.likeCount -1,
                                            isLiked = false,
                                            isDisliked = true
                                        )
                                    } else {
                                        // Not liked before, so only the dislike side changes:
                                        // dislikeCount 2 becomes 3, and likeCount is left as it
                                        // is.
                                        data.copy(
                                            dislikeCount = data.dislikeCount +1,
                                            isDisliked = true
                                        )
                                    }
                                }
                            } else {
                                data
                            }
                        }
                        else -> {
                            data
                        }
                    }
                }
            )
        }
    }

    /**
     * Same item transform as feedbackDislike, but no remote call is made here, so only the locally
     * cached items change.
     */
    fun feedbackDislikeForReply(
        repoKey: String,
        commentId: Long = 0L,
        isCancel: Boolean,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType
    ): Single<List<HomeCommentViewData>> {
        // changeManyViewDatas is returned directly, so the edit is applied as soon as the Single
        // is subscribed.
        return this.changeManyViewDatas(
            getCommentData(repoKey, false,relationId, relationType, sortType),
            dataSourceId = repoKey,
            itemWorker = { data ->
                when (data) {
                    is HomeCommentViewData.HomeCommentData -> {
                        if(data.commentId == commentId) {
                            if (isCancel) {
                                data.copy(dislikeCount = data.dislikeCount -1, isDisliked = false)
                            } else {
                                if(data.isLiked) {
                                    data.copy(
                                        dislikeCount = data.dislikeCount +1,
                                        likeCount = data.likeCount -1,
                                        isLiked = false,
                                        isDisliked = true
                                    )
                                } else {
                                    data.copy(
                                        dislikeCount = data.dislikeCount +1,
                                        isDisliked = true
                                    )
                                }
                            }
                        } else {
                            data
                        }
                    }
                    else -> {
                        data
                    }
                }
            }
        )
    }

    /**
     * Mirrors feedbackDislike with the roles swapped: it changes the like side and undoes an
     * existing dislike.
     */
    fun feedbackLike(
        repoKey: String,
        commentId: Long,
        isCancel: Boolean,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType
    ) : Single<List<HomeCommentViewData>> {
        // Runs only after remoteDataSource.feedbackLike succeeds, and its emitted value is not
        // used.
        return remoteDataSource.feedbackLike(commentId,isCancel).flatMap {
            this.changeManyViewDatas(
                getCommentData(repoKey, false,relationId, relationType, sortType),
                dataSourceId = repoKey,
                itemWorker = { data ->
                    when (data) {
                        is HomeCommentViewData.HomeCommentData -> {
                            if(data.commentId == commentId) {
                                if (isCancel) {
                                    // Cancelling lowers likeCount by one and sets isLiked false,
                                    // and leaves dislikeCount as it was.
                                    data.copy(likeCount = data.likeCount -1, isLiked = false)
                                } else {
                                    // Moving from dislike to like shifts one vote: likeCount 5 and
                                    // dislikeCount 2 become 6 and 1, and isDisliked is cleared.
                                    if(data.isDisliked) {
                                        data.copy(
                                            likeCount = data.likeCount +1,
                                            dislikeCount = data.dislikeCount -1,
                                            isLiked = true,
                                            isDisliked = false
                                        )
                                    } else {
                                        data.copy(likeCount = data.likeCount +1, isLiked = true)
                                    }
                                }
                            } else {
                                data
                            }
                        }
                        else -> {
                            data
                        }
                    }
                }
            )
        }
    }

    /**
     * Same transform as feedbackLike without the remote call, so only the cached items change.
     */
    fun feedbackLikeForReply(
        repoKey: String,
        commentId: Long,
        isCancel: Boolean,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType
    ) : Single<List<HomeCommentViewData>> {
        // Items are matched by commentId alone, so a reply and a top-level comment in the same
        // list are treated alike.
        return this.changeManyViewDatas(
            getCommentData(repoKey, false,relationId, relationType, sortType),
            dataSourceId = repoKey,
            itemWorker = { data ->
                when (data) {
                    is HomeCommentViewData.HomeCommentData -> {
                        if(data.commentId == commentId) {
                            if (isCancel) {
                                data.copy(likeCount = data.likeCount -1, isLiked = false)
                            } else {
                                if(data.isDisliked) {
                                    data.copy(
                                        likeCount = data.likeCount +1,
                                        dislikeCount = data.dislikeCount -1,
                                        isLiked = true,
                                        isDisliked = false
                                    )
                                } else {
                                    data.copy(likeCount = data.likeCount +1, isLiked = true)
                                }
                            }
                        } else {
                            data
                        }
                    }
                    else -> {
                        data
                    }
                }
            }
        )
    }

    /**
     * Purely local: no server request is made, and only the matching comment is copied.
     */
    fun spoilClick(
        repoKey: String,
        commentId: Long,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType
    ) : Single<List<HomeCommentViewData>> {
        // Uses the same list source as the other actions, getCommentData with forceLoad false,
        // keyed by repoKey.
        return this.changeManyViewDatas(
            getCommentData(repoKey, false,relationId, relationType, sortType),
            dataSourceId = repoKey,
            itemWorker = { data ->
                when (data) {
                    is HomeCommentViewData.HomeCommentData -> {
                        // Comments with other ids, and non-comment items, pass through unchanged.
                        if(data.commentId == commentId) {
                            // reveals the spoiler-hidden comment
                            data.copy(isSpoiler = false)
                        } else {
                            data
                        }
                    }
                    else -> {
                        data
                    }
                }
            }
        )
    }

    /**
     * The remote block call receives the commentId and emits a userId, and that id, not the
     * commentId, decides which items change.
     */
    fun block(
        repoKey: String,
        commentId: Long,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType
    ) : Single<List<HomeCommentViewData>> {
        // The userId emitted by remoteDataSource.block becomes the match key for the transform
        // below.
        return remoteDataSource.block(commentId).flatMap{ userId ->
            this.changeManyViewDatas(
                getCommentData(repoKey, false,relationId, relationType, sortType),
                dataSourceId = repoKey,
                itemWorker = { data ->
                    when (data) {
                        is HomeCommentViewData.HomeCommentData -> {
                            // Every cached comment by that user is marked blocked, so one call can
                            // change many items.
                            if(data.userId == userId) {
                                data.copy(isBlocked = true)
                            } else {
                                data
                            }
                        }
                        else -> {
                            data
                        }
                    }
                }
            )
        }
    }

    /**
     * Mirror of block: the remote call again emits the userId, and the flag is cleared on every
     * comment by that user.
     */
    fun unBlock(
        repoKey: String,
        commentId: Long,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType
    ) : Single<List<HomeCommentViewData>> {
        // If remoteDataSource.unBlock fails, no cached item is changed and the error reaches the
        // subscriber.
        return remoteDataSource.unBlock(commentId).flatMap{ userId ->
            this.changeManyViewDatas(
                getCommentData(repoKey, false,relationId, relationType, sortType),
                dataSourceId = repoKey,
                itemWorker = { data ->
                    when (data) {
                        is HomeCommentViewData.HomeCommentData -> {
                            // Matches by userId, so every comment by the same author is unblocked,
                            // not only the one whose id was passed in.
                            if(data.userId == userId) {
                                data.copy(isBlocked = false)
                            } else {
                                data
                            }
                        }
                        else -> {
                            data
                        }
                    }
                }
            )
        }
    }

    /**
     * Prefix that the base repository joins with the repoKeys given to these methods.
     */
    override fun repoKeyPrefix(): String {
        // Repositories need distinct prefixes so that the same repoKey used in two repositories
        // does not share a cache entry.
        return "home:comment:"
    }

}
