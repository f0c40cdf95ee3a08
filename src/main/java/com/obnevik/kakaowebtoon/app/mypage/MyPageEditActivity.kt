/*
 * Hosts one of four edit screens of the My Page section: recent, favorite, purchased or
 * downloaded. Each companion starter builds an Intent for this activity with a fragment tag and a
 * use.fade.transition flag. It then starts the activity through the caller's launcher with the
 * fadein animation, so the result returns to the caller. onCreate maps the tag back to a fragment
 * and adds it to the container under that same tag, so the string literals in the starters and in
 * the when branches have to stay identical.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyPageEditActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEditFragment
import com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteEditFragment
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedEditFragment
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentEditFragment
import com.obnevik.kakaowebtoon.util.ActivityUtils

class MyPageEditActivity : BaseViewActivity<MyPageEditActivityBinding>() {
    companion object {
        const val KEY_TAG = "TAG"
        const val KEY_EDIT_MODE = "KEY_EDIT_MODE"
        const val KEY_CONTENT_ID = "KEY_CONTENT_ID"
        const val KEY_CONTENT_TITLE = "KEY_CONTENT_TITLE"

        /**
         * Only this starter also passes an edit-mode flag. All four starters return without doing
         * anything when the context is not an Activity, and that includes null.
         */
        fun startActivityForRecent(context: Context?, editMode: Boolean, launcher: ActivityResultLauncher<Intent>) {
            if (context !is Activity) {
                return
            }
            val intent = Intent(context, MyPageEditActivity::class.java)
            intent.putExtra(KEY_TAG, "MyRecentEditFragment")
            intent.putExtra(KEY_EDIT_MODE, editMode)
            intent.putExtra("use.fade.transition", true)
            // The launcher overload is used so the edit result reaches the caller's
            // activity-result callback; fadein is passed as the animation for the transition.
            ActivityUtils.startActivityTransition(context, launcher, intent, R.anim.fadein)
        }

        fun startActivityForFavorite(context: Context?, launcher: ActivityResultLauncher<Intent>) {
            if (context !is Activity) {
                return
            }
            val intent = Intent(context, MyPageEditActivity::class.java)
            // This tag ends in EditDialogFragment, while the fragment that onCreate creates for it
            // is MyFavoriteEditFragment; the download starter pairs its tag with
            // MyDownloadedEditFragment in the same way.
            intent.putExtra(KEY_TAG, "MyFavoriteEditDialogFragment")
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivityTransition(context, launcher, intent, R.anim.fadein)
        }

        fun startActivityForPurchase(context: Context?, launcher: ActivityResultLauncher<Intent>) {
            if (context !is Activity) {
                return
            }
            val intent = Intent(context, MyPageEditActivity::class.java)
            intent.putExtra(KEY_TAG, "MyPurchasedEditFragment")
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivityTransition(context, launcher, intent, R.anim.fadein)
        }

        fun startActivityForDownload(context: Context?, launcher: ActivityResultLauncher<Intent>) {
            if (context !is Activity) {
                return
            }
            val intent = Intent(context, MyPageEditActivity::class.java)
            intent.putExtra(KEY_TAG, "MyDownloadedEditDialogFragment")
            intent.putExtra("use.fade.transition", true)
            ActivityUtils.startActivityTransition(context, launcher, intent, R.anim.fadein)
        }

    }

    override fun inflateBinding(): MyPageEditActivityBinding {
        return MyPageEditActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = intent.getStringExtra(KEY_TAG)
        // A fragment found under the tag means the FragmentManager restored it after recreation,
        // so the replace is skipped.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        intent.getBooleanExtra(KEY_EDIT_MODE, false)

        if (fragment == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // An unknown or missing tag matches no branch, and the empty transaction is still
            // committed, which leaves the container without a fragment.
            when (tag) {
                "MyRecentEditFragment" -> {
                    transaction.replace(R.id.myPageEditActivityContainer, MyRecentEditFragment.newInstance(), tag)
                }
                "MyDownloadedEditDialogFragment" -> {
                    transaction.replace(R.id.myPageEditActivityContainer, MyDownloadedEditFragment.newInstance(), tag)
                }
                "MyFavoriteEditDialogFragment" -> {
                    transaction.replace(R.id.myPageEditActivityContainer, MyFavoriteEditFragment.newInstance(), tag)
                }
                "MyPurchasedEditFragment" -> {
                    transaction.replace(R.id.myPageEditActivityContainer, MyPurchasedEditFragment.newInstance(), tag)
                }
            }
            transaction.commit()
        }
    }
}
