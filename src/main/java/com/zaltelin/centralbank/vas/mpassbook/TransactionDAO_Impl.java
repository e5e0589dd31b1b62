package com.zaltelin.centralbank.vas.mpassbook;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import kotlin.coroutines.Continuation;

/**
 * Data access for the Transactions table. Its rows have the same seven string columns as
 * SearchTransactions.
 */
public final class TransactionDAO_Impl implements TransactionDAO {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public TransactionDAO_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new TransactionDAO_Impl$1(roomDatabase);
        new TransactionDAO_Impl$2(roomDatabase);
        new TransactionDAO_Impl$3(roomDatabase);
    }

    public final Object insert(final TransactionDataClass accoundDb,
                               Continuation continuation) {

        // Passes true as inTransaction. The callable adds its own transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, new TransactionDAO_Impl$4(this, accoundDb), continuation);
    }

    public final Object rawQuery(SimpleSQLiteQuery simpleSQLiteQuery,
                                 Continuation continuation) {

        // Read path with inTransaction false. Cancelling the coroutine signals the running query
        // to stop.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new TransactionDAO_Impl$8(this, simpleSQLiteQuery), continuation);
    }


    /**
     * Columns are found by name, and a missing or NULL column becomes a null field. For example, a
     * query selecting only journal_number and balance yields an object whose other five fields are
     * null.
     */
    public static TransactionDataClass readRow(TransactionDAO_Impl impl, Cursor cursor) {

        final int _columnIndexOfJournalNumber = CursorUtil.getColumnIndex(cursor, "journal_number");
        final int _columnIndexOfAccNum = CursorUtil.getColumnIndex(cursor, "accNum");
        final int _columnIndexOfTrxDate = CursorUtil.getColumnIndex(cursor, "trxdate");
        final int _columnIndexOfTrnType = CursorUtil.getColumnIndex(cursor, "trntype");
        final int _columnIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
        final int _columnIndexOfBalance = CursorUtil.getColumnIndex(cursor, "balance");
        final int _columnIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
        String _tmpJournalNumber = _columnIndexOfJournalNumber == -1 || cursor.isNull(_columnIndexOfJournalNumber) ? null : cursor.getString(_columnIndexOfJournalNumber);
        String _tmpAccNum = _columnIndexOfAccNum == -1 || cursor.isNull(_columnIndexOfAccNum) ? null : cursor.getString(_columnIndexOfAccNum);
        String _tmpTrxDate = _columnIndexOfTrxDate == -1 || cursor.isNull(_columnIndexOfTrxDate) ? null : cursor.getString(_columnIndexOfTrxDate);
        String _tmpTrnType = _columnIndexOfTrnType == -1 || cursor.isNull(_columnIndexOfTrnType) ? null : cursor.getString(_columnIndexOfTrnType);
        String _tmpAmount = _columnIndexOfAmount == -1 || cursor.isNull(_columnIndexOfAmount) ? null : cursor.getString(_columnIndexOfAmount);
        String _tmpBalance = _columnIndexOfBalance == -1 || cursor.isNull(_columnIndexOfBalance) ? null : cursor.getString(_columnIndexOfBalance);
        String _tmpDescription = _columnIndexOfDescription == -1 || cursor.isNull(_columnIndexOfDescription) ? null : cursor.getString(_columnIndexOfDescription);

        TransactionDataClass readRow =

                new TransactionDataClass(_tmpJournalNumber,
                        _tmpAccNum,
                        _tmpTrxDate,
                        _tmpTrnType,
                        _tmpAmount,
                        _tmpBalance,
                        _tmpDescription);
        return readRow;
    }
}
