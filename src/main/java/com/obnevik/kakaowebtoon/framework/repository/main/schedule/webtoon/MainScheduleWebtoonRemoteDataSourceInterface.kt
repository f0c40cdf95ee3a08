/*
 * Declares the single call that supplies the weekly schedule view list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import io.reactivex.Single

interface MainScheduleWebtoonRemoteDataSourceInterface {
    fun getScheduleWebtoonList(): Single<List<MainScheduleWebtoonViewData>>
}
