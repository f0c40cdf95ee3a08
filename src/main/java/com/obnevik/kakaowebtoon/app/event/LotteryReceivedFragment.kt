/*
 * Shows the details of a lottery prize the user has already received. newInstance packs every
 * value into the arguments Bundle, onCreate reads them back into private fields and keeps a weak
 * reference to the parent LotteryFragment, and onViewCreated fills the layout from those fields.
 * The item type picks the layout: a PRESENT shows its received date in row two and hides rows
 * three and four, while other types show content title, received date and expiry. The parent
 * supplies the background colour and, for CASH, the icon drawable; other types load winningImage
 * through ImageManager.
 */
package com.obnevik.kakaowebtoon.app.event

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.jalvania.kakaowebtoon.databinding.LotteryReceivedFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.customview.setOutlineRadius
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.event.ExpirationType
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryType
import java.lang.ref.WeakReference

class LotteryReceivedFragment : BaseViewFragment<LotteryReceivedFragmentBinding>() {
    companion object {
        const val TAG = "LotteryReceivedFragment"

        private const val KEY_EXPIRATION_TYPE = "key.expiration.type"
        private const val KEY_EXPIRES_DATE_TIME = "key.expires.date.time"
        private const val KEY_QUANTITY = "key.quantity"
        private const val KEY_RECEIVED_DATE_TIME = "key.received.date.time"
        private const val KEY_WINNING_IMAGE = "key.winning.image"
        private const val KEY_ITEM_TYPE = "key.item.type"
        private const val KEY_ITEM_NAME = "key.item.name"
        private const val KEY_CONTENT_TITLE = "key.content.title"
        private const val KEY_LUCKY_DRAW_ID = "key.lucky.draw.id"
        private const val KEY_REWARD_ID = "key.reward.id"
        private const val KEY_IS_SLOT = "key.is.slot"

        /**
         * Values go into arguments rather than straight into fields, so the system can restore
         * them if it recreates the fragment; onCreate reads them back with the same keys. The two
         * enums are stored as Serializable, and null strings are stored and read back as null.
         */
        fun newInstance(
            expirationType: ExpirationType = ExpirationType.NONE,
            expiresDateTime: String?,
            quantity: Long,
            receivedDateTime: String?,
            winningImage: String?,
            itemType: LotteryType = LotteryType.NONE,
            itemName: String?,
            contentTitle: String?,
            luckydrawId: String?,
            rewardId: String?,
            isSlot: Boolean
        ): LotteryReceivedFragment {
            return LotteryReceivedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_EXPIRATION_TYPE, expirationType)
                    putString(KEY_EXPIRES_DATE_TIME, expiresDateTime)
                    putLong(KEY_QUANTITY, quantity)
                    putString(KEY_RECEIVED_DATE_TIME, receivedDateTime)
                    putString(KEY_WINNING_IMAGE, winningImage)
                    putSerializable(KEY_ITEM_TYPE, itemType)
                    putString(KEY_ITEM_NAME, itemName)
                    putString(KEY_CONTENT_TITLE, contentTitle)
                    putString(KEY_LUCKY_DRAW_ID, luckydrawId)
                    putString(KEY_REWARD_ID, rewardId)
                    putBoolean(KEY_IS_SLOT, isSlot)
                }
            }
        }
    }

    /**
     * These defaults stay in place when arguments is null, and the enum defaults also cover a
     * missing or wrongly typed serializable entry.
     */
    private var expirationType: ExpirationType = ExpirationType.NONE
    private var expiresDateTime: String? = null
    private var quantity: Long = 0
    private var receivedDateTime: String? = null
    private var winningImage: String? = null
    private var itemType: LotteryType = LotteryType.NONE
    private var itemName: String? = null
    private var contentTitle: String? = null
    private var luckydrawId: String? = null
    private var rewardId: String? = null
    private var isSlot: Boolean = false

    private var lotteryListener: WeakReference<LotteryFragment>? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LotteryReceivedFragmentBinding {
        return LotteryReceivedFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // From API 33 the typed getSerializable overload is used, and below that the untyped
            // one with a safe cast; on either path a missing key gives null, which becomes NONE.
            expirationType = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                it.getSerializable(KEY_EXPIRATION_TYPE) as? ExpirationType
            } else {
                it.getSerializable(KEY_EXPIRATION_TYPE, ExpirationType::class.java)
            } ?: ExpirationType.NONE
            expiresDateTime = it.getString(KEY_EXPIRES_DATE_TIME)

            // getLong gives 0 when the key is missing, and getBoolean below gives false.
            quantity = it.getLong(KEY_QUANTITY)
            receivedDateTime = it.getString(KEY_RECEIVED_DATE_TIME)
            winningImage = it.getString(KEY_WINNING_IMAGE)
            itemType = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                it.getSerializable(KEY_ITEM_TYPE) as? LotteryType
            } else {
                it.getSerializable(KEY_ITEM_TYPE, LotteryType::class.java)
            } ?: LotteryType.NONE

            itemName = it.getString(KEY_ITEM_NAME)
            contentTitle = it.getString(KEY_CONTENT_TITLE)
            luckydrawId = it.getString(KEY_LUCKY_DRAW_ID)
            rewardId = it.getString(KEY_REWARD_ID)
            isSlot = it.getBoolean(KEY_IS_SLOT)
        }

        // The hard cast throws if the parent is absent or is not a LotteryFragment, so this
        // fragment must be added as its child. The weak reference does not keep the parent alive,
        // so every use goes through get() and is skipped once the reference is cleared.
        lotteryListener = WeakReference(parentFragment as LotteryFragment)
    }

    /**
     * Does nothing until the view binding exists. If the parent reference is cleared, the
     * background keeps its layout colour and a CASH icon stays unset. Every type other than CASH
     * loads winningImage as WEBP, whatever the parent state.
     */
    private fun setRewardImage() {
        val binding = binding ?: return
        val background = binding.receivedBackgroundView
        background.setOutlineRadius(16)

        lotteryListener?.get()?.let { listener ->
            background.setBackgroundColor(listener.convertWinningBackgroundColor(itemType))
        }

        val icon = binding.receivedImageView
        if (itemType == LotteryType.CASH) {
            lotteryListener?.get()?.let { listener ->
                icon.setImageResource(listener.convertWinningImage(itemType))
            }
        } else {
            ImageManager.getInstance().loadImageIntoImageView(winningImage, icon, ImageManager.Type.WEBP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        setRewardImage()

        // PRESENT items get their own participated message; all other types share one.
        binding.receivedTextView.text = resources.getString(
            if (itemType == LotteryType.PRESENT) {
                R.string.luckydraw_korea_participated
            } else {
                R.string.luckydraw_participated
            }
        )

        binding.description1.isVisible = true
        binding.descriptionText1.apply {
            isVisible = true
            text = itemName
        }

        // Row two has two meanings. For PRESENT it labels and shows receivedDateTime. For other
        // types it shows contentTitle and is hidden when that is null, so a TICKET with no
        // contentTitle hides row two but still shows rows three and four.
        binding.description2.apply {
            isVisible = (itemType == LotteryType.PRESENT || contentTitle != null)

            text = resources.getString(
                if (itemType == LotteryType.PRESENT) {
                    R.string.luckydraw_korea_participated_date
                } else {
                    R.string.luckydraw_ticket_title
                }
            )
        }

        binding.descriptionText2.apply {
            isVisible = (itemType == LotteryType.PRESENT || contentTitle != null)
            text = if (itemType == LotteryType.PRESENT) receivedDateTime else contentTitle
        }

        // Rows three and four (received date and expiry) appear only for types other than PRESENT,
        // because a PRESENT already shows its received date in row two.
        binding.description3.apply {
            isVisible = itemType != LotteryType.PRESENT
        }
        binding.descriptionText3.apply {
            isVisible = itemType != LotteryType.PRESENT
            text = receivedDateTime
        }

        binding.description4.apply {
            isVisible = itemType != LotteryType.PRESENT
        }
        binding.descriptionText4.apply {
            isVisible = itemType != LotteryType.PRESENT
            text = expiresDateTime
        }

        // The button only closes the screen through onBackPressed; it sends nothing back to the
        // parent.
        binding.startButton.apply {
            isVisible = true
            setOnClickListener {
                onBackPressed()
            }
        }
    }
}
