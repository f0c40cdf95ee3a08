/*
 * Hosts a KeyWordResultFragment that shows search results for one keyword. Callers use the
 * companion's startActivity, which puts the keyword, the referring page type and an optional
 * source content id into the intent and starts the activity with a fade-in. onCreate reads these
 * values back, applying defaults, and adds the fragment only if no fragment with its tag is
 * present yet.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SearchActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.search.result.KeyWordResultFragment
import com.obnevik.kakaowebtoon.framework.constants.KeywordReferPageType
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultType
import com.obnevik.kakaowebtoon.util.ActivityUtils

class KeyWordResultActivity : BaseViewActivity<SearchActivityBinding>() {

	companion object {
		private const val KEY_SEARCH_WORD: String = "KEY_SEARCH_WORD"
		private const val KEY_KEYWORD_REFER_PAGE_TYPE: String = "KEY_KEYWORD_REFER_PAGE_TYPE"
		private const val KEY_FROM_CONTENT_ID: String = "KEY_FROM_CONTENT_ID"

		/**
		 * referPageType defaults to CONTENT_HOME and fromContentId to null. A null activity starts
		 * nothing.
		 */
		fun startActivity(activity: FragmentActivity?, keyWord: String, referPageType: KeywordReferPageType = KeywordReferPageType.CONTENT_HOME, fromContentId: String? = null) {
			activity?.let {
				val intent = Intent(it, KeyWordResultActivity::class.java)
				intent.putExtra(KEY_SEARCH_WORD, keyWord)
				intent.putExtra(KEY_KEYWORD_REFER_PAGE_TYPE, referPageType)
				intent.putExtra(KEY_FROM_CONTENT_ID, fromContentId)

				intent.putExtra("use.fade.transition", true)
				ActivityUtils.startActivityTransition(it, intent, R.anim.fadein)
			}
		}
	}

	override fun inflateBinding(): SearchActivityBinding {
		return SearchActivityBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// A missing keyword becomes an empty string and is still passed to the fragment.
		val sid = intent.getStringExtra(KEY_SEARCH_WORD) ?: ""
		// The split at API 33 is the same as for other serializable extras. A missing or mistyped
		// value falls back to CONTENT_HOME, which matches the default in startActivity.
		val keywordReferPageType = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			@Suppress("DEPRECATION")
			intent.getSerializableExtra(KEY_KEYWORD_REFER_PAGE_TYPE) as? KeywordReferPageType
		} else {
			intent.getSerializableExtra(KEY_KEYWORD_REFER_PAGE_TYPE, KeywordReferPageType::class.java)
		}) ?: KeywordReferPageType.CONTENT_HOME
		val fromContentId = intent.getStringExtra(KEY_FROM_CONTENT_ID)

		supportFragmentManager.run {
			// When the activity is recreated, the fragment manager restores the earlier fragment
			// under this tag, so this check keeps a second copy from being added.
			if (findFragmentByTag("SearchResultFragment") == null) {
				beginTransaction().apply {
					// The result type is always KEYWORD; the keyword, page type and content id
					// come from the intent.
					replace(R.id.fragmentContainerLayout, KeyWordResultFragment.newInstance(sid, SearchResultType.KEYWORD, keywordReferPageType, fromContentId), "SearchResultFragment")
					commit()
				}
			}
		}
	}
}
