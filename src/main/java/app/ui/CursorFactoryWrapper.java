/*
 * Adapts one of two FrameworkSQLiteDatabase helpers to SQLiteDatabase.CursorFactory, choosing by
 * kind; the target object is the first argument passed to the chosen helper.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function4;

public final class CursorFactoryWrapper implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object target;

    public CursorFactoryWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public Cursor newCursor(
            SQLiteDatabase sqLiteDatabase,
            SQLiteCursorDriver sqLiteCursorDriver,
            String s,
            SQLiteQuery sqLiteQuery) {

        // kind 0 expects a SupportSQLiteQuery target and calls a; any other kind expects a
        // Function4 and calls b. A target of the other type fails with ClassCastException.
        return switch (kind) {
            case 0 -> FrameworkSQLiteDatabase.a(
                    (SupportSQLiteQuery) target, sqLiteDatabase, sqLiteCursorDriver, s, sqLiteQuery);
            default -> FrameworkSQLiteDatabase.b(
                    (Function4) target,
                    sqLiteDatabase,
                    sqLiteCursorDriver,
                    s,
                    sqLiteQuery);
        };
    }
}
