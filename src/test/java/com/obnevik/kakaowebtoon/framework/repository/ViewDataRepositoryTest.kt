/*
 * Checks ViewDataRepository's load path through TestRepository. A cached list is reused until a
 * forced load asks the remote Single again, and a remote error reaches the subscriber. Koin holds
 * only the application Context. RxJava's io scheduler is swapped for trampoline, so scheduled work
 * runs on the calling thread. tearDown stops Koin and resets the RxJava hooks so that neither
 * leaks into other test classes.
 */
package com.obnevik.kakaowebtoon.framework.repository

import android.app.Application
import android.content.Context
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewDataRepositoryTest {

    @Before
    fun setUp() {
        val app: Context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { app } }) }
        // File writes run in order on the calling thread, so a slow earlier write can't land after a later one.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    /**
     * fromCallable defers the count until subscription, so calls tells how many times a remote
     * Single was actually subscribed, not merely built.
     */
    private fun remote(calls: AtomicInteger, vararg titles: TestViewData): Single<List<TestViewData>> =
        Single.fromCallable { calls.incrementAndGet(); titles.toList() }

    @Test
    fun refreshLoadsRemoteAgainWhileACachedListIsReused() {
        val repo = TestRepository()
        val key = repo.getRepoKey("refresh")
        val calls = AtomicInteger()

        val first = repo.getTitles(key, false, remote(calls, TestViewData.Title(1, "a"))).blockingGet()
        assertEquals(listOf(TestViewData.Title(1, "a")), first)

        // A cached list is used as long as nobody forces a reload: remote is not asked.
        val cached = repo.getTitles(key, false, remote(calls, TestViewData.Title(2, "b"))).blockingGet()
        // The second remote would have given Title(2, "b"), so equality with the first list shows
        // that the cache answered.
        assertEquals(first, cached)
        // The count is still 1, so the second remote Single was never subscribed.
        assertEquals(1, calls.get())

        // A refresh drops the cached titles and takes the remote answer.
        val refreshed = repo.getTitles(key, true, remote(calls, TestViewData.Title(2, "b"))).blockingGet()
        assertEquals(listOf(TestViewData.Title(2, "b")), refreshed)
        // The forced load subscribed the third remote, which raised the count from 1 to 2.
        assertEquals(2, calls.get())
    }

    @Test
    fun remoteErrorReachesTheCaller() {
        val repo = TestRepository()
        val error = RuntimeException("server down")
        // forceLoad is true, so the remote Single is subscribed and its error is what the chain
        // carries.
        val result = repo.getTitles(repo.getRepoKey("error"), true, Single.error(error))
            .map { "loaded" }.onErrorReturn { it.message }.blockingGet()
        // onErrorReturn turns the error into its message, so "server down" shows the remote's own
        // exception reached the caller.
        assertEquals("server down", result)
    }
}
