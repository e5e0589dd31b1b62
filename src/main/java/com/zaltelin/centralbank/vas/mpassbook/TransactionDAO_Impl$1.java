package com.zaltelin.centralbank.vas.mpassbook;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one TransactionDataClass as a row of Transactions.
 */
class TransactionDAO_Impl$1 extends EntityInsertionAdapter {
    protected TransactionDAO_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a clash on an existing key or unique value replaces the stored row
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `Transactions` (`journal_number`,`accNum`,`trxdate`,`trntype`,`amount`,`balance`,`description`) VALUES (?,?,?,?,?,?,?)";
    }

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
