/*
 * Builds the app's main settings screen from an XML preference hierarchy and keeps each entry's
 * summary in step with the stored settings. Taps on entries open two-option radio bottom sheets or
 * confirmation sheets, and their results come back through ResultReceivers on the main looper.
 * Choices are written to CommonPref and either shown as the new summary at once or sent to
 * SettingPreferenceViewModel as intents. Storage figures such as download and cache size come back
 * as view states that render turns into summaries, toasts or an error popup. Most taps and popup
 * outcomes are also logged as user events under this fragment's section and page.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonRadioBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toFileSize
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingPreferenceIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingPreferenceViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingPreferenceViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.KWContextWrapper
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId
import org.koin.android.ext.android.inject

/**
 * Preference screen that reads and writes settings through the injected CommonPref and
 * SettingPreferenceViewModel, and shows each current value as the summary of its preference.
 */
class SettingPreferenceFragment : BasePreferenceFragment() {

    companion object {
        /**
         * Constant string equal to the class's simple name.
         */
        const val TAG = "SettingPreferenceFragment"
    }

    /**
     * section, page and actionName are all "setting" and are passed with every UserEventLog call
     * in this class.
     */
    override val section: String = "setting"
    override val page: String = "setting"
    override val actionName: String = "setting"
    /**
     * Both dependencies come from Koin's inject(), which is lazy, so each one is first resolved
     * when it is first read.
     */
    val vm : SettingPreferenceViewModel by inject()
    val commonPref : CommonPref by inject()

    /**
     * Runs in this order: defaults are written, the hierarchy is inflated, then initView runs.
     * initView looks entries up with findPreference, so calling it before
     * addPreferencesFromResource would find nothing and set no summaries.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)

        // With readAgain set to false, the XML defaults are written into the
        // "WEBTOON_SHARED_PREFERENCE" file only if they have not been applied before, so values
        // the user already chose are kept.
        PreferenceManager.setDefaultValues(activity, "WEBTOON_SHARED_PREFERENCE", Context.MODE_PRIVATE, R.xml.settings, false)
        addPreferencesFromResource(R.xml.settings)

        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties view-state delivery to the view, so render never
        // touches preferences after the view is destroyed.
        vm.getViewState().observe(viewLifecycleOwner) {
            render(it)
        }
        // Sets equal left and right insets on every row. Rows stay 20dp from the edges, but on a
        // tablet or in landscape, when the list is wider than R.dimen.max_width, they are centred
        // inside that maximum width.
        this.listView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Views that are not yet held by a ViewHolder get no offsets.
                parent.findContainingViewHolder(view)?.let { viewHolder ->
                    var padding = 20.dpToPx()
                    // On phones in portrait the 20dp padding is always used, whatever the list
                    // width.
                    if(UiUtils.isTablet(listView?.context) || UiUtils.isLandscape(listView?.context)) {
                        val maxWidth = listView?.resources?.getDimensionPixelSize(R.dimen.max_width) ?: 0
                        // If width or dimension is unknown, both fall back to 0, so the padding
                        // stays at 20dp.
                        if(listView?.width ?: 0 > maxWidth) {
                            // Half of the extra width goes on each side. For example, a 1600px
                            // list with a 1000px maximum gets 300px left and 300px right, which
                            // leaves 1000px of content.
                            padding = listView?.width?.minus(maxWidth)?.div(2) ?: 0
                        }
                    }
                    // Only the horizontal insets are set, so vertical spacing between rows is
                    // unchanged.
                    outRect.left = padding
                    outRect.right = padding
                }
            }
        })

        // Subscribes to login results for as long as mDisposable holds the subscription.
        RxBus.receive(RxEvent.LoginResultEvent::class.java) {
            when (it.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS -> { }
                LoginResultEventType.LOGIN_CANCEL -> { }
                LoginResultEventType.LOGIN_FAILURE -> { }
                else -> { }
            }
        }.addTo(mDisposable)
    }

    /**
     * Looks up a preference by the key stored in a string resource. If the key is not in the
     * inflated hierarchy, the method returns quietly.
     */
    private fun findPreferenceSetVisible(resId: Int, visible: Boolean) {
        val key = getString(resId)
        val preference = findPreference<Preference>(key) ?: return
        setPreferenceVisible(preference, visible)
    }

    /**
     * The base page-view event runs first, then pageTrackEvent.
     */
    override fun pageViewEvent() {
        super.pageViewEvent()
        pageTrackEvent()
    }

    /**
     * Handles a tap by the preference's key. Most keys log a user event and open a dialog whose
     * result updates CommonPref and the summary. The login-gated keys stop early. All other cases
     * fall through to the base implementation.
     */
    override fun onPreferenceTreeClick(preference: Preference?): Boolean {
        // A second tap within the double-click window is reported as handled, so no dialog or
        // navigation happens twice.
        if(UiUtils.checkDoubleClick()) {
            return true
        }
        // A null preference gives a null key, which matches no branch and goes straight to the
        // base call.
        when (preference?.key) {
            "KEY_VIEWER_RESOLUTION" -> {
                //고화질/저화질 변경
                UserEventLog.event(
                    section
                    , page
                    , "viewer_resoultion"
                )
                // The ?: "" fallbacks only satisfy nullability; getString returns a non-null
                // String.
                val title = resources.getString(R.string.settings_viewer_resolution) ?: ""
                val highOption = resources.getString(R.string.settings_viewer_resolution_high) ?: ""
                val lowOption = resources.getString(R.string.settings_viewer_resolution_low) ?: ""
                // The stored boolean sets which option is preselected. true maps to the high
                // option, which is index 0 in the dialog.
                val prevSelectOption = if (commonPref.viewerResoultion) {
                    highOption
                } else {
                    lowOption
                }
                // Index 0, the high option, stores true and any other index stores false. The
                // summary then shows the chosen text.
                showBottomRadioDialog(title, preference, highOption, lowOption, prevSelectOption) { selectedOption, selectedIndex ->
                    commonPref.viewerResoultion = selectedIndex == 0
                    preference?.summary = selectedOption
                }
            }
            "KEY_IS_DARK_MODE" -> {
                //화면 테마 변경
                UserEventLog.event(
                    section
                    , page
                    , "display_theme"
                )
                // Logs that the theme popup was shown, in addition to the tap event above.
                UserEventLog.viewImp(
                    section
                    , page
                    , UserEventMeta(
                        action_name = "setting_display_theme"
                    )
                    , UserEventImpMeta(
                        layout = "popup"
                    )
                )
                val title = resources.getString(R.string.settings_display_mode) ?: ""
                val darkTheme = resources.getString(R.string.settings_display_mode_dark) ?: ""
                val lightTheme = resources.getString(R.string.settings_display_mode_light) ?: ""
                // Dark is the first option, so a stored dark mode preselects index 0.
                val prevSelectOption = if (commonPref.isDarkMode()) {
                    resources.getString(R.string.settings_display_mode_dark) ?: ""
                } else {
                    resources.getString(R.string.settings_display_mode_light) ?: ""
                }
                // If the sheet is cancelled, only the popup_cancel event is logged and the theme
                // is left unchanged.
                showBottomRadioDialog(
                    title = title,
                    preference = preference,
                    firstOption = darkTheme,
                    secondOption = lightTheme,
                    prevSelectOption = prevSelectOption,
                    cancelAction = {
                        UserEventLog.event(
                            section
                            , page
                            , "popup_cancel"
                            , UserEventMeta(
                                action_name = "setting_display_theme"
                            )
                        )
                    }) { selectedOption, selectedIndex ->
                    val isDarkTheme = selectedIndex == 0
                    // Index 0 means dark. The choice is saved and shown before the app-wide theme
                    // is switched below.
                    commonPref.setDarkMode(isDarkTheme)
                    preference?.summary = selectedOption
                    // The chosen theme is sent with the confirm event as "dark" or "light".
                    UserEventLog.event(
                        section
                        , page
                        , "popup_ok"
                        , UserEventMeta(
                            action_name = "setting_display_theme"
                            , main_img_category = if(isDarkTheme) "dark" else "light"
                        )
                    )

                    // Uses the application context of this fragment if it is attached, otherwise
                    // of the shared holder, so the theme can still be applied after the fragment
                    // detaches.
                    val context = this.context ?: AppContextHolder.context
                    val appContext = context.applicationContext
                    val lang = KWRegion.getCurrentLocale()
                    // Replaces the shared context with one wrapped for the current locale and the
                    // new theme, so code that reads AppContextHolder.context sees the new theme.
                    AppContextHolder.context =
                        KWContextWrapper.wrap(appContext, lang, isDarkTheme);
                    // setDefaultNightMode sets AppCompat's night mode for the whole app, not only
                    // this screen.
                    if(isDarkTheme) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                    else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                }
            }
            "KEY_VIEWER_SORT" -> {
                //신규화 최신으로 화 정렬 기준 변경
                UserEventLog.event(
                    section
                    , page
                    , "ep_sort"
                )
                // Date is the first option, so a stored viewerSort of true preselects it.
                val title = resources.getString(R.string.settings_viewer_sort) ?: ""
                val dateOption = resources.getString(R.string.settings_viewer_sort_date) ?: ""
                val numberOption = resources.getString(R.string.settings_viewer_sort_episode) ?: ""
                val prevSelectOption = if (commonPref.viewerSort) {
                    dateOption
                } else {
                    numberOption
                }
                showBottomRadioDialog(
                    title = title,
                    preference = preference,
                    firstOption = dateOption,
                    secondOption = numberOption,
                    prevSelectOption = prevSelectOption,
                    cancelAction = null,
                ) { selectedOption, selectedIndex ->
                    vm.sendIntent(SettingPreferenceIntent.ResetContentSettingSortType)
                    // The view model is told to reset content sort settings before the new global
                    // sort order is saved. Index 0, by date, stores true.
                    commonPref.viewerSort = selectedIndex == 0
                    preference?.summary = selectedOption
                }
            }
            "KEY_MANAGE_AUTO_DELETE" -> {
                UserEventLog.event(
                    section
                    , page
                    , "auto_delete"
                )
                // Auto delete shows a fixed ten-day period or "not selected"; no other durations
                // are offered.
                val title = resources.getString(R.string.settings_manage_space_autodelete) ?: ""
                // The quantity 10 picks the plural form and fills the placeholder, so the same
                // text is used here and in initView.
                val firstOption = resources.getQuantityString(R.plurals.common_period_day, 10, 10) ?: ""
                val secondOption = resources.getString(R.string.common_not_select) ?: ""
                val prevSelectOption = if (commonPref.autoDelete) {
                    firstOption
                } else {
                    secondOption
                }
                // Only the ten-day choice needs confirmation. Turning auto delete off is applied
                // at once.
                showBottomRadioDialog(
                    title = title,
                    preference = preference,
                    firstOption = firstOption,
                    secondOption = secondOption,
                    prevSelectOption = prevSelectOption,
                    cancelAction = null,
                ) { selectedOption, selectedIndex ->
                    if(selectedIndex == 0) {
                        // Choosing the ten-day option does not save anything yet. A second
                        // confirmation sheet opens, and only its OK result changes the setting.
                        val trashTitle = resources.getString(R.string.settings_manage_space_autodelete_popup_title)
                        val trashContent = resources.getString(R.string.settings_manage_space_autodelete_popup_content)
                        val cancel = resources.getString(R.string.common_cancel)
                        val ok = resources.getString(R.string.common_ok)

                        // The Handler on the main looper makes the ResultReceiver callback run on
                        // the UI thread, where it is allowed to touch the preference summary.
                        val handler = Handler(Looper.getMainLooper())
                        val dialog = CommonBottomSheetCenterDialogFragment.newInstance(
                            trashTitle, trashContent, true, isCanceledOnTouchOutside = true, cancel, ok, object: ResultReceiver(handler) {
                                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                    when (resultCode) {
                                        Activity.RESULT_OK -> {
                                            // On confirm, the flag is saved, the summary is set
                                            // and the view model is asked to check or reserve
                                            // deletion. On cancel, the earlier setting and summary
                                            // stay.
                                            commonPref.autoDelete = true
                                            preference?.summary = selectedOption
                                            //자동삭제 예약작업 추가
                                            vm.sendIntent(SettingPreferenceIntent.CheckReserveDelete)
                                        }
                                        Activity.RESULT_CANCELED -> { }
                                    }
                                }
                            })
                        FragmentUtils.showDialogFragment(dialog, this@SettingPreferenceFragment, "CommonBottomSheetCenterDialogFragment")

                    } else {
                        // This branch is reached only when selectedIndex is not 0, so the
                        // expression is always false and auto delete is turned off.
                        commonPref.autoDelete = selectedIndex == 0
                        preference?.summary = selectedOption
                    }
                }
            }
            "KEY_USING_VIDEO_AUTO_PLAY" -> {
                //동영상 자동 재생 변경
                UserEventLog.event(
                    section
                    , page
                    , "video_auto_play"
                )
                // On is the first option, so stored auto-play preselects index 0, and picking
                // index 0 enables it.
                val title = resources.getString(R.string.settings_autoplay) ?: ""
                val onOption = resources.getString(R.string.settings_autoplay_on) ?: ""
                val offOption = resources.getString(R.string.settings_autoplay_off) ?: ""
                val prevSelectOption = if (commonPref.isUseAutoPlay()) {
                    onOption
                } else {
                    offOption
                }
                showBottomRadioDialog(
                    title = title,
                    preference = preference,
                    firstOption = onOption,
                    secondOption = offOption,
                    prevSelectOption = prevSelectOption,
                    cancelAction = null,
                ) { selectedOption, selectedIndex ->
                    commonPref.setUseAutoPlay(selectedIndex == 0)
                    // The summary is updated straight away, with no confirmation step.
                    preference?.summary = selectedOption
                }
            }
            "KEY_MANAGE_DOWNLOAD_CONTENTS" -> {
                //다운로드 콘텐츠 삭제
                UserEventLog.event(
                    section
                    , page
                    , "download_delete"
                )
                // Logs that the delete popup was shown, before the user answers it.
                UserEventLog.viewImp(
                    section
                    , page
                    , UserEventMeta(
                        action_name = "download_delete"
                    )
                    , UserEventImpMeta(
                        layout = "popup"
                    )
                )
                // No OK label is passed here, so the confirm button keeps the dialog's own default
                // text.
                val trashTitle = resources.getString(R.string.settings_manage_space_delete_downloads_popup_title)
                val trashContent = resources.getString(R.string.settings_manage_space_delete_downloads_popup_content)
                val cancel = resources.getString(R.string.common_cancel)

                // Answers come back on the main thread. OK logs and asks the view model to delete
                // all downloads, and the result arrives later through render. Cancel only logs.
                val handler = Handler(Looper.getMainLooper())
                val dialog = CommonBottomSheetCenterDialogFragment.newInstance(
                    trashTitle, trashContent, true, isCanceledOnTouchOutside = true, cancel, resultReceiver = object: ResultReceiver(handler) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                    UserEventLog.event(
                                        section
                                        , page
                                        , "popup_ok"
                                        , UserEventMeta(
                                            action_name = "download_delete"
                                        )
                                    )
                                    //다운로드 콘텐츠 삭제
                                    vm.sendIntent(SettingPreferenceIntent.DeleteAllDownloadContents)
                                }
                                // Cancelling does not send an intent, so the downloads stay.
                                Activity.RESULT_CANCELED -> {
                                    UserEventLog.event(
                                        section
                                        , page
                                        , "popup_cancel"
                                        , UserEventMeta(
                                            action_name = "download_delete"
                                        )
                                    )
                                }
                            }
                        }
                    })
                // Shown as a child of this fragment under a fixed tag.
                FragmentUtils.showDialogFragment(dialog, this@SettingPreferenceFragment, "CommonBottomSheetCenterDialogFragment")

            }
            "KEY_MANAGER_CASH_DATA" -> {
                //캐시 데이터 삭제
                UserEventLog.event(
                    section
                    , page
                    , "cashdata_delete"
                )
                // Deletes cache at once with no confirmation. On success, render shows a toast and
                // refreshes both size summaries.
                vm.sendIntent(SettingPreferenceIntent.DeleteCacheData)
            }
            "setting.key.language" -> {
                //언어 설정 변경
                UserEventLog.event(
                    section
                    , page
                    , "language"
                )
                // Language uses its own radio sheet instead of showBottomRadioDialog, because the
                // list has many entries and a second confirmation step.
                val title = resources.getString(R.string.settings_language) ?: ""
                // Fixed list of option labels. The selected label itself is passed to
                // KWRegion.changeLanguage.
                val options = arrayListOf(
                    "ko"
                    , "th"
                    , "中文"
                    , "ประเทศไทย"
                    , "Bahasa"
                    , "언어A"
                    , "언어B"
                    , "언어C"
                    , "언어D"
                    , "언어E"
                    , "언어F"
                    , "언어G"
                )

                val handler = Handler(Looper.getMainLooper())
                // The current main language is preselected. A cancel result matches no branch, so
                // nothing happens.
                val dialog = CommonRadioBottomSheetDialogFragment.newInstance(
                    title = title
                    , options = options
                    , isScroll = true
                    , isCanceledOnTouchOutside = true
                    , prevSelectOption = KWRegion.getMainLanguage()
                    , resultReceiver = object : ResultReceiver(handler) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                    // The chosen label is read from the result bundle. A missing
                                    // bundle or key gives the text "null".
                                    val selectedOption = resultData?.getString("arg.selected.radio.text").toString()
                                    // The chosen label is put into the confirmation title, so the
                                    // user sees what they are switching to.
                                    val trashTitle = resources.getString(R.string.settings_language_popup_title, resultData?.getString("arg.selected.radio.text").toString())
                                    val trashContent = resources.getString(R.string.settings_language_popup_content)
                                    val cancel = resources.getString(R.string.common_cancel)
                                    val ok = resources.getString(R.string.common_ok)

                                    val handler = Handler(Looper.getMainLooper())
                                    // Second step: the language changes only when this
                                    // confirmation returns RESULT_OK.
                                    val dialog = CommonBottomSheetCenterDialogFragment.newInstance(
                                        trashTitle, trashContent, true, isCanceledOnTouchOutside = true, cancel, ok, object: ResultReceiver(handler) {
                                            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                                when (resultCode) {
                                                    Activity.RESULT_OK -> {
                                                        // The summary is then read back from KWRegion, not
                                                        // taken from the chosen label, so it shows whatever
                                                        // KWRegion reports after the change.
                                                        KWRegion.changeLanguage(selectedOption)
                                                        preference?.summary = KWRegion.getMainLanguage()
                                                    }
                                                    Activity.RESULT_CANCELED -> { }
                                                }
                                            }
                                        })
                                    FragmentUtils.showDialogFragment(dialog, this@SettingPreferenceFragment, "CommonBottomSheetCenterDialogFragment")
                                }
                            }
                        }
                    })
                // The radio sheet and the confirmation sheet each use their own dialog class's
                // name as the tag.
                FragmentUtils.showDialogFragment(dialog, this@SettingPreferenceFragment, "CommonRadioBottomSheetDialogFragment")
            }
            "NotificationPreferenceFragment" -> {
                //알림 설정
                UserEventLog.event(
                    section
                    , page
                    , "notification_setting"
                )
                // Logged-out users get the login popup. Returning true stops the base handling, so
                // this entry does not open. Logged-in users fall through to super.
                if(!LoginManager.getInstance().isLogin()){//로그인 화면으로 이동
                    LoginPopupDialogFragment.show(childFragmentManager)
                    return true
                }
            }
            "SettingsDeviceFragment" -> {
                //기기관리
                UserEventLog.event(
                    section
                    , page
                    , "device_management"
                )
                // Same login gate as for notification settings: this entry is reached only after a
                // logged-in check.
                if(!LoginManager.getInstance().isLogin()){//로그인 화면으로 이동
                    LoginPopupDialogFragment.show(childFragmentManager)
                    return true
                }
            }
            "SettingDataPreferenceFragment" -> {
                // Only the tap is logged here. What happens next is left to the base call below.
                UserEventLog.event(
                    section
                    , page
                    , "data_setting"
                )
            }
        }
        // Reached by every key that does not return early, including those that opened a dialog,
        // and by unknown keys.
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Accepts every change as given; it does not check or change the new value.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        return true
    }

    /**
     * Turns each view state from the view model into a screen update. States not listed are
     * ignored.
     */
    private fun render(state: SettingPreferenceViewState?) {
        // A null state, such as the initial LiveData value, is ignored.
        if(state == null) {
            return
        }
        Logger.debug("render : $state")
        when (state.uiState) {
            SettingPreferenceViewState.UiState.UI_REFRESH_DOWNLOAD_CONTENTS -> {
                // Builds "used/total" and greys the "/total" part. For example, used "1.2 MB" and
                // total "3 GB" give "1.2 MB/3 GB". The unit "/3 GB" starts at index 6 and ends at
                // 11, so only those characters are coloured.
                val unit = "/" + toFileSize(state.totalSize)
                val format = toFileSize(state.usedSize) + unit
                // indexOf returns the first match of the unit text, which is where the "/total"
                // part begins.
                val startIndex = format.indexOf(unit)
                val endIndex = startIndex + unit.length
                val builder = SpannableString(format)
                val foregroundColor = ForegroundColorSpan(resources.getColorFromId(R.color.grey05))
                // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the span does not
                // take the grey colour.
                builder.setSpan(foregroundColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val preference = findPreference<Preference>("KEY_MANAGE_DOWNLOAD_CONTENTS")
                preference?.summary = builder
            }
            // After all downloads are deleted, other screens are told through RxBus to refresh.
            // The download summary is not refreshed directly here.
            SettingPreferenceViewState.UiState.UI_DELETE_ALL_DOWNLOAD_CONTENTS_COMPLETE -> {
                RxBus.post(RxEvent.MyPageTempRefresh())
            }
            SettingPreferenceViewState.UiState.UI_REFRESH_CACHE_DATA -> {
                val preference = findPreference<Preference>("KEY_MANAGER_CASH_DATA")
                preference?.summary = toFileSize(state.cacheSize)
            }
            // The toast and both refreshes run only while the fragment has a context. If it is
            // detached, this state is dropped.
            SettingPreferenceViewState.UiState.UI_DELETE_CACHE_DATA_SUCCESS -> {
                context?.let {
                    CustomToastView.showAtMiddle(it, R.string.settings_manage_space_delete_cash_toast)
                    refreshDownloadContents()
                    refreshCashData()
                }
            }
            // On failure, the server-error popup's retry action sends the same delete intent
            // again.
            SettingPreferenceViewState.UiState.UI_DELETE_ALL_DOWNLOAD_CONTENTS_FAIL -> {
                PopupHelper.serverError(childFragmentManager) {
                    vm.sendIntent(SettingPreferenceIntent.DeleteAllDownloadContents)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shared two-option radio sheet. The first option is index 0 and the second is index 1. On OK,
     * function gets the chosen text and index. On cancel, cancelAction runs if it was given.
     */
    private fun showBottomRadioDialog(title: String,
                                      preference: Preference?,
                                      firstOption: String,
                                      secondOption: String,
                                      prevSelectOption:String,
                                      subTitle: String? = null,
                                      cancelAction: (() -> Unit) ? = null,
                                      function: (String, Int) -> Unit) {
        // Order matters: callers map index 0 to the true or "on" value of their setting.
        val options = arrayListOf(firstOption, secondOption)

        // A Handler on the main looper keeps the callbacks on the UI thread, where callers update
        // summaries.
        val handler = Handler(Looper.getMainLooper())
        val dialog = CommonRadioBottomSheetDialogFragment.newInstance(
            title = title
            , options = options
            , isScroll = true
            , isCanceledOnTouchOutside = true
            , subTitle = subTitle
            , prevSelectOption = prevSelectOption
            , resultReceiver = object : ResultReceiver(handler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {

                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            // If the result bundle is missing, the text becomes "null" and the
                            // index falls back to 0.
                            val selectedOption = resultData?.getString("arg.selected.radio.text").toString()
                            val selectedIndex = resultData?.getInt("arg.selected.radio.idx") ?: 0
                            function(selectedOption, selectedIndex)
                        }
                        // Cancel runs cancelAction if one was given. Result codes other than OK
                        // and CANCELED do nothing.
                        Activity.RESULT_CANCELED -> {
                            cancelAction?.invoke()
                        }
                    }
                }
            })
        FragmentUtils.showDialogFragment(dialog, this@SettingPreferenceFragment, "CommonRadioBottomSheetDialogFragment")
    }

    /**
     * Sets each summary from the stored values, hides some entries, and asks the view model for
     * download and cache sizes. Those sizes arrive later through render, once onViewCreated is
     * observing.
     */
    private fun initView() {
        val autoPlayPref = findPreference<Preference>("KEY_USING_VIDEO_AUTO_PLAY")
        // The summary texts match the option strings used by the tap dialogs, so the preselected
        // option and the summary agree.
        autoPlayPref?.summary = if (commonPref.isUseAutoPlay()) {
            resources.getString(R.string.settings_autoplay_on)
        } else {
            resources.getString(R.string.settings_autoplay_off)
        }

        val autoDeletePref = findPreference<Preference>("KEY_MANAGE_AUTO_DELETE")
        // The same ten-day plural text as the dialog's first option.
        autoDeletePref?.summary = if (commonPref.autoDelete) {
            resources.getQuantityString(R.plurals.common_period_day, 10, 10)
        } else {
            resources.getString(R.string.common_not_select)
        }

        val viewerSortPref = findPreference<Preference>("KEY_VIEWER_SORT")
        viewerSortPref?.summary = if (commonPref.viewerSort) {
            resources.getString(R.string.settings_viewer_sort_date)
        } else {
            resources.getString(R.string.settings_viewer_sort_episode)
        }

        val viewerResolutionPref = findPreference<Preference>("KEY_VIEWER_RESOLUTION")
        viewerResolutionPref?.summary = if (commonPref.viewerResoultion) {
            resources.getString(R.string.settings_viewer_resolution_high)
        } else {
            resources.getString(R.string.settings_viewer_resolution_low)
        }

        // The language summary is set even though the entry is hidden below.
        val language = findPreference<Preference>("setting.key.language")
        language?.summary = KWRegion.getMainLanguage()

        // Only sends the intent; the size summary appears when the UI_REFRESH_DOWNLOAD_CONTENTS
        // state is rendered.
        refreshDownloadContents()

        // The language and resolution entries are always hidden here, whatever is stored.
        findPreference<Preference>("setting.key.language")?.isVisible = false
        findPreference<Preference>("KEY_VIEWER_RESOLUTION")?.isVisible = false

        val preference = findPreference<Preference>("KEY_IS_DARK_MODE")
        preference?.summary = if (commonPref.isDarkMode()) {
            resources.getString(R.string.settings_display_mode_dark)
        } else {
            resources.getString(R.string.settings_display_mode_light)
        }

        // Terms are shown only when the region is Korea and the user is logged in at the time the
        // screen is built.
        findPreferenceSetVisible(R.string.setting_key_user_terms, KWRegion.isKorea() && LoginManager.getInstance().isLogin())
        // The debug entry is always hidden.
        findPreferenceSetVisible(R.string.setting_key_debug, false)

        // Cache size also arrives later, as UI_REFRESH_CACHE_DATA.
        refreshCashData()
    }

    /**
     * Called from initView and again after a successful cache delete.
     */
    private fun refreshDownloadContents() {
        vm.sendIntent(SettingPreferenceIntent.RefreshDownloadContents)
    }

    /**
     * Asks the view model to recompute the cache size; render then shows it as the summary of
     * "KEY_MANAGER_CASH_DATA".
     */
    private fun refreshCashData() {
        vm.sendIntent(SettingPreferenceIntent.RefreshCacheData)
    }
}
