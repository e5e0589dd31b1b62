/*
 * Wraps one of five static QueryInterceptorStatement calls on a stored statement as a Runnable,
 * with the call picked by variant.
 */
package app.ui;

import androidx.room.QueryInterceptorStatement;

public final class QueryStatementRunnable implements Runnable {
    public final int variant;
    /**
     * The statement is passed as the only argument to whichever call the variant selects.
     */
    public final QueryInterceptorStatement statement;

    public QueryStatementRunnable(QueryInterceptorStatement queryInterceptorStatementParm, int v) {
        this.variant = v;
        this.statement= queryInterceptorStatementParm;
    }

    public void run() {
        // Variants 0 to 3 run c, b, d and e in that order, and any other value runs a.
        switch (this.variant) {
            case 0:
                QueryInterceptorStatement.c(this.statement);
                return;
            case 1:
                QueryInterceptorStatement.b(this.statement);
                return;
            case 2:
                QueryInterceptorStatement.d(this.statement);
                return;
            case 3:
                QueryInterceptorStatement.e(this.statement);
                return;
            default:
                QueryInterceptorStatement.a(this.statement);
                return;
        }
    }
}
