package com.zaltelin.centralbank.vas.mpassbook;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every row, since there is no WHERE clause. It is reused through acquire and release.
 */
class SearchTransactionDAO_Impl$2 extends SharedSQLiteStatement {
    protected SearchTransactionDAO_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM SearchTransactions";
    }
}
