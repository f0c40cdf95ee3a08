/*
 * Builds the special gift screen as a RecyclerView of typed modules. onCreateVH maps each
 * SpecialGiftViewHolderType ordinal to a holder, sizes it against the parent's measured width and
 * insets it so content is centered inside max_width. Each holder's onBind casts the row to its
 * SpecialGiftViewData subtype and sends taps out through listener objects or the adapter's
 * SpecialGiftClickHolder. The adapter holds the RecyclerView and Lifecycle only weakly. It shares
 * state with its holders: stored image ratios, the quiz focus flag and one reusable ColorMatrix.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.EventAttendanceMissionItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventAttendanceReservationMissionItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventBottomItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventButtonItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventCommentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventContentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventContentReservationMissionItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventImageItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventNotificationItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventQuizMissionItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventRewardItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventShareItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventTopItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventVideoItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.event.YouTubePlayerBridge
import com.obnevik.kakaowebtoon.app.event.YoutubeBridgeListener
import com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewHolderType
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.CryptoUtils
import com.obnevik.kakaowebtoon.util.InputManagerUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.getDipToPx
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import com.obnevik.kakaowebtoon.util.margin
import com.obnevik.kakaowebtoon.util.spToPxFloat
import java.lang.ref.WeakReference

/**
 * Reads the stream line by line and joins the lines with "\n", so every line, the last one
 * included, ends with a newline. Any read or decode failure is rethrown as a RuntimeException with
 * a fixed message. The stream is closed in every case, so the caller must not use it afterwards.
 */
fun readHTMLFromUTF8File(inputStream: InputStream): String {
    try {
        val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
        var line = reader.readLine()
        val builder = StringBuilder()
        while (line != null) { // 파일 끝까지 읽기
            builder.append(line)
            builder.append("\n")
            line = reader.readLine()
        }
        return builder.toString()
    } catch (e: Exception) {
        throw RuntimeException("Can't parse HTML file.")
    } finally {
        inputStream.close()
    }
}

/**
 * Every item must be a SpecialGiftViewData. eventClickHolder is public so holders can reach it
 * after casting the adapter.
 */
class SpecialGiftAdapter(eventRecyclerview: RecyclerView, lifecycle: Lifecycle, val eventClickHolder: SpecialGiftClickHolder) : BaseAdapter() {
    /**
     * Held weakly so the adapter does not keep the list alive; get() may return null once the
     * RecyclerView is collected.
     */
    private val eventRecyclerviewRef = WeakReference(eventRecyclerview)
    /**
     * Held weakly as well. The video holder skips all WebView setup when get() returns null.
     */
    private val lifecycleRef = WeakReference(lifecycle)
    /**
     * One matrix shared by every greyed image. setAlphaImageView sets its saturation to 0 before
     * each use.
     */
    private val colorMatrix = ColorMatrix()

    /**
     * Keyed by module id. When an image holder binds and finds an entry for its id, the stored
     * value becomes the image view's ratio.
     */
    var restoreModuleHeights: HashMap<String, Float> = hashMapOf()
    /**
     * True while the quiz input holds focus. Only the quiz holder's focus listener changes it, and
     * the setter is private to this adapter and its nested classes.
     */
    var isEditTextFocused: Boolean = false
        private set

    /**
     * Sizes are set once per holder from parent.measuredWidth at creation time. Later size changes
     * reach a holder only through what its onBind sets again.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Side padding that centers the content within max_width
        var padding = ((parent.measuredWidth - AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.max_width))/2)
        // Example: a 1200px parent with an 800px max_width gives (1200 - 800) / 2 = 200px per
        // side. A parent no wider than max_width gives 0 or less, and 20dp is used instead.
        if (padding <= 0) {
            padding = 20.dpToPx()
        }

        // viewType is used as an index into the enum's values, so the view types the adapter
        // reports must match the enum's declaration order.
        return when (getEnumValues<SpecialGiftViewHolderType>()[viewType]) {
            SpecialGiftViewHolderType.Header -> HeaderItemViewHolder(parent.inflate(R.layout.header_item_view_holder)).apply {
                // Header height is fixed at 404dp, converted to pixels with the display metrics.
                itemView.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  404f, parent.resources?.displayMetrics).toInt()
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventTopModule -> EventTopItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventRewardModule -> EventRewardItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventImageModule -> EventImageItemViewHolder(parent).apply {
                // From a 375dp-wide parent upward, the image width is pinned to 335dp. Narrower
                // parents keep the layout's own width.
                if (parent.measuredWidth >= 375.dpToPx()) {
                    binding.operationImageView.layoutParams.width = 335.dpToPx()
                }
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventNotificationModule -> EventNotificationItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventCommentModule -> EventCommentItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventCommentEmptyModule -> EventCommentEmptyItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventContentModule -> EventContentItemViewHolder(parent, eventClickHolder).apply {
                // Example: a parent 360dp wide is under 375dp, so the background is 360 * 0.7 =
                // 252dp tall, truncated to whole pixels. From 375dp upward the height is a fixed
                // 260dp.
                binding.contentLayout.backgroundImageView.layoutParams.height =
                    if (parent.measuredWidth < 375.dpToPx()) {
                        (parent.measuredWidth *0.7).toInt()
                    } else {
                        260.dpToPx()
                    }
                if(parent.measuredWidth >= 375.dpToPx()) {
                    binding.contentLayout.characterView.imageView.layoutParams.width = 375.dpToPx()
                }

                // The whole item is inset by the centering padding.
                itemView.setPadding(padding, itemView.paddingTop, padding, itemView.paddingBottom)
            }
            SpecialGiftViewHolderType.EventButtonModule -> EventButtonItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventBottomModule -> EventBottomItemViewHolder(parent).apply {
                // This row moves its constraint guidelines instead of padding the item, adding 4dp
                // on each side. At density 2 with 200px padding, both guidelines sit 208px from
                // their edges.
                if (padding > 0) {
                    binding.guidelineLeftPadding.setGuidelineBegin(padding+4.dpToPx())
                    binding.guidelineRightPadding.setGuidelineEnd(padding+4.dpToPx())
                }
            }
            SpecialGiftViewHolderType.MissionAttendance -> EventAttendanceMissionItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.MissionContentReservation -> EventContentReservationMissionItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.MissionAttendanceReservation -> EventAttendanceReservationMissionItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.MissionQuiz -> EventQuizMissionItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventVideoModule -> EventVideoItemViewHolder(parent).apply {
                binding.videoView.layoutParams.let {
                    // Keeps the video at 16:9 inside the padded width. A 1080px parent with 40px
                    // padding gives (1080 - 80) * 9 / 16 = 562 after integer division.
                    it.height = (parent.measuredWidth - padding * 2) * 9 / 16
                    // Assigning the params back makes the view request a new layout with the
                    // changed height.
                    binding.videoView.layoutParams = it
                }
                setItemPadding(itemView, padding)
            }
            SpecialGiftViewHolderType.EventShareModule -> EventShareItemViewHolder(parent).apply {
                setItemPadding(itemView, padding)
            }
        }
    }

    /**
     * The cast is unchecked at compile time, so an item of any other type throws
     * ClassCastException here.
     */
    override fun getItem(position: Int): SpecialGiftViewData {
        return super.getItem(position) as SpecialGiftViewData
    }

    /**
     * Replaces only the left and right padding and keeps the layout's top and bottom padding.
     */
    private fun setItemPadding(itemView: View, padding: Int) {
        if (padding > 0) {
            itemView.setPadding(padding, itemView.paddingTop, padding, itemView.paddingBottom)
        }
    }

    /**
     * Greys a disabled image: alpha 0.2 and a zero-saturation filter on both the image and its
     * background, when a background exists. The enabled path sets alpha back to 1 and clears the
     * image's color filter.
     */
    private fun setAlphaImageView(isDisable: Boolean, imageView: ImageView) {
        if (isDisable) {
            imageView.alpha = 0.2f
            // The matrix is shared, so its saturation is set on every call rather than once.
            colorMatrix.setSaturation(0f)
            ColorMatrixColorFilter(colorMatrix).let {
                imageView.colorFilter = it
                imageView.background?.colorFilter = it
            }
        } else {
            imageView.alpha = 1.0f
            imageView.clearColorFilter()
        }
    }

    /**
     * Binds no data. Its look comes only from the inflated layout and the 404dp height set in
     * onCreateVH.
     */
    class HeaderItemViewHolder(itemView: View) : BaseViewHolder<SpecialGiftViewData>(itemView) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
        }

        override fun onRecycled() {
        }
    }

    class EventTopItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventTopItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_top_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            // The cast also smart-casts data, and a different subtype throws ClassCastException.
            // The view type and data subtype chosen for a row must therefore agree; the same holds
            // for every holder below.
            data as SpecialGiftViewData.SpecialGiftTopModule

            with(binding) {
                // Korea uses 12sp extra title line spacing; other regions use 1sp.
                titleTextView.apply {
                    if (KWRegion.isKorea()) {
                        setLineSpacing(12.spToPxFloat(), 1f)
                        // Both branches set spacing and padding explicitly, so neither depends on
                        // a value left by an earlier bind of this recycled holder.
                        setPadding(0, 0, 0, 12.dpToPx())
                    } else {
                        setLineSpacing(1.spToPxFloat(), 1f)
                        setPadding(0, 0, 0, 0)
                    }
                }

                titleTextView.text = data.title
                copyrightTextView.text = data.copyright
            }
        }

        override fun onRecycled() {
        }
    }

    class EventRewardItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventRewardItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_reward_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftRewardModule

            with(binding) {
                // Any attendance count other than 0 shows the attendance block; 0 hides it.
                attendanceLayout.visibility = if (data.attendanceDone == 0) View.GONE else View.VISIBLE
                attendanceStatusTextView.text = if (data.attendanceCompleted) {
                    attendanceStatusTextView.resources.getString(R.string.crm_attendance_status_participated)
                } else {
                    attendanceStatusTextView.resources.getString(R.string.crm_attendance_status_participating)
                }
                // Fills the count string with done and goal as text, for example "3" and "7".
                attendanceResultTextView.text = attendanceResultTextView.resources.getString(R.string.crm_attendance_status_count,
                    data.attendanceDone.toString(), data.attendanceGoal.toString())

                missionTextView.text = data.missionTitle
                // Titles get one line in Korea and two lines elsewhere.
                missionTextView.maxLines = if (KWRegion.isKorea()) 1 else 2

                rewardTextView.text = data.rewardTitle
                rewardTextView.maxLines = if (KWRegion.isKorea()) 1 else 2
                // Outside Korea the reward title gets a 3dp top margin. In Korea its current top
                // margin is written back unchanged.
                rewardTextView.margin(rewardTextView.marginLeft, if (KWRegion.isKorea()) rewardTextView.marginTop else 3.dpToPx(), rewardTextView.marginRight, rewardTextView.marginBottom)

                // Completed and open missions differ only in text color and reward icon. The
                // progress rules inside both branches are the same.
                if (data.isCompleted) {
                    missionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_40, null))
                    rewardTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_40, null))
                    if (KWRegion.isKorea()) {
                        // Progress appears only in Korea and only for goals of 2 or more. For done
                        // 3 and goal 5, the bar gets 0.6 and the text reads "3 / 5".
                        if (data.goal < 2) {
                            missionProgressView.visibility = View.GONE
                            progressTextView.visibility = View.GONE
                        } else {
                            missionProgressView.visibility = View.VISIBLE
                            // Dividing by a Float keeps the fraction. Plain Int division would
                            // turn 3 / 5 into 0.
                            missionProgressView.setProgressOffset(data.done * 1 / data.goal.toFloat())
                            progressTextView.visibility =View.VISIBLE
                            progressTextView.text = "${data.done} / ${data.goal}"
                        }
                    } else {
                        missionProgressView.visibility = View.GONE
                        progressTextView.visibility = View.GONE
                    }
                    // A completed mission shows the completion vector in rewardImageView, whatever
                    // its icon URL is.
                    rewardCropImageView.visibility = View.INVISIBLE
                    rewardImageView.visibility = View.VISIBLE
                    rewardImageView.setImageResource(R.drawable.ic_event_reward_complete_vector)
                } else {
                    missionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white, null))
                    rewardTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white, null))
                    if (KWRegion.isKorea()) {
                        if (data.goal < 2) {
                            missionProgressView.visibility = View.GONE
                            progressTextView.visibility = View.GONE
                        } else {
                            missionProgressView.visibility = View.VISIBLE
                            missionProgressView.setProgressOffset(data.done * 1 / data.goal.toFloat())
                            progressTextView.visibility = View.VISIBLE
                            progressTextView.text = "${data.done} / ${data.goal}"
                        }
                    } else {
                        missionProgressView.visibility = View.GONE
                        progressTextView.visibility = View.GONE
                    }
                    // The circular crop is used only when the row asks for a circle and has a
                    // reward type other than NO_REWARD. Every other case loads the icon as a plain
                    // WEBP.
                    if (data.isCircleImage && (data.rewardType != EventViewData.RewardType.NO_REWARD)) {
                        rewardImageView.visibility = View.INVISIBLE
                        rewardCropImageView.visibility = View.VISIBLE
                        loadGiftCropImage(data.iconImage, rewardCropImageView, R.color.purple)
                    } else {
                        rewardImageView.visibility = View.VISIBLE
                        rewardCropImageView.visibility = View.INVISIBLE
                        ImageManager.getInstance()
                            .loadImageIntoImageView(
                                imageUrl = data.iconImage,
                                imageView = rewardImageView,
                                type = ImageManager.Type.WEBP
                            )
                    }
                }
            }
        }

        /**
         * Paints a filled oval in the given color as the view's background, then loads the icon on
         * top of it as a PNG bitmap, fit to center.
         */
        private fun loadGiftCropImage(url: String?, rewardImageView: AppCompatImageView, backgroundColor: Int) {
            val shapeDrawable = ShapeDrawable(OvalShape())
            // backgroundColor is a color resource id and is resolved to a color here.
            shapeDrawable.paint.color = rewardImageView.resources.getColorFromId(backgroundColor)

            rewardImageView.background = shapeDrawable
            ImageManager.getInstance()
                .loadBitmapIntoImageView(
                    imageUrl = url,
                    imageView = rewardImageView,
                    type = ImageManager.Type.PNG,
                    isFitCenter = true,
                )
        }

        override fun onRecycled() {
        }
    }

    class EventAttendanceReservationMissionItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventAttendanceReservationMissionItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_attendance_reservation_mission_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftMission
            adapter as SpecialGiftAdapter

            with(binding) {
                moduleTitleTextView.text = data.moduleTitle
                moduleDescriptionTextView.text = data.moduleDescription
                // Only null hides the description; an empty string keeps the view visible.
                moduleDescriptionTextView.visibility = if (data.moduleDescription == null) View.GONE else View.VISIBLE

                // The button always shows the pre-registration label. A completed mission is shown
                // only through the dimmed colors and alpha below.
                val advanceReservation = missionTextView.resources.getString(R.string.crm_attendance_advance_register_button_before)
                missionTextView.text = advanceReservation

                if (data.missionCompleted) {
                    hideMission()
                } else {
                    showMission()
                }

                // The listener is rebuilt on each bind with the completion flag from that bind. A
                // later change reaches it only through a rebind.
                missionTextViewButton.setOnClickListener(EventAttendanceReservationMissionClickListener(data.missionCompleted, data, adapter))
            }
        }

        /**
         * The look for a completed mission: a 10% white background and 0.2 alpha on the label and
         * button.
         */
        private fun hideMission() {
            with(binding) {
                contentReservationLayout.setBackgroundColor(AppContextHolder.context.resources.getColorFromId(R.color.white_alpha_10))
                missionTextView.alpha = 0.2f
                missionTextViewButton.alpha = 0.2f
            }
        }

        /**
         * The look for an open mission. It is applied on every such bind so a recycled row loses
         * any earlier dimming.
         */
        private fun showMission() {
            with(binding) {
                contentReservationLayout.setBackgroundColor(AppContextHolder.context.resources.getColorFromId(R.color.white_alpha_25))
                missionTextView.alpha = 1.0f
                missionTextViewButton.alpha = 1.0f
            }
        }

        override fun onRecycled() {
        }
    }

    class EventImageItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventImageItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_image_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftImageModule
            adapter as SpecialGiftAdapter

            with(binding) {
                // On tablets the 335dp width is applied on every bind, on top of the wide-parent
                // rule in onCreateVH.
                if (UiUtils.isTablet(AppContextHolder.context)) {
                    operationImageView.layoutParams.width = 335.dpToPx()
                }

                // Gap above the bottom line: 10dp when isUnion and isSameType are both true, 32dp
                // when only isUnion is true, and 56dp otherwise. The video and button modules use
                // the same rule.
                bottomLineView.margin(bottomLineView.marginLeft, if (data.isUnion && data.isSameType) 10.dpToPx() else if (data.isUnion) 32.dpToPx() else 56.dpToPx(), bottomLineView.marginRight, bottomLineView.marginBottom)

                // A ratio stored for this module id is applied before the image loads. The map is
                // filled outside this holder, and 0f is only the fallback for the nullable read.
                if (adapter.restoreModuleHeights[data.id] != null) {
                    operationImageView.ratio = adapter.restoreModuleHeights[data.id] ?: 0f
                }

                // Top gap above the image: 0 when both title and description are null, 20dp when
                // only the description is null, and 32dp whenever a description exists.
                operationImageView.margin(operationImageView.marginLeft, if (data.title == null && data.description == null) 0 else if (data.description == null) 20.dpToPx() else 32.dpToPx(), operationImageView.marginRight, operationImageView.marginBottom)
                operationImageView.let {
                    // A fresh global layout listener is attached on every bind. Any removal of it
                    // is up to EventImageLayoutListener.
                    val afterMeasuredListener = EventImageLayoutListener(
                        false,
                        operationImageView,
                        adapter,
                        data
                    )
                    it.viewTreeObserver.addOnGlobalLayoutListener(afterMeasuredListener)
                }

                ImageManager.getInstance()
                    .loadImageIntoImageView(
                        imageUrl = data.operationImage,
                        imageView = binding.operationImageView,
                        type = ImageManager.Type.WEBP
                    )
            }
        }

        override fun onRecycled() {
        }
    }

    class EventNotificationItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventNotificationItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_notification_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftNotificationModule
            adapter as SpecialGiftAdapter

            with(binding) {
                // Each of the two notification rows appears only when its own flag is set.
                pushLayout.visibility = if (data.showPush) View.VISIBLE else View.GONE
                nightPushLayout.visibility = if (data.showNightPush) View.VISIBLE else View.GONE

                // A notification that is already on shows its row dimmed. Both rows are restyled
                // on every bind so a recycled holder keeps no stale alpha.
                if (data.pushOn) {
                    hidePushMission()
                } else {
                    showPushMission()
                }

                if (data.nightPushOn) {
                    hideNightPushMission()
                } else {
                    showNightPushMission()
                }

                // Both listeners are rebuilt per bind with the current row data.
                pushRoundButton.setOnClickListener(EventNotificationPushClickListener(data, adapter))
                nightPushRoundButton.setOnClickListener(EventNotificationNightPushClickListener(data, adapter))
            }
        }

        /**
         * The dimmed look for push that is already on: a 10% white background and a 0.2-alpha
         * button. The night push helpers mirror this pair.
         */
        private fun hidePushMission() {
            with(binding) {
                pushLayout.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_10, null))
                pushRoundButton.alpha = 0.2f
            }
        }

        private fun showPushMission() {
            with(binding) {
                pushLayout.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_25, null))
                pushRoundButton.alpha = 1.0f
            }
        }

        private fun hideNightPushMission() {
            with(binding) {
                nightPushLayout.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_10, null))
                nightPushRoundButton.alpha = 0.2f
            }
        }

        private fun showNightPushMission() {
            with(binding) {
                nightPushLayout.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_25, null))
                nightPushRoundButton.alpha = 1.0f
            }
        }

        override fun onRecycled() {
        }
    }

    class EventCommentItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventCommentItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_comment_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftCommentModule
            adapter as SpecialGiftAdapter

            with(binding) {
                // A tap anywhere on the row opens comments. The empty-state text in the shared
                // layout is hidden here because only the empty holder shows it.
                itemView.setOnClickListener(EventCommentClickListener(adapter, data))
                commentEmptyTextView.visibility = View.GONE

                with(topGroup) {
                    // Only the first comment row shows the section header. A nonzero total is
                    // shown in the plural title through KWNumber.formatToThousandCommaString, and
                    // 0 uses the plain title.
                    visibility = if (data.isFirstRow) {
                        binding.commentTitleTextView.text =
                            if (data.totalCount != 0) {
                                String.format(resources.getString(R.string.comment_title_plural), KWNumber.formatToThousandCommaString(data.totalCount))
                            } else {
                                resources.getString(R.string.comment_title)
                            }

                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                tagView.apply {
                    // An author message takes the creator badge ahead of the best badge. Rows that
                    // are neither hide the tag.
                    val isVisible = when {
                        data.itemType == CommentListViewData.ItemType.AUTHOR_MESSAGE -> {
                            setImageResource(R.drawable.ic_creator_badge_for_event)
                            true
                        }
                        data.isBest -> {
                            setImageResource(R.drawable.ic_best_white_badge)
                            true
                        }
                        else -> {
                            false
                        }
                    }
                    visibility = if (isVisible) View.VISIBLE else View.GONE
                }

                // Withdrawn accounts show a fixed label instead of the user name.
                userNameTextView.text = if (data.isWithdraw) userNameTextView.resources.getString(R.string.comment_account_deleted) else data.userName

                // Names on blocked, withdrawn, temporary and admin-deleted comments are dimmed to
                // 30% white.
                val color = when {
                    data.isBlock || data.isWithdraw || data.itemType == CommentListViewData.ItemType.TEMPORARY || data.itemType == CommentListViewData.ItemType.ADMIN_DELETE -> R.color.white_alpha_30
                    else -> R.color.white
                }
                userNameTextView.setTextColor(userNameTextView.resources.getColorFromId(color))

                // A null regDate leaves the text null. Otherwise it becomes a relative time
                // string, with the context and 6 passed to toPastString.
                regDateTextView.text = data.regDate?.let { it.toPastString(binding.regDateTextView.context, 6) }
                commentTextView.apply {
                    val textColor = when {
                        data.isBlock || data.isWithdraw -> {
                            R.color.white_alpha_30
                        }
                        data.itemType == CommentListViewData.ItemType.TEMPORARY || data.itemType == CommentListViewData.ItemType.ADMIN_DELETE -> {
                            R.color.white_alpha_30

                        }
                        else -> R.color.white
                    }
                    setTextColor(resources.getColorFromId(textColor))
                }
                // Blocked comments replace their content with a fixed notice. Withdrawn, temporary
                // and admin-deleted ones keep their content but dimmed.
                commentTextView.text = if (data.isBlock) commentTextView.resources.getString(R.string.comment_block_displayed) else data.content

                commentWriteButton.visibility =
                    if (data.isLastRow) {
                        // The comment count appears only when the total exceeds 3; the write
                        // button itself shows on every last row.
                        if (data.totalCount > 3) {
                            commentButtonTextView.text =
                                if (data.totalCount > 1) {
                                    String.format(commentButtonTextView.resources.getString(R.string.crm_comment_count_plural), KWNumber.formatToThousandCommaString(data.totalCount))
                                } else {
                                    String.format(commentButtonTextView.resources.getString(R.string.crm_comment_count), data.totalCount)
                                }
                            commentButtonTextView.visibility = View.VISIBLE
                        } else {
                            commentButtonTextView.visibility = View.GONE
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // The write listener is attached even on rows where the button is hidden.
                commentWriteButton.setOnClickListener(EventCommentWriteClickListener(adapter, data))
            }
        }

        override fun onRecycled() {
        }
    }

    /**
     * The empty state uses the comment row's layout: its empty text and write button, without the
     * comment itself.
     */
    class EventCommentEmptyItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventCommentItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_comment_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftCommentModule
            adapter as SpecialGiftAdapter

            with(binding) {
                // Every view is set explicitly because the layout is shared with the filled
                // comment holder. Only the header with the plain title, the empty text and the
                // write button remain visible.
                commentEmptyTextView.visibility = View.VISIBLE
                commentGroup.visibility = View.GONE
                tagView.visibility = View.GONE
                topGroup.visibility = View.VISIBLE
                commentWriteButton.visibility = View.VISIBLE
                commentTitleTextView.setText(R.string.comment_title)

                commentWriteButton.setOnClickListener(EventCommentEmptyWriteClickListener(adapter, data))
            }
        }

        override fun onRecycled() {
        }
    }

    class EventContentItemViewHolder(parent: ViewGroup, val eventClickHolder: SpecialGiftClickHolder) : BaseDataBindingViewHolder<EventContentItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_content_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftContentModule
            adapter as SpecialGiftAdapter

            with(binding) {
                contentContainer.layoutParams.let {
                    val margin = (it as ViewGroup.MarginLayoutParams)
                    // The 24dp top gap applies only to the top content item when no bold separator
                    // is drawn above it.
                    if (data.isTopContent && !data.drawBoldTopLine) {
                        // Set in both branches so a recycled holder never keeps the 24dp gap from
                        // an earlier bind.
                        margin.topMargin = 24.dpToPx()
                    } else {
                        margin.topMargin = 0.dpToPx()
                    }
                    contentContainer.layoutParams = margin
                }

                contentLayout.root.setOnClickListener(EventContentClickListener(adapter, data))

                contentKeywordRectTextListView.setTextList(data.keywords, true)
                contentKeywordRectTextListView.setOnItemClickListener(object : RoundRectTextListView.OnItemClickListener {
                    override fun onItemClick(position: Int, view: TextView?) {
                        // A true result means the tap counts as a double click, and it is ignored.
                        if (UiUtils.checkDoubleClick()) {
                            return
                        }

                        // Drops the first character of the tapped chip's text before passing it on
                        // with the content id; for example "xabc" becomes "abc".
                        val keyword = view?.text.toString().substring(1)
                        eventClickHolder.onKeywordClick(keyword, data.id)
                    }
                })

                contentDescriptionTextView.text = data.description
                // Extra line spacing is 1dp in Korea and 5dp elsewhere.
                contentDescriptionTextView.setLineSpacing(if (KWRegion.isKorea()) 1.dpToPxFloat() else 5.dpToPxFloat(), 1f)

                if (UiUtils.isTablet(AppContextHolder.context)) {
                    // Tablets always get the 260dp background height, overriding the width-based
                    // height from onCreateVH.
                    binding.contentLayout.backgroundImageView.layoutParams.height = 260.dpToPx()
                }

                ImageManager.getInstance().loadImageIntoImageView(
                    imageUrl = data.backgroundImage,
                    imageView = binding.contentLayout.backgroundImageView,
                    type = ImageManager.Type.WEBP
                )

                data.featuredCharacterImageA.let {
                    ImageManager.getInstance().loadImageIntoImageView(
                        imageUrl = it,
                        imageView = binding.contentLayout.characterView.imageView,
                        type = ImageManager.Type.WEBP,
                    )
                }

                // Passes the weakly held RecyclerView, which is null once collected, along with
                // this row's position, 0.1f and 1.
                contentLayout.backgroundImageView.resetScroll(adapter.eventRecyclerviewRef.get(), position, 0.1f, 1)
                // The sale listener gets the row data, the background view and the holder itself.
                contentLayout.backgroundImageView.setOnClickListener(EventContentSaleClickListener(data, contentLayout.backgroundImageView, this@EventContentItemViewHolder))

                likeButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (UiUtils.checkDoubleClick()) {
                            return
                        }

                        // Sends the opposite of the button's current selection. The button's own
                        // state changes only when a later bind sets isSelected from data.
                        eventClickHolder.likeClick(data.id, !view.isSelected)
                    }
                })
                likeButton.isSelected = data.isLike

            }
        }

        /**
         * Partial rebind path. After the base onBind with the payloads, it refreshes only the like
         * listener and state, leaving images, keywords and text untouched.
         */
        override fun onBind(data: SpecialGiftViewData, position: Int, payloads: MutableList<Any>) {
            super.onBind(data, position, payloads)
            data as SpecialGiftViewData.SpecialGiftContentModule

            with(binding) {
                likeButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (UiUtils.checkDoubleClick()) {
                            return
                        }

                        eventClickHolder.likeClick(data.id, !view.isSelected)
                    }
                })
                likeButton.isSelected = data.isLike
            }
        }

        override fun onRecycled() {
        }
    }

    class EventVideoItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventVideoItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_video_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftVideoModule
            adapter as SpecialGiftAdapter

            with(binding) {
                // Bottom padding follows the same 10/32/56dp union rule as the image module's
                // bottom line.
                videoContainerLayout.setPadding(
                    videoContainerLayout.paddingLeft,
                    videoContainerLayout.paddingTop,
                    videoContainerLayout.paddingRight,
                    if (data.isUnion && data.isSameType) 10.dpToPx() else if (data.isUnion) 32.dpToPx() else 56.dpToPx()
                )

                // Same top-gap rule as the image module: 0, 20dp or 32dp depending on title and
                // description.
                videoView.margin(videoView.marginLeft, if (data.title == null && data.description == null) 0 else if (data.description == null) 20.dpToPx() else 32.dpToPx(), videoView.marginRight, videoView.marginBottom)

                // With the lifecycle gone, the WebView is neither initialized nor loaded on this
                // bind.
                adapter.lifecycleRef.get()?.let {
                    // The WebView is initialized again on every bind, then loads the page again.
                    videoView.initializeWebView(AppWebViewInfo(), it)
                    videoView.expandWebViewSetting()

                    if (data.videoType == EventViewData.VideoType.UTUBE) {
                        // YouTubePlayer setting
                        videoView.addJavascriptInterface(YouTubePlayerBridge(VideoBridge(videoView, data)), "YouTubePlayerBridge")
                        // The player page is read from a raw resource and loaded with the
                        // youtube.com base URL, so the page runs with that origin and resolves
                        // relative URLs against it.
                        val html = readHTMLFromUTF8File(binding.videoView.resources.openRawResource(R.raw.youtube_player))
                        videoView.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null)
                    } else {
                        // Other video types load videoUrl directly; a null URL becomes an empty
                        // string.
                        videoView.loadUrl(data.videoUrl ?: "")
                    }
                }
            }
        }

        override fun onRecycled() {
        }
    }

    class EventButtonItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventButtonItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_button_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftButtonModule
            adapter as SpecialGiftAdapter

            with(binding) {
                missionTextView.text = data.buttonTitle

                // Bottom margin follows the union rule: 10dp for isUnion with isSameType, 32dp for
                // isUnion alone, and 56dp otherwise.
                missionButtonLayout.margin(missionButtonLayout.marginLeft, missionButtonLayout.marginTop, missionButtonLayout.marginRight, if (data.isUnion && data.isSameType) 10.dpToPx() else if (data.isUnion) 32.dpToPx() else 56.dpToPx())

                missionButtonLayout.setOnClickListener(EventButtonClickListener(adapter, data))
            }
        }

        override fun onRecycled() {
        }
    }

    class EventAttendanceMissionItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventAttendanceMissionItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_attendance_mission_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftMission
            adapter as SpecialGiftAdapter

            with(binding) {
                // The title is the day string filled with missionRound; round 3 passes "3".
                missionTextView.text = missionTextView.resources.getString(R.string.crm_attendance_status_day, data.missionRound.toString())

                descriptionTextView.apply {
                    // Null or empty descriptions hide the view.
                    if (data.missionDescription.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        text = data.missionDescription
                        visibility = View.VISIBLE
                    }
                }

                // A null icon hides the background image, but the grey-out below still runs on
                // that view.
                if (data.iconImage != null) {
                    missionBackgroundImageView.visibility = View.VISIBLE
                    ImageManager.getInstance()
                        .loadImageIntoImageView(
                            imageUrl = data.iconImage,
                            imageView = missionBackgroundImageView,
                            type = ImageManager.Type.WEBP
                        )
                } else {
                    missionBackgroundImageView.visibility = View.GONE
                }

                // A completed mission greys the image through the adapter's shared ColorMatrix. An
                // open one restores full alpha.
                adapter.setAlphaImageView(data.missionCompleted, missionBackgroundImageView)

                // Cleared first, so only a current, unfinished mission with the CLICK rule ends up
                // tappable.
                missionLayoutView.setOnClickListener(null)
                when {
                    // Four looks. A current completed row gets a 10% white background and a check.
                    // A current open row gets a white background and black text. Other completed
                    // rows get 10% white with a check, and other open rows get 25% white with
                    // white text.
                    data.isCurrentAttendance -> {
                        if (data.missionCompleted) {
                            missionButtonTextView.visibility = View.GONE
                            missionLayoutView.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_10, null))
                            missionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_25, null))
                            descriptionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_25, null))
                            missionCompletedImageView.setImageResource(R.drawable.ico_check_vector_white)
                            missionCompletedImageView.visibility = View.VISIBLE
                        } else {
                            missionCompletedImageView.visibility = View.GONE
                            // Only the CLICK rule makes the row tappable. When an icon image
                            // exists, the text button stays hidden.
                            if (data.attendanceRule == "CLICK") {
                                if (data.iconImage != null) {
                                    missionButtonTextView.visibility = View.GONE
                                } else {
                                    missionButtonTextView.visibility = View.VISIBLE
                                }
                                missionLayoutView.setOnClickListener(EventAttendanceMissionClickListener(data, adapter, data))
                            } else {
                                missionButtonTextView.visibility = View.GONE
                            }

                            missionLayoutView.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white, null))
                            missionTextView.setTextColor(missionLayoutView.resources.getColorFromId(R.color.black))
                            descriptionTextView.setTextColor(missionLayoutView.resources.getColorFromId(R.color.black))
                        }
                    }
                    else -> {
                        missionButtonTextView.visibility = View.GONE
                        if (data.missionCompleted) {
                            missionLayoutView.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_10, null))
                            missionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_10, null))
                            descriptionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_10, null))
                            missionCompletedImageView.setImageResource(R.drawable.ico_check_vector_white)
                            missionCompletedImageView.visibility = View.VISIBLE
                        } else {
                            missionLayoutView.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_25, null))
                            missionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white, null))
                            descriptionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white, null))
                            missionCompletedImageView.setImageResource(R.drawable.ico_check_vector)
                            missionCompletedImageView.visibility = View.GONE
                        }
                    }
                }

                // The last row gets 56dp of bottom padding and others get 2dp. The right padding
                // copies the left padding and the top padding is 0.
                root.setPadding(root.paddingLeft, 0, root.paddingLeft, if (data.isLastRow) 56.dpToPx() else 2.dpToPx())
            }
        }

        override fun onRecycled() {
        }
    }

    class EventContentReservationMissionItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventContentReservationMissionItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_content_reservation_mission_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftMission
            adapter as SpecialGiftAdapter

            with(binding) {
                // A completed reservation is shown dimmed, and the action button is hidden.
                if (data.missionCompleted) {
                    contentReservationLayout.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_10, null))
                    missionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white_alpha_25, null))
                    missionTextViewButton.visibility = View.GONE
                } else {
                    contentReservationLayout.setBackgroundColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.white, null))
                    missionTextView.setTextColor(ResourcesCompat.getColor(AppContextHolder.context.resources, R.color.black, null))
                    missionTextViewButton.visibility = View.VISIBLE
                }

                // The listener carries the completion flag from this bind, so a tap on a completed
                // row passes true.
                contentReservationLayout.setOnClickListener(EventContentReservationMissionClickListener(data.missionCompleted, data, adapter, data))

                moduleTitleTextView.text = data.moduleTitle
                // Only null hides the title or description; an empty string keeps the view.
                moduleTitleTextView.visibility = if (data.moduleTitle == null) View.GONE else View.VISIBLE
                moduleDescriptionTextView.text = data.moduleDescription
                moduleDescriptionTextView.visibility = if (data.moduleDescription == null) View.GONE else View.VISIBLE
            }
        }

        override fun onRecycled() {
        }
    }

    class EventQuizMissionItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventQuizMissionItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_quiz_mission_item_view_holder) {

        /**
         * The input view from the latest bind, used by clearFocus.
         */
        private var editTextView: AppCompatEditText? = null
        /**
         * The watcher added on the previous bind, kept so it can be removed before a new one is
         * added.
         */
        private var textWatcher: TextWatcher? = null
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftMission
            adapter as SpecialGiftAdapter

            with(binding) {
                quizTitleTextView.text = data.missionTitle
                contentTitleTextView.text = data.moduleTitle
                if (KWRegion.isKorea()) {
                    // Extra line spacing is given in raw pixels here: 0 in Korea and 10px
                    // elsewhere.
                    contentTitleTextView.setLineSpacing(0f, 1f)
                } else {
                    contentTitleTextView.setLineSpacing(10f, 1f)
                }

                if (data.hint.isNullOrEmpty()) {
                    hintBadgeView.visibility = View.GONE
                    hintTextView.visibility = View.GONE
                } else {
                    hintBadgeView.visibility = View.VISIBLE
                    hintTextView.visibility = View.VISIBLE
                    hintTextView.text = data.hint
                }

                // A completed quiz disables the input, removes its hint and shows the completed
                // label on the send button.
                if (data.missionCompleted) {
                    inputEditTextView.isEnabled = false
                    inputEditTextView.hint = ""
                    sendButton.text = AppContextHolder.context.resources.getString(R.string.crm_quiz_submit_complete_button)
                    sendButton.setTextColor(AppContextHolder.context.resources.getColorFromId(R.color.white_alpha_25))
                    quizAnswerLayout.setBackgroundColor(AppContextHolder.context.resources.getColorFromId(R.color.white_alpha_10))
                } else {
                    inputEditTextView.isEnabled = true
                    inputEditTextView.hint = inputEditTextView.context.resources.getString(R.string.crm_quiz_before_enter)
                    sendButton.text = AppContextHolder.context.resources.getString(R.string.crm_quiz_submit_button)
                    sendButton.setTextColor(AppContextHolder.context.resources.getColorFromId(R.color.event_quiz_hint_text_color))
                    quizAnswerLayout.setBackgroundColor(AppContextHolder.context.resources.getColorFromId(R.color.white))
                }

                // The stored answer is decrypted with the current user id at bind time. The result
                // goes to the send listener, so a holder bound before login keeps the value derived from
                // the earlier user id until it is rebound.
                val encryptKey = CryptoUtils.decryptEventAnswerCBC(data.answer, LoginManager.getInstance().getUserId())
                editTextView = binding.inputEditTextView
                editTextView?.let {
                    // To disable to open a soft keyboard on focus change
                    it.showSoftInputOnFocus = false
                    // Replaced on each bind. Gaining focus while logged out asks the host for the
                    // login popup and posts clearFocus instead of opening the keyboard.
                    it.setOnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            if (!LoginManager.getInstance().isLogin) {
                                adapter.eventClickHolder.showLoginPopup()
                                // Posted so the focus is dropped after the current focus change
                                // finishes. clearFocus also empties the text.
                                it.post { clearFocus() }
                                return@setOnFocusChangeListener
                            }

                            binding.inputEditTextView.hint = ""
                            // Lets code outside the holder read that the quiz input currently has
                            // focus.
                            adapter.isEditTextFocused = true
                            InputManagerUtils.showSoftKeyBoard(view)
                        } else {
                            binding.inputEditTextView.hint = it.resources.getString(R.string.crm_quiz_before_enter)
                            adapter.isEditTextFocused = false
                            InputManagerUtils.hideSoftKeyboard(view.windowToken)
                        }
                    }

                    // Without this removal, every rebind would stack one more watcher on the same
                    // EditText.
                    textWatcher?.let { old -> it.removeTextChangedListener(old) }
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                        }

                        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                        }

                        override fun afterTextChanged(editable: Editable) {
                            (binding as? EventQuizMissionItemViewHolderBinding)?.let { bind ->
                                if (TextUtils.isEmpty(editable)) {
                                    bind.sendButton.isEnabled = false
                                    bind.sendButton.setTextColor(it.context.resources.getColorFromId(R.color.event_quiz_hint_text_color))
                                } else {
                                    bind.sendButton.setTextColor(it.context.resources.getColorFromId(R.color.red))
                                    bind.sendButton.isEnabled = true

                                    // The toast fires only when the length equals 50, for example
                                    // when the 50th character is typed or 50 characters are pasted
                                    // at once.
                                    if (50 == editable.length) {
                                        CustomToastView.showAtMiddle(it.context, it.resources.getString(R.string.crm_quiz_answer_exceed_toast))
                                    }
                                }
                            }
                        }
                    }
                    textWatcher = watcher
                    it.addTextChangedListener(watcher)
                }

                // The answer decrypted above goes to the send listener, along with this holder and
                // the completion state from this bind.
                sendButton.setOnClickListener(EventQuizMissionClickListener(data.missionCompleted, this@EventQuizMissionItemViewHolder, encryptKey, data, adapter, data))
            }
        }

        /**
         * Empties the input before dropping focus; the focus listener then restores the hint,
         * resets the adapter flag and hides the keyboard.
         */
        fun clearFocus() {
            editTextView?.let {
                it.setText("")
                it.clearFocus()
            }
        }

        override fun onRecycled() {
        }
    }

    class EventBottomItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventBottomItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_bottom_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftBottomModule

            with(binding) {
                // Top gap of the footer, chosen by the last module's type. It is 24dp after
                // button, image, video, reservation and notification modules, 0 after content, and
                // 56dp after anything else.
                val bottomMargin = 24.dpToPx().let {
                    when (data.lastModlue) {
                        SpecialGiftViewHolderType.EventButtonModule,
                        SpecialGiftViewHolderType.EventImageModule,
                        SpecialGiftViewHolderType.EventVideoModule,
                        SpecialGiftViewHolderType.MissionAttendanceReservation,
                        SpecialGiftViewHolderType.MissionContentReservation,
                        SpecialGiftViewHolderType.EventNotificationModule -> 24.dpToPx()
                        SpecialGiftViewHolderType.EventContentModule -> 0
                        else -> 56.dpToPx()
                    }
                }

                bottomContainerLayout.layoutParams.let {
                    val margin = (it as ViewGroup.MarginLayoutParams)
                    margin.topMargin = bottomMargin
                }

                // The join date title and text are hidden on every bind.
                joinDateTitleTextView.visibility = View.GONE
                joinDateTextView.visibility = View.GONE

                // A null reward notice hides both its title and its text.
                rewordTitleTextView.visibility = if (data.rewardNotice == null) View.GONE else View.VISIBLE
                rewordTextView.apply {
                    text = data.rewardNotice
                    visibility = if (data.rewardNotice != null) View.VISIBLE else View.GONE
                }

                // Cleared first because the notice lines are created as new views on every bind.
                noticeLayout.removeAllViews()
                data.detailNotice?.forEachIndexed { i, it ->
                    if (it.isNotBlank()) {
                        // isLastItem compares against size - 1, so for 3 notices only index 2 gets
                        // the last-line padding.
                        noticeLayout.addView(createTextLayout(it, (data.detailNotice?.size?.minus(1) ?: 0) == i))
                    }
                }
            }
        }

        /**
         * Builds one notice line with a bullet drawable at its left top, 11sp grey text,
         * region-based line spacing, and 30dp bottom padding for the last line or 7dp otherwise.
         */
        private fun createTextLayout(text: String, isLastItem: Boolean) = DrawableLeftTopTextView(AppContextHolder.context).apply {
            val drawable = ResourcesCompat.getDrawable(AppContextHolder.context.resources, R.drawable.ico_popup_point, null)
            // Width is 1.5dp truncated plus 5.5dp, and height is 1.5dp. At density 2 that is 3 +
            // 11 = 14px wide by 3px tall.
            drawable?.let { drawable ->
                drawable.setBounds(0, 0, (AppContextHolder.context.resources.getDipToPx(1.5f).toInt() + AppContextHolder.context.resources.getDipToPx(5.5f)).toInt(), AppContextHolder.context.resources.getDipToPx(1.5f).toInt())
            }

            this.text = text
            setCompoundDrawables(drawable, null, null, null)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            setTextColor(resources.getColorFromId(R.color.grey_86))
            if (KWRegion.isKorea()) {
                setLineSpacing(0f, 1f)
            } else {
                setLineSpacing(4.dpToPxFloat(), 1f)
            }
            typeface = TypefaceUtil.getTypeface(context, R.font.font_regular)
            includeFontPadding = false
            if (!isLastItem) {
                setPadding(0, 0, 0, AppContextHolder.context.resources.getDipToPx(7f).toInt())
            } else {
                setPadding(0, 0, 0, AppContextHolder.context.resources.getDipToPx(30f).toInt())
            }
        }

        override fun onRecycled() {
        }
    }

    class EventShareItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<EventShareItemViewHolderBinding, SpecialGiftViewData>(parent, R.layout.event_share_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: SpecialGiftViewData, position: Int) {
            data as SpecialGiftViewData.SpecialGiftShareModule
            adapter as SpecialGiftAdapter

            with(binding) {
                missionButtonLayout.setOnClickListener(ShareClick(adapter, data))
            }
        }
    }

    /**
     * The share row's click: drops double clicks and hands the landing URL to the fragment.
     */
    class ShareClick(val eventAdapter: SpecialGiftAdapter, val share: SpecialGiftViewData.SpecialGiftShareModule) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!UiUtils.checkDoubleClick()) eventAdapter.eventClickHolder.shareClick(share.landingUrl)
        }
    }

    /**
     * The YouTube player page calls loadVideo once it is ready; the video row's URL is cued then.
     */
    class VideoBridge(private val webView: BrowserWebView, private val video: SpecialGiftViewData.SpecialGiftVideoModule) : YoutubeBridgeListener {
        override fun loadVideo() {
            // Escape the URL so it stays inside the quoted JavaScript string
            val videoUrl = video.videoUrl?.replace("\\", "\\\\")?.replace("'", "\\'")
            // With a null videoUrl the string template writes the text null into the call.
            webView.loadUrl("javascript:cueVideo('$videoUrl')")
        }
    }
}
