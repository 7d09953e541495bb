// Stand-in for Capacitor's bridge (com.getcapacitor), which cannot be had here: only the members
// that ZebraRfidPlugin calls, plus the few a host needs to hand it a context and hear its events.
package com.getcapacitor;

import android.content.Context;

import com.getcapacitor.annotation.PermissionCallback;

import java.lang.reflect.Method;
import java.util.function.BiConsumer;

public class Plugin {

    private Context context;
    private BiConsumer<String, JSObject> listener;

    /** Host side: the context the bridge hands to the plugin. */
    public void setContext(Context context) {
        this.context = context;
    }

    /** Host side: receives every event the plugin notifies. */
    public void setListener(BiConsumer<String, JSObject> listener) {
        this.listener = listener;
    }

    public void load() {
    }

    public Context getContext() {
        return context;
    }

    protected void notifyListeners(String eventName, JSObject data) {
        if (listener != null) listener.accept(eventName, data);
    }

    /**
     * The real bridge shows Android's permission prompt and then calls the named
     * {@link PermissionCallback} method with the same call. Here Android's permission state is
     * already whatever the user answered, so the callback runs at once.
     */
    protected void requestAllPermissions(PluginCall call, String callbackName) {
        try {
            Method callback = getClass().getDeclaredMethod(callbackName, PluginCall.class);
            if (!callback.isAnnotationPresent(PermissionCallback.class)) {
                throw new IllegalArgumentException(callbackName + " is not a @PermissionCallback");
            }
            callback.setAccessible(true);
            callback.invoke(this, call);
        } catch (ReflectiveOperationException e) {
            call.reject("Permission callback failed: " + e);
        }
    }

    protected void handleOnDestroy() {
    }
}
