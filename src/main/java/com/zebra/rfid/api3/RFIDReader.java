/*
 * Keeps the link to one reader and routes what it sends. connect opens an RFCOMM socket, puts an
 * NGEApi on its output and starts a thread that reads lines. It then asks for the reader's
 * capabilities and disconnects again if that fails. The reading thread passes replies to NGEApi,
 * whose execute waits for them. It also queues tag reports in Actions, hands them to Events, and
 * turns notifications into status events for the listeners. Config, Antennas and Actions send
 * their commands through the same api.
 */
package com.zebra.rfid.api3;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.zebra.rfid.ZIOTC_SDK.Notification;
import com.zebra.rfid.ZIOTC_SDK.NotificationFactory;
import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One reader, reached over an RFCOMM (serial port profile) socket. While connected, one thread
 * reads the reader's lines: replies to commands ("ok ..." / "error ..."), tag reports while
 * inventory runs ("tag .id E200... .rssi -52"), and notifications ("event Name .node value ..."
 * or a JSON object).
 */
public class RFIDReader implements IRFIDReader {
    private static final String TAG = "RFIDReader";
    /**
     * The standard Serial Port Profile service UUID, by which the RFCOMM socket finds the reader's
     * serial service.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private BluetoothSocket socket;
    NGEApi api;
    private volatile boolean connected;

    public final ReaderCapabilities ReaderCapabilities = new ReaderCapabilities();
    public final Events Events = new Events();
    public final Config Config = new Config();
    public final Actions Actions = new Actions();

    RFIDReader(BluetoothDevice device) {
        this.device = device;
    }

    public void connect() throws InvalidUsageException, OperationFailureException {
        try {
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
            api = new NGEApi(socket.getOutputStream());
            BufferedReader lines = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            // Set before the reading thread starts, so that thread's end-of-stream check treats a
            // drop as the reader going away.
            connected = true;
            new Thread(() -> readLines(lines), TAG + " " + device.getAddress()).start();
        } catch (IOException e) {
            ProcessErrorCode.ThrowException(0, "Cannot open a link to " + device.getAddress() + ": " + e.getMessage(),
                    RFIDResults.RFID_COMM_OPEN_ERROR, false);
        }
        new RegulatorRegion(api);
        try {
            // Runs only after the reading thread has started, because execute waits for a reply
            // that only that thread delivers. Earlier, the call would wait out NGEApi's timeout.
            ReaderCapabilities.read();
        } catch (InvalidUsageException | OperationFailureException e) {
            // Closes the link on a failed capability read and rethrows, so the caller gets the
            // error and no socket stays open.
            disconnect();
            throw e;
        }
    }

    /** Tells the reader goodbye and closes the link. Closing an unconnected reader does nothing. */
    public void disconnect() {
        if (!connected) return;
        // Cleared before the goodbye so that, when the reader then closes the stream, readLines
        // finds connected false and reports no disconnection.
        connected = false;
        try {
            api.execute("disconnect");
        } catch (InvalidUsageException | OperationFailureException e) {
            Log.w(TAG, "disconnect: " + e.getMessage());
        }
        closeSocket();
    }

    public boolean isConnected() {
        return connected;
    }

    private void closeSocket() {
        try {
            socket.close();
        } catch (IOException e) {
            Log.w(TAG, "close: " + e.getMessage());
        }
    }

    private void readLines(BufferedReader lines) {
        // End of stream means the reader closed the link, and an IOException from readLine becomes
        // CONNECTION_LOST. When disconnect closes the socket the loop ends too, but connected is
        // already false, so nothing is reported.
        DISCONNECTION_EVENT_TYPE cause = DISCONNECTION_EVENT_TYPE.READER_INITIATED_DISCONNECTION;
        try {
            String line;
            while ((line = lines.readLine()) != null) {
                handleLine(line);
            }
        } catch (IOException e) {
            cause = DISCONNECTION_EVENT_TYPE.CONNECTION_LOST;
        }
        // Still connected: the reader went away rather than being disconnected from here.
        if (connected) {
            // Clearing it first makes a later disconnect() return at once instead of writing to
            // the closed socket.
            connected = false;
            closeSocket();
            Log.w(TAG, "Link to " + device.getAddress() + " closed: " + cause);
            if (Events.readerDisconnectEvent) {
                RfidStatusEvents event = new RfidStatusEvents(STATUS_EVENT_TYPE.DISCONNECTION_EVENT);
                DISCONNECTION_EVENT_DATA data = new DISCONNECTION_EVENT_DATA();
                data.eventInfo = cause;
                event.StatusEventData.DisconnectionEventData.setDisconnectionEvent(data);
                Events.notifyStatus(event);
            }
        }
    }

    private void handleLine(String line) {
        try {
            // Lines are routed by their first word; a line matching none of the four forms is
            // dropped.
            if (line.startsWith("ok") || line.startsWith("error")) {
                api.onReply(line);
            } else if (line.startsWith("tag")) {
                // "tag .id E200 .rssi -52" splits into "tag ", "id E200 " and "rssi -52";
                // GetNodeValue trims, giving id E200 and RSSI -52.
                Actions.onTag(line.split("\\."));
            } else if (line.startsWith("event")) {
                // Three parts at most: "event Battery .level 15 .charging" gives name Battery and
                // data ".level 15 .charging"; a bare "event Name" passes empty data.
                String[] parts = line.split("\\s+", 3);
                onNotification(NotificationFactory.getNotificationInstance(parts[1], parts.length > 2 ? parts[2] : ""));
            } else if (line.startsWith("{")) {
                onNotification(NotificationFactory.getNotificationInstance(new JSONObject(line)));
            }
        } catch (RuntimeException | JSONException e) {
            Log.w(TAG, "Cannot read \"" + line + "\": " + e);
        }
    }

    private void onNotification(Notification notification) {
        if (notification == null) return;
        RfidStatusEvents event = RfidStatusEvents.of(notification);
        // Trigger events pass only after setHandheldEvent(true); every other status event always
        // reaches the listeners.
        if (event.StatusEventData.getStatusEventType() != STATUS_EVENT_TYPE.HANDHELD_TRIGGER_EVENT || Events.handheldEvent) {
            Events.notifyStatus(event);
        }
    }

    /** What the reader reported of itself when the link opened. */
    public class ReaderCapabilities {
        private String serialNumber;
        private String modelName;
        private int[] transmitPowerLevelValues;

        void read() throws InvalidUsageException, OperationFailureException {
            // From "ok getcapabilities .serial S1 .model M1 .powerlevels 0 10 20" this keeps S1,
            // M1 and the levels {0, 10, 20}. A reply without powerlevels throws
            // NullPointerException at split.
            String[] nodes = api.execute("getcapabilities");
            serialNumber = ZIOTCUtil.GetNodeValue(nodes, "serial");
            modelName = ZIOTCUtil.GetNodeValue(nodes, "model");
            String[] levels = ZIOTCUtil.GetNodeValue(nodes, "powerlevels").split("\\s+");
            transmitPowerLevelValues = new int[levels.length];
            for (int i = 0; i < levels.length; i++) {
                transmitPowerLevelValues[i] = (int) ZIOTCUtil.ParseValueTypeFromString(levels[i], "int");
            }
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getModelName() {
            return modelName;
        }

        public int[] getTransmitPowerLevelValues() {
            return transmitPowerLevelValues;
        }
    }

    /** The listeners, and which events reach them. */
    public class Events {
        /**
         * A copy-on-write list, so the reading thread can iterate it while listeners are added or
         * removed from other threads.
         */
        private final List<RfidEventsListener> listeners = new CopyOnWriteArrayList<>();
        private volatile boolean handheldEvent;
        private volatile boolean tagReadEvent;
        private volatile boolean attachTagDataWithReadEvent;
        private volatile boolean readerDisconnectEvent;

        public void addEventsListener(RfidEventsListener listener) {
            listeners.add(listener);
        }

        public void removeEventsListener(RfidEventsListener listener) {
            listeners.remove(listener);
        }

        public void setHandheldEvent(boolean enable) {
            handheldEvent = enable;
        }

        public void setTagReadEvent(boolean enable) {
            tagReadEvent = enable;
        }

        public void setAttachTagDataWithReadEvent(boolean enable) {
            attachTagDataWithReadEvent = enable;
        }

        public void setReaderDisconnectEvent(boolean enable) {
            readerDisconnectEvent = enable;
        }

        private void notifyStatus(RfidStatusEvents event) {
            // Listeners run on the reading thread, one after another, and no reply is read while
            // one runs. A command sent from inside a listener therefore waits for a reply this
            // same thread must deliver, and ends with NGEApi's timeout.
            for (RfidEventsListener listener : listeners) listener.eventStatusNotify(event);
        }

        private void notifyRead(TagData tag) {
            // The tag is already queued by onTag, so with read events off it can still be fetched
            // through getReadTags.
            if (!tagReadEvent) return;
            RfidReadEvents event = new RfidReadEvents(attachTagDataWithReadEvent ? tag : null);
            for (RfidEventsListener listener : listeners) listener.eventReadNotify(event);
        }
    }

    /** Settings written to the reader. */
    public class Config {
        public final Antennas Antennas = new Antennas(RFIDReader.this);

        public void setStartTrigger(TriggerInfo.StartTrigger trigger) throws InvalidUsageException, OperationFailureException {
            api.execute("setstarttrigger .type " + trigger.triggerType.ordinal());
        }

        public void setStopTrigger(TriggerInfo.StopTrigger trigger) throws InvalidUsageException, OperationFailureException {
            api.execute("setstoptrigger .type " + trigger.triggerType.ordinal());
        }

        /** reportTriggerEvents asks the reader to send its trigger presses and releases. */
        public void setTriggerMode(ENUM_TRIGGER_MODE mode, boolean reportTriggerEvents)
                throws InvalidUsageException, OperationFailureException {
            // BARCODE_MODE with reporting on sends "settriggermode .mode 1 .reportevents"; with
            // reporting off the flag node is left out.
            api.execute("settriggermode .mode " + mode.ordinal() + (reportTriggerEvents ? " .reportevents" : ""));
        }

        /** With unique tag report on, the reader reports each tag once per inventory. */
        public void setUniqueTagReport(boolean unique) throws InvalidUsageException, OperationFailureException {
            api.execute("setuniquetagreport .enable " + (unique ? 1 : 0));
        }
    }

    /** Inventory, and the tags it read. */
    public class Actions {
        public final Inventory Inventory = new Inventory();
        private final Queue<TagData> readTags = new ConcurrentLinkedQueue<>();

        /** Takes up to maxTags of the tags read so far, oldest first; null when there are none. */
        public TagData[] getReadTags(int maxTags) {
            List<TagData> tags = new ArrayList<>();
            TagData tag;
            // The size check comes first so that, once maxTags is reached, no tag is polled and
            // lost. With 5 queued and maxTags 3, 3 are returned and 2 stay; maxTags 0 takes none.
            while (tags.size() < maxTags && (tag = readTags.poll()) != null) {
                tags.add(tag);
            }
            return tags.isEmpty() ? null : tags.toArray(new TagData[0]);
        }

        private void onTag(String[] nodes) {
            TagData tag = new TagData();
            // A tag line without an rssi node passes null to the parser, which throws; handleLine
            // logs it, and the tag is never queued.
            tag.setTagData(ZIOTCUtil.GetNodeValue(nodes, "id"),
                    (short) ZIOTCUtil.ParseValueTypeFromString(ZIOTCUtil.GetNodeValue(nodes, "rssi"), "short"));
            // Queued before the listeners hear of it, so a listener may already take it with
            // getReadTags.
            readTags.add(tag);
            Events.notifyRead(tag);
        }

        public class Inventory {
            public void perform() throws InvalidUsageException, OperationFailureException {
                api.execute("inventory");
            }

            public void stop() throws InvalidUsageException, OperationFailureException {
                api.execute("abort");
            }
        }
    }
}
