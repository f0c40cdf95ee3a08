/*
 * Binds one best-comment row in the vertical viewer's comment section. Flags on the row data
 * decide which parts show: the empty-state text, the header, the divider, the badge and the
 * spoiler cover. The row's place in the list decides which corners are rounded. Clicks go through
 * a weakly held click holder: the card and the comment body call commentClick, except a tap on a
 * still-covered spoiler, which calls spoilerClick with the comment id and uncovers the text in
 * place. Every onBind sets all visibilities and replaces the listeners, so nothing carries over
 * from an earlier bind.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalBestCommentViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId

import java.lang.ref.WeakReference

/**********************************************************
 * 베스트 댓글 ViewHolder
 ***********************************************************/
class ViewerVerticalBestCommentViewHolder(parent: ViewGroup, holder: ViewerVerticalClickHolder?) :
    BaseDataBindingViewHolder<ViewerVerticalBestCommentViewHolderBinding, ViewerWebtoonViewData.BestComment>(
        parent,
        R.layout.viewer_vertical_best_comment_view_holder
    ) {

    /**
     * Held weakly, so this holder does not keep the click target alive; once it is collected,
     * get() returns null and clicks do nothing.
     */
    private val clickHolderRef = WeakReference(holder)

    override fun onBind(adapter: BaseAdapter, commentData: ViewerWebtoonViewData.BestComment, position: Int) {
        binding.emptyCommentTextView.visibility = if (commentData.totalCount == 0) View.VISIBLE else View.GONE

        // 전체 root view
        binding.viewerVerticalContentLayout.apply {
            // Adjacent rows are drawn as one card. A row that is both first and last gets all four
            // corners rounded, the first row only the top ones, and the last row only the bottom
            // ones.
            when {
                commentData.isFirst && commentData.isLast -> {
                    setMaterialDrawable(
                        cornerRadius = 12,
                        backgroundColor = resources.getColorFromId(color.viewer_end_background_color)
                    )
                }
                commentData.isFirst -> {
                    setMaterialDrawable(
                        topCornerRadius = 12,
                        backgroundColor = resources.getColorFromId(color.viewer_end_background_color)
                    )
                }
                commentData.isLast -> {
                    setMaterialDrawable(
                        bottomCornerRadius = 12,
                        backgroundColor = resources.getColorFromId(color.viewer_end_background_color)
                    )
                }
                else -> {
                    // A middle row is square, except when totalCount is 0, where it is rounded on
                    // all corners like a standalone card.
                    setMaterialDrawable(
                        cornerRadius =
                        if (commentData.totalCount == 0)
                            12
                        else
                            0,
                        backgroundColor = resources.getColorFromId(color.viewer_end_background_color)
                    )
                }
            }

            setOnClickListener {
                clickHolderRef.get()?.commentClick()
            }
        }

        // 타이틀
        binding.commentHeaderLayout.visibility = if (commentData.isFirst) View.VISIBLE else View.GONE

        // 하단 분리선
        binding.lastLineView.visibility = if (commentData.totalCount == 0 || commentData.hasBestOrCreatorComment) View.VISIBLE else View.GONE

        // 베스트 댓글 영역
        if (commentData.hasBestOrCreatorComment) {
            // The creator check comes first, so an AUTHOR_MESSAGE row that is also best shows the
            // creator badge. When neither applies, resource 0 is passed while the view is hidden.
            binding.tagView.apply {
                visibility =
                    if (commentData.itemType == CommentListViewData.ItemType.AUTHOR_MESSAGE ||
                        commentData.isBest
                    )
                        View.VISIBLE
                    else
                        View.GONE

                setImageResource(
                    if (commentData.itemType == CommentListViewData.ItemType.AUTHOR_MESSAGE)
                        R.drawable.ic_creator_badge
                    else if (commentData.isBest)
                        R.drawable.ic_best_badge
                    else
                        0
                )
            }

            binding.userNameTextView.apply {
                setText(commentData.userName)
                // Rows with isWithdraw set draw the name in grey08 instead of grey13.
                setTextColor(resources.getColorFromId(if (commentData.isWithdraw) color.grey08 else color.grey13))
            }

            // The safe call leaves the text null when regDate is null.
            binding.regDateTextView.text = commentData.regDate?.toPastString(binding.regDateTextView.context, 6)

            binding.commentTextView.apply {
                // Spoiler text is drawn in grey01 while covered. The reveal in the click listener
                // switches it to grey12, the same colour as normal comments.
                setTextColor(resources.getColorFromId(if (commentData.isSpoiler) color.grey01 else color.grey12))
                text = commentData.content
                // The last row gets 28dp of space below the last baseline instead of 12dp, which
                // pads the bottom of the card.
                setLastBaselineToBottomHeight((if (commentData.isLast) 28 else 12).dpToPx())
            }

            binding.spoilCommentTextView.visibility = if (commentData.isSpoiler) View.VISIBLE else View.GONE
        }

        // '모두보기' 영역
        binding.moreTextView.text = if (commentData.totalCount == 0)
            // The zero case passes the literal "0". Any other count goes through
            // KWNumber.formatToThousandCommaString before filling the same string resource.
            binding.moreTextView.context.getString(
                string.viewer_end_comment_count_v4,
                "0"
            )
        else
            binding.moreTextView.context.getString(
                string.viewer_end_comment_count_v4,
                KWNumber.formatToThousandCommaString(commentData.totalCount)
            )

        binding.contentLayout.apply {
            visibility = if (commentData.hasBestOrCreatorComment) View.VISIBLE else View.GONE

            setOnClickListener {
                // The check on the cover's visibility makes the reveal happen once. After the
                // first tap hides the cover, later taps fall through to commentClick. A new bind
                // sets the cover from isSpoiler again.
                if (commentData.isSpoiler && binding.spoilCommentTextView.visibility == View.VISIBLE) {
                    clickHolderRef.get()?.spoilerClick(commentData.commentId)
                    binding.spoilCommentTextView.visibility = View.GONE
                    binding.commentTextView.setTextColor(
                        binding.commentTextView.resources.getColorFromId(color.grey12)
                    )
                } else {
                    clickHolderRef.get()?.commentClick()
                }
            }
        }
    }
}
