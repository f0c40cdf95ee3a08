/*
 * Caches the new-schedule list per logged-in account and keeps its like flags in step with
 * favorites. getScheduleList reads through the inherited getViewDatas. updateLikeStatus first
 * updates the favorite through MyFavoriteRepository. After that it rewrites the matching cached
 * items with changeManyViewDatas and emits the changed list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class MainScheduleNewRepository(private val remoteDataSource: MainScheduleNewRemoteDataSourceInterface): ViewDataRepository<MainScheduleNewViewData>(MainScheduleNewCacheDataSource()){
    /**
     * The prefix includes the current csId, so different accounts get separate cache entries.
     */
    override fun repoKeyPrefix(): String = "main:schedule:new:${LoginManager.getInstance().csId}"

    var isTest = false

    fun getScheduleList(repoKey:String, force: Boolean): Single<List<MainScheduleNewViewData>> {
        return getViewDatas(repoKey, force,null, null, remoteDataSource.getScheduleWebtoonList())
    }

    /**
     * The cached list is only changed after the favorite update succeeds. If that update fails,
     * the error skips the flatMap and the list is left as it was.
     */
    fun updateLikeStatus(repoKey:String, contentId: Long, isSelected: Boolean): Single<List<MainScheduleNewViewData>> {
        return KoinHelper.getObj(MyFavoriteRepository::class.java).updateLikeStatus(contentId, isSelected)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // Reads with force = false, then flips isLike only on ScheduleNewData
                // whose contentId matches. Other items pass through as they are.
                changeManyViewDatas(getScheduleList(repoKey, false), repoKey){ viewData ->
                    viewData.map {
                        when (it) {
                            is MainScheduleNewViewData.ScheduleNewData -> {
                                if (it.contentId == contentId) {
                                    // copy keeps every other field and only replaces isLike.
                                    it.copy(
                                        isLike = isSelected
                                    )
                                } else {
                                    it
                                }
                            }
                            else -> it
                        }
                    }
                }
            }
    }
}
