/*
 * Static helpers that swap fragments in a container. Each one attaches the bundle as arguments
 * when it is not null, builds and commits a transaction, and logs the back-stack count. Each
 * helper swallows all exceptions, so a failed step is skipped without telling the caller. They
 * differ in add versus replace, slide animations, back-stack use, and whether the top entry is
 * popped first.
 */
package com.zaltelin.centralbankupi.Utils;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;

public abstract class FragmentNavigator {
  /**
   * Shared by every helper and overwritten on each call; it holds only the most recent
   * transaction.
   */
  public static FragmentTransaction transaction;

  public static void popBackStack(FragmentManager fragmentManager) {
    try {
      // A null name with INCLUSIVE pops every entry on the back stack.
      fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    } catch (Exception e) {
    }
  }

  public static void addFragment(
    FragmentManager fragmentManager, Fragment fragment, int fragmentToReplace,
    Bundle bundle) {
    if (bundle != null) {
      try {
        fragment.setArguments(bundle);
      } catch (Exception e) {
      }
    }
    try {
      transaction = fragmentManager.beginTransaction();
      // An add without addToBackStack, so the back key does not remove this fragment through the
      // back stack.
      transaction.add(fragmentToReplace, fragment);
      transaction.commit();
      // commit() only schedules the transaction, so the count logged here is from before it runs.
      Log.d("NPCI", "Fragment Count : " + fragmentManager.getBackStackEntryCount());
    } catch (Exception e) {
    }
  }

  public static void replaceWithSlide(
    FragmentManager fragmentManager, Fragment fragment, int fragmentToReplace,
    Bundle bundle) {
    if (bundle != null) {
      try {
        fragment.setArguments(bundle);
      } catch (Exception e) {
      }
    }
    try {
      transaction = fragmentManager.beginTransaction();
      // The last two animations play when this entry is popped, so going back slides the other
      // way.
      transaction.setCustomAnimations(
        R.anim.fragment_slide_left_enter,
        R.anim.fragment_slide_left_exit,
        R.anim.fragment_slide_right_enter,
        R.anim.fragment_slide_right_exit);
      transaction.replace(fragmentToReplace, fragment);
      transaction.addToBackStack(null);
      transaction.commit();
      Log.d("NPCI", "Fragment Count : " + fragmentManager.getBackStackEntryCount());
    } catch (Exception e) {
    }
  }

  public static void navigateDashboard(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    if (bundle != null) {
      try {
        fragment.setArguments(bundle);
      } catch (Exception e) {
      }
    }
    try {
      // The pop is asynchronous and queued ahead of the transaction below, so the top entry is
      // removed before the new dashboard fragment replaces the container.
      fragmentManager.popBackStack();
      transaction = fragmentManager.beginTransaction();
      transaction.setCustomAnimations(
        R.anim.fragment_slide_left_enter,
        R.anim.fragment_slide_left_exit,
        R.anim.fragment_slide_right_enter,
        R.anim.fragment_slide_right_exit);
      transaction.replace(R.id.fragmentHolderDashboard, fragment);
      transaction.addToBackStack(null);
      transaction.commit();
      Log.d("NPCI", "Fragment Count : " + fragmentManager.getBackStackEntryCount());
    } catch (Exception e) {
    }
  }

  /**
   * Replaces the registration container without a back-stack entry, so back does not return to the
   * previous registration screen.
   */
  public static void navigateRegistration(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    if (bundle != null) {
      try {
        fragment.setArguments(bundle);
      } catch (Exception e) {
      }
    }
    try {
      transaction = fragmentManager.beginTransaction();
      transaction.setCustomAnimations(
        R.anim.fragment_slide_left_enter,
        R.anim.fragment_slide_left_exit,
        R.anim.fragment_slide_right_enter,
        R.anim.fragment_slide_right_exit);
      transaction.replace(R.id.fragmentHolderRegistration, fragment);
      transaction.commit();
      Log.d("NPCI", "Fragment Count : " + fragmentManager.getBackStackEntryCount());
    } catch (Exception e) {
    }
  }
}
