/*
 * A bottom-anchored dialog that cannot be cancelled, with a title built from today's date, up to
 * two bullet lines from a string list, and one button that runs okAction and then dismisses.
 * newInstance puts the list in arguments but keeps okAction only in a field. onCreate reads the
 * list back, onStart sizes and dims the window, and onViewCreated fills the views. If the system
 * re-creates the fragment, okAction starts as null and the button only dismisses.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jalvania.kakaowebtoon.databinding.AgreePushPopupDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.util.UiUtils
import java.util.ArrayList
import java.util.Calendar

class AgreePushPopupDialogFragment : BaseBottomSheetViewDialogFragment<AgreePushPopupDialogFragmentBinding>() {

    companion object {
        const val TAG = "AgreePushPopupDialogFragment"
        private const val KET_LIST_DATA = "KET_LIST_DATA"

        fun newInstance(
            data: List<String>,
            okAction: (AgreePushPopupDialogFragment) -> Unit
        ): AgreePushPopupDialogFragment =
            AgreePushPopupDialogFragment().also {
                it.okAction = okAction
                it.arguments = Bundle().apply {
                    // putStringArrayList needs an ArrayList, so a list that already is one is
                    // stored as it is and any other List is copied.
                    putStringArrayList(KET_LIST_DATA, if (data is ArrayList<String>) data else ArrayList(data))
                }
            }
    }

    private var okAction: ((AgreePushPopupDialogFragment) -> Unit)? = null
    private var dataList: ArrayList<String>? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AgreePushPopupDialogFragmentBinding {
        return AgreePushPopupDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do nothing, so the ok button is the only way to close the
        // dialog.
        isCancelable = false

        // API 33 and up use the typed getSerializable overload. A missing bundle or a failed cast
        // gives an empty list, so dataList is not null after onCreate.
        dataList = arguments?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(KET_LIST_DATA) as? ArrayList<String>
            } else {
                it.getSerializable(KET_LIST_DATA, ArrayList::class.java) as? ArrayList<String>
            }
        } ?: ArrayList<String>()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            // Setting the attributes back on the window makes it apply the changed gravity and
            // width.
            window.attributes = window.attributes
            window.setDimAmount(0.7f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.let {
            it.okButtonTextView.setOnClickListener {
                // A tap that UiUtils.checkDoubleClick() reports as a repeat is ignored, so
                // okAction does not run twice.
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                // okAction gets this fragment and runs before the dismiss.
                okAction?.invoke(this)

                dismissAllowingStateLoss()
            }

            val nowCal = KWDate.getNowCalendar()
            val year = nowCal.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so March comes back as 2 and shows as 3.
            val month = nowCal.get(Calendar.MONTH) + 1
            val day = nowCal.get(Calendar.DATE)

            val title = getString(R.string.login_korea_signup_notification_popup_title, year.toString(), month.toString(), day.toString())

            it.titleTextView.text = title

            // Both rows are hidden first so only the rows that get data show up.
            it.dot1.visibility = View.GONE
            it.dot2.visibility = View.GONE
            it.contentTextView1.visibility = View.GONE
            it.contentTextView2.visibility = View.GONE

            // Only indexes 0 and 1 are shown: a list of three fills both rows and drops the third,
            // and an empty list leaves both rows hidden.
            dataList?.forEachIndexed { index, content ->
               when(index) {
                   0 -> {
                       it.dot1.visibility = View.VISIBLE
                       it.contentTextView1.visibility = View.VISIBLE
                       it.contentTextView1.text = content
                   }
                   1 -> {
                       it.dot2.visibility = View.VISIBLE
                       it.contentTextView2.visibility = View.VISIBLE
                       it.contentTextView2.text = content
                   }
               }
            }
        }
    }
}
