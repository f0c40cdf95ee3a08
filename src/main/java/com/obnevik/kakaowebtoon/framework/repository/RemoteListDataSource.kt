/*
 * Narrows ListDataSource for remote sources to ViewData items; REMOTE_DATA appears in no method
 * here.
 */
package com.obnevik.kakaowebtoon.framework.repository

import io.reactivex.Single

interface RemoteListDataSource<LOCAL_DATA : ViewData, REMOTE_DATA, ARG> :
    ListDataSource<LOCAL_DATA, ARG> {
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: ARG
    ): Single<List<LOCAL_DATA>>
}
