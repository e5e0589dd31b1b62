package com.zaltelin.centralbank.vas.mpassbook;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlin.coroutines.Continuation;

/**
 * Data access for the SearchTransactions table. Each operation goes through
 * CoroutinesRoom.execute, so callers suspend and receive the result through the continuation.
 */
public final class SearchTransactionDAO_Impl implements SearchTransactionDAO {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public SearchTransactionDAO_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Built once per DAO and reused for every call. The delete statement is acquired and
        // released around each use rather than recreated.
        this.insertionAdapter = new SearchTransactionDAO_Impl$1(roomDatabase);
        this.deleteAllStatement = new SearchTransactionDAO_Impl$2(roomDatabase);
    }

    public final Object insert(final SearchTransactionDataClass searchTransactionDataClass,
                               Continuation continuation) {

        // Passes true as inTransaction. The callable also opens its own transaction around the
        // write.
        return CoroutinesRoom.execute(this.database, true, new SearchTransactionDAO_Impl$3(this, searchTransactionDataClass), continuation);
    }

    public final Object deleteAll(Continuation continuation) {

        // Empties the whole table. Like insert, it runs with inTransaction true.
        return CoroutinesRoom.execute(this.database, true, new SearchTransactionDAO_Impl$4(this), continuation);
    }

    public final Object rawQuery(SimpleSQLiteQuery simpleSQLiteQuery,
                                 Continuation continuation) {

        // Reads run with inTransaction false. The cancellation signal lets a cancelled coroutine
        // stop the query. The result is an ArrayList of SearchTransactionDataClass, empty when no
        // row matches.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new SearchTransactionDAO_Impl$5(this, simpleSQLiteQuery), continuation);
    }


    /**
     * Maps the cursor's current row. Columns are looked up by name, so a raw query may select any
     * subset in any order. A column absent from the result (index -1) or holding SQL NULL gives
     * null for that field. For example, SELECT accNum, amount yields an object with only those two
     * fields set.
     */
    public static SearchTransactionDataClass readRow(SearchTransactionDAO_Impl impl, final Cursor cursor) {

        // These are the SQL column names, which differ from some field names: trxdate, not
        // trxDate.
        final int _columnIndexOfJournalNumber = CursorUtil.getColumnIndex(cursor, "journal_number");
        final int _columnIndexOfAccNum = CursorUtil.getColumnIndex(cursor, "accNum");
        final int _columnIndexOfTrxDate = CursorUtil.getColumnIndex(cursor, "trxdate");
        final int _columnIndexOfTrnType = CursorUtil.getColumnIndex(cursor, "trntype");
        final int _columnIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
        final int _columnIndexOfBalance = CursorUtil.getColumnIndex(cursor, "balance");
        final int _columnIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
        String _tmpJournalNumber;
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
        return new SearchTransactionDataClass(_tmpJournalNumber, _tmpAccNum, _tmpTrxDate, _tmpTrnType, _tmpAmount, _tmpBalance, _tmpDescription);
    }
}
