/*
 * Static one-line wrappers around Android framework and AndroidX calls. Most of them fix argument
 * order or supply constant arguments, so callers pass fewer values.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class CompatHelper {
	public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map touchDelegates){
		return new AccessibilityNodeInfo.TouchDelegateInfo(touchDelegates);
	}

	public static void disableStatusBarContrast(Window ww){
		ww.setStatusBarContrastEnforced(false);
	}

	public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrset, TypedArray ar, int attr){
		// Passes 0 as the default style attribute and attr as the default style resource; the
		// variant below swaps these roles.
		layout.saveAttributeDataForStyleable(context, attrs, attrset, ar, 0, attr);
	}

	public static void enableSessionTickets(final SSLSocket ss){
		// Only ever enables session tickets, because the flag is fixed at true.
		SSLSockets.setUseSessionTickets(ss, true);
	}

	public static boolean bindServiceCompat(int flags, Context context, Intent intent, ServiceConnection connction, Executor ex){
		// Reorders the arguments into Context.bindService's intent, flags, executor, connection
		// order and returns its result unchanged.
		return context.bindService(intent, flags, ex, connction);
	}

	public static void saveStyleableAttributesWithDefault(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrset, TypedArray ar, int defAttr){
		layout.saveAttributeDataForStyleable(context, attrs, attrset, ar, defAttr, 0);
	}
}
