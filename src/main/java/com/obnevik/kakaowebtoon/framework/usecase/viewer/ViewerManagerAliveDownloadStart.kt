/*
 * Continues an alive download once its start step has reported a result. A false result stops the
 * chain with a WebtoonException, and a true one fetches the webtoon home info for the downloader's
 * content.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.SingleSource

internal class ViewerManagerAliveDownloadStart(private val downloaderInfo: EpisodeDownloader.DownloaderInfo) : (Boolean) -> SingleSource<*> {
    override fun invoke(result: Boolean): SingleSource<*> {
        if (!result) {
            throw WebtoonException("download start failure")
        }

        // The repository is looked up from Koin on every call, and the content id is passed as a
        // string both for the key lookup and as the last argument.
        return KoinHelper.getObj(HomeWebtoonRepository::class.java).run {
            // contentId로 getRepoKey()를 통하여 key 획득 후 홈 정보 조회
            getWebtoonHomeInfo(getRepoKey(downloaderInfo.contentId.toString()), true, downloaderInfo.contentId.toString())
        }
    }
}
