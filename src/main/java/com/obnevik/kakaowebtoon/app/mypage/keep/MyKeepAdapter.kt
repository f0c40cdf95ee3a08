/*
 * Maps each integer view type to a MyPageViewHolderType by indexing the enum's values array, then
 * builds the matching view holder for the kept-items list. The click holder set on the adapter is
 * passed only to content and more rows when they are created. It must therefore be assigned before
 * those rows are inflated.
 */
package com.obnevik.kakaowebtoon.app.mypage.keep

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder
import com.obnevik.kakaowebtoon.app.mypage.keep.viewholder.MyKeepContentViewholder
import com.obnevik.kakaowebtoon.app.mypage.keep.viewholder.MyKeepTitleViewholder
import com.obnevik.kakaowebtoon.app.mypage.viewholder.MyPageCompanyInfoViewholder
import com.obnevik.kakaowebtoon.app.mypage.viewholder.MyPageMoreViewholder
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageViewHolderType
import com.obnevik.kakaowebtoon.util.list.enumMap

class MyKeepAdapter : BaseAdapter() {
    /**
     * This is read only when a holder is built, so changing it later does not reach holders that
     * already exist.
     */
    var clickHolder: MyPageClickHolder? = null

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // enum values are cached in the shared enum map
        if (enumMap[MyPageViewHolderType::class.java] == null) {
            enumMap[MyPageViewHolderType::class.java] = MyPageViewHolderType.values()
        }
        @Suppress("UNCHECKED_CAST")
        val types = enumMap[MyPageViewHolderType::class.java] as Array<MyPageViewHolderType>
        // The viewType is used as an index into values(), so it must equal the enum's ordinal. For
        // example, 0 gives the first declared constant, and a number past the array's end throws.
        return when (types[viewType]) {
            MyPageViewHolderType.TITLE -> MyKeepTitleViewholder(parent)
            // Four content-like types share one holder class. Only TITLE and COMPANY_INFO rows are
            // built without the click holder.
            MyPageViewHolderType.CONTENT,
            MyPageViewHolderType.CONTENT_RECOMMEND,
            MyPageViewHolderType.EPISODE,
            MyPageViewHolderType.ALIVE -> MyKeepContentViewholder(parent,clickHolder)
            MyPageViewHolderType.MORE -> MyPageMoreViewholder(parent,clickHolder)
            MyPageViewHolderType.COMPANY_INFO-> MyPageCompanyInfoViewholder(parent)
        }
    }
}
