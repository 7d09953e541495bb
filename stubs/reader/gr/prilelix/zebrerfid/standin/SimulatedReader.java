// Stand-in for the RFID reader hardware: a handheld reader paired over Bluetooth. It answers the
// commands of com.zebra.rfid.api3 from its own state, reports the tags in its field while
// inventory runs, and sends notifications (its trigger, or any line it is handed).
package gr.prilelix.zebrerfid.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimulatedReader {
    private static final Map<String, SimulatedReader> readers = new ConcurrentHashMap<>();
    private static final long ROUND_MS = 100;

    public final String name;
    public final String address;
    public final String serial;
    public final String model;
    public String region = "US";
    /** Transmit power levels in hundredths of a dBm: 0 to 29.9 dBm in steps of 0.1. */
    public int[] powerLevels = new int[300];

    // Settings as last written by the host.
    public volatile int startTrigger;
    public volatile int stopTrigger;
    public volatile int triggerMode;
    public volatile boolean reportTriggerEvents;
    public volatile boolean uniqueTagReport;
    public volatile int transmitPowerIndex;
    public volatile long modeTableIndex;
    public volatile long tari;
    public volatile int session;
    public volatile int inventoryState;
    public volatile int slFlag;

    private final Map<String, Integer> tags = new LinkedHashMap<>();
    private final BluetoothDevice device;
    private volatile boolean switchedOff;
    private volatile boolean inventoryRunning;
    private Thread inventory;
    private InputStream in;
    private OutputStream out;
    private ExecutorService writer;

    private SimulatedReader(String name, String address, String serial, String model) {
        this.name = name;
        this.address = address;
        this.serial = serial;
        this.model = model;
        for (int i = 0; i < powerLevels.length; i++) powerLevels[i] = 10 * i;
        device = ShadowBluetoothDevice.newInstance(address);
        ((ShadowBluetoothDevice) shadowOf(device)).setName(name);
    }

    /** Pairs a new reader with this Android device: it joins the adapter's bonded devices. */
    public static SimulatedReader pair(String name, String address, String serial, String model) {
        SimulatedReader reader = new SimulatedReader(name, address, serial, model);
        readers.put(address, reader);
        BluetoothAdapter adapter = context().getSystemService(BluetoothManager.class).getAdapter();
        Set<BluetoothDevice> bonded = new HashSet<>();
        if (adapter.getBondedDevices() != null) bonded.addAll(adapter.getBondedDevices());
        bonded.add(reader.device);
        shadowOf(adapter).setBondedDevices(bonded);
        return reader;
    }

    static SimulatedReader at(String address) {
        return readers.get(address);
    }

    boolean isSwitchedOff() {
        return switchedOff;
    }

    /** Places a tag in the reader's field, or moves it to another RSSI. */
    public synchronized void addTag(String id, int rssi) {
        tags.put(id, rssi);
    }

    /** Serves one link: reads commands from in and writes everything it sends to out. */
    synchronized void serve(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
        // One writer thread per link, so the host's end always sees a live writer.
        writer = Executors.newSingleThreadExecutor();
        Thread commands = new Thread(() -> readCommands(in), "SimulatedReader " + address);
        commands.setDaemon(true);
        commands.start();
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED);
    }

    public void pressTrigger() {
        trigger(".pressed");
    }

    public void releaseTrigger() {
        trigger(".released");
    }

    private void trigger(String state) {
        if (reportTriggerEvents) send("event TriggerEvent " + state);
    }

    /** Sends a notification line as it is given, e.g. "event BatteryEvent .cause low .level 15". */
    public void sendNotification(String line) {
        send(line);
    }

    /** Switches the reader off: its end of the link closes and Bluetooth reports it gone. */
    public void switchOff() {
        switchedOff = true;
        closeLink();
        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED);
    }

    private void readCommands(InputStream in) {
        BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = lines.readLine()) != null) {
                String[] nodes = line.split("\\.");
                String command = nodes[0].trim();
                send(answer(command, nodes));
                if (command.equals("disconnect")) {
                    closeLink();
                    return;
                }
            }
        } catch (IOException e) {
            // The link is closed.
        }
    }

    private String answer(String command, String[] nodes) {
        switch (command) {
            case "getcapabilities":
                StringBuilder levels = new StringBuilder();
                for (int level : powerLevels) levels.append(' ').append(level);
                return "ok " + command + " .serial " + serial + " .model " + model + " .powerlevels" + levels;
            case "getnvmparam":
                if (number(nodes, "param") != 0x0400) {
                    return "error " + command + " .result RFID_API_PARAM_ERROR .reason Unknown NVM parameter";
                }
                return "ok " + command + " .value " + region;
            case "setstarttrigger":
                startTrigger = (int) number(nodes, "type");
                break;
            case "setstoptrigger":
                stopTrigger = (int) number(nodes, "type");
                break;
            case "settriggermode":
                triggerMode = (int) number(nodes, "mode");
                reportTriggerEvents = ZIOTCUtil.IsNodePresent(nodes, "reportevents");
                break;
            case "setuniquetagreport":
                uniqueTagReport = number(nodes, "enable") == 1;
                break;
            case "getantennaconfig":
                return "ok " + command + " .transmitpower " + transmitPowerIndex + " .modetable " + modeTableIndex + " .tari " + tari;
            case "setantennaconfig":
                transmitPowerIndex = (int) number(nodes, "transmitpower");
                modeTableIndex = number(nodes, "modetable");
                tari = number(nodes, "tari");
                break;
            case "getsingulation":
                return "ok " + command + " .session " + session + " .state " + inventoryState + " .slflag " + slFlag;
            case "setsingulation":
                session = (int) number(nodes, "session");
                inventoryState = (int) number(nodes, "state");
                slFlag = (int) number(nodes, "slflag");
                break;
            case "inventory":
                startInventory();
                break;
            case "abort":
            case "disconnect":
                stopInventory();
                break;
            default:
                return "error " + command + " .result RFID_API_PARAM_ERROR .reason Unknown command " + command;
        }
        return "ok " + command;
    }

    private static long number(String[] nodes, String name) {
        return (long) ZIOTCUtil.ParseValueTypeFromString(ZIOTCUtil.GetNodeValue(nodes, name), "long");
    }

    private synchronized void startInventory() {
        if (inventoryRunning) return;
        inventoryRunning = true;
        inventory = new Thread(this::runInventory, "SimulatedReader inventory " + address);
        inventory.start();
    }

    /** Reports every tag in the field each round; with unique tag report, each tag only once. */
    private void runInventory() {
        Set<String> reported = new HashSet<>();
        while (inventoryRunning) {
            Map<String, Integer> field;
            synchronized (this) {
                field = new LinkedHashMap<>(tags);
            }
            for (Map.Entry<String, Integer> tag : field.entrySet()) {
                if (uniqueTagReport && !reported.add(tag.getKey())) continue;
                send("tag .id " + tag.getKey() + " .rssi " + tag.getValue());
            }
            try {
                Thread.sleep(ROUND_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void stopInventory() {
        Thread running;
        synchronized (this) {
            inventoryRunning = false;
            running = inventory;
            inventory = null;
        }
        if (running == null) return;
        running.interrupt();
        try {
            running.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private synchronized void send(String line) {
        if (writer == null) return;
        OutputStream link = out;
        writer.execute(() -> {
            try {
                link.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                link.flush();
            } catch (IOException e) {
                // The host closed its end.
            }
        });
    }

    /** Closing the out pipe ends the host's reads; closing the in pipe ends readCommands. */
    private void closeLink() {
        stopInventory();
        synchronized (this) {
            if (writer == null) return;
            OutputStream link = out;
            InputStream commands = in;
            writer.execute(() -> {
                try {
                    link.close();
                    commands.close();
                } catch (IOException e) {
                    // Already closed.
                }
            });
            writer.shutdown();
            writer = null;
        }
    }

    private void broadcast(String action) {
        context().sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
