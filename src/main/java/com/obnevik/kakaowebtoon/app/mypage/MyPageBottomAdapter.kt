package com.obnevik.kakaowebtoon.app.mypage

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.inflate

/**
 * The single bottom row of the edit and detail lists: the footer of [FooterAdapter] (more-loading
 * view and company info) with [bottomHeight] dp of space below it, so the last row clears the
 * buttons laid over the list. The height is applied at bind time.
 */
class MyPageBottomAdapter(private var bottomHeight: Int) : RecyclerView.Adapter<MyPageBottomAdapter.BottomViewHolder>() {
    var moreLoadingView: ListLoadingImageView? = null
    private var companyInfo: ViewGroup? = null
    private var isCompanyInfoVisible = false

    override fun getItemCount(): Int = 1

    fun setBottomHeight(height: Int) {
        bottomHeight = height
    }

    fun isShowCompanyInfo(): Boolean = companyInfo?.visibility == View.VISIBLE

    fun setCompanyInfoVisible(willShow: Boolean) {
        companyInfo?.visibility = if (willShow) View.VISIBLE else View.INVISIBLE
        isCompanyInfoVisible = willShow
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomViewHolder {
        return BottomViewHolder(parent.inflate(R.layout.mypage_footer_layout))
    }

    override fun onBindViewHolder(holder: BottomViewHolder, position: Int) {
        holder.itemView.let {
            companyInfo = it.findViewById(R.id.companyInfo)
            moreLoadingView = it.findViewById(R.id.loadingViewLayout)
            companyInfo?.visibility = if (isCompanyInfoVisible) View.VISIBLE else View.INVISIBLE
            it.updatePadding(bottom = bottomHeight.dpToPx())
        }
    }

    class BottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemAnimatorHelper.NoAnimationViewHolder
}
