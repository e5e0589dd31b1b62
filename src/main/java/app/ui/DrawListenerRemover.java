/*
 * On each global layout pass, removes the given FirstDrawDoneListener from the view's draw
 * listeners.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawDoneListener listener;
    public final View view;

    public DrawListenerRemover(FirstDrawDoneListener firstDrawDoneListener, View view) {
        this.listener = firstDrawDoneListener;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The observer is fetched afresh, since a view's ViewTreeObserver can be replaced when it
        // attaches to a window.
        this.view.getViewTreeObserver().removeOnDrawListener(this.listener);
    }
}
