/*
 * Stores and reads rows of the EventModal table through a Room database. insert writes a whole
 * list of EventModal objects in one transaction, deleteEvents empties the table, and getEvents
 * maps every row back to a new EventModal. The three methods share one database handle and two
 * statements built once in the constructor. Each method first asserts that it is not running
 * inside a suspending transaction.
 */
package com.welnelin.livescoresteward.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welnelin.livescoresteward.modals.EventModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventsDao_Impl implements EventsDao {
  private final RoomDatabase __db;

  /**
   * Builds the INSERT text once and binds the five EventModal fields to its placeholders in column
   * order.
   */
  private final EntityInsertionAdapter<EventModal> __insertionAdapterOfEventModal;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEvents;

  public EventsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventModal = new EntityInsertionAdapter<EventModal>(__db) {
      @Override
      protected String createQuery() {
        // EventID is bound exactly as given, so an ID of 0 is stored as 0. Under OR ABORT, a
        // constraint failure on any row throws.
        return "INSERT OR ABORT INTO `EventModal` (`EventID`,`EventName`,`NominateEventID`,`StartDate`,`EndDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final EventModal value) {
        statement.bindLong(1, value.getEventID());
        // Nullable text fields are bound with bindNull when null, so a missing name, start date or
        // end date becomes SQL NULL instead of failing the bind.
        if (value.getEventName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEventName());
        }
        statement.bindLong(3, value.getNominateEventID());
        if (value.getStartDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEndDate());
        }
      }
    };
    // One compiled DELETE is shared across calls through acquire and release, so it is not
    // recompiled each time.
    this.__preparedStmtOfDeleteEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EventModal";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<EventModal> eventModalList) {
    // If any row fails, the exception skips setTransactionSuccessful and endTransaction rolls
    // back. Either the whole list is stored or none of it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventModal.insert(eventModalList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEvents() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it returns to the shared slot even when
    // the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvents.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEvents.release(_stmt);
    }
  }

  @Override
  public List<EventModal> getEvents() {
    final String _sql = "Select * from EventModal";
    // The query has no arguments to bind, and the pooled query object is released in finally
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // rather than letting the loop read the wrong data.
      final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "EventID");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "EventName");
      final int _cursorIndexOfNominateEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "NominateEventID");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "StartDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EndDate");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<EventModal> _result = new ArrayList<EventModal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventModal _item = new EventModal();
        _item.setEventID(_cursor.getInt(_cursorIndexOfEventID));
        final String _tmpEventName;
        // isNull is checked first so that a NULL column becomes a null field instead of being read
        // as text.
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _item.setEventName(_tmpEventName);
        _item.setNominateEventID(_cursor.getInt(_cursorIndexOfNominateEventID));
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps directly to an integer or text column and needs
   * no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
