/*
 * Describes the rows of the comment-report list. Each row carries the view-holder type that picks
 * its layout and a dataSourceKey that identifies it. A header row uses a fixed key, and each
 * report row uses its itemId.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.report

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import kotlin.NoWhenBranchMatchedException

sealed class CommentReportViewData(val type: CommentReportViewHolderType): BaseViewHolderData<CommentReportViewHolderType>() {
    override val viewHolderType: CommentReportViewHolderType
        get() = type

    /**
     * The header's key defaults to a fixed string, so a list holding one header keeps its keys
     * distinct from the report rows.
     */
    data class HeaderData(val headerId: String = "comment.report.header") : CommentReportViewData(CommentReportViewHolderType.Header) {
        override val dataSourceKey
            get() = headerId
    }

    enum class ReportType {
        RADIO, INPUT, LINK, INFO
    }

    /**
     * The holder type is derived from reportType in the constructor call; for example, a row built
     * with reportType LINK is always shown by the Link holder, and omitting reportType gives a
     * RADIO row.
     */
    data class ReportData(
        val itemId: String,
        val title: String? = null,
        val description: String? = null,
        val reportType: ReportType = ReportType.RADIO,
        val url: String? = null,
        val isLast: Boolean = false,
        val reportCode: String? = null,
        val isShowPopup: Boolean = false,
        val biReportCode: String = ""
    ) : CommentReportViewData(
        type = when (reportType) {
            ReportType.RADIO -> CommentReportViewHolderType.Radio
            ReportType.INPUT -> CommentReportViewHolderType.Input
            ReportType.LINK -> CommentReportViewHolderType.Link
            ReportType.INFO -> CommentReportViewHolderType.Info
        }
    ) {
        override val dataSourceKey: String
            get() = itemId
    }

    /**
     * Any value that is not a CommentReportViewData, including null, compares unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is CommentReportViewData -> false
        other is HeaderData -> other == this
        other is ReportData -> other == this
        else -> throw NoWhenBranchMatchedException()
    }

    override fun hashCode(): Int = when(this) {
        is HeaderData -> hashCode()
        is ReportData -> hashCode()
        else -> throw NoWhenBranchMatchedException()
    }
}
