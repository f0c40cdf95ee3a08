/*
 * Provides a single footer item to a RecyclerView, with a loading view and a company-info block,
 * and lets callers show or hide that block. View references are captured when the item is bound,
 * so moreLoadingView and companyInfo stay null until the first bind. setCompanyInfoVisible also
 * stores the requested state in a flag, so a later bind applies it to a new view. The block is
 * hidden with INVISIBLE, so it keeps its space.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView
import com.obnevik.kakaowebtoon.util.inflate

class FooterAdapter(): RecyclerView.Adapter<FooterAdapter.MoreWithCompanyInfoViewHolder>() {
    var moreLoadingView: ListLoadingImageView? = null
    private var companyInfo: ViewGroup? = null
    private var isCompanyInfoVisible = false

    override fun getItemCount(): Int = 1

    /**
     * Reads the real view's visibility, not the stored flag. Before the first bind it returns
     * false, even after setCompanyInfoVisible(true).
     */
    fun isShowCompanyInfo(): Boolean {
        companyInfo?.let {
            return (it.visibility == View.VISIBLE)
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreWithCompanyInfoViewHolder {
        return MoreWithCompanyInfoViewHolder(parent.inflate(R.layout.mypage_footer_layout))
    }

    override fun onBindViewHolder(holder: MoreWithCompanyInfoViewHolder, position: Int) {
        holder.itemView.let {
            companyInfo = it.findViewById(R.id.companyInfo)
            moreLoadingView = it.findViewById(R.id.loadingViewLayout)
            // Reapplies the stored flag, so a request made before binding, or to a view that was
            // since replaced, is not lost.
            companyInfo?.visibility = if (isCompanyInfoVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    fun setCompanyInfoVisible(willShow: Boolean) {
        companyInfo?.visibility = if (willShow) View.VISIBLE else View.INVISIBLE
        isCompanyInfoVisible = willShow
    }

    class MoreWithCompanyInfoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), ItemAnimatorHelper.NoAnimationViewHolder
}
