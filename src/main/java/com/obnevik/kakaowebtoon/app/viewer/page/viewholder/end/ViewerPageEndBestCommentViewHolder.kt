/*
 * Shows one best comment or creator message in the end-of-episode section, with tag icon, author,
 * relative date and text. A spoiler comment needs a first tap to reveal its text; later taps, and
 * taps on any other comment, go to the click holder's comment action. Footer items appear only on
 * the entry flagged as last.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndBestCommentViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder

class ViewerPageEndBestCommentViewHolder(parent: ViewGroup,
                                         val clickHolder: ViewerPageEndClickHolder)
    : BaseDataBindingViewHolder<ViewerPageEndBestCommentViewHolderBinding, ViewerWebtoonViewData.BestComment>(parent, R.layout.viewer_page_end_best_comment_view_holder) {
    override fun onBind(adapter: BaseAdapter, comment: ViewerWebtoonViewData.BestComment, position: Int) {
        with(binding) {
            commentLayout.setOnClickListener(View.OnClickListener { v ->
                // first tap on a hidden spoiler reveals it instead of opening comments
                if (comment.isSpoiler && spoilCommentTextView.visibility == View.VISIBLE) {
                    spoilCommentTextView.visibility = View.GONE
                    commentTextView.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
                } else {
                    clickHolder.commentClick()
                }
            })
            // The footer, divider and count text belong only under the final comment of the list.
            commentFooterLayout.setVisibility(if (comment.isLast) View.VISIBLE else View.GONE)
            lastLineView.setVisibility(if (comment.isLast) View.VISIBLE else View.GONE)
            // The count link also needs hasBestComment, so a last item without that flag shows the
            // footer but not the link.
            moreTextView.setVisibility(if (comment.isLast && comment.hasBestComment) View.VISIBLE else View.GONE)
            tagImageView.run {
                // Creator messages take precedence: an author message that is also marked best
                // still shows the creator icon.
                when {
                    comment.itemType == CommentListViewData.ItemType.AUTHOR_MESSAGE -> {
                        setImageResource(R.drawable.ico_comment_creator)
                        setVisibility(View.VISIBLE)
                    }
                    comment.isBest -> {
                        setImageResource(R.drawable.ico_comment_best)
                        setVisibility(View.VISIBLE)
                    }
                    else -> {
                        setVisibility(View.GONE)
                    }
                }
            }
            userNameTextView.run {
                text = comment.userName
                setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
            }
            regDateTextView.run {
                // A null registration date leaves the text empty.
                text = comment.regDate?.run {
                    toPastString(regDateTextView.context, 7)
                }

                setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.gray_33))
            }
            commentTextView.run {
                // The text colour is set on every bind, so a recycled row does not keep a colour
                // from its previous comment.
                setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
                text = comment.content
            }
            moreTextView.run {
                // The total count is passed as a string into the format resource; for example, 12
                // is passed as "12".
                text = context.getString(R.string.viewer_end_comment_count, comment.totalCount.toString())
            }
        }
    }

}
