/*
 * Contract for fetching the new-novel schedule as one list of view items.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import io.reactivex.Single

interface MainScheduleNovelNewRemoteDataSourceInterface {
    
    fun getScheduleNovelList(): Single<List<MainScheduleNovelNewViewData>>
}
