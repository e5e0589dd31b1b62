package com.zaltelin.centralbank.vas.mpassbook;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes a Transactions row chosen only by its journal_number.
 */
class TransactionDAO_Impl$2 extends EntityDeletionOrUpdateAdapter {
    protected TransactionDAO_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Transactions` WHERE `journal_number` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // With a null journal number, "journal_number = ?" matches no row, because NULL never
        // equals anything in SQL.
        String str = ((TransactionDataClass) object).journalNumber;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}
