/*
 * Pairs a newly built MyInfoLocalDataSource with the supplied remote source and uses "menu/myinfo"
 * as the repository key prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.myinfo

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

class MyInfoRepository constructor(remoteDataSource: MyInfoRemoteDataSource):
    ListRepository<MyInfoViewData, Unit>(MyInfoLocalDataSource(), remoteDataSource) {

    override fun repoKeyPrefix(): String = "menu/myinfo"
}
