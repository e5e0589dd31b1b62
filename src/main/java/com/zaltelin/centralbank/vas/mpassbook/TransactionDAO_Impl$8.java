package com.zaltelin.centralbank.vas.mpassbook;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the caller's query against Transactions and collects every row.
 */
class TransactionDAO_Impl$8 implements Callable {
    public final SupportSQLiteQuery query;
    public final TransactionDAO_Impl dao;

    public TransactionDAO_Impl$8(TransactionDAO_Impl transactionDAO_Impl,
                                 SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = transactionDAO_Impl;
        this.query = simpleSQLiteQuery;
    }

    @Override
    public final Object call() {
        TransactionDAO_Impl transactionDAO_Impl = this.dao;
        SupportSQLiteQuery supportSQLiteQuery = this.query;
        Cursor query = DBUtil.query(transactionDAO_Impl.database, supportSQLiteQuery, false, null);
        try {
            // Sized from the cursor's count. A query with no matches returns an empty list.
            ArrayList<TransactionDataClass> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(TransactionDAO_Impl.readRow(transactionDAO_Impl, query));
            }
            return arrayList;
        } finally {
            // Closed in finally so the cursor is released even when mapping a row fails.
            query.close();
        }
    }
}
