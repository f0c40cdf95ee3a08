/*
 * Builds the fixed list of rows for the comment-report screen and returns it as a Single. Titles
 * and descriptions are read from the app context's string resources, so they follow the current
 * locale. The list opens with a header, then lists the report reasons. Two link rows are added
 * only in the Korea region. It ends with an info row, the only one flagged as last.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.report

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.util.AppContextHolder
import io.reactivex.Single

class CommentReportLocalDataSource {
    /**
     * The list is built eagerly when this method is called, not on subscription; Single.just only
     * wraps the finished list, so each call reads the resources again.
     */
    fun getReportData(): Single<List<CommentReportViewData>> = AppContextHolder.getContext().resources.run {
        mutableListOf<CommentReportViewData>().apply {
            // Index 0 on the still empty list is the same as a plain add; the header has to stay
            // the first row.
            add(0, CommentReportViewData.HeaderData())
            // itemId becomes each row's dataSourceKey, so ids must stay unique; reportCode is the
            // value sent with a report, while biReportCode is a separate short code.
            add(CommentReportViewData.ReportData(
                itemId = "1",
                title = getString(R.string.comment_report_spam),
                isLast = false,
                reportCode = "comment_report_spam",
                biReportCode = "spam"
            ))
            add(CommentReportViewData.ReportData(
                itemId = "2",
                title = getString(R.string.comment_report_illegal),
                isLast = false,
                reportCode = "comment_report_illegal",
                biReportCode = "illegal"
            ))
            add(CommentReportViewData.ReportData(
                itemId = "3",
                title = getString(R.string.comment_report_sexual),
                isLast = false,
                reportCode = "comment_report_sexual",
                biReportCode = "sexual"
            ))
            add(CommentReportViewData.ReportData(
                itemId = "4",
                title = getString(R.string.comment_report_violence),
                isLast = false,
                reportCode = "comment_report_violence",
                biReportCode = "violence"
            ))
            add(CommentReportViewData.ReportData(
                itemId = "5",
                title = getString(R.string.comment_report_privacy),
                isLast = false,
                reportCode = "comment_report_privacy",
                biReportCode = "privacy"
            ))
            add(CommentReportViewData.ReportData(
                itemId = "6",
                title = getString(R.string.comment_report_repeatedly),
                isLast = false,
                reportCode = "comment_report_repeatedly",
                biReportCode = "repeatedly"
            ))
            // This is the only INPUT row, so free text can accompany this reason; note its
            // reportCode ends in "etc" while its biReportCode is "other".
            add(CommentReportViewData.ReportData(
                itemId = "7",
                title = getString(R.string.comment_report_other),
                reportType = CommentReportViewData.ReportType.INPUT,
                isLast = false,
                reportCode = "comment_report_etc",
                biReportCode = "other"
            ))
            // Outside Korea both rows below are skipped, giving 8 rows in all instead of 10.
            if (KWRegion.isKorea()) {
                // Both LINK rows point at the same rights-report URL and set isShowPopup, unlike
                // every other row.
                add(CommentReportViewData.ReportData(
                    itemId = "8",
                    title = getString(R.string.comment_report_rights),
                    description = getString(R.string.comment_report_rights_detail),
                    reportType = CommentReportViewData.ReportType.LINK,
                    url = KWUrl.getUrlNoSpaceRightsReport(),
                    isLast = false,
                    reportCode = "comment_report_rights",
                    isShowPopup = true,
                    biReportCode = "rights"
                ))
                add(CommentReportViewData.ReportData(
                    itemId = "9",
                    title = getString(R.string.comment_report_piracy),
                    description = getString(R.string.comment_report_piracy_detail),
                    reportType = CommentReportViewData.ReportType.LINK,
                    url = KWUrl.getUrlNoSpaceRightsReport(),
                    isLast = false,
                    reportCode = "comment_report_piracy",
                    isShowPopup = true,
                    biReportCode = "piracy"
                ))
            }
            // The info row has no title and a null reportCode, and it alone has isLast true, so it
            // must remain the final add.
            add(CommentReportViewData.ReportData(
                itemId = "10",
                description = getString(R.string.comment_report_info),
                reportType = CommentReportViewData.ReportType.INFO,
                isLast = true,
                reportCode = null
            ))
        }
    }.run {
        Single.just(this)
    }
}
