/*
 * Serves the user's favorite list through the ViewDataRepository cache, and offers edit-mode
 * actions that rewrite the cached items: select, select all, alarm toggles and delete. A list load
 * goes to the remote source when a refresh is forced or the sort type differs from the current
 * one. The current sort type lives in sortType and is saved to CommonPref only after a load
 * succeeds. Edit actions first load the list without forcing a refresh, then pass the changed
 * items to changeManyViewDatas or replaceViewDatas. Liking or unliking content clears this
 * repository's cache and the main schedule cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.favorite

import com.obnevik.kakaowebtoon.framework.constants.MyFavoriteSortType
import com.obnevik.kakaowebtoon.framework.constants.toggle
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.home.SubscriptionViewData
import io.reactivex.Single

/**
 * Caching goes through a MyFavoriteCacheDataSource created here, while network calls go through
 * the injected remoteDataSource.
 */
class MyFavoriteRepository(val remoteDataSource: MyFavoriteRemoteDataSourceInterface) :
        ViewDataRepository<MyFavoriteViewData>(MyFavoriteCacheDataSource()) {

    override fun repoKeyPrefix(): String {
        // The key includes the logged-in user's csId, so each account gets its own cache entries.
        return "mypage:favorite:${LoginManager.getInstance().csId}"
    }

    /**
     * Starts from the name stored in CommonPref. valueOf throws IllegalArgumentException if that
     * name matches no enum constant. Only a successful getMyFavoriteList call changes it
     * afterwards.
     */
    var sortType = MyFavoriteSortType.valueOf(CommonPref.get().myFavoriteSortType)
        private set

    fun checkSubscription(contentId: Long): Single<SubscriptionViewData> =
            remoteDataSource.checkSubscription(contentId)

    /**
     * 선호작 목록을 조회한다
     */
    fun getMyFavoriteList(repoKey: String, forceRefresh: Boolean,
                          sortType: MyFavoriteSortType = this.sortType)
            : Single<List<MyFavoriteViewData>> {

        //정렬 타입이 변경되었으면 강제 reload
        val forceUpdate = if (forceRefresh) true else sortType != this.sortType

        // The remote Single is built here for the requested sort. getViewDatas then chooses
        // between the cache and this remote data, based on forceUpdate.
        return getViewDatas(repoKey, forceUpdate,
                remoteData = remoteDataSource.getMyFavoriteList(sortType)).doOnSuccess {
            // The new sort type is kept only on success. After a failed load with a different
            // sort, the next call with that sort still sees a mismatch and forces a reload.
            this.sortType = sortType
            CommonPref.get().myFavoriteSortType = this.sortType.name
        }
    }


    /**
     * 정렬 타입을 변경하여 선호작 목록을 다시 조회한다
     */
    fun changeSortTypeMyFavoriteList(repoKey: String): Single<List<MyFavoriteViewData>> {
        // Always forces a refresh, using the opposite of the current sort type.
        return getMyFavoriteList(repoKey, true, sortType.toggle())
    }


    /**
     * 선호작 ContentViewData 만 조회한다
     */
    fun getMyFavoriteContentData(repoKey: String): Single<List<MyFavoriteContentViewData>> {
        useOneShotPermanentCache()

        return getMyFavoriteList(repoKey, false)
                .map { list -> list.filterIsInstance<MyFavoriteContentViewData>() }
    }


    /**
     * repo key에 데이터가 있고 있으면 contentId에 대한 contentIdViewData만 리턴한다
     */
    fun getMyFavoritData(repoKey: String, contentId: Long): Single<MyFavoriteContentViewData> {

        // first throws NoSuchElementException when no cached item has this contentId, so the
        // Single fails.
        return getMyFavoriteContentData(repoKey).map { contentIds ->
            contentIds.first { it.contentId == contentId }
        }
    }


    /**
     * 선호작 편집 모드 - 전체 해당 회차에 선택 및 해제
     */
    fun changeAllSelectState(repoKey: String, isSelectAll: Boolean): Single<List<MyFavoriteContentViewData>> {

        return getMyFavoriteList(repoKey, false)
                .let {
                    // Only content items are passed back, each copied with isSelected set to
                    // isSelectAll.
                    changeManyViewDatas(it, repoKey) { t ->

                        t.filterIsInstance<MyFavoriteContentViewData>()
                                .map { contentIdViewData -> contentIdViewData.copy(isSelected = isSelectAll) }
                    }
                }
                .map {
                    it.filterIsInstance<MyFavoriteContentViewData>()
                }
    }


    /**
     * 선호작 편집모드 - 연재 알람 버튼 클릭
     */
    fun toggleAlarmState(repoKey: String,
                         contentId: Long): Single<List<MyFavoriteContentViewData>> {
        // Flips alarmOn on the matching item only; every other item is passed through unchanged.
        return getMyFavoriteContentData(repoKey)
                .map { contentIds ->
                    contentIds.map {
                        if (it.contentId == contentId) {
                            it.copy(alarmOn = !it.alarmOn)
                        } else {
                            it
                        }
                    }
                }
                .let {
                    // The transform is the identity, because the map above has already produced
                    // the updated list.
                    changeManyViewDatas(it, repoKey) { list -> list }
                }
                .map {
                    it.filterIsInstance<MyFavoriteContentViewData>()
                }
    }


    /**
     * 선호작 편집모드 - 알람 변경 요청
     *
     * @return 서버에서 true 반환, 실패시 로컬처리를 하며 false를 반환. [activeFromRequest, contentIds, originalAlarmState]
     */
    fun sendAlarmState(repoKey: String,
                       contentId: Long): Single<Triple<Boolean, List<MyFavoriteContentViewData>, Boolean>> {

        return getMyFavoriteContentData(repoKey)
                .flatMap { contentIds ->
                    val target = contentIds.first { it.contentId == contentId }
                    // Sends the item's current cached alarmOn value. A successful reply emits
                    // true, the unchanged list and that value.
                    remoteDataSource.updateMyFavoriteNotification(contentId, target.alarmOn).map {
                        //ON일경우 디바이스 푸쉬도 ON으로 설정
                        if (target.alarmOn) CommonPref.get().deviceNotification = true
                        Triple(true, contentIds, target.alarmOn)
                    }.onErrorResumeNext { _: Throwable ->
                        //서버에서 오류일 경우 로컬 알람 변경하고 false 반환
                        toggleAlarmState(repoKey, contentId).map { Triple(false, it, target.alarmOn) }
                    }
                }
    }


    /**
     * 선호작 편집모드 - 선호작 선택 버튼 클릭
     */
    fun toggleSelectState(repoKey: String,
                          contentId: Long): Single<List<MyFavoriteContentViewData>> {

        return getMyFavoriteList(repoKey, false)
                .let {
                    changeManyViewDatas(it, repoKey) { t ->

                        t.filterIsInstance<MyFavoriteContentViewData>()
                                .map { contentIdViewData ->
                                    if (contentIdViewData.contentId == contentId) {
                                        contentIdViewData.copy(isSelected = !contentIdViewData.isSelected)
                                    } else {
                                        contentIdViewData
                                    }
                                }
                    }
                }
                .map {
                    it.filterIsInstance<MyFavoriteContentViewData>()
                }
    }


    /**
     * 선호작 편집 모드 - 선택 갯수 조회
     */
    fun getSelectCount(repoKey: String): Single<Int> {

        // Counts only content items whose isSelected is true.
        return getMyFavoriteList(repoKey, false)
                .map { contentIds ->
                    contentIds.filterIsInstance<MyFavoriteContentViewData>().count { it.isSelected }
                }
    }


    /**
     * 선호작 삭제
     */
    fun deleteSelectedData(repoKey: String): Single<List<MyFavoriteViewData>> {

        // Loads the cached content items and collects the ids of the selected ones. The delete
        // request is sent even when no item is selected.
        return getMyFavoriteContentData(repoKey)
                .flatMap { contentIds ->
                    val deleteContentIds = contentIds.filter { it.isSelected }
                            .map { it.contentId }

                    // The surviving list is built only after the server delete succeeds.
                    // replaceViewDatas then writes that list into the cache, so a failed delete
                    // leaves the cache as it was.
                    remoteDataSource.deleteMyFavorite(deleteContentIds)
                            .map { contentIds.filter { !it.isSelected } }
                }.let {
                    replaceViewDatas(it, repoKey)
                }
    }

    /**
     * 선호작 추가 및 삭제
     */
    fun updateLikeStatus(contentId: Long, isLiked :Boolean): Single<Int> {
        // true posts a new favorite; false deletes a one-item id list through the same bulk delete
        // endpoint.
        val serverResponse : Single<Int> = if (isLiked) {
            remoteDataSource.postMyFavorite(contentId)
        } else {
            remoteDataSource.deleteMyFavorite(listOf(contentId))
        }
        // On success, gets the Koin-held instances of this repository and
        // MainScheduleNewRepository, and clears each one's cache under its own getRepoKey. Neither
        // is refreshed here; the next load has to fetch again.
        return serverResponse
                .doOnSuccess {
                    // 선호작과 메인 스케줄 캐시를 비운다
                    KoinHelper.getObj(MyFavoriteRepository::class.java).let { it.clearCacheData(it.getRepoKey()) }
                    KoinHelper.getObj(MainScheduleNewRepository::class.java).let { it.clearCacheData(it.getRepoKey()) }
                }
    }
}
