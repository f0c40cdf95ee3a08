/*
 * Gathers Fragment helpers in four groups: transaction builders that set animations and then add
 * or replace a fragment, launchers registered through the AndroidX Activity Result API, a guarded
 * way to post a fragment result, and guarded ways to show a dialog. The transaction helpers only
 * configure the transaction, so the caller must still commit it. The activity-result callbacks
 * read ids from the returned Intent and pass them, with views looked up in the host activity, to a
 * transition manager's exitTransition. As the Activity Result API requires, every register helper
 * must be called while the fragment is being initialized.
 */
package com.obnevik.kakaowebtoon.app.util

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.event.EventActivity
import com.obnevik.kakaowebtoon.app.event.EventTransitionManager
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.MainSpecialBridgeActivity
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation

object FragmentUtils {

    /**
     * Fragment 이동시 페이드 인, 페이드 아웃 효과 적용
     */
    fun fadeInFragment(
        fragmentTransaction: FragmentTransaction,
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String,
        isReplace: Boolean = true,
        isBackStack: Boolean = false
    ) {
        // The order is enter, exit, popEnter, popExit; they apply only to operations added after
        // this call, so this must precede replace or add.
        fragmentTransaction.setCustomAnimations(
            R.anim.fadein,
            R.anim.fadeout,
            R.anim.fadein,
            R.anim.fadeout
        )

        // Replace removes every fragment already in the container; add leaves them and places the
        // new one on top.
        if (isReplace) {
            fragmentTransaction.replace(containerViewId, fragment, tag)
        } else {
            fragmentTransaction.add(containerViewId, fragment, tag)
        }

        if (isBackStack) {
            // The unnamed back stack entry makes a back press reverse this transaction using the
            // pop animations.
            fragmentTransaction.addToBackStack(null)
        }
    }

    fun Fragment.getParentFragmentManagerSafely(): FragmentManager? {
        // Reading parentFragmentManager throws IllegalStateException when the fragment is not
        // associated with a manager, so that case becomes null.
        return try { parentFragmentManager } catch (e: IllegalStateException) { null }
    }

    /**
     * Fragment 이동시 오른쪽에 푸쉬 효과
     */
    fun pushFromLeftFragment(
        fragmentTransaction: FragmentTransaction,
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String,
        isReplace: Boolean = true,
        isBackStack: Boolean = false
    ) {
        // Zero means no animation, so only the incoming fragment slides in from the right, and on
        // pop only the leaving fragment slides back out to the right.
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_from_right,
            0,
            0,
            R.anim.slide_out_to_right
        )

        if (isReplace) {
            fragmentTransaction.replace(containerViewId, fragment, tag)
        } else {
            fragmentTransaction.add(containerViewId, fragment, tag)
        }

        if (isBackStack) {
            fragmentTransaction.addToBackStack(null)
        }
    }

    /**
     * Uses the StartActivityForResult contract, so the callback gets the result code and data
     * Intent together as an ActivityResult.
     */
    public fun registerActivityResult(fragment: Fragment,
                                      callback: ActivityResultCallback<ActivityResult>):  ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), callback
        )
    }

    public fun Fragment.registerActivityResultForHome(): ActivityResultLauncher<Intent> {
        return registerActivityResult(this, ActivityResultCallback { result ->
            val activity = this.activity ?: return@ActivityResultCallback
            val data: Intent? = result?.data
            // Only HomeActivity.RESULT_CODE with a non-null Intent triggers a transition; any
            // other code is ignored.
            if (result?.resultCode == HomeActivity.RESULT_CODE && data != null) {
                val previewContainer =
                    activity.findViewById<ViewGroup>(R.id.previewContainer)
                        ?: return@ActivityResultCallback
                // Either extra can be null and is passed on unchecked.
                val webtoonId = data.getStringExtra("key.webtoon.id")
                val lastViewedWebtoonContentsId =
                    data.getStringExtra("key.webtoon.current.id")
                // Unlike previewContainer, a missing header view does not stop the callback; a
                // null is passed to exitTransition.
                val mainHeaderGroup =
                    activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                HomeWebtoonTransitionManager.getInstance()
                    .exitTransition(webtoonId, lastViewedWebtoonContentsId, previewContainer, mainHeaderGroup )
            }
        })
    }

    public fun Fragment.registerActivityResultForHomeAndEvent(): ActivityResultLauncher<Intent> {
        // The result codes are tested in order, so the first branch whose code matches wins.
        return registerActivityResult(this, ActivityResultCallback { result ->
            val activity = this.activity ?: return@ActivityResultCallback
            val data: Intent? = result?.data
            if (result?.resultCode == HomeActivity.RESULT_CODE && data != null) {
                val previewContainer =
                    activity.findViewById<ViewGroup>(R.id.previewContainer)
                        ?: return@ActivityResultCallback
                val webtoonId = data.getStringExtra("key.webtoon.id")
                val lastViewedWebtoonContentsId =
                    data.getStringExtra("key.webtoon.current.id")
                val mainHeaderGroup =
                    activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                HomeWebtoonTransitionManager.getInstance()
                    .exitTransition(webtoonId, lastViewedWebtoonContentsId, previewContainer, mainHeaderGroup )
            } else if (result?.resultCode == EventActivity.RESULT_CODE && data != null) {
                val previewContainer =
                    activity.findViewById<ViewGroup>(R.id.previewContainer)
                        ?: return@ActivityResultCallback
                // An absent event id becomes 0.
                val eventId = data.getLongExtra("key.event.id", 0L)
                val mainHeaderGroup =
                    activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                EventTransitionManager.getInstance()
                    .exitTransition(eventId, previewContainer, mainHeaderGroup)
            } else if (result?.resultCode == MainSpecialBridgeActivity.RESULT_CODE && data != null) {
                val previewContainer =
                    activity.findViewById<ViewGroup>(R.id.previewContainer)
                        ?: return@ActivityResultCallback
                val specialId = data.getLongExtra("key.special.id", 0L)
                val mainHeaderGroup =
                    activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                // Special-bridge results are also handled by EventTransitionManager, with the
                // special id in place of an event id.
                EventTransitionManager.getInstance()
                    .exitTransition(specialId, previewContainer, mainHeaderGroup)
            }
        })
    }

    /**
     * The action receives true only if the single permission was granted.
     */
    fun Fragment.registerRequestPermissionLauncher(
        action: (granted: Boolean) -> Unit
    ): ActivityResultLauncher<String> {
        return registerForActivityResult(
            ActivityResultContracts.RequestPermission()) { action(it) }
    }

    /**
     * The action receives each requested permission name mapped to whether it was granted.
     */
    fun Fragment.registerRequestPermissionsLauncher(
        action: (results: Map<String, Boolean>) -> Unit
    ): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) { action(it) }
    }

    fun Fragment.setFragmentResultSafely(key: String?, bundle: Bundle.() -> Unit) {
        // A null key, or a fragment with no parent manager, means no result is posted.
        if( key == null) return
        // The lambda runs with a new Bundle as its receiver, so callers fill it with put calls.
        getParentFragmentManagerSafely()?.setFragmentResult(key, Bundle().apply {
            bundle()
        })
    }

    fun showDialogFragment(fragment: DialogFragment?, host: Fragment?, tag: String?) {
        if (fragment == null || host == null) return
        // Showing after state is saved would commit a transaction after onSaveInstanceState, which
        // FragmentManager rejects.
        if (host.isStateSaved) return        // 이미 state 저장되었으면 show 금지
        if (host.isAdded.not()) return       // host representation 이 없으면 금지
        // Using the host's child manager ties the dialog's lifecycle to the host fragment.
        fragment.show(host.childFragmentManager, tag)
    }

    fun showDialogFragment(fragment: DialogFragment?, fragmentManager: FragmentManager, tag: String?) {
        if (fragment == null ) return
        // No state check is made here, so the caller must make sure the manager has not saved its
        // state.
        fragment.show(fragmentManager, tag)
    }
}
