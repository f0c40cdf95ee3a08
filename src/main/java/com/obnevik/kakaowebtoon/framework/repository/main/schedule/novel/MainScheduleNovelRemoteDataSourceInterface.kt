/*
 * Contract for loading the weekly novel schedule as flattened view rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import io.reactivex.Single

interface MainScheduleNovelRemoteDataSourceInterface {
    fun getScheduleNovelList(): Single<List<MainScheduleNovelViewData>>
}
