/*
 * Binds one comment row that an administrator has deleted. It shows the episode number, a relative
 * registration date and a reply count. The author's name appears only when the viewer owns the
 * comment; otherwise a dimmed placeholder string is shown, and the delete button is shown only for
 * the viewer's own comment. Taps on the row or on the reply button send the comment id to
 * clickHolder.replyClick, and taps on delete send it to deleteClick. Every tap first passes the
 * UiUtils.checkDoubleClick guard.
 */
package com.obnevik.kakaowebtoon.app.home.comment

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeCommentAdminDeleteItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.comment.list.CommentListClickHolder
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId

class AdminDeleteItemViewHolder(parent: ViewGroup, private val clickHolder: CommentListClickHolder): BaseDataBindingViewHolder<HomeCommentAdminDeleteItemViewHolderBinding, HomeCommentViewData>(parent, R.layout.home_comment_admin_delete_item_view_holder) {

    override fun onRecycled() { }

    override fun onBind(
        adapter: BaseAdapter,
        data: HomeCommentViewData,
        position: Int
    ) {
        // This smart cast is a precondition. Any other HomeCommentViewData subtype throws
        // ClassCastException here before anything is bound.
        data as HomeCommentViewData.HomeCommentData

        // Both branches apply the same 19dp top padding, so unlike the author and temporary
        // holders the first row gets no status-bar offset.
        if (position == 0) {
            val paddingTop = 19.dpToPx()
            itemView.setPadding(0, paddingTop, 0, 0)
        } else {
            val paddingTop = 19.dpToPx()
            itemView.setPadding(0, paddingTop, 0, 0)
        }

        binding.run {
            episodeNum.text = data.episodeNum

            // Listeners are reassigned on every bind, so a recycled holder always acts on the
            // commentId of its current data.
            commentLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The click goes through only when checkDoubleClick returns false, so a tap it
                    // flags as repeated is dropped.
                    if (!UiUtils.checkDoubleClick()) {
                        clickHolder.replyClick(data.commentId)
                    }
                }
            })

            userNameTextView.run {
                if (data.isMine) {
                    text = data.userName
                    setTextColor(resources.getColorFromId(R.color.white))
                } else {
                    text = resources.getString(R.string.comment_regulated)
                    setTextColor(resources.getColorFromId(R.color.white_alpha_30))
                }
            }

            // A null regDate sets null text, which leaves the date view empty.
            regDateTextView.text = data.regDate?.toPastString(regDateTextView.context, 6)

            replyButton.run {
                // The label is always the singular reply string plus a space and the count,
                // including for zero. It has no plural form, unlike TemporaryItemViewHolder.
                text = resources.getString(R.string.comment_reply) + " ${data.childCount}"
                setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!UiUtils.checkDoubleClick()) {
                            clickHolder.replyClick(data.commentId)
                        }
                    }
                })
            }

            deleteButton.run {
                // Visibility is set both ways on every bind so a recycled view cannot keep the
                // previous row's state.
                visibility = if (data.isMine) View.VISIBLE else View.GONE
                setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!UiUtils.checkDoubleClick()) {
                            clickHolder.deleteClick(data.commentId)
                        }
                    }
                })
            }
        }
    }
}
