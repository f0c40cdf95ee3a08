/*
 * Builds a prize-entry form from view model data and sends what was typed into it. onViewCreated
 * reads the arguments from newInstance: the three ids go into LoadForm and into every reload, and
 * the item name, image and expiry text fill the header. render() handles each state: loaded data
 * rebuilds the form rows, a successful post shows a toast and loads the form again, a failure
 * re-enables the post button, and loading disables it. The post tap is handed to
 * PostFormClickListener together with the binding and this fragment.
 */
package com.obnevik.kakaowebtoon.app.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.jalvania.kakaowebtoon.R as AppR
import com.jalvania.kakaowebtoon.databinding.LotteryRewardFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.event.ExpirationType
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRewardViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryRewardIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryRewardViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryRewardViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The prize entry form of a lucky draw won outside Korea. It loads the form fields
 * (MainGiftApi.getForm) and sends what was typed (MainGiftApi.postInfoToReceive). A form already
 * entered shows the entered values, read only.
 */
class LotteryRewardFragment : BaseViewModelFragment<LotteryRewardViewData, LotteryRewardViewModel, LotteryRewardFragmentBinding>() {
    companion object {
        const val TAG = "LotteryRewardFragment"

        /**
         * These keys are private, so only newInstance writes these arguments.
         */
        private const val KEY_LUCKY_DRAW_ID = "key.lucky.draw.id"
        private const val KEY_REWARD_ID = "key.reward.id"
        private const val KEY_PRESENT_ID = "key.present.id"
        private const val KEY_WINNING_IMAGE = "key.winning.image"
        private const val KEY_ITEM_NAME = "key.item.name"
        private const val KEY_EXPIRES_DATE_TIME = "key.expires.date.time"
        private const val KEY_EXPIRATION_TYPE = "key.expiration.type"

        fun newInstance(
            luckyDrawId: String?,
            rewardId: String?,
            presentId: String?,
            winningImage: String?,
            itemName: String?,
            expiresDateTime: String?,
            expirationType: ExpirationType
        ): LotteryRewardFragment = LotteryRewardFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_LUCKY_DRAW_ID, luckyDrawId)
                putString(KEY_REWARD_ID, rewardId)
                putString(KEY_PRESENT_ID, presentId)
                putString(KEY_WINNING_IMAGE, winningImage)
                putString(KEY_ITEM_NAME, itemName)
                putString(KEY_EXPIRES_DATE_TIME, expiresDateTime)
                // The expiration type is stored as its enum name string.
                putString(KEY_EXPIRATION_TYPE, expirationType.name)
            }
        }
    }

    override val section = "luckydraw"
    override val page = "luckydraw_enter_info"

    /**
     * These ids are set in onViewCreated from the arguments. They stay null when a key is missing.
     */
    var luckyDrawId: String? = null
    var rewardId: String? = null
    var presnetId: String? = null

    override fun getLayoutResId() = AppR.layout.lottery_reward_fragment

    override fun initViewModel(): LotteryRewardViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments an empty Bundle is used, so every value reads as null.
        val args = arguments ?: Bundle()
        luckyDrawId = args.getString(KEY_LUCKY_DRAW_ID)
        rewardId = args.getString(KEY_REWARD_ID)
        presnetId = args.getString(KEY_PRESENT_ID)

        binding?.run {
            itemNameTextView.text = args.getString(KEY_ITEM_NAME)
            ImageManager.getInstance().loadImageIntoImageView(
                args.getString(KEY_WINNING_IMAGE), winningImageView, ImageManager.Type.WEBP
            )
            val expires = args.getString(KEY_EXPIRES_DATE_TIME)
            // The expiry line is hidden when the text is null or empty. showForm can show it later
            // from the loaded data.
            expiresTextView.isVisible = !expires.isNullOrEmpty()
            expiresTextView.text = expires?.let { getString(R.string.luckydraw_global_expires, it) }
            postButton.setOnClickListener {
                // A second tap that comes too soon after the first is ignored.
                if (UiUtils.checkDoubleClick()) return@setOnClickListener
                PostFormClickListener(this, this@LotteryRewardFragment).onClick(it)
            }
        }

        vm.viewState.observe(viewLifecycleOwner) { render(it as? LotteryRewardViewState) }
        vm.sendIntent(LotteryRewardIntent.LoadForm(true, luckyDrawId, rewardId, presnetId))
    }

    private fun render(viewState: LotteryRewardViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            // Only the first item of the data is shown. Null or empty data leaves the form as it
            // is.
            LotteryRewardViewState.UiState.UI_DATA_CHANGED -> showForm(viewState.data?.firstOrNull())
            LotteryRewardViewState.UiState.UI_POST_SUCCEED -> {
                CustomToastView.showAtMiddle(context, getString(R.string.luckydraw_global_sent))
                // After a successful post, the form is loaded again with the same ids.
                vm.sendIntent(LotteryRewardIntent.LoadForm(true, luckyDrawId, rewardId, presnetId))
            }
            LotteryRewardViewState.UiState.UI_DATA_LOAD_FAILURE,
            LotteryRewardViewState.UiState.UI_POST_FAILURE -> {
                // The button is enabled again so the user can retry after the error toast.
                binding?.postButton?.isEnabled = true
                CustomToastView.showAtMiddle(context, getString(R.string.error_server_toast))
            }
            // The button stays disabled while loading. showForm sets it again from the data.
            LotteryRewardViewState.UiState.UI_DATA_LOADING -> binding?.postButton?.isEnabled = false
            else -> {}
        }
    }

    /**
     * The form's label list holds the field keys (the edit tags) and its key list the names shown
     * as titles. An entered form shows the entered values and can't be sent again; an expired one
     * can't be sent either.
     */
    private fun showForm(data: LotteryRewardViewData?) {
        data ?: return
        val binding = binding ?: return
        val entered = data.entered
        // The entered flag picks the post lists or the pre lists. The three lists are read by the
        // same index.
        val keys = if (entered) data.postInputLabelList else data.preInputLabelList
        val titles = if (entered) data.postInputKeyList else data.preInputKeyList
        val values = if (entered) data.postInputValueList else data.preInputValueList

        // Old rows are removed first, so a reload after posting doesn't stack a second form.
        binding.formLayout.removeAllViews()
        val inflater = LayoutInflater.from(binding.formLayout.context)
        // There is one row per key. Shorter title or value lists give "" for the missing indices,
        // and extra entries are never read. For example, keys [a, b, c] with titles [A, B] give a
        // third row with an empty title.
        keys.forEachIndexed { index, key ->
            val row = inflater.inflate(AppR.layout.lottery_reward_form_item, binding.formLayout, false)
            row.findViewById<AppCompatTextView>(AppR.id.titleTextView).text = titles.getOrElse(index) { "" }
            row.findViewById<AppCompatEditText>(AppR.id.editTextView).apply {
                tag = key
                setText(values.getOrElse(index) { "" })
                // A field can be edited only while the form is neither entered nor expired.
                isEnabled = !entered && !data.expired
            }
            binding.formLayout.addView(row)
        }
        // The expiry from the data replaces the one from the arguments only when it is non-empty.
        // Otherwise the argument's text stays.
        if (!data.expiresDateTime.isNullOrEmpty()) {
            binding.expiresTextView.isVisible = true
            binding.expiresTextView.text = getString(R.string.luckydraw_global_expires, data.expiresDateTime)
        }
        // An entered form hides the button. An expired form that wasn't entered shows the button
        // disabled.
        binding.postButton.isVisible = !entered
        binding.postButton.isEnabled = !entered && !data.expired
    }
}
