/*
 * Builds comment-list rows for the home screen. The integer view type is turned into a
 * HomeCommentViewHolderType, and one holder class is created for each of its six constants. The
 * adapter's clickHolder is shared: it is passed into the comment and admin-delete holders, and
 * TemporaryItemViewHolder reaches it by casting the adapter it is bound with. The author and
 * temporary holders add the status-bar height to the top padding of the row at position 0, and use
 * plain 19dp padding elsewhere.
 */
package com.obnevik.kakaowebtoon.app.home.comment

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeCommentAuthorItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.HomeCommentTemporaryItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.comment.list.CommentListClickHolder
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewHolderType
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class HomeCommentAdapter(val clickHolder: CommentListClickHolder): BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the enum's values, so it must be a valid ordinal; an
        // out-of-range value throws. The when covers every constant, so adding a constant needs a
        // new branch here.
        return when (getEnumValues<HomeCommentViewHolderType>().get(viewType)) {
            HomeCommentViewHolderType.Comment ->  HomeCommentDataItemViewHolder(parent, clickHolder)
            HomeCommentViewHolderType.Author ->  HomeCommentAuthorItemViewHolder(parent)
            HomeCommentViewHolderType.Temporary ->  TemporaryItemViewHolder(parent)
            HomeCommentViewHolderType.Loading ->  LoadingItemViewHolder(parent.inflate(R.layout.more_loading_view_holder))
            HomeCommentViewHolderType.AdminDelete ->  AdminDeleteItemViewHolder(parent, clickHolder)
            HomeCommentViewHolderType.NoData ->  HomeCommentNoDataItemViewHolder(parent)
        }
    }

    /**
     * Binds a creator comment. The name and content are always shown in white with the creator
     * badge, the spoiler view is hidden, and no click listeners are set.
     */
    class HomeCommentAuthorItemViewHolder(parent: ViewGroup): BaseDataBindingViewHolder<HomeCommentAuthorItemViewHolderBinding, HomeCommentViewData>(parent, R.layout.home_comment_author_item_view_holder) {

        override fun onBind(
            adapter: BaseAdapter,
            data: HomeCommentViewData,
            position: Int
        ) {
            data as HomeCommentViewData.HomeCommentData

            // Worked example: at density 3.0, 19dp is 57px, so with a 72px status bar the first
            // row gets 129px of top padding and later rows get 57px.
            if (position == 0) {
                val paddingTop = 19.dpToPx()+StatusBarManager.getInstance().statusBarHeight
                itemView.setPadding(0, paddingTop, 0, 0)
            } else {
                val paddingTop = 19.dpToPx()
                itemView.setPadding(0, paddingTop, 0, 0)
            }

            binding.run {
                episodeNum.text = data.episodeNum

                tagView.run {
                    setText(R.string.badge_comment_creator)
                    // The badge is made visible on every bind rather than relying on the layout's
                    // default.
                    isVisible = true
                }

                userNameTextView.run {
                    text = data.userName
                    setTextColor(resources.getColorFromId(R.color.white))
                }

                regDateTextView.text = data.regDate?.toPastString(regDateTextView.context, 6)

                commentTextView.run {
                    setTextColor(resources.getColorFromId(R.color.white))
                    text = data.content
                }

                // Spoiler text is always hidden for creator comments, whatever the data holds.
                spoilCommentTextView.visibility = View.GONE
            }
        }

        /**
         * Nothing is released on recycle because every view is fully rebound in onBind.
         */
        override fun onRecycled() { }
    }

    /**
     * Binds a Temporary-type comment. Its name hiding and delete visibility follow the same isMine
     * rule as the admin-delete row. It adds an underlined link that calls rightReportClick, and a
     * reply button whose visibility and wording depend on childCount.
     */
    class TemporaryItemViewHolder(parent: ViewGroup): BaseDataBindingViewHolder<HomeCommentTemporaryItemViewHolderBinding, HomeCommentViewData>(parent, R.layout.home_comment_temporary_item_view_holder) {

        override fun onRecycled() { }

        override fun onBind(
            adapter: BaseAdapter,
            data: HomeCommentViewData,
            position: Int
        ) {
            data as HomeCommentViewData.HomeCommentData
            // The cast gives access to clickHolder. Binding this holder through any other
            // BaseAdapter throws ClassCastException.
            adapter as HomeCommentAdapter

            if (position == 0) {
                val paddingTop = 19.dpToPx()+StatusBarManager.getInstance().statusBarHeight
                itemView.setPadding(0, paddingTop, 0, 0)
            } else {
                val paddingTop = 19.dpToPx()
                itemView.setPadding(0, paddingTop, 0, 0)
            }

            binding.run {
                episodeNum.text = data.episodeNum

                userNameTextView.run {
                    if (data.isMine) {
                        text = data.userName
                        setTextColor(resources.getColorFromId(R.color.white))
                    } else {
                        text = resources.getString(R.string.comment_regulated)
                        setTextColor(resources.getColorFromId(R.color.white_alpha_30))
                    }
                }

                commentLayout.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!UiUtils.checkDoubleClick()) {
                            // A row tap opens the replies only when at least one child comment
                            // exists; with zero children the tap does nothing.
                            if((data.childCount) != 0) {
                                adapter.clickHolder.replyClick(data.commentId)
                            }
                        }
                    }
                })

                regDateTextView.text = data.regDate?.toPastString(regDateTextView.context, 6)

                commentTemporaryLinkTextView.run {
                    // OR-ing with the current paintFlags adds the underline and keeps any flags
                    // already set.
                    paintFlags =
                        Paint.UNDERLINE_TEXT_FLAG or paintFlags // underline
                    // This listener passes no comment id and does not go through the
                    // checkDoubleClick guard used by the other listeners.
                    setOnClickListener {
                        adapter.clickHolder.rightReportClick()
                    }
                }

                replyButton.run {
                    // Worked example: childCount 0 hides the button, 1 shows the singular string
                    // plus " 1", and 3 shows the plural string plus " 3".
                    if (data.childCount != 0) {
                        visibility = View.VISIBLE
                        text = if (data.childCount > 1) {
                            resources.getString(R.string.comment_reply_plural) + " ${data.childCount}"
                        } else {
                            resources.getString(R.string.comment_reply) + " ${data.childCount}"
                        }
                    } else {
                        visibility = View.GONE
                    }
                }

                deleteButton.run {
                    // The delete button is reset on every bind, so only the viewer's own comments
                    // show it after recycling.
                    visibility = if (data.isMine) View.VISIBLE else View.GONE
                    setOnClickListener(object: View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (!UiUtils.checkDoubleClick()) {
                                adapter.clickHolder.deleteClick(data.commentId)
                            }
                        }
                    })
                }
            }
        }
    }
}
