/*
 * Binds one downloaded episode into a data-binding grid cell and draws its license and price tags.
 * Both onBind overloads push the item, its position, the selection and edit flags and the shared
 * click holder into the binding. They then work out expiry from the expire date and show or hide
 * the two tag images by use type. Only the full bind also toggles the divider line. It does this
 * by asking the grid's span lookup about the next position.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageEpisodeViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.framework.constants.UseType
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData
import com.obnevik.kakaowebtoon.util.getColorFromId
import java.lang.ref.WeakReference

class MyPageEpisodeViewHolder(parent: ViewGroup, private val clickHolder: MyPageEpisodeClickHolder, private val spanCount: Int, reference: WeakReference<RecyclerView?>?) :
    BaseDataBindingViewHolder<MypageEpisodeViewholderBinding, MyPageEpisodeViewData>(parent, R.layout.mypage_episode_viewholder) {
    /**
     * Read once when the holder is built. It is null when no reference was given or the reference
     * was already cleared; isFirstColumn then returns false, so the divider stays visible.
     */
    private val recyclerView = reference?.get()

    override fun onBind(adapter: BaseAdapter, data: MyPageEpisodeViewData, position: Int) {
        with(binding) {
            this.data = data
            this.position = position
            isSelected = data.isSelected
            isEditMode = data.isEditMode
            this.clickHolder = this@MyPageEpisodeViewHolder.clickHolder

            // Both expiry and the tags below hang on this flag. Because the checks test isExpired
            // != true, a null value counts as not expired.
            isExpired = KWDate.isPastDay(data.expireDate)
            // True for owned and free episodes, the two types that get no rental license in this
            // binding.
            noNeedLicense = data.useType == UseType.POSSESSION || data.useType == UseType.FREE

            //Set Header Tag
            binding.tagLicenseImageView.let {
                // The tags are kept when the episode is FREE or not expired. FREE then hits the
                // else branch and is hidden here, so this tag only shows for unexpired RENTAL or
                // POSSESSION.
                if (data.useType == UseType.FREE || binding.isExpired != true) {
                    when (data.useType) {
                        UseType.RENTAL -> {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.rental)
                        }
                        UseType.POSSESSION -> {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.possess)
                        }
                        else -> {
                            it.visibility = View.GONE
                        }
                    }
                } else {
                    it.visibility = View.GONE
                }
            }

            // A second tag for the price type. An expired FREE episode still shows its free tag,
            // because the FREE test bypasses the expiry check.
            binding.tagImageView.let {
                if (data.useType == UseType.FREE || binding.isExpired != true) {
                    when (data.useType) {
                        UseType.FREE -> {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.free)
                            it.setBackgroundColor(getColorFromId(it.resources, R.color.white_alpha_20))
                        }
                        UseType.GIDAMOO -> {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.gidamu)
                            it.setBackgroundColor(getColorFromId(it.resources, R.color.white_alpha_20))
                        }
                        else -> {
                            it.visibility = View.GONE
                        }
                    }
                } else {
                    it.visibility = View.GONE
                }
            }

            // Passes the next position, so the divider is hidden on the cell before a new row
            // starts. For example, if each item takes one span and spanCount is 3, position 2
            // checks 3, whose span index is 0, so the line is hidden. Any span index other than 0
            // for the next position, or no grid, leaves the line shown.
            binding.episodeLine.isVisible = !isFirstColumn(position + 1, spanCount)
        }
    }

    /**
     * Payload rebind. It refreshes the same binding variables and tags as the full bind but never
     * touches episodeLine, so the divider keeps its state from the last full bind.
     */
    override fun onBind(data: MyPageEpisodeViewData, position: Int, payloads: MutableList<Any>) {
        with(binding) {
            this.data = data
            this.position = position
            isSelected = data.isSelected
            isEditMode = data.isEditMode
            this.clickHolder = this@MyPageEpisodeViewHolder.clickHolder

            isExpired = KWDate.isPastDay(data.expireDate)
            noNeedLicense = data.useType == UseType.POSSESSION || data.useType == UseType.FREE

            //Set Header Tag
            binding.tagLicenseImageView.let {
                if (data.useType == UseType.FREE || binding.isExpired != true) {
                    when (data.useType) {
                        UseType.RENTAL -> {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.rental)
                            // Unlike the full bind, this path clears the license tag background to
                            // transparent each time it is shown.
                            it.setBackgroundColor(Color.TRANSPARENT)
                        }
                        UseType.POSSESSION -> {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.possess)
                            it.setBackgroundColor(Color.TRANSPARENT)
                        }
                        else -> {
                            it.visibility = View.GONE
                        }
                    }
                } else {
                    it.visibility = View.GONE
                }
            }

            binding.tagImageView.let {
                if (data.useType == UseType.FREE || binding.isExpired != true) {
                    when (data.useType) {
                        UseType.FREE -> {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.free)
                            it.setBackgroundColor(getColorFromId(it.resources, R.color.white_alpha_20))
                        }

                        UseType.GIDAMOO -> {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.gidamu)
                            it.setBackgroundColor(getColorFromId(it.resources, R.color.white_alpha_20))
                        }
                        else -> {
                            it.visibility = View.GONE
                        }
                    }
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    private fun isFirstColumn(position: Int, spanCount: Int): Boolean {
        // Reads the span index from the current GridLayoutManager's span lookup. If the recycler
        // view is gone or uses another layout manager, the safe calls give null, which never
        // equals 0, so the result is false.
        return ((recyclerView?.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanIndex(position, spanCount) == 0)
    }
}
