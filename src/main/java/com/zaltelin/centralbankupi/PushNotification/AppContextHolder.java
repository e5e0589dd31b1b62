package com.zaltelin.centralbankupi.PushNotification;

import android.app.Application;
import android.content.Context;

/**
 * The UPI app's Application class; it keeps the application context in the static appContext.
 */
public class AppContextHolder extends Application {
  public static Context appContext;

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = getApplicationContext();
  }

  public static Context getContext() {
    return appContext;
  }
}
