/*
 * Holds one-line static wrappers over newer Android notification, media-session and keystore APIs,
 * each forwarding its arguments to one platform call. Callers must use them only on API levels
 * where those classes and methods exist.
 */
package app.ui;

import android.app.Notification;
import android.app.Person;
import android.media.session.MediaSessionManager;
import android.security.keystore.KeyGenParameterSpec;

public abstract class PlatformApiHelper {

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timestamp, Person person) {
        // The timestamp is passed on unchanged; Android reads it as milliseconds.
        return new Notification.MessagingStyle.Message(text, timestamp, person);
    }

    public static Notification.MessagingStyle createMessagingStyle(Person person) {
        return new Notification.MessagingStyle(person);
    }

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void setGroupConversation(Notification.MessagingStyle messagingStyle, boolean bl) {
        messagingStyle.setGroupConversation(bl);
    }

    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static void setStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
        // Always requests StrongBox backing; this helper offers no way to pass false.
        builder.setIsStrongBoxBacked(true);
    }
}
