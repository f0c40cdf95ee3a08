/*
 * Pairs the injected remote source with a new local cache for the alive list, under the
 * "viewer/alive" key prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.alive

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

class ViewerAliveRepository(
        remoteDataSource: ViewerAliveRemoteDataSource)
    : ListRepository<ViewerAliveViewData, Unit>(ViewerAliveLocalDataSource(), remoteDataSource) {

    override fun repoKeyPrefix(): String = "viewer/alive"
}
