/*
 * Runs LocalDBManager's reads and writes against each of its databases. It covers the search
 * history cap and a single delete, a content setting's insert and then update, the signed-in
 * user's replace, and a billing request leaving the not-complete list. Each call returns an Rx
 * result that the test blocks on. Koin and the app context holder are set before each test, and
 * Koin is stopped after it.
 */
package com.jalvania.kakaowebtoon.localdb

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.jalvania.kakaowebtoon.localdb.entity.DbBillingRequest
import com.jalvania.kakaowebtoon.localdb.entity.DbUser
import com.obnevik.kakaowebtoon.util.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * LocalDBManager over the real Room runtime and the app's database files (not the in-memory test
 * mode, which leaves out the search history trigger).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDBManagerTest {

    /**
     * A getter, so each use asks getInstance again rather than holding one reference.
     */
    private val db get() = LocalDBManager.getInstance()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        startKoin { androidContext(app) }
    }

    @After
    fun tearDown() {
        // Global Koin stays started across tests in the JVM; without stopKoin, the next setUp's
        // startKoin would throw.
        stopKoin()
    }

    @Test
    fun searchHistoryKeepsLatestTenAndDeletesOne() {
        // The database files persist between tests, so any history left behind is removed first.
        db.selectSearchRecentAll().blockingGet().forEach {
            db.deleteSearchRecentData(it.id, it.keyword, it.created).blockingGet()
        }
        for (i in 1..12) {
            db.insertSearchRecentData("keyword$i", 1_000L * i).blockingGet()
        }

        val kept = db.selectSearchRecentAll().blockingGet()
        // Twelve inserts with created 1000 to 12000 leave only the ten latest, newest first:
        // keyword12 down to keyword3.
        assertEquals((12 downTo 3).map { "keyword$it" }, kept.map { it.keyword })

        // kept[4] is keyword8; the delete reports one row and leaves nine.
        val removed = kept[4]
        assertEquals(1, db.deleteSearchRecentData(removed.id, removed.keyword, removed.created).blockingGet())
        val left = db.selectSearchRecentAll().blockingGet()
        assertEquals(9, left.size)
        assertFalse(left.any { it.keyword == removed.keyword })
    }

    @Test
    fun writesAndReadsThroughEachDatabase() {
        // AppDatabase: a content setting is inserted on first write and updated on the next.
        db.setContentSettingSortType(7L, "kor", "ko", 0, 1).blockingGet()
        assertEquals(1, db.getContentSettingSortType(7L, "ko").blockingGet())
        db.setContentSettingSortType(7L, "kor", "ko", 0, 2).blockingGet()
        assertEquals(2, db.getContentSettingSortType(7L, "ko").blockingGet())

        // UserDatabase
        val user = DbUser(
            uid = "uid-1", csId = "cs-1", accessToken = "token", email = "a@b.c", created = "2024-01-01",
            deviceRegisterLimit = 3, deviceRemoveLimitPerMonth = 1, joinMethod = null, language = "ko",
            loginMethod = "EMAIL", providerId = null, phoneChangeAllowed = false, region = "kor",
            termVersion = 2, userNick = "nick", userStatus = "ACTIVE"
        )
        db.updateLoginUser(user).blockingGet()
        // Same uid with a new nick: the stored user is replaced, not added, so one row remains.
        db.updateLoginUser(user.copy(userNick = "renamed")).blockingGet()
        val users = db.getLoginUser().blockingGet()
        assertEquals(listOf("renamed"), users.map { it.userNick })

        // BillingDatabase: a completed request is no longer "not complete".
        db.insertBillingRequestData(DbBillingRequest(id = 11L, skuId = "cash_100", userId = "u1")).blockingGet()
        assertEquals(listOf(11L), db.selectBillingRequestNotComplete("u1").blockingGet().map { it.id })
        db.updateBillingState(11L, "COMPLETE").blockingGet()
        assertEquals(emptyList<Long>(), db.selectBillingRequestNotComplete("u1").blockingGet().map { it.id })
    }
}
