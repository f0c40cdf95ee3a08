/*
 * Declares the two remote reads the completed-novel repository calls: the schedule list for a
 * placement, and the genre tabs.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import io.reactivex.Single

interface MainScheduleNovelCompleteRemoteDataSourceInterface {

    fun getScheduleNovelList(placement: String): Single<List<MainScheduleNovelCompleteViewData>>

    fun getMainScheduleCompleteGenre(): Single<List<MainScheduleNovelCompleteGenreViewData>>

}
