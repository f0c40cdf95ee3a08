/*
 * Writes a mixed TestViewData list through TestRepository and waits until the file cache holds it.
 * It then clears the memory cache and reads the list back from the file alone. Equal items show
 * that each one was restored as its own subclass. The same Footer object shows that the sealed
 * adapter restored the object as its single instance rather than as a new copy.
 */
package com.obnevik.kakaowebtoon.framework.repository.cache

import android.app.Application
import android.content.Context
import com.obnevik.kakaowebtoon.framework.repository.TestRepository
import com.obnevik.kakaowebtoon.framework.repository.TestViewData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SealedClassTypeAdapterTest {

    @Before
    fun setUp() {
        val app: Context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { app } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun sealedListComesBackFromTheFileCacheAsItsSubclasses() {
        val repo = TestRepository()
        val key = repo.getRepoKey("roundtrip")
        val list = listOf(TestViewData.Header("new"), TestViewData.Title(7, "seven"), TestViewData.Footer)
        repo.replace(key, list).blockingGet()

        // The file is written in the background; wait for it, then read it back without memory.
        val fileCache = FileCacheFactory.getInstance().getOrCreateIfNeed()
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for at most 5 s. Past the deadline the loop ends, and assertNotNull
        // fails instead of the test hanging.
        while (fileCache.get(key) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotNull(fileCache.get(key))
        // Without this, getData could answer from memory, and the file round trip would go
        // unchecked.
        repo.memoryCacheClear()

        val read = repo.cache.getData(key).blockingGet()
        assertEquals(list, read)
        // Footer is the third item of list, at index 2.
        assertSame(TestViewData.Footer, read[2])
    }
}
