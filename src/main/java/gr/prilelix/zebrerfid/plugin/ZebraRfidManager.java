/*
 * Wraps the Zebra RFID API3 SDK to find Bluetooth readers, connect to one, configure it and run
 * inventory. Every public operation is submitted to one single-thread executor, so tasks run in
 * submission order, and readers, reader, connectedDevice and inventoryRunning are written only
 * inside those tasks. SDK event callbacks arrive on other threads, read the fields once and hand
 * any reader work back to the executor. Each request reports through its own ResultCallback, while
 * tag reads, connection changes and trigger presses go to the Callback set by setCallback. A
 * successful connect is needed before startInventory or configure can succeed, and dispose closes
 * everything.
 */
package gr.prilelix.zebrerfid.plugin;

import android.content.Context;
import android.util.Log;

import com.zebra.rfid.api3.Antennas;
import com.zebra.rfid.api3.ENUM_TRANSPORT;
import com.zebra.rfid.api3.ENUM_TRIGGER_MODE;
import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE;
import com.zebra.rfid.api3.INVENTORY_STATE;
import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.OperationFailureException;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.RfidEventsListener;
import com.zebra.rfid.api3.RfidReadEvents;
import com.zebra.rfid.api3.RfidStatusEvents;
import com.zebra.rfid.api3.SESSION;
import com.zebra.rfid.api3.SL_FLAG;
import com.zebra.rfid.api3.START_TRIGGER_TYPE;
import com.zebra.rfid.api3.STATUS_EVENT_TYPE;
import com.zebra.rfid.api3.STOP_TRIGGER_TYPE;
import com.zebra.rfid.api3.TagData;
import com.zebra.rfid.api3.TriggerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manages the Zebra RFID reader lifecycle using the RFID API3 SDK.
 *
 * Registers itself with Readers.attach(this) to receive reader
 * appeared / disappeared events.
 */
public class ZebraRfidManager implements RfidEventsListener, Readers.RFIDReaderEventHandler {

    private static final String TAG = "ZebraRfidManager";

    // -----------------------------------------------------------------------
    // Public callback interface
    // -----------------------------------------------------------------------

    public interface Callback {
        /**
         * Invoked on the SDK event thread once per fetched tag with a non-null ID; rssi is the
         * tag's peak RSSI.
         */
        void onTagRead(String tagId, int rssi);
        /**
         * Parameter order is serial, model, address; on disconnect only readerName may be filled
         * and the rest are empty strings.
         */
        void onConnectionStatusChanged(boolean connected, String readerName, String serial, String model, String address);
        /**
         * Fired on the SDK event thread right after the matching inventory start or stop is
         * queued, so listeners may see it before inventory actually changes.
         */
        void onTriggerEvent(boolean pressed);
    }

    // -----------------------------------------------------------------------
    // Value objects
    // -----------------------------------------------------------------------

    public static class ReaderInfo {
        /**
         * Discovery replaces a null name or address with an empty string, so neither field is
         * null.
         */
        public String name;
        public String address;
    }

    /**
     * Built only when connect succeeds, so connected is always true; serial and model are empty
     * strings when the capability query throws.
     */
    public static class ConnectionResult {
        public boolean connected;
        public String name;
        public String address;
        public String serial;
        public String model;
    }

    // -----------------------------------------------------------------------
    // Async callback interface
    // -----------------------------------------------------------------------

    public interface ResultCallback<T> {
        void onSuccess(T result);
        void onError(String message);
    }

    // -----------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------

    private Callback callback;
    /**
     * Created on the first discover or connect, reused afterwards, and cleared only by dispose.
     */
    private Readers readers;
    /**
     * Callers test isConnected() as well as null, because the handle alone does not show that the
     * link is up.
     */
    private RFIDReader reader;
    /**
     * Assigned only after connection and configuration both succeed, so getReaderName returns null
     * until the reader is fully set up.
     */
    private ReaderDevice connectedDevice;
    /**
     * A single worker thread keeps SDK calls from overlapping and runs connect, configure,
     * inventory and disconnect in the order they were requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * True between a successful perform() and the next stop(); doDisconnect and a trigger release
     * use it to skip stop() when nothing is running.
     */
    private boolean inventoryRunning = false;

    // -----------------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------------

    public void setCallback(Callback callback) {
        // The plugin sets this in load(), before any connect, so the first connection event is not
        // lost.
        this.callback = callback;
    }

    /**
     * Lists the available Bluetooth RFID readers asynchronously.
     */
    public void discoverReaders(Context context, ResultCallback<List<ReaderInfo>> cb) {
        // The result callback runs on the executor thread, not on the caller's thread.
        executor.submit(() -> {
            List<ReaderInfo> found = new ArrayList<>();
            try {
                if (readers == null) {
                    readers = new Readers(context, ENUM_TRANSPORT.BLUETOOTH);
                } else {
                    // An existing Readers instance is reused but switched back to Bluetooth before
                    // each scan.
                    readers.setTransport(ENUM_TRANSPORT.BLUETOOTH);
                }
                ArrayList<ReaderDevice> list = readers.GetAvailableRFIDReaderList();
                // A null list from the SDK is reported as success with an empty list.
                if (list != null) {
                    for (ReaderDevice rd : list) {
                        ReaderInfo ri = new ReaderInfo();
                        ri.name = rd.getName() != null ? rd.getName() : "";
                        ri.address = rd.getAddress() != null ? rd.getAddress() : "";
                        found.add(ri);
                    }
                }
                Log.i(TAG, "Discovered " + found.size() + " readers");
                cb.onSuccess(found);
            } catch (InvalidUsageException e) {
                Log.e(TAG, "discoverReaders failed", e);
                cb.onError("Discovery failed: " + e.getInfo());
            } catch (Exception e) {
                Log.e(TAG, "discoverReaders failed", e);
                cb.onError("Discovery failed: " + e.getMessage());
            }
        });
    }

    /**
     * Connects to the first available RFID reader whose BT address or name matches
     * the given value, and registers for reader appeared/disappeared events.
     */
    public void connect(Context context, String address, ResultCallback<ConnectionResult> cb) {
        // The value is compared case-insensitively against both the address and the name, and the
        // first match wins, e.g. "aa:bb:cc:dd:ee:ff" matches a device listed as
        // "AA:BB:CC:DD:EE:FF".
        executor.submit(() -> {
            try {
                if (readers == null) {
                    readers = new Readers(context, ENUM_TRANSPORT.BLUETOOTH);
                }
                // Registers for appeared/disappeared events, which RFIDReaderDisappeared needs in
                // order to drop a reader that vanishes.
                Readers.attach(this);

                ArrayList<ReaderDevice> list = readers.GetAvailableRFIDReaderList();
                ReaderDevice target = null;
                if (list != null) {
                    for (ReaderDevice rd : list) {
                        String addr = rd.getAddress() != null ? rd.getAddress() : "";
                        String name = rd.getName() != null ? rd.getName() : "";
                        if (addr.equalsIgnoreCase(address) || name.equalsIgnoreCase(address)) {
                            target = rd;
                            break;
                        }
                    }
                }

                // The lookup fails before doDisconnect runs, so a bad address leaves any current
                // connection in place.
                if (target == null) {
                    cb.onError("Reader not found: " + address);
                    return;
                }

                // A reader that is already connected is let go first.
                if (reader != null) doDisconnect();
                // The earlier doDisconnect has already sent a connected=false event for the old
                // reader, so listeners see the old reader drop before the new one connects.
                reader = target.getRFIDReader();
                reader.connect();
                try {
                    configureReader();
                } catch (Exception e) {
                    // A reader that connected but could not be configured is closed again.
                    doDisconnect();
                    // Rethrown so the outer catches report the failure; doDisconnect has already
                    // sent connected=false.
                    throw e;
                }
                connectedDevice = target;

                ConnectionResult result = new ConnectionResult();
                result.connected = true;
                result.name = target.getName() != null ? target.getName() : "";
                result.address = target.getAddress() != null ? target.getAddress() : "";
                // Serial and model are queried separately so that one failing does not blank the
                // other.
                try { result.serial = reader.ReaderCapabilities.getSerialNumber(); } catch (Exception e) { result.serial = ""; }
                try { result.model = reader.ReaderCapabilities.getModelName(); } catch (Exception e) { result.model = ""; }

                Log.i(TAG, "Connected to " + result.name + " [" + result.address + "] serial=" + result.serial);
                if (callback != null) {
                    // The status event fires before cb.onSuccess, so listeners learn of the
                    // connection before the caller's promise resolves.
                    callback.onConnectionStatusChanged(true, result.name, result.serial, result.model, result.address);
                }
                cb.onSuccess(result);
            } catch (InvalidUsageException e) {
                Log.e(TAG, "connect InvalidUsageException", e);
                cb.onError("Connection failed: " + e.getInfo());
            } catch (OperationFailureException e) {
                Log.e(TAG, "connect OperationFailureException", e);
                cb.onError("Connection failed: " + e.getVendorMessage());
            } catch (Exception e) {
                Log.e(TAG, "connect error", e);
                cb.onError("Connection failed: " + e.getMessage());
            }
        });
    }

    /**
     * Always reports success, because doDisconnect logs its errors instead of throwing; it runs
     * only after earlier queued tasks finish.
     */
    public void disconnect(ResultCallback<Void> cb) {
        executor.submit(() -> {
            doDisconnect();
            cb.onSuccess(null);
        });
    }

    /**
     * Removes the event listener first so no reads arrive mid-teardown, stops any running
     * inventory, then disconnects. It clears the fields and sends connected=false even when no
     * reader was connected, e.g. calling disconnect twice sends two events.
     */
    private void doDisconnect() {
        try {
            if (reader != null) {
                reader.Events.removeEventsListener(this);
                if (inventoryRunning) {
                    // A failing stop is ignored so that the disconnect still goes ahead.
                    try { reader.Actions.Inventory.stop(); } catch (Exception ignored) {}
                    inventoryRunning = false;
                }
                reader.disconnect();
                Log.i(TAG, "Disconnected");
            }
        } catch (Exception e) {
            Log.e(TAG, "disconnect error", e);
        }
        // The name is captured before connectedDevice is cleared so the status event can still
        // carry it.
        String name = "";
        if (connectedDevice != null && connectedDevice.getName() != null) name = connectedDevice.getName();
        reader = null;
        connectedDevice = null;
        if (callback != null) {
            callback.onConnectionStatusChanged(false, name, "", "", "");
        }
    }

    /**
     * The connection check runs on the executor, so it sees the result of any connect queued
     * before this call.
     */
    public void startInventory(ResultCallback<Void> cb) {
        executor.submit(() -> {
            if (reader == null || !reader.isConnected()) {
                cb.onError("Reader not connected");
                return;
            }
            try {
                reader.Actions.Inventory.perform();
                inventoryRunning = true;
                Log.i(TAG, "Inventory started");
                cb.onSuccess(null);
            } catch (InvalidUsageException | OperationFailureException e) {
                Log.e(TAG, "startInventory failed", e);
                cb.onError("Start inventory failed: " + e.getMessage());
            }
        });
    }

    /**
     * Succeeds even when no reader is connected or stop() throws, so the caller can call it at any
     * time.
     */
    public void stopInventory(ResultCallback<Void> cb) {
        executor.submit(() -> {
            if (reader == null || !reader.isConnected()) {
                cb.onSuccess(null);
                return;
            }
            try {
                reader.Actions.Inventory.stop();
                inventoryRunning = false;
                Log.i(TAG, "Inventory stopped");
            } catch (InvalidUsageException | OperationFailureException e) {
                Log.w(TAG, "stopInventory error", e);
            }
            cb.onSuccess(null);
        });
    }

    /**
     * A null argument leaves that setting unchanged. Settings are applied in order (power,
     * session, duplicate filter, trigger mode), so a failure partway keeps the earlier ones.
     */
    public void configure(Integer transmitPower, String session, Boolean filterDuplicates,
                          String triggerMode, ResultCallback<Void> cb) {
        executor.submit(() -> {
            if (reader == null || !reader.isConnected()) {
                cb.onError("Reader not connected");
                return;
            }
            try {
                if (transmitPower != null) {
                    // transmitPower is used directly as the transmit power index
                    Antennas.AntennaRfConfig rfConfig = reader.Config.Antennas.getAntennaRfConfig(1);
                    rfConfig.setTransmitPowerIndex(transmitPower);
                    // The RF mode table index and tari are reset to 0 on every power change,
                    // matching configureReader.
                    rfConfig.setrfModeTableIndex(0L);
                    rfConfig.setTari(0L);
                    reader.Config.Antennas.setAntennaRfConfig(1, rfConfig);
                    Log.i(TAG, "Transmit power set to index " + transmitPower);
                }
                if (session != null) {
                    // An unrecognised session string falls back to S0 (see parseSession).
                    SESSION sess = parseSession(session);
                    Antennas.SingulationControl sc = reader.Config.Antennas.getSingulationControl(1);
                    sc.setSession(sess);
                    // Inventory state A and SL_ALL are reapplied with the new session, so every
                    // tag stays selected.
                    sc.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);
                    sc.Action.setSLFlag(SL_FLAG.SL_ALL);
                    reader.Config.Antennas.setSingulationControl(1, sc);
                    Log.i(TAG, "Session set to " + sess);
                }
                if (filterDuplicates != null) {
                    reader.Config.setUniqueTagReport(filterDuplicates);
                    Log.i(TAG, "Unique tag report: " + filterDuplicates);
                }
                if (triggerMode != null) {
                    // Only "barcode", in any case, selects barcode mode; any other non-null value,
                    // including a misspelling, selects RFID mode.
                    if (triggerMode.equalsIgnoreCase("barcode")) {
                        reader.Config.setTriggerMode(ENUM_TRIGGER_MODE.BARCODE_MODE, false);
                    } else {
                        reader.Config.setTriggerMode(ENUM_TRIGGER_MODE.RFID_MODE, true);
                    }
                }
                cb.onSuccess(null);
            } catch (InvalidUsageException | OperationFailureException e) {
                Log.e(TAG, "configure failed", e);
                cb.onError("Configure failed: " + e.getMessage());
            }
        });
    }

    public boolean isConnected() {
        // Reads the field once because this runs on the caller's thread while an executor task may
        // clear it.
        RFIDReader current = reader;
        return current != null && current.isConnected();
    }

    public String getReaderName() {
        ReaderDevice current = connectedDevice;
        if (current != null && current.getName() != null) {
            return current.getName();
        }
        return null;
    }

    // -----------------------------------------------------------------------
    // RfidEventsListener implementation
    // -----------------------------------------------------------------------

    @Override
    public void eventReadNotify(RfidReadEvents e) {
        Log.d(TAG, "eventReadNotify");
        // Read once: a disconnect on the worker thread can clear the field meanwhile.
        RFIDReader current = reader;
        if (current == null) return;
        // Tag data is not attached to read events (see configureReader), so the buffered tags are
        // fetched here, at most 100 per event.
        TagData[] tags = current.Actions.getReadTags(100);
        // With no callback set, the fetched tags are drained and dropped.
        if (tags == null || callback == null) return;
        for (TagData tag : tags) {
            if (tag.getTagID() != null) {
                Log.d(TAG, "Tag: " + tag.getTagID() + " RSSI: " + tag.getPeakRSSI());
                callback.onTagRead(tag.getTagID(), tag.getPeakRSSI());
            }
        }
    }

    @Override
    public void eventStatusNotify(RfidStatusEvents e) {
        // Runs on the SDK event thread and handles only trigger and disconnection events; other
        // types are just logged.
        STATUS_EVENT_TYPE type = e.StatusEventData.getStatusEventType();
        Log.d(TAG, "eventStatusNotify: " + type);
        if (type == STATUS_EVENT_TYPE.HANDHELD_TRIGGER_EVENT) {
            boolean pressed = e.StatusEventData.HandheldTriggerEventData
                    .getHandheldEvent() == HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED;
            Log.i(TAG, "Trigger " + (pressed ? "PRESSED" : "RELEASED"));
            // Start and stop are queued on the executor instead of called here, so they stay on
            // the worker thread in order with connect and disconnect.
            executor.submit(() -> {
                try {
                    if (pressed) {
                        // A press always calls perform(), but a release calls stop() only if
                        // inventoryRunning shows a run in progress.
                        if (reader != null && reader.isConnected()) {
                            reader.Actions.Inventory.perform();
                            inventoryRunning = true;
                            Log.i(TAG, "Inventory started (trigger)");
                        }
                    } else {
                        if (reader != null && reader.isConnected() && inventoryRunning) {
                            reader.Actions.Inventory.stop();
                            inventoryRunning = false;
                            Log.i(TAG, "Inventory stopped (trigger)");
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Trigger inventory error", ex);
                }
            });
            // Sent straight away, before the queued start or stop has run.
            if (callback != null) callback.onTriggerEvent(pressed);
        } else if (type == STATUS_EVENT_TYPE.DISCONNECTION_EVENT) {
            // Reader disconnected unexpectedly — clean up state
            Log.w(TAG, "Reader disconnected unexpectedly");
            // Queued teardown, which also sends connected=false to the callback.
            executor.submit(this::doDisconnect);
        }
    }

    // -----------------------------------------------------------------------
    // Readers.RFIDReaderEventHandler implementation
    // -----------------------------------------------------------------------

    @Override
    public void RFIDReaderAppeared(ReaderDevice readerDevice) {
        Log.d(TAG, "RFIDReaderAppeared: " + readerDevice.getName());
        // We let discoverReaders() do the explicit scan; just log appearance.
    }

    @Override
    public void RFIDReaderDisappeared(ReaderDevice readerDevice) {
        Log.d(TAG, "RFIDReaderDisappeared: " + readerDevice.getName());
        // Matching is by name only, and the fields are read without locking from the SDK thread;
        // the actual teardown is queued on the executor.
        ReaderDevice current = connectedDevice;
        if (current != null && reader != null) {
            String currentName = current.getName();
            if (currentName != null && currentName.equals(readerDevice.getName())) {
                executor.submit(this::doDisconnect);
            }
        }
    }

    // -----------------------------------------------------------------------
    // Private helpers
    // -----------------------------------------------------------------------

    private void configureReader() throws InvalidUsageException, OperationFailureException {
        // Does nothing unless the reader is connected; connect() calls this right after
        // reader.connect().
        if (!reader.isConnected()) return;

        // The listener is added before read and status events are switched on so that none are
        // missed.
        reader.Events.addEventsListener(this);
        reader.Events.setHandheldEvent(true);
        reader.Events.setTagReadEvent(true);
        // Tag data is not attached to read events, which is why eventReadNotify calls getReadTags.
        reader.Events.setAttachTagDataWithReadEvent(false);
        // Enable disconnect events so eventStatusNotify() fires for DISCONNECTION_EVENT
        reader.Events.setReaderDisconnectEvent(true);

        // Immediate start/stop triggers: inventory is driven by explicit perform()/stop() calls.
        TriggerInfo triggerInfo = new TriggerInfo();
        triggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
        triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
        reader.Config.setStartTrigger(triggerInfo.StartTrigger);
        reader.Config.setStopTrigger(triggerInfo.StopTrigger);
        reader.Config.setTriggerMode(ENUM_TRIGGER_MODE.RFID_MODE, true);

        // Set maximum RF transmit power: the last index of the available TX power levels.
        int maxPowerIndex = reader.ReaderCapabilities.getTransmitPowerLevelValues().length - 1;
        // Only antenna 1 is configured; configure() later changes this same antenna.
        Antennas.AntennaRfConfig rfConfig = reader.Config.Antennas.getAntennaRfConfig(1);
        rfConfig.setTransmitPowerIndex(maxPowerIndex);
        rfConfig.setrfModeTableIndex(0L);
        rfConfig.setTari(0L);
        reader.Config.Antennas.setAntennaRfConfig(1, rfConfig);

        // Default: SESSION_S0 + INVENTORY_STATE_A, all tags selected.
        Antennas.SingulationControl sc = reader.Config.Antennas.getSingulationControl(1);
        sc.setSession(SESSION.SESSION_S0);
        sc.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);
        sc.Action.setSLFlag(SL_FLAG.SL_ALL);
        reader.Config.Antennas.setSingulationControl(1, sc);

        Log.i(TAG, "Reader configured (max power index=" + maxPowerIndex + ")");
    }

    /**
     * Case-insensitive: "s2" gives SESSION_S2, while "S0", "" or any unknown value gives
     * SESSION_S0.
     */
    private SESSION parseSession(String session) {
        switch (session.toUpperCase()) {
            case "S1": return SESSION.SESSION_S1;
            case "S2": return SESSION.SESSION_S2;
            case "S3": return SESSION.SESSION_S3;
            default:   return SESSION.SESSION_S0;
        }
    }

    /**
     * Queued behind pending tasks, so it runs after earlier work. It disconnects first, then
     * disposes Readers and detaches the event handler, and detaches only if Readers was ever
     * created.
     */
    public void dispose() {
        executor.submit(() -> {
            // Single executor task: disconnect then dispose Readers
            doDisconnect();
            try {
                if (readers != null) {
                    readers.Dispose();
                    readers = null;
                    Readers.detach(this);
                }
            } catch (Exception e) {
                Log.e(TAG, "dispose error", e);
            }
        });
    }
}
