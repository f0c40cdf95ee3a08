/*
 * Contract for fetching the new-webtoon schedule as one asynchronous list of view data.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import io.reactivex.Single

interface MainScheduleWebtoonNewRemoteDataSourceInterface {
    fun getScheduleWebtoonList(): Single<List<MainScheduleWebtoonNewViewData>>
}
