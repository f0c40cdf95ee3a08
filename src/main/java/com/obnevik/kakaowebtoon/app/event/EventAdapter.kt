/*
 * Renders an event page as a RecyclerView list of typed modules, and reads a raw HTML resource as
 * text. EventAdapter maps each EventViewHolderType to a nested view holder. Each holder's onBind
 * returns early for data of the wrong EventViewData subtype, then sets visibility, text and
 * colours. User actions go either to the shared EventClickHolder or to listener objects built from
 * the adapter and the item data. Holders read and write adapter state: the per-module image ratio
 * cache, the quiz focus flag used by quizClearFocus, and one ColorMatrix for greyed attendance
 * images.
 */
package com.obnevik.kakaowebtoon.app.event

import java.io.InputStream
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
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R as AppR
import com.jalvania.kakaowebtoon.databinding.EventAttendanceMissionItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventAttendanceReservationMissionItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventBottomItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventButtonItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventCommentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventContentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventContentReservationMissionItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventContentWideItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventImageItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventNotificationItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventPaddingItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventQuizMissionItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventRewardItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventShareItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventTitleItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventTopItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.EventVideoItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentWideItemViewHolder
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toLongDateFormat
import com.obnevik.kakaowebtoon.env.util.toPastString
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.crypto.SimpleCryptor
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.InputManagerUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.margin
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

/**
 * Reads the whole stream as UTF-8 line by line and joins the lines with \n. A final line always
 * gains a trailing newline, and CRLF endings come back as LF. An empty stream returns an empty
 * string. Any exception, including I/O errors, is replaced by a RuntimeException with a fixed
 * message. The stream is closed in finally on every path, including the early return from inside
 * the builder block.
 */
fun readHTMLFromUTF8File(inputStream: InputStream): String {
    try {
        inputStream.bufferedReader(charset("utf-8")).apply {
            var line = readLine()
            StringBuilder().also { builder ->
                while (line != null) {
                    builder.append(line).append("\n")
                    line = readLine()
                }
                return builder.toString()
            }
        }
    } catch (e: Exception) {
        throw RuntimeException("Can't parse HTML file.")
    } finally {
        inputStream.close()
    }
}

class EventAdapter constructor(
    eventRecyclerview: RecyclerView,
    lifecycle: Lifecycle,
    val eventClickHolder: EventClickHolder
) : BaseAdapter() {
    /**
     * Held weakly, so get() returns null once the RecyclerView has been collected. quizClearFocus
     * skips its loop in that case, and content holders pass the possibly null list into bindData.
     */
    private val eventRecyclerviewRef: WeakReference<RecyclerView> = WeakReference(eventRecyclerview)
    /**
     * Passed to the content holders. Video holders read it inside the adapter's run block and skip
     * initialising and loading the web view when it has been cleared.
     */
    private val lifecycleRef: WeakReference<Lifecycle> = WeakReference(lifecycle)
    /**
     * Written only by quiz holders' focus listeners: true while a quiz input has focus, false
     * after it loses focus. quizClearFocus uses it to decide whether there is anything to clear.
     */
    private var isEditTextFocused = false
    /**
     * One matrix shared by every call to setAlphaImageView. The code only ever sets its saturation
     * to 0, so every holder gets the same grey filter from it.
     */
    private val colorMatrix = ColorMatrix()

    // moduleId, image ratio
    var restoreModuleHeights: HashMap<String, Float> = hashMapOf()

    /**
     * Narrows the base item with a cast, which throws ClassCastException if the list holds
     * anything other than EventViewData.
     */
    override fun getItem(position: Int): EventViewData {
        return super.getItem(position) as EventViewData
    }

    /**
     * Returns null instead of throwing for an empty list or an out-of-range position. For example,
     * position -1 and position == itemCount both give null.
     */
    fun getViewType(position: Int): EventViewHolderType? {
        return if (itemCount > 0 && itemCount > position && position >= 0) getItem(position).viewHolderType else null
    }

    /**
     * viewType is used as an index into the EventViewHolderType values, so it must be that enum's
     * ordinal; an index outside the enum throws. The when has no else branch, so adding an enum
     * value needs a new branch here. EventImageModule and EventSeriesImageModule share one layout
     * but use different holders.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (getEnumValues<EventViewHolderType>()[viewType]) {
            EventViewHolderType.EventTopModule -> EventTopItemViewHolder(parent)
            EventViewHolderType.EventRewardModule -> EventRewardItemViewHolder(parent)
            EventViewHolderType.EventTitleModule -> EventTitleItemViewHolder(parent)
            EventViewHolderType.EventImageModule -> EventImageItemViewHolder(parent)
            EventViewHolderType.EventSeriesImageModule -> EventSeriesImageItemViewHolder(parent)
            EventViewHolderType.EventNotificationModule -> EventNotificationItemViewHolder(parent)
            EventViewHolderType.EventCommentModule -> EventCommentItemViewHolder(parent)
            EventViewHolderType.EventContentModule -> EventContentItemViewHolder(
                parent,
                lifecycleRef,
                eventClickHolder
            )
            EventViewHolderType.EventButtonModule -> EventButtonItemViewHolder(parent)
            EventViewHolderType.EventContentWideModule -> EventContentWideItemViewHolder(
                parent,
                lifecycleRef
            )
            EventViewHolderType.EventVideoModule -> EventVideoItemViewHolder(parent)
            EventViewHolderType.EventShareModule -> EventShareItemViewHolder(parent)
            EventViewHolderType.EventBottomModule -> EventBottomItemViewHolder(parent)
            EventViewHolderType.ContentPadding -> EventPaddingViewHolder(parent)
            EventViewHolderType.MissionAttendance -> EventAttendanceMissionItemViewHolder(parent)
            EventViewHolderType.MissionContentReservation -> EventContentReservationMissionItemViewHolder(
                parent
            )
            EventViewHolderType.MissionAttendanceReservation -> EventAttendanceReservationMissionItemViewHolder(
                parent
            )
            EventViewHolderType.MissionQuiz -> EventQuizMissionItemViewHolder(parent)
        }
    }

    /**
     * Returns false without touching anything unless a quiz input currently has focus. Otherwise
     * it asks the RecyclerView for the holder at each adapter position and clears text and focus
     * on every quiz holder it finds. Positions that are not currently bound return no holder and
     * are skipped. Clearing fires that holder's focus listener, which resets isEditTextFocused and
     * hides the keyboard. It returns true even when the RecyclerView reference is already gone.
     */
    fun quizClearFocus(): Boolean {
        var changedQuiz = false
        if (isEditTextFocused) {
            eventRecyclerviewRef.get()?.let {
                for (index in 0..itemCount) {
                    (it.findViewHolderForAdapterPosition(index) as? EventQuizMissionItemViewHolder)?.clearFocus()
                }
            }
            changedQuiz = true
        }
        return changedQuiz
    }

    class EventTopItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventTopItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_top_item_view_holder) {

        init {
            // The block height is 180 dp minus the status bar height, fixed once at creation.
            // Example: at 3x density with a 72 px status bar it is 540 - 72 = 468 px.
            binding.topLayout.let {
                val lp = it.layoutParams
                lp.height =
                    180.dpToPx() - StatusBarManager.getInstance().statusBarHeight
                it.layoutParams = lp
            }
        }

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventTopModule) {
                return
            }
            val binding = binding

            // The badge list always holds exactly one white text badge. A null expiry becomes an
            // empty label; it does not hide the badge.
            binding.badgeListView.setBadgeTypeList(
                BadgeUtils.convertViewDataToBadgeType(
                    context = binding.badgeListView.context,
                    badgeTypes = listOf(
                        BadgeType.Text(
                            text = data.expiresDateTime ?: "",
                            textColor = R.color.black,
                            bgColor = R.color.white
                        )
                    )
                )
            )
            binding.titleTextView.text = data.title
            binding.copyrightTextView.run {
                visibility = if (data.copyright.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = data.copyright
            }

            // The divider under the header shows only when the event has no missions.
            binding.bottomLineView.isVisible = data.isNoMission
        }
    }

    class EventRewardItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventRewardItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_reward_item_view_holder) {

        /**
         * Draws a filled circle in colorId as the view background, then loads the PNG over it, so
         * any transparent parts of the image show the circle beneath.
         */
        private fun loadGiftCropImage(imageUrl: String?, imageView: AppCompatImageView, colorId: Int) {
            val oval = ShapeDrawable(OvalShape())
            oval.paint.color = imageView.resources.getColorFromId(colorId)
            imageView.background = oval
            ImageManager.getInstance().loadBitmapIntoImageView(
                imageUrl = imageUrl,
                imageView = imageView,
                type = ImageManager.Type.PNG
            )
        }

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventRewardModule) {
                return
            }
            binding.run {
                // attendance data
                val isVisibleAttendance = data.isFirstRow && data.attendanceGoal != 0

                attendanceLayout.isVisible = isVisibleAttendance
                if (isVisibleAttendance) {
                    // attendance status
                    attendanceStatusTextView.text = when {
                        // Completion wins over the counts: a completed attendance reads as
                        // participated whatever attendanceDone holds. Otherwise 0 done means not
                        // participated, and any other count means participating.
                        data.attendanceCompleted -> {
                            attendanceStatusTextView.resources.getString(R.string.crm_attendance_status_participated)
                        }
                        data.attendanceDone == 0 -> {
                            attendanceStatusTextView.resources.getString(R.string.crm_attendance_status_not_participated)
                        }
                        else -> {
                            attendanceStatusTextView.resources.getString(R.string.crm_attendance_status_participating)
                        }
                    }


                    // attendance count
                    attendanceResultTextView.text = attendanceResultTextView.resources.getString(
                        R.string.crm_attendance_status_count,
                        data.attendanceDone.toString(),
                        data.attendanceGoal.toString()
                    )
                }


                // title
                missionTextView.text = data.missionTitle
                // Completed missions drop to 40% white for both the mission and reward titles.
                // Open missions use white for the title and 80% white for the reward.
                missionTextView.setTextColor(
                    if (data.isCompleted) missionTextView.resources.getColorFromId(R.color.white_alpha_40) else missionTextView.resources.getColorFromId(
                        R.color.white
                    )
                )
                // Korea limits both titles to one line and other regions allow two. Outside Korea
                // the reward text also gets a 3 dp top margin.
                missionTextView.maxLines = if (KWRegion.isKorea()) 1 else 2

                // reward title
                rewardTextView.text = data.rewardTitle
                rewardTextView.maxLines = if (KWRegion.isKorea()) 1 else 2
                // Only the top margin changes. The other three are read back from the current
                // params and fall back to 0 if the params are not margin params.
                rewardTextView.margin(
                    left = (rewardTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                        ?: 0,
                    top = if (KWRegion.isKorea()) (rewardTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0 else 3.dpToPx(),
                    right = (rewardTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                        ?: 0,
                    bottom = (rewardTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                        ?: 0
                )

                if (data.isCompleted) {
                    rewardTextView.setTextColor(rewardTextView.resources.getColorFromId(R.color.white_alpha_40))
                } else {
                    rewardTextView.setTextColor(rewardTextView.resources.getColorFromId(R.color.white_alpha_80))
                }

                // circle image get
                if (data.isCompleted) {
                    // The cropped circle image shows only for an open, circular item that carries
                    // a reward. Completed rows and all other items make it invisible rather than
                    // gone, so its space in the layout is kept.
                    rewardCropImageView.isInvisible = true
                } else if (data.isCircleImage && data.rewardType != EventViewData.RewardType.NO_REWARD) {
                    rewardCropImageView.isVisible = true
                    loadGiftCropImage(
                        data.iconImage,
                        rewardCropImageView,
                        R.color.purple
                    )
                } else {
                    rewardCropImageView.isInvisible = true
                }
                // rewardImageView takes the opposite role. Completed rows show the complete
                // checkmark resource, the circular case hides it, and every other case loads the
                // icon as WEBP.
                if (data.isCompleted) {
                    rewardImageView.isVisible = true
                    rewardImageView.setImageResource(AppR.drawable.ic_event_reward_complete_vector)
                } else if (data.isCircleImage && data.rewardType != EventViewData.RewardType.NO_REWARD) {
                    rewardImageView.isInvisible = true
                } else {
                    rewardImageView.isVisible = true
                    ImageManager.getInstance().loadImageIntoImageView(
                        imageUrl = data.iconImage,
                        imageView = rewardImageView,
                        type = ImageManager.Type.WEBP
                    )
                }
                // First and last rows get 15 dp on their outer edge and 10 dp elsewhere, so a
                // single-row reward has 15 dp above and below the image.
                rewardImageView.margin(
                    left = (rewardImageView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                        ?: 0,
                    top = if (data.isFirstRow) 15.dpToPx() else 10.dpToPx(),
                    right = (rewardImageView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                        ?: 0,
                    bottom = if (data.isLastRow) 15.dpToPx() else 10.dpToPx()
                )

                bottomLineView.isVisible = !data.isLastRow
            }
            binding.run {
                // Progress shows only in Korea and only for goals of 2 or more. The fraction is
                // done / goal, so 3 of 4 gives 0.75. Because goal is at least 2 in this branch,
                // the division never divides by zero.
                if (KWRegion.isKorea() && data.goal >= 2) {
                    missionProgressView.isVisible = true
                    val offsetRatio = data.done.toFloat() / data.goal.toFloat()
                    missionProgressView.setProgressOffset(offsetRatio)
                    progressTextView.isVisible = true
                    progressTextView.text = "${data.done} / ${data.goal}"
                } else {
                    missionProgressView.isVisible = false
                    progressTextView.isVisible = false
                }

            }
        }

        /**
         * Sets both side guidelines to the same pixel offset from the start and end edges. onBind
         * does not call this; callers outside the holder do.
         */
        fun updatePadding(padding: Int) {
            binding.guidelineLeftPadding.setGuidelineBegin(
                padding
            )
            binding.guidelineRightPadding.setGuidelineEnd(
                padding
            )
        }
    }

    class EventPaddingViewHolder(
        parent: ViewGroup
    ) : BaseDataBindingViewHolder<EventPaddingItemViewHolderBinding, EventViewData>(
        parent,
        AppR.layout.event_padding_item_view_holder
    ) {
        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventPaddingModule) {
                return
            }

            binding.run {
                paddingLayout.layoutParams = paddingLayout.layoutParams.apply {
                    // The padding value is in dp and converted to pixels for the spacer height.
                    height = data.padding.dpToPx()
                }
                // This three-way divider rule recurs in many holders below. The last module keeps
                // the line's space but hides it, the last row of any other module shows it, and
                // rows in between remove it from layout.
                bottomLineView.visibility =
                    if (data.isLastModule) View.INVISIBLE
                    else if (data.isLastRow) View.VISIBLE
                    else View.GONE
            }
        }
    }

    class EventTitleItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventTitleItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_title_item_view_holder) {

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventTitleModule) {
                return
            }

            binding.run {
                // Each text view is hidden when its text is null or empty, so a module with
                // neither a title nor a description takes no space.
                moduleTitleTextView.text = data.title
                moduleTitleTextView.visibility =
                    if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE

                moduleDescriptionTextView.text = data.description
                moduleDescriptionTextView.visibility =
                    if (data.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    class EventImageItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventImageItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_image_item_view_holder) {

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventImageModule) {
                return
            }
            (adapter as EventAdapter).run {
                binding.run {
                    topSpace.visibility =
                        if (data.isSameType || data.hasTitle) View.GONE else View.VISIBLE

                    operationImageView.let {
                        // A remembered ratio is applied before the image request, so the row takes
                        // its cached height before the new image arrives.
                        if (restoreModuleHeights[data.id] != null) {
                            it.ratio = restoreModuleHeights[data.id] ?: 0.0f
                        }
                        // This listener runs once: it removes itself on its first call, then
                        // measures the laid-out view. A zero width is skipped, and isFinite
                        // rejects NaN or infinity. The cache keeps the larger value, while the
                        // view takes the value just measured. Example: cached 1.2 and measured 0.9
                        // leave the cache at 1.2 and set the view ratio to 0.9.
                        it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (it.width > 0) {
                                    val ratio = it.height.toFloat() / it.width.toFloat()
                                    if (ratio.isFinite()) {
                                        if (restoreModuleHeights[data.id] ?: 0.0f < ratio) {
                                            restoreModuleHeights[data.id] = ratio
                                        }
                                        it.ratio = ratio
                                    }
                                }
                            }
                        })

                        ImageManager.getInstance().loadImageIntoImageView(
                            imageUrl = data.operationImage,
                            imageView = it,
                            type = ImageManager.Type.WEBP
                        )
                    }

                    bottomLineView.visibility =
                        if (data.isLastModule) View.INVISIBLE
                        else if (data.isLastRow) View.VISIBLE
                        else View.GONE
                }
            }
        }
    }

    class EventSeriesImageItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventImageItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_image_item_view_holder) {

        init {
            val constraintSet = ConstraintSet()
            // Clones the image layout's constraints, sets the image's bottom margin used when its
            // target is gone to 0, and applies them back. This happens once at creation and is the
            // only difference from EventImageItemViewHolder.
            constraintSet.clone(binding.imageLayout)
            constraintSet.setGoneMargin(
                binding.operationImageView.id,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.applyTo(binding.imageLayout)
        }

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventImageModule) {
                return
            }
            (adapter as EventAdapter).run {
                binding.run {
                    topSpace.visibility =
                        if (data.isSameType || data.hasTitle) View.GONE else View.VISIBLE

                    operationImageView.let {
                        if (restoreModuleHeights[data.id] != null) {
                            it.ratio = restoreModuleHeights[data.id] ?: 0.0f
                        }
                        it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (it.width > 0) {
                                    val ratio = it.height.toFloat() / it.width.toFloat()
                                    if (ratio.isFinite()) {
                                        if (restoreModuleHeights[data.id] ?: 0.0f < ratio) {
                                            restoreModuleHeights[data.id] = ratio
                                        }
                                        it.ratio = ratio
                                    }
                                }
                            }
                        })

                        ImageManager.getInstance().loadImageIntoImageView(
                            imageUrl = data.operationImage,
                            imageView = it,
                            type = ImageManager.Type.WEBP
                        )
                    }
                    bottomLineView.visibility =
                        if (data.isLastModule) View.INVISIBLE
                        else if (data.isLastRow) View.VISIBLE
                        else View.GONE
                }
            }
        }
    }

    class EventNotificationItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventNotificationItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_notification_item_view_holder) {

        /**
         * Styles one push toggle row. When the setting is already on, the row gets the fainter
         * white_alpha_05 background and every direct child is drawn at 30% alpha. When it is off,
         * children are at full alpha on a white_alpha_20 background.
         */
        private fun setButtonLayout(layout: ViewGroup, isOn: Boolean) {
            layout.setBackgroundColor(
                layout.resources.getColorFromId(
                    if (isOn) R.color.white_alpha_05 else R.color.white_alpha_20
                )
            )
            val alpha = if (isOn) 0.3f else 1f
            for (index in 0 until layout.childCount) {
                val view = layout.getChildAt(index)
                view?.alpha = alpha
            }
        }

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventNotificationModule) {
                return
            }
            (adapter as EventAdapter).run {
                binding.run {
                    bottomLineView.visibility =
                        if (data.isLastModule) View.INVISIBLE
                        else if (data.isLastRow) View.VISIBLE
                        else View.GONE

                    // Each row is styled only when shown. Both click listeners are attached on
                    // every bind whatever the visibility, and each carries the data and the
                    // adapter.
                    pushLayout.isVisible = data.showPush
                    if (data.showPush) {
                        setButtonLayout(pushLayout, data.pushOn)
                    }

                    nightPushLayout.isVisible = data.showNightPush
                    if (data.showNightPush) {
                        setButtonLayout(nightPushLayout, data.nightPushOn)
                    }

                    pushRoundButton.setOnClickListener(EventNotificationPushClickListener(data, adapter))
                    nightPushRoundButton.setOnClickListener(EventNotificationNightPushClickListener(data, adapter))
                }
            }
        }
    }

    class EventCommentItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventCommentItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_comment_item_view_holder) {

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventCommentModule) {
                return
            }

            (adapter as EventAdapter).run {
                binding.run {
                    // A positive totalCount renders one comment row of a grouped card. Zero or a
                    // negative count renders a single empty-state card that holds the header and
                    // the write button.
                    if (data.totalCount > 0) {
                        commentEmptyTextView.isVisible = false
                        commentGroup.isVisible = true

                        // Only the first row carries the header and only the last row the write
                        // button, so consecutive rows read as one block.
                        topGroup.isVisible = data.isFirstRow
                        commentWriteButton.isVisible = data.isLastRow

                        commentTitleTextView.text =
                            commentTitleTextView.resources.getString(
                                R.string.viewer_end_comment_count_v4,
                                KWNumber.formatToThousandCommaString((data.totalCount))
                            )
                        val backgroundColor =
                            commentLayoutView.resources.getColorFromId(R.color.white_alpha_15)
                        // Corner rounding follows the row's place in the group. A single row is
                        // rounded on all corners, the first row on top, the last row at the
                        // bottom, and middle rows get a flat colour, so stacked rows form one card
                        // with 12 rounded corners.
                        when {
                            data.isFirstRow && data.isLastRow -> commentLayoutView.setMaterialDrawable(
                                cornerRadius = 12, backgroundColor = backgroundColor
                            )
                            data.isFirstRow -> commentLayoutView.setMaterialDrawable(
                                topCornerRadius = 12,
                                backgroundColor = backgroundColor
                            )
                            data.isLastRow -> commentLayoutView.setMaterialDrawable(
                                bottomCornerRadius = 12,
                                backgroundColor = backgroundColor
                            )
                            else -> {
                                commentLayoutView.setBackgroundColor(backgroundColor)
                            }
                        }

                        // An author message takes precedence over the best badge. With neither,
                        // the view is hidden and resource 0 is set.
                        tagView.isVisible =
                            data.itemType == CommentListViewData.ItemType.AUTHOR_MESSAGE || data.isBest
                        tagView.setImageResource(
                            when {
                                data.itemType == CommentListViewData.ItemType.AUTHOR_MESSAGE -> AppR.drawable.ic_creator_badge_for_event
                                data.isBest -> AppR.drawable.ic_best_white_badge
                                else -> 0
                            }
                        )

                        userNameTextView.text = when {
                            // Withdrawn accounts show a placeholder name. Blocked, withdrawn,
                            // temporary and admin-deleted comments are dimmed to 30% white in both
                            // the name and the body.
                            data.isWithdraw -> userNameTextView.resources.getString(R.string.comment_account_deleted)
                            else -> data.userName
                        }
                        userNameTextView.setTextColor(
                            userNameTextView.resources.getColorFromId(
                                if (data.isBlock
                                    || data.isWithdraw
                                    || (data.itemType == CommentListViewData.ItemType.TEMPORARY
                                            || data.itemType == CommentListViewData.ItemType.ADMIN_DELETE)
                                ) R.color.white_alpha_30 else R.color.white
                            )
                        )
                        regDateTextView.text = data.regDate?.toPastString(
                            context = regDateTextView.context,
                            typeInt = 6
                        )

                        commentTextView.setTextColor(
                            commentTextView.resources.getColorFromId(
                                if (data.isBlock || data.isWithdraw || (data.itemType == CommentListViewData.ItemType.TEMPORARY
                                            || data.itemType == CommentListViewData.ItemType.ADMIN_DELETE)
                                ) R.color.white_alpha_30 else R.color.white
                            )
                        )
                        // Only blocked comments have their body replaced. Withdrawn or deleted
                        // ones keep data.content and are just dimmed.
                        commentTextView.text =
                            if (data.isBlock) commentTextView.resources.getString(R.string.comment_block_displayed) else data.content
                        bottomLineView.visibility = when {
                            data.isLastModule -> View.INVISIBLE
                            data.isLastRow -> View.VISIBLE
                            else -> View.GONE
                        }
                    } else {
                        commentEmptyTextView.isVisible = true
                        commentGroup.isVisible = false
                        tagView.isVisible = false
                        topGroup.isVisible = true
                        commentWriteButton.isVisible = true
                        commentTitleTextView.text =
                            commentTitleTextView.resources.getString(R.string.viewer_end_comment_count_zero)
                        val backgroundColor =
                            commentLayoutView.resources.getColorFromId(R.color.white_alpha_15)
                        commentLayoutView.setMaterialDrawable(
                            cornerRadius = 12,
                            backgroundColor = backgroundColor
                        )
                        // isInvisible switches only between INVISIBLE and VISIBLE, so unlike the
                        // populated branch the divider is never GONE here.
                        bottomLineView.isInvisible = data.isLastModule
                    }

                    // Both listeners are set in either branch. The whole row opens the comment
                    // list and the write button opens the writer, each through an object built
                    // from the adapter and the data.
                    root.setOnClickListener(EventCommentClickListener(adapter, data))

                    commentWriteButton.setOnClickListener(EventCommentWriteClickListener(adapter, data))
                }
            }
        }
    }

    /**
     * Extends the shared wide-content holder. onBind fills the common content layout through
     * bindData and then adds the event-only parts: keyword chips, description and the like button.
     */
    class EventContentItemViewHolder(
        parent: ViewGroup,
        lifecycleRef : WeakReference<Lifecycle>,
        val eventClickHolder : EventClickHolder
    ) : CommonContentWideItemViewHolder(parent, lifecycleRef, AppR.layout.event_content_item_view_holder) {

        override fun onBind(
            adapter: BaseAdapter,
            data: ViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventContentModule) {
                return
            }
            (adapter as EventAdapter).run {
                (getBinding() as EventContentItemViewHolderBinding).run {
                    // Applies any pending data-binding changes now, before bindData and the
                    // listeners touch the views.
                    executePendingBindings()

                    bindData(contentLayout, eventRecyclerviewRef.get(), position, data)
                    contentLayout.root.setOnClickListener(
                        EventContentClickListener(data, contentLayout.root, this@EventContentItemViewHolder)
                    )

                    contentKeywordRectTextListView.setTextList(data.keywords, true)
                    contentKeywordRectTextListView.setOnItemClickListener(object : RoundRectTextListView.OnItemClickListener {
                        override fun onItemClick(position: Int, textView: TextView?) {
                            if (UiUtils.checkDoubleClick()) return
                            // The first character of the tapped chip's text is dropped before the
                            // keyword and content id are passed on.
                            val keyword = textView?.text.toString().substring(1)
                            eventClickHolder.onKeywordClick(keyword, data.id)
                        }
                    })
                    contentDescriptionTextView.run {
                        text = data.description
                        // Line spacing is 1 dp extra in Korea and 5 dp elsewhere, with the
                        // multiplier kept at 1.
                        setLineSpacing(if (KWRegion.isKorea()) 1.dpToPxFloat() else 5.dpToPxFloat(), 1f)
                    }

                    likeButton.run {
                        // The click sends the toggled state (!isSelected), not data.isLike, so a
                        // tap reports the opposite of what the button shows. Full alpha marks a
                        // liked item and 0.3 an unliked one.
                        setOnClickListener {
                            if (!UiUtils.checkDoubleClick()) {
                                eventClickHolder.likeClick(data.id, !it.isSelected)
                            }
                        }
                        isSelected = data.isLike
                        alpha = if (data.isLike) 1.0f else 0.3f
                    }

                }
            }
        }

        /**
         * Partial rebind: after the base handling, only the like button is refreshed, so a like
         * change does not rebind the whole row. The listener is set again with the same logic as
         * the full bind.
         */
        override fun onBind(data: ViewData, position: Int, payloads: MutableList<Any>) {
            super.onBind(data, position, payloads)
            if (data !is EventViewData.EventContentModule) {
                return
            }
            (getBinding() as EventContentItemViewHolderBinding).run {
                likeButton.run {
                    setOnClickListener {
                        if (!UiUtils.checkDoubleClick()) {
                            eventClickHolder.likeClick(data.id, !it.isSelected)
                        }
                    }
                    isSelected = data.isLike
                    alpha = if (data.isLike) 1.0f else 0.3f
                }
            }
        }
    }

    class EventButtonItemViewHolder(
        parent: ViewGroup
    ) : BaseDataBindingViewHolder<EventButtonItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_button_item_view_holder) {

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventButtonModule) {
                return
            }
            (adapter as EventAdapter).run {
                binding.run {
                    topSpace.isVisible = !(data.isSameType || data.hasTitle)
                    bottomLineView.visibility =
                        if (data.isLastModule) View.INVISIBLE
                        else if (data.isLastRow) View.VISIBLE
                        else View.GONE
                    missionTextView.text = data.buttonTitle
                    missionButtonLayout.setOnClickListener(EventButtonItemClickListener(adapter, data))
                }
            }
        }
    }

    class EventContentWideItemViewHolder(
        parent: ViewGroup,
        lifecycleRef : WeakReference<Lifecycle>,
    ) : CommonContentWideItemViewHolder(parent, lifecycleRef, AppR.layout.event_content_wide_item_view_holder) {

        override fun onBind(
            adapter: BaseAdapter,
            data: ViewData,
            position: Int
        ) {
            // Only the shared content layout is bound here. This holder wires no clicks, keywords
            // or likes of its own.
            if (data !is EventViewData.EventContentWide) {
                return
            }
            (adapter as EventAdapter).run {
                (getBinding() as EventContentWideItemViewHolderBinding).run {
                    executePendingBindings()

                    bindData(contentLayout, eventRecyclerviewRef.get(), position, data)
                }
            }
        }

    }

    class EventContentReservationMissionItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventContentReservationMissionItemViewHolderBinding, EventViewData>(
        parent,
        AppR.layout.event_content_reservation_mission_item_view_holder
    ) {

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventMission) {
                return
            }
            (adapter as EventAdapter).run {
                // Completed missions dim the text to 30%, set the reservation frame to 5% alpha
                // and give it a listener that does nothing. Open missions use 20% alpha and a
                // listener that reports the reservation. The no-op listener replaces any listener
                // left from an earlier bind of a recycled row.
                val alphaValue = if (data.missionCompleted) 0.3f else 1.0f
                binding.run {
                    executePendingBindings()

                    contentReservationLayout.run {
                        if (data.missionCompleted) {
                            alpha = 0.05f
                            setOnClickListener {
                                // do nothing
                            }
                        } else {
                            alpha = 0.2f
                            setOnClickListener(EventContentReservationMissionClickListener(data, adapter))
                        }
                    }

                    missionTextView.alpha = alphaValue
                    missionTextViewButton.alpha = alphaValue

                    moduleTitleTextView.run {
                        text = data.missionTitle
                        visibility = if (data.missionTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }

                    moduleDescriptionTextView.run {
                        text = data.missionDescription
                        visibility = if (data.missionDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }

                    bottomLineView.visibility =
                        if (data.isLastModule) View.INVISIBLE
                        else if (data.isLastRow) View.VISIBLE
                        else View.GONE
                }
            }
        }

    }

    class EventAttendanceMissionItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventAttendanceMissionItemViewHolderBinding, EventViewData>(
        parent,
        AppR.layout.event_attendance_mission_item_view_holder
    ) {
        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventMission) {
                return
            }
            (adapter as EventAdapter).run {
                // Only the exact rule string CLICK makes a round tappable; any other value counts
                // as a non-click round.
                val isClickType = data.attendanceRule =="CLICK"
                val alphaValue = if (data.missionCompleted) 0.25f else 1.0f
                binding.run {
                    // base layout
                    missionLayoutView.run {
                        alpha = alphaValue
                        // There are three card states. The current round, already done, is a dim
                        // 20% white card with no action. The current round, still pending, is a
                        // solid white card, clickable only under the click rule. Every other round
                        // is a dim card with no action. The no-op listeners overwrite any listener
                        // kept from a recycled row.
                        if (data.isCurrentAttendance && data.missionCompleted) {
                            setMaterialDrawable(
                                cornerRadius = 12,
                                backgroundColor = resources.getColorFromId(R.color.white_alpha_20)
                            )
                            setOnClickListener {
                                // do nothing
                            }
                        } else if (data.isCurrentAttendance) {
                            setBackgroundResource(AppR.drawable.bg_white_round_12)
                            if (isClickType) {
                                setOnClickListener(EventAttendanceMissionClickListener(data, adapter))
                            }
                        } else {
                            if (data.missionCompleted) {
                                setMaterialDrawable(
                                    cornerRadius = 12,
                                    backgroundColor = resources.getColorFromId(R.color.white_alpha_20)
                                )
                            } else {
                                setMaterialDrawable(
                                    cornerRadius = 12,
                                    backgroundColor = resources.getColorFromId(R.color.white_alpha_20)
                                )
                            }
                            setOnClickListener {
                                // do nothing
                            }
                        }
                    }
                    // title
                    missionTextView.run {
                        val resource = resources
                        text = resources.getString(R.string.crm_attendance_status_day_v4, data.missionRound.toString())
                        // Text is 30% white once done, black on the white current card, and white
                        // otherwise. The description below follows the same rule and is hidden
                        // when empty.
                        setTextColor(
                            resource.getColorFromId(
                                if (data.missionCompleted) R.color.white_alpha_30
                                else if (data.isCurrentAttendance) R.color.black
                                else R.color.white
                            )
                        )
                    }
                    // sub
                    descriptionTextView.run {
                        visibility = if (data.missionDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
                        text = data.missionDescription

                        setTextColor(
                            resources.getColorFromId(
                                if (data.missionCompleted) R.color.white_alpha_30
                                else if (data.isCurrentAttendance) R.color.black
                                else R.color.white
                            )
                        )
                    }
                    // background
                    missionBackgroundImageView.run {
                        // The icon shows for every non-click round. For click rounds it shows only
                        // when the round is neither done nor current. Example: click rule,
                        // current, not done leaves it hidden, and the button below appears
                        // instead.
                        isVisible = (isClickType && !data.missionCompleted && !data.isCurrentAttendance) || !isClickType
                        if (isVisible) {
                            // Greying can only take effect for non-click rounds, because click
                            // rounds show this image only when not completed.
                            setAlphaImageView(data.missionCompleted, this)
                            ImageManager.getInstance().loadImageIntoImageView(
                                imageUrl = data.iconImage,
                                imageView = this,
                                type = ImageManager.Type.WEBP
                            )
                        }
                    }

                    missionCompletedImageView.run {
                        // The completed stamp shows only for completed non-click rounds that have
                        // an icon URL.
                        isVisible = !isClickType && (!data.iconImage.isNullOrEmpty() && data.missionCompleted)
                    }

                    // Button states under the click rule: done shows the complete label on grey at
                    // 30% alpha, and current and pending shows the before label on dark grey at
                    // full alpha. Any other round hides the button. The alpha set first is
                    // overwritten in the first two cases.
                    missionButtonTextView.run {
                        alpha = alphaValue
                        isVisible = isClickType
                        if (isClickType) {
                            if (data.missionCompleted) {
                                setMaterialDrawable(
                                    cornerRadius = 40,
                                    backgroundColor = resources.getColorFromId(R.color.grey_5f)
                                )
                                text = context.getString(R.string.crm_attendance_button_complete)
                                alpha = 0.3f
                            } else {
                                if (data.isCurrentAttendance) {
                                    setMaterialDrawable(
                                        cornerRadius = 40,
                                        backgroundColor = resources.getColorFromId(R.color.grey_1c)
                                    )
                                    text = context.getString(R.string.crm_attendance_button_before)
                                    alpha = 1.0f
                                } else {
                                    isGone = true
                                }
                            }
                        }
                    }

                    bottomLineView.visibility =
                        if (data.isLastModule) View.INVISIBLE
                        else if (data.isLastRow) View.VISIBLE
                        else View.GONE
                }
            }

        }
     }


    class EventAttendanceReservationMissionItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventAttendanceReservationMissionItemViewHolderBinding, EventViewData>(
        parent,
        AppR.layout.event_attendance_reservation_mission_item_view_holder
    ) {

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventMission) {
                return
            }
            (adapter as EventAdapter).run {
                val alphaValue = if (data.missionCompleted) 0.3f else 1.0f
                binding.run {
                    // Same enable and dim rules as the content reservation holder. Here the click
                    // goes to the attendance reservation listener, and the texts come from the
                    // module title and description rather than the mission's.
                    contentReservationLayout.run {
                        if (data.missionCompleted) {
                            alpha = 0.05f
                            setOnClickListener {
                                // do nothing
                            }
                        } else {
                            alpha = 0.2f
                            setOnClickListener(EventAttendanceReservationMissionClickListener(data, adapter))
                        }
                    }

                    missionTextView.alpha = alphaValue
                    missionTextViewButton.alpha = alphaValue

                    moduleTitleTextView.run {
                        text = data.moduleTitle
                        visibility = if (data.moduleTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }

                    moduleDescriptionTextView.run {
                        text = data.moduleDescription
                        visibility = if (data.moduleDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }

                    bottomLineView.visibility =
                        if (data.isLastModule) View.INVISIBLE
                        else if (data.isLastRow) View.VISIBLE
                        else View.GONE
                }
            }

        }

    }


    class EventQuizMissionItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventQuizMissionItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_quiz_mission_item_view_holder) {

        /**
         * The input view last bound by this holder, kept so clearFocus can reach it when the
         * adapter calls it; null until the first bind.
         */
        private var editTextView : AppCompatEditText? = null

        /**
         * Removes zero-width spaces and plain spaces only (not tabs or newlines) and maps null to
         * empty. For example, "a b" and "ab" compare equal after this.
         */
        private fun removeBlank(value: String?): String {
            return value?.replace("\u200B", "")?.replace(" ", "") ?: ""
        }

        /**
         * Clearing text and focus fires the focus listener, which restores the hint, resets
         * isEditTextFocused and hides the keyboard.
         */
        fun clearFocus(){
            editTextView?.setText("")
            editTextView?.clearFocus()
        }

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventMission) {
                return
            }
            (adapter as EventAdapter).run {
                binding.run {
                    quizTitleTextView.text = data.missionTitle

                    contentTitleTextView.run {
                        text = data.moduleTitle
                        setLineSpacing(if (KWRegion.isKorea()) 0.0f else 10.0f, 1.0f)
                    }

                    hintBadgeView.isVisible = !data.hint.isNullOrEmpty()

                    hintTextView.run {
                        isVisible = !data.hint.isNullOrEmpty()
                        text = data.hint
                    }

                    // A solved quiz dims the whole answer area to 15% and disables the input with
                    // no hint.
                    quizAnswerLayout.alpha = if (data.missionCompleted) 0.15f else 1.0f

                    inputEditTextView.run {
                        if(data.missionCompleted) {
                            hint = ""
                            isEnabled = false
                        } else {
                            hint = context.resources.getString(R.string.crm_quiz_before_enter)
                            isEnabled = true
                        }
                        editTextView = this
                        // The keyboard does not open by itself on focus. The focus listener opens
                        // it only after the login check passes.
                        showSoftInputOnFocus = false

                        // On focus, a logged-out user gets the login popup, and clearing focus is
                        // posted so it runs after this callback returns. The isEditTextFocused
                        // written here is the adapter's field, reached through the surrounding run
                        // block.
                        setOnFocusChangeListener { view, hasFocus ->
                            if(hasFocus) {
                                if(LoginManager.getInstance().isLogin().not()) {
                                    eventClickHolder.showLoginPopup()
                                    post {
                                        this@EventQuizMissionItemViewHolder.clearFocus()
                                    }
                                    return@setOnFocusChangeListener
                                }
                                this@EventQuizMissionItemViewHolder.binding.inputEditTextView.hint = ""
                                isEditTextFocused = true
                                InputManagerUtils.showSoftKeyBoard(view)
                            } else {
                                this@EventQuizMissionItemViewHolder.binding.inputEditTextView.hint = resources.getString(R.string.crm_quiz_before_enter)
                                isEditTextFocused = false
                                InputManagerUtils.hideSoftKeyboard(view.windowToken)
                            }
                        }

                        setOnClickListener {
                            if(LoginManager.getInstance().isLogin().not()) {
                                it.clearFocus()
                            }
                        }

                        // The send button is enabled and turned red only while there is text;
                        // empty text disables it and greys it. The toast fires whenever the text
                        // length is exactly 50.
                        addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(p0: Editable) {
                                this@EventQuizMissionItemViewHolder.binding.run {
                                    if (TextUtils.isEmpty(p0)) {
                                        sendButton.isEnabled = false
                                        sendButton.setTextColor(resources.getColorFromId(R.color.grey_a6))
                                    } else {
                                        sendButton.setTextColor(resources.getColorFromId(R.color.red_dark))
                                        sendButton.isEnabled = true
                                        if(p0.length == 50) {
                                            CustomToastView.showAtMiddle(
                                                context,
                                                resources.getString(R.string.crm_quiz_answer_exceed_toast)
                                            )
                                        }
                                    }
                                }
                            }

                            override fun beforeTextChanged(
                                p0: CharSequence,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                            }

                            override fun onTextChanged(
                                p0: CharSequence,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                            }

                        })
                    }

                    sendButton.run {
                        // A solved quiz shows the complete label and a click that does nothing.
                        // Otherwise the submit label starts grey until text is typed.
                        if (data.missionCompleted) {
                            text = resources.getString(R.string.crm_quiz_submit_complete_button)
                            setTextColor(resources.getColorFromId(R.color.white_alpha_25))
                            setOnClickListener {
                                // do nothing
                            }
                        } else {
                            text = resources.getString(R.string.crm_quiz_submit_button)
                            setTextColor(resources.getColorFromId(R.color.grey_a6))
                            setOnClickListener {
                                // Spaces are stripped from the typed text, the stored answer is
                                // decrypted with the logged-in user's id, and the two are compared
                                // ignoring case after the same stripping. Example: typed "Hello
                                // World" matches a decrypted "helloworld". A correct answer clears
                                // the input and is reported with the decrypted answer and the
                                // reward. Anything else, including empty input, is reported as
                                // wrong with a mission built without the answer argument.
                                if(UiUtils.checkDoubleClick()) return@setOnClickListener
                                val inputText = this@EventQuizMissionItemViewHolder.removeBlank(inputEditTextView.text.toString())
                                InputManagerUtils.hideSoftKeyboard(inputEditTextView.windowToken)

                                val decryptAnswer = SimpleCryptor.decryptEventAnswerCBC(data.answer, LoginManager.getInstance().userId)

                                if (inputText.isNotEmpty() && inputText.equals(this@EventQuizMissionItemViewHolder.removeBlank(decryptAnswer), true)) {
                                    val missionData = EventMissionData().makeQuiz(data.eventId, decryptAnswer.orEmpty())
                                    inputEditTextView.setText("")
                                    eventClickHolder.sendQuizClick(inputText, true, missionData, data.id, rewardType = data.rewardType, rewardQuantity = data.rewardQuantity)

                                } else {
                                    eventClickHolder.sendQuizClick(inputText, false, EventMissionData().makeQuiz(data.eventId), data.id)
                                }
                                // Focus is dropped after either outcome, which also restores the
                                // hint and hides the keyboard through the focus listener.
                                inputEditTextView.clearFocus()
                            }
                        }
                    }

                    bottomLineView.visibility =
                        if (data.isLastModule) View.INVISIBLE
                        else if (data.isLastRow) View.VISIBLE
                        else View.GONE
                }
            }
        }
    }

    class EventVideoItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventVideoItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_video_item_view_holder) {

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventVideoModule) {
                return
            }
            (adapter as EventAdapter).run {
                binding.run {
                    topSpace.visibility =
                        if (data.isSameType || data.hasTitle) View.GONE else View.VISIBLE

                    bottomLineView.visibility =
                        if (data.isLastModule) View.INVISIBLE
                        else if (data.isLastRow) View.VISIBLE
                        else View.GONE

                    videoView.run {
                        // Nothing loads once the lifecycle reference is cleared. For UTUBE videos
                        // the JavaScript bridge is registered before the page loads, so the
                        // bundled player HTML can call it; that HTML is loaded under the YouTube
                        // site as base URL. Other types load videoUrl directly, or an empty URL
                        // when it is null.
                        lifecycleRef.get()?.let {
                            initializeWebView(AppWebViewInfo(), it)
                            expandWebViewSetting()
                            if (data.videoType == EventViewData.VideoType.UTUBE) {
                                addJavascriptInterface(
                                    YouTubePlayerBridge(EventVideoBridgeListener(
                                        this, data
                                    )), "YouTubePlayerBridge"
                                )

                                val youtubeHtml: String = readHTMLFromUTF8File(resources.openRawResource(AppR.raw.youtube_player))
                                loadDataWithBaseURL("https://www.youtube.com", youtubeHtml, "text/html" , "utf-8", null)
                            } else {
                                loadUrl(data.videoUrl ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

    class EventShareItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventShareItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_share_item_view_holder) {

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventShareModule) {
                return
            }
            (adapter as EventAdapter).run {
                binding.run {
                    moduleTitleTextView.run {
                        visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                        text = data.title
                    }

                    missionTextView.run {
                        // Button text is replaced only when titleButton is non-empty; otherwise
                        // the text from the layout stays.
                        if (!data.titleButton.isNullOrEmpty()) {
                            text = data.titleButton
                        }
                    }

                    missionButtonLayout.setOnClickListener(EventShareClickListener(adapter, data))

                    bottomLineView.isInvisible = data.isLastModule
                }
            }
        }
    }


    class EventBottomItemViewHolder(
        parent: ViewGroup,
    ) : BaseDataBindingViewHolder<EventBottomItemViewHolderBinding, EventViewData>(parent, AppR.layout.event_bottom_item_view_holder) {

        fun updatePadding(padding : Int) {
            binding.guidelineLeftPadding.setGuidelineBegin(padding)
            binding.guidelineRightPadding.setGuidelineEnd(padding)
        }

        /**
         * Builds one notice line with the application context. The point drawable is bounded to
         * (1.5 + 5.5) dp wide by 1.5 dp high and placed on the left. Text is 13 sp grey at regular
         * weight, without font padding, with first and last baseline distances of 16 dp and 6 dp
         * so stacked lines are evenly spaced.
         */
        private fun createTextLayout(text: String) = DrawableLeftTopTextView(AppContextHolder.context).run {
            val drawable = ResourcesCompat.getDrawable(AppContextHolder.context.resources, AppR.drawable.ico_popup_point, null)
            drawable?.setBounds(
                0, 0, 1.5f.dpToPx() + 5.5f.dpToPx(), 1.5f.dpToPx()
            )
            setText(text)
            setCompoundDrawables(
                drawable,
                null, null, null
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(resources.getColorFromId(R.color.grey_99))
            typeface = TypefaceUtil.getTypeface(this.context, R.font.font_regular)
            includeFontPadding = false
            setFirstBaselineToTopHeight(16.dpToPx())
            setLastBaselineToBottomHeight(6.dpToPx())
            return@run this
        }

        override fun onRecycled() {

        }

        override fun onBind(
            adapter: BaseAdapter,
            data: EventViewData,
            position: Int
        ) {
            if (data !is EventViewData.EventBottomModule) {
                return
            }
            // detail date time
            binding.run {
                // Shows the availability window as the start and end dates in long date format,
                // joined by a tilde.
                joinDateTextView.text =
                    (data.availableFromDateTime.toLongDateFormat() + " ~ " + data.availableToDateTime.toLongDateFormat())


                // reward
                rewordTitleTextView.isVisible = !data.rewardNotice.isNullOrEmpty()

                rewordTextView.run {
                    text = data.rewardNotice
                    isVisible = !data.rewardNotice.isNullOrEmpty()
                }

                // notice
                noticeLayout.removeAllViews()
                // Notice views are rebuilt on every bind after removeAllViews, so a recycled row
                // never keeps old lines. Blank entries are skipped, and a null list leaves the
                // layout empty.
                data.detailNotice?.let {
                    it.forEach {
                        if (it.isNotBlank()) {
                            noticeLayout.addView(createTextLayout(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * A completed image gets 20% alpha and a zero-saturation filter on both the image and its
     * background, which turns it grey. Otherwise alpha returns to 1 and the image's own filter is
     * cleared.
     */
    private fun setAlphaImageView(isCompleted: Boolean, imageView: ImageView) {
        if (isCompleted) {
            imageView.apply {
                alpha = 0.2f // change alpha
                colorMatrix.setSaturation(0f) //remove colour
                val colorFilter = ColorMatrixColorFilter(colorMatrix)
                this.colorFilter = colorFilter // change filter
                background?.colorFilter = colorFilter
            }
        } else {
            imageView.alpha = 1.0f
            imageView.clearColorFilter()
        }
    }

}
