/*
 * Declares Room access to billing requests in b_data_table. Single rows are written through
 * BaseDao's untyped calls, and pending lists are bulk-inserted. Rows are read back per user by
 * their isDelete flag and billingState. The update queries return counts of changed rows.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalvania.kakaowebtoon.localdb.entity.DbBillingRequest;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Billing requests in b_data_table. Rows are soft-deleted through the isDelete flag.
 */
public interface BillingDao extends BaseDao {
    /**
     * With REPLACE, inserting a request whose id is already stored overwrites that row, and the
     * call returns the row id.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Object data);

    @Override
    @Update
    int update(Object data);

    @Override
    @Delete
    int delete(Object data);

    /**
     * Rows whose id is already stored are skipped, so they keep their state.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPendingList(@NotNull List<DbBillingRequest> list);

    /**
     * Returns the number of rows changed, which is 0 when no row has that id. Both select queries
     * then leave a flagged row out through isDelete = 0.
     */
    @Query("UPDATE b_data_table SET isDelete = 1 WHERE id = :id")
    int updateDeleteFlag(long id);

    /**
     * The Single emits the changed row count when it is subscribed. The state is stored exactly as
     * given, and the selects compare it against literal names.
     */
    @Query("UPDATE b_data_table SET billingState = :state WHERE id = :id")
    @NotNull
    Single<Integer> updateState(long id, @NotNull String state);

    /**
     * For example, a REQUEST row appears in both selects, a PENDING row only in selectPending, and
     * a COMPLETE row in neither. A NULL billingState matches neither select, because SQL
     * comparisons with NULL are never true.
     */
    @Query("SELECT id, skuId, price, quantity, siteCode, userId, paymentId, purchaseToken, orderId, amount, isDelete, billingState FROM b_data_table WHERE userId = :userId AND isDelete = 0 AND billingState != 'COMPLETE' AND billingState != 'PENDING'")
    @NotNull
    Single<List<DbBillingRequest>> selectNotComplete(@NotNull String userId);

    @Query("SELECT id, skuId, price, quantity, siteCode, userId, paymentId, purchaseToken, orderId, amount, isDelete, billingState FROM b_data_table WHERE userId = :userId AND isDelete = 0 AND billingState in ('REQUEST','PENDING','UNSPECIFIED_STATE')")
    @NotNull
    Single<List<DbBillingRequest>> selectPending(@NotNull String userId);
}
