package com.obnevik.kakaowebtoon.framework.download

import io.reactivex.Single

/**
 * Fetches one download job's file to its download path; emits once the file is in place. The
 * download manager has a built-in one over OkHttp; tests hand in their own.
 */
interface DownloadController {
    fun fileDownload(job: WebtoonDownloadManager.DownloadJob): Single<Int>
}
