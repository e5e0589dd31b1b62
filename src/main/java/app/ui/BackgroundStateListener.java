/*
 * Listens for background-state changes of the held FirebaseApp; the callback body is empty, so a
 * change triggers no action.
 */
package app.ui;

import com.google.firebase.FirebaseApp;

public final class BackgroundStateListener implements FirebaseApp.BackgroundStateChangeListener {
   public final FirebaseApp firebaseApp;

   public BackgroundStateListener(FirebaseApp firebaseApp) {
      this.firebaseApp = firebaseApp;
   }

   @Override
   public void onBackgroundStateChanged(boolean background) {
   }
}
