/*
 * Opens a detail screen for one content item and fills it with either the downloaded or the
 * purchased detail fragment. The two companion starters put the content id, the title and a
 * fragment tag into the Intent. onCreate reads them back and uses the tag twice: to choose the
 * fragment class and as its FragmentManager tag. The tag strings in the starters must match the
 * when branches in onCreate exactly, or the container stays empty.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyPageDetailActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedDetailFragment
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedDetailFragment
import com.obnevik.kakaowebtoon.util.ActivityUtils

class MyPageDetailActivity : BaseViewActivity<MyPageDetailActivityBinding>() {

    companion object {
        const val KEY_TAG = "TAG"
        const val KEY_CONTENT_ID = "KEY_CONTENT_ID"
        const val KEY_CONTENT_TITLE = "KEY_CONTENT_TITLE"

        /**
         * A null activity makes this a no-op. When a launcher is given, the screen is started
         * through it so a result can come back; otherwise the launcher-free overload of
         * startActivityTransition is used. The defaults leave the content id at 0 and the title
         * empty.
         */
        fun startActivityForDownload(activity: FragmentActivity?, contentId: Long = 0, title: String = "", launcher: ActivityResultLauncher<Intent>? = null) {
            if(activity == null){
                return
            }
            val intent = Intent(activity, MyPageDetailActivity::class.java)
            intent.putExtra(KEY_CONTENT_ID, contentId)
            intent.putExtra(KEY_CONTENT_TITLE, title)
            intent.putExtra(KEY_TAG, "MyDownloadedDetailFragment")
            launcher?.let {
                ActivityUtils.startActivityTransition(activity, launcher, intent)
            } ?: ActivityUtils.startActivityTransition(activity, intent)
        }

        /**
         * Unlike the download starter, this one needs an Activity and always starts through the
         * launcher. Any other Context, null included, returns without starting anything.
         */
        fun startActivityForPurchase(context: Context?, contentId: Long = 0, title: String = "", launcher : ActivityResultLauncher<Intent>) {
            if(context !is Activity){
                return
            }
            val intent = Intent(context, MyPageDetailActivity::class.java)
            intent.putExtra(KEY_CONTENT_ID, contentId)
            intent.putExtra(KEY_CONTENT_TITLE, title)
            intent.putExtra(KEY_TAG, "MyPurchasedDetailFragment")
            ActivityUtils.startActivityTransition(context, launcher, intent)
        }
    }

    override fun inflateBinding(): MyPageDetailActivityBinding {
        return MyPageDetailActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = intent.getStringExtra(KEY_TAG)
        // After recreation the FragmentManager restores the fragment under this tag, so a non-null
        // result skips the transaction and avoids stacking a second copy over the restored one.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        val contentId = intent.getLongExtra(KEY_CONTENT_ID, 0)
        // A missing title extra becomes an empty string, so the fragments never receive null; a
        // missing id reads as 0.
        val contentTitle = intent.getStringExtra(KEY_CONTENT_TITLE)?:""

        if (fragment == null) {
            val transaction = supportFragmentManager.beginTransaction()
            when (tag) {
                "MyDownloadedDetailFragment" -> {
                    transaction.replace(R.id.myPageDetailActivityContainer, MyDownloadedDetailFragment.newInstance(contentId, contentTitle), tag)
                }
                "MyPurchasedDetailFragment" -> {
                    transaction.replace(R.id.myPageDetailActivityContainer, MyPurchasedDetailFragment.newInstance(contentId, contentTitle), tag)
                }
            }
            transaction.commit()
        }
    }
}
