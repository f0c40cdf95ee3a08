package com.obnevik.kakaowebtoon.app.comment.list;

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel;

/**
 * The clicks of one comment list row; the list fragments turn each into a CommentListIntent or a
 * screen. Like and dislike pass the state the row showed, so true means the tap cancels it.
 */
public interface CommentListClickHolder {

    void deleteClick(long commentId);

    void replyClick(long parentCommentId);

    /**
     * tryBlock is true when the comment is not blocked yet, so the menu offers block, else unblock.
     */
    void moreClick(long commentId, boolean tryBlock, String userName);

    void spoilerClick(long commentId);

    void feedBackLikeClick(long commentId, boolean isCancel);

    void feedBackDislikeClick(long commentId, boolean isCancel);

    void rightReportClick();

    void filterClick(CommentListViewModel.SortType sortType);
}
