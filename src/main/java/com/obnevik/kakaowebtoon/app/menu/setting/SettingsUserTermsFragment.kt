/*
 * Shows the optional user-terms settings screen as a list of switch rows backed by
 * SettingsUserTermsViewModel. onViewCreated registers the view-state observer and wires up the
 * list, then onViewStateRestored sends LoadUserTerms. Row taps go through switchClickHolder as
 * ChangeUserTerms intents. Each new state is handled in render, which resubmits the list when data
 * changes or a change succeeds, and reports load failures to Crashlytics.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SettingsUserTermsFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsUserTermsIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsUserTermsViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsUserTermsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsUserTermsFragment : BaseFlowViewModelFragment<SettingsUserTermsViewData, SettingsUserTermsViewModel, SettingsUserTermsFragmentBinding>() {
    companion object {
        const val TAG = "SettingsUserTermsFragment"

        fun newInstance() = SettingsUserTermsFragment()
    }

    /**
     * Nullable and created once per fragment instance, so it outlives a destroyed view and is
     * handed to each new RecyclerView.
     */
    private var mAdapter : SettingsUserTermsAdapter? = null
    private val switchClickHolder = object : SettingsUserTermsClickHolder {
        override fun onClick(termOfUseId: Int, termVersion: String, accepted: Boolean) {
            // When UiUtils.checkDoubleClick() returns true the tap is dropped and no intent
            // reaches the view model.
            if (UiUtils.checkDoubleClick()) return
            vm.sendIntent(SettingsUserTermsIntent.ChangeUserTerms(termOfUseId, termVersion, accepted))
        }
    }

    override fun getLayoutResId(): Int = R.layout.settings_user_terms_fragment
    override val section: String
        get() = "setting"
    override val page: String
        get() = "setting"
    override val actionName: String
        get() = "privacy_provide_setting"

    override fun initViewModel(): SettingsUserTermsViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // With no binding nothing here is set up, not even the viewState observer.
        binding?.let { binding ->
            vm.viewState.observe(viewLifecycleOwner, ::render)
            binding.userTermLayout.setMaxWidthPadding(11.dpToPx())
            // PREVENT_WHEN_EMPTY makes RecyclerView hold back restoring its saved scroll position
            // until the adapter has items, which come later through render.
            if (mAdapter == null)
                mAdapter = SettingsUserTermsAdapter(switchClickHolder).also { adapter ->
                    adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            binding.backButton.setOnClickListener { onBackPressed() }
            binding.contentRecyclerView.let {
                it.adapter = mAdapter
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            }
            // Tapping the linked part opens KWUrl.getUrlTermsPersonalThirdParty() in
            // WebBrowserActivity.
            binding.detailText3.text = KWString.getAppliedSpannableString(AppContextHolder.context, EnvR.string.settings_privacy_optional_terms_thirdparty_detail_3, emptyArray(), ContextCompat.getColor(binding.detailText3.context, EnvR.color.grey10)) {
                WebBrowserActivity.startActivity(activity, KWUrl.getUrlTermsPersonalThirdParty(), null, true)
            }
            // Without LinkMovementMethod the clickable span in detailText3 would not receive taps.
            binding.detailText3.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs after onViewCreated each time a view is created, so the observer is already
        // registered when the load intent is sent, and the list is reloaded for every new view.
        vm.sendIntent(SettingsUserTermsIntent.LoadUserTerms())
    }

    private fun render(viewState: SettingsUserTermsViewState?) {
        if (viewState == null) return

        // Only UI_DATA_CHANGED fires pageTrackEvent; a successful switch change just resubmits the
        // list, so toggling a term does not log another page event.
        when (viewState.uiState) {
            SettingsUserTermsViewState.UiState.UI_DATA_CHANGED -> {
                pageTrackEvent()
                mAdapter?.submitList(viewState.data)
            }
            SettingsUserTermsViewState.UiState.UI_CHANGE_TERMS_SUCCESS -> {
                mAdapter?.submitList(viewState.data)
            }
            // Failures without errorInfo are ignored; otherwise the error code and message are
            // both logged and recorded as a non-fatal UiDataLoadFailureException.
            SettingsUserTermsViewState.UiState.UI_DATA_LOAD_FAILURE -> viewState.errorInfo?.let {
                val msg = "UiDataLoadFailureException : SettingsUserTermsFragment : " + "errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                FirebaseCrashlytics.getInstance().log(msg)
                FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(msg))
            }
            else -> {
            }
        }
    }
}
