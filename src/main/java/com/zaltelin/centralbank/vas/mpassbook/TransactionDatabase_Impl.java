/*
 * Backs a Room database with two tables of identical shape, Transactions and SearchTransactions,
 * each keyed by a text journal_number with every column TEXT NOT NULL. The DAO accessors create
 * one DAO instance each on first use, guarded by double-checked locking over volatile fields.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates both tables
 * and forwards lifecycle events to the registered callbacks. The invalidation tracker watches both
 * table names so DAO observers learn of writes. clearAllTables empties both tables in one
 * transaction, then checkpoints and vacuums the file.
 */
package com.zaltelin.centralbank.vas.mpassbook;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TransactionDatabase_Impl extends TransactionDatabase {
    /**
     * Volatile so that a DAO published by one thread is seen fully constructed by another thread
     * that reads it outside the lock.
     */
    public volatile TransactionDAO_Impl transactionDaoImpl;
    public volatile SearchTransactionDAO_Impl searchTransactionDaoImpl;

    @Override
    public SearchTransactionDAO searchTransactionDao() {
        // Fast path reads without locking; the second null check inside the lock stops two threads
        // that both saw null from each building their own instance.
        if (searchTransactionDaoImpl != null) {
            return searchTransactionDaoImpl;
        } else {
            synchronized (this) {
                if (searchTransactionDaoImpl == null) {
                    searchTransactionDaoImpl = new SearchTransactionDAO_Impl(this);
                }
                return searchTransactionDaoImpl;
            }
        }
    }

    @Override
    public TransactionDAO transactionDao() {
        // Same lazy pattern as searchTransactionDao, so each database object hands out a single
        // TransactionDAO_Impl.
        if (transactionDaoImpl != null) {
            return transactionDaoImpl;
        } else {
            synchronized (this) {
                if (transactionDaoImpl == null) {
                    transactionDaoImpl = new TransactionDAO_Impl(this);
                }
                return transactionDaoImpl;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless main-thread queries were allowed
        // in the builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so a failure in the second leaves neither table
            // emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Transactions`");
            _db.execSQL("DELETE FROM `SearchTransactions`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after an exception; without setTransactionSuccessful having
            // been reached it rolls both deletes back.
            super.endTransaction();
            // The checkpoint moves write-ahead log pages into the main file, and VACUUM is skipped
            // while an outer transaction is still open because SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views; only the
        // two named tables are observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Transactions","SearchTransactions");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version; the two strings at the end are the identity hash and the
        // legacy hash, and the identity hash must equal the value written into room_master_table
        // below.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // journal_number is the primary key of each table, so a second row with the same
                // journal number conflicts with the first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Transactions` (`journal_number` TEXT NOT NULL, `accNum` TEXT NOT NULL, `trxdate` TEXT NOT NULL, `trntype` TEXT NOT NULL, `amount` TEXT NOT NULL, `balance` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`journal_number`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchTransactions` (`journal_number` TEXT NOT NULL, `accNum` TEXT NOT NULL, `trxdate` TEXT NOT NULL, `trntype` TEXT NOT NULL, `amount` TEXT NOT NULL, `balance` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`journal_number`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash that Room compares on later opens to detect a
                // schema that no longer matches this code.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37c8d59ef82602a1a4556c20ce37c939')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called on a destructive migration; callbacks are told after both tables are gone
                // so they can react to the lost data.
                _db.execSQL("DROP TABLE IF EXISTS `Transactions`");
                _db.execSQL("DROP TABLE IF EXISTS `SearchTransactions`");
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised so that the tracker can
                // install its triggers on this connection, and user callbacks see a ready
                // database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migrations alter tables; postMigrate has
                // nothing to restore.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Expected schema: each column is TEXT and not null, journal_number has
                // primary-key position 1 and the rest 0, with no foreign keys or indices;
                // TableInfo.read fetches the real schema, and the first table that differs
                // produces a failing result quoting expected and found.
                final HashMap<String, TableInfo.Column> _columnsTransactions =
                        new HashMap<String, TableInfo.Column>(7);
                _columnsTransactions.put("journal_number", new TableInfo.Column("journal_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactions.put("accNum", new TableInfo.Column("accNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactions.put("trxdate", new TableInfo.Column("trxdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactions.put("trntype", new TableInfo.Column("trntype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactions.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactions.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTransactions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTransactions = new TableInfo("Transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
                final TableInfo _existingTransactions = TableInfo.read(_db, "Transactions");
                if (!_infoTransactions.equals(_existingTransactions)) {
                    return new RoomOpenHelper.ValidationResult(false, "Transactions(com.zaltelin.centralbank.vas.mpassbook.TransactionDataClass).\n"
                            + " Expected:\n" + _infoTransactions + "\n"
                            + " Found:\n" + _existingTransactions);
                }
                // Only reached when Transactions matched; SearchTransactions is checked against
                // the same column set.
                final HashMap<String, TableInfo.Column> _columnsSearchTransactions = new HashMap<String, TableInfo.Column>(7);
                _columnsSearchTransactions.put("journal_number", new TableInfo.Column("journal_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchTransactions.put("accNum", new TableInfo.Column("accNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchTransactions.put("trxdate", new TableInfo.Column("trxdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchTransactions.put("trntype", new TableInfo.Column("trntype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchTransactions.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchTransactions.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchTransactions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchTransactions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchTransactions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchTransactions = new TableInfo("SearchTransactions", _columnsSearchTransactions, _foreignKeysSearchTransactions, _indicesSearchTransactions);
                final TableInfo _existingSearchTransactions = TableInfo.read(_db, "SearchTransactions");
                if (!_infoSearchTransactions.equals(_existingSearchTransactions)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchTransactions(com.zaltelin.centralbank.vas.mpassbook.SearchTransactionDataClass).\n"
                            + " Expected:\n" + _infoSearchTransactions + "\n"
                            + " Found:\n" + _existingSearchTransactions);
                }
                // Both tables matched, so the open proceeds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "37c8d59ef82602a1a4556c20ce37c939", "d8f3e4c6de2254e96d5b845e0fbd4611");
        // The file name comes from the builder configuration, and the configured factory decides
        // how the helper is built.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so schema changes rely on manual migrations or
        // destructive fallback.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list because neither needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TransactionDAO.class, Collections.emptyList());
        _typeConvertersMap.put(SearchTransactionDAO.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
