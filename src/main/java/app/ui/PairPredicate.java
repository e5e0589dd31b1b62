/*
 * Adapts two static EmbeddingAdapter tests to the Predicate interface. Type 0 sends each tested
 * object, cast to Pair, to c together with the stored adapter and set; any other type sends it to
 * d. An object that is not a Pair throws ClassCastException.
 */
package app.ui;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

public final class PairPredicate implements Predicate {
    public final int type;
    public final EmbeddingAdapter adapter;
    public final Set set;

    public PairPredicate(EmbeddingAdapter embeddingAdapter, Set set2, int i) {
        this.type = i;
        this.adapter = embeddingAdapter;
        this.set = set2;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                return EmbeddingAdapter.c(this.adapter, this.set, (Pair) obj);
            default:
                return EmbeddingAdapter.d(this.adapter, this.set, (Pair) obj);
        }
    }
}
