/*
 * Collects one-line static wrappers around newer platform APIs: building and editing ContentInfo
 * payloads, flags on notification builders, rounded-corner lookups on WindowInsets, and a cast to
 * OutcomeReceiver. @DoNotInline keeps each call inside its own method, so the newer classes are
 * referenced only when that method actually runs.
 */
package app.ui;

import android.app.Notification;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ApiCompat {
    @DoNotInline
    public static void setFlags(ContentInfo.Builder builder, int inFlags) {
        builder.setFlags(inFlags);
    }

    @DoNotInline
    public static OutcomeReceiver asOutcomeReceiver(Object _temp) {
        return (OutcomeReceiver) _temp;
    }

    @DoNotInline
    @NonNull
    public static ContentInfo.Builder builderFromClip(@NonNull ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    @DoNotInline
    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    @DoNotInline
    @NonNull
    public static ContentInfo.Builder builderFromInfo(ContentInfo payload) {
        return new ContentInfo.Builder(payload);
    }

    @DoNotInline
    public static void setSource(@NonNull ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    @DoNotInline
    public static void setClip(@NonNull ContentInfo.Builder builder, @Nullable ClipData clip) {
        builder.setClip(clip);
    }

    @DoNotInline
    public static void setLinkUri(@NonNull ContentInfo.Builder builder, @Nullable Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @DoNotInline
    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setForegroundServiceBehavior(@NonNull Notification.Builder builder, int foregroundServiceBehavior) {
        builder.setForegroundServiceBehavior(foregroundServiceBehavior);
    }

    /**
     * Returns null when the display reports no rounded corner at that position; the top-right
     * lookup below does the same.
     */
    public static RoundedCorner getRoundedCornerTopLeft(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getRoundedCornerTopRight(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /**
     * Does nothing and returns at once.
     */
    public static void noop() {
    }

}
