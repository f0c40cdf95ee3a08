/*
 * Stores and reads billing request rows in `b_data_table` through Room, binding each
 * `DbBillingRequest` field to a fixed column position. The constructor builds one reusable adapter
 * or shared statement per write path: replace-insert, ignore-insert, delete by id, full update by
 * id, soft-delete flag and state change. Blocking writes each run in their own transaction on the
 * calling thread. `updateState` and the two selects return RxJava `Single`s, so their SQL runs
 * only when subscribed. Rows flagged `isDelete = 1` drop out of both selects without being removed
 * from the table.
 */
package com.jalvania.kakaowebtoon.localdb.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvania.kakaowebtoon.localdb.converter.DataConverter;
import com.jalvania.kakaowebtoon.localdb.entity.DbBillingRequest;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BillingDao_Impl implements BillingDao {
  /**
   * Database every adapter and statement below is bound to; all transactions in this class begin
   * and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a row that conflicts with an existing one overwrites it;
   * used by `insert`.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbBillingRequest;

  /**
   * Same column binding as the adapter above but INSERT OR IGNORE, so conflicting rows are skipped
   * and the stored row is kept; used by `insertPendingList`.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbBillingRequest_1;

  /**
   * Deletes by `id` alone; no other field of the passed entity is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDbBillingRequest;

  /**
   * Rewrites all twelve columns of the row whose `id` matches, aborting the statement on a
   * constraint conflict.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDbBillingRequest;

  /**
   * Shared statement for the soft delete; acquired and released around each call so the compiled
   * SQL can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleteFlag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  /**
   * Converts the boolean `isDelete` to and from the integer column; the SQL in this class writes
   * and filters that column as the literals 1 and 0.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public BillingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbBillingRequest = new EntityInsertionAdapter<DbBillingRequest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `b_data_table` (`id`,`skuId`,`price`,`quantity`,`siteCode`,`userId`,`paymentId`,`purchaseToken`,`orderId`,`amount`,`billingState`,`isDelete`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbBillingRequest value) {
        // Bind positions 1 to 12 follow the column list in the query above, so adding or
        // reordering a column means changing both together.
        stmt.bindLong(1, value.getId());
        if (value.getSkuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuId());
        }
        stmt.bindDouble(3, value.getPrice());
        stmt.bindLong(4, value.getQuantity());
        if (value.getSiteCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSiteCode());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getPaymentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentId());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPurchaseToken());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrderId());
        }
        stmt.bindDouble(10, value.getAmount());
        // Unlike the other string columns, `billingState` is bound with no null branch.
        stmt.bindString(11, value.getBillingState());
        stmt.bindLong(12, __dataConverter.toInt(value.isDelete()));
      }
    };
    this.__insertionAdapterOfDbBillingRequest_1 = new EntityInsertionAdapter<DbBillingRequest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `b_data_table` (`id`,`skuId`,`price`,`quantity`,`siteCode`,`userId`,`paymentId`,`purchaseToken`,`orderId`,`amount`,`billingState`,`isDelete`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbBillingRequest value) {
        stmt.bindLong(1, value.getId());
        if (value.getSkuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuId());
        }
        stmt.bindDouble(3, value.getPrice());
        stmt.bindLong(4, value.getQuantity());
        if (value.getSiteCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSiteCode());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getPaymentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentId());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPurchaseToken());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrderId());
        }
        stmt.bindDouble(10, value.getAmount());
        stmt.bindString(11, value.getBillingState());
        stmt.bindLong(12, __dataConverter.toInt(value.isDelete()));
      }
    };
    this.__deletionAdapterOfDbBillingRequest = new EntityDeletionOrUpdateAdapter<DbBillingRequest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `b_data_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbBillingRequest value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDbBillingRequest = new EntityDeletionOrUpdateAdapter<DbBillingRequest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound twice, once as a SET value and once at position 13 for the WHERE clause.
        return "UPDATE OR ABORT `b_data_table` SET `id` = ?,`skuId` = ?,`price` = ?,`quantity` = ?,`siteCode` = ?,`userId` = ?,`paymentId` = ?,`purchaseToken` = ?,`orderId` = ?,`amount` = ?,`billingState` = ?,`isDelete` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DbBillingRequest value) {
        stmt.bindLong(1, value.getId());
        if (value.getSkuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuId());
        }
        stmt.bindDouble(3, value.getPrice());
        stmt.bindLong(4, value.getQuantity());
        if (value.getSiteCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSiteCode());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getPaymentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentId());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPurchaseToken());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrderId());
        }
        stmt.bindDouble(10, value.getAmount());
        stmt.bindString(11, value.getBillingState());
        stmt.bindLong(12, __dataConverter.toInt(value.isDelete()));
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDeleteFlag = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft delete: the row stays in the table, but both selects below filter on `isDelete =
        // 0`, so it no longer appears in their results.
        final String _query = "UPDATE b_data_table SET isDelete = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE b_data_table SET billingState = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * No converter has to be supplied from outside, because `DataConverter` is created directly in
   * the field above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * These `Object` overloads cast and forward to the typed methods below, so passing anything
   * other than a `DbBillingRequest` throws `ClassCastException`.
   */
  @Override
  public long insert(final Object item) {
    return insert((DbBillingRequest) item);
  }

  @Override
  public int update(final Object item) {
    return update((DbBillingRequest) item);
  }

  @Override
  public int delete(final Object item) {
    return delete((DbBillingRequest) item);
  }

  public long insert(final DbBillingRequest item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert, which for a replace is the id of the new
      // row that replaced the old one.
      final long _result = __insertionAdapterOfDbBillingRequest.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in inside one transaction, so an exception partway through rolls back
   * every row; an empty list commits nothing. Rows that already conflict are silently left as they
   * were.
   */
  @Override
  public void insertPendingList(final List<DbBillingRequest> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbBillingRequest_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the request's id; `_total`
   * starts at 0 and gets the single handle result.
   */
  public int update(final DbBillingRequest request) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDbBillingRequest.handle(request);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Physically removes the row, unlike `updateDeleteFlag`; returns 1 if a row with that id
   * existed, otherwise 0.
   */
  public int delete(final DbBillingRequest request) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfDbBillingRequest.handle(request);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count of rows changed, 0 for an unknown id. The statement is released in the outer
   * finally even if the transaction throws, so the shared statement is never left acquired.
   */
  @Override
  public int updateDeleteFlag(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleteFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDeleteFlag.release(_stmt);
    }
  }

  /**
   * Nothing is acquired or executed until the `Single` is subscribed, and each subscription runs
   * the UPDATE again; it emits the number of rows changed.
   */
  @Override
  public Single<Integer> updateState(final long id, final String state) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, state);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateState.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits every live request of the user whose state is neither COMPLETE nor PENDING. For example,
   * rows in states REQUEST, PENDING and COMPLETE give just the REQUEST row here, while
   * `selectPending` gives REQUEST and PENDING; REQUEST and UNSPECIFIED_STATE rows appear in both.
   */
  @Override
  public Single<List<DbBillingRequest>> selectNotComplete(final String userId) {
    final String _sql = "SELECT id, skuId, price, quantity, siteCode, userId, paymentId, purchaseToken, orderId, amount, isDelete, billingState FROM b_data_table WHERE userId = ? AND isDelete = 0 AND billingState != 'COMPLETE' AND billingState != 'PENDING'";
    // The query object is acquired and bound once when this method is called, not per
    // subscription, and is returned to Room's pool only in `finalize` below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The callable runs on each subscription; for a list result it emits an empty list when no
    // rows match rather than failing.
    return RxRoom.createSingle(new Callable<List<DbBillingRequest>>() {
      @Override
      @Nullable
      public List<DbBillingRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the row count so the list does not grow while rows are added.
          final List<DbBillingRequest> _result = new ArrayList<DbBillingRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbBillingRequest _item;
            final long _tmpId;
            // Columns are read by position 0 to 11 in the order of the SELECT list, where
            // `isDelete` comes before `billingState`; changing that list means renumbering these
            // reads.
            _tmpId = _cursor.getLong(0);
            final String _tmpSkuId;
            if (_cursor.isNull(1)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(1);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(2);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(3);
            final String _tmpSiteCode;
            if (_cursor.isNull(4)) {
              _tmpSiteCode = null;
            } else {
              _tmpSiteCode = _cursor.getString(4);
            }
            final String _tmpUserId;
            if (_cursor.isNull(5)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(5);
            }
            final String _tmpPaymentId;
            if (_cursor.isNull(6)) {
              _tmpPaymentId = null;
            } else {
              _tmpPaymentId = _cursor.getString(6);
            }
            final String _tmpPurchaseToken;
            if (_cursor.isNull(7)) {
              _tmpPurchaseToken = null;
            } else {
              _tmpPurchaseToken = _cursor.getString(7);
            }
            final String _tmpOrderId;
            if (_cursor.isNull(8)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(8);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(9);
            final boolean _tmpIsDelete;
            final int _tmp;
            _tmp = _cursor.getInt(10);
            _tmpIsDelete = __dataConverter.toBoolean(_tmp);
            final String _tmpBillingState;
            _tmpBillingState = _cursor.getString(11);
            // The constructor takes `billingState` before `isDelete`, the reverse of their order
            // in the SELECT.
            _item = new DbBillingRequest(_tmpId,_tmpSkuId,_tmpPrice,_tmpQuantity,_tmpSiteCode,_tmpUserId,_tmpPaymentId,_tmpPurchaseToken,_tmpOrderId,_tmpAmount,_tmpBillingState,_tmpIsDelete);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the pooled query only when the callable is garbage-collected, so the same bound
      // query serves every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the user's live requests whose state is REQUEST, PENDING or UNSPECIFIED_STATE; each
   * subscription runs the query again.
   */
  @Override
  public Single<List<DbBillingRequest>> selectPending(final String userId) {
    final String _sql = "SELECT id, skuId, price, quantity, siteCode, userId, paymentId, purchaseToken, orderId, amount, isDelete, billingState FROM b_data_table WHERE userId = ? AND isDelete = 0 AND billingState in ('REQUEST','PENDING','UNSPECIFIED_STATE')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<DbBillingRequest>>() {
      @Override
      @Nullable
      public List<DbBillingRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbBillingRequest> _result = new ArrayList<DbBillingRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbBillingRequest _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpSkuId;
            if (_cursor.isNull(1)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(1);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(2);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(3);
            final String _tmpSiteCode;
            if (_cursor.isNull(4)) {
              _tmpSiteCode = null;
            } else {
              _tmpSiteCode = _cursor.getString(4);
            }
            final String _tmpUserId;
            if (_cursor.isNull(5)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(5);
            }
            final String _tmpPaymentId;
            if (_cursor.isNull(6)) {
              _tmpPaymentId = null;
            } else {
              _tmpPaymentId = _cursor.getString(6);
            }
            final String _tmpPurchaseToken;
            if (_cursor.isNull(7)) {
              _tmpPurchaseToken = null;
            } else {
              _tmpPurchaseToken = _cursor.getString(7);
            }
            final String _tmpOrderId;
            if (_cursor.isNull(8)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(8);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(9);
            final boolean _tmpIsDelete;
            final int _tmp;
            _tmp = _cursor.getInt(10);
            _tmpIsDelete = __dataConverter.toBoolean(_tmp);
            final String _tmpBillingState;
            _tmpBillingState = _cursor.getString(11);
            _item = new DbBillingRequest(_tmpId,_tmpSkuId,_tmpPrice,_tmpQuantity,_tmpSiteCode,_tmpUserId,_tmpPaymentId,_tmpPurchaseToken,_tmpOrderId,_tmpAmount,_tmpBillingState,_tmpIsDelete);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
