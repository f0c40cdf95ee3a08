/*
 * Turns CommentReplyViewData items into RecyclerView rows for parent comments, replies, their
 * temporary and admin-deleted variants, a header and a loading row. onCreateVH maps the view type
 * integer to a CommentReplyViewHolderType constant and builds the matching holder. In onBind, each
 * data-bound holder casts the item to CommentData (parent rows) or ReplyComment (reply rows), then
 * paints its views in one of two palettes chosen by hasBackground. Taps on like, dislike, more,
 * delete and the underlined link go to the CommentReplyClickHolder given to the adapter, and most
 * of them pass through UiUtils.checkDoubleClick first. The two full row holders also override the
 * payload onBind so that only the changing parts are re-applied on a partial update.
 */
package com.obnevik.kakaowebtoon.app.comment.reply

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentReplyChildAdminDeleteItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentReplyChildItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentReplyChildTemporaryItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentReplyParentAdminDeleteItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentReplyParentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentReplyParentTemporaryItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewHolderType
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.getColorStateListFromId
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues

/**
 * hasBackground switches every data-bound holder between two palettes. One uses white,
 * white_alpha_30 and the white or event drawables; the other uses greys and the plain drawables.
 * Both constructor values are vals, so they are fixed for the adapter's lifetime, and holders
 * created earlier keep the values they captured.
 */
class CommentReplyAdapter(val hasBackground: Boolean, private val clickHolder: CommentReplyClickHolder) : BaseAdapter() {

    /**
     * The initializer runs while the adapter is being constructed, so KoinHelper must be able to
     * supply a CommonPref at that point or construction itself fails.
     */
    val pref: CommonPref = KoinHelper.getObj(CommonPref::class.java)

    /**
     * viewType is used as an index into the values of CommentReplyViewHolderType. Whatever view
     * type the adapter reports for a position must therefore be a valid index into that array; a
     * viewType of 0, for example, selects the first declared constant. The when is an expression
     * with no else branch, so any constant added to the enum needs a branch here before the code
     * compiles.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<CommentReplyViewData> {
        val viewHolderType = getEnumValues<CommentReplyViewHolderType>()[viewType]
        return when(viewHolderType) {
            // Header rows have no data binding. Their inflated height is forced to 44 dp whatever
            // the layout declares, which requires the inflated view to already carry non-null
            // layout params.
            CommentReplyViewHolderType.Header -> HeaderItemViewHolder(parent.inflate(R.layout.header_item_view_holder))
                .apply {
                    itemView.layoutParams.height = 44.dpToPx()
                }
            // Only the parent and reply holders get hasBackground and clickHolder through their
            // constructors. The temporary and admin-delete holders reach the same values later by
            // casting the adapter passed to onBind.
            CommentReplyViewHolderType.Comment -> ReplyParentItemViewHolder(parent, hasBackground, clickHolder)
            CommentReplyViewHolderType.ReplyComment -> ReplyChildItemViewHolder(parent, hasBackground, clickHolder)
            // Temporary and admin-delete rows have no like, dislike or more buttons. Their only
            // tap targets are delete and, on temporary rows, the underlined link.
            CommentReplyViewHolderType.ChildTemporary -> ReplyChildTemporaryItemViewHolder(parent)
            CommentReplyViewHolderType.ParentTemporary -> ReplyParentTemporaryItemViewHolder(parent)
            CommentReplyViewHolderType.ParentAdminDelete -> ReplyParentAdminDeleteItemViewHolder(parent)
            CommentReplyViewHolderType.ChildAdminDelete -> ReplyChildAdminDeleteItemViewHolder(parent)

            // The loading row reuses the shared more-loading layout and binds no data.
            CommentReplyViewHolderType.Loading -> LoadingItemViewHolder(parent.inflate(R.layout.more_loading_view_holder))
        }
    }

    /**
     * Both onBind and onRecycled leave the inflated header untouched, so anything the header shows
     * has to come from its layout.
     */
    class HeaderItemViewHolder(itemView: View) : BaseViewHolder<CommentReplyViewData>(itemView) {

        override fun onBind(adapter: BaseAdapter, data: CommentReplyViewData, position: Int) {

        }

        override fun onRecycled() {
        }
    }

    /**
     * Like the header, this holder binds nothing; the loading indicator is whatever
     * more_loading_view_holder draws.
     */
    class LoadingItemViewHolder(itemView: View) : BaseViewHolder<CommentReplyViewData>(itemView) {

        override fun onBind(adapter: BaseAdapter, data: CommentReplyViewData, position: Int) {

        }

        override fun onRecycled() {
        }
    }

    /**
     * Row for an admin-deleted reply. onBind casts the data to ReplyComment and the adapter to
     * CommentReplyAdapter, and either mismatch throws ClassCastException.
     */
    class ReplyChildAdminDeleteItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CommentReplyChildAdminDeleteItemViewHolderBinding, CommentReplyViewData>(parent, R.layout.comment_reply_child_admin_delete_item_view_holder) {

        override fun onBind(adapter: BaseAdapter, data: CommentReplyViewData, position: Int) {
            // This cast only holds if the ChildAdminDelete view type is reported solely for
            // ReplyComment items.
            val commentData = data as CommentReplyViewData.ReplyComment
            // Palette and click holder are read through this cast rather than the constructor, so
            // the holder works only when bound by a CommentReplyAdapter.
            val commentReplyAdapter = adapter as CommentReplyAdapter

            // Top padding is always 19 dp, and the last reply also gets 104 dp at the bottom. The
            // else branch puts the bottom padding back to 0, so a recycled holder that last showed
            // the final reply loses that gap.
            if (commentData.isLastItem) {
                binding.apply {
                    commentLayout.setPadding(0, 19.dpToPx(), 0, 104.dpToPx())
                }
            } else {
                binding.apply {
                    commentLayout.setPadding(0, 19.dpToPx(), 0, 0)
                }
            }

            // The reply arrow icon follows the palette, so rows on a coloured background get the
            // has_background variant.
            binding.replyImageView.setImageResource(if (commentReplyAdapter.hasBackground) R.drawable.ic_comment_reply_has_background else R.drawable.ic_comment_reply)

            binding.userNameTextView.apply {
                // The author still sees their own name, in the full palette colour. Every other
                // viewer gets the comment_regulated string in the dimmed colour (white_alpha_30 or
                // grey08) in place of the name.
                if (commentData.isMine) {
                    text = commentData.userName

                    setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white else EnvR.color.grey13))
                } else {
                    text = resources.getString(EnvR.string.comment_regulated)

                    setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
                }
            }
            // Only the colour is set here, always the dimmed one. The body text is assigned near
            // the end of this method, from content.
            binding.commentTextView.apply {
                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
            }
            binding.regDateTextView.apply {
                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey05))

                text = commentData.regDate
            }
            // Delete is visible only on the user's own reply. The listener is installed either
            // way, but a GONE view receives no taps.
            binding.deleteButton.apply {
                visibility = if (!commentData.isMine) View.GONE else View.VISIBLE

                setImageResource(if (commentReplyAdapter.hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)

                // Each bind installs a fresh listener that captures this bind's commentData, so a
                // recycled holder reports the id of the reply it currently shows. When
                // checkDoubleClick returns true, the tap is dropped before it reaches the click
                // holder.
                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    commentReplyAdapter.clickHolder.replyDeleteClick(commentData.commentId)
                }
            }

            binding.commentTextView.apply {
                text = commentData.content
            }

            // A new ColorDrawable is built from the palette colour on every bind and replaces
            // whatever background the recycled divider had.
            binding.dividerView.apply {
                background = if (commentReplyAdapter.hasBackground) ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background)) else ColorDrawable(resources.getColorFromId(EnvR.color.grey02))
            }
        }

        /**
         * Nothing is reset on recycle; this holder relies on the next onBind to overwrite the
         * views it changes.
         */
        override fun onRecycled() {
        }
    }

    /**
     * Standard reply row with like, dislike, more and delete. It takes hasBackground and
     * clickHolder from its constructor, so it never reads the adapter argument, and it expects
     * ReplyComment data.
     */
    class ReplyChildItemViewHolder(parent: ViewGroup, private val hasBackground: Boolean, private val clickHolder: CommentReplyClickHolder)
        : BaseDataBindingViewHolder<CommentReplyChildItemViewHolderBinding, CommentReplyViewData>(parent, R.layout.comment_reply_child_item_view_holder) {

        /**
         * The full bind sets padding, icon, name, date, body, buttons and divider. The payload
         * overload below re-applies only the body and the buttons, so any field added here that
         * can change on a partial update has to be mirrored there as well.
         */
        override fun onBind(adapter: BaseAdapter, data: CommentReplyViewData, position: Int) {
            val commentData = data as CommentReplyViewData.ReplyComment

            // Same padding rule as the other reply rows: 19 dp at the top, with 104 dp at the
            // bottom only for the last item and 0 otherwise.
            if (commentData.isLastItem) {
                binding.apply {
                    commentLayout.setPadding(0, 19.dpToPx(), 0, 104.dpToPx())
                }
            } else {
                binding.apply {
                    commentLayout.setPadding(0, 19.dpToPx(), 0, 0)
                }
            }

            binding.replyImageView.setImageResource(if (hasBackground) R.drawable.ic_comment_reply_has_background else R.drawable.ic_comment_reply)

            binding.userNameTextView.apply {
                // A withdrawn account shows comment_account_deleted in place of the name, in a
                // dimmed colour. A withdrawn author gets white_alpha_30 on a background and grey08
                // without one; an active author gets white or grey13.
                text = if (commentData.isWithdraw) resources.getString(EnvR.string.comment_account_deleted) else commentData.userName

                setTextColor(resources.getColorFromId(if (hasBackground) {
                    if (commentData.isWithdraw) EnvR.color.white_alpha_30 else EnvR.color.white
                } else {
                    if (commentData.isWithdraw) EnvR.color.grey08 else EnvR.color.grey13
                }))
            }

            binding.regDateTextView.apply {
                setTextColor(resources.getColorFromId(if (hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey05))

                text = commentData.regDate
            }

            binding.commentTextView.apply {
                // The body colour has four cases. Blocked on a background gives white_alpha_30,
                // blocked without one gives grey08, unblocked on a background gives white, and
                // unblocked without one gives grey12.
                setTextColor(resources.getColorFromId(if (commentData.isBlocked && hasBackground) EnvR.color.white_alpha_30
                else if (commentData.isBlocked && !hasBackground) EnvR.color.grey08 else if (hasBackground) EnvR.color.white else EnvR.color.grey12))

                // A blocked reply never shows its content: the comment_block_displayed string is
                // shown instead, and commentData itself is not modified.
                text = if (commentData.isBlocked) resources.getString(EnvR.string.comment_block_displayed) else commentData.content
            }
            binding.likeButton.apply {
                // Both the shape drawable and the text colour state list switch with the palette.
                // ResourcesCompat.getDrawable with a null theme loads them unthemed, and a new
                // drawable is set on each bind.
                if (hasBackground) {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape_white, null)
                    background = drawable

                    setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white))
                } else {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape, null)
                    background = drawable

                    setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select))
                }

                // isSelected reflects whether the user has already liked this reply, so the
                // state-based text colours follow it.
                isSelected = commentData.isLiked

                // The label stands alone when likeCount is 0 or below. Otherwise a space and
                // KWNumber.getTextNum of the count are appended; a likeCount of 5, for example,
                // gives the like label, a space, then getTextNum(5).
                text = "${this.resources.getString(EnvR.string.common_content_like)}${if (commentData.likeCount > 0) " ${KWNumber.getTextNum(commentData.likeCount.toLong())}" else ""}"
                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    // false marks the target as a reply; the parent holder passes true here.
                    // isLiked is the value captured at bind time, so the row must be rebound after
                    // a change before a later tap can send the new state.
                    clickHolder.feedBackLikeClick(commentData.commentId, false, commentData.isLiked)
                }
            }
            binding.dislikeButton.apply {
                // When the condition holds, the dislike button is made visible and styled exactly
                // like the like button; otherwise it is GONE.
                if (KWRegion.isKorea() && commentData.relationType != RelationType.EVENT) { // 한국이면서 이벤트일 경우가 아닐때만 노출를 한다.
                    visibility =  View.VISIBLE

                    if (hasBackground) {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape_white, null)
                        background = drawable

                        setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white))
                    } else {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape, null)
                        background = drawable

                        setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select))
                    }

                    isSelected= commentData.isDisliked

                    // Same count rule as the like label: the count is appended only when
                    // dislikeCount is above 0.
                    text = "${this.resources.getString(EnvR.string.comment_button_dislike)}${if (commentData.dislikeCount > 0) " ${KWNumber.getTextNum(commentData.dislikeCount.toLong())}" else ""}"
                    setOnClickListener {
                        if (UiUtils.checkDoubleClick()) return@setOnClickListener

                        // Like the like click, this sends false for a reply together with the
                        // dislike state as it was at bind time.
                        clickHolder.feedBackDislikeClick(commentData.commentId, false, commentData.isDisliked)
                    }
                } else {
                    visibility = View.GONE
                }
            }
            binding.moreButton.apply {
                // More is offered only on other people's replies and delete only on the user's
                // own. Since both depend on isMine alone, exactly one of the two is visible on any
                // reply.
                visibility = if (commentData.isMine) View.GONE else View.VISIBLE

                setImageResource(if (hasBackground) R.drawable.ic_event_comment_more else R.drawable.ic_comment_more)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    // The second argument is the negation of isBlocked: true for a reply that is
                    // currently shown, false for one already blocked. The author's name is passed
                    // along as well.
                    clickHolder.moreClick(commentData.commentId, !commentData.isBlocked, commentData.userName)
                }
            }
            binding.deleteButton.apply {
                visibility = if (!commentData.isMine) View.GONE else View.VISIBLE

                setImageResource(if (hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    clickHolder.replyDeleteClick(commentData.commentId)
                }
            }
            binding.dividerView.apply {
                background = if (hasBackground) ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background)) else ColorDrawable(resources.getColorFromId(EnvR.color.grey02))
            }
        }

        /**
         * Partial rebind. It calls the base overload first, then re-applies the body text and
         * colour, the like and dislike buttons, and the more and delete buttons from the new data.
         * Padding, reply icon, user name, date and divider are not touched here.
         */
        override fun onBind(data: CommentReplyViewData, position: Int, payloads: MutableList<Any>) {
            super.onBind(data, position, payloads)
            val commentData = data as CommentReplyViewData.ReplyComment

            binding.commentTextView.apply {
                // Same four-way body colour and block-text rule as the full bind, so a block
                // toggled through a partial update shows immediately.
                setTextColor(resources.getColorFromId(if (commentData.isBlocked && hasBackground) EnvR.color.white_alpha_30
                else if (commentData.isBlocked && !hasBackground) EnvR.color.grey08 else if (hasBackground) EnvR.color.white else EnvR.color.grey12))

                text = if (commentData.isBlocked) resources.getString(EnvR.string.comment_block_displayed) else commentData.content
            }
            binding.likeButton.apply {
                if (hasBackground) {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape_white, null)
                    background = drawable

                    setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white))
                } else {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape, null)
                    background = drawable

                    setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select))
                }

                isSelected = commentData.isLiked

                // Recomputed so that a changed likeCount appears without a full rebind; the same
                // count-above-zero rule applies.
                text = "${this.resources.getString(EnvR.string.common_content_like)}${if (commentData.likeCount > 0) " ${KWNumber.getTextNum(commentData.likeCount.toLong())}" else ""}"
                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    // The listener is reinstalled so that it captures the updated isLiked and
                    // commentId.
                    clickHolder.feedBackLikeClick(commentData.commentId, false, commentData.isLiked)
                }
            }
            binding.dislikeButton.apply {
                if (KWRegion.isKorea() && commentData.relationType != RelationType.EVENT) { // 한국이면서 이벤트일 경우가 아닐때만 노출를 한다.
                    if (hasBackground) {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape_white, null)
                        background = drawable

                        setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white))
                    } else {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape, null)
                        background = drawable

                        setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select))
                    }

                    isSelected= commentData.isDisliked

                    // Same label rule as the full bind: the count is appended only when
                    // dislikeCount is above 0.
                    text = "${this.resources.getString(EnvR.string.comment_button_dislike)}${if (commentData.dislikeCount > 0) " ${KWNumber.getTextNum(commentData.dislikeCount.toLong())}" else ""}"
                    setOnClickListener {
                        if (UiUtils.checkDoubleClick()) return@setOnClickListener

                        clickHolder.feedBackDislikeClick(commentData.commentId, false, commentData.isDisliked)
                    }
                } else {
                    visibility = View.GONE
                }
            }
            binding.moreButton.apply {
                visibility = if (commentData.isMine) View.GONE else View.VISIBLE

                setImageResource(if (hasBackground) R.drawable.ic_event_comment_more else R.drawable.ic_comment_more)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    // Rebinding here lets the blocked flag sent with moreClick follow a block that
                    // changed since the full bind.
                    clickHolder.moreClick(commentData.commentId, !commentData.isBlocked, commentData.userName)
                }
            }
            binding.deleteButton.apply {
                // Same rule as the full bind, written the other way round: visible exactly when
                // isMine is true.
                visibility = if (commentData.isMine) View.VISIBLE else View.GONE

                setImageResource(if (hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    clickHolder.replyDeleteClick(commentData.commentId)
                }
            }
        }

        /**
         * Nothing is released here; the views are overwritten by the next bind.
         */
        override fun onRecycled() {
        }
    }

    /**
     * Reply row of the ChildTemporary type. It casts the data to ReplyComment and the adapter to
     * CommentReplyAdapter, so it must be bound by this adapter with reply data.
     */
    class ReplyChildTemporaryItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CommentReplyChildTemporaryItemViewHolderBinding, CommentReplyViewData>(parent, R.layout.comment_reply_child_temporary_item_view_holder) {

        override fun onBind(adapter: BaseAdapter, data: CommentReplyViewData, position: Int) {
            val commentData = data as CommentReplyViewData.ReplyComment
            val commentReplyAdapter = adapter as CommentReplyAdapter

            // Same padding rule as the other reply rows: 104 dp at the bottom only for the last
            // item, and 0 otherwise so that recycled holders are reset.
            if (commentData.isLastItem) {
                binding.apply {
                    commentLayout.setPadding(0, 19.dpToPx(), 0, 104.dpToPx())
                }
            } else {
                binding.apply {
                    commentLayout.setPadding(0, 19.dpToPx(), 0, 0)
                }
            }

            binding.replyImageView.setImageResource(if (commentReplyAdapter.hasBackground) R.drawable.ic_comment_reply_has_background else R.drawable.ic_comment_reply)

            binding.userNameTextView.apply {
                // As in the admin-delete row, only the author sees their own name; anyone else
                // sees comment_regulated in the dimmed colour.
                if (commentData.isMine) {
                    text = commentData.userName

                    setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white else EnvR.color.grey13))
                } else {
                    text = resources.getString(EnvR.string.comment_regulated)

                    setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
                }
            }
            // Only the colour of the body view is set; this holder never assigns its text.
            binding.commentTextView.apply {
                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
            }
            binding.regDateTextView.apply {
                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey05))

                text = commentData.regDate
            }
            binding.commentTemporaryLinkTextView.apply {
                // OR-ing UNDERLINE_TEXT_FLAG into the current flags keeps every other paint flag.
                // Repeating it on each bind has no further effect, because the bit is already set.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

                // The tap goes straight to rightReportClick with no comment id or other argument.
                setOnClickListener {
                    commentReplyAdapter.clickHolder.rightReportClick()
                }

                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
            }
            binding.deleteButton.apply {
                // Delete is shown only on the user's own reply and calls replyDeleteClick with
                // this reply's id.
                visibility = if (!commentData.isMine) View.GONE else View.VISIBLE

                setImageResource(if (commentReplyAdapter.hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    commentReplyAdapter.clickHolder.replyDeleteClick(commentData.commentId)
                }
            }
            binding.dividerView.apply {
                background = if (commentReplyAdapter.hasBackground) ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background)) else ColorDrawable(resources.getColorFromId(EnvR.color.grey02))
            }
        }

        override fun onRecycled() {
        }
    }

    /**
     * Parent-comment row of the ParentAdminDelete type. It casts the data to CommentData and the
     * adapter to CommentReplyAdapter, and a mismatch in either throws ClassCastException.
     */
    class ReplyParentAdminDeleteItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CommentReplyParentAdminDeleteItemViewHolderBinding, CommentReplyViewData>(parent, R.layout.comment_reply_parent_admin_delete_item_view_holder) {

        override fun onBind(adapter: BaseAdapter, data: CommentReplyViewData, position: Int) {
            val commentData = data as CommentReplyViewData.CommentData
            val commentReplyAdapter = adapter as CommentReplyAdapter

            binding.userNameTextView.apply {
                // Name handling matches the reply variant: the own name for the author, and
                // comment_regulated in the dimmed colour for everyone else.
                if (commentData.isMine) {
                    text = commentData.userName

                    setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white else EnvR.color.grey13))
                } else {
                    text = resources.getString(EnvR.string.comment_regulated)

                    setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
                }
            }
            binding.commentTextView.apply {
                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
            }
            // The episode title is shown only when relationType is CONTENT. For any other relation
            // type the view is GONE, although its text is still assigned.
            binding.episodeTitleTextView.apply {
                text = commentData.episodeTitle

                visibility = if (commentData.relationType == RelationType.CONTENT) View.VISIBLE else View.GONE
            }
            binding.regDateTextView.apply {
                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey05))

                text = commentData.regDate
            }
            // Parent rows route delete to parentDeleteClick, while reply rows use
            // replyDeleteClick; the double-click guard is the same.
            binding.deleteButton.apply {
                setImageResource(if (commentReplyAdapter.hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    commentReplyAdapter.clickHolder.parentDeleteClick(commentData.commentId)
                }
            }
            // The divider uses the same palette rule as the reply rows:
            // comment_bottom_line_color_has_background or grey02.
            binding.dividerView.apply {
                background = if (commentReplyAdapter.hasBackground) ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background))
                else ColorDrawable(resources.getColorFromId(EnvR.color.grey02))
            }
        }

        override fun onRecycled() {
        }
    }

    /**
     * Full parent-comment row with a badge, episode title, like and dislike, more and delete. It
     * takes hasBackground and clickHolder from its constructor and expects CommentData.
     */
    class ReplyParentItemViewHolder(parent: ViewGroup, private val hasBackground: Boolean, private val clickHolder: CommentReplyClickHolder)
        : BaseDataBindingViewHolder<CommentReplyParentItemViewHolderBinding, CommentReplyViewData>(parent, R.layout.comment_reply_parent_item_view_holder) {

        /**
         * The full bind covers every view. The payload overload below repeats only the body, the
         * buttons and more/delete, so the badge, name, date and episode title change only through
         * this method.
         */
        override fun onBind(adapter: BaseAdapter, data: CommentReplyViewData, position: Int) {
            val commentData = data as CommentReplyViewData.CommentData

            binding.tagView.apply {
                // isArtist takes priority for the image, so an artist comment always gets the
                // creator badge. The view is visible when either flag is set: isArtist false with
                // isBest true shows the best badge, and both false hide it.
                setImageResource(if (commentData.isArtist) {
                    if (hasBackground) R.drawable.ic_creator_badge_for_event else R.drawable.ic_creator_badge
                } else {
                    if (hasBackground) R.drawable.ic_best_white_badge else R.drawable.ic_best_badge
                })

                visibility = if (commentData.isArtist || commentData.isBest) View.VISIBLE else View.GONE
            }
            binding.moreButton.apply {
                // More is hidden for artist comments and for the user's own. Delete shows only for
                // the user's own non-artist comments, so an artist comment that is also the user's
                // own shows neither button.
                visibility = if (commentData.isArtist || commentData.isMine) View.GONE else View.VISIBLE

                setImageResource(if (hasBackground) R.drawable.ic_event_comment_more else R.drawable.ic_comment_more)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    clickHolder.moreClick(commentData.commentId, !commentData.isBlocked, commentData.userName)
                }
            }
            binding.deleteButton.apply {
                visibility = if (!commentData.isArtist && commentData.isMine) View.VISIBLE else View.GONE

                setImageResource(if (hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    clickHolder.parentDeleteClick(commentData.commentId)
                }
            }
            binding.userNameTextView.apply {
                // Withdrawn authors get the same name replacement and dimmed colours as in the
                // reply row.
                text = if (commentData.isWithdraw) resources.getString(EnvR.string.comment_account_deleted) else commentData.userName

                setTextColor(resources.getColorFromId(if (hasBackground) {
                    if (commentData.isWithdraw) EnvR.color.white_alpha_30 else EnvR.color.white
                } else {
                    if (commentData.isWithdraw) EnvR.color.grey08 else EnvR.color.grey13
                }))
            }
            binding.regDateTextView.apply {
                text = commentData.regDate

                setTextColor(resources.getColorStateListFromId(if (hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey05))
            }
            binding.commentTextView.apply {
                // Same four-way colour table as the reply body: white_alpha_30 or grey08 when
                // blocked, white or grey12 when not, depending on the palette.
                setTextColor(resources.getColorFromId(if (commentData.isBlocked && hasBackground) EnvR.color.white_alpha_30
                else if (commentData.isBlocked && !hasBackground) EnvR.color.grey08 else if (hasBackground) EnvR.color.white else EnvR.color.grey12))

                text = if (commentData.isBlocked) resources.getString(EnvR.string.comment_block_displayed) else commentData.content
            }
            // The episode title appears only for CONTENT relations; other relation types hide it.
            binding.episodeTitleTextView.apply {
                text = commentData.episodeTitle

                visibility = if (commentData.relationType == RelationType.CONTENT) View.VISIBLE else View.GONE
            }
            binding.likeButton.apply {
                // Artist comments show no like button at all; for everyone else the button is
                // styled by palette below.
                visibility = if (commentData.isArtist) View.GONE else View.VISIBLE

                if (hasBackground) {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape_white, null)
                    background = drawable

                    setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white))
                } else {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape, null)
                    background = drawable

                    setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select))
                }

                isSelected = commentData.isLiked

                // Label rule as in the reply row: a count of 0 or below shows the label alone, and
                // any higher count appends a space and KWNumber.getTextNum of it.
                text = "${this.resources.getString(EnvR.string.common_content_like)}${if (commentData.likeCount > 0) " ${KWNumber.getTextNum(commentData.likeCount.toLong())}" else ""}"
                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    // true marks the target as a parent comment, while the reply holder passes
                    // false; isLiked is the state captured at bind time.
                    clickHolder.feedBackLikeClick(commentData.commentId, true, commentData.isLiked)
                }
            }
            binding.dislikeButton.apply {
                // Visibility is set here from isArtist and set again once the region condition is
                // known. The final result is that dislike is visible only for a non-artist comment
                // that also passes the region and relation-type check; a Korea non-event artist
                // comment, for example, ends up GONE.
                visibility = if (commentData.isArtist) View.GONE else View.VISIBLE

                if (KWRegion.isKorea() && commentData.relationType != RelationType.EVENT) { // 한국이면서 이벤트일 경우가 아닐때만 노출를 한다.
                    visibility = if (commentData.isArtist) View.GONE else View.VISIBLE

                    if (hasBackground) {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape_white, null)
                        background = drawable

                        setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white))
                    } else {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape, null)
                        background = drawable

                        setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select))
                    }

                    isSelected = commentData.isDisliked

                    text = "${this.resources.getString(EnvR.string.comment_button_dislike)}${if (commentData.dislikeCount > 0) " ${KWNumber.getTextNum(commentData.dislikeCount.toLong())}" else ""}"
                    setOnClickListener {
                        if (UiUtils.checkDoubleClick()) return@setOnClickListener

                        // Sends true for a parent comment, together with the dislike state
                        // captured at bind time.
                        clickHolder.feedBackDislikeClick(commentData.commentId, true, commentData.isDisliked)
                    }
                } else {
                    visibility = View.GONE
                }
            }
            binding.dividerView.apply {
                // The divider background is rebuilt on every bind, so a recycled holder takes the
                // current palette colour.
                background = if (hasBackground) ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background))
                else ColorDrawable(resources.getColorFromId(EnvR.color.grey02))
            }
        }

        /**
         * Partial rebind for parent rows. After the base overload, it re-applies the body, the
         * like and dislike buttons, and more/delete from the new data; the badge, name, date,
         * episode title and divider stay as the full bind left them.
         */
        override fun onBind(data: CommentReplyViewData, position: Int, payloads: MutableList<Any>) {
            super.onBind(data, position, payloads)
            val commentData = data as CommentReplyViewData.CommentData

            binding.commentTextView.apply {
                // Re-applied so that a block or unblock shows without a full rebind, using the
                // same four colour cases and the comment_block_displayed text.
                setTextColor(resources.getColorFromId(if (commentData.isBlocked && hasBackground) EnvR.color.white_alpha_30
                else if (commentData.isBlocked && !hasBackground) EnvR.color.grey08 else if (hasBackground) EnvR.color.white else EnvR.color.grey12))

                text = if (commentData.isBlocked) resources.getString(EnvR.string.comment_block_displayed) else commentData.content
            }
            binding.likeButton.apply {
                if (hasBackground) {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape_white, null)
                    background = drawable

                    setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white))
                } else {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape, null)
                    background = drawable

                    setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select))
                }

                isSelected = commentData.isLiked

                // Recomputed from the new likeCount, and the count is omitted when it is 0 or
                // below.
                text = "${this.resources.getString(EnvR.string.common_content_like)}${if (commentData.likeCount > 0) " ${KWNumber.getTextNum(commentData.likeCount.toLong())}" else ""}"
                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    // The listener is reinstalled so that it captures the updated isLiked.
                    clickHolder.feedBackLikeClick(commentData.commentId, true, commentData.isLiked)
                }
            }
            binding.dislikeButton.apply {
                if (KWRegion.isKorea() && commentData.relationType != RelationType.EVENT) { // 한국이면서 이벤트일 경우가 아닐때만 노출를 한다.
                    // Inside the condition, an artist comment still hides dislike; outside it, the
                    // button is always GONE.
                    visibility = if (commentData.isArtist) View.GONE else View.VISIBLE

                    if (hasBackground) {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape_white, null)
                        background = drawable

                        setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white))
                    } else {
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_comment_round_button_shape, null)
                        background = drawable

                        setTextColor(resources.getColorStateListFromId(R.color.bg_comment_round_button_select))
                    }

                    isSelected = commentData.isDisliked

                    text = "${this.resources.getString(EnvR.string.comment_button_dislike)}${if (commentData.dislikeCount > 0) " ${KWNumber.getTextNum(commentData.dislikeCount.toLong())}" else ""}"
                    setOnClickListener {
                        if (UiUtils.checkDoubleClick()) return@setOnClickListener

                        clickHolder.feedBackDislikeClick(commentData.commentId, true, commentData.isDisliked)
                    }
                } else {
                    visibility = View.GONE
                }
            }
            binding.moreButton.apply {
                // Same visibility rules as the full bind, re-applied with the new data.
                visibility = if (commentData.isArtist || commentData.isMine) View.GONE else View.VISIBLE

                setImageResource(if (hasBackground) R.drawable.ic_event_comment_more else R.drawable.ic_comment_more)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    clickHolder.moreClick(commentData.commentId, !commentData.isBlocked, commentData.userName)
                }
            }
            binding.deleteButton.apply {
                // Delete stays limited to the user's own non-artist comments.
                visibility = if (!commentData.isArtist && commentData.isMine) View.VISIBLE else View.GONE

                setImageResource(if (hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    clickHolder.parentDeleteClick(commentData.commentId)
                }
            }
        }

        /**
         * Nothing is released on recycle; the next full or partial bind overwrites the views.
         */
        override fun onRecycled() {
        }
    }

    /**
     * Parent-comment row of the ParentTemporary type. It casts the data to CommentData and the
     * adapter to CommentReplyAdapter, reading the palette and click holder through the adapter.
     */
    class ReplyParentTemporaryItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CommentReplyParentTemporaryItemViewHolderBinding, CommentReplyViewData>(parent, R.layout.comment_reply_parent_temporary_item_view_holder) {

        override fun onBind(adapter: BaseAdapter, data: CommentReplyViewData, position: Int) {
            val commentData = data as CommentReplyViewData.CommentData
            val commentReplyAdapter = adapter as CommentReplyAdapter

            binding.userNameTextView.apply {
                // Only the author sees their own name in the palette colour; anyone else sees
                // comment_regulated in the dimmed colour.
                if (commentData.isMine) {
                    text = commentData.userName

                    setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white else EnvR.color.grey13))
                } else {
                    text = resources.getString(EnvR.string.comment_regulated)

                    setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
                }
            }
            // The body view gets only the dimmed colour; this holder never assigns its text.
            binding.commentTextView.apply {
                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
            }
            // The episode title follows the same CONTENT-only visibility rule as the other parent
            // rows.
            binding.episodeTitleTextView.apply {
                text = commentData.episodeTitle

                visibility = if (commentData.relationType == RelationType.CONTENT) View.VISIBLE else View.GONE
            }
            binding.regDateTextView.apply {
                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey05))

                text = commentData.regDate
            }
            binding.commentTemporaryLinkTextView.apply {
                // Underlining is added with OR, so the existing paint flags survive and repeated
                // binds leave the flags unchanged.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

                setOnClickListener {
                    // The link sends rightReportClick with no comment id.
                    commentReplyAdapter.clickHolder.rightReportClick()
                }

                setTextColor(resources.getColorFromId(if (commentReplyAdapter.hasBackground) EnvR.color.white_alpha_30 else EnvR.color.grey08))
            }
            // This delete button has no visibility rule in this holder; taps go to
            // parentDeleteClick behind the double-click guard.
            binding.deleteButton.apply {
                setImageResource(if (commentReplyAdapter.hasBackground) R.drawable.ic_event_comment_delete else R.drawable.ic_comment_delete)

                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) return@setOnClickListener

                    commentReplyAdapter.clickHolder.parentDeleteClick(commentData.commentId)
                }
            }
            // The divider colour follows the adapter's palette, like the other rows.
            binding.dividerView.apply {
                background = if (commentReplyAdapter.hasBackground) ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background))
                else ColorDrawable(resources.getColorFromId(EnvR.color.grey02))
            }
        }

        /**
         * Nothing is released on recycle; every bind overwrites what this holder sets.
         */
        override fun onRecycled() {
        }
    }
}
