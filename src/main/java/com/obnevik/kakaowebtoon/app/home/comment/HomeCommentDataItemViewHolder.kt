/*
 * Renders one comment in the home comment list and sends its taps to a CommentListClickHolder,
 * which receives the comment id plus any current like, dislike or block state. The full onBind
 * sets every view from a HomeCommentData. The payload onBind calls super and then sets padding,
 * spoiler, text, like, dislike, reply and ownership views again. Holders are reused, so each
 * branch sets visibility both ways, and each click listener captures the data from the most recent
 * bind. Every click handler first checks UiUtils.checkDoubleClick() and does nothing when it
 * returns true.
 */
package com.obnevik.kakaowebtoon.app.home.comment

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeCommentListItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.comment.list.CommentListClickHolder
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData.HomeCommentData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId

class HomeCommentDataItemViewHolder(
    parent: ViewGroup,
    val clickHolder: CommentListClickHolder
) :
    BaseDataBindingViewHolder<HomeCommentListItemViewHolderBinding, HomeCommentData>(
        parent,
        R.layout.home_comment_list_item_view_holder
    ) {
    /**
     * Nothing is released when the holder is recycled, because the next bind overwrites every view
     * and listener this holder sets.
     */
    override fun onRecycled() {
    }

    override fun onBind(adapter: BaseAdapter, data: HomeCommentData, position: Int) {
        // Row 0 adds the status-bar height to the 19dp top gap, so the first row starts below the
        // status bar. Other rows get only the 19dp gap, which resets padding left over from reuse.
        if (position == 0) {
            itemView.setPadding(
                0,
                19.dpToPx() + StatusBarManager.getInstance().getStatusBarHeight(),
                0,
                0
            )
        } else {
            itemView.setPadding(0, 19.dpToPx(), 0, 0)
        }

        binding.episodeNum.text = data.episodeNum

        // A tap on a spoiler whose overlay is still showing only reveals it and does not open
        // replies. Once the overlay is gone, or the comment is not a spoiler, a tap opens replies
        // when childCount is not 0. The reveal changes the views directly, and the next bind sets
        // the overlay from data again.
        binding.commentLayout.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                if (data.isSpoiler && binding.spoilCommentTextView.visibility == View.VISIBLE) {
                    clickHolder.spoilerClick(data.commentId)
                    binding.spoilCommentTextView.visibility = View.GONE
                    // Resets the dimmed spoiler colour to full white once the comment is revealed.
                    binding.commentTextView.setTextColor(
                        binding.commentTextView.resources.getColorFromId(
                            R.color.white
                        )
                    )

                } else if (data.childCount != 0) {
                    clickHolder.replyClick(data.commentId)
                }
            }
        }
        binding.tagView.visibility = if (data.isBest) View.VISIBLE else View.GONE

        // Own comments show delete instead of more. The more listener from an earlier bind stays
        // attached, but the button is hidden.
        if (data.isMine) {
            binding.moreButton.isVisible = false
            binding.deleteButton.isVisible = true
        } else {
            binding.deleteButton.isVisible = false

            binding.moreButton.isVisible = true
            binding.moreButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    binding.deleteButton.visibility = View.GONE
                    clickHolder.moreClick(data.commentId, !data.isBlocked, data.userName)
                }
            }
        }

        binding.deleteButton.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                clickHolder.deleteClick(data.commentId)
            }
        }

        // Withdrawn accounts show a fixed deleted-account label and a dimmed colour instead of the
        // stored name.
        binding.userNameTextView.text = if (data.isWithdraw) {
            binding.userNameTextView.resources.getString(R.string.comment_account_deleted)
        } else {
            data.userName
        }

        binding.userNameTextView.setTextColor(
            binding.userNameTextView.resources.getColorFromId(
                if (data.isWithdraw) R.color.white_alpha_30 else R.color.white
            )
        )

        // A null regDate makes let return null, which leaves the date text empty.
        binding.regDateTextView.text = data.regDate?.let {
            it.toPastString(
                binding.regDateTextView.context,
                6
            )
        }

        // Blocked comments never show the spoiler overlay, even when they are flagged as spoilers.
        binding.spoilCommentTextView.visibility =
            if (data.isSpoiler && !data.isBlocked) View.VISIBLE else View.GONE

        // Blocked takes precedence over spoiler. For example, isBlocked=true and isSpoiler=true
        // gives white_alpha_30, while isBlocked=false and isSpoiler=true gives white_alpha_05.
        binding.commentTextView.setTextColor(
            binding.commentTextView.resources.getColorFromId(
                if (!data.isBlocked) {
                    if (data.isSpoiler) R.color.white_alpha_05 else R.color.white
                } else {
                    R.color.white_alpha_30
                }
            )
        )

        binding.commentTextView.text = if (data.isBlocked) {
            binding.commentTextView.resources.getString(R.string.comment_block_displayed)
        } else {
            data.content
        }

        binding.likeButton.isSelected = data.isLiked
        // With a count of 0 the button shows only the label. Any positive count adds a space and
        // the KWNumber.getTextNum form of the count.
        var likeCount = ""
        if (data.likeCount > 0) {
            likeCount = " " + KWNumber.getTextNum(data.likeCount)
        }
        binding.likeButton.text =
            binding.likeButton.resources.getString(R.string.common_content_like) + likeCount

        binding.likeButton.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                // Passes the liked state from bind time, so the receiver can decide whether this
                // tap adds or removes a like.
                clickHolder.feedBackLikeClick(data.commentId, data.isLiked)
            }
        }

        when {
            // When KWRegion.isKorea() returns false, the dislike button is hidden and no dislike
            // listener is set for this bind.
            !KWRegion.isKorea() -> {
                binding.dislikeButton.isVisible = false
            }
            else -> {
                binding.dislikeButton.isVisible = true
                binding.dislikeButton.isSelected = data.isDisliked
                var dislikeCount = ""
                if (data.dislikeCount > 0) {
                    dislikeCount = " " + KWNumber.getTextNum(data.dislikeCount)
                }
                binding.dislikeButton.text =
                    binding.dislikeButton.resources.getString(R.string.comment_button_dislike) + dislikeCount

                binding.dislikeButton.setOnClickListener {
                    if (!UiUtils.checkDoubleClick()) {
                        clickHolder.feedBackDislikeClick(data.commentId, data.isDisliked)
                    }
                }
            }
        }

        // A comment with no replies hides the reply button. Otherwise the label shows the count,
        // for example a count of 3 gives the reply string followed by " 3".
        if (data.childCount == 0) {
            binding.replyButton.isVisible = false
        } else {
            binding.replyButton.isVisible = true
            var childNumber = ""
            if (data.childCount > 0) {
                childNumber = " " + data.childCount
            }
            binding.replyButton.text =
                binding.replyButton.resources.getString(R.string.comment_reply) + childNumber

            binding.replyButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder.replyClick(data.commentId)
                }
            }
        }
    }


    /**
     * Unlike the full bind, this method does not set the episode number, best tag, user name, date
     * or the comment-layout listener. It sets the other views in the same way, and it uses a when
     * for the text colour with the same blocked-first order.
     */
    override fun onBind(data: HomeCommentData, position: Int, payloads: MutableList<Any>) {
        super.onBind(data, position, payloads)
        if (position == 0) {
            itemView.setPadding(
                0,
                19.dpToPx() + StatusBarManager.getInstance().getStatusBarHeight(),
                0,
                0
            )
        } else {
            itemView.setPadding(0, 19.dpToPx(), 0, 0)
        }

        binding.spoilCommentTextView.visibility =
            if (data.isSpoiler && !data.isBlocked) View.VISIBLE else View.GONE

        binding.commentTextView.setTextColor(
            binding.commentTextView.resources.getColorFromId(
                when {
                    data.isBlocked -> {
                        R.color.white_alpha_30
                    }
                    data.isSpoiler -> {
                        R.color.white_alpha_05
                    }
                    else -> {
                        R.color.white
                    }
                }
            )
        )

        binding.commentTextView.text = if (data.isBlocked) {
            binding.commentTextView.resources.getString(R.string.comment_block_displayed)
        } else {
            data.content
        }

        binding.likeButton.isSelected = data.isLiked
        var likeCount = ""
        if (data.likeCount > 0) {
            likeCount = " " + KWNumber.getTextNum(data.likeCount)
        }
        binding.likeButton.text =
            binding.likeButton.resources.getString(R.string.common_content_like) + likeCount

        binding.likeButton.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                clickHolder.feedBackLikeClick(data.commentId, data.isLiked)
            }
        }

        when {
            !KWRegion.isKorea() -> {
                binding.dislikeButton.isVisible = false
            }
            else -> {
                binding.dislikeButton.isVisible = true
                binding.dislikeButton.isSelected = data.isDisliked
                var dislikeCount = ""
                if (data.dislikeCount > 0) {
                    dislikeCount = " " + KWNumber.getTextNum(data.dislikeCount)
                }
                binding.dislikeButton.text =
                    binding.dislikeButton.resources.getString(R.string.comment_button_dislike) + dislikeCount

                binding.dislikeButton.setOnClickListener {
                    if (!UiUtils.checkDoubleClick()) {
                        clickHolder.feedBackDislikeClick(data.commentId, data.isDisliked)
                    }
                }
            }
        }

        if (data.childCount == 0) {
            binding.replyButton.isVisible = false
        } else {
            binding.replyButton.isVisible = true
            var childNumber = ""
            if (data.childCount > 0) {
                childNumber = " " + data.childCount
            }
            binding.replyButton.text =
                binding.replyButton.resources.getString(R.string.comment_reply) + childNumber

            binding.replyButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder.replyClick(data.commentId)
                }
            }
        }

        if (data.isMine) {
            binding.moreButton.isVisible = false
            binding.deleteButton.isVisible = true
        } else {
            binding.deleteButton.isVisible = false

            binding.moreButton.isVisible = true
            binding.moreButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    binding.deleteButton.visibility = View.GONE
                    clickHolder.moreClick(data.commentId, !data.isBlocked, data.userName)
                }
            }
        }
    }
}
