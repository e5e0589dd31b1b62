package com.zaltelin.centralbank.vas.mpassbook;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the caller's query and collects every row it returns.
 */
class SearchTransactionDAO_Impl$5 implements Callable {
    public final SupportSQLiteQuery query;
    public final SearchTransactionDAO_Impl dao;

    public SearchTransactionDAO_Impl$5(SearchTransactionDAO_Impl searchTransactionDAO_Impl,
                                       SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = searchTransactionDAO_Impl;
        this.query = simpleSQLiteQuery;
    }

    @Override
    public final Object call() {
        SearchTransactionDAO_Impl searchTransactionDAO_Impl = this.dao;
        SupportSQLiteQuery supportSQLiteQuery = this.query;
        Cursor query = DBUtil.query(searchTransactionDAO_Impl.database, supportSQLiteQuery, false, null);
        try {
            // Sized from getCount. An empty result gives an empty list, never null.
            ArrayList<SearchTransactionDataClass> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(SearchTransactionDAO_Impl.readRow(searchTransactionDAO_Impl, query));
            }
            return arrayList;
        } finally {
            // Closed in finally so the cursor is freed even if readRow throws mid-loop.
            query.close();
        }
    }
}
