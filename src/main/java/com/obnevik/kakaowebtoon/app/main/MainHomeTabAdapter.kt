/*
 * Builds the tabs of an InfinityTabLayout from a list of sub-tab infos, and the tab count follows
 * the list size. Each bind fills a reused holder: it sets the text title, rounds the outline and
 * sizes the background from subTabWidth. It then loads a WebP background and a WebP title image
 * through ImageManager. A loaded title image hides the text title, and recycling a tab clears its
 * background drawable.
 */
package com.obnevik.kakaowebtoon.app.main

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.customview.setOutlineRadius
import com.obnevik.kakaowebtoon.customview.widget.smarttab.InfinityTabLayout
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData.MainContentViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.inflate

class MainHomeTabAdapter(val subTabInfos: List<MainContentViewData.MainContentSubTabInfo>?) :
    InfinityTabLayout.Adapter() {

    class HomeTabHolder( itemView: View
    ) : InfinityTabLayout.TabHolder(itemView)

    override val itemCount: Int
        get() = subTabInfos?.size ?: 0

    override fun onCreateTabHolder(parent: ViewGroup): InfinityTabLayout.TabHolder {
        val view = parent.inflate(R.layout.main_home_tab_item)
        return HomeTabHolder(view)
    }

    override fun onBindTabHolder(tab: InfinityTabLayout.TabHolder, position: Int) {
        (tab as HomeTabHolder).run {
            // A null list skips binding entirely; the item count is 0 in that case anyway.
            subTabInfos?.get(position)?.let {
                val defaultTextView = itemView.findViewById<TextView>(R.id.defaultTextView)
                defaultTextView.text = it.title

                itemView.setOutlineRadius(14)

                val backgroundImageView =
                    itemView.findViewById<ImageView>(R.id.tabBackgroundImageView)
                // subTabWidth is in dp and is converted to pixels before it is applied to the
                // existing layout params.
                backgroundImageView.layoutParams.width = it.subTabWidth.dpToPx()
                ImageManager.getInstance().loadImageIntoImageView(
                    imageUrl = it.titleBackgroundImageUrl,
                    imageView = backgroundImageView,
                    type = ImageManager.Type.WEBP,
                    onResourceLoaded = { img ->
                        if (img is Animatable) {
                            // An animated background is stopped unless the view is already
                            // selected at the moment loading finishes.
                            if (!backgroundImageView.isSelected) {
                                img.stop()
                            }
                        }
                    })
                val titleImageView = itemView.findViewById<ImageView>(R.id.tabTitleImageView)
                // Holders are reused, so the text is made visible again and the old title image is
                // cleared; otherwise a previous tab's image or hidden text would show until the
                // new load completes.
                defaultTextView.visibility = View.VISIBLE
                titleImageView.setImageDrawable(null)
                ImageManager.getInstance().loadImageIntoImageView(
                    imageUrl = it.titleImageUrl,
                    imageView = titleImageView,
                    type = ImageManager.Type.WEBP,
                    onResourceLoaded = { img: Drawable? ->
                    if(img != null) {
                        defaultTextView.visibility = View.GONE
                        // intrinsicWidth cancels out, so the scale is density / 2; at density 3
                        // the image is drawn at 1.5 times its size.
                        val scaleX = (img.intrinsicWidth/2f) * titleImageView.resources.displayMetrics.density / img.intrinsicWidth
                        val scaleY = scaleX
                        titleImageView.scaleX = scaleX
                        titleImageView.scaleY = scaleY
                    }

                })


            }
        }
    }

    override fun onRecycleTabHolder(view: View?) {
        // A null view is ignored.
        view?: return
        view.findViewById<ImageView>(R.id.tabBackgroundImageView).setImageDrawable(null)
    }
}
