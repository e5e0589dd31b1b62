/*
 * Holds a QueryInterceptorDatabase, a query string and a mode, so a call on them can run later as
 * a Runnable: mode 0 calls the static k method and every other mode calls i.
 */
package app.ui;

import androidx.room.QueryInterceptorDatabase;

public final class QueryInterceptorRunnable2 implements Runnable {
  public final int mode;
  public final QueryInterceptorDatabase database;
  public final String query;

  public QueryInterceptorRunnable2(QueryInterceptorDatabase queryInterceptorDatabase, String query, int mode) {
    this.mode = mode;
    this.database = queryInterceptorDatabase;
    this.query = query;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int mode = this.mode;
    String query = this.query;
    QueryInterceptorDatabase queryInterceptorDatabase = this.database;
    switch (mode) {
      case 0:
        QueryInterceptorDatabase.k(queryInterceptorDatabase, query);
        return;
      // Every nonzero mode, negative values included, takes this branch.
      default:
        QueryInterceptorDatabase.i(queryInterceptorDatabase, query);
        return;
    }
  }
}
