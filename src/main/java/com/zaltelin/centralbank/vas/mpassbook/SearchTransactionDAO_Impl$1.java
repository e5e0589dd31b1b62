package com.zaltelin.centralbank.vas.mpassbook;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one SearchTransactionDataClass as a row of SearchTransactions.
 */
class SearchTransactionDAO_Impl$1 extends EntityInsertionAdapter {
    protected SearchTransactionDAO_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key or unique value replaces the
        // old row instead of failing.
        return "INSERT OR REPLACE INTO `SearchTransactions` (`journal_number`,`accNum`,`trxdate`,`trntype`,`amount`,`balance`,`description`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // Any object that is not a SearchTransactionDataClass throws ClassCastException here.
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
