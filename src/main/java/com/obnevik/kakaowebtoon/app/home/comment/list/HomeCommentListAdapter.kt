/*
 * Shows a home screen comment list in a RecyclerView by turning each CommentListViewData item into
 * one of nine kinds of row: header, ad, comment, author, filter bar, loading, temporary,
 * admin-deleted and empty. onCreateVH picks the holder class from the view type, and each holder's
 * onBind casts the item to the data class it expects and fills its views. Each user action goes
 * back through the shared CommentListClickHolder, either held directly by a holder or reached
 * through the adapter passed into onBind. Rows are recycled, so every bind sets visibility, text,
 * colour and listeners in every branch, and no old row's state carries over.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentListAdminDeleteItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentListAuthorItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentListFilterItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentListItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentListTemporaryItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.comment.list.CommentListClickHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData.CommentData
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData.CommentFilterData
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel.SortType
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.getColorStateListFromId
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

/**
 * Takes the screen's click callbacks and its Lifecycle. The click holder is passed to the comment
 * and filter holders, and the temporary and admin-deleted holders reach it through this adapter.
 */
class HomeCommentListAdapter(private val clickHolder: CommentListClickHolder, lifecycle: Lifecycle) :
    BaseAdapter() {
    /**
     * Fetched from KoinHelper once, when the adapter is built, so the object stays the same for
     * the adapter's whole life.
     */
    val pref = KoinHelper.getObj(CommonPref::class.java)
    /**
     * Only a weak reference is kept, so the adapter does not hold the lifecycle's owner in memory.
     * Ad holders get this reference, not the Lifecycle itself.
     */
    private val lifecycleRef = WeakReference(lifecycle)
    /**
     * Starts false. initAD puts it back to false, and it can be set from elsewhere in the module
     * because it is internal.
     */
    internal var isLoadAd = false

    /**
     * Clears the ad-loaded flag so the next ad check acts as if no ad has been loaded yet.
     */
    fun initAD() {
        isLoadAd = false
    }

    companion object {
        /**
         * Key passed to every ad holder this adapter creates.
         */
        const val AD_KEY = "HomeCommentList"
    }

    /**
     * Treats viewType as an ordinal of CommentListViewHolderType. For example, viewType 2 picks
     * the third constant in declaration order, so the item types reported elsewhere must use the
     * same ordering. A value outside the enum's range throws when the array is indexed. Because
     * the when lists every constant, adding a new constant will not compile until it gets a holder
     * here. Header, Loading and Empty rows only inflate a fixed layout, while the other types
     * build holders that bind their own views.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<CommentListViewData> {
        return when (getEnumValues<CommentListViewHolderType>()[viewType]) {
            CommentListViewHolderType.Header -> HeaderItemViewHolder(parent.inflate(R.layout.header_item_view_holder))
            CommentListViewHolderType.Advertisement -> CommentAdViewHolder(parent, lifecycleRef, AD_KEY)
            CommentListViewHolderType.Comment -> CommentItemViewHolder(parent, clickHolder)
            CommentListViewHolderType.Author -> CommentAuthorItemViewHolder(parent)
            CommentListViewHolderType.Filter -> CommentFilterHolder(parent, clickHolder)
            CommentListViewHolderType.Loading -> LoadingItemViewHolder(parent.inflate(R.layout.more_loading_view_holder))
            CommentListViewHolderType.Temporary -> TemporaryItemViewHolder(parent)
            CommentListViewHolderType.AdminDelete -> AdminDeleteItemViewHolder(parent)
            CommentListViewHolderType.Empty -> CommentListEmptyViewHolder(parent.inflate(R.layout.comment_list_empty_view_holder))
        }
    }

    /**
     * Shows the fixed "more loading" layout. It has no data to bind and nothing to release when
     * recycled.
     */
    class LoadingItemViewHolder(itemView: View) : BaseViewHolder<CommentListViewData>(itemView) {
        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            // nothing
        }

        override fun onRecycled() {
            // nothing
        }
    }

    /**
     * A fixed header row. Binding and recycling leave its views as they were inflated.
     */
    class HeaderItemViewHolder(itemView: View) : BaseViewHolder<CommentListViewData>(itemView) {
        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            // nothing
        }

        override fun onRecycled() {
            // nothing
        }
    }

    /**
     * Shown when the list has no comments. The layout holds all of its content, so bind does
     * nothing.
     */
    class CommentListEmptyViewHolder(itemView: View) : BaseViewHolder<CommentListViewData>(itemView) {
        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            // nothing
        }

        override fun onRecycled() {
            // nothing
        }
    }

    /**
     * The bar above the comments that shows the total count and the sort toggle. Its data must be
     * a CommentFilterData, or the cast in onBind throws.
     */
    class CommentFilterHolder(parent: ViewGroup, private val clickHolder: CommentListClickHolder) :
        BaseDataBindingViewHolder<CommentListFilterItemViewHolderBinding, CommentListViewData>(parent, R.layout.comment_list_filter_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            (data as CommentFilterData).let { filterData ->
                with(binding) {
                    // Joins the localised "total" label, a space and the count formatted with
                    // thousands separators by KWNumber.
                    totalCountTextView.text = root.context.getString(EnvR.string.contenthome_total) + " " + KWNumber.formatToThousandCommaString(filterData.totalCount)

                    sortButton.apply {
                        // Any sort type other than SORT_TYPE_REGISTERED shows the down-up icon
                        // with the comment_order_recent label. SORT_TYPE_REGISTERED shows the
                        // up-down icon with the comment_order_likes label. The icon sits at the
                        // start (left) and the other three drawable slots are cleared with 0.
                        if (filterData.sortType != SortType.SORT_TYPE_REGISTERED) {
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_sort_down_up,
                                0,
                                0,
                                0
                            )
                            text = resources.getString(EnvR.string.comment_order_recent)
                        } else {
                            setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_sort_up_down,
                                0,
                                0,
                                0
                            )
                            text = resources.getString(EnvR.string.comment_order_likes)
                        }

                        // Sends the sort type this row was bound with, not a new one, so the
                        // callback decides what the next order is. The listener is replaced on
                        // each bind, so a recycled row never reports an old value.
                        setOnClickListener { clickHolder.filterClick(filterData.sortType) }
                    }

                    // The line under the filter bar is hidden in the Korea region and shown in
                    // every other region.
                    filterBottomLineView.visibility = if (KWRegion.isKorea()) View.GONE else View.VISIBLE
                }
            }
        }

        override fun onRecycled() {
            // nothing
        }
    }

    /**
     * A normal comment row. It has a full bind and a lighter bind driven by payloads. Both set the
     * spoiler notice, text colour, like, dislike, more and delete controls in the same way, so a
     * partial refresh looks the same as a full one.
     */
    class CommentItemViewHolder(parent: ViewGroup, private val clickHolder: CommentListClickHolder) :
        BaseDataBindingViewHolder<CommentListItemViewHolderBinding, CommentListViewData>(parent, R.layout.comment_list_item_view_holder) {
        /**
         * The payload path for partial updates. After the base class handles the payloads, it
         * rebinds only the spoiler notice, comment text, episode title, like, dislike, more and
         * delete views. Padding, badge, user name, date, reply button and divider keep whatever
         * the last full bind set.
         */
        override fun onBind(data: CommentListViewData, position: Int, payloads: MutableList<Any>) {
            super.onBind(data, position, payloads)
            (data as CommentData).let { dest ->
                binding.let { binding ->

                    // 스포일러 글이면서 블락 글이 아닌 경우에만 스포일러 안내 표시
                    with(binding.spoilCommentTextView) {
                        // The notice shows only for a spoiler that is not blocked. A blocked
                        // spoiler shows the blocked message instead, so a spoiler warning would be
                        // misleading.
                        visibility = if (dest.isSpoiler && !dest.isBlocked) {
                            setTextColor(Color.WHITE)
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    with(binding.commentTextView) {
                        // Blocked is checked before spoiler. A comment that is both blocked and a
                        // spoiler gets the 30% white of a blocked comment, a spoiler alone gets
                        // the nearly transparent white_alpha_2, and any other comment is plain
                        // white.
                        setTextColor(
                            resources.getColorFromId(if (dest.isBlocked) {
                                    EnvR.color.white_alpha_30
                                } else if (dest.isSpoiler) {
                                    EnvR.color.white_alpha_2
                                } else {
                                    EnvR.color.white
                                }
                            )
                        )

                        // Blocked comments never show their content. They show the shared
                        // "blocked" string instead.
                        text = if (dest.isBlocked) {
                            resources.getString(EnvR.string.comment_block_displayed)
                        } else {
                            dest.content
                        }
                    }

                    with(binding.episodeTitleTextView) {
                        text = dest.episodeTitle
                        visibility = View.VISIBLE
                    }

                    with(binding.likeButton) {
                        // Background and text colours are set on every bind so a recycled button
                        // always matches this style. The colour state list lets isSelected change
                        // the text colour.
                        background =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.bg_comment_round_button_shape_white,
                                null
                            )
                        setTextColor(
                            resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white
                            )
                        )
                        // Selected state shows whether the current user has liked this comment.
                        isSelected = dest.isLiked

                        // With likeCount 0 only the label shows. With a positive count, a space
                        // and KWNumber's short form of the count follow the label. Negative counts
                        // are treated like zero.
                        text = resources.getString(EnvR.string.common_content_like) +
                                (if (dest.likeCount > 0) " " + KWNumber.getTextNum(dest.likeCount.toLong()) else "")

                        // Passes the comment id and its current liked state, so the handler can
                        // tell whether to add or remove the like. The click is ignored whenever
                        // UiUtils.checkDoubleClick returns true.
                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                clickHolder.feedBackLikeClick(
                                    dest.commentId,
                                    dest.isLiked
                                )
                            }
                        }
                    }

                    with(binding.dislikeButton) {
                        // Dislike is offered only in the Korea region and only for comments whose
                        // relation type is not EVENT. Otherwise the button is GONE and takes no
                        // space.
                        if (KWRegion.isKorea() && dest.relationType != RelationType.EVENT) {
                            background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.bg_comment_round_button_shape_white,
                                    null
                                )
                            setTextColor(
                                resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white
                                )
                            )

                            visibility = View.VISIBLE
                            isSelected = dest.isDisliked

                            // Follows the same count rule as the like label: nothing for zero or
                            // less, and a space plus the short count otherwise.
                            val unitLabel = if (dest.dislikeCount > 0) " " + KWNumber.getTextNum(dest.dislikeCount.toLong()) else ""
                            text = resources.getString(EnvR.string.comment_button_dislike) + unitLabel

                            setOnClickListener {
                                if (UiUtils.checkDoubleClick().not()) {
                                    // Passes the current disliked state, mirroring the like
                                    // handler.
                                    clickHolder.feedBackDislikeClick(
                                        dest.commentId,
                                        dest.isDisliked
                                    )
                                }
                            }
                        } else {
                            visibility = View.GONE
                        }
                    }

                    with(binding.moreButton) {
                        // More and delete are mutually exclusive. Comments by others get the more
                        // menu, and the user's own comments get the delete button.
                        visibility = if (dest.isMine) View.GONE else View.VISIBLE
                        setImageResource(R.drawable.ic_event_comment_more)

                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                // The second argument is true only for a comment that is not
                                // blocked. The user name is passed even when the row shows a
                                // withdrawn or blocked placeholder.
                                clickHolder.moreClick(
                                    dest.commentId,
                                    dest.isBlocked.not(),
                                    dest.userName
                                )
                            }
                        }
                    }

                    with(binding.deleteButton) {
                        visibility = if (dest.isMine) View.VISIBLE else View.GONE
                        setImageResource(R.drawable.ic_event_comment_delete)

                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                // Only the comment id is sent. The click holder decides how the
                                // deletion is confirmed and carried out.
                                clickHolder.deleteClick(dest.commentId)
                            }
                        }
                    }

                }
            }
        }

        /**
         * The full bind, used when the row is first shown or rebound without payloads. It sets
         * every view in the row, including layout padding and the click target for the whole row.
         */
        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            (data as CommentData).let { dest ->
                binding.let { binding ->

                    // 스포일러 글이면서 블락 글이 아닌 경우에만 스포일러 안내 표시
                    with(binding.spoilCommentTextView) {
                        // The same spoiler rule as in the payload bind. Keeping the two in step
                        // matters because the row click below reads this visibility.
                        visibility = if (dest.isSpoiler && !dest.isBlocked) {
                            setTextColor(Color.WHITE)
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    with(binding.commentLayout) {
                        // Every row gets 19dp of top padding. The last item also gets 92dp of
                        // bottom padding so it is not hidden at the bottom edge of the list, and
                        // other rows get none.
                        if (dest.isLastItem) {
                            setPadding(0, 19.dpToPx(), 0, 92.dpToPx())
                        } else {
                            setPadding(0, 19.dpToPx(), 0, 0)
                        }

                        // Tapping the row first opens a visible spoiler. For example, a spoiler
                        // that is not blocked shows the notice, so the tap goes to spoilerClick. A
                        // blocked spoiler hides the notice, so the same tap opens replies through
                        // replyClick.
                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                // Checks the notice's current visibility, not only the data flag,
                                // so the branch follows what the user actually sees on screen.
                                if (dest.isSpoiler && binding.spoilCommentTextView.visibility == View.VISIBLE) {
                                    clickHolder.spoilerClick(dest.commentId)
                                } else {
                                    clickHolder.replyClick(dest.commentId)
                                }
                            }
                        }
                    }

                    with(binding.tagView) {
                        setImageResource(R.drawable.ic_best_white_badge)
                        // The best badge image is always loaded, but it shows only when the
                        // comment is marked best.
                        visibility = if (dest.isBest) View.VISIBLE else View.GONE
                    }

                    with(binding.userNameTextView) {
                        // A withdrawn account hides the stored name and shows the "account
                        // deleted" string dimmed to 30% white. Other accounts show their name in
                        // full white.
                        text = if (dest.isWithdraw) {
                            resources.getString(EnvR.string.comment_account_deleted)
                        } else {
                            dest.userName
                        }
                        setTextColor(
                            resources.getColorFromId(if (dest.isWithdraw) EnvR.color.white_alpha_30 else EnvR.color.white
                            )
                        )
                    }

                    with(binding.regDateTextView) {
                        // The date is always dimmed, whatever state the comment is in.
                        setTextColor(resources.getColorFromId(EnvR.color.white_alpha_30))
                        text = dest.regDate
                    }

                    with(binding.commentTextView) {
                        // Same colour order as in the payload bind: blocked, then spoiler, then
                        // plain white.
                        setTextColor(
                            resources.getColorFromId(if (dest.isBlocked) {
                                    EnvR.color.white_alpha_30
                                } else if (dest.isSpoiler) {
                                    EnvR.color.white_alpha_2
                                } else {
                                    EnvR.color.white
                                }
                            )
                        )

                        // Blocked comments show the shared blocked string in place of their
                        // content.
                        text = if (dest.isBlocked) {
                            resources.getString(EnvR.string.comment_block_displayed)
                        } else {
                            dest.content
                        }

                    }

                    with(binding.episodeTitleTextView) {
                        // The episode title is always shown and made visible again, because
                        // recycled rows can carry other visibility.
                        text = dest.episodeTitle
                        visibility = View.VISIBLE
                    }

                    with(binding.likeButton) {

                        // The button style is reapplied on each bind so recycled rows keep a
                        // consistent look.
                        background =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.bg_comment_round_button_shape_white,
                                null
                            )
                        setTextColor(
                            resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white
                            )
                        )
                        isSelected = dest.isLiked

                        // Gives an empty suffix when the count is 0 or less. Otherwise the suffix
                        // is a space and KWNumber's short form, for example the like label
                        // followed by " " and the short text for 1500.
                        val unitLabel = if (dest.likeCount > 0) " " + KWNumber.getTextNum(dest.likeCount.toLong()) else ""
                        text = resources.getString(EnvR.string.common_content_like) + unitLabel

                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                // Sends the comment id and whether it is already liked. The
                                // double-click check decides whether the tap counts at all.
                                clickHolder.feedBackLikeClick(
                                    dest.commentId,
                                    dest.isLiked
                                )
                            }
                        }
                    }

                    with(binding.dislikeButton) {
                        // The same region and relation rule as in the payload bind. In Korea the
                        // dislike button shows unless the comment is tied to an EVENT.
                        if (KWRegion.isKorea() && dest.relationType != RelationType.EVENT) {
                            background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.bg_comment_round_button_shape_white,
                                    null
                                )
                            setTextColor(
                                resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white
                                )
                            )

                            visibility = View.VISIBLE
                            isSelected = dest.isDisliked

                            // A dislike count of 0 gives only the label. Positive counts add a
                            // space and the short number.
                            val unitLabel = if (dest.dislikeCount > 0) " " + KWNumber.getTextNum(dest.dislikeCount.toLong()) else ""
                            text = resources.getString(EnvR.string.comment_button_dislike) + unitLabel

                            setOnClickListener {
                                if (UiUtils.checkDoubleClick().not()) {
                                    clickHolder.feedBackDislikeClick(
                                        dest.commentId,
                                        dest.isDisliked
                                    )
                                }
                            }
                        } else {
                            visibility = View.GONE
                        }
                    }

                    with(binding.replyButton) {
                        // The reply button shows only when the comment has replies. It joins the
                        // reply label directly to the short count, with no space.
                        if (dest.childCount > 0) {
                            visibility = View.VISIBLE
                            background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.bg_comment_round_button_shape_white,
                                    null
                                )
                            setTextColor(
                                resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white
                                )
                            )

                            text = resources.getString(EnvR.string.comment_reply) + KWNumber.getTextNum(dest.childCount.toLong())

                            // Uses the same replyClick target as the row click, so replies can be
                            // opened from either place.
                            setOnClickListener {
                                if (UiUtils.checkDoubleClick().not()) {
                                    clickHolder.replyClick(dest.commentId)
                                }
                            }
                        } else {
                            // INVISIBLE rather than GONE keeps the button's space, so rows with
                            // and without replies line up.
                            visibility = View.INVISIBLE
                        }
                    }

                    with(binding.moreButton) {
                        // Other users' comments get the more menu. The user's own comments hide it
                        // and show delete below.
                        visibility = if (dest.isMine) View.GONE else View.VISIBLE
                        setImageResource(R.drawable.ic_event_comment_more)

                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                // Sends true as the second argument only for a comment that is not
                                // blocked.
                                clickHolder.moreClick(
                                    dest.commentId,
                                    dest.isBlocked.not(),
                                    dest.userName
                                )
                            }
                        }
                    }

                    with(binding.deleteButton) {
                        // Visible only for the user's own comments, the opposite of the more
                        // button.
                        visibility = if (dest.isMine) View.VISIBLE else View.GONE
                        setImageResource(R.drawable.ic_event_comment_delete)

                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                clickHolder.deleteClick(dest.commentId)
                            }
                        }
                    }

                    with(binding.dividerView) {
                        // The divider colour is reset on every bind, using the colour for rows
                        // drawn over a background.
                        background = ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background))
                    }
                }
            }
        }

        override fun onRecycled() {
            // nothing
        }
    }

    /**
     * A row for a comment written by the work's creator. It has no click listeners, and its
     * content, date and name are set without any blocked, spoiler or withdrawn handling.
     */
    class CommentAuthorItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<CommentListAuthorItemViewHolderBinding, CommentListViewData>(parent, R.layout.comment_list_author_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            (data as CommentData).let { dest ->
                binding.let { binding ->
                    with(binding.userNameTextView) {
                        text = dest.userName
                        setTextColor(resources.getColorFromId(EnvR.color.white))
                    }

                    // Always shows the creator badge, and the tag view's visibility is never
                    // changed here.
                    binding.tagView.setImageResource(R.drawable.ic_creator_badge_for_event)
                    binding.regDateTextView.let {
                        it.text = dest.regDate
                        // The date is dimmed to 30% white, as in the other comment rows.
                        it.setTextColor(it.resources.getColorFromId(EnvR.color.white_alpha_30))
                    }

                    binding.commentTextView.let {
                        it.text = dest.content
                        // Content always shows in full white, because this row has no blocked or
                        // spoiler state.
                        it.setTextColor(it.resources.getColorFromId(EnvR.color.white))
                    }

                    with(binding.episodeTitleTextView) {
                        text = dest.episodeTitle
                        visibility = View.VISIBLE
                    }

                    with(binding.dividerView) {
                        background = ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background))
                    }

                    // Creator comments never show the spoiler notice, even if their data has the
                    // spoiler flag.
                    binding.spoilCommentTextView.visibility = View.GONE
                }
            }
        }

        override fun onRecycled() {
            // nothing
        }
    }

    /**
     * A row for a comment whose content is held back. It shows a dimmed placeholder and a link
     * that lets the user report it. Click handling reaches the callbacks through the adapter
     * passed to onBind.
     */
    class TemporaryItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<CommentListTemporaryItemViewHolderBinding, CommentListViewData>(parent, R.layout.comment_list_temporary_item_view_holder) {

        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            // Throws if this holder is used by any other adapter type, because it needs this
            // adapter's click holder.
            val commentAdapter = adapter as HomeCommentListAdapter
            (data as CommentData).let { dest ->
                binding.let { binding ->
                    with(binding.commentLayout) {
                        // Uses the same padding rule as normal comments: 19dp on top, with 92dp
                        // below only for the last item.
                        if (dest.isLastItem) {
                            setPadding(0, 19.dpToPx(), 0, 92.dpToPx())
                        } else {
                            setPadding(0, 19.dpToPx(), 0, 0)
                        }

                        // Any tap on the row opens replies. There is no spoiler branch here.
                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                commentAdapter.clickHolder.replyClick(dest.commentId)
                            }
                        }
                    }

                    with(binding.episodeTitleTextView) {
                        text = dest.episodeTitle
                        visibility = View.VISIBLE
                    }

                    with(binding.userNameTextView) {
                        // The real name shows only to the comment's author. Everyone else sees the
                        // "regulated" string dimmed to 30% white.
                        if (dest.isMine) {
                            text = dest.userName
                            setTextColor(resources.getColorFromId(EnvR.color.white))
                        } else {
                            text = resources.getString(EnvR.string.comment_regulated)
                            setTextColor(resources.getColorFromId(EnvR.color.white_alpha_30))
                        }
                    }

                    with(binding.regDateTextView) {
                        setTextColor(resources.getColorFromId(EnvR.color.white_alpha_30))
                        text = dest.regDate
                    }

                    binding.commentTemporaryLinkTextView.let {
                        // Adds the underline flag with a bitwise OR, so rebinding keeps the other
                        // paint flags and does not toggle the underline off.
                        it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        it.setTextColor(it.resources.getColorFromId(EnvR.color.white_alpha_30))
                        it.setOnClickListener {
                            // The link calls rightReportClick with no arguments, so nothing about
                            // this comment is passed along.
                            commentAdapter.clickHolder.rightReportClick()
                        }
                    }

                    with(binding.commentTextView) {
                        // Only the colour is set here. The comment's text comes from the layout
                        // and is never replaced by the data.
                        setTextColor(resources.getColorFromId(EnvR.color.white_alpha_30))
                    }

                    with(binding.replyButton) {
                        // Shown only when there are replies. The label and count are joined with
                        // no space, and the button is INVISIBLE otherwise so the layout does not
                        // shift.
                        if (dest.childCount > 0) {
                            visibility = View.VISIBLE
                            background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.bg_comment_round_button_shape_white,
                                    null
                                )
                            setTextColor(
                                resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white
                                )
                            )

                            text = resources.getString(EnvR.string.comment_reply) + KWNumber.getTextNum(dest.childCount.toLong())

                            setOnClickListener {
                                if (UiUtils.checkDoubleClick().not()) {
                                    commentAdapter.clickHolder.replyClick(dest.commentId)
                                }
                            }
                        } else {
                            visibility = View.INVISIBLE
                        }
                    }

                    with(binding.deleteButton) {
                        // Only the author can delete a temporary comment. It is hidden for
                        // everyone else.
                        visibility = if (dest.isMine) View.VISIBLE else View.GONE
                        setImageResource(R.drawable.ic_event_comment_delete)
                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                commentAdapter.clickHolder.deleteClick(dest.commentId)
                            }
                        }
                    }

                    with(binding.dividerView) {
                        // Same divider colour as the other comment rows.
                        background = ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background))
                    }
                }
            }
        }

        override fun onRecycled() {
            // nothing
        }
    }

    /**
     * A row for a comment removed by an administrator. It keeps the date, the name rule, the reply
     * and delete controls and the divider, but it sets no comment text and has no report link.
     */
    class AdminDeleteItemViewHolder(parent: ViewGroup) :
        BaseDataBindingViewHolder<CommentListAdminDeleteItemViewHolderBinding, CommentListViewData>(parent, R.layout.comment_list_admin_delete_item_view_holder) {

        override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int) {
            // Casts to reach this adapter's click holder. A different adapter type makes the cast
            // throw.
            val commentAdapter = adapter as HomeCommentListAdapter
            (data as CommentData).let { dest ->
                binding.let { binding ->
                    with(binding.commentLayout) {
                        // Uses the same top and last-item bottom padding as the other comment
                        // rows.
                        if (dest.isLastItem) {
                            setPadding(0, 19.dpToPx(), 0, 92.dpToPx())
                        } else {
                            setPadding(0, 19.dpToPx(), 0, 0)
                        }

                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                // A tap anywhere on the row opens replies, after the double-click
                                // check.
                                commentAdapter.clickHolder.replyClick(dest.commentId)
                            }
                        }
                    }

                    with(binding.regDateTextView) {
                        setTextColor(resources.getColorFromId(EnvR.color.white_alpha_30))
                        text = dest.regDate
                    }

                    with(binding.userNameTextView) {
                        // The author sees their own name in white, and other users see the dimmed
                        // "regulated" string.
                        if (dest.isMine) {
                            text = dest.userName
                            setTextColor(resources.getColorFromId(EnvR.color.white))
                        } else {
                            text = resources.getString(EnvR.string.comment_regulated)
                            setTextColor(resources.getColorFromId(EnvR.color.white_alpha_30))
                        }
                    }

                    with(binding.episodeTitleTextView) {
                        text = dest.episodeTitle
                        visibility = View.VISIBLE
                    }

                    with(binding.replyButton) {
                        // The reply button shows the reply count when there is one, and otherwise
                        // stays INVISIBLE to keep its space.
                        if (dest.childCount > 0) {
                            visibility = View.VISIBLE
                            background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.bg_comment_round_button_shape_white,
                                    null
                                )
                            setTextColor(
                                resources.getColorStateListFromId(R.color.bg_comment_round_button_select_white
                                )
                            )

                            text = resources.getString(EnvR.string.comment_reply) + KWNumber.getTextNum(dest.childCount.toLong())

                            setOnClickListener {
                                if (UiUtils.checkDoubleClick().not()) {
                                    commentAdapter.clickHolder.replyClick(dest.commentId)
                                }
                            }
                        } else {
                            visibility = View.INVISIBLE
                        }
                    }

                    with(binding.deleteButton) {
                        // Shown only to the comment's author. The click sends only the comment id.
                        visibility = if (dest.isMine) View.VISIBLE else View.GONE
                        setImageResource(R.drawable.ic_event_comment_delete)
                        setOnClickListener {
                            if (UiUtils.checkDoubleClick().not()) {
                                commentAdapter.clickHolder.deleteClick(dest.commentId)
                            }
                        }
                    }

                    with(binding.dividerView) {
                        // The divider colour is reapplied on each bind so recycled rows match.
                        background = ColorDrawable(resources.getColorFromId(EnvR.color.comment_bottom_line_color_has_background))
                    }
                }
            }
        }

        override fun onRecycled() {
            // nothing
        }
    }
}
