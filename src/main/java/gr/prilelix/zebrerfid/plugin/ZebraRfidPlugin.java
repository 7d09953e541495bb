/*
 * Exposes ZebraRfidManager to JavaScript as the Capacitor plugin "ZebraRfid". Each plugin method
 * reads its arguments from the PluginCall, forwards them to the manager, and resolves or rejects
 * the call from the manager's ResultCallback, which runs on the manager's worker thread. Manager
 * events are sent to JS as "tagRead", "connectionStatusChanged" and "triggerEvent". Bluetooth
 * runtime permissions are checked only for discovery, and only on Android 12 and later.
 */
package gr.prilelix.zebrerfid.plugin;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;
import com.getcapacitor.annotation.PermissionCallback;

import java.util.List;

/**
 * Capacitor plugin for a Zebra RFID reader over Bluetooth.
 *
 * Tag reads, connection changes and trigger events are sent to JS
 * via notifyListeners().
 */
@CapacitorPlugin(
    name = "ZebraRfid",
    permissions = {
        @Permission(
            alias = "bluetooth_scan",
            strings = { android.Manifest.permission.BLUETOOTH_SCAN }
        ),
        @Permission(
            alias = "bluetooth_connect",
            strings = { android.Manifest.permission.BLUETOOTH_CONNECT }
        )
    }
)
public class ZebraRfidPlugin extends Plugin {

    private static final String TAG = "ZebraRfidPlugin";

    // One manager per plugin instance; its worker thread and reader connection last until
    // handleOnDestroy.
    private final ZebraRfidManager manager = new ZebraRfidManager();

    @Override
    public void load() {
        // Installed in load() so the event callback is in place before any plugin method can
        // connect.
        manager.setCallback(new ZebraRfidManager.Callback() {

            @Override
            public void onTagRead(String tagId, int rssi) {
                JSObject data = new JSObject();
                data.put("tagId", tagId);
                data.put("rssi", rssi);
                notifyListeners("tagRead", data);
            }

            @Override
            public void onConnectionStatusChanged(boolean connected, String readerName,
                                                   String serial, String model, String address) {
                JSObject data = new JSObject();
                data.put("connected", connected);
                // Nulls become empty strings so every JS listener always receives string fields.
                data.put("readerName", readerName != null ? readerName : "");
                data.put("serial", serial != null ? serial : "");
                data.put("model", model != null ? model : "");
                data.put("address", address != null ? address : "");
                notifyListeners("connectionStatusChanged", data);
            }

            @Override
            public void onTriggerEvent(boolean pressed) {
                JSObject data = new JSObject();
                data.put("pressed", pressed);
                notifyListeners("triggerEvent", data);
            }
        });
    }

    // -----------------------------------------------------------------------
    // Plugin methods
    // -----------------------------------------------------------------------

    @PluginMethod
    public void discoverReaders(PluginCall call) {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (S),
        // so older versions skip the check. requestAllPermissions asks for both aliases and
        // resumes in bluetoothPermsCallback, matched by its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasBtPermissions()) {
            requestAllPermissions(call, "bluetoothPermsCallback");
            return;
        }
        doDiscoverReaders(call);
    }

    @PermissionCallback
    private void bluetoothPermsCallback(PluginCall call) {
        // Both permissions are checked again, and denying either one rejects the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasBtPermissions()) {
            call.reject("Bluetooth permissions are required to scan for RFID readers");
            return;
        }
        doDiscoverReaders(call);
    }

    private boolean hasBtPermissions() {
        // True only when both permissions are granted.
        return ContextCompat.checkSelfPermission(getContext(),
                   android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
               ContextCompat.checkSelfPermission(getContext(),
                   android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    private void doDiscoverReaders(PluginCall call) {
        manager.discoverReaders(getContext(), new ZebraRfidManager.ResultCallback<List<ZebraRfidManager.ReaderInfo>>() {
            @Override
            public void onSuccess(List<ZebraRfidManager.ReaderInfo> readers) {
                JSArray arr = new JSArray();
                // An empty discovery result resolves with an empty readers array, not a rejection.
                for (ZebraRfidManager.ReaderInfo r : readers) {
                    JSObject obj = new JSObject();
                    obj.put("name", r.name);
                    obj.put("address", r.address);
                    arr.put(obj);
                }
                JSObject result = new JSObject();
                result.put("readers", arr);
                call.resolve(result);
            }

            @Override
            public void onError(String message) {
                call.reject(message);
            }
        });
    }

    @PluginMethod
    public void connect(PluginCall call) {
        String address = call.getString("address");
        // Missing or empty values are rejected here; any other string is matched against reader
        // addresses and names in the manager.
        if (address == null || address.isEmpty()) {
            call.reject("address is required");
            return;
        }
        manager.connect(getContext(), address, new ZebraRfidManager.ResultCallback<ZebraRfidManager.ConnectionResult>() {
            @Override
            public void onSuccess(ZebraRfidManager.ConnectionResult r) {
                JSObject result = new JSObject();
                result.put("connected", r.connected);
                result.put("name", r.name);
                result.put("serial", r.serial);
                result.put("model", r.model);
                result.put("address", r.address);
                call.resolve(result);
            }

            @Override
            public void onError(String message) {
                call.reject(message);
            }
        });
    }

    @PluginMethod
    public void disconnect(PluginCall call) {
        manager.disconnect(new ZebraRfidManager.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                call.resolve();
            }

            @Override
            public void onError(String message) {
                call.reject(message);
            }
        });
    }

    @PluginMethod
    public void startInventory(PluginCall call) {
        manager.startInventory(new ZebraRfidManager.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                call.resolve();
            }

            @Override
            public void onError(String message) {
                call.reject(message);
            }
        });
    }

    @PluginMethod
    public void stopInventory(PluginCall call) {
        manager.stopInventory(new ZebraRfidManager.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                call.resolve();
            }

            @Override
            public void onError(String message) {
                call.reject(message);
            }
        });
    }

    @PluginMethod
    public void configure(PluginCall call) {
        // Keys absent from the call come back as null, which the manager treats as "leave this
        // setting unchanged".
        Integer transmitPower = call.getInt("transmitPower");
        String session = call.getString("session");
        Boolean filterDuplicates = call.getBoolean("filterDuplicates");
        String triggerMode = call.getString("triggerMode");

        manager.configure(transmitPower, session, filterDuplicates, triggerMode,
            new ZebraRfidManager.ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    call.resolve();
                }

                @Override
                public void onError(String message) {
                    call.reject(message);
                }
            });
    }

    @PluginMethod
    public void getConnectionStatus(PluginCall call) {
        JSObject result = new JSObject();
        // Answered synchronously on the caller's thread, without queueing, so it can show state
        // from before tasks still pending on the manager's executor.
        result.put("connected", manager.isConnected());
        String name = manager.getReaderName();
        // readerName is left out until the manager has a fully configured reader.
        if (name != null) {
            result.put("readerName", name);
        }
        call.resolve(result);
    }

    @Override
    protected void handleOnDestroy() {
        // dispose() only queues the teardown, so the base class's destroy handling runs without
        // waiting for it.
        manager.dispose();
        super.handleOnDestroy();
    }
}
