/*
 * Collects what the user entered in the reward form and sends it to the fragment's view model as a
 * post-form intent. Each click walks the rows of the form layout in order, building lists of
 * titles, field tags and field texts, then adds the fragment's three ids, with nulls sent as empty
 * strings.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.LotteryRewardFragmentBinding
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryRewardIntent

class PostFormClickListener(
    private val binding: LotteryRewardFragmentBinding,
    private val fragment: LotteryRewardFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val tagList = mutableListOf<String>()
        val titleList = mutableListOf<String>()
        val editList = mutableListOf<String>()
        // Each form row holds an optional title and an optional edit field whose tag names the field
        binding.formLayout.apply {
            repeat(childCount) {
                // Every direct child must be a LinearLayout, or this cast throws.
                val form = getChildAt(it) as LinearLayout
                form.children.forEach {
                    (it.findViewById<View>(R.id.titleTextView) as? AppCompatTextView)?.let { titleTextView ->
                        titleList.add(titleTextView.text.toString())
                    }
                    (it.findViewById<View>(R.id.editTextView) as? AppCompatEditText)?.apply {
                        // The tag and text are added together, so the tag and text at the same
                        // index belong to the same field. Titles are counted separately and can
                        // differ in number.
                        tagList.add(tag.toString())
                        editList.add(text.toString())
                    }
                }
            }
        }

        fragment.vm.sendIntent(
            LotteryRewardIntent.PostForm(
                tagList,
                titleList,
                editList,
                fragment.presnetId.orEmpty(),
                fragment.luckyDrawId.orEmpty(),
                fragment.rewardId.orEmpty()
            )
        )
    }


}
