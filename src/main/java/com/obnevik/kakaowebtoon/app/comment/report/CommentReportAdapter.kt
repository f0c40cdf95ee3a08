/*
 * Runs the comment-report option list. It creates one of five row holders for each item type and
 * keeps the single selected option in mCheckedPosition. The radio, input and link rows all read
 * and write that field. When one of those rows is checked, it stores its own position, calls
 * changeButtonState and notifies the whole data set, so every row rebinds and shows the new
 * selection. The input row also attaches the supplied TextWatcher and forwards its focus changes
 * to clickHolder. The caller uses getEditTextPosition and getSelectedReportItemId to find the
 * input row and read the chosen item's key.
 */
package com.obnevik.kakaowebtoon.app.comment.report

import android.graphics.Paint
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentReportInfoItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentReportInputItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentReportLinkItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommentReportRadioItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewHolderType
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.margin
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class CommentReportAdapter (
        val clickHolder: CommentReportClickHolder,
        private val textWatcher: TextWatcher,
        private val changeButtonState: (isEnabled:Boolean)->Unit
    ) : BaseAdapter() {
    /**
     * Index of the checked row. It starts at 1, so the item at position 1 shows as checked on the
     * first bind before any tap. getSelectedReportItemId reads this index directly, so it must
     * point at an existing item.
     */
    var mCheckedPosition = 1

    /**
     * Scans the items in order and returns the first position holding ReportData whose reportType
     * is INPUT, or -1 if there is none. Items that are not ReportData fail the is check and are
     * skipped. For example, for items [header, radio, input] it returns 2.
     */
    fun getEditTextPosition():Int{
        (0 until itemCount).forEach { position ->
            if (this.getItem(position) is CommentReportViewData.ReportData &&
                (this.getItem(position) as CommentReportViewData.ReportData).reportType == CommentReportViewData.ReportType.INPUT) {
                return position
            }
        }
        return -1
    }

    /**
     * Returns the dataSourceKey of whichever item currently sits at mCheckedPosition.
     */
    fun getSelectedReportItemId() : String{
        return getItem(mCheckedPosition).dataSourceKey
    }

    /**
     * viewType is used as an index into the array from getEnumValues, so it must be a valid index
     * among the CommentReportViewHolderType values.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<CommentReportViewData> {
        return when(getEnumValues<CommentReportViewHolderType>()[viewType]){
            // The header row is inflated from its layout, and its height is then forced to 64 dp.
            CommentReportViewHolderType.Header -> HeaderItemViewHolder(parent.inflate(R.layout.header_item_view_holder)
                .apply { layoutParams.height = 64.dpToPx() })
            CommentReportViewHolderType.Radio -> ReportRadioItemViewHolder(parent)
            CommentReportViewHolderType.Input -> ReportInputItemViewHolder(parent, textWatcher)
            CommentReportViewHolderType.Link -> ReportLinkItemViewHolder(parent)
            CommentReportViewHolderType.Info -> ReportInfoItemViewHolder(parent)
        }
    }

    /**
     * Row holder for a plain report option made of a title and a radio button.
     */
    class ReportRadioItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CommentReportRadioItemViewHolderBinding, CommentReportViewData>(parent, R.layout.comment_report_radio_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: CommentReportViewData, position: Int) {
            val reportData = data as CommentReportViewData.ReportData
            val reportAdapter = adapter as CommentReportAdapter

            with(binding) {
                // A tap anywhere on the row checks the radio button, which in turn fires the
                // listener set below.
                reportLayout.setOnClickListener {
                    reportRadioButton.isChecked = true
                }
                // The old listener is removed before isChecked is set from mCheckedPosition.
                // Otherwise this rebind-time update would run the listener, overwrite the
                // selection and notify again.
                reportRadioButton.setOnCheckedChangeListener(null)
                reportRadioButton.isChecked = (position == reportAdapter.mCheckedPosition)
                // Runs on any check change. It passes false to changeButtonState, records this row
                // as selected and rebinds every row, so the row checked before is now drawn
                // unchecked.
                reportRadioButton.setOnCheckedChangeListener { _, _ ->
                    reportAdapter.changeButtonState(false)
                    reportAdapter.mCheckedPosition = position
                    reportAdapter.notifyDataSetChanged()
                }
                reportRadioButton.text = reportData.title
            }
        }

        override fun onRecycled() {
        }
    }

    /**
     * Row holder for the option that carries a free-text field. Each instance holds the
     * TextWatcher given to the adapter.
     */
    class ReportInputItemViewHolder(parent: ViewGroup, private val textWatcher: TextWatcher) : BaseDataBindingViewHolder<CommentReportInputItemViewHolderBinding, CommentReportViewData>(parent, R.layout.comment_report_input_item_view_holder){
        override fun onBind(adapter: BaseAdapter, data: CommentReportViewData, position: Int) {
            val reportData = data as CommentReportViewData.ReportData
            val reportAdapter = adapter as CommentReportAdapter
            with(binding){
                reportLayout.setOnClickListener {
                    reportRadioButton.isChecked = true
                }
                reportRadioButton.setOnCheckedChangeListener(null)
                reportRadioButton.isChecked = (position == reportAdapter.mCheckedPosition)
                reportRadioButton.setOnCheckedChangeListener { _, _ ->
                    if (inputEditTextView.text?.isEmpty() == true) {
                        reportAdapter.changeButtonState(true)
                    }
                    reportAdapter.mCheckedPosition = position
                    // The text field is shown when this row becomes selected. The rebind that
                    // follows then hides it again whenever another row is selected.
                    inputEditTextView.visibility = View.VISIBLE
                    reportAdapter.notifyDataSetChanged()
                }
                // Only hides the field. When this row is the selected one, the field keeps
                // whatever visibility it already had.
                if (position != reportAdapter.mCheckedPosition) {
                    inputEditTextView.visibility = View.GONE
                }
                reportRadioButton.text = reportData.title
                inputEditTextView.apply {
                    // The previous focus listener is dropped before the new one is set. The new
                    // listener tells clickHolder when the field gains or loses focus.
                    onFocusChangeListener = null
                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            reportAdapter.clickHolder.editTextFocusOn()
                        } else {
                            reportAdapter.clickHolder.editTextFocusOff()
                        }
                    }
                    addTextChangedListener(textWatcher)
                }
                // Outside the Korea region, lineView is hidden.
                if (!KWRegion.isKorea) {
                    lineView.visibility = View.GONE
                }
            }
        }

        override fun onRecycled() {
        }
    }

    /**
     * Row holder for an option that has an expandable description and an underlined "more" link.
     */
    class ReportLinkItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CommentReportLinkItemViewHolderBinding, CommentReportViewData>(parent, R.layout.comment_report_link_item_view_holder){
        override fun onBind(adapter: BaseAdapter, data: CommentReportViewData, position: Int) {
            val reportData = data as CommentReportViewData.ReportData
            val reportAdapter = adapter as CommentReportAdapter
            with(binding){
                // The row whose reportCode is comment_report_rights gets a 20 dp top margin.
                // layoutParams is assigned back to reportLayout so that the new margin takes
                // effect.
                if (reportData.reportCode == "comment_report_rights") {
                    reportLayout.layoutParams.apply {
                        (this as ViewGroup.MarginLayoutParams).topMargin = 20.dpToPx()
                        reportLayout.layoutParams = this
                    }
                }

                reportLayout.setOnClickListener {
                    reportRadioButton.isChecked = true
                }
                reportRadioButton.setOnCheckedChangeListener(null)
                reportRadioButton.isChecked = (position == reportAdapter.mCheckedPosition)
                reportRadioButton.setOnCheckedChangeListener { _, _ ->
                    reportAdapter.changeButtonState(false)
                    reportAdapter.mCheckedPosition = position
                    reportAdapter.notifyDataSetChanged()
                    // Fills in the description and shows it the first time this row is checked.
                    // Later checks leave it untouched because it is already visible.
                    reportDescriptionTextView.apply {
                        if (visibility != View.VISIBLE) {
                            text = reportData.description
                            visibility = View.VISIBLE
                        }
                    }
                }
                reportRadioButton.text = reportData.title

                reportMoreTextView.apply {
                    // The "more" link is hidden for the comment_report_piracy code and shown for
                    // every other code. In both cases it is underlined through its paint flags.
                    visibility = if(reportData.reportCode == "comment_report_piracy")
                                        View.GONE
                                    else
                                        View.VISIBLE
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Opening the web page is gated by UiUtils.checkDoubleClick, and the
                            // page is opened only when that check returns false. showWebPage
                            // receives this row's ReportData.
                            if (!UiUtils.checkDoubleClick()) {
                                reportData?.let {
                                    reportAdapter.clickHolder.showWebPage(it)
                                }
                            }
                        }
                    })
                }
            }
        }

        override fun onRecycled() {
        }
    }

    /**
     * Row holder for a block of text that only shows information and has no selection.
     */
    class ReportInfoItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CommentReportInfoItemViewHolderBinding, CommentReportViewData>(parent, R.layout.comment_report_info_item_view_holder){
        override fun onBind(adapter: BaseAdapter, data: CommentReportViewData, position: Int) {
            val reportData = data as CommentReportViewData.ReportData

            with(binding){
                infoTextView.text = reportData.description
                // The last info item gets a 130 dp bottom margin. Other info items do not have
                // their margin changed here.
                if(reportData.isLast) {
                    reportInfoLayout.margin(0, 0, 0, 130.dpToPx())
                }
            }
        }

        override fun onRecycled() {
        }
    }

    /**
     * Row holder for the fixed-height header, which has nothing to bind.
     */
    class HeaderItemViewHolder(itemView: View) : BaseViewHolder<CommentReportViewData>(itemView) {
        override fun onBind(adapter: BaseAdapter, data: CommentReportViewData, position: Int) {
            //NOP
        }

        override fun onRecycled() {
            //NOP
        }
    }
}
