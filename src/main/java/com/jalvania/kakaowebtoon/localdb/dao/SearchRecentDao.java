/*
 * Room access to search_recent_table: the three BaseDao operations run on the caller's thread, the
 * Single variants run on subscription, and selectAll lists entries newest createDate first.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalvania.kakaowebtoon.localdb.entity.DbSearchRecent;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchRecentDao extends BaseDao {
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Object data);

    @Override
    @Delete
    int delete(Object data);

    @Override
    @Update
    int update(Object data);

    @Query("SELECT * FROM search_recent_table ORDER BY createDate DESC")
    @NotNull
    Single<List<DbSearchRecent>> selectAll();

    @Delete
    @NotNull
    Single<Integer> deleteSingle(@NotNull DbSearchRecent dbSearchRecent);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    Single<Long> insertSingle(@NotNull DbSearchRecent dbSearchRecent);

}
