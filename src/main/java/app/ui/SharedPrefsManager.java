package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Handles all business logic for storing preference data
 */
public final class SharedPrefsManager {
   /**
    * Set once by initialize2; getInstance throws until then.
    */
   public static SharedPrefsManager instance = null;

   public final SharedPreferences preferences;

   public SharedPrefsManager(@NonNull Context context) {
      // Every instance reads and writes the same private "session_preference" file.
      preferences = context.getSharedPreferences("session_preference", Context.MODE_PRIVATE);
   }

   /**
    * Initializes the {@link #instance} and sets an instance of the recipient with the application context provided
    *
    * @param context the application context
    */
   public static void initialize2(@NonNull Context context) {
      // @NonNull is not enforced at runtime, so a null context is rejected here explicitly.
      if (context == null) {
         throw new NullPointerException("Provided application context is null");
      }
      // The lock makes concurrent first calls create a single instance. Later calls keep the first
      // context's preferences.
      synchronized (SharedPrefsManager.class) {
         if (instance == null) {
            instance = new SharedPrefsManager(context);
         }
      }
   }

   /**
    * {@link #initialize2(Context)} <b>must</b> be called first
    *
    * @return the initialized instance of the recipient
    */
   public static SharedPrefsManager getInstance() {
      if (instance == null) {
         throw new IllegalStateException(
                 "SharedPrefsManager is not initialized, call initialize(applicationContext) static method first");
      }
      return instance;
   }

   public void removeKey(@Nullable String key) {
      // commit() writes synchronously and blocks the calling thread until the write finishes.
      preferences.edit().remove(key).commit();
   }
}
