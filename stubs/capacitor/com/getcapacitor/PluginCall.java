// Stand-in for Capacitor's bridge (com.getcapacitor): one call from the web app, with its options
// and the host's handlers for its resolve and reject.
package com.getcapacitor;

import java.util.function.Consumer;

public class PluginCall {

    private final JSObject data;
    private final Consumer<JSObject> onResolve;
    private final Consumer<String> onReject;

    public PluginCall(JSObject data, Consumer<JSObject> onResolve, Consumer<String> onReject) {
        this.data = data;
        this.onResolve = onResolve;
        this.onReject = onReject;
    }

    public String getString(String key) {
        Object value = data.opt(key);
        return value instanceof String ? (String) value : null;
    }

    public Integer getInt(String key) {
        Object value = data.opt(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    public Boolean getBoolean(String key) {
        Object value = data.opt(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject data) {
        onResolve.accept(data);
    }

    public void reject(String message) {
        onReject.accept(message);
    }
}
