/*
 * Runs the device-settings screen: it shows up to two registered devices and turns the view
 * model's states into list updates, dialogs and toasts. A tap on the register button or a device's
 * remove button only sends a Prepare intent. render then gets a popup state and opens a
 * confirmation dialog. Only confirming that dialog sends the RegisterDevice or DeRegisterDevice
 * intent. Results come back as success or fail states, which redraw the list or show feedback
 * picked by error code. Fragment calls onViewCreated before onViewStateRestored, so viewState is
 * already observed when the LoadData intent goes out.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.R
import com.jalvania.kakaowebtoon.databinding.SettingsDeviceFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceViewState
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 기기설정 화면
 */
class SettingsDeviceFragment :
    BaseFlowViewModelFragment<SettingsDeviceViewData, SettingsDeviceViewModel, SettingsDeviceFragmentBinding>() {

    /**
     * section and page are the first two arguments of every UserEventLog call in this fragment, so
     * changing either moves all of this screen's analytics.
     */
    override val section: String = "setting"

    override val page: String = "setting_device"

    override val actionName: String = "device"

    companion object {

        const val TAG = "SettingsDeviceFragment"

        /**
         * Takes no arguments: everything the screen shows comes from the LoadData intent and later
         * view-model states.
         */
        fun newInstance(): SettingsDeviceFragment {
            return SettingsDeviceFragment()
        }
    }

    /**
     * Each item from LoginResultEventFlow goes to a new LoginResultEventReceiver, whose callback
     * forwards any intent it produces to the view model. Because it uses viewLifecycleOwner, it
     * may only be called once the view exists, as onViewCreated does.
     */
    private fun bindEvent() {
        // Collection is tied to the view's lifecycleScope, so it is cancelled when the
        // view is destroyed.
        LoginResultEventFlow(EventBus.events)
            .onEach { LoginResultEventReceiver(null) { intent -> vm.sendIntent(intent) }.receive(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * 기기 해제
     */
    private fun deregisterDevice(deviceId: String) {
        // Reached only from the OK button of the dialog opened by showDeregisterPopup, so no
        // removal happens without that confirmation.
        vm.sendIntent(SettingsDeviceIntent.DeRegisterDevice(deviceId))
    }

    /**
     * 기기 등록
     */
    private fun registerDevice() {
        // Reached only from the OK button of showRegisterPopup. The device id sent is
        // KWAppVersion.appId, and the model and OS names come from DeviceInfoUtil at the moment of
        // the call.
        vm.sendIntent(
            SettingsDeviceIntent.RegisterDevice(
                deviceId = KWAppVersion.appId,
                deviceName = DeviceInfoUtil.getDeviceModelName(),
                os = DeviceInfoUtil.getOsName()
            )
        )
    }

    /**
     * A null state is ignored, as are UI_DATA_LOADING and any state not listed here. Only
     * UI_DATA_CHANGED, UI_REGISTER_SUCCESS and UI_DEREGISTER_SUCCESS redraw the device list, and
     * only UI_DATA_CHANGED also logs a page view.
     */
    fun render(viewState: SettingsDeviceViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            SettingsDeviceViewState.UiState.UI_DATA_CHANGED -> {
                updateDevice(viewState.data)
                // This runs on every UI_DATA_CHANGED, so each reload, for example after returning
                // to the screen, logs another page view.
                pageTrackEvent()
            }
            SettingsDeviceViewState.UiState.UI_DATA_LOADING -> {
            }
            SettingsDeviceViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // A failure without errorInfo is dropped silently, and no message is shown to the
                // user in either case. For example, errorCode=E1 and errorMessage=timeout give
                // "UiDataLoadFailureException : SettingsDeviceFragment : errorCode=E1 /
                // errorMessage=timeout".
                viewState.errorInfo?.let {
                    val tag = "UiDataLoadFailureException : SettingsDeviceFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(tag)
                    // The same text is sent both as a Crashlytics log line and as the message of a
                    // recorded non-fatal exception.
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(tag))
                }
            }
            SettingsDeviceViewState.UiState.UI_REGISTER_SUCCESS -> {
                CustomToastView.showAtMiddle(context, resources.getString(R.string.settings_device_register_success_toast))
                updateDevice(viewState.data)
            }
            SettingsDeviceViewState.UiState.UI_REGISTER_FAIL -> {
                // The error code picks the reaction. A null errorInfo gives a null code, which
                // falls through to the generic failure toast. BAD_REQUEST shows the same toast as
                // UI_ALREADY_REGISTERED_DEVICE.
                when (viewState.errorInfo?.errorCode) {
                    ErrorConstants.DEVICE_REGISTER_LIMIT_CAN_REMOVE_DEVICE.errorCode -> {
                        showRegisterExceedPopup()
                    }
                    ErrorConstants.DEVICE_REGISTER_LIMIT_CANT_REMOVE_DEVICE.errorCode -> {
                        showRegisterImpossibleExceedPopup()
                    }
                    ErrorConstants.BAD_REQUEST.errorCode -> {
                        CustomToastView.showAtMiddle(context, resources.getString(R.string.settings_device_registered_toast))
                    }
                    else -> {
                        CustomToastView.showAtMiddle(context, resources.getString(R.string.settings_device_register_fail_toast))
                    }
                }
            }
            SettingsDeviceViewState.UiState.UI_DEREGISTER_SUCCESS -> {
                CustomToastView.showAtMiddle(context, resources.getString(R.string.settings_device_deregister_toast))
                updateDevice(viewState.data)
            }
            SettingsDeviceViewState.UiState.UI_DEREGISTER_FAIL -> {
                // Only DEVICE_DELETE_LIMIT gets its own popup. Any other code, or no errorInfo,
                // shows the generic server-request error toast.
                when (viewState.errorInfo?.errorCode) {
                    ErrorConstants.DEVICE_DELETE_LIMIT.errorCode -> {
                        showDeRegisterImpossiblePopup()
                    }
                    else -> {
                        CustomToastView.showAtMiddle(context, resources.getString(R.string.error_server_popup_request))
                    }
                }
            }
            // These states open the same popups as the failure branches above, so the view model
            // can ask for them without a failed server call.
            SettingsDeviceViewState.UiState.UI_SHOW_DEREGISTER_IMPOSSIBLE_POPUP -> {
                showDeRegisterImpossiblePopup()
            }
            SettingsDeviceViewState.UiState.UI_SHOW_REGISTER_EXCEED_POPUP -> {
                showRegisterExceedPopup()
            }
            SettingsDeviceViewState.UiState.UI_ALREADY_REGISTERED_DEVICE -> {
                // 이미 등록된 기기
                CustomToastView.showAtMiddle(context, resources.getString(R.string.settings_device_registered_toast))
            }
            SettingsDeviceViewState.UiState.UI_SHOW_REGISTER_IMPOSSIBLE_EXCEED_POPUP -> {
                showRegisterImpossibleExceedPopup()
            }
            SettingsDeviceViewState.UiState.UI_SHOW_REGISTER_POPUP -> {
                showRegisterPopup()
            }
            SettingsDeviceViewState.UiState.UI_SHOW_DEREGISTER_POPUP -> {
                // A deregister-popup state without a deviceId shows nothing, because the
                // confirmation callback needs the id to build the intent.
                viewState.deviceId?.let {
                    showDeregisterPopup(it)
                }
            }
            else -> {
            }
        }
    }

    /**
     * This dialog only informs the user. Its close button is turned off even though a cancel text
     * is passed, and OK just logs an event. The ResultReceiver is bound to the main looper, so its
     * callbacks run on the UI thread.
     */
    private fun showDeRegisterImpossiblePopup() {
        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment
                .newInstance(
                    title = resources.getString(R.string.settings_device_register_impossible_popup),
                    useCloseButton = false,
                    useActionButton = true,
                    closeButtonText = resources.getString(R.string.common_cancel),
                    actionButtonText = resources.getString(R.string.common_ok),
                    clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        // Only RESULT_OK is handled, and any other result code is ignored.
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                    UserEventLog.event(section, page, "popup_ok",
                                        UserEventMeta(
                                            contentType = "device_remove_exceed",
                                            layerPopUp = "popup"))
                                }
                            }
                        }
                    }
                ),
            this, "CommonBottomSheetCenterDialogFragment")
    }

    /**
     * A click event and a popup impression are logged before the dialog opens. deviceId is
     * captured by the receiver, so the id confirmed is the one the dialog was opened for.
     */
    private fun showDeregisterPopup(deviceId: String) {

        UserEventLog.event(section, page, "device_deregister")
        UserEventLog.viewImp(section, page,
            UserEventMeta(contentType = "device_deregister"),
            UserEventImpMeta(imp_type = "popup")
        )

        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment
                .newInstance(
                    title = resources.getString(R.string.settings_device_register_continue_popup_title),
                    description = resources.getString(R.string.settings_device_register_continue_popup_content),
                    useCloseButton = true,
                    useActionButton = true,
                    closeButtonText = resources.getString(R.string.common_cancel),
                    clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        // OK logs and then starts deregistration. Cancel only logs, with the same
                        // contentType, so the two can be told apart by action name.
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                    UserEventLog.event(section, page, "popup_ok",
                                        UserEventMeta(contentType = "device_deregister"))
                                    deregisterDevice(deviceId = deviceId)
                                }
                                Activity.RESULT_CANCELED -> {
                                    UserEventLog.event(section, page, "popup_cancel",
                                        UserEventMeta(contentType = "device_deregister"))
                                }
                            }
                        }
                    }
                ),
            this, "CommonBottomSheetCenterDialogFragment")
    }

    /**
     * This can open from a register failure with DEVICE_REGISTER_LIMIT_CAN_REMOVE_DEVICE or from
     * UI_SHOW_REGISTER_EXCEED_POPUP. The impression is logged each time, and OK only logs.
     */
    private fun showRegisterExceedPopup() {

        UserEventLog.viewImp(section, page,
            UserEventMeta(contentType = "device_register_exceed"),
            UserEventImpMeta(imp_type = "popup")
        )

        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment
                .newInstance(
                    title = resources.getString(R.string.settings_device_register_exceed_popup),
                    useCloseButton = false,
                    useActionButton = true,
                    actionButtonText = resources.getString(R.string.common_ok),
                    clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                    UserEventLog.event(section, page, "popup_ok",
                                        UserEventMeta(contentType = "device_register_exceed",
                                            layerPopUp = "popup"))
                                }
                            }
                        }
                    }
                ),
            this, "CommonBottomSheetCenterDialogFragment")
    }

    /**
     * This works like showRegisterExceedPopup but uses contentType "device_change_exceed" and adds
     * a description. It is reached through DEVICE_REGISTER_LIMIT_CANT_REMOVE_DEVICE or
     * UI_SHOW_REGISTER_IMPOSSIBLE_EXCEED_POPUP.
     */
    private fun showRegisterImpossibleExceedPopup() {

        UserEventLog.viewImp(section, page,
            UserEventMeta(contentType = "device_change_exceed"),
            UserEventImpMeta(imp_type = "popup")
        )

        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment
                .newInstance(
                    title = resources.getString(R.string.settings_device_register_impossible_exceed_popup_title),
                    description = resources.getString(R.string.settings_device_register_impossible_exceed_popup_content),
                    useCloseButton = false,
                    useActionButton = true,
                    actionButtonText = resources.getString(R.string.common_ok),
                    clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                    UserEventLog.event(section, page, "popup_ok",
                                        UserEventMeta(contentType = "device_change_exceed",
                                            layerPopUp = "popup"))
                                }
                            }
                        }
                    }
                ),
            this, "CommonBottomSheetCenterDialogFragment")
    }

    /**
     * Unlike the other popups, this one logs no analytics. OK leads straight to registerDevice,
     * and cancel or any other result does nothing.
     */
    private fun showRegisterPopup() {
        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment
                .newInstance(
                    title = resources.getString(R.string.contenthome_sidemenu_register_popup_title),
                    description = resources.getString(R.string.contenthome_sidemenu_register_popup_content),
                    useCloseButton = true,
                    useActionButton = true,
                    closeButtonText = resources.getString(R.string.common_cancel),
                    clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                    registerDevice()
                                }
                            }
                        }
                    }
                ),
            this, "CommonBottomSheetCenterDialogFragment")
    }

    /**
     * This only restyles the button, setting its background with the same 12 in both branches and
     * its text color from color resources. It does not change whether the button can be clicked.
     */
    private fun updateButton(button: AppCompatTextView, enabled: Boolean) {
        if (enabled) {
            // Enabled
            button.setMaterialDrawable(
                12,
                button.resources.getColorFromId(R.color.device_settings_remove_btn_bg_color))
            button.setTextColor(
                button.resources.getColorFromId(
                    R.color.device_settings_remove_btn_text_color))
        } else {
            // Disabled
            button.setMaterialDrawable(
                12,
                button.resources.getColorFromId(R.color.device_settings_remove_btn_dim_bg_color))
            button.setTextColor(
                button.resources.getColorFromId(
                    R.color.device_settings_remove_btn_dim_text_color))
        }
    }

    /**
     * Only the first list element is used, and it holds both devices' fields. A null binding,
     * meaning the view is gone, skips the whole update.
     */
    private fun updateDevice(data: List<SettingsDeviceViewData>?) {
        val b = binding?: return

        val emptyData = data.isNullOrEmpty()
        val viewData = if (!emptyData) data?.get(0) else null
        // When viewData is missing, deviceNum falls back to 0, so the empty-device view is shown.
        val deviceNum = viewData?.deviceNum ?: 0

        b.data = viewData
        b.firstDeviceName.text = viewData?.firstDeviceName
        b.firstDeviceDate.text = viewData?.firstDeviceDate
        b.secondDeviceName.text = viewData?.secondDeviceName
        b.secondDeviceDate.text = viewData?.secondDeviceDate

        // The removal count is put into settings_device_detail_3, for example 2 becomes "2".
        // Without viewData an empty string is used instead.
        b.detailText3.apply {
            text = this.resources.getString(
                R.string.settings_device_detail_3, viewData?.remainingDeviceRemovalCount?.toString().orEmpty())
        }

        // The bottom group stays hidden until the first data-bearing state arrives. After that it
        // is always visible, even when the list is empty.
        b.bottomGroup.visibility = View.VISIBLE
        // The empty view hides only when the list has an element and deviceNum is nonzero. For
        // example, one item with deviceNum 2 gives GONE, and deviceNum 0 gives VISIBLE.
        b.emptyDevice.visibility = if (!emptyData && deviceNum != 0) View.GONE else View.VISIBLE
        // Each device group depends only on its own name being non-null, not on deviceNum, so a
        // name with deviceNum 0 shows both the group and the empty view.
        b.firstDeviceGroup.visibility = if (viewData?.firstDeviceName != null) View.VISIBLE else View.GONE
        b.secondDeviceGroup.visibility = if (viewData?.secondDeviceName != null) View.VISIBLE else View.GONE

        // Both buttons follow the same removal count. For example, a count of 1 styles both as
        // enabled and 0 dims both. Without viewData the buttons keep their previous style.
        viewData?.let {
            b.firstDeviceBtn.apply {
                updateButton(button = this, enabled = it.remainingDeviceRemovalCount > 0)
            }
            b.secondDeviceBtn.apply {
                updateButton(button = this, enabled = it.remainingDeviceRemovalCount > 0)
            }
        }
    }

    // Fragment lifecycle methods ----------------------------------------------------------------//

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.settings_device_fragment

    override fun initViewModel(): SettingsDeviceViewModel {
        // The view model is resolved through Koin's getViewModel.
        return getViewModel<SettingsDeviceViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return

        // Observing starts here, before the LoadData intent is sent in onViewStateRestored, so the
        // first data state is not missed.
        vm.viewState.observe(viewLifecycleOwner, ::render)

        b.apply {
            deviceLayout.apply {
                setMaxWidthPadding(11.dpToPx())
            }
            // A double tap is dropped by UiUtils.checkDoubleClick. PrepareRegistering does not
            // register the device, because that waits for the popup answer that comes back through
            // render.
            setOnOkClickHolder(object : MenuClickHolder() { override fun onClick() {
                if (UiUtils.checkDoubleClick()) return
                UserEventLog.event(section, page, "device_register")
                vm.sendIntent(SettingsDeviceIntent.PrepareRegistering)
            } })
            backButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onBackPressed()
                }
            })
            // The layout supplies the deviceId of the tapped device. Like registering, this only
            // prepares removal, and the confirmation dialog comes later through render.
            setDeviceClickHolder(object : DeviceClickHolder {
                override fun onClick(deviceId: String) {
                    if (UiUtils.checkDoubleClick()) return
                    vm.sendIntent(SettingsDeviceIntent.PrepareDeRegistering(deviceId))
                }
            })
        }

        // Bound last, once viewLifecycleOwner exists, so login results are collected only while
        // this view is alive.
        bindEvent()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Fragment calls this each time the view is created, including after returning from the
        // back stack, so the device list is reloaded every time.
        vm.sendIntent(SettingsDeviceIntent.LoadData())
    }
}
