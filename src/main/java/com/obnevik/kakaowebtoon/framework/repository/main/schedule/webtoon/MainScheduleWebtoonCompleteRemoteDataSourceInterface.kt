/*
 * Contract for the completed-webtoon remote source: one Single for genres and one for a
 * placement's card list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import io.reactivex.Single

interface MainScheduleWebtoonCompleteRemoteDataSourceInterface {
    fun getMainScheduleCompleteGenre(): Single<List<MainScheduleWebtoonCompleteGenreViewData>>
    fun getScheduleWebtoonList(placement: String): Single<List<MainScheduleWebtoonCompleteViewData>>
}
