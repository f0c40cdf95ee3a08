/*
 * Creates the row views for the user-terms list by turning a view type number back into a
 * SettingsUserTermsHolderType constant. Header rows need only the parent, while content rows also
 * get the click holder.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsHolderType
import com.obnevik.kakaowebtoon.util.list.enumMap

class SettingsUserTermsAdapter(private val clickHolder: SettingsUserTermsClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val enumClass = SettingsUserTermsHolderType::class.java
        // Caches the enum's values() array in the shared enumMap under its class, so the array is
        // not built again for every new holder.
        if(enumMap[enumClass] == null) enumMap[enumClass] = SettingsUserTermsHolderType.values()
        // The viewType must be a constant's ordinal; a number outside the array's range throws.
        val viewHolderType = (enumMap[enumClass] as Array<SettingsUserTermsHolderType>)[viewType]
        // As an expression over the enum, this when must cover every constant, so HEADER and
        // CONTENT are the only types.
        return when(viewHolderType) {
            SettingsUserTermsHolderType.HEADER -> {
                SettingsUserTermsHeaderViewHolder(parent)
            }
            SettingsUserTermsHolderType.CONTENT -> {
                SettingsUserTermsContentViewHolder(parent, clickHolder)
            }
        }
    }
}
