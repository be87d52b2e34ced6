/*
 * Implements the Room database over six tables: GearCheckStatus, GearCheckProblem,
 * CompetitionEntryModal, HorseImage, ClassModal and EventModal. When Room opens the file, the
 * RoomOpenHelper built here creates the tables on a fresh file, or migrates an older one and then
 * checks the result in onValidateSchema. onOpen stores the handle in mDatabase before user
 * callbacks run, and six accessors each build their DAO on first use and then reuse it. The table
 * list appears in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a schema change must touch all five together.
 */
package com.welnelin.livescoresteward.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StewardDatabase_Impl extends StewardDatabase {
  // Volatile, so the unlocked null check in the accessor sees a fully built DAO that another
  // thread published under the lock. It stays null until the accessor is first called; the fields
  // below follow the same rule.
  private volatile GearCheckStatusDao _gearCheckStatusDao;

  private volatile CompetitionEntryModalDao _competitionEntryModalDao;

  private volatile HorseImageDao _horseImageDao;

  private volatile EventsDao _eventsDao;

  private volatile ClassesDao _classesDao;

  private volatile GearCheckProblemDao _gearCheckProblemDao;

  // Builds the helper Room uses for every connection. Only the context, the database name and the
  // callback below come from the configuration, and the configuration's factory picks the concrete
  // helper class.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 passed to the Delegate is the schema version. A file at a lower version makes
    // RoomOpenHelper run migrations. If none match and destructive fallback is allowed, it calls
    // dropAllTables and then createAllTables. The two hash literals given after the delegate are
    // what it compares with the hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // RecordedOn and CheckInDateTime are the only nullable columns in this table. Each NOT
        // NULL flag must match the notNull argument of the matching TableInfo.Column in
        // onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GearCheckStatus` (`GearCheckStatusID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CompID` INTEGER NOT NULL, `GearCheckProblemID` INTEGER NOT NULL, `HorseStatus` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `RecordedOn` INTEGER, `CheckIn` INTEGER NOT NULL, `CheckInDateTime` INTEGER, `RingID` INTEGER NOT NULL, `ClassID` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GearCheckProblem` (`GearCheckProblemID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ProblemName` TEXT)");
        // CompID is a plain primary key with no AUTOINCREMENT, so callers must supply it;
        // ClassModal and EventModal work the same way. The three AUTOINCREMENT tables get their
        // ids from SQLite, which never reuses the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompetitionEntryModal` (`CompID` INTEGER NOT NULL, `RiderName` TEXT, `BodyNo` INTEGER NOT NULL, `HorseName` TEXT, `Ring` TEXT, `RingID` INTEGER NOT NULL, `CompetitionTime` TEXT, `CheckedIn` INTEGER NOT NULL, `HorseStatus` INTEGER NOT NULL, `GearCheckProblemID` INTEGER NOT NULL, `HorseImages` TEXT, `classId` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`CompID`))");
        // image is a nullable BLOB, so a row can exist with no picture bytes. uploaded is a NOT
        // NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HorseImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `compId` INTEGER NOT NULL, `image` BLOB, `uploaded` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassModal` (`ClassID` INTEGER NOT NULL, `ClassNumber` TEXT, `ClassTitle` TEXT, `EventType` TEXT, `eventId` INTEGER NOT NULL, PRIMARY KEY(`ClassID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventModal` (`EventID` INTEGER NOT NULL, `EventName` TEXT, `NominateEventID` INTEGER NOT NULL, `StartDate` TEXT, `EndDate` TEXT, PRIMARY KEY(`EventID`))");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of failing on the duplicate key when tables are recreated. The hash written here
        // must equal the first hash literal passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b803fe1a63a2095798bb1e95fc3e52d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps a partly created file from throwing here. room_master_table is left in
        // place; the next createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `GearCheckStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `GearCheckProblem`");
        _db.execSQL("DROP TABLE IF EXISTS `CompetitionEntryModal`");
        _db.execSQL("DROP TABLE IF EXISTS `HorseImage`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassModal`");
        _db.execSQL("DROP TABLE IF EXISTS `EventModal`");
        // Reads mCallbacks once into a local. The field is null when no callbacks were registered,
        // so the null check skips notification.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this only for a newly created file, after createAllTables, so
        // callbacks can rely on the empty tables already existing.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that anything the tracker setup or user callbacks do through this
        // database uses the connection that was just opened.
        mDatabase = _db;
        // Prepares change tracking for the six tables named in createInvalidationTracker. Without
        // it, observers of those tables would not learn of writes.
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, so migrations start with the FTS sync triggers removed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the six tables one at a time against the live file. The first table whose expected
      // TableInfo differs from TableInfo.read returns a failed result, and tables after it are not
      // checked. The result is valid only when all six match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, SQL type, notNull, position in the primary key, default
        // and origin. For example, GearCheckStatusID with true and 1 means NOT NULL and first key
        // column, while RecordedOn with false and 0 means nullable and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsGearCheckStatus = new HashMap<String, TableInfo.Column>(10);
        _columnsGearCheckStatus.put("GearCheckStatusID", new TableInfo.Column("GearCheckStatusID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckStatus.put("CompID", new TableInfo.Column("CompID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckStatus.put("GearCheckProblemID", new TableInfo.Column("GearCheckProblemID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckStatus.put("HorseStatus", new TableInfo.Column("HorseStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckStatus.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckStatus.put("RecordedOn", new TableInfo.Column("RecordedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckStatus.put("CheckIn", new TableInfo.Column("CheckIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckStatus.put("CheckInDateTime", new TableInfo.Column("CheckInDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckStatus.put("RingID", new TableInfo.Column("RingID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckStatus.put("ClassID", new TableInfo.Column("ClassID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must have neither. Adding an index
        // requires creating it in createAllTables and listing it here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGearCheckStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGearCheckStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGearCheckStatus = new TableInfo("GearCheckStatus", _columnsGearCheckStatus, _foreignKeysGearCheckStatus, _indicesGearCheckStatus);
        final TableInfo _existingGearCheckStatus = TableInfo.read(_db, "GearCheckStatus");
        // A missing table, or one with an extra, missing or retyped column, fails this equality
        // check.
        if (!_infoGearCheckStatus.equals(_existingGearCheckStatus)) {
          // The message names the entity class and prints both schemas, so the failure shows
          // exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "GearCheckStatus(com.welnelin.livescoresteward.modals.GearCheckStatus).\n"
                  + " Expected:\n" + _infoGearCheckStatus + "\n"
                  + " Found:\n" + _existingGearCheckStatus);
        }
        // Two columns: the AUTOINCREMENT key and a nullable ProblemName.
        final HashMap<String, TableInfo.Column> _columnsGearCheckProblem = new HashMap<String, TableInfo.Column>(2);
        _columnsGearCheckProblem.put("GearCheckProblemID", new TableInfo.Column("GearCheckProblemID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGearCheckProblem.put("ProblemName", new TableInfo.Column("ProblemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGearCheckProblem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGearCheckProblem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGearCheckProblem = new TableInfo("GearCheckProblem", _columnsGearCheckProblem, _foreignKeysGearCheckProblem, _indicesGearCheckProblem);
        final TableInfo _existingGearCheckProblem = TableInfo.read(_db, "GearCheckProblem");
        if (!_infoGearCheckProblem.equals(_existingGearCheckProblem)) {
          return new RoomOpenHelper.ValidationResult(false, "GearCheckProblem(com.welnelin.livescoresteward.modals.GearCheckProblem).\n"
                  + " Expected:\n" + _infoGearCheckProblem + "\n"
                  + " Found:\n" + _existingGearCheckProblem);
        }
        // Thirteen columns with CompID as the only key column. HorseImages is kept as TEXT and is
        // nullable; classId and updated are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsCompetitionEntryModal = new HashMap<String, TableInfo.Column>(13);
        _columnsCompetitionEntryModal.put("CompID", new TableInfo.Column("CompID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("RiderName", new TableInfo.Column("RiderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("BodyNo", new TableInfo.Column("BodyNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("HorseName", new TableInfo.Column("HorseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("Ring", new TableInfo.Column("Ring", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("RingID", new TableInfo.Column("RingID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("CompetitionTime", new TableInfo.Column("CompetitionTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("CheckedIn", new TableInfo.Column("CheckedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("HorseStatus", new TableInfo.Column("HorseStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("GearCheckProblemID", new TableInfo.Column("GearCheckProblemID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("HorseImages", new TableInfo.Column("HorseImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("classId", new TableInfo.Column("classId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompetitionEntryModal.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompetitionEntryModal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompetitionEntryModal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompetitionEntryModal = new TableInfo("CompetitionEntryModal", _columnsCompetitionEntryModal, _foreignKeysCompetitionEntryModal, _indicesCompetitionEntryModal);
        final TableInfo _existingCompetitionEntryModal = TableInfo.read(_db, "CompetitionEntryModal");
        if (!_infoCompetitionEntryModal.equals(_existingCompetitionEntryModal)) {
          return new RoomOpenHelper.ValidationResult(false, "CompetitionEntryModal(com.welnelin.livescoresteward.modals.CompetitionEntryModal).\n"
                  + " Expected:\n" + _infoCompetitionEntryModal + "\n"
                  + " Found:\n" + _existingCompetitionEntryModal);
        }
        // The nullable BLOB image column must keep type BLOB here to match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHorseImage = new HashMap<String, TableInfo.Column>(4);
        _columnsHorseImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHorseImage.put("compId", new TableInfo.Column("compId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHorseImage.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHorseImage.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHorseImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHorseImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHorseImage = new TableInfo("HorseImage", _columnsHorseImage, _foreignKeysHorseImage, _indicesHorseImage);
        final TableInfo _existingHorseImage = TableInfo.read(_db, "HorseImage");
        if (!_infoHorseImage.equals(_existingHorseImage)) {
          return new RoomOpenHelper.ValidationResult(false, "HorseImage(com.welnelin.livescoresteward.modals.HorseImage).\n"
                  + " Expected:\n" + _infoHorseImage + "\n"
                  + " Found:\n" + _existingHorseImage);
        }
        // ClassID is the key. eventId is a NOT NULL integer, while the three text columns may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsClassModal = new HashMap<String, TableInfo.Column>(5);
        _columnsClassModal.put("ClassID", new TableInfo.Column("ClassID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassModal.put("ClassNumber", new TableInfo.Column("ClassNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassModal.put("ClassTitle", new TableInfo.Column("ClassTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassModal.put("EventType", new TableInfo.Column("EventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassModal.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassModal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassModal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassModal = new TableInfo("ClassModal", _columnsClassModal, _foreignKeysClassModal, _indicesClassModal);
        final TableInfo _existingClassModal = TableInfo.read(_db, "ClassModal");
        if (!_infoClassModal.equals(_existingClassModal)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassModal(com.welnelin.livescoresteward.modals.ClassModal).\n"
                  + " Expected:\n" + _infoClassModal + "\n"
                  + " Found:\n" + _existingClassModal);
        }
        // StartDate and EndDate are stored as nullable TEXT, not integers, so any date parsing
        // happens outside this schema.
        final HashMap<String, TableInfo.Column> _columnsEventModal = new HashMap<String, TableInfo.Column>(5);
        _columnsEventModal.put("EventID", new TableInfo.Column("EventID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventModal.put("EventName", new TableInfo.Column("EventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventModal.put("NominateEventID", new TableInfo.Column("NominateEventID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventModal.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventModal.put("EndDate", new TableInfo.Column("EndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventModal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventModal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventModal = new TableInfo("EventModal", _columnsEventModal, _foreignKeysEventModal, _indicesEventModal);
        final TableInfo _existingEventModal = TableInfo.read(_db, "EventModal");
        if (!_infoEventModal.equals(_existingEventModal)) {
          return new RoomOpenHelper.ValidationResult(false, "EventModal(com.welnelin.livescoresteward.modals.EventModal).\n"
                  + " Expected:\n" + _infoEventModal + "\n"
                  + " Found:\n" + _existingEventModal);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b803fe1a63a2095798bb1e95fc3e52d", "5bb5edf3e95b4737cfd0110594598f63");
    // A null configuration.name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Only creates the helper. The file is opened, and the callbacks above run, when a readable or
    // writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists no shadow tables and no views. Only writes to the six named tables notify observers, so
  // a new table left off this list would never trigger them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GearCheckStatus","GearCheckProblem","CompetitionEntryModal","HorseImage","ClassModal","EventModal");
  }

  // Runs on a background thread, since assertNotMainThread rejects main-thread calls unless the
  // builder allowed them. It empties every table but keeps the tables and room_master_table.
  // DELETE does not reset AUTOINCREMENT counters, so new ids keep rising after a clear.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six DELETEs share one transaction, so either every table is emptied or, if one throws,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GearCheckStatus`");
      _db.execSQL("DELETE FROM `GearCheckProblem`");
      _db.execSQL("DELETE FROM `CompetitionEntryModal`");
      _db.execSQL("DELETE FROM `HorseImage`");
      _db.execSQL("DELETE FROM `ClassModal`");
      _db.execSQL("DELETE FROM `EventModal`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always closed and the checkpoint runs even after a
      // failed DELETE.
      super.endTransaction();
      // The cursor is closed at once; only the FULL checkpoint's side effect of writing the WAL
      // back into the main file is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. The check skips it when an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation asks for. Room checks these
  // against the converters given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GearCheckStatusDao.class, GearCheckStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompetitionEntryModalDao.class, CompetitionEntryModalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HorseImageDao.class, HorseImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventsDao.class, EventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassesDao.class, ClassesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GearCheckProblemDao.class, GearCheckProblemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so this set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared. Upgrades to version 9 rely on migrations given to the builder
  // or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path reads the volatile field with no lock, and the lock is
  // taken only while it is null. The second check inside the lock stops two threads from each
  // building a DAO, so every caller gets the same instance bound to this database.
  @Override
  public GearCheckStatusDao gearCheckStatusDao() {
    if (_gearCheckStatusDao != null) {
      return _gearCheckStatusDao;
    } else {
      synchronized(this) {
        if(_gearCheckStatusDao == null) {
          _gearCheckStatusDao = new GearCheckStatusDao_Impl(this);
        }
        return _gearCheckStatusDao;
      }
    }
  }

  // Uses the same lazy single-instance pattern, even though the accessor's name differs from its
  // DAO type.
  @Override
  public CompetitionEntryModalDao getCompetitionEntryModal() {
    if (_competitionEntryModalDao != null) {
      return _competitionEntryModalDao;
    } else {
      synchronized(this) {
        if(_competitionEntryModalDao == null) {
          _competitionEntryModalDao = new CompetitionEntryModalDao_Impl(this);
        }
        return _competitionEntryModalDao;
      }
    }
  }

  // One HorseImageDao instance is shared by every caller after the first.
  @Override
  public HorseImageDao getHorseImageDao() {
    if (_horseImageDao != null) {
      return _horseImageDao;
    } else {
      synchronized(this) {
        if(_horseImageDao == null) {
          _horseImageDao = new HorseImageDao_Impl(this);
        }
        return _horseImageDao;
      }
    }
  }

  // Built on first call under the database lock, then reused.
  @Override
  public EventsDao getEventsDao() {
    if (_eventsDao != null) {
      return _eventsDao;
    } else {
      synchronized(this) {
        if(_eventsDao == null) {
          _eventsDao = new EventsDao_Impl(this);
        }
        return _eventsDao;
      }
    }
  }

  // Built on first call under the database lock, then reused.
  @Override
  public ClassesDao getClassesDao() {
    if (_classesDao != null) {
      return _classesDao;
    } else {
      synchronized(this) {
        if(_classesDao == null) {
          _classesDao = new ClassesDao_Impl(this);
        }
        return _classesDao;
      }
    }
  }

  // Built on first call under the database lock, then reused; the last of the six accessors.
  @Override
  public GearCheckProblemDao getGearCheckProblemDao() {
    if (_gearCheckProblemDao != null) {
      return _gearCheckProblemDao;
    } else {
      synchronized(this) {
        if(_gearCheckProblemDao == null) {
          _gearCheckProblemDao = new GearCheckProblemDao_Impl(this);
        }
        return _gearCheckProblemDao;
      }
    }
  }
}
