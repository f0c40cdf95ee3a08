/*
 * Callbacks for comment reply items: like and dislike feedback, the more button, deleting a parent
 * comment or a reply, and reporting.
 */
package com.obnevik.kakaowebtoon.app.comment.reply;

public interface CommentReplyClickHolder {

    void feedBackLikeClick(long commentId, boolean isEmotion, boolean isLike);

    void feedBackDislikeClick(long commentId, boolean isEmotion, boolean isDislike);

    void moreClick(long id, boolean isParent, String userId);

    void parentDeleteClick(long commentId);

    void replyDeleteClick(long id);

    void rightReportClick();
}
