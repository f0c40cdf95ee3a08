/*
 * Callback contract that hands the implementer the RecyclerView view holder together with its
 * GidamooData item.
 */
package com.obnevik.kakaowebtoon.app.main.gidamoo;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData;

import org.jetbrains.annotations.NotNull;

public interface MainGidamooClickHolder {

    public void onClick(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull MainGidamooViewData.GidamooData viewData);

    public void onViewImp(@NotNull RecyclerView.ViewHolder viewHolder, MainGidamooViewData.GidamooData viewData);

}
