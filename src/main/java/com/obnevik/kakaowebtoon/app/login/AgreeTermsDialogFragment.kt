/*
 * Shows a dialog that cannot be dismissed from outside, where the user ticks signup terms, checks
 * their age with a date picker and submits. onCreate copies the session map and the re-acceptance
 * flag out of the arguments. onViewCreated then wires the list and the close and join buttons,
 * observes the view model and asks it to load the terms. Every user action goes out as a
 * TermIntent, and render turns each returned UiState into a list refresh, a button state, a popup
 * or a dismissal. loginSessionData is shared by these steps: it supplies session_id to every
 * intent and is passed whole on join.
 */
package com.obnevik.kakaowebtoon.app.login

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R.layout
import com.jalvania.kakaowebtoon.R.style
import com.jalvania.kakaowebtoon.databinding.AgreeTermsPopupDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewState
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.getColorFromId
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class AgreeTermsDialogFragment : BaseFlowViewModelDialogFragment<TermViewModel, AgreeTermsPopupDialogFragmentBinding>() {

    companion object {
        const val TAG = "AgreeTermsDialogFragment"

        /**
         * Returns without showing when the manager has already saved its state, since committing
         * then would throw, or when a fragment with TAG is already attached. Repeated calls
         * therefore open at most one dialog.
         */
        fun show(fr : FragmentManager, map:HashMap<String, String>? = null,  reAcceptance : Boolean = false) {
            if(fr.isStateSaved) {
                return
            }

            if(fr.findFragmentByTag(TAG) != null) {
                return
            }

            newInstance(map, reAcceptance).show(fr, TAG)
        }

        private fun newInstance(map:HashMap<String, String>?, reAcceptance : Boolean): AgreeTermsDialogFragment {
            val fragment = AgreeTermsDialogFragment()
            val args = Bundle()
            // The reAcceptance flag is written only inside this block, so with a null map the flag
            // is lost and onCreate reads the Bundle default, false.
            map?.let {
                args.putSerializable("KEY_SESSION_DATA", it)
                args.putBoolean("KEY_REACCEPTANCE", reAcceptance)
            }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in initRecyclerView only while null, so a recreated view reuses the same adapter
     * until onDestroy clears it.
     */
    var mAdapter : AgreeTermAdapter? = null

    var isReAcceptance : Boolean = false

    /**
     * Its session_id entry feeds LoadData, JoinNext and DeleteSignupData, and an empty string is
     * sent when the key is absent.
     */
    var loginSessionData = HashMap<String, String>()


    private val isPage = true

    override val section: String = "terms_agreement"
    override val page: String = "terms_agreement"
    override val actionName: String ="terms_agreement"

    override fun isPage() = isPage

    /**
     * Called for each state the view model emits; a null state is ignored.
     */
    fun render(viewState: TermViewState?) {
        viewState ?: return

        when (viewState.uiState) {
            TermViewState.UiState.UI_DATA_CHANGED,
            TermViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateJoinButton(viewState.enabledNext, viewState.allSelected)
            }
            TermViewState.UiState.UI_DATA_BIRTH_DATE_CHANGED -> {
                mAdapter?.submitList(viewState.data)
            }
            TermViewState.UiState.UI_DATA_NEED_VERIFICATION_UNDER14 -> {
                // Copies current_status into the session map so that a later JoinNext carries it.
                viewState.nextData?.get("current_status")?.let{
                    loginSessionData["current_status"] = it
                }

                // When nextData or its session_id is null, let is skipped and the elvis branch
                // shows the API error toast instead of verification.
                viewState.nextData?.get("session_id")?.let {
                    UserEventLog.popupSection = section
                    UserEventLog.popupPage = page
                    VerificationDialogFragment.show(childFragmentManager,
                            VerificationDialogFragment.IdentityType.UNDER14,
                            it)
                    { result ->
                        when(result) {
                            // Only an ADULT result closes the terms dialog; any other result
                            // leaves it open.
                            LoginManager.IdentityResultType.ADULT -> dismiss()
                            else -> { /* do nothing. */ }
                        }
                    }
                } ?: CustomToastView.showAtMiddle(context, string.error_api_call_toast)
            }
            TermViewState.UiState.UI_DATA_AGE_CHECK_COMPLETE -> {
                // If either value is missing, render returns without sending ChangeBirthDate.
                val term = viewState.ageCheckedData ?: return
                val birthDate = viewState.ageCheckedBirthDate ?: return

                vm.sendIntent(TermIntent.ChangeBirthDate(term, birthDate))
            }
            TermViewState.UiState.UI_DATA_AGE_CHECK_FAILURE -> {
                // The reset is sent before the popup, and the age shown falls back to 15 when
                // minAge is null, so the message is formatted with "15".
                vm.sendIntent(TermIntent.ResetAfterAgeCheckFailed)

                FragmentUtils.showDialogFragment(
                        CommonBottomSheetDialogFragment.newInstance(
                                getString(string.login_global_signup_privacy_dob_popup, (viewState.minAge ?: 15).toString()),
                                null,
                                CommonBottomSheetDialogFragment.ButtonType.Horizontal,
                                false,
                                true,
                                null,
                                getString(string.common_confirm),
                                clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {}
                        ),
                        this,
                        "CommonBottomSheetDialogFragment")
            }
            TermViewState.UiState.UI_DATA_ACCEPT_TERM_COMPLETE -> {
                dismiss()
            }
            TermViewState.UiState.UI_DATA_ACCEPT_TERM_FAILURE -> {
                CustomToastView.showAtMiddle(context, string.error_api_call_toast)
            }
            TermViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // Only logs to Crashlytics and nothing is shown to the user; with a null errorInfo
                // nothing happens at all.
                viewState.errorInfo?.let {
                    val errorMsg = "UiDataLoadFailureException" +
                            " : AgreeTermsDialogFragment" +
                            " : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"

                    FirebaseCrashlytics.getInstance().log(errorMsg)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errorMsg))
                }
            }
            else -> { }
        }
    }

    override fun getLayoutResId() = layout.agree_terms_popup_dialog_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //외부터치 방지
        isCancelable = false

        arguments?.let {
            isReAcceptance = it.getBoolean("KEY_REACCEPTANCE")

            // getSerializable with a class argument exists only from API 33, so older versions use
            // the untyped call with a safe cast.
            val map = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("KEY_SESSION_DATA") as? HashMap<*, *>
            } else {
                it.getSerializable("KEY_SESSION_DATA", HashMap::class.java)
            }

            map?.let {
                // Unchecked cast that relies on newInstance having stored a HashMap of String to
                // String.
                loginSessionData.putAll(it as HashMap<String, String>)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Set in onResume, after the dialog window exists, so the animation style applies to later
        // transitions such as dismissal.
        dialog?.window?.attributes?.windowAnimations = style.dialogAnimationExitOnly
    }

    override fun initViewModel(): TermViewModel {
        return getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.run {
            setDimAmount(0.7f)
            statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                navigationBarColor = resources.getColorFromId(color.background)
            }
        }

        initView()
        initRecyclerView()

        // The observer is registered before LoadData is sent, so the state that load produces
        // reaches render.
        vm.viewState.observe(viewLifecycleOwner, this::render)
        
        vm.sendIntent(TermIntent.LoadData(sessionId = loginSessionData["session_id"].orEmpty()))
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter = null
    }

    override fun pageViewEvent() {
        super.pageViewEvent()
        pageTrackEvent()
    }

    override fun onBackPressed(): Boolean {
        // The close button and back both delete the signup data for this session and then dismiss;
        // returning true marks back as handled.
        vm.sendIntent(TermIntent.DeleteSignupData(loginSessionData["session_id"].orEmpty()))

        dismiss()
        return true
    }

    private fun initRecyclerView() {
        binding?.run {
            recyclerView.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                if (mAdapter == null) {
                    mAdapter = AgreeTermAdapter(isReAcceptance, clickHolder)
                }

                adapter = mAdapter
            }
        }
    }

    private fun initView() {
        binding?.run {
            joinButtonTextView.setOnClickListener {
                vm.sendIntent(TermIntent.JoinNext(loginSessionData["session_id"].orEmpty(), loginSessionData))
            }

            closeImageButton.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun updateJoinButton(enabledNext : Boolean, allEnable : Boolean) {
        binding?.run {
            joinButtonTextView.isEnabled = enabledNext
        }
    }

    /**
     * Passed to the adapter, which calls it for row taps; each callback forwards the action to the
     * view model as an intent or opens a screen.
     */
    private val clickHolder = object : TermClickHolder {
        override fun onClick(data: TermViewData.Term) {
            vm.sendIntent(TermIntent.SelectItem(data))
        }

        override fun onClickAllSelected(isSelected: Boolean) {
            vm.sendIntent(TermIntent.SelectAll(isSelected))
        }

        override fun onClickBirthDate(data : TermViewData.Term) {
            // Sets the JVM default locale and the app configuration to the region locale before
            // Calendar.getInstance, so the calendar is built for that locale; the change is global
            // and persists after the picker closes.
            val calendar = KWRegion.currentLocale.let{
                Locale.setDefault(it)
                AppContextHolder.context.resources.configuration.setLocale(it)
                Calendar.getInstance()
            }

            MaterialDatePicker.Builder.datePicker().run {
                setCalendarConstraints(
                        CalendarConstraints.Builder().run {
                            // Ending the allowed range at the current time blocks future birth
                            // dates, and the picker opens on the current month.
                            setEnd(calendar.timeInMillis)
                            setOpenAt(calendar.timeInMillis)

                            build()
                        }
                )

                setTheme(style.KWDatePicker)
                setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            }.build().let{
                // The selection is the picked day in milliseconds. The view model answers with
                // UI_DATA_AGE_CHECK_COMPLETE or UI_DATA_AGE_CHECK_FAILURE, which render handles
                // above.
                it.addOnPositiveButtonClickListener { select->
                    vm.sendIntent(TermIntent.AgeCheck(data, select))
                }

                // Cancelling sends the same SelectItem intent that a plain tap on the term sends.
                it.addOnNegativeButtonClickListener {
                    vm.sendIntent(TermIntent.SelectItem(data))
                }
                
                // Shown on the parent's fragment manager with an empty tag, so the duplicate check
                // in show does not cover it.
                it.show(parentFragmentManager, "")
            }
        }

        override fun onClickPrivacy() {
            Intent().run {
                action = Intent.ACTION_VIEW
                // Opens the privacy terms URL through ACTION_VIEW in whatever app handles it;
                // nothing happens when the fragment has no context.
                data = Uri.parse(KWUrl.getUrlTermsPersonal())
                context?.startActivity(this)
            }
        }

        override fun onLink(link : String?, _title : String?) {
            link?.let{
                // The space parameter is appended with the right separator: a link of /terms/a
                // gives host + "/terms/a?space=10", while /terms?id=1 gives host +
                // "/terms?id=1&space=10". A null link opens nothing.
                val targetUrl = "${KWHostInfo.getWebViewServer()}$link${if( link.contains("?") ) "&space=10" else "?space=10"}"
                WebBrowserActivity.startActivity(activity, targetUrl, _title, true)
            }
        }
    }
}
