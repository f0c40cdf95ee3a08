/*
 * Compares the user detail that MyInfoRemoteDataSource loads with the user LoginManager holds
 * after sign-in. The session opens in setUp and closes in tearDown. The test signs in itself and
 * loads exactly one info item. It then matches that item's nickname to the local userNick and its
 * userId to the local csId.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.myinfo

import android.app.Application
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My info comes from the auth server's user detail of the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyInfoRemoteDataSourceTest {

    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        session = SignedInSession()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun myInfoIsTheSignedInUser() {
        AppDriver.signIn("my-info-reader")
        // single fails the test unless exactly one info item comes back.
        val info = MyInfoRemoteDataSource().getData("menu/myinfo", DataLoadType.defaultType, Unit).blockingGet().single()
        val local = LoginManager.getInstance().loginUser.blockingGet().first()
        // Rules out an empty nickname on both sides, which would let the equality below pass on
        // nothing.
        assertTrue(info.nickName.isNotEmpty())
        assertEquals(local.userNick, info.nickName)
        assertEquals(local.csId, info.userId)
    }
}
