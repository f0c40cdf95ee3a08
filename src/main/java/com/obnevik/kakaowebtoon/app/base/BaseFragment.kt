/*
 * Provides the common base for fragments. It logs lifecycle steps, owns an Rx disposable bag and a
 * coroutine scope that are both released in onDestroy, and offers an opt-in back-press callback. A
 * lifecycle observer added in onCreate turns ON_RESUME and ON_PAUSE into visibleToUser calls.
 * These record the last page for crash reports and send a page-view event when section, page and
 * actionName are all set. A track event asked for while hidden is held back and sent from the next
 * page-view event.
 */
package com.obnevik.kakaowebtoon.app.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.framework.base.BaseCoroutineScope
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.onCompatBackPressed
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment : Fragment(), UserEventPage, BaseCoroutineScope {

    companion object {
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"
    }

    protected val TAG_LIFECYCLE: String = this.javaClass.simpleName
    protected val mDisposable = CompositeDisposable()
    override val section: String = ""
    override val page: String = ""
    override val actionName: String = ""
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others; releaseCoroutine
     * cancels it as a whole.
     */
    override val job: Job = SupervisorJob()
    /**
     * Starts disabled and is enabled and registered only by useBackPressed, so fragments that
     * never call it do not intercept back.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            this@BaseFragment.onBackPressed()
        }
    }

    private var lifecycleEvent: FragmentEventObserver? = null

    var isVisibleToUser = false
    override var isTrackEventReady = false

    /**
     * Flushes a track event deferred by pageTrackEvent. The flag is cleared first so that
     * pageTrackEvent can set it again if the fragment is still hidden.
     */
    protected fun checkTrackEventReady() {
        if (isTrackEventReady) {
            isTrackEventReady = false
            pageTrackEvent()
        }
    }

    open fun onBackPressed() {
        // Disabling the callback first stops it from intercepting further back presses while
        // onCompatBackPressed runs.
        onBackPressedCallback.isEnabled = false
        onCompatBackPressed()
    }

    /**
     * Built on each read from the UI dispatcher and the single job. Once releaseCoroutine has
     * cancelled that job, anything launched in this scope is cancelled at once.
     */
    override val coroutineContext: CoroutineContext
        get() = WebtoonDispatcher.getInstance().ui().plus(job)

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onCreate", TAG_LIFECYCLE)
        // Added before super.onCreate; the observer holds the fragment weakly and is removed in
        // onDestroy.
        lifecycleEvent = FragmentEventObserver(this).also {
            lifecycle.addObserver(it)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onDestroy", TAG_LIFECYCLE)
        lifecycleEvent?.let { 
            lifecycle.removeObserver(it)
        }
        releaseCoroutine()

        mDisposable.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onDestroyView", TAG_LIFECYCLE)
        super.onDestroyView()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onMultiWindowModeChanged %s", TAG_LIFECYCLE, isInMultiWindowMode)
        super.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    override fun onPause() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onPause", TAG_LIFECYCLE)
        super.onPause()
    }

    override fun onResume() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onResume", TAG_LIFECYCLE)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onSaveInstanceState", TAG_LIFECYCLE)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onStart", TAG_LIFECYCLE)
        super.onStart()
    }

    override fun onStop() {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onStop", TAG_LIFECYCLE)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onViewCreated", TAG_LIFECYCLE)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Logger.debug(Logger.Tag.LIFECYCLE, "%s onViewStateRestored : %s", TAG_LIFECYCLE, savedInstanceState.toString())
        super.onViewStateRestored(savedInstanceState)
    }

    override fun pageTrackEvent() {
        // A track event requested before ON_RESUME only sets isTrackEventReady. When resume later
        // calls visibleToUser(true) and then pageViewEvent, checkTrackEventReady sends it.
        if (isVisibleToUser) {
            super<UserEventPage>.pageTrackEvent()
        } else {
            isTrackEventReady = true
        }
    }

    override fun pageViewEvent() {
        super<UserEventPage>.pageViewEvent()
        checkTrackEventReady()
    }

    override fun launchWithLifeCycle(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        try {
            // viewLifecycleOwner throws IllegalStateException when no view exists, such as before
            // onCreateView or after onDestroyView. The launch is then skipped and the error is
            // only reported to Crashlytics.
            viewLifecycleOwner.lifecycleScope.launch(context = context,block = block)
        } catch (e : IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun releaseCoroutine() {
        job.cancel()
    }

    protected fun useBackPressed() {
        onBackPressedCallback.isEnabled = true
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    open fun visibleToUser(isVisibleToUser: Boolean) {
        this.isVisibleToUser = isVisibleToUser

        if (isVisibleToUser) {
            // With actionName "view", section "home" and page "main" the key reads view:home:main;
            // with the empty defaults it is "::".
            FirebaseCrashlytics.getInstance().setCustomKey("lastPage", "${actionName}:${section}:$page")
        }

        if (this.isVisibleToUser && section.isNotEmpty() && page.isNotEmpty() && actionName.isNotEmpty()) {
            pageViewEvent()
        }
    }

    private class FragmentEventObserver(fragment: BaseFragment) : LifecycleEventObserver {

        /**
         * Weak so the registered observer does not keep the fragment alive; events after it is
         * collected are ignored.
         */
        val fragmentRef: WeakReference<BaseFragment> = WeakReference(fragment)

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val fragment = fragmentRef.get()
            when (event) {
                Lifecycle.Event.ON_RESUME -> fragment?.visibleToUser(true)
                Lifecycle.Event.ON_PAUSE -> fragment?.visibleToUser(false)
                else -> { }
            }
        }
    }
}
