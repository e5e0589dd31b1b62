/*
 * Room data-access implementation for the Transactions table, built the same way as the
 * search-table DAO: it inserts or replaces one TransactionDataClass row and runs caller-built
 * queries whose rows are mapped back into TransactionDataClass objects. Both public methods hand a
 * Callable to CoroutinesRoom.execute, which resumes the given Continuation with the callable's
 * result. The callables share this object's RoomDatabase and insertion adapter, both set in the
 * constructor. Delete and update adapters keyed on journal_number are also defined here and
 * constructed alongside them.
 */
package com.zaltelin.centralbank.vas.mpassbook;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TransactionDAO_Impl implements TransactionDAO {
    /**
     * Used by both callables for the insert transaction and for running raw queries.
     */
    public final RoomDatabase database;

    /**
     * Created once here and reused by every InsertCallable through its dao reference.
     */
    public final EntityInsertionAdapter insertionAdapter;

    public TransactionDAO_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new InsertionAdapter(roomDatabase);
        new DeletionAdapter(roomDatabase);
        new UpdateAdapter(roomDatabase);
    }

    /**
     * Suspends until the row is written; true selects Room's transaction executor, and an
     * exception from the insert propagates to the suspended caller.
     */
    public final Object insert(final TransactionDataClass accoundDb,
                               Continuation continuation) {

        return CoroutinesRoom.execute(this.database, true, new InsertCallable(this, accoundDb), continuation);
    }

    /**
     * Runs a caller-built query outside any transaction; the continuation gets an ArrayList of
     * TransactionDataClass, empty when no row matches.
     */
    public final Object rawQuery(SimpleSQLiteQuery simpleSQLiteQuery,
                                 Continuation continuation) {

        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RawQueryCallable(this, simpleSQLiteQuery), continuation);
    }


    /**
     * Reads the cursor's current row without advancing it. Each column is looked up by name, so
     * the raw query may return columns in any order or omit them; an absent column (index -1) or a
     * SQL NULL yields a null field. A query selecting only journal_number and balance, for
     * instance, produces an object with those two set and five nulls. Values are read as strings,
     * so numeric columns come back as text.
     */
    public static TransactionDataClass readRow(TransactionDAO_Impl impl, Cursor cursor) {

        final int _columnIndexOfJournalNumber = CursorUtil.getColumnIndex(cursor, "journal_number");
        final int _columnIndexOfAccNum = CursorUtil.getColumnIndex(cursor, "accNum");
        final int _columnIndexOfTrxDate = CursorUtil.getColumnIndex(cursor, "trxdate");
        final int _columnIndexOfTrnType = CursorUtil.getColumnIndex(cursor, "trntype");
        final int _columnIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
        final int _columnIndexOfBalance = CursorUtil.getColumnIndex(cursor, "balance");
        final int _columnIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
        // Short-circuit order matters: the -1 check runs before isNull so a missing column's index
        // is never passed to the cursor.
        String _tmpJournalNumber = _columnIndexOfJournalNumber == -1 || cursor.isNull(_columnIndexOfJournalNumber) ? null : cursor.getString(_columnIndexOfJournalNumber);
        String _tmpAccNum = _columnIndexOfAccNum == -1 || cursor.isNull(_columnIndexOfAccNum) ? null : cursor.getString(_columnIndexOfAccNum);
        String _tmpTrxDate = _columnIndexOfTrxDate == -1 || cursor.isNull(_columnIndexOfTrxDate) ? null : cursor.getString(_columnIndexOfTrxDate);
        String _tmpTrnType = _columnIndexOfTrnType == -1 || cursor.isNull(_columnIndexOfTrnType) ? null : cursor.getString(_columnIndexOfTrnType);
        String _tmpAmount = _columnIndexOfAmount == -1 || cursor.isNull(_columnIndexOfAmount) ? null : cursor.getString(_columnIndexOfAmount);
        String _tmpBalance = _columnIndexOfBalance == -1 || cursor.isNull(_columnIndexOfBalance) ? null : cursor.getString(_columnIndexOfBalance);
        String _tmpDescription = _columnIndexOfDescription == -1 || cursor.isNull(_columnIndexOfDescription) ? null : cursor.getString(_columnIndexOfDescription);

        // Arguments are in table column order; all seven are Strings, so a misordered pair would
        // still compile but swap the stored values.
        return new TransactionDataClass(_tmpJournalNumber,
                        _tmpAccNum,
                        _tmpTrxDate,
                        _tmpTrnType,
                        _tmpAmount,
                        _tmpBalance,
                        _tmpDescription);
    }

    /**
     * Gives Room the insert SQL and the binding for one entity; EntityInsertionAdapter.insert
     * acquires the statement, calls bind, and executes it.
     */
    static class InsertionAdapter extends EntityInsertionAdapter {
        protected InsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            // OR REPLACE turns a primary-key or unique-constraint clash into a replacement, so
            // inserting an entity whose key already exists keeps a single row with the newer
            // values.
            return "INSERT OR REPLACE INTO `Transactions` (`journal_number`,`accNum`,`trxdate`,`trntype`,`amount`,`balance`,`description`) VALUES (?,?,?,?,?,?,?)";
        }

        /**
         * Placeholder positions 1 through 7 follow the column list in createQuery; null fields are
         * bound as SQL NULL because bindString rejects null.
         */
        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
            TransactionDataClass transactionDataClass = (TransactionDataClass) object;

            if (transactionDataClass.journalNumber == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, transactionDataClass.journalNumber);
            }
            if (transactionDataClass.accNum == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, transactionDataClass.accNum);
            }
            if (transactionDataClass.trxDate == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, transactionDataClass.trxDate);
            }
            if (transactionDataClass.trnType == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, transactionDataClass.trnType);
            }
            if (transactionDataClass.amount == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, transactionDataClass.amount);
            }
            if (transactionDataClass.balance == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, transactionDataClass.balance);
            }
            if (transactionDataClass.description == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, transactionDataClass.description);
            }
        }
    }

    /**
     * Binds only the entity's journal number into the DELETE, so the other six fields have no
     * effect on which row is removed.
     */
    static class DeletionAdapter extends EntityDeletionOrUpdateAdapter {
        protected DeletionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `Transactions` WHERE `journal_number` = ?";
        }

        /**
         * A null journal number binds NULL, and since journal_number = NULL is never true in SQL,
         * such a call deletes nothing.
         */
        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
            String str = ((TransactionDataClass) object).journalNumber;
            if (str == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, str);
            }
        }
    }

    /**
     * Rewrites every column of the row selected by the entity's own journal number.
     */
    static class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
        protected UpdateAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            // OR ABORT makes a constraint violation abort this statement and back out the changes
            // it made.
            return "UPDATE OR ABORT `Transactions` SET `journal_number` = ?,`accNum` = ?,`trxdate` = ?,`trntype` = ?,`amount` = ?,`balance` = ?,`description` = ? WHERE `journal_number` = ?";
        }

        /**
         * Eight placeholders: 1 to 7 set the new values in column order and 8 selects the row.
         * Both 1 and 8 come from journalNumber, so an entity with journalNumber "J7" rewrites the
         * row already keyed "J7" and cannot move a row to a new key.
         */
        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
            TransactionDataClass transactionDataClass = (TransactionDataClass) object;

            if (transactionDataClass.journalNumber == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, transactionDataClass.journalNumber);
            }
            if (transactionDataClass.accNum == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, transactionDataClass.accNum);
            }
            if (transactionDataClass.trxDate == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, transactionDataClass.trxDate);
            }
            if (transactionDataClass.trnType == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, transactionDataClass.trnType);
            }
            if (transactionDataClass.amount == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, transactionDataClass.amount);
            }
            if (transactionDataClass.balance == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, transactionDataClass.balance);
            }
            if (transactionDataClass.description == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, transactionDataClass.description);
            }
            // Same value as placeholder 1; when it is null, the WHERE clause matches no row and
            // nothing is updated.
            if (transactionDataClass.journalNumber == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, transactionDataClass.journalNumber);
            }
        }
    }

    /**
     * Work unit for insert, pairing the entity with the DAO whose database and adapter it needs.
     */
    static class InsertCallable implements Callable {
        public final TransactionDataClass entity;

        public final TransactionDAO_Impl dao;

        public InsertCallable(TransactionDAO_Impl transactionDAO_Impl,
                              TransactionDataClass transactionDataClass) {
            this.dao = transactionDAO_Impl;
            this.entity = transactionDataClass;
        }

        @Override
        public final Object call() {
            RoomDatabase roomDatabase = this.dao.database;
            // Opened before the insert so a failure leaves setTransactionSuccessful unreached and
            // endTransaction rolls the write back.
            roomDatabase.beginTransaction();
            try {
                this.dao.insertionAdapter.insert(this.entity);
                roomDatabase.setTransactionSuccessful();
                // Unit is the empty result Kotlin expects from a suspend function that returns
                // nothing.
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        }
    }

    /**
     * Work unit for rawQuery; which entity fields get filled depends entirely on the columns the
     * caller's query selects.
     */
    static class RawQueryCallable implements Callable {
        public final SupportSQLiteQuery query;
        public final TransactionDAO_Impl dao;

        public RawQueryCallable(TransactionDAO_Impl transactionDAO_Impl,
                                SimpleSQLiteQuery simpleSQLiteQuery) {
            this.dao = transactionDAO_Impl;
            this.query = simpleSQLiteQuery;
        }

        @Override
        public final Object call() {
            TransactionDAO_Impl transactionDAO_Impl = this.dao;
            // False lets Room use the returned cursor as is rather than copying it first.
            Cursor query = DBUtil.query(transactionDAO_Impl.database, this.query, false, null);
            try {
                // Sized from the row count to avoid regrowth; an empty result returns an empty
                // list rather than null.
                ArrayList<TransactionDataClass> arrayList = new ArrayList<>(query.getCount());
                // The cursor starts before the first row, so this loop reads each row once in
                // result order.
                while (query.moveToNext()) {
                    arrayList.add(TransactionDAO_Impl.readRow(transactionDAO_Impl, query));
                }
                return arrayList;
            } finally {
                // In finally so the cursor is closed even if mapping a row throws.
                query.close();
            }
        }
    }
}
