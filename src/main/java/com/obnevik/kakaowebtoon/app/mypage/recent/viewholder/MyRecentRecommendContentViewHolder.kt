/*
 * Binds the first recommended content card. It fills the layout through data binding, loads the
 * title, content and background images, and sets badges. While the list scrolls, it shifts the
 * card down by an amount that depends on its grid column. The parent RecyclerView is held weakly
 * and passed to the background image's scroll reset on each bind. Recycling clears all three
 * images, and each attach to the window reports the bound data to the viewImp listener.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemRecommendContentViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentViewImp
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRecommendContentViewData
import com.obnevik.kakaowebtoon.util.dpToPxFloat

import java.lang.ref.WeakReference

/**
 * 내 최근본작품 '첫번째' 컨텐트 ViewHolder
 */
class MyRecentRecommendContentViewHolder(
        parent: ViewGroup,
        private val clickHolder: MyRecentClickHolder?,
        private var viewImpListener: MyRecentViewImp?
) : BaseDataBindingViewHolder<MypageItemRecommendContentViewBinding, MyRecentRecommendContentViewData>(parent,R.layout.mypage_item_recommend_content_view) ,
        MyPageGridLayoutRecyclerView.HolderScrollListener{


    /**
     * A weak reference, so the holder does not keep the RecyclerView reachable. It holds null when
     * the parent is not a RecyclerView, and resetScroll then receives null.
     */
    private  val recyclerViewRef = WeakReference(parent as? RecyclerView)
    /**
     * The upper bound, 56dp converted to pixels, on the per-column offset step used in onScrolled.
     */
    private val maxDistance = 56f.dpToPxFloat()

    override fun onBind(adapter: BaseAdapter, data: MyRecentRecommendContentViewData, position: Int) {
        binding.data = data
        binding.position = position
        binding.clickHolder = clickHolder
        // Applies the pending bindings now, so the views show the new data before the scroll reset
        // and the image loads below.
        binding.executePendingBindings()
        binding.bgImageView.resetScroll(recyclerViewRef.get(), position, 0.9f, 3)

        // The content and background images start loading only after the title image request ends.
        // Both the success and failure callbacks issue the same two loads.
        ImageManager.getInstance().loadImageIntoImageView(
                data.titleImageUrl,
                binding.contentTitleImageView,
                ImageManager.Type.WEBP,
                onSuccess = {
                    ImageManager.getInstance().loadImageIntoImageView(
                            data.contentImageUrl,
                            binding.contentImageView,
                            ImageManager.Type.WEBP
                    )

                    ImageManager.getInstance().loadImageIntoImageView(
                            data.bgImageUrl,
                            binding.bgImageView,
                            ImageManager.Type.WEBP
                    )
                },
                onFailure = {
                    ImageManager.getInstance().loadImageIntoImageView(
                            data.contentImageUrl,
                            binding.contentImageView,
                            ImageManager.Type.WEBP
                    )

                    ImageManager.getInstance().loadImageIntoImageView(
                            data.bgImageUrl,
                            binding.bgImageView,
                            ImageManager.Type.WEBP
                    )
                }
        )

        binding.badgeListView.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(binding.badgeListView.context, data.badgeTypeList))
    }

    override fun onScrolled(position: Int, dy: Int, distance: Float) {
        // Assumes the item is laid out by a GridLayoutManager; with other layout params this cast
        // throws.
        val params = itemView.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        // The offset step is distance / 1.5, clamped to [0, maxDistance]. For example, a distance
        // of 30 gives 20, and any negative distance gives 0.
        val value = Math.max(0f, Math.min(distance / 1.5f, maxDistance))
        // The column index multiplies the step: column 0 stays at 0, and columns 1 to 3 shift by
        // 1x, 2x and 3x. With a step of 20, column 2 moves 40px. Indexes above 3 leave
        // translationY as it was.
        when (spanIndex) {
            0 -> {
                itemView.translationY = 0f
            }
            1 -> {
                itemView.translationY = value
            }
            2->{
                itemView.translationY = (value * 2f)
            }
            3->{
                itemView.translationY = (value * 3f)
            }
        }
    }

    /**
     * Clears the drawable on each of the three image views and calls ImageManager.clear on each,
     * so a reused holder starts with no image.
     */
    override fun onRecycled() {
        binding.contentTitleImageView.setImageResource(0)
        binding.contentImageView.setImageResource(0)
        binding.bgImageView.setImageResource(0)
        ImageManager.getInstance().clear(binding.contentTitleImageView)
        ImageManager.getInstance().clear(binding.contentImageView)
        ImageManager.getInstance().clear(binding.bgImageView)
    }

    /**
     * Reports the data on every attach, not just once. Nothing is reported while binding.data is
     * still null.
     */
    override fun onViewAttachedToWindow() {
        val data = binding.data
        if(data != null) {
            viewImpListener?.viewImp(data)
        }
    }
}
