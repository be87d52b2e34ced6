/*
 * Stores and reads HorseImage rows through Room. Two entity adapters bind id, compId, the image
 * bytes and the uploaded flag into an INSERT and an UPDATE. getAll maps the rows for one compId
 * and flag back into HorseImage objects by setting their public fields. The flag is kept as 1 or
 * 0, and a null image is kept as SQL NULL. Each write runs in its own transaction, and the read
 * frees its cursor and query in a finally block.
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

import com.welnelin.livescoresteward.modals.HorseImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HorseImageDao_Impl implements HorseImageDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HorseImage> __insertionAdapterOfHorseImage;

    private final EntityDeletionOrUpdateAdapter<HorseImage> __updateAdapterOfHorseImage;

    public HorseImageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHorseImage = new EntityInsertionAdapter<HorseImage>(__db) {
            @Override
            protected String createQuery() {
                // An id of 0 becomes NULL through nullif, so SQLite assigns a new id; a nonzero id
                // is used as given and aborts the insert if it already exists.
                return "INSERT OR ABORT INTO `HorseImage` (`id`,`compId`,`image`,`uploaded`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt,
                                HorseImage value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.compId);
                // A missing image is stored as NULL; otherwise the byte array is written as a
                // blob.
                if (value.image == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindBlob(3, value.image);
                }
                final int _tmp;
                _tmp = value.uploaded ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.__updateAdapterOfHorseImage = new EntityDeletionOrUpdateAdapter<HorseImage>(__db) {
            @Override
            protected String createQuery() {
                // Rewrites all four columns of the row whose id matches, and the fifth placeholder
                // is that id again, bound last.
                return "UPDATE OR ABORT `HorseImage` SET `id` = ?,`compId` = ?,`image` = ?,`uploaded` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt,
                                HorseImage value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.compId);
                if (value.image == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindBlob(3, value.image);
                }
                final int _tmp;
                _tmp = value.uploaded ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.id);
            }
        };
    }

    @Override
    public void insertImage(final HorseImage imageEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The insert is committed only if it does not throw; otherwise endTransaction in the
            // finally block rolls it back.
            __insertionAdapterOfHorseImage.insert(imageEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final HorseImage imageEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfHorseImage.handle(imageEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<HorseImage> getAll(final int compId, final boolean uploaded) {
        // The flag is compared as an integer, so getAll(5, false) binds 5 and 0 and returns the
        // rows with compId 5 whose uploaded column is 0.
        final String _sql = "Select * from HorseImage where compId =? and uploaded = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, compId);
        _argIndex = 2;
        final int _tmp;
        _tmp = uploaded ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "compId");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            // If nothing matches, the result is an empty list, never null.
            final List<HorseImage> _result = new ArrayList<HorseImage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HorseImage _item;
                _item = new HorseImage();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.compId = _cursor.getInt(_cursorIndexOfCompId);
                // Checked first so a NULL image comes back as null instead of as a byte array.
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getBlob(_cursorIndexOfImage);
                }
                final boolean _tmpUploaded;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploaded);
                // Any nonzero stored value counts as uploaded.
                _tmpUploaded = _tmp_1 != 0;
                _item.uploaded = _tmpUploaded;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists no converter classes, since every column maps to a plain SQL type.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
