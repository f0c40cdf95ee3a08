/*
 * Runs the slot-machine step of a lottery and then reveals the prize won. newInstance sets
 * lotteryInfo and contentData on the instance, onViewCreated fills SlotMachineView with one entry
 * per content item, and a caller later calls showReward with the result. showReward has the parent
 * LotteryFragment fill the reward layout, spins the slot to the prize id, and when scrolling stops
 * fades in the reward layout and runs the callback. onPause stops the slot.
 */
package com.obnevik.kakaowebtoon.app.event

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.isVisible
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.LotterySlotFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.customview.widget.SlotMachineView
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryContentViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryResultViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryType
import com.obnevik.kakaowebtoon.util.spToPxFloat
import java.lang.ref.WeakReference

class LotterySlotFragment : BaseViewFragment<LotterySlotFragmentBinding>() {
    companion object {
        const val TAG = "LotterySlotFragment"

        /**
         * The data is set on fields, not in arguments, so it is not kept if the system recreates
         * the fragment; in that case onViewCreated returns early and the slot stays empty.
         */
        fun newInstance(
            data: LotteryInfoViewData?,
            list: List<LotteryContentViewData>?
        ): LotterySlotFragment = LotterySlotFragment().apply {
            lotteryInfo = data
            contentData = list
        }
    }

    private var lotteryInfo: LotteryInfoViewData? = null
    private var contentData: List<LotteryContentViewData>? = null

    /**
     * The safe cast lets the reference hold null, so get() returns null when the parent is not a
     * LotteryFragment; every caller handles that by skipping or defaulting.
     */
    internal var lotteryListener: WeakReference<LotteryFragment>? = null

    /**
     * isAnimating is only ever set to true, so the reward animation runs at most once per
     * instance; rewardAnimator keeps the started animator.
     */
    private var isAnimating = false
    private var rewardAnimator: ValueAnimator? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LotterySlotFragmentBinding {
        return LotterySlotFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lotteryListener = WeakReference(parentFragment as? LotteryFragment)
    }

    /**
     * Stops any spin in progress when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()

        binding?.let {
            it.slotMachineView.stopSlot()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lottery = lotteryInfo ?: return

        val binding = binding ?: return

        // An expired lottery removes the reward layout entirely. Otherwise INVISIBLE keeps its
        // space in the layout until startRewardAnimation shows it.
        binding.rewardLayout.inRewardLayout.visibility = if (lottery.expired) View.GONE else View.INVISIBLE

        // An expired lottery shows the expiry text and disables the slot, but updateLottery still
        // fills the slot below.
        if (lottery.expired) {
            binding.expireTextView.isVisible = true
            binding.slotMachineView.isEnabled  = false
        }

        updateLottery(lottery, contentData)
    }

    /**
     * Returns if the info, the list or the binding is missing. The same index in data gives the
     * text, prize id and image of one slot entry. A cash-only lottery shows each quantity as text
     * at 36sp; otherwise item names show at 20sp. requireNoNulls throws IllegalArgumentException
     * if any itemName or prizeId is null.
     */
    private fun updateLottery(
        lotteryInfoViewData: LotteryInfoViewData?,
        contentData: List<LotteryContentViewData>?
    ) {
        val lottery = lotteryInfoViewData ?: return
        val data = contentData ?: return

        val binding = binding ?: return

        binding.slotMachineView.apply {
            setTextSize(
                (if (lottery.isOnlyCash) 36f else 20f).spToPxFloat()
            )
            setDisplayTexts(data.map { if (lottery.isOnlyCash) "${it.quantity}" else it.itemName }.requireNoNulls())
            setPrizeIds(data.map { it.prizeId }.requireNoNulls())
            setTextFont(lottery.isOnlyCash)

            // itemIndex indexes data directly, so the slot view must pass an index in 0 until
            // data.size. The background falls back to 0 (transparent) when the parent is gone.
            setOnImageLoadListener(object : SlotMachineView.OnImageLoadListener {
                override fun onDisplayImageLoad(itemIndex: Int, imageView: ImageView) {
                    data[itemIndex].run {
                        imageView.apply {
                            setBackgroundColor(lotteryListener?.get()?.convertWinningBackgroundColor(itemType) ?: 0)
                            setImageResource(convertScrollImage(itemType, quantity))
                        }
                    }
                }

                override fun onThumbnailImageLoad(itemIndex: Int, imageView: ImageView) {
                }
            })
        }
    }

    /**
     * Maps a type and quantity to a slot drawable. A TICKET of 1 gives one, 2 gives two, and any
     * other amount, including 0, gives three. A CASH of 150 gives one, 201 gives two, and 601 or a
     * negative amount gives three. Every other type gives the gift background.
     */
    internal fun convertScrollImage(type: LotteryType, quantity: Long): Int {
        return when (type) {
            LotteryType.TICKET -> {
                when (quantity) {
                    1L -> R.drawable.img_coupon_bg_one
                    2L -> R.drawable.img_coupon_bg_two
                    else -> R.drawable.img_coupon_bg_three
                }
            }
            LotteryType.CASH -> {
                when (quantity) {
                    in 0..200L -> R.drawable.img_cash_bg_one
                    in 201..600L -> R.drawable.img_cash_bg_two
                    else -> R.drawable.img_cash_bg_three
                }
            }
            else -> R.drawable.img_gift_bg
        }
    }

    /**
     * Returns without running the callback if the view is gone. The parent fills the reward layout
     * before the spin, while it is still invisible. The callback runs only after the scroll
     * finishes and the reward animation has started.
     */
    fun showReward(resultData: LotteryResultViewData, callback: () -> Unit) {
        val binding = binding ?: return

        lotteryListener?.get()?.setRewardData(resultData, binding.rewardLayout)

        val slot = binding.slotMachineView
        slot.startSlot(resultData.prizeId, object : SlotMachineView.OnScrollFinishedListener {
            override fun onScrollFinished() {
                slot.apply {
                    hideCenterLine()
                    startRewardAnimation()
                }

                callback()
            }
        })
    }

    /**
     * The layout is made visible and every animated view zeroed in the same pass, so the first
     * frame drawn shows nothing until the animator advances.
     */
    private fun startRewardAnimation() {
        if (isAnimating) return

        val binding = binding ?: return
        val reward = binding.rewardLayout

        reward.apply {
            inRewardLayout.isVisible = true

            rewardTextView.alpha = 0f
            secondRewardTextView.alpha = 0f
            bottomTitleImageView.alpha = 0f
            winningImageView.alpha = 0f
            winningBackgroundImageView.scaleY = 0f
            bottomGradientView.alpha = 0f
            lineView.alpha = 0f
        }

        // With factor 3, alpha follows t^6 and scale follows 1-(1-t)^6. Halfway (t = 0.5), alpha
        // is about 0.016 while the background is about 98% scaled, so the background opens before
        // the text and image fade in.
        val alpha = AccelerateInterpolator(3F)
        val scale = DecelerateInterpolator(3F)

        // Runs for 400 ms after a 100 ms delay, and at the end hides the slot machine so only the
        // reward shows.
        ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 400L
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                val alphaValue = alpha.getInterpolation(fraction)
                reward.rewardTextView.alpha = alphaValue
                reward.winningImageView.alpha = alphaValue
                reward.secondRewardTextView.alpha = alphaValue
                reward.bottomTitleImageView.alpha = alphaValue
                reward.bottomGradientView.alpha = alphaValue
                reward.lineView.alpha = alphaValue
                val scaleValue = scale.getInterpolation(fraction)
                reward.winningBackgroundImageView.scaleY = scaleValue
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.slotMachineView.alpha = 0.0f
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            startDelay = 100L
            start()
        }.also {
            rewardAnimator = it
        }

        isAnimating = true
    }
}
