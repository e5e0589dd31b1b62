/*
 * Tests an object against a set of embedding rules, with mode choosing whether the object is an
 * Activity or an Intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

public final class EmbeddingPredicate implements Predicate {
  public final int mode;
  public final Set rules;

  public EmbeddingPredicate(Set set, int i) {
    this.mode = i;
    this.rules = set;
  }

  @Override
  public final boolean test(Object obj) {
    int mode = this.mode;
    Set rules = this.rules;
    // Mode 0 casts to Activity; every other mode casts to Intent, so a mismatched object throws
    // ClassCastException.
    switch(mode) {
      case 0:
        return EmbeddingAdapter.a(rules, (Activity)obj);
      default:
        return EmbeddingAdapter.e(rules, (Intent)obj);
    }
  }
}
