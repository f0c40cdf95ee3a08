package com.obnevik.kakaowebtoon.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.localdb.AppDatabase
import com.jalvania.kakaowebtoon.localdb.BillingDatabase
import com.jalvania.kakaowebtoon.localdb.UserDatabase
import com.obnevik.kakaowebtoon.app.comment.CommentActivity
import com.obnevik.kakaowebtoon.app.comment.list.CommentListFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonFragment
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import io.reactivex.Completable
import org.junit.Assert.assertTrue
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Drives the app in Robolectric as the system would: each activity that the app starts is created
 * and resumed, and the main looper runs while the app's background work answers.
 */
object AppDriver {
    val started = ArrayList<Activity>()
    private val controllers = ArrayList<org.robolectric.android.controller.ActivityController<out Activity>>()

    fun launch(activityClass: Class<out Activity>, intent: android.content.Intent? = null): Activity {
        val controller = if (intent == null) Robolectric.buildActivity(activityClass) else Robolectric.buildActivity(activityClass, intent)
        controllers.add(controller)
        return controller.setup().get().also { started.add(it) }
    }

    /** Another screen covers [activity], then the reader comes back to it: paused and resumed as the system does. */
    fun comeBack(activity: Activity) {
        controllers.first { it.get() === activity }.pause().resume()
    }

    /** A reader's pull down on [layout] by [distance] px: down, two moves, up. */
    fun pull(layout: View, distance: Float) {
        val time = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        listOf(
            MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0),
            MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, 10f + distance / 2, 0),
            MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, x, 10f + distance, 0),
            MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, x, 10f + distance, 0)
        ).forEach {
            layout.dispatchTouchEvent(it)
            it.recycle()
        }
    }

    /**
     * Ends the test's activities as the system ends a process's screens, so that their lifecycle
     * scopes stop collecting the app's EventBus; a collector left waiting on a finished test's main
     * looper would hold back every later post in the same JVM.
     */
    fun finishAll() {
        controllers.asReversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        controllers.clear()
        started.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A start after the first, for a test that opens its screens directly: the hosts that the main
     * screen's settings call hands out point at the stand-in server.
     */
    fun laterStart() {
        CommonPref.get().onboardingShow = true
        StandInApplication.server.baseUrl().let { KWHostInfo.authServer = it; KWHostInfo.apiServer = it; KWHostInfo.webViewServer = it }
    }

    /**
     * Clears what a fresh install doesn't have: the local databases (static in this JVM, so they
     * outlive a test) and the signed-in user.
     */
    fun clearLocalData() {
        val app = appContext()
        Completable.fromAction {
            AppDatabase.getInstance(app).clearAllTables()
            UserDatabase.getInstance(app).clearAllTables()
            BillingDatabase.getInstance(app).clearAllTables()
        }.subscribeOn(Schedulers.io()).blockingAwait()
        LoginManager.getInstance().setIsLogin(false)
    }

    /** Signs a reader in through the app's sign-in chain (oauth/app, terms, auth/finish); returns the app user id. */
    fun signIn(account: String): String {
        val repo = LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource())
        val terms = TermRepository(TermRemoteDataSource())
        val next = repo.callLoginApi(LoginManager.LoginMethod.OAUTH_GOOGLE.value, account).blockingGet()
        if (next["auth_status"] == LoginManager.AuthStatus.NEED_TERM_ACCEPTANCE.value) {
            val list = terms.getTermData("login:term", next.getValue("session_id")).blockingGet().filterIsInstance<TermViewData.Term>()
            next["accepted"] = list.filter { it.required }.joinToString { it.id.toString() }
            next["version"] = list.maxOf { it.version ?: "" }
            next.putAll(terms.callAcceptTermApi(next).blockingGet())
        }
        repo.callAuthFinishApi(next).blockingGet()
        check(LoginManager.getInstance().isLogin())
        check(awaitStoredUser())
        return LoginManager.getInstance().appUserId
    }

    /**
     * Waits until the signed-in user is in the local DB, which the app writes on a subscription of its own
     * (LoginLocalDataSource.saveLoginUserData), so that the write lands in this test and not in the next one's fresh install.
     */
    fun awaitStoredUser(): Boolean = LoginManager.getInstance().run { runUntil { loginUser.blockingGet().any { it.uid == getUserId() } } }

    /**
     * Clears the app's double-tap guard (UiUtils keeps the last tap time of the test before); the last tap is put
     * a minute back, since Robolectric's clock starts near 0.
     */
    fun resetClickGuard() {
        com.obnevik.kakaowebtoon.util.UiUtils::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, -60_000L)
    }

    /** Taps a view as a reader does: past the double-tap guard (600 ms), with the main looper run on by 700 ms first. */
    fun tap(view: android.view.View) {
        resetClickGuard()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        view.performClick()
    }

    /** Touches [parent] at the centre of its descendant [view] as a finger does (down, up): the view that takes the touch there answers. */
    fun touch(parent: android.view.ViewGroup, view: View) {
        resetClickGuard()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        val at = android.graphics.Rect().also { view.getDrawingRect(it); parent.offsetDescendantRectToMyCoords(view, it) }
        touch(parent, at.exactCenterX(), at.exactCenterY())
    }

    /** Touches [parent] at its point ([x], [y]) as a finger does: down, and up 50 ms later. */
    fun touch(parent: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Opens an episode's comments (CommentActivity) and returns its list once shown. */
    fun openComments(episode: Long): CommentListFragment {
        val intent = android.content.Intent(appContext(), CommentActivity::class.java)
            .putExtra(CommentActivity.EXTRA_COMMENT_CONTENT_ID, episode / 100)
            .putExtra(CommentActivity.EXTRA_COMMENT_RELATION_ID, episode)
            .putExtra(CommentActivity.EXTRA_COMMENT_RELATION_TYPE, RelationType.EPISODE)
        val activity = launch(CommentActivity::class.java, intent) as androidx.fragment.app.FragmentActivity
        lateinit var fragment: CommentListFragment
        assertTrue(runUntil {
            (activity.supportFragmentManager.findFragmentByTag("CommentListFragment") as? CommentListFragment)
                ?.takeIf { it.view != null }?.also { fragment = it } != null
        })
        return fragment
    }

    /** Opens a title's home with the intent that HomeActivity.startActivity builds. */
    fun openHome(contentId: String): HomeWebtoonFragment {
        val host = launch(FragmentActivity::class.java) as FragmentActivity
        HomeActivity.startActivity(host, contentId)
        assertTrue(runUntil { top() is HomeActivity })
        lateinit var webtoon: HomeWebtoonFragment
        assertTrue(runUntil { shownHome()?.also { webtoon = it } != null })
        return webtoon
    }

    /** The title home's webtoon page once the home on top shows it, else null. */
    fun shownHome(): HomeWebtoonFragment? =
        ((top() as? HomeActivity)?.supportFragmentManager?.findFragmentByTag("HomeFragment")?.childFragmentManager
            ?.findFragmentByTag("HomeWebtoonFragment") as? HomeWebtoonFragment)?.takeIf { it.view != null }

    /** Runs the main looper until [done] holds (or the time is up), starting the activities the app starts. */
    fun runUntil(seconds: Long = 30, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            startNext()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun startNext() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            launch(Class.forName(name) as Class<out Activity>, intent)
        }
    }

    fun appContext(): android.app.Application = RuntimeEnvironment.getApplication()

    /**
     * The main screen is shown once the splash is gone and the bottom navigation holds the main
     * tabs: then this is the selected tab's title, else null.
     */
    fun mainTabTitle(activity: Activity): String? {
        val splash = activity.findViewById<android.view.View>(com.jalvania.kakaowebtoon.R.id.splashContainerLayout)
        val navigation = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(
            com.jalvania.kakaowebtoon.R.id.mainBottomNavigationView
        ) ?: return null
        if (splash?.visibility == android.view.View.VISIBLE || navigation.menu.size() == 0) return null
        return navigation.menu.findItem(navigation.selectedItemId)?.title?.toString()
    }

    /** The text of the latest toast: the app's toasts carry their own view. */
    fun toastText(): String? =
        org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(com.jalvania.kakaowebtoon.R.id.titleTextView)?.text?.toString()

    /** The activity on top: the last started one that is not finishing. */
    fun top(): Activity? = started.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /** Draws the activity's window (Robolectric's native graphics) into a PNG. */
    fun savePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
