package com.zaltelin.centralbankupi.PushNotification;

import android.app.Application;
import android.content.Context;

/**
 * Application base exposing a static appContext, which nothing in this class assigns.
 */
public abstract class AppContextHolder extends Application {
  public static Context appContext;

}
