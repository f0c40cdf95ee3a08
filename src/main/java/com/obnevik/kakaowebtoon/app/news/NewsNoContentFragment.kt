/*
 * Shows an empty-state screen for news. It takes no arguments and only supplies its binding
 * inflation to BaseViewFragment.
 */
package com.obnevik.kakaowebtoon.app.news

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.databinding.NewsNoContentFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment

class NewsNoContentFragment : BaseViewFragment<NewsNoContentFragmentBinding>() {

    companion object {
        const val TAG = "NewsNoContentFragment"

        fun newInstance() = NewsNoContentFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NewsNoContentFragmentBinding {
        // Passing false inflates the layout without attaching it to the container.
        return NewsNoContentFragmentBinding.inflate(inflater, container, false)
    }

}
