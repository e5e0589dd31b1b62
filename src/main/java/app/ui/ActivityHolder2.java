/*
 * Abstract holder for an activity reference and a names array shared by every instance.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityHolder2 {

  public AppCompatActivity activity;
  public static String[] sharedNames;
}
