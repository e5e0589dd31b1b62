/*
 * Room data-access implementation for the SearchTransactions table: it inserts or replaces one
 * row, deletes every row, and runs caller-built SELECT queries whose rows become
 * SearchTransactionDataClass objects. Each public method wraps a small Callable and hands it to
 * CoroutinesRoom.execute, which runs it away from the caller and resumes the given Continuation
 * with the result. The callables reach back into this object for the shared RoomDatabase,
 * insertion adapter and delete statement, all created once in the constructor. The two writes run
 * inside a database transaction; the raw query does not open one.
 */
package com.zaltelin.centralbank.vas.mpassbook;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchTransactionDAO_Impl implements SearchTransactionDAO {
    /**
     * Shared by every callable below for transactions and queries; set once in the constructor.
     */
    public final RoomDatabase database;

    /**
     * Built once and reused for every insert; it supplies the INSERT OR REPLACE text and the field
     * binding defined in InsertionAdapter.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Reusable compiled DELETE statement; DeleteAllCallable acquires it and must release it after
     * each use so later calls can reuse it.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public SearchTransactionDAO_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new InsertionAdapter(roomDatabase);
        this.deleteAllStatement = new DeleteAllStatement(roomDatabase);
    }

    /**
     * Suspends until one row is written; the true flag has Room run the callable on its
     * transaction executor, and on failure the exception reaches the suspended caller instead of
     * Unit.
     */
    public final Object insert(final SearchTransactionDataClass searchTransactionDataClass,
                               Continuation continuation) {

        return CoroutinesRoom.execute(this.database, true, new InsertCallable(this, searchTransactionDataClass), continuation);
    }

    /**
     * Empties the whole table in one transaction; on an already empty table the delete simply
     * affects no rows.
     */
    public final Object deleteAll(Continuation continuation) {

        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
    }

    /**
     * Runs a caller-supplied query with no transaction (false flag); the continuation receives an
     * ArrayList of SearchTransactionDataClass, which is empty when nothing matches.
     */
    public final Object rawQuery(SimpleSQLiteQuery simpleSQLiteQuery,
                                 Continuation continuation) {

        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RawQueryCallable(this, simpleSQLiteQuery), continuation);
    }


    /**
     * Maps the cursor's current row to one entity without moving the cursor, so the caller must
     * position it first. Columns are found by name, so a raw query may select them in any order or
     * leave some out: a column absent from the result (index -1) and a SQL NULL both become a null
     * field. For example, a query selecting only accNum and amount yields an object with those two
     * set and the other five null. Every value is read with getString, so numeric columns arrive
     * as text.
     */
    public static SearchTransactionDataClass readRow(SearchTransactionDAO_Impl impl, final Cursor cursor) {

        final int _columnIndexOfJournalNumber = CursorUtil.getColumnIndex(cursor, "journal_number");
        final int _columnIndexOfAccNum = CursorUtil.getColumnIndex(cursor, "accNum");
        final int _columnIndexOfTrxDate = CursorUtil.getColumnIndex(cursor, "trxdate");
        final int _columnIndexOfTrnType = CursorUtil.getColumnIndex(cursor, "trntype");
        final int _columnIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
        final int _columnIndexOfBalance = CursorUtil.getColumnIndex(cursor, "balance");
        final int _columnIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
        String _tmpJournalNumber;
        // The -1 test comes first so isNull is never called with the index of a missing column.
        if (_columnIndexOfJournalNumber == -1 || cursor.isNull(_columnIndexOfJournalNumber)) {
            _tmpJournalNumber = null;
        } else {
            _tmpJournalNumber = cursor.getString(_columnIndexOfJournalNumber);
        }
        String _tmpAccNum;
        if (_columnIndexOfAccNum == -1 || cursor.isNull(_columnIndexOfAccNum)) {
            _tmpAccNum = null;
        } else {
            _tmpAccNum = cursor.getString(_columnIndexOfAccNum);
        }
        String _tmpTrxDate;
        if (_columnIndexOfTrxDate == -1 || cursor.isNull(_columnIndexOfTrxDate)) {
            _tmpTrxDate = null;
        } else {
            _tmpTrxDate = cursor.getString(_columnIndexOfTrxDate);
        }
        String _tmpTrnType;
        if (_columnIndexOfTrnType == -1 || cursor.isNull(_columnIndexOfTrnType)) {
            _tmpTrnType = null;
        } else {
            _tmpTrnType = cursor.getString(_columnIndexOfTrnType);
        }
        String _tmpAmount;
        if (_columnIndexOfAmount == -1 || cursor.isNull(_columnIndexOfAmount)) {
            _tmpAmount = null;
        } else {
            _tmpAmount = cursor.getString(_columnIndexOfAmount);
        }
        String _tmpBalance;
        if (_columnIndexOfBalance == -1 || cursor.isNull(_columnIndexOfBalance)) {
            _tmpBalance = null;
        } else {
            _tmpBalance = cursor.getString(_columnIndexOfBalance);
        }
        String _tmpDescription;
        if (_columnIndexOfDescription == -1 || cursor.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
        } else {
            _tmpDescription = cursor.getString(_columnIndexOfDescription);
        }
        // Arguments follow table column order; since every one is a String, swapping two would
        // compile and silently store, say, the amount in the balance field.
        return new SearchTransactionDataClass(_tmpJournalNumber, _tmpAccNum, _tmpTrxDate, _tmpTrnType, _tmpAmount, _tmpBalance, _tmpDescription);
    }

    /**
     * Supplies Room with the insert SQL and the per-entity binding; EntityInsertionAdapter.insert
     * acquires the compiled statement, calls bind, then executes it.
     */
    static class InsertionAdapter extends EntityInsertionAdapter {
        protected InsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            // With OR REPLACE, a row that clashes with an existing one on a primary key or unique
            // constraint replaces it, so inserting an entity whose key already exists leaves one
            // row holding the newer values.
            return "INSERT OR REPLACE INTO `SearchTransactions` (`journal_number`,`accNum`,`trxdate`,`trntype`,`amount`,`balance`,`description`) VALUES (?,?,?,?,?,?,?)";
        }

        /**
         * Placeholders are 1-based and follow the column list in createQuery, from 1
         * journal_number to 7 description. Null fields are bound as SQL NULL because bindString
         * rejects null.
         */
        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
            SearchTransactionDataClass searchTransactionDataClass = (SearchTransactionDataClass) object;

            if (searchTransactionDataClass.journalNumber == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, searchTransactionDataClass.journalNumber);
            }
            if (searchTransactionDataClass.accNum == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, searchTransactionDataClass.accNum);
            }
            if (searchTransactionDataClass.trxDate == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, searchTransactionDataClass.trxDate);
            }
            if (searchTransactionDataClass.trnType == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, searchTransactionDataClass.trnType);
            }
            if (searchTransactionDataClass.amount == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, searchTransactionDataClass.amount);
            }
            if (searchTransactionDataClass.balance == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, searchTransactionDataClass.balance);
            }
            if (searchTransactionDataClass.description == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, searchTransactionDataClass.description);
            }
        }
    }

    /**
     * The DELETE has no WHERE clause, so executing it removes every row of SearchTransactions.
     */
    static class DeleteAllStatement extends SharedSQLiteStatement {
        protected DeleteAllStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM SearchTransactions";
        }
    }

    /**
     * Work unit for insert: holds the entity plus the DAO whose database and adapter it uses.
     */
    static class InsertCallable implements Callable {
        public final SearchTransactionDataClass entity;

        public final SearchTransactionDAO_Impl dao;

        public InsertCallable(SearchTransactionDAO_Impl searchTransactionDAO_Impl,
                              SearchTransactionDataClass searchTransactionDataClass) {
            this.dao = searchTransactionDAO_Impl;
            this.entity = searchTransactionDataClass;
        }

        @Override
        public final Object call() {
            RoomDatabase roomDatabase = this.dao.database;
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            roomDatabase.beginTransaction();
            try {
                this.dao.insertionAdapter.insert(this.entity);
                roomDatabase.setTransactionSuccessful();
                // Unit is what a Kotlin suspend function with no result hands back through the
                // continuation.
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        }
    }

    static class DeleteAllCallable implements Callable {
        public final SearchTransactionDAO_Impl dao;

        public DeleteAllCallable(SearchTransactionDAO_Impl searchTransactionDAO_Impl) {
            this.dao = searchTransactionDAO_Impl;
        }

        @Override
        public final Object call() {
            SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteAllStatement;
            RoomDatabase roomDatabase = this.dao.database;
            // Acquired before the transaction and released in the outer finally, so the shared
            // statement is returned even if beginning the transaction or the delete fails.
            SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
            try {
                roomDatabase.beginTransaction();
                try {
                    // The count of deleted rows is dropped; callers only receive Unit.
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                sharedSQLiteStatement.release(acquire);
            }
        }
    }

    /**
     * Work unit for rawQuery; the query's SQL and arguments come entirely from the caller, so its
     * selected columns decide which entity fields get filled.
     */
    static class RawQueryCallable implements Callable {
        public final SupportSQLiteQuery query;
        public final SearchTransactionDAO_Impl dao;

        public RawQueryCallable(SearchTransactionDAO_Impl searchTransactionDAO_Impl,
                                SimpleSQLiteQuery simpleSQLiteQuery) {
            this.dao = searchTransactionDAO_Impl;
            this.query = simpleSQLiteQuery;
        }

        @Override
        public final Object call() {
            SearchTransactionDAO_Impl searchTransactionDAO_Impl = this.dao;
            // Passing false lets Room use the returned cursor directly rather than copying it into
            // memory first.
            Cursor query = DBUtil.query(searchTransactionDAO_Impl.database, this.query, false, null);
            try {
                // Capacity comes from the row count so the list does not grow while filling; zero
                // rows give an empty list, never null.
                ArrayList<SearchTransactionDataClass> arrayList = new ArrayList<>(query.getCount());
                // A fresh cursor sits before the first row, so moveToNext visits each row exactly
                // once, starting with the first.
                while (query.moveToNext()) {
                    arrayList.add(SearchTransactionDAO_Impl.readRow(searchTransactionDAO_Impl, query));
                }
                return arrayList;
            } finally {
                // Closed in finally so the cursor is released even when mapping a row throws.
                query.close();
            }
        }
    }
}
