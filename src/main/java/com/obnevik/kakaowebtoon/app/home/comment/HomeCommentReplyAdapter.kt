/*
 * Backs a list of a comment and its replies, building a separate view holder for each row kind:
 * normal, admin-deleted and temporarily locked versions of parent comments and replies, plus a
 * header and a loading row. Each holder casts the bound item to CommentData (parent rows) or
 * ReplyComment (reply rows). It then fills text, shows or hides buttons from flags such as
 * isArtist, isMine and isBest, and forwards taps to the shared CommentReplyClickHolder. Like and
 * dislike calls pass true for a parent comment and false for a reply. Payload rebinds refresh only
 * the like and dislike buttons. Most taps are filtered through UiUtils.checkDoubleClick.
 */
package com.obnevik.kakaowebtoon.app.home.comment

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentReplyChildAdminDeleteItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.HomeCommentReplyChildItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.HomeCommentReplyChildTemporaryItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.HomeCommentReplyParentAdminDeleteItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.HomeCommentReplyParentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.HomeCommentReplyParentTemporaryItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.comment.reply.CommentReplyAdapter
import com.obnevik.kakaowebtoon.app.comment.reply.CommentReplyClickHolder
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewHolderType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues

/**
 * The click holder is shared by every holder this adapter creates. The holders that use it are
 * declared inner so they can reach it. LoadingItemViewHolder needs nothing from the adapter, so it
 * is a plain nested class.
 */
class HomeCommentReplyAdapter(private val clickHolder: CommentReplyClickHolder) : BaseAdapter() {
    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<out CommentReplyViewData> {
        // viewType is used as an index into the array from getEnumValues, so the type codes
        // reported for items must follow that array's order. Because this when is an expression
        // over an enum, it must cover every constant, and a new constant will not compile until it
        // gets a branch here.
        return when (getEnumValues<CommentReplyViewHolderType>()[viewType]) {
            CommentReplyViewHolderType.Comment -> ReplyParentItemViewHolder(parent)
            CommentReplyViewHolderType.ReplyComment -> ReplyChildItemViewHolder(parent)
            CommentReplyViewHolderType.ParentAdminDelete -> ReplyParentAdminDeleteItemViewHolder(parent)
            CommentReplyViewHolderType.ChildAdminDelete -> ReplyChildAdminDeleteItemViewHolder(parent)
            CommentReplyViewHolderType.ParentTemporary -> ReplyParentTemporaryItemViewHolder(parent)
            CommentReplyViewHolderType.ChildTemporary -> ReplyChildTemporaryItemViewHolder(parent)
            // The header row reuses the holder class from CommentReplyAdapter, with its layout
            // inflated here.
            CommentReplyViewHolderType.Header -> CommentReplyAdapter.HeaderItemViewHolder(parent.inflate(R.layout.header_item_view_holder))
            CommentReplyViewHolderType.Loading -> LoadingItemViewHolder(parent.inflate(R.layout.more_loading_view_holder))
        }
    }

    /**
     * 부모 댓글 VH
     */
    inner class ReplyParentItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<HomeCommentReplyParentItemViewHolderBinding, CommentReplyViewData>(
            parent,
            R.layout.home_comment_reply_parent_item_view_holder
        ) {

        override fun onBind(
            adapter: BaseAdapter,
            data: CommentReplyViewData,
            position: Int
        ) {
            // The cast fails with ClassCastException if the row's type code maps here but the item
            // is not CommentData. After the cast, data is smart-cast for the rest of the method.
            data as CommentReplyViewData.CommentData
            binding.episodeNum.text = data.episodeNum

            when {
                // An artist's comment shows the creator tag and gets no action buttons at all. The
                // like, dislike, more, delete and report buttons are all hidden.
                data.isArtist -> { // 작가
                    binding.tagImageView.apply {
                        setImageResource(R.drawable.ico_comment_creator)
                        isVisible = true
                    }

                    // 하단 버튼 전체 미노출
                    binding.likeButton.isGone = true
                    binding.dislikeButton.isGone = true
                    binding.moreButton.isGone = true
                    binding.deleteButton.isGone = true
                    binding.reportButton.isGone = true
                }
                else -> { // 작가 외
                    // For other authors the tag shows only for a best comment. Otherwise it is
                    // hidden, so a recycled holder does not keep a previous row's tag.
                    if (data.isBest) {
                        binding.tagImageView.apply {
                            setImageResource(R.drawable.ico_comment_best_white)
                            isVisible = true
                        }
                    } else {
                        binding.tagImageView.isGone = true
                    }

                    // Like and dislike are made visible again because an artist row bound earlier
                    // to this holder may have hidden them. Dislike can still be hidden below when
                    // the region is not Korea.
                    binding.likeButton.isVisible = true

                    binding.dislikeButton.isVisible = true

                    // The author's own comment shows only delete. Report and more stay hidden.
                    if (data.isMine) { // 마이 댓글
                        binding.moreButton.isGone = true
                        binding.reportButton.isGone = true
                        binding.deleteButton.isVisible = true
                    } else { // 남의 댓글
                        binding.deleteButton.isGone = true
                        binding.reportButton.isGone = true
                        // On someone else's comment only "more" is shown. Tapping it hides itself
                        // and delete and reveals report, which swaps the button in place without
                        // rebinding. Unlike the reply holder's version, this listener has no
                        // checkDoubleClick guard.
                        binding.moreButton.apply {
                            isVisible = true
                            setOnClickListener {
                                this.isGone = true
                                binding.deleteButton.isGone = true
                                binding.reportButton.isVisible = true
                            }
                        }
                    }
                }
            }

            // A withdrawn account shows a fixed placeholder string instead of the stored name.
            binding.userNameTextView.text = if(data.isWithdraw) binding.userNameTextView.resources.getString(R.string.comment_account_deleted) else data.userName
            // If regDate is null, the safe call yields null and the date text is cleared rather
            // than left from a previous row.
            binding.regDateTextView.text = data.regDate?.toPastString(binding.regDateTextView.context, 6)
            binding.commentTextView.apply {
                // The body colour is reset to white on every bind.
                this.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.white))
                this.text = data.content
            }

            // 좋아요
            binding.likeButton.apply {
                isSelected = data.isLiked
                // The count is appended only when positive. For example, likeCount 0 gives just
                // the label, and likeCount 12 gives the label followed by " 12".
                val count = if (data.likeCount > 0) " ${data.likeCount}" else ""
                text = resources.getString(R.string.common_content_like) + count

                // The listener reads data.isLiked as it was captured at bind time. A tap after a
                // like therefore keeps sending feedBackLikeClick until the row is rebound with
                // updated data. The true argument marks the target as a parent comment.
                setOnClickListener {
                    if (!UiUtils.checkDoubleClick()) {
                        if (data.isLiked) {
                            clickHolder.feedBackLikeCancelClick(data.commentId, true)
                        } else {
                            clickHolder.feedBackLikeClick(data.commentId, true)
                        }
                    }
                }
            }

            // 싫어요
            binding.dislikeButton.apply {
                // Outside Korea the dislike button is hidden, and its selection, text and listener
                // are left untouched.
                if (!KWRegion.isKorea()) {
                    isGone = true
                } else {
                    isSelected = data.isDisliked
                    val count = if (data.dislikeCount > 0) " ${data.dislikeCount}" else ""
                    text = resources.getString(R.string.comment_button_dislike) + count

                    setOnClickListener {
                        if (!UiUtils.checkDoubleClick()) {
                            if (data.isDisliked) {
                                clickHolder.feedBackDislikeCancelClick(data.commentId, true)
                            } else {
                                clickHolder.feedBackDislikeClick(data.commentId, true)
                            }
                        }
                    }
                }
            }

            // The delete listener is attached whatever the button's visibility. Whether it can be
            // tapped depends on the isMine branch above.
            binding.deleteButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder.parentDeleteClick(data.commentId)
                }
            }

            binding.reportButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder.reportClick(data.commentId)
                }
            }
        }

        /**
         * On a partial rebind with payloads, only the like and dislike buttons are refreshed after
         * super.onBind. This repeats the full bind's logic for those buttons, so a change to it
         * must be made in both places.
         */
        override fun onBind(data: CommentReplyViewData, position: Int, payload: MutableList<Any>) {
            super.onBind(data, position, payload)
            data as CommentReplyViewData.CommentData
            // 좋아요
            binding.likeButton.apply {
                isSelected = data.isLiked
                val count = if (data.likeCount > 0) " ${data.likeCount}" else ""
                text = resources.getString(R.string.common_content_like) + count

                setOnClickListener {
                    if (!UiUtils.checkDoubleClick()) {
                        if (data.isLiked) {
                            clickHolder.feedBackLikeCancelClick(data.commentId, true)
                        } else {
                            clickHolder.feedBackLikeClick(data.commentId, true)
                        }
                    }
                }
            }

            // 싫어요
            binding.dislikeButton.apply {
                if (!KWRegion.isKorea()) {
                    isGone = true
                } else {
                    isSelected = data.isDisliked
                    val count = if (data.dislikeCount > 0) " ${data.dislikeCount}" else ""
                    text = resources.getString(R.string.comment_button_dislike) + count

                    setOnClickListener {
                        if (!UiUtils.checkDoubleClick()) {
                            if (data.isDisliked) {
                                clickHolder.feedBackDislikeCancelClick(data.commentId, true)
                            } else {
                                clickHolder.feedBackDislikeClick(data.commentId, true)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Nothing is held that needs releasing when this holder is recycled.
         */
        override fun onRecycled() {
        }
    }

    /**
     * 부모 댓글 임시 잠금 VH
     */
    inner class ReplyParentTemporaryItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<HomeCommentReplyParentTemporaryItemViewHolderBinding, CommentReplyViewData>(
            parent,
            R.layout.home_comment_reply_parent_temporary_item_view_holder
        ) {

        override fun onBind(
            adapter: BaseAdapter,
            data: CommentReplyViewData,
            position: Int
        ) {
            // The temporary-lock row for a parent comment shows the episode, a name, the date and
            // a report link, but not the comment body.
            data as CommentReplyViewData.CommentData
            binding.episodeNum.text = data.episodeNum

            // The author sees their own name, while everyone else sees a fixed regulated-comment
            // label in its place.
            binding.userNameTextView.text = if(data.isMine) data.userName else binding.userNameTextView.resources.getString(R.string.comment_regulated)
            binding.regDateTextView.text = data.regDate?.toPastString(binding.regDateTextView.context, 6)
            // The underline flag is OR-ed in so the existing paint flags are kept. Tapping the
            // link calls rightReportClick without a double-click guard.
            binding.commentTemporaryLinkTextView.apply {
                this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                this.setOnClickListener {
                    clickHolder.rightReportClick()
                }
            }
            // OR-ing the same flag again leaves paintFlags unchanged, and setting the listener
            // again replaces the one above with an identical one.
            binding.commentTemporaryLinkTextView.apply {
                this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                this.setOnClickListener {
                    clickHolder.rightReportClick()
                }
            }
            // The delete tap goes to parentDeleteClick, the same call the normal parent row uses.
            binding.deleteButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder.parentDeleteClick(data.commentId)
                }
            }
        }

        override fun onRecycled() {
        }
    }

    /**
     * 자식 댓글 VH
     */
    inner class ReplyChildItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<HomeCommentReplyChildItemViewHolderBinding, CommentReplyViewData>(
            parent,
            R.layout.home_comment_reply_child_item_view_holder
        ) {

        override fun onBind(
            adapter: BaseAdapter,
            data: CommentReplyViewData,
            position: Int
        ) {
            // Reply rows must carry ReplyComment, or the cast throws.
            data as CommentReplyViewData.ReplyComment

            binding.userNameTextView.text = if(data.isWithdraw) binding.userNameTextView.resources.getString(R.string.comment_account_deleted) else data.userName
            binding.regDateTextView.text = data.regDate?.toPastString(binding.regDateTextView.context, 6)
            binding.commentTextView.text = data.content

            // 좋아요
            binding.likeButton.apply {
                isSelected = data.isLiked
                val count = if (data.likeCount > 0) " ${data.likeCount}" else ""
                text = resources.getString(R.string.common_content_like) + count

                setOnClickListener {
                    if (!UiUtils.checkDoubleClick()) {
                        if (data.isLiked) {
                            // The false argument tells the click holder this like targets a reply
                            // rather than a parent comment.
                            clickHolder.feedBackLikeCancelClick(data.commentId, false)
                        } else {
                            clickHolder.feedBackLikeClick(data.commentId, false)
                        }
                    }
                }
            }

            // 싫어요
            binding.dislikeButton.apply {
                // As on parent rows, dislike is hidden outside Korea and is otherwise refreshed
                // with its count and selected state.
                if (!KWRegion.isKorea()) {
                    isGone = true
                } else {
                    isSelected = data.isDisliked
                    val count = if (data.dislikeCount > 0) " ${data.dislikeCount}" else ""
                    text = resources.getString(R.string.comment_button_dislike) + count

                    setOnClickListener {
                        if (!UiUtils.checkDoubleClick()) {
                            if (data.isDisliked) {
                                clickHolder.feedBackDislikeCancelClick(data.commentId, false)
                            } else {
                                clickHolder.feedBackDislikeClick(data.commentId, false)
                            }
                        }
                    }
                }
            }

            // 더보기
            if (data.isMine) { // 마이 댓글
                // The author's own reply shows only delete.
                binding.moreButton.isGone = true
                binding.reportButton.isGone = true
                binding.deleteButton.isVisible = true
            } else { // 남의 댓글
                binding.deleteButton.isGone = true
                binding.reportButton.isGone = true
                // On someone else's reply "more" is shown. A guarded tap hides it and delete and
                // reveals report until the next bind resets the buttons.
                binding.moreButton.apply {
                    isVisible = true
                    setOnClickListener {
                        if (!UiUtils.checkDoubleClick()) {
                            this.isGone = true
                            binding.deleteButton.isGone = true
                            binding.reportButton.isVisible = true
                        }
                    }
                }
            }
            // Reply deletion goes to replyDeleteClick, not parentDeleteClick, so the click holder
            // can tell the two apart.
            binding.deleteButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder.replyDeleteClick(data.commentId)
                }
            }

            binding.reportButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder.reportClick(data.commentId)
                }
            }
        }

        /**
         * Partial rebind for a reply, mirroring the parent holder. After super.onBind, only like
         * and dislike are redrawn, with false marking a reply.
         */
        override fun onBind(data: CommentReplyViewData, position: Int, payload: MutableList<Any>) {
            super.onBind(data, position, payload)
            data as CommentReplyViewData.ReplyComment
            // 좋아요
            binding.likeButton.apply {
                isSelected = data.isLiked
                val count = if (data.likeCount > 0) " ${data.likeCount}" else ""
                text = resources.getString(R.string.common_content_like) + count

                setOnClickListener {
                    if (!UiUtils.checkDoubleClick()) {
                        if (data.isLiked) {
                            clickHolder.feedBackLikeCancelClick(data.commentId, false)
                        } else {
                            clickHolder.feedBackLikeClick(data.commentId, false)
                        }
                    }
                }
            }

            // 싫어요
            binding.dislikeButton.apply {
                if (!KWRegion.isKorea()) {
                    isGone = true
                } else {
                    isSelected = data.isDisliked
                    val count = if (data.dislikeCount > 0) " ${data.dislikeCount}" else ""
                    text = resources.getString(R.string.comment_button_dislike) + count

                    setOnClickListener {
                        if (!UiUtils.checkDoubleClick()) {
                            if (data.isDisliked) {
                                clickHolder.feedBackDislikeCancelClick(data.commentId, false)
                            } else {
                                clickHolder.feedBackDislikeClick(data.commentId, false)
                            }
                        }
                    }
                }
            }
        }

        override fun onRecycled() {
        }
    }

    /**
     * 자식 댓글 임시 잠금 VH
     */
    inner class ReplyChildTemporaryItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<HomeCommentReplyChildTemporaryItemViewHolderBinding, CommentReplyViewData>(
            parent,
            R.layout.home_comment_reply_child_temporary_item_view_holder
        ) {

        override fun onBind(
            adapter: BaseAdapter,
            data: CommentReplyViewData,
            position: Int
        ) {
            // A locked reply only shows name, date and content. No buttons or listeners are bound
            // here.
            data as CommentReplyViewData.ReplyComment

            // A withdrawn account again shows the placeholder string in place of the name.
            binding.userNameTextView.text = if(data.isWithdraw) binding.userNameTextView.resources.getString(R.string.comment_account_deleted) else data.userName

            binding.regDateTextView.text = data.regDate?.toPastString(binding.regDateTextView.context, 6)
            binding.commentTextView.text = data.content
        }

        override fun onRecycled() {
        }
    }


    /**
     * 부모 어드민 삭제 VH
     */
    inner class ReplyParentAdminDeleteItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<HomeCommentReplyParentAdminDeleteItemViewHolderBinding, CommentReplyViewData>(
            parent,
            R.layout.home_comment_reply_parent_admin_delete_item_view_holder
        ) {

        /**
         * The layout's original name text and colours are captured once, when the holder is built.
         * onBind can then put them back when this holder is reused for a comment that is not the
         * user's own. Without that, a recycled holder would keep the previous row's name and white
         * colour.
         */
        private val defaultUserNameText = binding.userNameTextView.text
        private val defaultUserNameColors = binding.userNameTextView.textColors

        override fun onBind(
            adapter: BaseAdapter,
            data: CommentReplyViewData,
            position: Int
        ) {
            data as CommentReplyViewData.CommentData
            binding.episodeNum.text = data.episodeNum

            // The name and white colour are set only for the author's own deleted comment. For
            // anyone else the layout's own text and colour are restored.
            binding.userNameTextView.apply {
                if (data.isMine) {
                    text = data.userName
                    setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.white))
                } else {
                    text = defaultUserNameText
                    setTextColor(defaultUserNameColors)
                }
            }
            // A null regDate clears the date text, as in the other rows.
            binding.regDateTextView.text = data.regDate?.toPastString(binding.regDateTextView.context, 6)

            // Tapping delete on an admin-deleted parent still calls parentDeleteClick with the
            // comment's id. This holder does not change the button's visibility.
            binding.deleteButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder.parentDeleteClick(data.commentId)
                }
            }

        }

        override fun onRecycled() {
        }
    }

    /**
     * 자식 어드민 삭제 VH
     */
    inner class ReplyChildAdminDeleteItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<CommentReplyChildAdminDeleteItemViewHolderBinding, CommentReplyViewData>(
            parent,
            R.layout.comment_reply_child_admin_delete_item_view_holder
        ) {

        override fun onBind(
            adapter: BaseAdapter,
            data: CommentReplyViewData,
            position: Int
        ) {
            data as CommentReplyViewData.ReplyComment
            // Only the author's own deleted reply gets the stored name and white text. For other
            // replies this block sets nothing.
            binding.userNameTextView.apply {
                if (data.isMine) {
                    text = data.userName
                    setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.white))
                }
            }
            binding.regDateTextView.text = data.regDate?.toPastString(binding.regDateTextView.context, 6)
            // Delete is shown only on the user's own reply. The listener below is attached in both
            // cases, so a hidden button simply cannot be tapped.
            if (data.isMine) { // 마이 댓글
                binding.deleteButton.isVisible = true
            } else { // 남의 댓글
                binding.deleteButton.isGone = true
            }
            binding.deleteButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder.replyDeleteClick(data.commentId)
                }
            }

            // The reply's content is still written into the body view for admin-deleted replies.
            binding.commentTextView.text = data.content
        }

        override fun onRecycled() {
        }
    }

    /**
     * 로딩 VH
     */
    class LoadingItemViewHolder(itemView: View) :
        BaseViewHolder<CommentReplyViewData>(itemView) {
        /**
         * The loading row only displays its inflated layout, so binding has nothing to update.
         */
        override fun onBind(
            adapter: BaseAdapter,
            data: CommentReplyViewData,
            position: Int
        ) {
        }

        /**
         * Nothing to clear on recycle, since onBind sets no state.
         */
        override fun onRecycled() {
        }
    }
}
