/*
 * Data binding adapters for the my page library screens, each turning a bound value into a view's
 * text, image or enabled state. The count adapters format through plural resources and pass the
 * count as both the quantity and the format argument, so 1 and 3 can pick different wordings. The
 * delete and hide buttons are disabled for a count of 0 or less. Null data leaves the download and
 * owned-episode text unchanged.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder

@BindingAdapter("set_badge_data", "set_badge_index")
fun ImageView.setBadge(data: Map<String, String>?, index: Int) {
    // Hidden first, so a null map or an out-of-range index leaves no stale badge. The index
    // follows the map's value order, so index 1 of a two-entry map loads the second value.
    visibility = View.GONE
    data?.values?.toList()?.getOrNull(index)?.let {
        ImageManager.getInstance().loadImageIntoImageView(it, this, ImageManager.Type.WEBP)
        visibility = View.VISIBLE
    }
}

@BindingAdapter("download_episode")
fun TextView.setDownloadEpisode(data: MyDownloadedContentViewData?) {
    data?.let {
        // Example: 5 downloaded episodes with display size 12MB give the plural text for 5, then "
        // | 12MB".
        text = "${
            AppContextHolder.context.resources.getQuantityString(
                R.plurals.library_tab_possessed_episode_button,
                it.downloadedEpisodeCount,
                it.downloadedEpisodeCount
            )} | ${it.displayDownloadSize}"
    }
}

@BindingAdapter("set_alarm")
fun TextView.setMyPageFavoriteAlarm(isSetAlarm: Boolean) {
    // The strings are literal ON and OFF, not resources. isSelected mirrors the flag for
    // state-based styling.
    text = if (isSetAlarm) "ON" else "OFF"
    isSelected = isSetAlarm
}

@BindingAdapter("own_episode")
fun TextView.setOwnEpisode(data: MyPurchasedContentViewData?) {
    data?.let {
        text = AppContextHolder.context.resources.getQuantityString(
            R.plurals.library_tab_possessed_episode_button,
            it.episodeCount,
            it.episodeCount
        )
    }
}

@BindingAdapter("selected_count_content")
fun TextView.setSelectedContentCountDeleteButton(count: Int) {
    text = AppContextHolder.context.resources.getQuantityString(
        R.plurals.library_delete_content_button,
        count,
        count
    )
    // Example: a count of 0 uses the zero-quantity wording chosen by locale rules and disables the
    // button, while 2 enables it.
    this.isEnabled = count > 0
}

@BindingAdapter("selected_count_content_hide")
fun TextView.setSelectedContentCountHideButton(count: Int) {
    text = AppContextHolder.context.resources.getQuantityString(
        R.plurals.library_hide_title_button,
        count,
        count
    )
    this.isEnabled = count > 0
}

@BindingAdapter("selected_count_episode")
fun TextView.setSelectedEpisodeCountDeleteButton(count: Int) {
    text = AppContextHolder.context.resources.getQuantityString(
        R.plurals.library_delete_episode_button,
        count,
        count
    )
    this.isEnabled = count > 0
}

@BindingAdapter("set_ticket_count")
fun TextView.setTicketCount(count: Int) {
    // Unlike the button adapters, this one leaves isEnabled untouched.
    text = AppContextHolder.context.resources.getQuantityString(
        R.plurals.library_tab_possessed_empty_ticket,
        count,
        count
    )
}
