/*
 * Callbacks for a comment report screen: edit text focus changes and opening a web page for the
 * chosen report data.
 */
package com.obnevik.kakaowebtoon.app.comment.report;

import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData;

import org.jetbrains.annotations.NotNull;

public interface CommentReportClickHolder {
    void editTextFocusOn();
    void editTextFocusOff();
    void showWebPage(@NotNull CommentReportViewData.ReportData reportData);
}
