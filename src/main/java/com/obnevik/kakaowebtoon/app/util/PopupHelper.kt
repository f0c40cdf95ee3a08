/*
 * Builds and shows the app's popup dialogs and bottom sheets from string resources, and connects
 * their buttons to caller callbacks through small named action classes. A typical call checks the
 * FragmentManager or Fragment, may log an impression through UserEventLog, configures a builder or
 * newInstance factory, and shows the dialog under a tag; the button action later runs the caller's
 * callback and usually dismisses. Two fields are shared across calls: errorPopup, which keeps one
 * error dialog from the network, server, not-found and tamper popups, and offlineModePopupShow,
 * which silences those error popups once the offline sheet appears, until reset() runs.
 * Bottom-sheet callbacks dismiss at once and post their work to a main-looper Handler, mostly 250
 * ms later.
 */
package com.obnevik.kakaowebtoon.app.util

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedOfflineActivity
import com.obnevik.kakaowebtoon.app.popup.AgreePushPopupDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.getParentFragmentManagerSafely
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ContactCSPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.DownloadDeviceSettingBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.LoginGlobalVerifyAdultBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.MainRankingInfoPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ViewerThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.MaintenanceException
import com.obnevik.kakaowebtoon.util.network.NetworkManager

object PopupHelper {
    
    /**
     * Set to true only by showOfflineModePopupIfNeed and back to false only by reset(). While it
     * is true, networkError, notFoundApiError, serverError, showDetectingTamper and
     * showOfflineModePopupIfNeed itself return without showing anything.
     */
    private var offlineModePopupShow = false
    
    /**
     * The one tracked error dialog. Each of the four error methods dismisses the previous dialog
     * here, when getParentFragmentManagerSafely does not return null, and then stores its new
     * dialog, so a fresh error replaces the old one. Close and cancel actions set it to null. The
     * refresh, retry and tamper-confirm actions dismiss the dialog but leave the reference set, so
     * the next error call runs the parent-manager check on it again.
     */
    private var errorPopup: CommonPopupDialogFragment? = null
    
    private const val BUTTON_CANCEL = 3

    /**
     * Asks whether the advertising id may be used. Nothing is shown for a null manager, or for one
     * that has saved its state or been destroyed, because DialogFragment.show commits a fragment
     * transaction and a commit after state is saved throws IllegalStateException. The same guard
     * opens almost every FragmentManager-based method below.
     */
    fun adidAgreePopup(fragmentManager: FragmentManager?) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            // The impression is logged before the dialog is built, under section and page "main"
            // with menu id "aos_adid_gathering".
            UserEventLog.viewImp(
                "main",
                "main",
                meta = UserEventMeta(menuId = "aos_adid_gathering", component = "popup")
            )
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.adid_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.adid_popup_content))
                .setTitleContentGravity(Gravity.START)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.adid_popup_button_inactivate))
                .setRightButtonText(AppContextHolder.context.getString(R.string.adid_popup_button_activate))
                .setRightButtonAction {
                    // Agreed: the advertising id is read again and sent with later events.
                    CommonPref.get().adIdAgree = true
                    UserEventLog.setAdId()
                    it.dismiss()
                }
                .setLeftButtonAction {
                    // The left button only stores the refusal; unlike the right action it makes no
                    // dismiss call of its own.
                    CommonPref.get().adIdAgree = false
                }
                .build()
                .show(it, "adidAgreePopup")
        }
    }

    /**
     * Offers the push consent dialog. It is shown only when KWRegion.isKorea() is true; in any
     * other region the call does nothing and okAction never runs. data and okAction go to
     * AgreePushPopupDialogFragment.newInstance unchanged.
     */
    fun agreePush(fragmentManager: FragmentManager?, data: List<String>, okAction: ((AgreePushPopupDialogFragment) -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            if (KWRegion.isKorea()) {
                AgreePushPopupDialogFragment
                    .newInstance(data, okAction)
                    .show(it, "agreePush")
            }
        }
    }
    
    /**
     * Tells the user the account is logged in on another device. The left button runs closeAction;
     * the right button runs okAction and then dismisses. The Korea branch has its own title and
     * content and ignores showAction and cancelAction, while the other branch sets both, so those
     * two callbacks can only run outside Korea.
     */
    fun anotherDeviceLogin(
        fragmentManager: FragmentManager?,
        showAction: (() -> Unit)? = null,
        cancelAction: (() -> Unit)? = null,
        closeAction: () -> Unit,
        okAction: (CommonPopupDialogFragment) -> Unit
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            // The branch picks only the builder; the cancel flag, build and show below are shared
            // by both regions.
            val builder: CommonPopupDialogFragment.CommonPopupDialogBuilder = if (KWRegion.isKorea()) {
                CommonPopupDialogFragment.CommonPopupDialogBuilder()
                    .setTitle(AppContextHolder.context.getString(R.string.login_korea_multiple_device_popup_title))
                    .setContent(AppContextHolder.context.getString(R.string.login_korea_multiple_device_popup_content))
                    .setTitleContentGravity(Gravity.CENTER)
                    .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                    .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                    .setLeftButtonAction(closeAction)
                    .setRightButtonAction(AnotherDeviceLoginKoreaRightAction(okAction))
            } else {
                CommonPopupDialogFragment.CommonPopupDialogBuilder()
                    .setTitle(AppContextHolder.context.getString(R.string.login_another_device_popup))
                    .setTitleContentGravity(Gravity.CENTER)
                    .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                    .setRightButtonText(AppContextHolder.context.getString(R.string.common_login))
                    .setLeftButtonAction(closeAction)
                    .setRightButtonAction(AnotherDeviceLoginRightAction(okAction))
                    .setCancelAction(cancelAction)
                    .setShowAction(showAction)
            }
            // Marks the dialog cancelable in either region and shows it under one tag, whichever
            // builder was chosen.
            builder.setIsCancel(true)
                .build()
                .show(it, "anotherDeviceLogin")
        }
    }

    /**
     * Shows the contact-support dialog of type BLOCKED_USER. okAction is passed to the dialog
     * factory as is.
     */
    fun blockedUser(
        fragmentManager: FragmentManager?,
        section: String,
        page: String,
        okAction: ((ContactCSPopupDialogFragment) -> Unit)
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            // section and page go into UserEventLog's shared popupSection and popupPage fields
            // before the dialog is created. They stay set after the dialog closes, and the next
            // caller that writes them overwrites them.
            UserEventLog.popupSection = section
            UserEventLog.popupPage = page
            ContactCSPopupDialogFragment
                .newInstance(ContactCSPopupDialogFragment.DialogType.BLOCKED_USER, okAction)
                .show(it, "blockedUser")
        }
    }
    
    /**
     * One-button notice for the monthly payment limit. The left button is hidden, showAction goes
     * to the builder's show hook, and the confirm button runs okAction and then dismisses.
     */
    fun cashMonthlyPayLimit(
        fragmentManager: FragmentManager?,
        showAction: (() -> Unit),
        okAction: ((CommonPopupDialogFragment) -> Unit)
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.cash_add_payment_limit_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.cash_add_payment_limit_popup_content))
                .setLeftButtonGone(true)
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_confirm))
                .setShowAction(showAction)
                .setRightButtonAction(CashMonthlyPayLimitRightAction(okAction))
                .build()
                .show(it, "cashMonthlyPayLimit")
        }
    }
    
    /**
     * One-button notice that held cash would pass the limit. showAction goes to the show hook;
     * confirm runs okAction and then dismisses.
     */
    fun cashPossessionLimit(fragmentManager: FragmentManager?, cash: Double, showAction: (() -> Unit), okAction: ((CommonPopupDialogFragment) -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            // Formatted once and passed as both format arguments of the content string, so the
            // same figure fills its two placeholders.
            val cashFormat = KWNumber.formatToThousandCommaString(cash)
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.cash_add_payment_limit_exceed_popup))
                .setContent(AppContextHolder.context.getString(R.string.cash_add_payment_limit_exceed_popup_content, cashFormat, cashFormat))
                .setLeftButtonGone(true)
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_confirm))
                .setShowAction(showAction)
                .setRightButtonAction(CashPossessionLimitRightAction(okAction))
                .build()
                .show(it, "cashPossessionLimit")
        }
    }
    
    /**
     * Asks to turn on app alarms. Only the right button is given an action, so the cancel button
     * never calls okAction.
     */
    fun checkAppAlarm(
        fragmentManager: FragmentManager?,
        okAction: ((CommonPopupDialogFragment) -> Unit)
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.library_tab_favorites_episode_popup))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(CheckAppAlarmRightAction(okAction))
                .build()
                .show(it, "popupCheckAppAlarm")
        }
    }

    /**
     * Same layout as checkAppAlarm with the device-notification text; again okAction is reached
     * only from the right button.
     */
    fun checkDeviceAlarm(
        fragmentManager: FragmentManager?,
        okAction: ((CommonPopupDialogFragment) -> Unit)
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.settings_notifications_ios_popup))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(CheckDeviceAlarmRightAction(okAction))
                .build()
                .show(it, "popupCheckDeviceAlarm")
        }
    }
    
    /**
     * Opens the adult verification sheet for value. The Boolean that the sheet passes to its show
     * overload reaches okAction through ConfirmAdultCallback unchanged.
     */
    fun confirmAdult(
        fragmentManager: FragmentManager?,
        value: Long,
        okAction: ((Boolean) -> Unit)
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            LoginGlobalVerifyAdultBottomSheetDialogFragment.newInstance(value)
                .show(it, "confirmAdult", ConfirmAdultCallback(okAction))
        }
    }

    /**
     * Explains battery optimization for background downloads. It checks only the fragment's saved
     * state, not a manager, and hands the sheet to FragmentUtils.showDialogFragment together with
     * the fragment.
     */
    fun confirmBackgroundDownloadPopup(fragment: Fragment?, action: () -> Unit) {
        if (fragment == null || fragment.isStateSaved) return
        val message = AppContextHolder.context.getString(R.string.android_battery_optimization_popup_contents)
        val confirmString = AppContextHolder.context.getString(R.string.common_confirm)
        // Horizontal buttons with no left text; only button1 runs action, 250 ms after the click,
        // and every button dismisses the sheet.
        FragmentUtils.showDialogFragment(
            CommonBottomSheetDialogFragment.newInstance(
                message,
                null,
                CommonBottomSheetDialogFragment.ButtonType.Horizontal,
                false,
                true,
                null,
                confirmString,
                callback = ConfirmBackgroundDownloadListener(action, Handler(Looper.getMainLooper()))
            ),
            fragment,
            "confirmBackgroundDownloadPopup"
        )
    }

    /**
     * Confirms a delete with caller-supplied title and content. Show, cancel, left and right each
     * log an event under section "gidamoo"; the cancel and left hooks log the same action name,
     * and only the right button calls okAction.
     */
    fun confirmDeleteGidamooNews(
        fragmentManager: FragmentManager?,
        title: String,
        content: String,
        okAction: ((CommonPopupDialogFragment) -> Unit)
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(title)
                .setContent(content)
                .setTitleContentGravity(Gravity.CENTER)
                .setIsCancel(true)
                .setShowAction(ConfirmDeleteGidamooNewsShowAction)
                .setCancelAction(ConfirmDeleteGidamooNewsCancelAction)
                .setLeftButtonAction(ConfirmDeleteGidamooNewsLeftAction)
                .setRightButtonAction(ConfirmDeleteGidamooNewsRightAction(okAction))
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .build()
                .show(it, "confirmDeleteGidamooNews")
        }
    }

    /**
     * Confirms a delete on the my page screen with a caller title; only the right button has an
     * action, which runs okAction and then dismisses.
     */
    fun confirmDeleteMyPage(fragmentManager: FragmentManager?, title: String, okAction: ((CommonPopupDialogFragment) -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(title)
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(ConfirmDeleteMyPageRightAction(okAction))
                .build()
                .show(it, "confirmDeleteMyPage")
        }
    }

    /**
     * Asks before a download over mobile data. All four hooks log with section, page and
     * webtoonId. Cancelling the dialog without a button only logs; the left button logs and calls
     * cancelAction; the right button logs, calls okAction and dismisses. So cancelAction runs only
     * from the left button.
     */
    fun confirmMobileData(
        fragmentManager: FragmentManager?,
        webtoonId: String,
        section: String,
        page: String,
        okAction: ((CommonPopupDialogFragment) -> Unit),
        cancelAction: (() -> Unit)
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.contenthome_sidemenu_download_data_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.contenthome_sidemenu_download_data_popup_content))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setShowAction(ConfirmMobileDataShowAction(section, page, webtoonId))
                .setCancelAction(ConfirmMobileDataCancelAction(section, page, webtoonId))
                .setRightButtonAction(ConfirmMobileDataRightAction(section, page, webtoonId, okAction))
                .setLeftButtonAction(ConfirmMobileDataLeftAction(section, page, webtoonId, cancelAction))
                .build()
                .show(it, "confirmMobileData")
        }
    }

    /**
     * Offers to switch back to online mode. The close button has no action; okAction runs only
     * from the right button, before dismiss.
     */
    fun confirmOnlineMode(fragmentManager: FragmentManager?, okAction: ((CommonPopupDialogFragment) -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.offline_convert_online_popup))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_close))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(ConfirmOnlineModeRightAction(okAction))
                .build()
                .show(it, "confirmOnline")
        }
    }
    
    /**
     * Shows a login notice sheet with vertical buttons, both texts and centered gravity. With its
     * listener, the action button runs okAction after 250 ms and allAction after 800 ms, while the
     * close button runs allAction at once; the sheet is dismissed in both cases.
     */
    fun daumIdIntegratedPopup(fragmentManager: FragmentManager?, okAction: () -> Unit, allAction: () -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonBottomSheetDialogFragment.newInstance(
                AppContextHolder.context.getString(R.string.login_korea_notice_popup),
                null,
                CommonBottomSheetDialogFragment.ButtonType.Vertical,
                true,
                true,
                AppContextHolder.context.getString(R.string.common_close),
                AppContextHolder.context.getString(R.string.login_korea_notice_popup_button),
                Gravity.CENTER,
                callback = DaumIdIntegratedPopupListener(okAction, allAction, Handler(Looper.getMainLooper()))
            ).show(it, "daumIdIntegratedPopup")
        }
    }

    /**
     * Same flow as blockedUser with dialog type DEVICE_RESTRICT, including the write to
     * UserEventLog's shared popupSection and popupPage.
     */
    fun deviceRestrict(
        fragmentManager: FragmentManager?,
        section: String,
        page: String,
        okAction: ((ContactCSPopupDialogFragment) -> Unit)
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            // Written before the dialog is created, so it can read the values when it shows.
            UserEventLog.popupSection = section
            UserEventLog.popupPage = page
            ContactCSPopupDialogFragment
                .newInstance(ContactCSPopupDialogFragment.DialogType.DEVICE_RESTRICT, okAction)
                .show(it, "deviceRestrict")
        }
    }
    
    /**
     * Offers the display mode setting in a centered bottom sheet. The impression is logged first
     * under "main" and "main_recommended". Through DisplayModePopupListener the action button runs
     * okAction after 250 ms and allAction after 500 ms; the close button runs allAction at once.
     */
    fun displayModePopup(fragmentManager: FragmentManager?, okAction: () -> Unit, allAction: () -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            UserEventLog.viewImp(
                "main",
                "main_recommended",
                meta = UserEventMeta(menuId = "display_theme", component = "popup")
            )
            CommonBottomSheetCenterDialogFragment.newInstance(
                AppContextHolder.context.getString(R.string.mainhome_display_mode_popup_title),
                AppContextHolder.context.getString(R.string.mainhome_display_mode_popup_content),
                true,
                true,
                AppContextHolder.context.getString(R.string.common_close),
                AppContextHolder.context.getString(R.string.mainhome_display_mode_popup_button),
                callback = DisplayModePopupListener(okAction, allAction, Handler(Looper.getMainLooper()))
            ).show(it, "disPlayModePopup")
        }
    }

    /**
     * One-button notice that the account was logged out by the service. Confirm runs okAction and
     * then dismisses.
     */
    fun evictedLogout(fragmentManager: FragmentManager?, okAction: (CommonPopupDialogFragment) -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.login_forced_logout_popup))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonGone(true)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(EvictedLogoutRightAction(okAction))
                .build()
                .show(it, "evictedLogout")
        }
    }
    
    /**
     * One-button forced logout notice whose title comes from the error_code_3000_toast string;
     * confirm runs okAction and then dismisses.
     */
    fun forceLogout(fragmentManager: FragmentManager?, okAction: (CommonPopupDialogFragment) -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.error_code_3000_toast))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonGone(true)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(ForceLogoutRightAction(okAction))
                .build()
                .show(it, "forceLogout")
        }
    }
    
    /**
     * Shows maintenance details, with every text taken from the exception. setIsCancel gets
     * !exception.isExitApp: for isExitApp true the dialog is not cancelable and only the right
     * button, which runs closeAction, closes it; for false it can be cancelled and cancelAction
     * runs.
     */
    fun maintenancePopup(
        fragmentManager: FragmentManager?,
        exception: MaintenanceException,
        cancelAction: () -> Unit,
        closeAction: () -> Unit
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(exception.title)
                .setSubtitle(exception.subtitle)
                .setContent(exception.content)
                .setTitleContentGravity(Gravity.START)
                .setRightButtonText(exception.buttonTitle)
                .setRightButtonAction(MaintenancePopupRightAction(closeAction))
                .setCancelAction(cancelAction)
                .setIsCancel(!exception.isExitApp)
                .setLeftButtonGone(true)
                .build()
                .show(it, "maintenancePopup")
        }
    }

    /**
     * Shows the network error dialog unless the offline sheet is up. Close and cancel both call
     * leftAction with true and clear errorPopup. Refresh dismisses first and then calls
     * refreshAction, so a new error raised during the refresh finds the old dialog already
     * dismissed.
     */
    fun networkError(fragmentManager: FragmentManager?, leftAction: ((Boolean) -> Unit)? = null, refreshAction: () -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            // Once the offline sheet is shown, network errors are dropped until reset(), so the
            // two popups never stack.
            if (offlineModePopupShow) return
            // The previous error dialog is dismissed only when it still has a parent manager;
            // dismissAllowingStateLoss is used so the dismiss does not throw if state was saved.
            errorPopup?.let { popup ->
                if (popup.getParentFragmentManagerSafely() != null) {
                    popup.dismissAllowingStateLoss()
                }
            }
            // Stored before showing. For example, if a server error dialog is still up, it was
            // dismissed above and this dialog now takes its place in errorPopup.
            errorPopup = CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.error_network_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.error_network_popup_content))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_close))
                .setLeftButtonAction(NetworkErrorLeftAction(leftAction))
                .setCancelAction(NetworkErrorCancelAction(leftAction))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_refresh))
                .setRightButtonAction(NetworkErrorRightAction(refreshAction))
                .setIsCancel(true)
                .build()
            errorPopup?.show(it, "popupNetworkError")
        }
    }
    
    /**
     * One-button notice that storage is full. Show, cancel and confirm each log with section, page
     * and webtoonId; only confirm calls okAction, then dismisses.
     */
    fun noSpacePopup(
        fragmentManager: FragmentManager?,
        webtoonId: String,
        section: String,
        page: String,
        okAction: (CommonPopupDialogFragment) -> Unit
    ) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.contenthome_storage_full_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.contenthome_storage_full_popup_content))
                .setLeftButtonGone(true)
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setShowAction(NoSpacePopupShowAction(section, page, webtoonId))
                .setCancelAction(NoSpacePopupCancelAction(section, page, webtoonId))
                .setRightButtonAction(NoSpacePopupRightAction(section, page, webtoonId, okAction))
                .build()
                .show(it, "noSpacePopup")
        }
    }

    /**
     * One-button not-found error dialog. The right button and a cancel both call closeAction with
     * true and clear errorPopup; like the other error popups it is skipped while the offline sheet
     * is up and replaces any earlier error dialog.
     */
    fun notFoundApiError(fragmentManager: FragmentManager?, closeAction: (Boolean) -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            if (offlineModePopupShow) return
            errorPopup?.let { popup ->
                if (popup.getParentFragmentManagerSafely() != null) {
                    popup.dismissAllowingStateLoss()
                }
            }
            errorPopup = CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.error_not_found))
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_close))
                .setRightButtonAction(NotFoundApiErrorRightAction(closeAction))
                .setCancelAction(NotFoundApiErrorCancelAction(closeAction))
                .setLeftButtonGone(true)
                .build()
            errorPopup?.show(it, "notFoundApiError")
        }
    }
    
    /**
     * One-button notice that the episode was stopped. No cancel action is set, so function runs
     * only from the button; a null function just dismisses.
     */
    fun prohibitedEpisodePopup(fragmentManager: FragmentManager?, function: (() -> Unit)? = null) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.contenthome_ep_tab_stop_sell_popup))
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(ProhibitedEpisodeRightAction(function))
                .setLeftButtonGone(true)
                .build()
                .show(it, "prohibitedEpisodePopup")
        }
    }
    
    /**
     * One-button notice that the title is not for sale. function is both the button action and the
     * cancel action, so it runs whichever way the dialog closes; a null function does nothing.
     */
    fun prohibitedSellPopup(fragmentManager: FragmentManager?, function: (() -> Unit)? = null) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.contenthome_prohibited_sell_popup))
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(ProhibitedSellRightAction(function))
                .setCancelAction(function)
                .setLeftButtonGone(true)
                .build()
                .show(it, "prohibitedSellPopup")
        }
    }
    
    /**
     * Reports a completed cash purchase. amount fills the title and balance fills the content,
     * each formatted by KWNumber. okAction is both the confirm action and the cancel action, so it
     * runs on either path.
     */
    fun purchaseCashComplete(fragmentManager: FragmentManager?, amount: Double, balance: Double, showAction: (() -> Unit), okAction: (() -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.cash_add_success_popup, KWNumber.formatToThousandCommaString(amount)))
                .setContent(AppContextHolder.context.getString(R.string.cash_add_balance_popup, KWNumber.formatToThousandCommaString(balance)))
                .setLeftButtonGone(true)
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_confirm))
                .setShowAction(showAction)
                .setRightButtonAction(PurchaseCashCompleteRightAction(okAction))
                .setCancelAction(okAction)
                .build()
                .show(it, "purchaseCashComplete")
        }
    }
    
    /**
     * Reports a failed cash purchase with the formatted amount in the title; confirm runs okAction
     * and then dismisses.
     */
    fun purchaseCashFail(fragmentManager: FragmentManager?, amount: Double, okAction: ((CommonPopupDialogFragment) -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.cash_add_fail_popup, KWNumber.formatToThousandCommaString(amount)))
                .setContent(AppContextHolder.context.getString(R.string.cash_add_fail_popup_content))
                .setLeftButtonGone(true)
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_confirm))
                .setRightButtonAction(PurchaseCashFailRightAction(okAction))
                .build()
                .show(it, "purchaseCashFail")
        }
    }

    /**
     * Non-cancelable notice after a dormant account is reactivated, with left-aligned text; the
     * single button runs okAction and then dismisses.
     */
    fun reactiveAuthFinish(fragmentManager: FragmentManager?, okAction: ((CommonPopupDialogFragment) -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.inactive_user_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.inactive_user_popup_content))
                .setTitleContentGravity(Gravity.LEFT)
                .setLeftButtonGone(true)
                .setIsCancel(false)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(ReactiveAuthFinishRightAction(okAction))
                .build()
                .show(it, "reactiveAuthFinish")
        }
    }

    /**
     * Tells the user the account was signed up in another app. Only the right button has an
     * action, which runs okAction before dismiss.
     */
    fun regionMissMatching(fragmentManager: FragmentManager?, region: String?, okAction: ((CommonPopupDialogFragment) -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.login_global_signedup_app))
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.login_global_signedup_app_button))
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                .setRightButtonAction(RegionMissMatchingRightAction(okAction))
                .build()
                .show(it, "rejoinSevenDayLimit")
        }
    }
    
    /**
     * One-button notice for an account deleted too recently to rejoin. Show, cancel and confirm
     * each log with section and page and no content id; only confirm calls okAction.
     */
    fun rejoinSevenDayLimit(fragmentManager: FragmentManager?, section: String, page: String, okAction: ((CommonPopupDialogFragment) -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.deleted_account_popup))
                .setLeftButtonGone(true)
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setShowAction(RejoinSevenDayLimitShowAction(section, page))
                .setCancelAction(RejoinSevenDayLimitCancelAction(section, page))
                .setRightButtonAction(RejoinSevenDayLimitRightAction(section, page, okAction))
                .build()
                .show(it, "rejoinSevenDayLimit")
        }
    }

    /**
     * Clears both shared fields without dismissing anything. An error dialog still on screen stays
     * there but is no longer tracked, so the next error call cannot dismiss it; error popups and
     * the offline sheet are allowed again.
     */
    fun reset() {
        errorPopup = null
        offlineModePopupShow = false
    }
    
    /**
     * Shows the server error dialog with close and retry. Close and cancel call leftAction with
     * false, where networkError passes true, so a shared handler can tell the two apart. Retry
     * dismisses and then calls refreshAction. Unlike networkError, this builder gets no
     * setIsCancel call.
     */
    fun serverError(fragmentManager: FragmentManager?, leftAction: ((Boolean) -> Unit)? = null, refreshAction: () -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            if (offlineModePopupShow) return
            errorPopup?.let { popup ->
                if (popup.getParentFragmentManagerSafely() != null) {
                    popup.dismissAllowingStateLoss()
                }
            }
            errorPopup = CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.error_server_popup_request))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_close))
                .setLeftButtonAction(ServerErrorLeftAction(leftAction))
                .setCancelAction(ServerErrorCancelAction(leftAction))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_error_retry))
                .setRightButtonAction(ServerErrorRightAction(refreshAction))
                .build()
            errorPopup?.show(it, "popupServerError")
        }
    }
    
    /**
     * Explains the ranking criteria with MainRankingInfoPopupDialogFragment's own builder. No
     * button actions are set here, and the dialog is cancelable.
     */
    fun showAggregationInfoPopup(fragmentManager: FragmentManager?) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            MainRankingInfoPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.ranking_criteria_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.ranking_criteria_popup_contents))
                .setLeftButtonGone(true)
                .setIsCancel(true)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setTitleContentGravity(Gravity.LEFT)
                .build()
                .show(it, "showAggregationInfoPopup")
        }
    }

    /**
     * Tells the user the registered device limit is reached. The impression is logged first with
     * webtoonId as content id. The action button logs and runs okAction after 250 ms; the cancel
     * button runs cancelAction at once; cancelling the sheet without a button only logs.
     */
    fun showChangeDevicePopup(fragmentManager: FragmentManager?, webtoonId: String, section: String, page: String, okAction: () -> Unit, cancelAction: () -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            UserEventLog.viewImp(
                section,
                page,
                UserEventMeta(menuId = "device_register_exceed", contentId = webtoonId, component = "popup")
            )
            // The constant 0.858f is passed as is to the factory.
            val dialog = DownloadDeviceSettingBottomSheetDialogFragment.newInstance(
                AppContextHolder.context.getString(R.string.settings_device_register_exceed_popup),
                null,
                AppContextHolder.context.getString(R.string.settings_device),
                AppContextHolder.context.getString(R.string.common_cancel),
                0.858f,
                callback = ShowChangeDevicePopupListener(section, page, webtoonId, okAction, cancelAction, Handler(Looper.getMainLooper()))
            )
            // The cancel hook is set on the instance after it is created and before it is shown.
            dialog.onCancelCallback = ShowChangeDevicePopupCancelListener(section, page, webtoonId)
            dialog.show(it, "changeDevicePopup")
        }
    }

    /**
     * Shows a centered sheet with one OK button and a caller-chosen cancel flag. A null title
     * becomes an empty string. The OK button reports true after 250 ms, the other button reports
     * false at once, and a null callback turns both into a plain dismiss.
     */
    fun showConfirmDialog(
        fragment: Fragment,
        title: String?,
        content: String? = null,
        cancelEnable: Boolean = true,
        callback: ((Boolean) -> Unit)? = null
    ) {
        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                title ?: "",
                content,
                cancelEnable,
                true,
                actionButtonText = fragment.resources.getString(R.string.common_ok),
                callback = ShowConfirmDialogListener(callback, Handler(Looper.getMainLooper()))),
            fragment,
            "CommonBottomSheetDialogFragment")
    }

    /**
     * Shows a non-cancelable, non-draggable notice that tampering was detected. It goes into
     * errorPopup like the other error dialogs, so a later error call dismisses it and takes its
     * place; confirm runs closeAction and dismisses without clearing the field.
     */
    fun showDetectingTamper(fragmentManager: FragmentManager?, closeAction: () -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            if (offlineModePopupShow) return
            errorPopup?.let { popup ->
                if (popup.getParentFragmentManagerSafely() != null) {
                    popup.dismissAllowingStateLoss()
                }
            }
            errorPopup = CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.android_tampering_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.android_tampering_popup_content))
                .setTitleContentGravity(Gravity.CENTER)
                .setIsCancel(false)
                .setIsDraggable(false)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_confirm))
                .setRightButtonAction(ShowDetectingTamperRightAction(closeAction))
                .setLeftButtonGone(true)
                .build()
            errorPopup?.show(it, "showDetectingTamper")
        }
    }
    
    /**
     * Tells users on an old OS that support has ended, with vertical exit and go-to-web buttons.
     * It checks only the fragment's saved state and shows through
     * FragmentUtils.showDialogFragment.
     */
    fun showEndOfSupportOSOldVersionPopup(
        fragment: Fragment?,
        action: () -> Unit,
        closeAction: () -> Unit
    ) {
        if (fragment == null || fragment.isStateSaved) return
        FragmentUtils.showDialogFragment(
            CommonBottomSheetDialogFragment.newInstance(
                AppContextHolder.context.getString(R.string.more_serviceinfo_version_minsdk_changed_title),
                arrayListOf(AppContextHolder.context.getString(R.string.more_serviceinfo_version_minsdk_changed_content)),
                CommonBottomSheetDialogFragment.ButtonType.Vertical,
                true,
                true,
                AppContextHolder.context.getString(R.string.mainhome_popup_version_exit_button),
                AppContextHolder.context.getString(R.string.more_serviceinfo_version_minsdk_changed_gotoweb),
                callback = ShowEndOfSupportOSOldVersionPopupListener(action, closeAction, Handler(Looper.getMainLooper()))
            ),
            fragment,
            "showEndOfSupportOSOldVersionPopup"
        )
    }

    /**
     * Tells the user the minimum supported OS is changing, naming the version for sdkVersion. The
     * dialog cannot be cancelled or dragged, so its only way out is the close button, which runs
     * function and then dismisses.
     */
    fun showMinimumSupportOSVersionPopup(
        fragmentManager: FragmentManager?,
        sdkVersion: Int,
        function: (() -> Unit)? = null
    ) {
        // A null manager, or one that has saved its state or is destroyed, stops this popup.
        fragmentManager ?: return
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return

        // Maps an API level to its release name. For example, 25 (N_MR1) falls in the "7.0" case
        // and 32 (S_V2) gives "12". Any other level, such as 34, uses Build.VERSION.RELEASE, the
        // release of the running device rather than of sdkVersion.
        val osVersion = when (sdkVersion) {
            Build.VERSION_CODES.M -> "6.0"
            Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 -> "7.0"
            Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> "8.0"
            Build.VERSION_CODES.P -> "9"
            Build.VERSION_CODES.Q -> "10"
            Build.VERSION_CODES.R -> "11"
            Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2 -> "12"
            Build.VERSION_CODES.TIRAMISU -> "13"
            else -> Build.VERSION.RELEASE
        }
        // The same "Android x" text fills both format arguments of the content string.
        CommonPopupDialogFragment.CommonPopupDialogBuilder()
            .setTitle(AppContextHolder.context.getString(R.string.more_serviceinfo_version_minsdk_change_title))
            .setContent(
                AppContextHolder.context.getString(
                    R.string.more_serviceinfo_version_minsdk_change_content,
                    "Android $osVersion",
                    "Android $osVersion"
                )
            )
            .setTitleContentGravity(Gravity.LEFT)
            .setIsCancel(false)
            .setIsDraggable(false)
            .setLeftButtonGone(true)
            .setRightButtonText(AppContextHolder.context.getString(R.string.common_close))
            .setRightButtonAction(ShowMinimumSupportOSVersionPopupRightAction(function))
            .build()
            .show(fragmentManager, "showMinimumSupportOSVersionPopup")
    }
    
    /**
     * Points the user to the store app settings after a cash failure. Only the right button has an
     * action, which runs okAction and then dismisses.
     */
    fun showMoveStoreAppSettingPopup(fragmentManager: FragmentManager?, okAction: (CommonPopupDialogFragment) -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.error_cash_fail_aos))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                .setRightButtonText(AppContextHolder.context.getString(R.string.error_cash_fail_aos_button))
                .setRightButtonAction(ShowMoveStoreAppSettingRightAction(okAction))
                .build()
                .show(it, "popupCheckAppAlarm")
        }
    }
    
    /**
     * Returns true only when this call shows the offline sheet. It returns false for a null,
     * finishing or destroyed activity, when the sheet was already shown since the last reset(),
     * when the network is not in offline mode, and when offline mode is not allowed.
     */
    fun showOfflineModePopupIfNeed(activity: FragmentActivity?): Boolean {
        activity ?: return false
        if (activity.isFinishing || activity.isDestroyed) return false
        if (offlineModePopupShow) return false
        // NetworkManager decides whether the device counts as offline; only then is either the
        // logout or the sheet considered.
        if (NetworkManager.getInstance().isOfflineModeNetwork(activity)) {
            if (!CommonPref.get().isOfflineModeAllowed) {
                // With offline mode disallowed, the user is logged out and the offline screen is
                // opened once the logout completes. The flag is not set on this path, so a later
                // call checks again.
                LoginManager.getInstance().asyncLogout(ShowOfflineModeAsyncLogoutCallback)
                return false
            }
            // Set before the sheet is shown, so any error popup asked for from here on returns
            // early.
            offlineModePopupShow = true
            // The tracked error dialog is dismissed if it still has a parent manager and then
            // forgotten, leaving only the offline sheet.
            errorPopup?.let { popup ->
                if (popup.getParentFragmentManagerSafely() != null) {
                    popup.dismissAllowingStateLoss()
                }
            }
            errorPopup = null
            val resources = AppContextHolder.context.resources
            // Shown on the activity's own supportFragmentManager; the guard above checks that the
            // activity is not finishing or destroyed.
            CommonBottomSheetDialogFragment.newInstance(
                resources.getString(R.string.offline_no_connection_popup),
                null,
                CommonBottomSheetDialogFragment.ButtonType.Vertical,
                true,
                true,
                resources.getString(R.string.offline_no_connection_popup_exit_button),
                resources.getString(R.string.offline_enter_button),
                Gravity.CENTER,
                callback = ShowOfflineModePopupListener(activity, Handler(Looper.getMainLooper()))
            ).show(activity.supportFragmentManager, "showOfflinePopup")
            return true
        }
        return false
    }
    
    /**
     * Non-cancelable notice for a user of another region, with content only and one button that
     * runs okAction and then dismisses.
     */
    fun showOtherRegionUserPopup(fragmentManager: FragmentManager?, okAction: (CommonPopupDialogFragment) -> Unit) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setContent(AppContextHolder.context.getString(R.string.error_region_unmatch_app_popup))
                .setLeftButtonGone(true)
                .setIsCancel(false)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(ShowOtherRegionUserRightAction(okAction))
                .build()
                .show(it, "showOtherRegionUserPopup")
        }
    }
    
    /**
     * One-button notice about hidden purchases with no action of its own; the button's behaviour
     * is left to the builder.
     */
    fun showPurchaseHidePopup(fragmentManager: FragmentManager?) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setContent(AppContextHolder.context.getString(R.string.library_tab_possessed_delete_popup_v4))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_confirm))
                .setLeftButtonGone(true)
                .build()
                .show(it, "showPurchaseHidePopup")
        }
    }

    /**
     * Asks to register this device. Show, left and right each log with section, page and
     * webtoonId. The left button logs and calls cancelAction; the right logs, calls okAction and
     * dismisses. No cancel hook is set, so cancelling the dialog calls neither.
     */
    fun showRegisterDevicePopup(fragmentManager: FragmentManager?, webtoonId: String, section: String, page: String, okAction: ((CommonPopupDialogFragment) -> Unit), cancelAction: (() -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.contenthome_sidemenu_register_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.contenthome_sidemenu_register_popup_content))
                .setTitleContentGravity(Gravity.CENTER)
                .setLeftButtonText(AppContextHolder.context.getString(R.string.common_cancel))
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setIsCancel(true)
                .setShowAction(ShowRegisterDeviceShowAction(section, page, webtoonId))
                .setLeftButtonAction(ShowRegisterDeviceLeftAction(section, page, webtoonId, cancelAction))
                .setRightButtonAction(ShowRegisterDeviceRightAction(section, page, webtoonId, okAction))
                .build()
                .show(it, "registerDevicePopup")
        }
    }

    /**
     * Shows a sheet with two text buttons and three result receivers. A null content becomes a
     * null list, otherwise a one-element list. callback receives 1, 2 or 3 for the receiver that
     * fires, or 0 when its result code is RESULT_CANCELED, always 250 ms later.
     */
    fun showThreeConfirmDialog(
        fragment: Fragment,
        title: String,
        content: String?,
        firstText: String,
        secondText: String,
        callback: ((Int) -> Unit)
    ) {
        FragmentUtils.showDialogFragment(
            ViewerThreeButtonBottomSheetDialogFragment.newInstance(
                title,
                content?.let { arrayListOf(it) },
                null,
                firstText,
                secondText,
                firstClickReceiver = ShowThreeConfirmDialogFirstListener(callback, Handler(Looper.getMainLooper())),
                secondClickReceiver = ShowThreeConfirmDialogSecondListener(callback, Handler(Looper.getMainLooper())),
                thirdClickReceiver = ShowThreeConfirmDialogThirdListener(callback, Handler(Looper.getMainLooper()))),
            fragment,
            "CommonBottomSheetDialogFragment")
    }
    
    /**
     * One-button notice that sales are stopped. function is both the button and the cancel action,
     * so it runs on either path; a null function does nothing.
     */
    fun stopSellEpisodePopup(fragmentManager: FragmentManager?, function: (() -> Unit)? = null) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.contenthome_stop_sell_popup))
                .setTitleContentGravity(Gravity.CENTER)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(StopSellEpisodeRightAction(function))
                .setCancelAction(function)
                .setLeftButtonGone(true)
                .build()
                .show(it, "prohibitedEpisodePopup")
        }
    }

    /**
     * Non-cancelable notice that the user withdrew consent to the terms; the single button runs
     * okAction and then dismisses.
     */
    fun termNotAcceptedLogout(fragmentManager: FragmentManager?, okAction: ((CommonPopupDialogFragment) -> Unit)) {
        fragmentManager?.let {
            if (it.isStateSaved || it.isDestroyed) return
            CommonPopupDialogFragment.CommonPopupDialogBuilder()
                .setTitle(AppContextHolder.context.getString(R.string.login_global_withdraw_consent_popup_title))
                .setContent(AppContextHolder.context.getString(R.string.login_global_withdraw_consent_popup_content))
                .setTitleContentGravity(Gravity.LEFT)
                .setLeftButtonGone(true)
                .setIsCancel(false)
                .setRightButtonText(AppContextHolder.context.getString(R.string.common_ok))
                .setRightButtonAction(TermNotAcceptedLogoutRightAction(okAction))
                .build()
                .show(it, "termNotAcceptedLogout")
        }
    }

    /**
     * Forwards the verification result from the adult sheet to okAction without change.
     */
    private class ConfirmAdultCallback(private val okAction: (Boolean) -> Unit) : (Boolean) -> Unit {
        override fun invoke(isConfirm: Boolean) {
            okAction.invoke(isConfirm)
        }
    }

    /**
     * Korea-branch confirm for anotherDeviceLogin. okAction runs while the dialog is still shown
     * and gets the dialog itself; dismiss follows.
     */
    private class AnotherDeviceLoginKoreaRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Confirm for the non-Korea branch of anotherDeviceLogin; same order, okAction first and
     * dismiss after.
     */
    private class AnotherDeviceLoginRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Confirm for the monthly limit notice. okAction runs before dismiss, so it can still use the
     * dialog it receives.
     */
    private class CashMonthlyPayLimitRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Confirm for the possession limit notice; okAction first, then dismiss.
     */
    private class CashPossessionLimitRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Right button of checkAppAlarm; okAction then dismiss.
     */
    private class CheckAppAlarmRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Right button of checkDeviceAlarm; okAction then dismiss.
     */
    private class CheckDeviceAlarmRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Only button1 starts action, posted 250 ms after the click on the main-looper handler, while
     * the sheet is dismissed at once. Any other button id just dismisses.
     */
    private class ConfirmBackgroundDownloadListener(
        private val action: () -> Unit,
        private val handler: Handler
    ) : CommonBottomSheetDialogFragment.Callback {
        override fun onButtonClick(buttonId: Int, dialog: CommonBottomSheetDialogFragment) {
            if (buttonId == R.id.button1) {
                handler.postDelayed(
                    {
                        action.invoke()
                    },
                    250
                )
            }
            dialog.dismiss()
        }
    }

    /**
     * Runs when the delete dialog is cancelled without a button; it only logs.
     */
    private object ConfirmDeleteGidamooNewsCancelAction : () -> Unit {
        override fun invoke() {
            UserEventLog.event(
                section = "gidamoo",
                page = "popup_gidamoo_delete",
                actionName = "click_cancel_delete_button",
                meta = UserEventMeta(contentId = null)
            )
        }
    }

    /**
     * Left button of the delete dialog. It logs the same action name as the cancel hook and calls
     * no caller code.
     */
    private object ConfirmDeleteGidamooNewsLeftAction : () -> Unit {
        override fun invoke() {
            UserEventLog.event(
                section = "gidamoo",
                page = "popup_gidamoo_delete",
                actionName = "click_cancel_delete_button",
                meta = UserEventMeta(contentId = null)
            )
        }
    }

    /**
     * Logs a page view each time the delete dialog is shown.
     */
    private object ConfirmDeleteGidamooNewsShowAction : () -> Unit {
        override fun invoke() {
            UserEventLog.pageView(
                section = "gidamoo",
                page = "popup_gidamoo_delete",
                actionName = "page_view_gidamoo_delete"
            )
        }
    }

    /**
     * Logs "do_delete" first, then runs okAction with the dialog and dismisses it.
     */
    private class ConfirmDeleteGidamooNewsRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            UserEventLog.event(
                section = "gidamoo",
                page = "popup_gidamoo_delete",
                actionName = "do_delete",
                meta = UserEventMeta(contentId = null)
            )
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Right button of confirmDeleteMyPage; okAction then dismiss.
     */
    private class ConfirmDeleteMyPageRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Cancel hook of confirmMobileData; it only logs, so the caller's cancelAction is not reached
     * this way.
     */
    private class ConfirmMobileDataCancelAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "click_cancel_button_mobile_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
        }
    }

    /**
     * Left button of confirmMobileData: logs the same cancel action name as the cancel hook, then
     * calls cancelAction.
     */
    private class ConfirmMobileDataLeftAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String,
        private val cancelAction: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "click_cancel_button_mobile_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
            cancelAction.invoke()
        }
    }

    /**
     * Right button of confirmMobileData: logs the confirm event, runs okAction with the dialog and
     * then dismisses.
     */
    private class ConfirmMobileDataRightAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String,
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "click_confirm_button_mobile_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Logs a page view with webtoonId as content id when the mobile data dialog is shown.
     */
    private class ConfirmMobileDataShowAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.pageView(
                section = section,
                page = page,
                actionName = "show_mobile_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
        }
    }

    /**
     * Right button of confirmOnlineMode; okAction then dismiss.
     */
    private class ConfirmOnlineModeRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Button handler for the login notice sheet. button1 schedules okAction at 250 ms and
     * allAction at 250 + 550 = 800 ms, so okAction always runs first; button2 runs allAction at
     * once. Both paths dismiss, and any other id only dismisses.
     */
    private class DaumIdIntegratedPopupListener(
        private val okAction: () -> Unit,
        private val allAction: () -> Unit,
        private val handler: Handler
    ) : CommonBottomSheetDialogFragment.Callback {
        override fun onButtonClick(buttonId: Int, dialog: CommonBottomSheetDialogFragment) {
            if (buttonId == R.id.button1) {
                //okAction
                handler.postDelayed(
                    {
                        okAction.invoke()
                    },
                    250
                )
                //allAction
                handler.postDelayed(
                    {
                        allAction.invoke()
                    },
                    250 + 550
                )
            } else if (buttonId == R.id.button2) {
                allAction.invoke()
            }
            dialog.dismiss()
        }
    }

    /**
     * Button handler for the display mode sheet. button1 schedules okAction at 250 ms and
     * allAction at 250 + 250 = 500 ms; button2 runs allAction at once; every id dismisses.
     */
    private class DisplayModePopupListener(
        private val okAction: () -> Unit,
        private val allAction: () -> Unit,
        private val handler: Handler
    ) : CommonBottomSheetCenterDialogFragment.Callback {
        override fun onButtonClick(buttonId: Int, dialog: CommonBottomSheetCenterDialogFragment) {
            if (buttonId == R.id.button1) {
                //okAction
                handler.postDelayed(
                    {
                        okAction.invoke()
                    },
                    250
                )
                //allAction
                handler.postDelayed(
                    {
                        allAction.invoke()
                    },
                    250 + 250
                )
            } else if (buttonId == R.id.button2) {
                allAction.invoke()
            }
            dialog.dismiss()
        }
    }

    /**
     * Right button of evictedLogout; okAction then dismiss.
     */
    private class EvictedLogoutRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Right button of forceLogout; okAction then dismiss.
     */
    private class ForceLogoutRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Right button of the maintenance popup. closeAction takes no argument and runs before
     * dismiss.
     */
    private class MaintenancePopupRightAction(private val closeAction: () -> Unit) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            closeAction.invoke()
            it.dismiss()
        }
    }
    
    /**
     * Cancel hook of networkError. It passes true to leftAction, which may be null, and forgets
     * the tracked error dialog.
     */
    private class NetworkErrorCancelAction(private val leftAction: ((Boolean) -> Unit)?) : () -> Unit {
        override fun invoke() {
            leftAction?.invoke(true)
            errorPopup = null
        }
    }
    
    /**
     * Close button of networkError; same result as cancelling: leftAction gets true and errorPopup
     * is cleared.
     */
    private class NetworkErrorLeftAction(private val leftAction: ((Boolean) -> Unit)?) : () -> Unit {
        override fun invoke() {
            leftAction?.invoke(true)
            errorPopup = null
        }
    }
    
    /**
     * Refresh button of networkError. Dismiss comes first, then refreshAction; errorPopup keeps
     * pointing at the dismissed dialog.
     */
    private class NetworkErrorRightAction(private val refreshAction: () -> Unit) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            it.dismiss()
            refreshAction.invoke()
        }
    }
    
    /**
     * Cancel hook of noSpacePopup; it only logs.
     */
    private class NoSpacePopupCancelAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "click_cancel_button_full_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
        }
    }

    /**
     * Confirm button of noSpacePopup: logs, runs okAction with the dialog, then dismisses.
     */
    private class NoSpacePopupRightAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String,
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "cilck_confirm_button_full_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Logs a page view when the storage-full dialog is shown.
     */
    private class NoSpacePopupShowAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.pageView(
                section = section,
                page = page,
                actionName = "show_full_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
        }
    }

    /**
     * Cancel hook of notFoundApiError: closeAction gets true and the tracked dialog is forgotten.
     */
    private class NotFoundApiErrorCancelAction(private val closeAction: (Boolean) -> Unit) : () -> Unit {
        override fun invoke() {
            closeAction.invoke(true)
            errorPopup = null
        }
    }

    /**
     * Close button of notFoundApiError: the same two steps as the cancel hook, then dismiss.
     */
    private class NotFoundApiErrorRightAction(private val closeAction: (Boolean) -> Unit) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            closeAction.invoke(true)
            errorPopup = null
            it.dismiss()
        }
    }

    /**
     * Button of prohibitedEpisodePopup; runs function if not null, then dismisses.
     */
    private class ProhibitedEpisodeRightAction(private val function: (() -> Unit)?) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            function?.invoke()
            it.dismiss()
        }
    }

    /**
     * Button of prohibitedSellPopup; runs function if not null, then dismisses. The same function
     * is also the cancel action.
     */
    private class ProhibitedSellRightAction(private val function: (() -> Unit)?) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            function?.invoke()
            it.dismiss()
        }
    }

    /**
     * Confirm of purchaseCashComplete. okAction takes no argument and is also the cancel action,
     * so it runs once for whichever way the dialog closes.
     */
    private class PurchaseCashCompleteRightAction(
        private val okAction: () -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke()
            it.dismiss()
        }
    }

    /**
     * Confirm of purchaseCashFail; okAction with the dialog, then dismiss.
     */
    private class PurchaseCashFailRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Button of reactiveAuthFinish; okAction then dismiss.
     */
    private class ReactiveAuthFinishRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Right button of regionMissMatching; okAction then dismiss.
     */
    private class RegionMissMatchingRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Cancel hook of rejoinSevenDayLimit; logs only, with a null content id.
     */
    private class RejoinSevenDayLimitCancelAction(
        private val section: String,
        private val page: String
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "click_cancel_button_deleted_dialog",
                meta = UserEventMeta(contentId = null)
            )
        }
    }
        
    /**
     * Confirm of rejoinSevenDayLimit: logs, runs okAction, then dismisses.
     */
    private class RejoinSevenDayLimitRightAction(
        private val section: String,
        private val page: String,
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "click_confirm_button_deleted_dialog",
                meta = UserEventMeta(contentId = null)
            )
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Logs a page view when the rejoin-limit dialog is shown.
     */
    private class RejoinSevenDayLimitShowAction(
        private val section: String,
        private val page: String
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.pageView(
                section = section,
                page = page,
                actionName = "show_deleted_dialog",
                meta = UserEventMeta(contentId = null)
            )
        }
    }

    /**
     * Cancel hook of serverError: leftAction gets false and the tracked dialog is forgotten.
     */
    private class ServerErrorCancelAction(private val leftAction: ((Boolean) -> Unit)?) : () -> Unit {
        override fun invoke() {
            leftAction?.invoke(false)
            errorPopup = null
        }
    }
        
    /**
     * Close button of serverError; same as the cancel hook.
     */
    private class ServerErrorLeftAction(private val leftAction: ((Boolean) -> Unit)?) : () -> Unit {
        override fun invoke() {
            leftAction?.invoke(false)
            errorPopup = null
        }
    }
    
    /**
     * Retry button of serverError: dismiss first, then refreshAction, leaving errorPopup set.
     */
    private class ServerErrorRightAction(private val refreshAction: () -> Unit) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            it.dismiss()
            refreshAction.invoke()
        }
    }

    /**
     * Cancel hook of the device limit sheet; it only logs and calls no caller code.
     */
    private class ShowChangeDevicePopupCancelListener(
        private val section: String,
        private val page: String,
        private val webtoonId: String
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "click_cancel_button_download_setting_sheet",
                meta = UserEventMeta(contentId = webtoonId)
            )
        }
    }

    /**
     * Button handler of the device limit sheet. button1 logs at once and runs okAction 250 ms
     * later; button2 runs cancelAction at once; any id dismisses the sheet.
     */
    private class ShowChangeDevicePopupListener(
        private val section: String,
        private val page: String,
        private val webtoonId: String,
        private val okAction: () -> Unit,
        private val cancelAction: () -> Unit,
        private val handler: Handler
    ) : DownloadDeviceSettingBottomSheetDialogFragment.Callback {
        override fun onButtonClick(buttonId: Int, dialog: DownloadDeviceSettingBottomSheetDialogFragment) {
            if (buttonId == R.id.button1) {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "click_confirm_button_download_setting_sheet",
                    meta = UserEventMeta(contentId = webtoonId)
                )
                handler.postDelayed(
                    {
                        okAction.invoke()
                    },
                    250
                )
            } else if (buttonId == R.id.button2) {
                cancelAction.invoke()
            }
            dialog.dismiss()
        }
    }

    /**
     * button1 reports true after 250 ms, button2 reports false at once, any other id reports
     * nothing; each path dismisses. A null callback skips the report.
     */
    private class ShowConfirmDialogListener(
        private val callback: ((Boolean) -> Unit)?,
        private val handler: Handler
    ) : CommonBottomSheetCenterDialogFragment.Callback {
        override fun onButtonClick(buttonId: Int, dialog: CommonBottomSheetCenterDialogFragment) {
            if (buttonId == R.id.button1) {
                handler.postDelayed(
                    {
                        callback?.invoke(true)
                    },
                    250
                )
            } else if (buttonId == R.id.button2) {
                callback?.invoke(false)
            }
            dialog.dismiss()
        }
    }

    /**
     * Confirm of showDetectingTamper; closeAction then dismiss, with errorPopup left set.
     */
    private class ShowDetectingTamperRightAction(private val closeAction: () -> Unit) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            closeAction.invoke()
            it.dismiss()
        }
    }

    /**
     * Button handler of the end-of-support sheet, kept with the main-looper handler that runs its
     * delayed callbacks.
     */
    private class ShowEndOfSupportOSOldVersionPopupListener(
        private val action: () -> Unit,
        private val closeAction: () -> Unit,
        private val handler: Handler
    ) : CommonBottomSheetDialogFragment.Callback {
        override fun onButtonClick(buttonId: Int, dialog: CommonBottomSheetDialogFragment) {
            // Both buttons act 250 ms after the click. button1 (the action button) runs action and
            // button2 (the close button) runs closeAction.
            if (buttonId == R.id.button2) {
                handler.postDelayed(
                    {
                        closeAction.invoke()
                    },
                    250
                )
            } else if (buttonId == R.id.button1) {
                handler.postDelayed(
                    {
                        action.invoke()
                    },
                    250
                )
            }
            dialog.dismiss()
        }
    }

    /**
     * Close button of the minimum OS popup; runs function if not null, then dismisses.
     */
    private class ShowMinimumSupportOSVersionPopupRightAction(
        private val function: (() -> Unit)?
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            function?.invoke()
            it.dismiss()
        }
    }

    /**
     * Right button of showMoveStoreAppSettingPopup; okAction then dismiss.
     */
    private class ShowMoveStoreAppSettingRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    /**
     * Shared by both logout paths of the offline flow: the direct logout when offline mode is not
     * allowed and the sheet's action button.
     */
    private object ShowOfflineModeAsyncLogoutCallback : () -> Unit {
        /**
         * Once logged out, the offline screen (the downloaded titles) is opened in a fresh task.
         */
        override fun invoke() {
            val context = AppContextHolder.context
            // AppContextHolder.context is used instead of an activity, and starting an activity
            // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK then removes
            // the activities already in that task.
            context.startActivity(Intent(context, MyDownloadedOfflineActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    /**
     * Holds the activity that showed the offline sheet, so the close button can finish its task.
     */
    private class ShowOfflineModePopupListener(
        private val activity: FragmentActivity,
        private val handler: Handler
    ) : CommonBottomSheetDialogFragment.Callback {
        /**
         * button2 (the close button) dismisses the sheet and then finishes every activity in the
         * task. Any exception from finishAffinity is ignored. button1 (the action button) starts an
         * async logout and does not dismiss the sheet here. The offline flag stays true in both
         * cases until reset().
         */
        override fun onButtonClick(buttonId: Int, dialog: CommonBottomSheetDialogFragment) {
            if (buttonId == R.id.button2) {
                //exit app
                dialog.dismiss()
                try {
                    activity.finishAffinity()
                } catch (_: Exception) {
                }
            } else if (buttonId == R.id.button1) {
                LoginManager.getInstance()
                    .asyncLogout(ShowOfflineModeAsyncLogoutCallback)
            }
        }
    }

    private class ShowOtherRegionUserRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }

    private class ShowRegisterDeviceLeftAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String,
        private val cancelAction: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "click_cancel_button_sync_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
            cancelAction.invoke()
        }
    }

    private class ShowRegisterDeviceRightAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String,
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "click_confirm_button_sync_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
            okAction.invoke(it)
            it.dismiss()
        }
    }

    private class ShowRegisterDeviceShowAction(
        private val section: String,
        private val page: String,
        private val webtoonId: String
    ) : () -> Unit {
        override fun invoke() {
            UserEventLog.pageView(
                section = section,
                page = page,
                actionName = "show_sync_dialog",
                meta = UserEventMeta(contentId = webtoonId)
            )
        }
    }

    /**
     * Receiver for the first button. ResultReceiver built with handler delivers onReceiveResult on
     * that handler, and the callback is posted a further 250 ms later. RESULT_CANCELED gives 0;
     * any other code, such as RESULT_OK, gives 1.
     */
    private class ShowThreeConfirmDialogFirstListener(
        private val callback: ((Int) -> Unit),
        private val handler: Handler
    ) :
        ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            handler.postDelayed(
                {
                    callback.invoke(if (resultCode == Activity.RESULT_CANCELED) 0 else 1)
                },
                250
            )
        }
    }

    /**
     * Receiver for the second button; RESULT_CANCELED gives 0, any other code gives 2, 250 ms
     * later.
     */
    private class ShowThreeConfirmDialogSecondListener(
        private val callback: ((Int) -> Unit),
        private val handler: Handler
    ) :
        ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            handler.postDelayed(
                {
                    callback.invoke(if (resultCode == Activity.RESULT_CANCELED) 0 else 2)
                },
                250
            )
        }
    }

    /**
     * Receiver for the third click; RESULT_CANCELED gives 0, any other code gives 3, 250 ms later.
     */
    private class ShowThreeConfirmDialogThirdListener(
        private val callback: ((Int) -> Unit),
        private val handler: Handler
    ) :
        ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            handler.postDelayed(
                {
                    callback.invoke(if (resultCode == Activity.RESULT_CANCELED) 0 else 3)
                },
                250
            )
        }
    }

    /**
     * Button of stopSellEpisodePopup; runs function if not null, then dismisses. The same function
     * is also the cancel action.
     */
    private class StopSellEpisodeRightAction(private val function: (() -> Unit)?) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            function?.invoke()
            it.dismiss()
        }
    }

    /**
     * Button of termNotAcceptedLogout; okAction then dismiss.
     */
    private class TermNotAcceptedLogoutRightAction(
        private val okAction: (CommonPopupDialogFragment) -> Unit
    ) : (CommonPopupDialogFragment) -> Unit {
        override fun invoke(it: CommonPopupDialogFragment) {
            okAction.invoke(it)
            it.dismiss()
        }
    }
}
