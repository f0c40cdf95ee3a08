/*
 * A bottom sheet that asks the user to confirm adult status for one content id, either with a
 * yes/no question or with a birthday picker. newInstance puts the id into arguments, onCreate
 * reads it back, and show(manager, tag, okAction) stores the result callback before the sheet
 * appears. onViewCreated builds the view in initView and sends every view-model state to render,
 * which reports true or false through okAction and dismisses. In birthday mode the confirm button
 * is pressed twice: the first press swaps the picker for a reconfirmation message, and the second
 * posts the date. Impressions, confirm, cancel and dim-area cancels are each logged as popup
 * events.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalvania.kakaowebtoon.R.layout
import com.jalvania.kakaowebtoon.databinding.LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetFlowViewModelDialogFragment
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toDateFormat
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginGlobalVerifyAdultBottomSheetDialogFragment : BaseBottomSheetFlowViewModelDialogFragment<VerificationViewModel, LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding>() {
    /**
     * Set only by the three-argument show; render invokes it with true or false. If the sheet is
     * shown with the plain show(), this stays null and results are never reported.
     */
    private var okAction: ((isAdult: Boolean) -> Unit)? = null
    /**
     * Read from arguments in onCreate; stays 0 when the argument is absent.
     */
    private var contentId: Long = 0L
    /**
     * Turns true on the first birthday-mode confirm press and is never reset here, so every later
     * confirm press posts the birthday directly.
     */
    private var isReConfirm: Boolean = false
    /**
     * 화면 높이의 80%까지 확장이 가능하도록 함
     */
    private val maxHeightRatio = 0.8f
    /**
     * Evaluated once per instance; it picks the texts, the visibility of the picker and the
     * analytics names below.
     */
    private val isBirthdayType = !KWRegion.isDefaultAdultConfirm()
    /**
     * For example, birthday mode logs "popup_close" and "popup_ok" with popup type
     * "content_identification", and yes/no mode logs "popup_no" and "popup_yes" with
     * "over19_check".
     */
    private fun getCloseActionName() = if (isBirthdayType) "popup_close" else "popup_no"
    private fun getOkActionName() = if (isBirthdayType) "popup_ok" else "popup_yes"
    private fun getPopupType() = if (isBirthdayType) "content_identification" else "over19_check"

    override fun getLayoutResId(): Int = layout.login_global_verify_adult_bottom_sheet_dialog_fragment
    override fun initViewModel(): VerificationViewModel = getViewModel<VerificationViewModel>()

    /**
     * Runs for back-press or dim-area cancels but not for dismiss(), so the cancel button logs its
     * own event instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        UserEventLog.event(
            section = UserEventLog.popupSection,
            page = UserEventLog.popupPage,
            actionName = getCloseActionName(),
            meta = UserEventMeta(
                action = "dimmed",
                popupType = getPopupType()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key must match the one newInstance writes.
        contentId = (arguments?.getLong("args.dialog.content.id", 0L) ?: 0L)
    }

    override fun onDestroyView() {
        // The callback is dropped along with the view, so a result arriving after this point
        // reaches no caller.
        okAction = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDimAmount(0.7f)
        if (dialog != null) {
            // Turning off dragging stops the user from swiping the sheet between its collapsed and
            // expanded states.
            bottomSheetBehavior?.isDraggable = false
        }
        binding?.run {
            initView(this)
        } ?: return
        vm.viewState.observe(viewLifecycleOwner) {
            // A state of any other type becomes null, and render ignores it.
            render(viewState = it as? VerificationViewState)
        }
        UserEventLog.viewImp(
            section = UserEventLog.popupSection,
            page = UserEventLog.popupPage,
            meta = UserEventMeta(
                popupType = getPopupType()
            ),
            impMeta = UserEventImpMeta(
                name = "popup"
            )
        )
    }

    /**
     * 연령 인증 Dialog 초기화
     */
    private fun initView(binding: LoginGlobalVerifyAdultBottomSheetDialogFragmentBinding) {
        with(binding) {
            titleTextView.run {
                if (isBirthdayType) {
                    text = getString(R.string.authentication_global_popup_title)
                    gravity = Gravity.LEFT
                } else {
                    text = getString(R.string.login_adult_verify_popup)
                    gravity = Gravity.CENTER
                }
            }
            subTitleTextView.run {
                if (isBirthdayType) {
                    text = getString(R.string.authentication_global_popup_content)
                } else {
                    visibility = View.GONE
                }
            }
            confirmButton.run {
                text = getString(if (isBirthdayType) R.string.common_ok else R.string.common_yes)
                // Birthday mode waits for a date; the yes/no question has no picker and can be answered at once.
                isEnabled = !isBirthdayType
            }
            cancelButton.run {
                text = getString(if (isBirthdayType) R.string.common_cancel else R.string.common_no)
            }
            dividerView.run {
                visibility = if (isBirthdayType) View.VISIBLE else View.GONE
            }
            datePicker.run {
                visibility = if (isBirthdayType) View.VISIBLE else View.GONE
                val currentCalendar = KWDate.getNowCalendar()
                // Future dates cannot be picked. The picker opens on 1 January ten years before
                // the current year.
                maxDate = currentCalendar.timeInMillis
                val curYear = currentCalendar[Calendar.YEAR]
                val curMonth = currentCalendar[Calendar.MONTH]
                val curDay = currentCalendar[Calendar.DAY_OF_MONTH]
                val minYear = currentCalendar[Calendar.YEAR] - 10
                init(minYear, 0, 1) { _, year, month, day ->
                    confirmButton.isEnabled = !(curYear == year && curMonth == month && curDay == day)
                }
            }
            parentLayout.run {
                // For example, a 2000 px tall screen caps the sheet at 1600 px.
                maxHeight = (resources.displayMetrics.heightPixels * maxHeightRatio).toInt()
            }

            confirmButton.setOnClickListener {
                // Repeated taps and taps while the fragment is not resumed are ignored, so no
                // duplicate request goes out.
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }
                if (!isResumed) {
                    return@setOnClickListener
                }
                if (isReConfirm) {
                    val inputDateStr =
                        String.format(Locale.US, "%04d%02d%02d", binding.datePicker.year, binding.datePicker.month + 1, binding.datePicker.dayOfMonth)
                    vm.sendIntent(VerificationIntent.PostBirthday(contentId, inputDateStr))
                } else {
                    if (isBirthdayType) {
                        // Both controls stay disabled until the reconfirmation coroutine enables
                        // confirm again. The picker is enabled again only by a failure state in
                        // render.
                        binding.datePicker.isEnabled = false
                        binding.confirmButton.isEnabled = false
                        reConfirmDialogShow()
                    } else {
                        vm.sendIntent(VerificationIntent.ContentIdCheck(contentId))
                    }
                    // This logs only the first press. The reconfirmation press posts the birthday
                    // without an analytics event.
                    UserEventLog.event(
                        section = UserEventLog.popupSection,
                        page = UserEventLog.popupPage,
                        actionName = getOkActionName(),
                        meta = UserEventMeta(
                            action = "popup",
                            popupType = getPopupType()
                        )
                    )
                }
            }
            cancelButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }

                if (!isResumed) {
                    return@setOnClickListener
                }
                UserEventLog.event(
                    section = UserEventLog.popupSection,
                    page = UserEventLog.popupPage,
                    actionName = getCloseActionName(),
                    meta = UserEventMeta(
                        action = "popup",
                        popupType = getPopupType()
                    )
                )
                dismiss()
            }
        }
    }

    /**
     * The success states report to okAction and close the sheet. The failure states keep the sheet
     * open and unlock the controls so the user can retry.
     */
    fun render(viewState: VerificationViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_SUCCESS -> {
                // With no birthday in the state, this branch returns without calling okAction or
                // dismissing.
                viewState.selectedBirthday ?: return
                showSuccessToast(viewState.selectedBirthday)
                okAction?.invoke(true)
                dismiss()
            }
            VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_FAILURE_NOT_ADULT -> {
                okAction?.invoke(false)
                dismiss()
            }
            //성인 콘텐츠 여부 API Success Case
            VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_SUCCESS -> {
                okAction?.invoke(true)
                dismiss()
            }
            //성인 콘텐츠 여부 API Fail Case
            VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_FAILURE,VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_FAILURE -> {
                // isReConfirm stays true, so in birthday mode the next confirm press posts the
                // same picker date again while the picker remains hidden.
                binding?.let { viewBinding ->
                    viewBinding.confirmButton.isEnabled = true
                    viewBinding.datePicker.isEnabled = true
                }
            }
            else -> {
                // empty view state
            }
        }
    }

    /**
     * Switches the sheet into its second step, which shows a confirmation message built from the
     * picked date.
     */
    private fun reConfirmDialogShow() {
        isReConfirm = true
        binding?.run {
            // Only year, month and day are replaced; the time of day stays the current one. The
            // value is used only to format the message.
            val selectedDateTime = KWDate.getNowCalendar().run {
                set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
                Date(timeInMillis)
            }
            // Collapses the sheet, swaps its content after 150 ms, then expands it again. The
            // coroutine belongs to the view lifecycle, so it is cancelled if the view is destroyed
            // first.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            viewLifecycleOwner.lifecycleScope.launch {
                delay(150L)
                dividerView.visibility = View.GONE
                datePicker.visibility = View.GONE
                subTitleTextView.visibility = View.GONE
                titleTextView.text = getString(R.string.authentication_global_confirm_popup_content, selectedDateTime.toDateFormat())
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // Re-enabled so the next press takes the isReConfirm branch and posts the
                // birthday.
                confirmButton.isEnabled = true
            }
        }
    }

    /**
     * Expects a yyyyMMdd string such as "20010305", reformats it with KWDate.dateFormat and shows
     * the toast through the application context. A null or empty string shows nothing.
     */
    private fun showSuccessToast(dateStr: String?) {
        if (dateStr.isNullOrEmpty()) {
            return
        }
        SimpleDateFormat("yyyyMMdd").parse(dateStr)?.also { date ->
            KWDate.dateFormat.format(date)?.also {
                CustomToastView.showAtMiddle(
                    AppContextHolder.context,
                    AppContextHolder.context.getString(R.string.authentication_global_succeed_adult_toast, it)
                )
            }
        }
    }

    fun show(manager: FragmentManager, tag: String?, okAction: (isAdult: Boolean) -> Unit) {
        // The callback is stored before the sheet is shown, so render can reach it once results
        // come in.
        this.okAction = okAction
        show(manager, tag)
    }

    companion object {
        const val TAG = "LoginGlobalVerifyAdultBottomSheetDialogFragment"
        /**
         * The content id travels in the arguments bundle, where onCreate reads it back.
         */
        fun newInstance(contentId: Long) = LoginGlobalVerifyAdultBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putLong("args.dialog.content.id", contentId)
            }
        }
    }
}
