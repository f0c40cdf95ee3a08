/*
 * Turns comment list items into rows of a RecyclerView: onCreateVH maps an integer view type to
 * one of six holder classes, and each comment holder's onBind casts the item to
 * CommentListViewData.CommentData and fills its bound views. hasBackground picks between two
 * palettes and icon sets (white/alpha colours and event icons versus grey), and every button or
 * row tap is forwarded to the CommentListClickHolder. The plain comment holder receives both
 * values through its constructor. The author, admin-delete and temporary holders read them back by
 * casting the adapter passed to onBind, so they only work inside a CommentListAdapter. The comment
 * holder also has a payload bind that re-applies only the state that can change after the first
 * bind.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentListAdminDeleteItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentListAuthorItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentListItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentListTemporaryItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewHolderType
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.getColorStateListFromId
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues

/**
 * hasBackground and clickHolder are public or internal because the nested holders reach them
 * through the adapter instance; changing either after holders are bound affects only later binds
 * and taps that read them.
 */
class CommentListAdapter(val hasBackground: Boolean, internal val clickHolder: CommentListClickHolder)
    : BaseAdapter() {
    /**
     * Resolved once per adapter from Koin.
     */
    val pref = KoinHelper.getObj(CommonPref::class.java)

    /**
     * Called to build a holder; the result depends only on viewType, so any layout difference by
     * item must be expressed through CommentListViewHolderType.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<CommentListViewData> {
        // viewType is used as a position in the enum's value list, so the type reported for an
        // item must be that enum entry's index in the same order, and reordering the enum changes
        // which holder each index builds.
        return when(getEnumValues<CommentListViewHolderType>()[viewType]) {
            CommentListViewHolderType.Header -> {
                HeaderItemViewHolder(parent.inflate(R.layout.header_item_view_holder)).apply {
                    // The inflated header's height is overwritten with 44 dp, converted to pixels
                    // for the device density, so the layout file's own height for this view has no
                    // effect here; this assumes inflate has given itemView layout params.
                    itemView.layoutParams.height = 44.dpToPx()
                }
            }
            CommentListViewHolderType.Author -> CommentAuthorItemViewHolder(parent)
            CommentListViewHolderType.Comment -> CommentItemViewHolder(parent, hasBackground, clickHolder)
            CommentListViewHolderType.Temporary -> TemporaryItemViewHolder(parent)
            CommentListViewHolderType.Loading -> LoadingItemViewHolder(parent.inflate(R.layout.more_loading_view_holder))
            CommentListViewHolderType.AdminDelete -> AdminDeleteItemViewHolder(parent)
            else -> CommentItemViewHolder(parent, hasBackground, clickHolder)
        }
    }

    /**
     * Header rows are static: all content comes from the inflated layout and nothing is bound per
     * item.
     */
    class HeaderItemViewHolder(itemView: View): BaseViewHolder<CommentListViewData>(itemView) {
        override fun onRecycled() {}

        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
        }
    }

    /**
     * Loading rows are also static; the spinner or text is whatever more_loading_view_holder
     * defines.
     */
    class LoadingItemViewHolder(itemView: View) : BaseViewHolder<CommentListViewData>(itemView) {
        override fun onRecycled() {}

        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
        }
    }

    /**
     * Full comment row with reactions, reply count, spoiler cover and owner actions; every view it
     * touches is set in both branches of each condition so a recycled row carries no state from
     * its previous item.
     */
    class CommentItemViewHolder(parent: ViewGroup, private val hasBackground: Boolean,
                                internal val clickHolder: CommentListClickHolder)
        : BaseDataBindingViewHolder<CommentListItemViewHolderBinding, CommentListViewData>(parent, R.layout.comment_list_item_view_holder) {
        override fun onRecycled() {}

        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            // Only CommentData items may be given this view type; any other CommentListViewData
            // subtype makes this cast throw ClassCastException.
            val commentData = data as CommentListViewData.CommentData
            // Every row gets 19 dp of top padding; only the last item also gets 104 dp at the
            // bottom, and the else branch resets it to 0 so a recycled former last row loses the
            // extra space.
            if (commentData.isLastItem) {
                binding.commentLayout.setPadding(0,19.dpToPx(),0, 104.dpToPx())
            } else {
                binding.commentLayout.setPadding(0,19.dpToPx(),0, 0)
            }

            binding.commentLayout.setOnClickListener {
                // When checkDoubleClick reports true the tap is dropped; the listeners in this
                // file that start with this check share that behaviour.
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                // The spoiler cover's visibility is read at tap time, not bind time. Example:
                // isSpoiler true and cover VISIBLE goes to spoilerClick; isSpoiler false, or the
                // cover GONE, goes to replyClick, the same target as the reply button.
                if (!commentData.isSpoiler || binding.spoilCommentTextView.visibility != View.VISIBLE)
                    clickHolder.replyClick(commentData.commentId)
                else
                    clickHolder.spoilerClick(commentData.commentId)
            }

            binding.tagView.visibility = if (commentData.isBest) View.VISIBLE else View.GONE

            // 나의 댓글이 아닐 경우
            binding.moreButton.visibility = if (!commentData.isMine) View.VISIBLE else View.GONE
            binding.moreButton.setImageResource(if(hasBackground) R.drawable.ic_event_comment_more else R.drawable.ic_comment_more)
            binding.moreButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                // The second argument is the inverse of isBlocked, so a blocked comment passes
                // false and an unblocked one true; the lambda captures this bind's commentData.
                clickHolder.moreClick(commentData.commentId, !commentData.isBlocked, commentData.userName)
            }

            // With the more button set just above, exactly one of more and delete is visible:
            // delete for the viewer's own comments, more for everyone else's.
            binding.deleteButton.visibility = if (commentData.isMine) View.VISIBLE else View.GONE
            binding.deleteButton.setImageResource(if(hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)
            binding.deleteButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                clickHolder.deleteClick(commentData.commentId)
            }

            // A withdrawn account replaces the name with the comment_account_deleted string, and
            // the colour follows two flags. Example: hasBackground true with isWithdraw true gives
            // white_alpha_30; hasBackground false with isWithdraw false gives grey13.
            binding.userNameTextView.text = if (commentData.isWithdraw) binding.userNameTextView.resources.getString(string.comment_account_deleted) else commentData.userName
            binding.userNameTextView.setTextColor(
                if (hasBackground)
                    binding.userNameTextView.resources.getColorFromId(if (commentData.isWithdraw) color.white_alpha_30 else color.white)
                else
                    binding.userNameTextView.resources.getColorFromId(if (commentData.isWithdraw) color.grey08 else color.grey13)
            )

            // Date colour depends only on the palette, never on withdraw, block or spoiler state.
            binding.regDateTextView.setTextColor(binding.regDateTextView.resources.getColorFromId(if(hasBackground) color.white_alpha_30 else color.grey05))
            binding.regDateTextView.text = commentData.regDate

            // A blocked comment never shows the spoiler cover, even when isSpoiler is true,
            // because its text is replaced below anyway.
            binding.spoilCommentTextView.visibility = if (commentData.isSpoiler && !commentData.isBlocked) View.VISIBLE else View.GONE
            // The colour branches are checked in order: blocked wins over spoiler, spoiler over
            // plain. Example: a blocked spoiler with hasBackground false gets grey08, not the
            // spoiler colour.
            binding.commentTextView.setTextColor(
                binding.commentTextView.resources.getColorFromId(
                    if (commentData.isBlocked && hasBackground) color.white_alpha_30
                    else if (commentData.isBlocked && !hasBackground) color.grey08
                    else if (commentData.isSpoiler) color.comment_spoil_text_color
                    else if (hasBackground) color.white else color.grey12
                )
            )
            // Blocked comments show the fixed comment_block_displayed string instead of content;
            // non-blocked spoilers still get their real content, with the cover shown over it.
            binding.commentTextView.text = if (commentData.isBlocked) binding.commentTextView.resources.getString(string.comment_block_displayed) else commentData.content

            // Background and text colours for the pill buttons are reset on every bind because the
            // palette comes from the holder's hasBackground; isSelected mirrors isLiked.
            binding.likeButton.setBackground(ResourcesCompat.getDrawable(binding.likeButton.resources, if (hasBackground) R.drawable.bg_comment_round_button_shape_white else R.drawable.bg_comment_round_button_shape, null))
            binding.likeButton.setTextColor(binding.likeButton.resources.getColorStateListFromId(if (hasBackground) R.color.bg_comment_round_button_select_white else R.color.bg_comment_round_button_select))
            binding.likeButton.isSelected = commentData.isLiked
            // The count is appended only when positive. A likeCount of 0 shows just the label; 12
            // shows the label, a space, and KWNumber.getTextNum(12.toLong()).
            binding.likeButton.text = binding.likeButton.resources.getString(string.common_content_like) + (if(commentData.likeCount > 0) " ${KWNumber.getTextNum(commentData.likeCount.toLong())}" else "")
            binding.likeButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                // isLiked is the value captured at bind time; if the like state changes, the item
                // must be rebound (fully or with a payload) for the next tap to pass the new
                // value.
                clickHolder.feedBackLikeClick(commentData.commentId, commentData.isLiked)
            }

            // The dislike button appears only when KWRegion.isKorea() is true and the comment does
            // not belong to an EVENT relation; in every other case it is hidden and its listener
            // is not reassigned.
            if(KWRegion.isKorea() && commentData.relationType != RelationType.EVENT) {
                binding.dislikeButton.setBackground(ResourcesCompat.getDrawable(binding.dislikeButton.resources, if (hasBackground) R.drawable.bg_comment_round_button_shape_white else R.drawable.bg_comment_round_button_shape, null))
                binding.dislikeButton.setTextColor(binding.dislikeButton.resources.getColorStateListFromId(if (hasBackground) R.color.bg_comment_round_button_select_white else R.color.bg_comment_round_button_select))
                binding.dislikeButton.visibility = View.VISIBLE
                binding.dislikeButton.isSelected = commentData.isDisliked
                binding.dislikeButton.text =
                    binding.dislikeButton.resources.getString(string.comment_button_dislike) + (if(commentData.dislikeCount > 0) " ${KWNumber.getTextNum(commentData.dislikeCount.toLong())}" else "")
                binding.dislikeButton.setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    clickHolder.feedBackDislikeClick(commentData.commentId, commentData.isDisliked)
                }
            } else {
                binding.dislikeButton.visibility = View.GONE
            }

            binding.replyButton.setBackground(ResourcesCompat.getDrawable(binding.replyButton.resources, if (hasBackground) R.drawable.bg_comment_round_button_shape_white else R.drawable.bg_comment_round_button_shape, null))
            binding.replyButton.setTextColor(binding.replyButton.resources.getColorStateListFromId(if (hasBackground) R.color.bg_comment_round_button_select_white else R.color.bg_comment_round_button_select))
            // The reply count follows the same rule as the like count: childCount 0 shows only the
            // label, 3 shows the label, a space and the formatted number.
            binding.replyButton.text = binding.replyButton.resources.getString(string.comment_reply) + (if(commentData.childCount > 0) " ${KWNumber.getTextNum(commentData.childCount.toLong())}" else "")
            binding.replyButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                clickHolder.replyClick(commentData.commentId)
            }

            // The divider gets a new ColorDrawable on each bind, with its colour taken from the
            // palette.
            binding.dividerView.background = if (hasBackground) ColorDrawable(binding.dividerView.resources.getColorFromId(color.comment_bottom_line_color_has_background)) else ColorDrawable(binding.dividerView.resources.getColorFromId(color.grey02))
        }

        /**
         * Payload bind: after super.onBind it re-applies spoiler cover, comment text and colour,
         * like and dislike buttons, and the more and delete buttons. It does not itself touch
         * padding, the row listener, name, date, best tag, reply button or divider.
         */
        override fun onBind(data: CommentListViewData, position: Int, payloads: MutableList<Any>) {
            super.onBind(data, position, payloads)
            // Same cast precondition as the full bind; a payload for a non-CommentData item throws
            // here.
            val commentData = data as CommentListViewData.CommentData

            // These branches must stay identical to the full bind, or a payload update would show
            // a row differently from a fresh bind of the same data.
            binding.spoilCommentTextView.visibility = if (commentData.isSpoiler && !commentData.isBlocked) View.VISIBLE else View.GONE
            binding.commentTextView.setTextColor(
                binding.commentTextView.resources.getColorFromId(
                    if (commentData.isBlocked && hasBackground) color.white_alpha_30
                    else if (commentData.isBlocked && !hasBackground) color.grey08
                    else if (commentData.isSpoiler) color.comment_spoil_text_color
                    else if (hasBackground) color.white else color.grey12
                )
            )
            binding.commentTextView.text = if (commentData.isBlocked) binding.commentTextView.resources.getString(string.comment_block_displayed) else commentData.content

            binding.likeButton.setBackground(ResourcesCompat.getDrawable(binding.likeButton.resources, if (hasBackground) R.drawable.bg_comment_round_button_shape_white else R.drawable.bg_comment_round_button_shape, null))
            binding.likeButton.setTextColor(binding.likeButton.resources.getColorStateListFromId(if (hasBackground) R.color.bg_comment_round_button_select_white else R.color.bg_comment_round_button_select))
            binding.likeButton.isSelected = commentData.isLiked
            binding.likeButton.text = binding.likeButton.resources.getString(string.common_content_like) + (if(commentData.likeCount > 0) " ${KWNumber.getTextNum(commentData.likeCount.toLong())}" else "")
            binding.likeButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                clickHolder.feedBackLikeClick(commentData.commentId, commentData.isLiked)
            }

            // Same region and relation condition as the full bind, so a payload update cannot make
            // dislike appear where a full bind would hide it.
            if(KWRegion.isKorea() && commentData.relationType != RelationType.EVENT) {
                binding.dislikeButton.setBackground(ResourcesCompat.getDrawable(binding.dislikeButton.resources, if (hasBackground) R.drawable.bg_comment_round_button_shape_white else R.drawable.bg_comment_round_button_shape, null))
                binding.dislikeButton.setTextColor(binding.dislikeButton.resources.getColorStateListFromId(if (hasBackground) R.color.bg_comment_round_button_select_white else R.color.bg_comment_round_button_select))
                binding.dislikeButton.visibility = View.VISIBLE
                binding.dislikeButton.isSelected = commentData.isDisliked
                binding.dislikeButton.text =
                    binding.dislikeButton.resources.getString(string.comment_button_dislike) + (if(commentData.dislikeCount > 0) " ${KWNumber.getTextNum(commentData.dislikeCount.toLong())}" else "")
                binding.dislikeButton.setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    clickHolder.feedBackDislikeClick(commentData.commentId, commentData.isDisliked)
                }
            } else {
                binding.dislikeButton.visibility = View.GONE
            }

            // 나의 댓글이 아닐 경우
            binding.moreButton.visibility = if (!commentData.isMine) View.VISIBLE else View.GONE
            binding.moreButton.setImageResource(if(hasBackground) R.drawable.ic_event_comment_more else R.drawable.ic_comment_more)
            binding.moreButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                clickHolder.moreClick(commentData.commentId, !commentData.isBlocked, commentData.userName)
            }

            // Same rule as the full bind, written with the condition inverted: own comments show
            // delete.
            binding.deleteButton.visibility = if (!commentData.isMine) View.GONE else View.VISIBLE
            binding.deleteButton.setImageResource(if(hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)
            binding.deleteButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                clickHolder.deleteClick(commentData.commentId)
            }
        }
    }

    /**
     * Author-comment row: shows name, creator badge, date, content and divider from the data and
     * palette, sets no click listeners, and ignores the withdraw, block, spoiler and reaction
     * fields.
     */
    class CommentAuthorItemViewHolder(parent: ViewGroup): BaseDataBindingViewHolder<CommentListAuthorItemViewHolderBinding, CommentListViewData>(parent, R.layout.comment_list_author_item_view_holder) {
        override fun onRecycled() {}

        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            // The adapter is cast to reach hasBackground; the lambda parameter shadows the outer
            // adapter, so inside the block adapter is the typed CommentListAdapter.
            val commentData = data as CommentListViewData.CommentData
            (adapter as CommentListAdapter).also { adapter ->
                binding.userNameTextView.setTextColor(binding.userNameTextView.resources.getColorFromId(if(adapter.hasBackground) color.white else color.grey13))
                binding.userNameTextView.text = commentData.userName
                // The badge icon swaps between the event and regular drawables with the palette.
                binding.tagView.setImageResource(if(adapter.hasBackground) R.drawable.ic_creator_badge_for_event else R.drawable.ic_creator_badge)

                binding.regDateTextView.text = commentData.regDate
                binding.regDateTextView.setTextColor(binding.regDateTextView.resources.getColorFromId(if(adapter.hasBackground) color.white_alpha_30 else color.grey05))

                binding.commentTextView.text = commentData.content
                binding.commentTextView.setTextColor(binding.commentTextView.resources.getColorFromId(if(adapter.hasBackground) color.white else color.grey12))

                binding.dividerView.background = if (adapter.hasBackground) ColorDrawable(binding.dividerView.resources.getColorFromId(color.comment_bottom_line_color_has_background)) else ColorDrawable(binding.dividerView.resources.getColorFromId(color.grey02))

                // The spoiler cover is always hidden for author comments, whatever isSpoiler
                // holds.
                binding.spoilCommentTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Row for a comment removed by an administrator: the viewer sees their own name on their own
     * comment, and otherwise the comment_regulated string in a dimmed colour. Replies and deletion
     * stay available, and row taps open replies.
     */
    class AdminDeleteItemViewHolder(parent: ViewGroup): BaseDataBindingViewHolder<CommentListAdminDeleteItemViewHolderBinding, CommentListViewData>(parent, R.layout.comment_list_admin_delete_item_view_holder){
        override fun onRecycled() {}

        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            val commentData = data as CommentListViewData.CommentData
            // Rebinding the parameter name to the cast adapter lets the click lambdas below use
            // clickHolder and hasBackground without casting again; a non-CommentListAdapter
            // adapter throws here.
            val adapter = adapter as CommentListAdapter
            if (commentData.isLastItem) {
                binding.commentLayout.setPadding(0,19.dpToPx(),0, 104.dpToPx())
            } else {
                binding.commentLayout.setPadding(0,19.dpToPx(),0, 0)
            }

            binding.commentLayout.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener
                adapter.clickHolder.replyClick(commentData.commentId)
            }

            binding.regDateTextView.setTextColor(binding.regDateTextView.resources.getColorFromId(if(adapter.hasBackground) color.white_alpha_30 else color.grey05))
            binding.regDateTextView.text = commentData.regDate

            // The if expression both sets the name text and yields the colour passed to
            // setTextColor; the text assignment runs first in each branch, and the branch's last
            // line is the colour.
            binding.userNameTextView.setTextColor(
                if (commentData.isMine) {
                    binding.userNameTextView.text = commentData.userName
                    binding.userNameTextView.resources.getColorFromId(if (adapter.hasBackground) color.white else color.grey13)
                } else {
                    binding.userNameTextView.text = binding.userNameTextView.resources.getString(string.comment_regulated)
                    binding.userNameTextView.resources.getColorFromId(if (adapter.hasBackground) color.white_alpha_30 else color.grey08)
                }
            )

            // Unlike the regular comment row, the count is always appended. Example: childCount 0
            // shows the label, a space and KWNumber.getTextNum(0).
            binding.replyButton.text = binding.replyButton.resources.getString(string.comment_reply) + " ${KWNumber.getTextNum(commentData.childCount.toLong())}"
            binding.replyButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener
                adapter.clickHolder.replyClick(commentData.commentId)
            }
            binding.replyButton.setBackground(ResourcesCompat.getDrawable(binding.replyButton.resources, if (adapter.hasBackground) R.drawable.bg_comment_round_button_shape_white else R.drawable.bg_comment_round_button_shape, null))
            binding.replyButton.setTextColor(binding.replyButton.resources.getColorStateListFromId(if (adapter.hasBackground) R.color.bg_comment_round_button_select_white else R.color.bg_comment_round_button_select))

            // Only the viewer's own regulated comment can be deleted from this row.
            binding.deleteButton.visibility = if (!commentData.isMine) View.GONE else View.VISIBLE
            binding.deleteButton.setImageResource(if(adapter.hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)
            binding.deleteButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                adapter.clickHolder.deleteClick(commentData.commentId)
            }

            // Same divider colours as the other comment rows, so mixed row types keep one line
            // style.
            binding.dividerView.background = if (adapter.hasBackground) ColorDrawable(binding.dividerView.resources.getColorFromId(color.comment_bottom_line_color_has_background)) else ColorDrawable(binding.dividerView.resources.getColorFromId(color.grey02))
        }
    }

    /**
     * Row for a temporarily hidden comment: name and reply or delete handling match the
     * admin-delete row, plus an underlined link that calls rightReportClick. The comment text view
     * only gets a dimmed colour, with no text assigned by this holder.
     */
    class TemporaryItemViewHolder(parent: ViewGroup): BaseDataBindingViewHolder<CommentListTemporaryItemViewHolderBinding, CommentListViewData>(parent, R.layout.comment_list_temporary_item_view_holder) {
        override fun onRecycled() {}

        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            val commentData = data as CommentListViewData.CommentData
            val adapter = adapter as CommentListAdapter
            if (commentData.isLastItem) {
                binding.commentLayout.setPadding(0,19.dpToPx(),0, 104.dpToPx())
            } else {
                binding.commentLayout.setPadding(0,19.dpToPx(),0, 0)
            }

            binding.commentLayout.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener
                adapter.clickHolder.replyClick(commentData.commentId)
            }

            binding.userNameTextView.setTextColor(
                if (commentData.isMine) {
                    binding.userNameTextView.text = commentData.userName
                    binding.userNameTextView.resources.getColorFromId(if (adapter.hasBackground) color.white else color.grey13)
                } else {
                    binding.userNameTextView.text = binding.userNameTextView.resources.getString(string.comment_regulated)
                    binding.userNameTextView.resources.getColorFromId(if (adapter.hasBackground) color.white_alpha_30 else color.grey08)
                }
            )

            binding.regDateTextView.setTextColor(binding.regDateTextView.resources.getColorFromId(if(adapter.hasBackground) color.white_alpha_30 else color.grey05))
            binding.regDateTextView.text = commentData.regDate

            // The underline bit is ORed into the existing flags, so other paint flags are kept and
            // repeated binds leave the flags unchanged.
            binding.commentTemporaryLinkTextView.paintFlags = binding.commentTemporaryLinkTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // This listener has no checkDoubleClick guard and passes no comment id; every tap
            // reaches rightReportClick.
            binding.commentTemporaryLinkTextView.setOnClickListener {
                adapter.clickHolder.rightReportClick()
            }
            // Link and comment text share the dimmed colour: white_alpha_30 on the background
            // palette, grey08 otherwise.
            binding.commentTemporaryLinkTextView.setTextColor(binding.commentTemporaryLinkTextView.resources.getColorFromId(if(adapter.hasBackground) color.white_alpha_30 else color.grey08))

            binding.commentTextView.setTextColor(binding.commentTextView.resources.getColorFromId(if(adapter.hasBackground) color.white_alpha_30 else color.grey08))

            // As in the admin-delete row, the reply count is appended even when childCount is 0.
            binding.replyButton.text = binding.replyButton.resources.getString(string.comment_reply) + " ${KWNumber.getTextNum(commentData.childCount.toLong())}"
            binding.replyButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener
                adapter.clickHolder.replyClick(commentData.commentId)
            }
            binding.replyButton.setBackground(ResourcesCompat.getDrawable(binding.replyButton.resources, if (adapter.hasBackground) R.drawable.bg_comment_round_button_shape_white else R.drawable.bg_comment_round_button_shape, null))
            binding.replyButton.setTextColor(binding.replyButton.resources.getColorStateListFromId(if (adapter.hasBackground) R.color.bg_comment_round_button_select_white else R.color.bg_comment_round_button_select))

            // Delete is shown only for the viewer's own temporary comment; its listener is
            // assigned either way but cannot be tapped while the view is GONE.
            binding.deleteButton.visibility = if (!commentData.isMine) View.GONE else View.VISIBLE
            binding.deleteButton.setImageResource(if(adapter.hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)
            binding.deleteButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                adapter.clickHolder.deleteClick(commentData.commentId)
            }

            // The divider follows the palette like every other comment row.
            binding.dividerView.background = if (adapter.hasBackground) ColorDrawable(binding.dividerView.resources.getColorFromId(color.comment_bottom_line_color_has_background)) else ColorDrawable(binding.dividerView.resources.getColorFromId(color.grey02))
        }
    }
}
