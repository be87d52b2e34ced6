/*
 * Maps GearCheckStatus objects to and from the GearCheckStatus table through Room. Insert, update
 * and delete use entity adapters that bind all ten columns. Two shared prepared UPDATE statements
 * change status columns on every row with a given CompID, and the three reads copy each result row
 * into a new GearCheckStatus. Booleans are stored as 1 or 0 and read back as nonzero, and Dates
 * pass through DateTypeConverter as Long timestamps, with a null Date stored as SQL NULL. Each
 * write runs in its own transaction, and each read closes its cursor and releases its query in a
 * finally block.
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

import com.welnelin.livescoresteward.modals.GearCheckStatus;
import com.welnelin.livescoresteward.utils.DateTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GearCheckStatusDao_Impl implements GearCheckStatusDao {
  // Every adapter and prepared statement below is built on this database, and each public method
  // begins and ends its transaction on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; its bind method fills the ten
  // placeholders of the INSERT.
  private final EntityInsertionAdapter<GearCheckStatus> __insertionAdapterOfGearCheckStatus;

  private final EntityDeletionOrUpdateAdapter<GearCheckStatus> __deletionAdapterOfGearCheckStatus;

  private final EntityDeletionOrUpdateAdapter<GearCheckStatus> __updateAdapterOfGearCheckStatus;

  // Shared statements are compiled once and handed out by acquire, and each caller must hand
  // theirs back with release so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckInStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckHorseStatus;

  public GearCheckStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGearCheckStatus = new EntityInsertionAdapter<GearCheckStatus>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound ID of 0 into NULL so SQLite picks the next key. A new object whose
        // GearCheckStatusID is 0 therefore gets a fresh ID, while a nonzero ID is inserted as
        // given. With OR ABORT, a clash with an existing row throws and the statement is rolled
        // back.
        return "INSERT OR ABORT INTO `GearCheckStatus` (`GearCheckStatusID`,`CompID`,`GearCheckProblemID`,`HorseStatus`,`UserID`,`RecordedOn`,`CheckIn`,`CheckInDateTime`,`RingID`,`ClassID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GearCheckStatus value) {
        // Bind positions follow the column list of the query, so reordering either one without the
        // other would write values into the wrong columns.
        stmt.bindLong(1, value.getGearCheckStatusID());
        stmt.bindLong(2, value.getCompID());
        stmt.bindLong(3, value.getGearCheckProblemID());
        final int _tmp;
        // True is stored as 1 and false as 0, and the readers turn any nonzero value back into
        // true.
        _tmp = value.isHorseStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getUserID());
        final Long _tmp_1;
        // A null Date gives a null timestamp, which is bound as NULL instead of a number so the
        // readers can restore it as null.
        _tmp_1 = DateTypeConverter.toTimestamp(value.getRecordedOn());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isCheckIn() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final Long _tmp_3;
        _tmp_3 = DateTypeConverter.toTimestamp(value.getCheckInDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        stmt.bindLong(9, value.getRingID());
        stmt.bindLong(10, value.getClassID());
      }
    };
    this.__deletionAdapterOfGearCheckStatus = new EntityDeletionOrUpdateAdapter<GearCheckStatus>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by primary key only, so the other fields of the passed object do not
        // matter, and an ID with no row deletes nothing and raises no error.
        return "DELETE FROM `GearCheckStatus` WHERE `GearCheckStatusID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GearCheckStatus value) {
        stmt.bindLong(1, value.getGearCheckStatusID());
      }
    };
    this.__updateAdapterOfGearCheckStatus = new EntityDeletionOrUpdateAdapter<GearCheckStatus>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten from the object, and the row is found by its current primary
        // key; if no row has that ID, nothing changes.
        return "UPDATE OR ABORT `GearCheckStatus` SET `GearCheckStatusID` = ?,`CompID` = ?,`GearCheckProblemID` = ?,`HorseStatus` = ?,`UserID` = ?,`RecordedOn` = ?,`CheckIn` = ?,`CheckInDateTime` = ?,`RingID` = ?,`ClassID` = ? WHERE `GearCheckStatusID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GearCheckStatus value) {
        stmt.bindLong(1, value.getGearCheckStatusID());
        stmt.bindLong(2, value.getCompID());
        stmt.bindLong(3, value.getGearCheckProblemID());
        final int _tmp;
        _tmp = value.isHorseStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getUserID());
        final Long _tmp_1;
        _tmp_1 = DateTypeConverter.toTimestamp(value.getRecordedOn());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isCheckIn() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final Long _tmp_3;
        _tmp_3 = DateTypeConverter.toTimestamp(value.getCheckInDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        stmt.bindLong(9, value.getRingID());
        stmt.bindLong(10, value.getClassID());
        // The eleventh placeholder is the WHERE key, and because the SET writes the same ID, the
        // key itself stays unchanged.
        stmt.bindLong(11, value.getGearCheckStatusID());
      }
    };
    this.__preparedStmtOfUpdateCheckInStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes CheckIn on every row sharing the CompID, not on a single record.
        final String _query = "UPDATE GearCheckStatus SET CheckIn = ? WHERE CompID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckHorseStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites three columns at once on all rows of that CompID, so a caller wanting to
        // change only one of them must pass the current values of the others.
        final String _query = "UPDATE GearCheckStatus SET HorseStatus = ?, GearCheckProblemID = ?, CheckIn = ? WHERE CompID = ?";
        return _query;
      }
    };
  }

  // Adds one row, aborting on a key clash as the INSERT above specifies.
  @Override
  public void insert(final GearCheckStatus gearCheckStatus) {
    // Room check that fails if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw; otherwise
    // endTransaction in the finally block rolls the insert back.
    try {
      __insertionAdapterOfGearCheckStatus.insert(gearCheckStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GearCheckStatus gearCheckStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here, so callers cannot tell
      // whether anything was deleted.
      __deletionAdapterOfGearCheckStatus.handle(gearCheckStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GearCheckStatus gearCheckStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGearCheckStatus.handle(gearCheckStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCheckInStatus(final int compId, final boolean checkIn) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is reused across calls, so all its placeholders are bound anew before
    // each run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckInStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = checkIn ? 1 : 0;
    // Placeholders follow the SQL, not the parameter order: updateCheckInStatus(12, true) binds 1
    // to CheckIn and then 12 to CompID.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, compId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement goes back for reuse even if the
      // update or the transaction throws.
      __preparedStmtOfUpdateCheckInStatus.release(_stmt);
    }
  }

  @Override
  public void updateCheckHorseStatus(final int compId, final boolean horseStatus,
      final int problemId, final boolean checkIn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckHorseStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = horseStatus ? 1 : 0;
    // Bound in SQL order, which differs from the parameter order: updateCheckHorseStatus(7, false,
    // 3, true) binds 0, 3 and 1, then 7 as the CompID.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, problemId);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = checkIn ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, compId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCheckHorseStatus.release(_stmt);
    }
  }

  // Returns every row, in whatever order SQLite yields them since the query has no ORDER BY; an
  // empty table gives an empty list, never null.
  @Override
  public List<GearCheckStatus> getAll() {
    final String _sql = "SELECT * FROM GearCheckStatus";
    // Takes a pooled query object sized for zero arguments, which is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal, so rows are read straight
    // from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfGearCheckStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckStatusID");
      final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompID");
      final int _cursorIndexOfGearCheckProblemID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckProblemID");
      final int _cursorIndexOfHorseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseStatus");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
      final int _cursorIndexOfRecordedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordedOn");
      final int _cursorIndexOfCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckIn");
      final int _cursorIndexOfCheckInDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckInDateTime");
      final int _cursorIndexOfRingID = CursorUtil.getColumnIndexOrThrow(_cursor, "RingID");
      final int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassID");
      // Presized to the row count so the list does not grow while it is filled.
      final List<GearCheckStatus> _result = new ArrayList<GearCheckStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GearCheckStatus _item;
        _item = new GearCheckStatus();
        final int _tmpGearCheckStatusID;
        _tmpGearCheckStatusID = _cursor.getInt(_cursorIndexOfGearCheckStatusID);
        _item.setGearCheckStatusID(_tmpGearCheckStatusID);
        final int _tmpCompID;
        _tmpCompID = _cursor.getInt(_cursorIndexOfCompID);
        _item.setCompID(_tmpCompID);
        final int _tmpGearCheckProblemID;
        _tmpGearCheckProblemID = _cursor.getInt(_cursorIndexOfGearCheckProblemID);
        _item.setGearCheckProblemID(_tmpGearCheckProblemID);
        final boolean _tmpHorseStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHorseStatus);
        _tmpHorseStatus = _tmp != 0;
        _item.setHorseStatus(_tmpHorseStatus);
        final int _tmpUserID;
        _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
        _item.setUserID(_tmpUserID);
        final Date _tmpRecordedOn;
        final Long _tmp_1;
        // NULL is checked first so a missing timestamp stays null instead of being read as a
        // number and turned into a Date.
        if (_cursor.isNull(_cursorIndexOfRecordedOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRecordedOn);
        }
        _tmpRecordedOn = DateTypeConverter.toDate(_tmp_1);
        _item.setRecordedOn(_tmpRecordedOn);
        final boolean _tmpCheckIn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCheckIn);
        _tmpCheckIn = _tmp_2 != 0;
        _item.setCheckIn(_tmpCheckIn);
        final Date _tmpCheckInDateTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCheckInDateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCheckInDateTime);
        }
        _tmpCheckInDateTime = DateTypeConverter.toDate(_tmp_3);
        _item.setCheckInDateTime(_tmpCheckInDateTime);
        final int _tmpRingID;
        _tmpRingID = _cursor.getInt(_cursorIndexOfRingID);
        _item.setRingID(_tmpRingID);
        final int _tmpClassID;
        _tmpClassID = _cursor.getInt(_cursorIndexOfClassID);
        _item.setClassID(_tmpClassID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed on every path, including when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by primary key and returns null when no row has that ID.
  @Override
  public GearCheckStatus getById(final int gearCheckStatusID) {
    final String _sql = "SELECT * FROM GearCheckStatus WHERE GearCheckStatusID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gearCheckStatusID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGearCheckStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckStatusID");
      final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompID");
      final int _cursorIndexOfGearCheckProblemID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckProblemID");
      final int _cursorIndexOfHorseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseStatus");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
      final int _cursorIndexOfRecordedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordedOn");
      final int _cursorIndexOfCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckIn");
      final int _cursorIndexOfCheckInDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckInDateTime");
      final int _cursorIndexOfRingID = CursorUtil.getColumnIndexOrThrow(_cursor, "RingID");
      final int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassID");
      final GearCheckStatus _result;
      // Only the first row is read; because the match is on the primary key, there is at most one
      // row.
      if(_cursor.moveToFirst()) {
        _result = new GearCheckStatus();
        final int _tmpGearCheckStatusID;
        _tmpGearCheckStatusID = _cursor.getInt(_cursorIndexOfGearCheckStatusID);
        _result.setGearCheckStatusID(_tmpGearCheckStatusID);
        final int _tmpCompID;
        _tmpCompID = _cursor.getInt(_cursorIndexOfCompID);
        _result.setCompID(_tmpCompID);
        final int _tmpGearCheckProblemID;
        _tmpGearCheckProblemID = _cursor.getInt(_cursorIndexOfGearCheckProblemID);
        _result.setGearCheckProblemID(_tmpGearCheckProblemID);
        final boolean _tmpHorseStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHorseStatus);
        _tmpHorseStatus = _tmp != 0;
        _result.setHorseStatus(_tmpHorseStatus);
        final int _tmpUserID;
        _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final Date _tmpRecordedOn;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecordedOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRecordedOn);
        }
        _tmpRecordedOn = DateTypeConverter.toDate(_tmp_1);
        _result.setRecordedOn(_tmpRecordedOn);
        final boolean _tmpCheckIn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCheckIn);
        _tmpCheckIn = _tmp_2 != 0;
        _result.setCheckIn(_tmpCheckIn);
        final Date _tmpCheckInDateTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCheckInDateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCheckInDateTime);
        }
        _tmpCheckInDateTime = DateTypeConverter.toDate(_tmp_3);
        _result.setCheckInDateTime(_tmpCheckInDateTime);
        final int _tmpRingID;
        _tmpRingID = _cursor.getInt(_cursorIndexOfRingID);
        _result.setRingID(_tmpRingID);
        final int _tmpClassID;
        _tmpClassID = _cursor.getInt(_cursorIndexOfClassID);
        _result.setClassID(_tmpClassID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Nothing in the query limits it to one row. If several rows share the CompID, only the first
  // row the cursor gives is mapped, and null is returned when none match.
  @Override
  public GearCheckStatus getByCompId(final int compId) {
    final String _sql = "SELECT * FROM GearCheckStatus WHERE CompID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, compId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGearCheckStatusID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckStatusID");
      final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompID");
      final int _cursorIndexOfGearCheckProblemID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckProblemID");
      final int _cursorIndexOfHorseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseStatus");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
      final int _cursorIndexOfRecordedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "RecordedOn");
      final int _cursorIndexOfCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckIn");
      final int _cursorIndexOfCheckInDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckInDateTime");
      final int _cursorIndexOfRingID = CursorUtil.getColumnIndexOrThrow(_cursor, "RingID");
      final int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassID");
      final GearCheckStatus _result;
      if(_cursor.moveToFirst()) {
        _result = new GearCheckStatus();
        final int _tmpGearCheckStatusID;
        _tmpGearCheckStatusID = _cursor.getInt(_cursorIndexOfGearCheckStatusID);
        _result.setGearCheckStatusID(_tmpGearCheckStatusID);
        final int _tmpCompID;
        _tmpCompID = _cursor.getInt(_cursorIndexOfCompID);
        _result.setCompID(_tmpCompID);
        final int _tmpGearCheckProblemID;
        _tmpGearCheckProblemID = _cursor.getInt(_cursorIndexOfGearCheckProblemID);
        _result.setGearCheckProblemID(_tmpGearCheckProblemID);
        final boolean _tmpHorseStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHorseStatus);
        _tmpHorseStatus = _tmp != 0;
        _result.setHorseStatus(_tmpHorseStatus);
        final int _tmpUserID;
        _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
        _result.setUserID(_tmpUserID);
        final Date _tmpRecordedOn;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRecordedOn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfRecordedOn);
        }
        _tmpRecordedOn = DateTypeConverter.toDate(_tmp_1);
        _result.setRecordedOn(_tmpRecordedOn);
        final boolean _tmpCheckIn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCheckIn);
        _tmpCheckIn = _tmp_2 != 0;
        _result.setCheckIn(_tmpCheckIn);
        final Date _tmpCheckInDateTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCheckInDateTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCheckInDateTime);
        }
        _tmpCheckInDateTime = DateTypeConverter.toDate(_tmp_3);
        _result.setCheckInDateTime(_tmpCheckInDateTime);
        final int _tmpRingID;
        _tmpRingID = _cursor.getInt(_cursorIndexOfRingID);
        _result.setRingID(_tmpRingID);
        final int _tmpClassID;
        _tmpClassID = _cursor.getInt(_cursorIndexOfClassID);
        _result.setClassID(_tmpClassID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes; the date conversions here call DateTypeConverter's static methods
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
