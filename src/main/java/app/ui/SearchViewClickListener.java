/*
 * Sends a click to one of three static SearchView methods, picked by the mode fixed at
 * construction, passing both the held search view and the clicked view.
 */
package app.ui;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
  public final int mode;
  public final SearchView searchView;

  public SearchViewClickListener(SearchView searchView, int mode) {
    this.mode = mode;
    this.searchView = searchView;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    SearchView searchView = this.searchView;
    switch (this.mode) {
      case 0:
        SearchView.g(searchView, view);
        return;
      case 1:
        SearchView.c(searchView, view);
        return;
      // Any mode other than 0 and 1 uses b.
      default:
        SearchView.b(searchView, view);
        return;
    }
  }
}
