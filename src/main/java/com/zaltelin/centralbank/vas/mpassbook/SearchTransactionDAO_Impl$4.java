package com.zaltelin.centralbank.vas.mpassbook;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Clears SearchTransactions inside a single transaction.
 */
class SearchTransactionDAO_Impl$4 implements Callable {
    public final SearchTransactionDAO_Impl dao;

    public SearchTransactionDAO_Impl$4(SearchTransactionDAO_Impl searchTransactionDAO_Impl) {
        this.dao = searchTransactionDAO_Impl;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteAllStatement;
        SharedSQLiteStatement sharedSQLiteStatement2 = this.dao.deleteAllStatement;
        RoomDatabase roomDatabase = this.dao.database;
        // The statement is acquired before the transaction and released in the outer finally. It
        // goes back to the shared pool even when the delete throws or rolls back.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement2.release(acquire);
        }
    }
}
