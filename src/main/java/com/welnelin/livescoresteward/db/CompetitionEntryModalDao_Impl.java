/*
 * Stores and reads CompetitionEntryModal objects as rows of the CompetitionEntryModal table
 * through Room. The constructor builds four statement adapters (abort-on-conflict insert,
 * replace-on-conflict insert, delete by CompID, update by CompID), and each write method runs one
 * adapter call inside its own transaction on the shared database. Each read method binds its
 * arguments into a pooled RoomSQLiteQuery, runs it, and copies the columns of each cursor row into
 * a new object. Booleans are stored as 0/1 integers and the HorseImages list as one string via
 * StringListTypeConverter, so writes and reads must use the same encoding.
 */
package com.welnelin.livescoresteward.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.utils.StringListTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the DAO by holding the database plus four prepared-statement adapters; the only
 * shared state is these final fields, set once in the constructor.
 */
@SuppressWarnings("unchecked")
public final class CompetitionEntryModalDao_Impl implements CompetitionEntryModalDao {
  /**
   * Every adapter and query runs against this database, and its beginTransaction/endTransaction
   * calls bracket every write method.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL uses OR ABORT, so a row that breaks a table constraint fails the
   * statement instead of overwriting; used by both insert methods.
   */
  private final EntityInsertionAdapter<CompetitionEntryModal> __insertionAdapterOfCompetitionEntryModal;

  /**
   * Same column binding as the first insert adapter but with OR REPLACE, so a conflicting existing
   * row is replaced; only insertOrUpdate uses it.
   */
  private final EntityInsertionAdapter<CompetitionEntryModal> __insertionAdapterOfCompetitionEntryModal_1;

  /**
   * Deletes match on CompID alone, so only that field of the passed object matters.
   */
  private final EntityDeletionOrUpdateAdapter<CompetitionEntryModal> __deletionAdapterOfCompetitionEntryModal;

  /**
   * Rewrites every column of the row whose CompID equals the object's CompID.
   */
  private final EntityDeletionOrUpdateAdapter<CompetitionEntryModal> __updateAdapterOfCompetitionEntryModal;

  /**
   * The adapters only hold SQL and binding logic; nothing touches the database until a DAO method
   * calls one of them.
   */
  public CompetitionEntryModalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompetitionEntryModal = new EntityInsertionAdapter<CompetitionEntryModal>(__db) {
      @Override
      protected String createQuery() {
        // The placeholder order follows this column list, so bind indexes 1 to 13 below must stay
        // in step with it if a column is added or moved.
        return "INSERT OR ABORT INTO `CompetitionEntryModal` (`CompID`,`RiderName`,`BodyNo`,`HorseName`,`Ring`,`RingID`,`CompetitionTime`,`CheckedIn`,`HorseStatus`,`GearCheckProblemID`,`HorseImages`,`classId`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CompetitionEntryModal value) {
        // Nullable strings get an explicit bindNull because Android's bindString does not accept
        // null; primitive fields such as CompID are bound directly.
        stmt.bindLong(1, value.getCompID());
        if (value.getRiderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRiderName());
        }
        stmt.bindLong(3, value.getBodyNo());
        if (value.getHorseName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHorseName());
        }
        if (value.getRing() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRing());
        }
        stmt.bindLong(6, value.getRingID());
        if (value.getCompetitionTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompetitionTime());
        }
        final int _tmp;
        // Booleans are written as integers, e.g. isCheckedIn() true binds 1 and false binds 0;
        // reads turn any non-zero value back into true.
        _tmp = value.isCheckedIn() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHorseStatus() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getGearCheckProblemID());
        // The image list is flattened into a single string by the converter; if the converter
        // returns null, the column is stored as NULL.
        final String _tmp_2 = StringListTypeConverter.toString(value.getHorseImages());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        stmt.bindLong(12, value.getClassId());
        final int _tmp_3;
        _tmp_3 = value.isUpdated() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
      }
    };
    // The binding here repeats the first adapter exactly; only the conflict clause differs, so a
    // column change must be made in all three writing adapters.
    this.__insertionAdapterOfCompetitionEntryModal_1 = new EntityInsertionAdapter<CompetitionEntryModal>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CompetitionEntryModal` (`CompID`,`RiderName`,`BodyNo`,`HorseName`,`Ring`,`RingID`,`CompetitionTime`,`CheckedIn`,`HorseStatus`,`GearCheckProblemID`,`HorseImages`,`classId`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CompetitionEntryModal value) {
        stmt.bindLong(1, value.getCompID());
        if (value.getRiderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRiderName());
        }
        stmt.bindLong(3, value.getBodyNo());
        if (value.getHorseName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHorseName());
        }
        if (value.getRing() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRing());
        }
        stmt.bindLong(6, value.getRingID());
        if (value.getCompetitionTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompetitionTime());
        }
        final int _tmp;
        _tmp = value.isCheckedIn() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHorseStatus() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getGearCheckProblemID());
        final String _tmp_2 = StringListTypeConverter.toString(value.getHorseImages());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        stmt.bindLong(12, value.getClassId());
        final int _tmp_3;
        _tmp_3 = value.isUpdated() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
      }
    };
    this.__deletionAdapterOfCompetitionEntryModal = new EntityDeletionOrUpdateAdapter<CompetitionEntryModal>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause uses CompID only; other fields of the object are ignored.
        return "DELETE FROM `CompetitionEntryModal` WHERE `CompID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CompetitionEntryModal value) {
        stmt.bindLong(1, value.getCompID());
      }
    };
    this.__updateAdapterOfCompetitionEntryModal = new EntityDeletionOrUpdateAdapter<CompetitionEntryModal>(__db) {
      @Override
      protected String createQuery() {
        // SET also assigns CompID from the same value used in the WHERE clause, so the key is
        // rewritten to itself and stays unchanged.
        return "UPDATE OR ABORT `CompetitionEntryModal` SET `CompID` = ?,`RiderName` = ?,`BodyNo` = ?,`HorseName` = ?,`Ring` = ?,`RingID` = ?,`CompetitionTime` = ?,`CheckedIn` = ?,`HorseStatus` = ?,`GearCheckProblemID` = ?,`HorseImages` = ?,`classId` = ?,`updated` = ? WHERE `CompID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CompetitionEntryModal value) {
        stmt.bindLong(1, value.getCompID());
        if (value.getRiderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRiderName());
        }
        stmt.bindLong(3, value.getBodyNo());
        if (value.getHorseName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHorseName());
        }
        if (value.getRing() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRing());
        }
        stmt.bindLong(6, value.getRingID());
        if (value.getCompetitionTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompetitionTime());
        }
        final int _tmp;
        _tmp = value.isCheckedIn() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHorseStatus() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getGearCheckProblemID());
        final String _tmp_2 = StringListTypeConverter.toString(value.getHorseImages());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        stmt.bindLong(12, value.getClassId());
        final int _tmp_3;
        _tmp_3 = value.isUpdated() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        // Placeholder 14 fills the WHERE clause, e.g. an object with CompID 42 overwrites the row
        // whose CompID is 42; if no such row exists, nothing changes and no error is raised.
        stmt.bindLong(14, value.getCompID());
      }
    };
  }

  @Override
  public void insert(final CompetitionEntryModal competitionEntryModal) {
    // Room's guard against running this blocking call inside a suspending transaction, checked
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls back.
      __insertionAdapterOfCompetitionEntryModal.insert(competitionEntryModal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CompetitionEntryModal> competitionEntryModalList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompetitionEntryModal.insert(competitionEntryModalList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<CompetitionEntryModal> competitionEntryModals) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so entries whose rows conflict overwrite them instead of
      // aborting the batch.
      __insertionAdapterOfCompetitionEntryModal_1.insert(competitionEntryModals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CompetitionEntryModal competitionEntryModal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so deleting an object with no
      // matching row passes silently.
      __deletionAdapterOfCompetitionEntryModal.handle(competitionEntryModal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CompetitionEntryModal competitionEntryModal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped; an update that matches no row leaves
      // the table unchanged.
      __updateAdapterOfCompetitionEntryModal.handle(competitionEntryModal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CompetitionEntryModal> getAll(final int classId) {
    // Returns every entry with the given classId, in whatever order the query yields them.
    final String _sql = "SELECT * FROM CompetitionEntryModal where classId = ?";
    // Acquires a pooled statement sized for one argument; it is handed back by release() in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no copy of the cursor and null means no cancellation signal, so
    // the live cursor is read directly and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a column missing from the
      // result throws instead of reading the wrong data.
      final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompID");
      final int _cursorIndexOfRiderName = CursorUtil.getColumnIndexOrThrow(_cursor, "RiderName");
      final int _cursorIndexOfBodyNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyNo");
      final int _cursorIndexOfHorseName = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseName");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "Ring");
      final int _cursorIndexOfRingID = CursorUtil.getColumnIndexOrThrow(_cursor, "RingID");
      final int _cursorIndexOfCompetitionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionTime");
      final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckedIn");
      final int _cursorIndexOfHorseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseStatus");
      final int _cursorIndexOfGearCheckProblemID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckProblemID");
      final int _cursorIndexOfHorseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseImages");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      // Sized from the row count; when no row matches, an empty list is returned rather than null.
      final List<CompetitionEntryModal> _result = new ArrayList<CompetitionEntryModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompetitionEntryModal _item;
        _item = new CompetitionEntryModal();
        _item.setCompID(_cursor.getInt(_cursorIndexOfCompID));
        final String _tmp;
        // String columns are checked for NULL first so a stored NULL comes back as null on the
        // object.
        if (_cursor.isNull(_cursorIndexOfRiderName)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRiderName);
        }
        _item.setRiderName(_tmp);
        _item.setBodyNo(_cursor.getInt(_cursorIndexOfBodyNo));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHorseName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHorseName);
        }
        _item.setHorseName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRing);
        }
        _item.setRing(_tmp_2);
        _item.setRingID(_cursor.getInt(_cursorIndexOfRingID));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCompetitionTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompetitionTime);
        }
        _item.setCompetitionTime(_tmp_3);
        final boolean _tmp_4;
        // Any non-zero stored value reads as true, mirroring the 1/0 written by the adapters.
        _tmp_4 = _cursor.getInt(_cursorIndexOfCheckedIn) != 0;
        _item.setCheckedIn(_tmp_4);
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHorseStatus) != 0;
        _item.setHorseStatus(_tmp_5);
        _item.setGearCheckProblemID(_cursor.getInt(_cursorIndexOfGearCheckProblemID));
        final List<String> _tmp_6;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHorseImages)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfHorseImages);
        }
        // The converter receives the raw string or null and its result is stored on the object as
        // is.
        _tmp_6 = StringListTypeConverter.toList(_tmp_7);
        _item.setHorseImages(_tmp_6);
        _item.setClassId(_cursor.getInt(_cursorIndexOfClassId));
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUpdated) != 0;
        _item.setUpdated(_tmp_8);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the statement to Room's
      // pool even when mapping throws; it must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CompetitionEntryModal> getAll(final int classId, final boolean updated) {
    // Filters on both classId and the updated flag, e.g. getAll(5, false) returns entries of class
    // 5 whose updated column is 0.
    final String _sql = "SELECT * FROM CompetitionEntryModal where classId = ? and updated = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    _argIndex = 2;
    final int _tmp;
    // The flag is bound as 1 or 0 to match how the adapters write it, so true only matches rows
    // stored as 1.
    _tmp = updated ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompID");
      final int _cursorIndexOfRiderName = CursorUtil.getColumnIndexOrThrow(_cursor, "RiderName");
      final int _cursorIndexOfBodyNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyNo");
      final int _cursorIndexOfHorseName = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseName");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "Ring");
      final int _cursorIndexOfRingID = CursorUtil.getColumnIndexOrThrow(_cursor, "RingID");
      final int _cursorIndexOfCompetitionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionTime");
      final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckedIn");
      final int _cursorIndexOfHorseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseStatus");
      final int _cursorIndexOfGearCheckProblemID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckProblemID");
      final int _cursorIndexOfHorseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseImages");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final List<CompetitionEntryModal> _result = new ArrayList<CompetitionEntryModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompetitionEntryModal _item;
        _item = new CompetitionEntryModal();
        _item.setCompID(_cursor.getInt(_cursorIndexOfCompID));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRiderName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRiderName);
        }
        _item.setRiderName(_tmp_1);
        _item.setBodyNo(_cursor.getInt(_cursorIndexOfBodyNo));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHorseName)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHorseName);
        }
        _item.setHorseName(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRing);
        }
        _item.setRing(_tmp_3);
        _item.setRingID(_cursor.getInt(_cursorIndexOfRingID));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCompetitionTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCompetitionTime);
        }
        _item.setCompetitionTime(_tmp_4);
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCheckedIn) != 0;
        _item.setCheckedIn(_tmp_5);
        final boolean _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHorseStatus) != 0;
        _item.setHorseStatus(_tmp_6);
        _item.setGearCheckProblemID(_cursor.getInt(_cursorIndexOfGearCheckProblemID));
        final List<String> _tmp_7;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfHorseImages)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfHorseImages);
        }
        _tmp_7 = StringListTypeConverter.toList(_tmp_8);
        _item.setHorseImages(_tmp_7);
        _item.setClassId(_cursor.getInt(_cursorIndexOfClassId));
        final boolean _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfUpdated) != 0;
        _item.setUpdated(_tmp_9);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CompetitionEntryModal> getAll() {
    // Unfiltered read of the whole table with no arguments, mapped the same way as the filtered
    // reads.
    final String _sql = "SELECT * FROM CompetitionEntryModal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompID");
      final int _cursorIndexOfRiderName = CursorUtil.getColumnIndexOrThrow(_cursor, "RiderName");
      final int _cursorIndexOfBodyNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyNo");
      final int _cursorIndexOfHorseName = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseName");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "Ring");
      final int _cursorIndexOfRingID = CursorUtil.getColumnIndexOrThrow(_cursor, "RingID");
      final int _cursorIndexOfCompetitionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionTime");
      final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckedIn");
      final int _cursorIndexOfHorseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseStatus");
      final int _cursorIndexOfGearCheckProblemID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckProblemID");
      final int _cursorIndexOfHorseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseImages");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final List<CompetitionEntryModal> _result = new ArrayList<CompetitionEntryModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompetitionEntryModal _item;
        _item = new CompetitionEntryModal();
        _item.setCompID(_cursor.getInt(_cursorIndexOfCompID));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRiderName)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRiderName);
        }
        _item.setRiderName(_tmp);
        _item.setBodyNo(_cursor.getInt(_cursorIndexOfBodyNo));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHorseName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHorseName);
        }
        _item.setHorseName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRing);
        }
        _item.setRing(_tmp_2);
        _item.setRingID(_cursor.getInt(_cursorIndexOfRingID));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCompetitionTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompetitionTime);
        }
        _item.setCompetitionTime(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCheckedIn) != 0;
        _item.setCheckedIn(_tmp_4);
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHorseStatus) != 0;
        _item.setHorseStatus(_tmp_5);
        _item.setGearCheckProblemID(_cursor.getInt(_cursorIndexOfGearCheckProblemID));
        final List<String> _tmp_6;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHorseImages)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfHorseImages);
        }
        _tmp_6 = StringListTypeConverter.toList(_tmp_7);
        _item.setHorseImages(_tmp_6);
        _item.setClassId(_cursor.getInt(_cursorIndexOfClassId));
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUpdated) != 0;
        _item.setUpdated(_tmp_8);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CompetitionEntryModal getById(final int compId) {
    // Looks up a single entry by CompID.
    final String _sql = "SELECT * FROM CompetitionEntryModal WHERE CompID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, compId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompID");
      final int _cursorIndexOfRiderName = CursorUtil.getColumnIndexOrThrow(_cursor, "RiderName");
      final int _cursorIndexOfBodyNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BodyNo");
      final int _cursorIndexOfHorseName = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseName");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "Ring");
      final int _cursorIndexOfRingID = CursorUtil.getColumnIndexOrThrow(_cursor, "RingID");
      final int _cursorIndexOfCompetitionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CompetitionTime");
      final int _cursorIndexOfCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckedIn");
      final int _cursorIndexOfHorseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseStatus");
      final int _cursorIndexOfGearCheckProblemID = CursorUtil.getColumnIndexOrThrow(_cursor, "GearCheckProblemID");
      final int _cursorIndexOfHorseImages = CursorUtil.getColumnIndexOrThrow(_cursor, "HorseImages");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final CompetitionEntryModal _result;
      // Only the first row is mapped; any further rows with the same CompID are ignored.
      if (_cursor.moveToFirst()) {
        _result = new CompetitionEntryModal();
        _result.setCompID(_cursor.getInt(_cursorIndexOfCompID));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRiderName)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRiderName);
        }
        _result.setRiderName(_tmp);
        _result.setBodyNo(_cursor.getInt(_cursorIndexOfBodyNo));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHorseName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHorseName);
        }
        _result.setHorseName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRing);
        }
        _result.setRing(_tmp_2);
        _result.setRingID(_cursor.getInt(_cursorIndexOfRingID));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCompetitionTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCompetitionTime);
        }
        _result.setCompetitionTime(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCheckedIn) != 0;
        _result.setCheckedIn(_tmp_4);
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHorseStatus) != 0;
        _result.setHorseStatus(_tmp_5);
        _result.setGearCheckProblemID(_cursor.getInt(_cursorIndexOfGearCheckProblemID));
        final List<String> _tmp_6;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfHorseImages)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfHorseImages);
        }
        _tmp_6 = StringListTypeConverter.toList(_tmp_7);
        _result.setHorseImages(_tmp_6);
        _result.setClassId(_cursor.getInt(_cursorIndexOfClassId));
        final boolean _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUpdated) != 0;
        _result.setUpdated(_tmp_8);
      } else {
        // No matching row yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because StringListTypeConverter is called through static methods, so no
   * converter instance has to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
