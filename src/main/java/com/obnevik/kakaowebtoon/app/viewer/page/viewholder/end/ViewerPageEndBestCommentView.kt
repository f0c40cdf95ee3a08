/*
 * Fills the best/creator comment box on the episode end page from one BestComment. The comment
 * count line is always filled, and the featured comment body is filled and shown only when
 * hasBestOrCreatorComment is true. Taps go to the shared ViewerPageEndClickHolder. When a featured
 * comment is rebound without a featured comment, the inner views keep their old values but stay
 * hidden under contentLayout.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.jalvania.kakaowebtoon.databinding.ViewerPageEndBestCommentViewHolderBinding
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.jalvania.kakaowebtoon.R as AppR

/**
 * 베스트 / 크리에이터 댓글 박스
 *
 */

class ViewerPageEndBestCommentView(parent: ViewGroup, val clickHolder: ViewerPageEndClickHolder) : FrameLayout(parent.context), ViewerPageEndView {
    /**
     * The layout is inflated with this FrameLayout as its parent and attached to it. The
     * constructor's parent ViewGroup only supplies the context and is not attached to here.
     */
    val binding = ViewerPageEndBestCommentViewHolderBinding.inflate(LayoutInflater.from(context), this, true)

    fun onBind(comment: ViewerWebtoonViewData.BestComment) {
        binding.viewerPageEndCommentLayout.apply {
            setMaterialDrawable(12, resources.getColorFromId(R.color.viewer_end_background_color))
            setOnClickListener {
                clickHolder.commentClick()
            }
        }

        binding.emptyCommentTextView.apply {
            visibility = if (comment.totalCount == 0) View.VISIBLE else View.GONE
        }

        binding.headerUnderLineView.apply {
            // The divider hides only when there are comments but none is featured. With zero
            // comments it stays visible above the empty text, and with a featured comment it stays
            // visible above the body.
            visibility = if (comment.totalCount != 0 && !comment.hasBestOrCreatorComment) View.GONE else View.VISIBLE
        }

        if (comment.hasBestOrCreatorComment) {
            binding.tagView.apply {
                visibility = if (comment.itemType == CommentListViewData.ItemType.AUTHOR_MESSAGE || comment.isBest) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // An author message takes the creator badge even if it is also best. Resource 0 is
                // reached only when the tag was already set to GONE above.
                setImageResource(
                    when {
                        comment.itemType == CommentListViewData.ItemType.AUTHOR_MESSAGE -> AppR.drawable.ic_creator_badge
                        else -> if (comment.isBest) {
                            AppR.drawable.ic_best_badge
                        } else {
                            0
                        }
                    }
                )
            }

            binding.userNameTextView.apply {
                text = comment.userName
                // isWithdraw is nullable, so null counts as not withdrawn and gets the normal
                // colour.
                setTextColor(resources.getColorFromId(if (comment.isWithdraw == true) R.color.grey08 else R.color.grey13))
            }

            // A null regDate sets the text to null, which clears any date from an earlier bind.
            binding.regDateTextView.text =
                comment.regDate?.let { it.toPastString(binding.regDateTextView.context, 6) }

            binding.commentTextView.apply {
                // Blocked wins over spoiler, so a blocked spoiler gets the blocked colour and
                // placeholder text while the spoiler cover still shows.
                val textColor = when {
                    comment.isBlocked -> R.color.grey08
                    comment.isSpoiler -> R.color.grey01
                    else -> R.color.grey12
                }
                setTextColor(resources.getColorFromId(textColor))
                text = if (comment.isBlocked) resources.getString(R.string.comment_block_displayed) else comment.content
            }

            binding.spoilCommentTextView.visibility = if (comment.isSpoiler) View.VISIBLE else View.GONE
        }

        binding.moreTextView.text =
            if (comment.totalCount == 0) {
                context.getString(R.string.viewer_end_comment_count_zero)
            } else {
                context.getString(R.string.viewer_end_comment_count_v4, KWNumber.formatToThousandCommaString(comment.totalCount))
            }

        binding.contentLayout.apply {
            visibility = if (comment.hasBestOrCreatorComment) View.VISIBLE else View.GONE
            setOnClickListener {
                // Visibility is read at click time. Only the first tap on a covered spoiler
                // reports spoilerClick with commentId and uncovers it; later taps, and taps on
                // plain comments, go to commentClick.
                if (comment.isSpoiler && binding.spoilCommentTextView.visibility == View.VISIBLE) {
                    clickHolder.spoilerClick(comment.commentId)
                    binding.spoilCommentTextView.visibility = View.GONE
                    binding.commentTextView.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white))
                } else {
                    clickHolder.commentClick()
                }
            }
        }
    }

    override fun onDestroyView() {
        binding.unbind()
    }
}
