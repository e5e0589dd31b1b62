/*
 * Supplies one object chosen by kind on each get call. Kind 0 treats value as a class name and
 * reflectively builds a ComponentRegistrar from its no-argument constructor. Kind 1 returns value
 * itself as a ComponentRegistrar. Any other kind wraps value, a FirebaseApp, in a new IidStore.
 * Nothing is cached, so kinds 0 and the default create a new instance on every call.
 */
package app.ui;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.local.IidStore;

import java.lang.reflect.InvocationTargetException;

public final class ComponentProvider implements Provider {
    /**
     * Selects the branch in get; value must have the type that branch casts it to.
     */
    public final int kind;
    public final Object value;

    public ComponentProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                String className = (String) value;
                try {
                    Class<?> cls = Class.forName(className);
                    // Checked before instantiating, so a class of the wrong type fails with
                    // InvalidRegistrarException rather than a later ClassCastException.
                    if (!ComponentRegistrar.class.isAssignableFrom(cls)) {
                        throw new InvalidRegistrarException(String.format("Class %s is not an instance of %s", className, "com.google.firebase.components.ComponentRegistrar"));
                    }
                    return (ComponentRegistrar) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (ClassNotFoundException unused) {
                    // A class that cannot be found is only logged and yields null, so callers must
                    // accept null; every other reflection failure is rethrown as
                    // InvalidRegistrarException.
                    Log.w("ComponentDiscovery", String.format("Class %s is not an found.", className));
                    return null;
                } catch (IllegalAccessException e) {
                    throw new InvalidRegistrarException(String.format("Could not instantiate %s.", className), e);
                } catch (InstantiationException e2) {
                    throw new InvalidRegistrarException(String.format("Could not instantiate %s.", className), e2);
                } catch (NoSuchMethodException e3) {
                    throw new InvalidRegistrarException(String.format("Could not instantiate %s", className), e3);
                } catch (InvocationTargetException e4) {
                    throw new InvalidRegistrarException(String.format("Could not instantiate %s", className), e4);
                }
            case 1:
                return (ComponentRegistrar) value;
            default:
                return new IidStore((FirebaseApp) value);
        }
    }
}
