/*
 * Carries out ClassesDao against a RoomDatabase. Inserts go through a reusable insertion adapter,
 * the delete goes through a shared prepared statement, and reads go through a cursor whose columns
 * are copied field by field into new ClassModal objects. Each write runs in its own transaction,
 * which is marked successful only after the statement finishes, so a failure rolls it back.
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

import com.welnelin.livescoresteward.modals.ClassModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassesDao_Impl implements ClassesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClassModal> __insertionAdapterOfClassModal;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClasses;

  public ClassesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds fields in the column order of the INSERT text, indexes 1 to 5; the three string
    // columns bind SQL NULL when their getter returns null, while the class ID and event ID are
    // bound as plain numbers.
    this.__insertionAdapterOfClassModal = new EntityInsertionAdapter<ClassModal>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ClassModal` (`ClassID`,`ClassNumber`,`ClassTitle`,`EventType`,`eventId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ClassModal value) {
        stmt.bindLong(1, value.getClassID());
        if (value.getClassNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClassNumber());
        }
        if (value.getClassTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassTitle());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventType());
        }
        stmt.bindLong(5, value.getEventId());
      }
    };
    // The DELETE statement is compiled once and lent out through acquire/release, so repeated
    // calls reuse it instead of compiling it each time.
    this.__preparedStmtOfDeleteClasses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ClassModal";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ClassModal classes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassModal.insert(classes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClasses() {
    __db.assertNotSuspendingTransaction();
    // release sits in the outer finally so the statement is handed back even when the delete or
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClasses.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteClasses.release(_stmt);
    }
  }

  @Override
  public List<ClassModal> getClasses(final int eventId) {
    final String _sql = "Select * from ClassModal where eventId =?";
    // Takes a pooled query object with room for one argument; the event ID is bound to the single
    // ? at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassID");
      final int _cursorIndexOfClassNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassNumber");
      final int _cursorIndexOfClassTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassTitle");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "EventType");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      // The list is sized from the cursor's row count; an event with no classes yields an empty
      // list, never null.
      final List<ClassModal> _result = new ArrayList<ClassModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassModal _item;
        _item = new ClassModal();
        _item.setClassID(_cursor.getInt(_cursorIndexOfClassID));
        final String _tmpClassNumber;
        // A NULL in the database stays null in the model instead of becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfClassNumber)) {
          _tmpClassNumber = null;
        } else {
          _tmpClassNumber = _cursor.getString(_cursorIndexOfClassNumber);
        }
        _item.setClassNumber(_tmpClassNumber);
        final String _tmpClassTitle;
        if (_cursor.isNull(_cursorIndexOfClassTitle)) {
          _tmpClassTitle = null;
        } else {
          _tmpClassTitle = _cursor.getString(_cursorIndexOfClassTitle);
        }
        _item.setClassTitle(_tmpClassTitle);
        final String _tmpEventType;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        }
        _item.setEventType(_tmpEventType);
        _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is returned to its pool even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
