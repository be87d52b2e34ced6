/*
 * Implements the gear-check problem DAO on a Room database: single or batch inserts, updates
 * matched by ID, clearing the table, and reading all rows or one row by ID into GearCheckProblem
 * objects. The constructor prepares an insertion adapter, an update adapter and a shared DELETE
 * statement once. Each write runs in a transaction that commits only if no exception was thrown.
 * Every method first asserts it is not inside a suspending transaction, and every read releases
 * its cursor and pooled query in finally.
 */
package com.welnelin.livescoresteward.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welnelin.livescoresteward.modals.GearCheckProblem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GearCheckProblemDao_Impl implements GearCheckProblemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GearCheckProblem> __insertionAdapterOfGearCheckProblem;

  private final EntityDeletionOrUpdateAdapter<GearCheckProblem> __updateAdapterOfGearCheckProblem;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GearCheckProblemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGearCheckProblem = new EntityInsertionAdapter<GearCheckProblem>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL when the ID is 0, leaving the key for the database to assign
        // instead of storing 0. Any other ID is inserted as given, and a clash throws under OR
        // ABORT.
        return "INSERT OR ABORT INTO `GearCheckProblem` (`GearCheckProblemID`,`ProblemName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final GearCheckProblem value) {
        statement.bindLong(1, value.getGearCheckProblemID());
        if (value.getProblemName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProblemName());
        }
      }
    };
    // The ID is bound twice: position 1 rewrites the key with its own value and position 3 selects
    // the row. If no row has that ID, nothing changes and no error is raised.
    this.__updateAdapterOfGearCheckProblem = new EntityDeletionOrUpdateAdapter<GearCheckProblem>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `GearCheckProblem` SET `GearCheckProblemID` = ?,`ProblemName` = ? WHERE `GearCheckProblemID` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final GearCheckProblem value) {
        statement.bindLong(1, value.getGearCheckProblemID());
        if (value.getProblemName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProblemName());
        }
        statement.bindLong(3, value.getGearCheckProblemID());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from GearCheckProblem";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GearCheckProblem gearCheckProblem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failed insert throws before setTransactionSuccessful, so endTransaction rolls it back.
      __insertionAdapterOfGearCheckProblem.insert(gearCheckProblem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<GearCheckProblem> gearCheckProblemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so one failing row also rolls back every earlier
      // row of the same call.
      __insertionAdapterOfGearCheckProblem.insert(gearCheckProblemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GearCheckProblem gearCheckProblem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, and that count is ignored here.
      __updateAdapterOfGearCheckProblem.handle(gearCheckProblem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so the shared statement is freed even if the
    // delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<GearCheckProblem> getAll() {
    final String _sql = "SELECT * FROM GearCheckProblem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGearCheckProblemID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckProblemID");
      final int _cursorIndexOfProblemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProblemName");
      // An empty table gives an empty list, and each row becomes a new object.
      final List<GearCheckProblem> _result = new ArrayList<GearCheckProblem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GearCheckProblem _item;
        _item = new GearCheckProblem();
        final int _tmpGearCheckProblemID;
        _tmpGearCheckProblemID = _cursor.getInt(_cursorIndexOfGearCheckProblemID);
        _item.setGearCheckProblemID(_tmpGearCheckProblemID);
        final String _tmpProblemName;
        // A NULL ProblemName becomes null instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfProblemName)) {
          _tmpProblemName = null;
        } else {
          _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
        }
        _item.setProblemName(_tmpProblemName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GearCheckProblem getById(final int gearCheckProblemID) {
    final String _sql = "SELECT * FROM GearCheckProblem WHERE GearCheckProblemID = ?";
    // The query has one placeholder, filled with the requested ID before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gearCheckProblemID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGearCheckProblemID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckProblemID");
      final int _cursorIndexOfProblemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProblemName");
      final GearCheckProblem _result;
      // Only the first matching row is read. With no match the result is null; for example,
      // getById(7) on a table without ID 7 returns null.
      if (_cursor.moveToFirst()) {
        _result = new GearCheckProblem();
        final int _tmpGearCheckProblemID;
        _tmpGearCheckProblemID = _cursor.getInt(_cursorIndexOfGearCheckProblemID);
        _result.setGearCheckProblemID(_tmpGearCheckProblemID);
        final String _tmpProblemName;
        if (_cursor.isNull(_cursorIndexOfProblemName)) {
          _tmpProblemName = null;
        } else {
          _tmpProblemName = _cursor.getString(_cursorIndexOfProblemName);
        }
        _result.setProblemName(_tmpProblemName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no type converters are used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
