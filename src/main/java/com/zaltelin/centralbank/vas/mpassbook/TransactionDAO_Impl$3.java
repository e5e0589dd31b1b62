package com.zaltelin.centralbank.vas.mpassbook;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Updates the Transactions row whose journal_number equals the entity's own.
 */
class TransactionDAO_Impl$3 extends EntityDeletionOrUpdateAdapter {
    protected TransactionDAO_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation cancels this statement and leaves the row
        // unchanged.
        return "UPDATE OR ABORT `Transactions` SET `journal_number` = ?,`accNum` = ?,`trxdate` = ?,`trntype` = ?,`amount` = ?,`balance` = ?,`description` = ? WHERE `journal_number` = ?";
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
        if (transactionDataClass.journalNumber == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, transactionDataClass.journalNumber);
        }
    }
}
