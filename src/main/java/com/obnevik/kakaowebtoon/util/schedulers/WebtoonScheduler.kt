package com.obnevik.kakaowebtoon.util.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * The app's Rx schedulers: io and computation from RxJava, ui on the main thread and download on
 * one worker thread of its own, so downloads run one after another.
 */
class WebtoonScheduler private constructor() {

    private val downloadScheduler: Scheduler by lazy {
        Schedulers.from(Executors.newSingleThreadExecutor { r -> Thread(r, "webtoon-download").apply { isDaemon = true } })
    }

    fun io(): Scheduler = Schedulers.io()

    fun computation(): Scheduler = Schedulers.computation()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    fun download(): Scheduler = downloadScheduler

    companion object {
        private val holder by lazy { WebtoonScheduler() }

        @JvmStatic
        fun getInstance(): WebtoonScheduler = holder
    }
}
