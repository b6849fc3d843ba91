/*
 * Stores and reads rows of Transmission_progress_table for TransmissionDao, and maps each row to a
 * TransmissionEntity with fourteen columns. The constructor builds one insertion adapter, one
 * whole-row update adapter and six reusable single-purpose statements, all over the shared
 * RoomDatabase. Every write method runs its statement inside a database transaction, which commits
 * only if setTransactionSuccessful is reached before endTransaction. Read methods bind arguments
 * into a pooled RoomSQLiteQuery, walk the resulting Cursor, and copy columns into new entities by
 * looked-up index. The cursor is always closed and the query released in finally, even when
 * mapping throws.
 */
package com.galbetro.amdoxteachingassistantor.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransmissionDao_Impl extends TransmissionDao {
  // The database every adapter and statement below is bound to; all transactions and queries go
  // through this one instance.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE, so a row that clashes on a unique key is
  // replaced instead of making the insert fail.
  private final EntityInsertionAdapter<TransmissionEntity> __insertionAdapterOfTransmissionEntity;

  // Rewrites every column of the row whose id matches the entity's id; rows with other ids are
  // untouched.
  private final EntityDeletionOrUpdateAdapter<TransmissionEntity> __updateAdapterOfTransmissionEntity;

  // Each SharedSQLiteStatement holds one compiled SQL statement that acquire hands out and release
  // gives back, so repeated calls can reuse it instead of recompiling.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsPressing;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHaveCallBack;

  private final SharedSQLiteStatement __preparedStmtOfUpdateError;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFinish;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFinishFormId;

  // Only builds the SQL and binding logic for each adapter and statement here; nothing touches the
  // database until a DAO method runs.
  public TransmissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransmissionEntity = new EntityInsertionAdapter<TransmissionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 does not write
        // the key 0 itself. The column list order fixes the parameter indices used in bind below.
        return "INSERT OR REPLACE INTO `Transmission_progress_table` (`id`,`fileName`,`timeMillisMd5`,`path`,`target`,`appFloder`,`aliyunHost`,`aliyunFloder`,`currentSize`,`totalSize`,`userId`,`haveCallBack`,`isProcesSing`,`IsError`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransmissionEntity value) {
        // Parameter indices are 1-based and must match the column order in the INSERT text;
        // shifting one index would store every later value in the wrong column.
        stmt.bindLong(1, value.getId());
        // Text fields get an explicit bindNull when null, because bindString is not used for null
        // values; the same pattern repeats for each nullable string below.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getTimeMillisMd5() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeMillisMd5());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTarget());
        }
        // The entity's appFloderId goes into the column named appFloder; the reader methods map it
        // back the same way.
        if (value.getAppFloderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppFloderId());
        }
        if (value.getAliyunHost() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAliyunHost());
        }
        if (value.getAliyunFloder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAliyunFloder());
        }
        // The size and flag fields are primitives, so they are bound with bindLong directly and
        // can never be NULL in the stored row.
        stmt.bindLong(9, value.getCurrentSize());
        stmt.bindLong(10, value.getTotalSize());
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        // haveCallBack, isProcesSing and IsError are stored as integers; the single-column update
        // methods below rewrite these same columns one at a time.
        stmt.bindLong(12, value.getHaveCallBack());
        stmt.bindLong(13, value.getIsProcesSing());
        stmt.bindLong(14, value.getIsError());
      }
    };
    this.__updateAdapterOfTransmissionEntity = new EntityDeletionOrUpdateAdapter<TransmissionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and roll back its changes. The
        // id appears twice: it is set to itself and also selects the row through the fifteenth
        // parameter.
        return "UPDATE OR ABORT `Transmission_progress_table` SET `id` = ?,`fileName` = ?,`timeMillisMd5` = ?,`path` = ?,`target` = ?,`appFloder` = ?,`aliyunHost` = ?,`aliyunFloder` = ?,`currentSize` = ?,`totalSize` = ?,`userId` = ?,`haveCallBack` = ?,`isProcesSing` = ?,`IsError` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransmissionEntity value) {
        // Indices 1 to 14 follow the SET list; the id is bound again at 15 for the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getTimeMillisMd5() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeMillisMd5());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTarget());
        }
        if (value.getAppFloderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppFloderId());
        }
        if (value.getAliyunHost() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAliyunHost());
        }
        if (value.getAliyunFloder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAliyunFloder());
        }
        stmt.bindLong(9, value.getCurrentSize());
        stmt.bindLong(10, value.getTotalSize());
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        stmt.bindLong(12, value.getHaveCallBack());
        stmt.bindLong(13, value.getIsProcesSing());
        stmt.bindLong(14, value.getIsError());
        // Without this second binding the WHERE id = ? placeholder would stay unbound and the
        // statement would not select the intended row.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only currentSize for one id; other columns keep their stored values.
        final String _query = "UPDATE Transmission_progress_table SET currentSize=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsPressing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the isProcesSing column; queryPressing later selects rows by this same value.
        final String _query = "UPDATE Transmission_progress_table SET isProcesSing=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHaveCallBack = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the haveCallBack column, which deleteFinish uses as one of its two filters.
        final String _query = "UPDATE Transmission_progress_table SET haveCallBack=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the IsError column of one row.
        final String _query = "UPDATE Transmission_progress_table SET IsError=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFinish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows that match both the given haveCallBack value and the given userId, not
        // just one row.
        final String _query = "DELETE from Transmission_progress_table  WHERE haveCallBack=? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFinishFormId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows with this id; if no row has it, nothing changes.
        final String _query = "DELETE from Transmission_progress_table  WHERE  id = ?";
        return _query;
      }
    };
  }

  // Returns the value that insertAndReturnId reports for the inserted row.
  @Override
  public long insert(final TransmissionEntity customEntity) {
    // Guards against running this blocking call while this thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic: if binding or execution throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTransmissionEntity.insertAndReturnId(customEntity);
      // Must come before endTransaction; without it the finally block would roll back the insert
      // even though no exception was thrown.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, so the transaction is closed on both the success path and the exception path.
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every entity is written or, if one insert
  // throws, none of them are.
  @Override
  public void instert(final List<TransmissionEntity> customs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity goes through the same INSERT OR REPLACE, so duplicates in the list overwrite
      // each other in order.
      __insertionAdapterOfTransmissionEntity.insert(customs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches the row by the entity's id; if no row has that id, the update changes nothing and no
  // error is raised.
  @Override
  public void update(final TransmissionEntity customEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but it is ignored here.
      __updateAdapterOfTransmissionEntity.handle(customEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A typical caller pattern would be updateProgress(3, 512) on row 3, which binds 512 as
  // currentSize and 3 as the id, in that order because currentSize comes first in the SQL.
  @Override
  public void updateProgress(final int id, final long currentSize) {
    __db.assertNotSuspendingTransaction();
    // acquire gives out the shared compiled statement; it must be released in finally so the next
    // caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // Argument order follows the SQL text: the new value at 1, the id at 2.
    _stmt.bindLong(_argIndex, currentSize);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The transaction starts after binding, so an exception while binding never leaves a
    // transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is given back even when execution throws.
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  // Same acquire, bind, execute and release sequence as updateProgress, with the isProcesSing
  // value at 1 and the id at 2.
  @Override
  public void updateIsPressing(final int id, final int isProcesSing) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsPressing.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isProcesSing);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsPressing.release(_stmt);
    }
  }

  // Writes one haveCallBack value to the row with the given id; rows with other ids are not
  // affected.
  @Override
  public void updateHaveCallBack(final int id, final int haveCallBack) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHaveCallBack.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, haveCallBack);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHaveCallBack.release(_stmt);
    }
  }

  // The updateError argument is stored in the IsError column for the given id.
  @Override
  public void updateError(final int id, final int updateError) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateError.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateError);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateError.release(_stmt);
    }
  }

  // Deletes every matching row in one statement inside a transaction, so all of them are removed
  // or none are if it fails.
  @Override
  public void deleteFinish(final int haveCallBack, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinish.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, haveCallBack);
    _argIndex = 2;
    // A null userId is bound as NULL, and in SQL userId = NULL is never true, so such a call
    // deletes no rows.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFinish.release(_stmt);
    }
  }

  @Override
  public void deleteNofinish(final int haveCallBack, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinish.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, haveCallBack);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFinish.release(_stmt);
    }
  }

  // Deletes by primary key alone, with no check on haveCallBack or userId.
  @Override
  public void deleteFinishFormId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFinishFormId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFinishFormId.release(_stmt);
    }
  }

  // Returns the first row whose timeMillisMd5 equals the argument, or null when none does; any
  // further matching rows are ignored.
  @Override
  public TransmissionEntity queryTimeMillisMd5(final String timeMillisMd5) {
    final String _sql = "select * from Transmission_progress_table Where timeMillisMd5 = ?";
    // Takes a pooled query object with room for one argument; it must be released after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument the WHERE clause compares against NULL, matches nothing, and the method
    // returns null.
    if (timeMillisMd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeMillisMd5);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal; the returned cursor is
    // positioned before the first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading rows; a missing column throws
      // here rather than returning partial data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTimeMillisMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillisMd5");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      // The appFloder column fills the entity's appFloderId field, mirroring how insert and update
      // bind it.
      final int _cursorIndexOfAppFloderId = CursorUtil.getColumnIndexOrThrow(_cursor, "appFloder");
      final int _cursorIndexOfAliyunHost = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunHost");
      final int _cursorIndexOfAliyunFloder = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunFloder");
      final int _cursorIndexOfCurrentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHaveCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "haveCallBack");
      final int _cursorIndexOfIsProcesSing = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcesSing");
      final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "IsError");
      final TransmissionEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return below instead
      // of an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new TransmissionEntity();
        // The id is read with getInt, so the entity holds it as an int.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // Each text column is checked with isNull first, so a stored NULL becomes a null field on
        // the entity.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.setFileName(null);
        } else {
          _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        if (_cursor.isNull(_cursorIndexOfTimeMillisMd5)) {
          _result.setTimeMillisMd5(null);
        } else {
          _result.setTimeMillisMd5(_cursor.getString(_cursorIndexOfTimeMillisMd5));
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.setPath(null);
        } else {
          _result.setPath(_cursor.getString(_cursorIndexOfPath));
        }
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _result.setTarget(null);
        } else {
          _result.setTarget(_cursor.getString(_cursorIndexOfTarget));
        }
        if (_cursor.isNull(_cursorIndexOfAppFloderId)) {
          _result.setAppFloderId(null);
        } else {
          _result.setAppFloderId(_cursor.getString(_cursorIndexOfAppFloderId));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunHost)) {
          _result.setAliyunHost(null);
        } else {
          _result.setAliyunHost(_cursor.getString(_cursorIndexOfAliyunHost));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunFloder)) {
          _result.setAliyunFloder(null);
        } else {
          _result.setAliyunFloder(_cursor.getString(_cursorIndexOfAliyunFloder));
        }
        // Numeric columns are read without a null check; these columns are always bound from
        // primitives on write.
        _result.setCurrentSize(_cursor.getLong(_cursorIndexOfCurrentSize));
        _result.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setHaveCallBack(_cursor.getInt(_cursorIndexOfHaveCallBack));
        _result.setIsProcesSing(_cursor.getInt(_cursorIndexOfIsProcesSing));
        _result.setIsError(_cursor.getInt(_cursorIndexOfIsError));
      } else {
        // No matching row: callers get null and must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query means the pooled query object is only reused
      // once nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose isProcesSing equals the argument, in the order the database yields
  // them; an empty list when none match.
  @Override
  public List<TransmissionEntity> queryPressing(final int isProcesSing) {
    final String _sql = "select * from Transmission_progress_table Where isProcesSing=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isProcesSing);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTimeMillisMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillisMd5");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAppFloderId = CursorUtil.getColumnIndexOrThrow(_cursor, "appFloder");
      final int _cursorIndexOfAliyunHost = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunHost");
      final int _cursorIndexOfAliyunFloder = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunFloder");
      final int _cursorIndexOfCurrentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHaveCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "haveCallBack");
      final int _cursorIndexOfIsProcesSing = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcesSing");
      final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "IsError");
      // The list is presized to the cursor's row count, so adding the rows does not grow it.
      final List<TransmissionEntity> _result = new ArrayList<TransmissionEntity>(_cursor.getCount());
      // moveToNext starts from before the first row, so the loop sees each row exactly once and
      // does not run at all on an empty cursor.
      while(_cursor.moveToNext()) {
        final TransmissionEntity _item;
        // A new entity per row, so the returned objects share no state with each other.
        _item = new TransmissionEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.setFileName(null);
        } else {
          _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        if (_cursor.isNull(_cursorIndexOfTimeMillisMd5)) {
          _item.setTimeMillisMd5(null);
        } else {
          _item.setTimeMillisMd5(_cursor.getString(_cursorIndexOfTimeMillisMd5));
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.setPath(null);
        } else {
          _item.setPath(_cursor.getString(_cursorIndexOfPath));
        }
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _item.setTarget(null);
        } else {
          _item.setTarget(_cursor.getString(_cursorIndexOfTarget));
        }
        if (_cursor.isNull(_cursorIndexOfAppFloderId)) {
          _item.setAppFloderId(null);
        } else {
          _item.setAppFloderId(_cursor.getString(_cursorIndexOfAppFloderId));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunHost)) {
          _item.setAliyunHost(null);
        } else {
          _item.setAliyunHost(_cursor.getString(_cursorIndexOfAliyunHost));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunFloder)) {
          _item.setAliyunFloder(null);
        } else {
          _item.setAliyunFloder(_cursor.getString(_cursorIndexOfAliyunFloder));
        }
        _item.setCurrentSize(_cursor.getLong(_cursorIndexOfCurrentSize));
        _item.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _item.setHaveCallBack(_cursor.getInt(_cursorIndexOfHaveCallBack));
        _item.setIsProcesSing(_cursor.getInt(_cursorIndexOfIsProcesSing));
        _item.setIsError(_cursor.getInt(_cursorIndexOfIsError));
        // Rows are appended in cursor order, so list index 0 is the first row returned by the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows with this userId as a list; never null, but empty when nothing matches.
  @Override
  public List<TransmissionEntity> queryByUserId(final String userId) {
    final String _sql = "select * from Transmission_progress_table Where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as NULL, which no row matches under =, so the result is then an empty
    // list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTimeMillisMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillisMd5");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAppFloderId = CursorUtil.getColumnIndexOrThrow(_cursor, "appFloder");
      final int _cursorIndexOfAliyunHost = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunHost");
      final int _cursorIndexOfAliyunFloder = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunFloder");
      final int _cursorIndexOfCurrentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHaveCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "haveCallBack");
      final int _cursorIndexOfIsProcesSing = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcesSing");
      final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "IsError");
      final List<TransmissionEntity> _result = new ArrayList<TransmissionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransmissionEntity _item;
        _item = new TransmissionEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.setFileName(null);
        } else {
          _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        if (_cursor.isNull(_cursorIndexOfTimeMillisMd5)) {
          _item.setTimeMillisMd5(null);
        } else {
          _item.setTimeMillisMd5(_cursor.getString(_cursorIndexOfTimeMillisMd5));
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.setPath(null);
        } else {
          _item.setPath(_cursor.getString(_cursorIndexOfPath));
        }
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _item.setTarget(null);
        } else {
          _item.setTarget(_cursor.getString(_cursorIndexOfTarget));
        }
        if (_cursor.isNull(_cursorIndexOfAppFloderId)) {
          _item.setAppFloderId(null);
        } else {
          _item.setAppFloderId(_cursor.getString(_cursorIndexOfAppFloderId));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunHost)) {
          _item.setAliyunHost(null);
        } else {
          _item.setAliyunHost(_cursor.getString(_cursorIndexOfAliyunHost));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunFloder)) {
          _item.setAliyunFloder(null);
        } else {
          _item.setAliyunFloder(_cursor.getString(_cursorIndexOfAliyunFloder));
        }
        _item.setCurrentSize(_cursor.getLong(_cursorIndexOfCurrentSize));
        _item.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _item.setHaveCallBack(_cursor.getInt(_cursorIndexOfHaveCallBack));
        _item.setIsProcesSing(_cursor.getInt(_cursorIndexOfIsProcesSing));
        _item.setIsError(_cursor.getInt(_cursorIndexOfIsError));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id and returns it, or null if no row has that id.
  @Override
  public TransmissionEntity queryByid(final int id) {
    final String _sql = "select * from Transmission_progress_table Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTimeMillisMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillisMd5");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAppFloderId = CursorUtil.getColumnIndexOrThrow(_cursor, "appFloder");
      final int _cursorIndexOfAliyunHost = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunHost");
      final int _cursorIndexOfAliyunFloder = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunFloder");
      final int _cursorIndexOfCurrentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHaveCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "haveCallBack");
      final int _cursorIndexOfIsProcesSing = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcesSing");
      final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "IsError");
      final TransmissionEntity _result;
      // Only the first row is read; the id filter is expected to match at most one row.
      if(_cursor.moveToFirst()) {
        _result = new TransmissionEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.setFileName(null);
        } else {
          _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        if (_cursor.isNull(_cursorIndexOfTimeMillisMd5)) {
          _result.setTimeMillisMd5(null);
        } else {
          _result.setTimeMillisMd5(_cursor.getString(_cursorIndexOfTimeMillisMd5));
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.setPath(null);
        } else {
          _result.setPath(_cursor.getString(_cursorIndexOfPath));
        }
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _result.setTarget(null);
        } else {
          _result.setTarget(_cursor.getString(_cursorIndexOfTarget));
        }
        if (_cursor.isNull(_cursorIndexOfAppFloderId)) {
          _result.setAppFloderId(null);
        } else {
          _result.setAppFloderId(_cursor.getString(_cursorIndexOfAppFloderId));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunHost)) {
          _result.setAliyunHost(null);
        } else {
          _result.setAliyunHost(_cursor.getString(_cursorIndexOfAliyunHost));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunFloder)) {
          _result.setAliyunFloder(null);
        } else {
          _result.setAliyunFloder(_cursor.getString(_cursorIndexOfAliyunFloder));
        }
        _result.setCurrentSize(_cursor.getLong(_cursorIndexOfCurrentSize));
        _result.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _result.setHaveCallBack(_cursor.getInt(_cursorIndexOfHaveCallBack));
        _result.setIsProcesSing(_cursor.getInt(_cursorIndexOfIsProcesSing));
        _result.setIsError(_cursor.getInt(_cursorIndexOfIsError));
      } else {
        // An unknown id yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the table with no filter or ordering clause, so the order is whatever the
  // database yields.
  @Override
  public List<TransmissionEntity> queryAll() {
    final String _sql = "select * from Transmission_progress_table";
    // Zero argument slots, because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTimeMillisMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillisMd5");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAppFloderId = CursorUtil.getColumnIndexOrThrow(_cursor, "appFloder");
      final int _cursorIndexOfAliyunHost = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunHost");
      final int _cursorIndexOfAliyunFloder = CursorUtil.getColumnIndexOrThrow(_cursor, "aliyunFloder");
      final int _cursorIndexOfCurrentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHaveCallBack = CursorUtil.getColumnIndexOrThrow(_cursor, "haveCallBack");
      final int _cursorIndexOfIsProcesSing = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcesSing");
      final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "IsError");
      final List<TransmissionEntity> _result = new ArrayList<TransmissionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransmissionEntity _item;
        _item = new TransmissionEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.setFileName(null);
        } else {
          _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        if (_cursor.isNull(_cursorIndexOfTimeMillisMd5)) {
          _item.setTimeMillisMd5(null);
        } else {
          _item.setTimeMillisMd5(_cursor.getString(_cursorIndexOfTimeMillisMd5));
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.setPath(null);
        } else {
          _item.setPath(_cursor.getString(_cursorIndexOfPath));
        }
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _item.setTarget(null);
        } else {
          _item.setTarget(_cursor.getString(_cursorIndexOfTarget));
        }
        if (_cursor.isNull(_cursorIndexOfAppFloderId)) {
          _item.setAppFloderId(null);
        } else {
          _item.setAppFloderId(_cursor.getString(_cursorIndexOfAppFloderId));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunHost)) {
          _item.setAliyunHost(null);
        } else {
          _item.setAliyunHost(_cursor.getString(_cursorIndexOfAliyunHost));
        }
        if (_cursor.isNull(_cursorIndexOfAliyunFloder)) {
          _item.setAliyunFloder(null);
        } else {
          _item.setAliyunFloder(_cursor.getString(_cursorIndexOfAliyunFloder));
        }
        _item.setCurrentSize(_cursor.getLong(_cursorIndexOfCurrentSize));
        _item.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        _item.setHaveCallBack(_cursor.getInt(_cursorIndexOfHaveCallBack));
        _item.setIsProcesSing(_cursor.getInt(_cursorIndexOfIsProcesSing));
        _item.setIsError(_cursor.getInt(_cursorIndexOfIsError));
        _result.add(_item);
      }
      // The list is returned only after the whole cursor is read; the finally block then closes
      // the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no type converter classes are needed for this DAO's columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
