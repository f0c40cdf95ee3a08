/*
 * Checks a typed quiz answer on tap: the holder's input text is read, the keyboard is hidden, and
 * the input and decodedAnswer are compared with zero-width spaces and spaces removed and case
 * ignored. Either outcome goes to eventClickHolder.sendQuizClick, and a match also sends the
 * reward type and quantity.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.util.InputManagerUtils
import com.obnevik.kakaowebtoon.util.UiUtils

class EventQuizMissionClickListener(
    val missionCompleted: Boolean,
    val holder: SpecialGiftAdapter.EventQuizMissionItemViewHolder,
    val decodedAnswer: String?,
    val mission: SpecialGiftViewData.SpecialGiftMission,
    val eventAdapter: SpecialGiftAdapter,
    val data: SpecialGiftViewData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!missionCompleted) {
            if (!UiUtils.checkDoubleClick()) {
                holder.binding.inputEditTextView.apply {
                    val input = text.toString()
                    InputManagerUtils.hideSoftKeyboard(windowToken)
                    var complete = false

                    // zero-width spaces and blanks are ignored when comparing the answer
                    input.replace("\u200B", "").replace(" ", "").let { inputStr ->
                        if (inputStr.isNotEmpty()) {
                            // A null decodedAnswer normalises to an empty string, which cannot
                            // match because empty input is already excluded above.
                            val em = decodedAnswer?.replace("\u200B", "")?.replace(" ", "") ?: ""
                            // For example, the input "Hello World" and the answer "hello world"
                            // both become helloworld and match case-insensitively.
                            if (inputStr.equals(em, true)) {
                                complete = true
                                val eventData = EventMissionData().makeQuiz(mission.eventId, decodedAnswer ?: "")
                                // The field is cleared only on success, so a wrong answer stays
                                // visible for editing.
                                setText("")
                                eventAdapter.eventClickHolder.sendQuizClick(inputStr, true, eventData, (data as SpecialGiftViewData.SpecialGiftMission).id, mission.rewardType, mission.rewardQuantity)
                            }
                        }

                        // Empty input after normalising also lands here and sends a failure with
                        // the stripped text.
                        if (!complete) {
                            val eventData = EventMissionData().makeQuiz(mission.eventId)
                            eventAdapter.eventClickHolder.sendQuizClick(inputStr, false, eventData, (data as SpecialGiftViewData.SpecialGiftMission).id)
                        }
                    }

                    clearFocus()
                }
            }
        }
    }
}
