/*
 * Serves the comment list for one relation as RxJava Singles of view data, combining a remote data
 * source with the ViewDataRepository base class, which is built here with a
 * CommentListCacheDataSource and addressed by a repo key. Reads go through getCommentData, whose
 * success step stores the header's total in totalServerCount. Each mutation (block, unblock, like,
 * dislike, spoiler reveal, delete) reads the list again without forcing a reload, rewrites
 * matching CommentData rows with copy, and hands the result back through a base-class helper. For
 * CONTENT relations each result then passes through processCommentDataWithAdvertisement, which
 * prefixes an advertisement row and, when there are items, a sort filter row. totalServerCount is
 * shared mutable state, and in each chain that reads it the step that sets it runs first.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.list

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.CommentException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

/**
 * The constructor takes only the remote source and creates a new cache source for the base class,
 * so each repository instance gets its own CommentListCacheDataSource.
 */
class CommentListRepository(private val remoteDataSource: CommentListRemoteDataSource) : ViewDataRepository<CommentListViewData>(
    CommentListCacheDataSource()
) {
    /**
     * Holds the header total from the latest load on this instance, or the total lowered by
     * deleteComment; an empty load resets it to 0. It is read inside the advertisement flatMaps
     * when they run, not when the chain is built.
     */
    var totalServerCount: Int = 0
    var isLast: Boolean = false

    override fun repoKeyPrefix(): String {
        return "comment:list"
    }

    /**
     * Initial or refreshing load: forceReload goes straight to getViewDatas. For CONTENT relations
     * the result is the advertisement, then the filter row if any items exist, then the loaded
     * items. Other relation types get the loaded list unchanged.
     */
    fun getLoadCommentData(
        repoKey: String,
        forceReload: Boolean,
        relationId: Long,
        relationType: RelationType,
        sortType: CommentListViewModel.SortType,
        dataLoadType: DataLoadType = DataLoadType.TypeCursor(null, 30)
    ): Single<List<CommentListViewData>> {
        return getCommentData(repoKey, forceReload, relationId, relationType, sortType, dataLoadType)
                .flatMap {
                    // By the time this runs, getCommentData's doOnSuccess has already stored the
                    // new header total, so the filter row shows this load's count.
                    if (relationType == RelationType.CONTENT) {
                        processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
                    } else {
                        Single.just(it)
                    }
                }
    }

    /**
     * Paging load: it uses the base addViewDatas instead of getViewDatas and takes no forceReload
     * flag. The caller passes the DataLoadType for the page it wants.
     */
    fun getMoreLoadCommentData(
        repoKey: String,
        relationId: Long,
        relationType: RelationType,
        sortType: CommentListViewModel.SortType,
        dataLoadType: DataLoadType = DataLoadType.TypeCursor(null, 30)
    ): Single<List<CommentListViewData>> {
        return addViewDatas(
                repoKey,
                {
                    listOf(CommentListViewData.CommentData::class.java)
                },
                null,
                remoteDataSource.getCommentData(dataLoadType, relationId, relationType, sortType)
        ).doOnSuccess {
            // The first item is the header carrying the server-side total count
            totalServerCount = if (it.isNotEmpty()) (it[0] as CommentListViewData.CommentListHeaderData).totalCount else 0
        }.flatMap {
            // Applies the same CONTENT-only advertisement step as the initial load, so a CONTENT
            // result again starts with the advertisement row.
            if (relationType == RelationType.CONTENT) {
                processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
            } else {
                Single.just(it)
            }
        }
    }

    /**
     * Shared read behind every method in this class. Only getLoadCommentData (through its caller's
     * flag) and writeComment can ask for a forced reload. All mutation methods pass false and then
     * rewrite whatever list comes back. The doOnSuccess step also sets totalServerCount to 0 when
     * the list is empty.
     */
    private fun getCommentData(
        repoKey: String,
        forceReload: Boolean,
        relationId: Long,
        relationType: RelationType,
        sortType: CommentListViewModel.SortType,
        dataLoadType: DataLoadType = DataLoadType.TypeCursor(null, 30)): Single<List<CommentListViewData>> {

        return getViewDatas(
                repoKey,
                forceReload,
                null,
                null,
                remoteDataSource.getCommentData(
                        dataLoadType,
                        relationId,
                        relationType,
                        sortType)
                )
                .doOnSuccess {
                    // The first item is the header carrying the server-side total count
                    totalServerCount = if (it.isNotEmpty()) (it[0] as CommentListViewData.CommentListHeaderData).totalCount else 0
    }
    }

    /**
     * Looks up HomeWebtoonRepository through Koin on each call and maps its advertisement into a
     * CommentAdvertisement, tagging it with relationId as contentId. An error from
     * getAdvertisement passes through map, so the whole result fails. Example: [header, c1, c2]
     * with sort REGISTERED and total 12 gives [ad, filter(12, RECOMMEND), header, c1, c2]. An
     * empty input gives just [ad].
     */
    internal fun processCommentDataWithAdvertisement(viewDatas: List<CommentListViewData>, relationId: String, sortType: CommentListViewModel.SortType, totalServerCount: Int): Single<List<CommentListViewData>> {
        return KoinHelper.getObj(HomeWebtoonRepository::class.java).getAdvertisement(relationId).map {
                    val list = mutableListOf<CommentListViewData>()
                    val data = CommentListViewData.CommentAdvertisement(
                            itemId = it.itemId,
                            moment = it.moment,
                            backgroundColor = it.backgroundColor,
                            titleColor = it.titleColor,
                            subtitle = it.subtitle,
                            title = it.title,
                            thumbnailImage = it.thumbnailImage,
                            url = it.url,
                            status = it.status,
                            defaultAdBackgroundColor = it.defaultAdBackgroundColor,
                            defaultAdTitleColor = it.defaultAdTitleColor,
                            defaultAdSubtitle = it.defaultAdSubtitle,
                            defaultAdTitle = it.defaultAdTitle,
                            defaultAdThumbnailImage = it.defaultAdThumbnailImage,
                            defaultAdUrl = it.defaultAdUrl,
                            cardGroupId = it.cardGroupId,
                            contentId = relationId
                    )
                    list.add(data)
                    // The filter row is skipped for an empty list, so an emptied comment list
                    // shows only the advertisement.
                    if (viewDatas.isNotEmpty()) {
                        // The filter row carries the sort type opposite to the current one.
                        // REGISTERED becomes RECOMMEND, and any other value becomes REGISTERED.
                        list.add(CommentListViewData.CommentFilterData(
                                totalCount = totalServerCount,
                                sortType = if (sortType == CommentListViewModel.SortType.SORT_TYPE_REGISTERED) CommentListViewModel.SortType.SORT_TYPE_RECOMMEND else CommentListViewModel.SortType.SORT_TYPE_REGISTERED
                        ))
                    }
                    // The loaded items keep their order after the prefixed rows.
                    list.addAll(viewDatas)
                    return@map list
                }
    }

    /**
     * Calls the server first and updates the list only after it emits. The emitted id selects the
     * rows, not the userId argument. Every comment by that user is unblocked, not just one row. A
     * server error skips the local update entirely.
     */
    fun unBlock(repoKey: String, userId: Long, relationId: Long, relationType: RelationType, sortType: CommentListViewModel.SortType): Single<List<CommentListViewData>> {
        return remoteDataSource.unBlock(userId).flatMap { unblockedUserId ->
            changeManyViewDatas(
                    getCommentData(repoKey, false, relationId, relationType, sortType),
                    repoKey
            ) {
                it.map {
                    when (it) {
                        is CommentListViewData.CommentData -> {
                            if (it.userId == unblockedUserId) {
                                it.copy(isBlocked = false)
                            } else {
                                it
                            }
                        }
                        else -> it
                    }
                }
            }.flatMap {
                if (relationType == RelationType.CONTENT) {
                    processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
                } else {
                    Single.just(it)
                }
            }
        }
    }

    /**
     * Mirrors unBlock: after the server returns the blocked user id, every CommentData by that
     * user gets isBlocked = true. Headers and other row types pass through unchanged.
     */
    fun block(repoKey: String, userId: Long, relationId: Long, relationType: RelationType, sortType: CommentListViewModel.SortType): Single<List<CommentListViewData>> {
        return remoteDataSource.block(userId)
                .flatMap { blockedUserId ->
                    changeManyViewDatas(getCommentData(repoKey, false, relationId, relationType, sortType), repoKey) {
                        it.map {
                            when (it) {
                                is CommentListViewData.CommentData -> {
                                    if (it.userId == blockedUserId) {
                                        it.copy(isBlocked = true)
                                    } else {
                                        it
                                    }
                                }
                                else -> it
                            }
                        }
                    }.flatMap {
                        if (relationType == RelationType.CONTENT) {
                            processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
                        } else {
                            Single.just(it)
                        }
                    }
                }
    }

    /**
     * Makes no remote call: only the list returned by getCommentData is rewritten, clearing
     * isSpoiler on the comment with this commentId. Every other comment keeps its spoiler flag.
     */
    fun spoilClick(repoKey: String, commentId: Long, relationId: Long, relationType: RelationType, sortType: CommentListViewModel.SortType): Single<List<CommentListViewData>> {
        return changeManyViewDatas(getCommentData(repoKey, false, relationId, relationType, sortType), repoKey) { viewDatas ->
            viewDatas.map {
                when (it) {
                    is CommentListViewData.CommentData -> {
                        if (it.commentId == commentId) {
                            it.copy(isSpoiler = false)
                        } else {
                            it
                        }
                    }
                    else -> it
                }
            }
        }.flatMap {
            if (relationType == RelationType.CONTENT) {
                processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
            } else {
                Single.just(it)
            }
        }
    }

    /**
     * Posts the comment, then moves to the computation scheduler before inspecting the reply. A
     * reply whose created flag is false becomes a CommentException carrying the ban start, ban end
     * and permanent flag from the reply, plus the localized regulated-popup title. A created reply
     * leads to a forced reload.
     */
    fun writeComment(repoKey: String, targetCommentId: Long, relationId: Long, relationType: RelationType, spoiler: Boolean, text: String, sortType: CommentListViewModel.SortType): Single<List<CommentListViewData>> {
        return remoteDataSource.writeComment(targetCommentId, relationId, relationType, spoiler, text)
                .observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap {
                    // The reply is treated as a CommentData, and its created flag picks the
                    // branch.
                    val singleResult = it as CommentListViewData.CommentData
                    return@flatMap if (!singleResult.created) {
                        // A Single.create that only calls onError gives a Single that fails
                        // without emitting a list, so subscribers see the CommentException in
                        // their error path.
                        Single.create<List<CommentListViewData>> { emitter ->
                            emitter.onError(
                                    CommentException(
                                            CommentException.ERROR_CODE_FORBIDDEN,
                                            singleResult.bannedFrom,
                                            singleResult.bannedTo,
                                            singleResult.permanentBan,
                                            AppContextHolder.context.getString(
                                                    R.string.comment_regulated_popup_title)
                                            ))
                        }
                    } else {
                        // Passes forceReload true here, unlike the mutation methods, so
                        // getViewDatas is asked for a fresh list that includes the new comment.
                        getCommentData(repoKey, true, relationId, relationType, sortType)
                    }
    }
    }

    /**
     * Sends the like or cancel to the server, then adjusts the matching row locally instead of
     * reloading it. Cancel removes one like and keeps the dislike flag. Liking a disliked comment
     * moves the vote, adding a like and removing a dislike. Otherwise one like is added.
     */
    fun feedbackLike(repoKey: String, commentId: Long, cancel: Boolean, relationId: Long, relationType: RelationType, sortType: CommentListViewModel.SortType) : Single<List<CommentListViewData>> {
        return remoteDataSource.feedbackLike(commentId, cancel)
                .flatMap {
                    changeManyViewDatas(
                            getCommentData(repoKey, false, relationId, relationType, sortType),
                            repoKey
                    ) { viewDatas ->
                        viewDatas.map {
                            when (it) {
                                is CommentListViewData.CommentData -> {
                                    if (it.commentId == commentId) {
                                        val likeCountPlusValue: Int
                                        val dislikeCountMinusValue: Int
                                        val feedbackLike: Boolean
                                        val feedbackDislike: Boolean
                                        when {
                                            // Cancel is checked first, so it takes precedence over
                                            // the isDisliked case.
                                            cancel -> {
                                                feedbackLike = false
                                                feedbackDislike = it.isDisliked
                                                likeCountPlusValue = -1
                                                dislikeCountMinusValue = 0
                                            }
                                            // Example: likeCount 10, dislikeCount 3 and isDisliked
                                            // true become likeCount 11, dislikeCount 2, isLiked
                                            // true and isDisliked false.
                                            it.isDisliked -> {
                                                feedbackLike = true
                                                feedbackDislike = false
                                                dislikeCountMinusValue = -1
                                                likeCountPlusValue = 1
                                            }
                                            else -> {
                                                feedbackLike = true
                                                // This branch is reached only when isDisliked is
                                                // false, so the dislike flag stays false.
                                                feedbackDislike = it.isDisliked
                                                likeCountPlusValue = 1
                                                dislikeCountMinusValue = 0
                                            }
                                        }

                                        it.copy(
                                                likeCount = it.likeCount + likeCountPlusValue,
                                                isLiked = feedbackLike,
                                                dislikeCount = it.dislikeCount + dislikeCountMinusValue,
                                                isDisliked = feedbackDislike
                                        )
                                    } else {
                                        it
                                    }
                                }
                                else -> it
                            }
                        }
                    }.flatMap {
                        if (relationType == RelationType.CONTENT) {
                            processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
                        } else {
                            Single.just(it)
                        }
                    }
                }
    }

    /**
     * Applies the same flag and count rules as feedbackLike, but sends nothing to the server. Only
     * the list under repoKey is rewritten, and CONTENT results still get the advertisement step.
     */
    fun feedbackLikeForReply(repoKey: String, commentId: Long, cancel: Boolean, relationId: Long, relationType: RelationType, sortType: CommentListViewModel.SortType) : Single<List<CommentListViewData>> {
        return changeManyViewDatas(
                getCommentData(repoKey, false, relationId, relationType, sortType),
                repoKey
        ) { viewDatas ->
            viewDatas.map {
                when (it) {
                    is CommentListViewData.CommentData -> {
                        if (it.commentId == commentId) {
                            val feedbackLike: Boolean
                            val feedbackDislike: Boolean
                            val likeCountPlusValue: Int
                            val dislikeCountMinusValue: Int
                            when {
                                cancel -> {
                                    feedbackLike = false
                                    feedbackDislike = it.isDisliked
                                    likeCountPlusValue = -1
                                    dislikeCountMinusValue = 0
                                }
                                it.isDisliked -> {
                                    feedbackLike = true
                                    feedbackDislike = false
                                    dislikeCountMinusValue = -1
                                    likeCountPlusValue = 1
                                }
                                else -> {
                                    feedbackLike = true
                                    feedbackDislike = it.isDisliked
                                    likeCountPlusValue = 1
                                    dislikeCountMinusValue = 0
                                }
                            }

                            it.copy(
                                    likeCount = it.likeCount + likeCountPlusValue,
                                    dislikeCount = it.dislikeCount + dislikeCountMinusValue,
                                    isLiked = feedbackLike,
                                    isDisliked = feedbackDislike
                            )
                        } else {
                            it
                        }
                    }
                    else -> it
                }
            }
        }.flatMap {
            if (relationType == RelationType.CONTENT) {
                processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
            } else {
                Single.just(it)
            }
        }
    }

    /**
     * Dislike counterpart of feedbackLike. Cancel removes one dislike and keeps the like flag.
     * Disliking a liked comment moves the vote. Otherwise one dislike is added.
     * dislikeCountMinusValue is added to dislikeCount, so it is -1 on cancel and +1 otherwise.
     */
    fun feedbackDislike(repoKey: String, commentId: Long, cancel: Boolean, relationId: Long, relationType: RelationType, sortType: CommentListViewModel.SortType) : Single<List<CommentListViewData>> {
        return remoteDataSource.feedbackDislike(commentId, cancel)
                .flatMap {
                    changeManyViewDatas(
                            getCommentData(repoKey, false, relationId, relationType, sortType),
                            repoKey
                    ) { viewDatas ->
                        viewDatas.map {
                            when (it) {
                                is CommentListViewData.CommentData -> {
                                    if (it.commentId == commentId) {
                                        val feedbackDislike: Boolean
                                        val feedbackLike: Boolean
                                        val likeCountPlusValue: Int
                                        val dislikeCountMinusValue: Int
                                        when {
                                            cancel -> {
                                                feedbackDislike = false
                                                feedbackLike = it.isLiked
                                                likeCountPlusValue = 0
                                                dislikeCountMinusValue = -1
                                            }
                                            // Example: likeCount 7, dislikeCount 2 and isLiked
                                            // true become likeCount 6, dislikeCount 3, isLiked
                                            // false and isDisliked true.
                                            it.isLiked -> {
                                                feedbackDislike = true
                                                feedbackLike = false
                                                dislikeCountMinusValue = 1
                                                likeCountPlusValue = -1
                                            }
                                            else -> {
                                                feedbackDislike = true
                                                // This branch is reached only when isLiked is false,
                                                // so the like flag stays false.
                                                feedbackLike = it.isLiked
                                                likeCountPlusValue = 0
                                                dislikeCountMinusValue = 1
                                            }
                                        }

                                        it.copy(
                                                likeCount = it.likeCount + likeCountPlusValue,
                                                dislikeCount = it.dislikeCount + dislikeCountMinusValue,
                                                isLiked = feedbackLike,
                                                isDisliked = feedbackDislike
                                        )
                                    } else {
                                        it
                                    }
                                }
                                else -> it
                            }
                        }
                    }.flatMap {
                        if (relationType == RelationType.CONTENT) {
                            processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
                        } else {
                            Single.just(it)
                        }
                    }
                }
    }

    /**
     * Local-only twin of feedbackDislike: same three cases and deltas, no server call. CONTENT
     * results still go through the advertisement step.
     */
    fun feedbackDislikeForReply(repoKey: String, commentId: Long, cancel: Boolean, relationId: Long, relationType: RelationType, sortType: CommentListViewModel.SortType) : Single<List<CommentListViewData>> {
        return changeManyViewDatas(
                getCommentData(repoKey, false, relationId, relationType, sortType),
                repoKey
        ) { viewDatas ->
            viewDatas.map {
                when (it) {
                    is CommentListViewData.CommentData -> {
                        if (it.commentId == commentId) {
                            val feedbackDislike: Boolean
                            val feedbackLike: Boolean
                            val likeCountPlusValue: Int
                            val dislikeCountMinusValue: Int
                            when {
                                cancel -> {
                                    feedbackDislike = false
                                    feedbackLike = it.isLiked
                                    likeCountPlusValue = 0
                                    dislikeCountMinusValue = -1
                                }
                                it.isLiked -> {
                                    feedbackDislike = true
                                    feedbackLike = false
                                    dislikeCountMinusValue = 1
                                    likeCountPlusValue = -1
                                }
                                else -> {
                                    feedbackDislike = true
                                    feedbackLike = it.isLiked
                                    likeCountPlusValue = 0
                                    dislikeCountMinusValue = 1
                                }
                            }

                            it.copy(
                                    likeCount = it.likeCount + likeCountPlusValue,
                                    dislikeCount = it.dislikeCount + dislikeCountMinusValue,
                                    isLiked = feedbackLike,
                                    isDisliked = feedbackDislike
                            )
                        } else {
                            it
                        }
                    }
                    else -> it
                }
            }
        }.flatMap {
            if (relationType == RelationType.CONTENT) {
                processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
            } else {
                Single.just(it)
            }
        }
    }

    /**
     * Deletes on the server, then uses replaceViewDatas rather than changeManyViewDatas, because
     * the list shrinks and the header changes. The filter removes only the CommentData with the
     * deleted id; every other row type passes through.
     */
    fun deleteComment(repoKey: String, commentId: Long, relationId: Long, relationType: RelationType, sortType: CommentListViewModel.SortType) : Single<List<CommentListViewData>> {
        return remoteDataSource.deleteComment(commentId)
                .flatMap {
                    replaceViewDatas(
                            getCommentData(repoKey, false, relationId, relationType, sortType),
                            repoKey
                    ) { viewDatas ->
                        // Drop the deleted comment, decrement the header count and mark the new last comment
                        viewDatas.filter { it !is CommentListViewData.CommentData || it.commentId != commentId }
                                .run {
                                    // With one row or none left, for example only the header after
                                    // deleting the last comment, the list becomes empty.
                                    // totalServerCount then keeps its previous value, and a
                                    // CONTENT result is just [ad], with no filter row.
                                    if (this.size > 1) {
                                        // first() throws NoSuchElementException and fails the
                                        // Single if no header is present. The filter above never
                                        // removes headers, so one survives whenever the loaded
                                        // list had one.
                                        filterIsInstance(CommentListViewData.CommentListHeaderData::class.java)
                                                .first()
                                                .run {
                                                    // The field takes the header's count lowered by one
                                                    // for the deletion, so with a header total of 50 the
                                                    // header and the filter row both show 49.
                                                    totalServerCount = this.totalCount - 1
                                                    // this@run is the header from the inner run. let
                                                    // receives it only to order the count update before
                                                    // the mapping.
                                                    this@run
                                                }.let {
                                                    // mapIndexed and lastIndex resolve to the filtered
                                                    // list from the outer run, not to the header.
                                                    // Example: deleting c3 from [header, c1, c2, c3]
                                                    // leaves three rows and marks c2 isLast.
                                                    mapIndexed { index, viewData ->
                                                        when {
                                                            viewData is CommentListViewData.CommentListHeaderData ->
                                                                viewData.copy(totalCount = totalServerCount)
                                                            // Only a CommentData in the final slot is marked. If
                                                            // the last row is another type nothing is marked,
                                                            // and isLast flags already set on earlier rows are
                                                            // left unchanged.
                                                            viewData is CommentListViewData.CommentData && index == lastIndex ->
                                                                viewData.copy(isLast = true)
                                                            else -> viewData
                                                        }
                                                    }
                                                }
                                    } else {
                                        emptyList()
                                    }
                                }
                    }.flatMap {
                        // Reads the totalServerCount just lowered above, so the filter row matches
                        // the rewritten header.
                        if (relationType == RelationType.CONTENT) {
                            processCommentDataWithAdvertisement(it, relationId.toString(), sortType, totalServerCount)
                        } else {
                            Single.just(it)
                        }
                    }
                }
    }
}
