/*
 * Static one-line wrappers around platform methods that exist only from Android 10 (API level 29).
 * They cover view inspection property mapping, notification delegation, notification and action
 * builder options, shortcut builder options and RecyclerView styleable attribute capture. No state
 * is kept: each method calls straight through on the object passed in. Callers must check the
 * device API level first, because on older devices the referenced classes or methods are absent
 * and the call fails at run time.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ApiCompatHelper {
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        // Passing null removes any delegate package that was allowed to post notifications for
        // this app.
        manager.setNotificationDelegate(null);
    }

    public static int mapIconPadding(PropertyMapper propertyMapper, int id) {
        // Registers an int property named iconPadding with the inspector; readProperties later
        // writes the value under the returned id.
        return propertyMapper.mapInt("iconPadding", id);
    }

    public static void setContextual(Notification.Action.Builder builder, boolean isContextual) {
        builder.setContextual(isContextual);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata data) {
        builder.setBubbleMetadata(data);
    }

    public static void setLocusId(Notification.Builder builder, LocusId locus) {
        builder.setLocusId(locus);
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowSystemGeneratedContextualActions) {
        builder.setAllowSystemGeneratedContextualActions(allowSystemGeneratedContextualActions);
    }

    static public void setGmsNotificationDelegate(NotificationManager nm) {
        // Lets the fixed package post notifications on this app's behalf, replacing any earlier
        // delegate.
        nm.setNotificationDelegate("com.google.android.gms");
    }


    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId  locus) {
        builder.setLocusId(locus);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean isLongLived) {
        builder.setLongLived(isLongLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void saveStyleableAttributeData(RecyclerView recyclerView, Context context, int[] attrs, AttributeSet set, TypedArray t, int defStyleAttr) {
        // The trailing 0 is the default style resource, so none is supplied.
        recyclerView.saveAttributeDataForStyleable(context, attrs, set, t, defStyleAttr, 0);
    }
}
