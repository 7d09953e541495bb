/*
 * Drives ZebraRfidPlugin through its public methods against a paired SimulatedReader named
 * RFD4031-1. Each call builds a PluginCall whose resolve or reject lands in its own queue, invokes
 * the method by reflection, and waits for the outcome. Plugin events pass through a listener into
 * a shared queue as "name json" strings. nextEvent idles the main looper so Android broadcasts get
 * delivered. Tests follow discover, connect, configure, inventory, trigger and loss scenarios, and
 * tearDown always calls disconnect.
 */
package gr.prilelix.zebrerfid.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import gr.prilelix.zebrerfid.standin.SimulatedReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Jobs 1-9 through the plugin, as the bridge stand-in calls it, with stand-in readers paired. */
@RunWith(RobolectricTestRunner.class)
public class ZebraRfidPluginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each entry is the event name, a space, then its JSON data, for example "tagRead {...}".
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private ZebraRfidPlugin plugin;
    private SimulatedReader reader;

    @Before
    public void setUp() {
        // Granted before every test; discoverRejectsRefusedPermissions withdraws one of them.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Pairs a reader with this name, address, serial and model, which later assertions expect
        // verbatim.
        reader = SimulatedReader.pair("RFD4031-1", "00:11:22:33:44:55", "S1234", "RFD4031");
        plugin = new ZebraRfidPlugin();
        plugin.setContext(app);
        plugin.setListener((name, data) -> events.add(name + " " + data));
        // Runs after the context and listener are set.
        plugin.load();
    }

    @After
    public void tearDown() throws Exception {
        call("disconnect", "{}");
    }

    /**
     * The method must be public and take exactly one PluginCall, or getMethod throws. The result
     * is "resolve <json>" or "reject <message>", or null if the call settles in neither way within
     * 10 s.
     */
    static String call(ZebraRfidPlugin plugin, String method, String options) throws Exception {
        BlockingQueue<String> settled = new LinkedBlockingQueue<>();
        PluginCall call = new PluginCall(new JSObject(options),
                data -> settled.add("resolve " + data), message -> settled.add("reject " + message));
        ZebraRfidPlugin.class.getMethod(method, PluginCall.class).invoke(plugin, call);
        return settled.poll(10, TimeUnit.SECONDS);
    }

    private String call(String method, String options) throws Exception {
        return call(plugin, method, options);
    }

    /** The next event, delivering Android's broadcasts while it waits. */
    private String nextEvent() throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s in all. Each round first runs queued main-looper
        // work so broadcasts are handled, then gives up and returns null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String event = events.poll(50, TimeUnit.MILLISECONDS);
            if (event != null) return event;
        }
        return null;
    }

    private void connect() throws Exception {
        assertTrue(call("connect", "{\"address\":\"00:11:22:33:44:55\"}").startsWith("resolve"));
        // Consumes the connection event so the test that follows starts with its own events first.
        nextEvent();
    }

    @Test
    public void discoverListsPairedReaders() throws Exception {
        // Exactly one reader, with only its name and address.
        assertEquals("resolve {\"readers\":[{\"name\":\"RFD4031-1\",\"address\":\"00:11:22:33:44:55\"}]}",
                call("discoverReaders", "{}"));
    }

    @Test
    public void discoverRejectsRefusedPermissions() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Refusing just BLUETOOTH_CONNECT is enough to reject discovery with this message.
        assertEquals("reject Bluetooth permissions are required to scan for RFID readers", call("discoverReaders", "{}"));
    }

    @Test
    public void connectByNameAppliesDefaults() throws Exception {
        reader.powerLevels = new int[] {0, 100, 200};
        assertEquals("resolve {\"connected\":true,\"name\":\"RFD4031-1\",\"serial\":\"S1234\",\"model\":\"RFD4031\","
                + "\"address\":\"00:11:22:33:44:55\"}", call("connect", "{\"address\":\"rfd4031-1\"}"));
        assertEquals("connectionStatusChanged {\"connected\":true,\"readerName\":\"RFD4031-1\",\"serial\":\"S1234\","
                + "\"model\":\"RFD4031\",\"address\":\"00:11:22:33:44:55\"}", nextEvent());
        // With a three-entry power table {0, 100, 200}, connect sets index 2, the table's last
        // entry. Trigger event reporting is also turned on.
        assertEquals(2, reader.transmitPowerIndex);
        assertTrue(reader.reportTriggerEvents);
        assertEquals("{\"connected\":true,\"readerName\":\"RFD4031-1\"}",
                call("getConnectionStatus", "{}").substring("resolve ".length()));
    }

    @Test
    public void connectRejectsMissingUnknownAndUnreachableReaders() throws Exception {
        assertEquals("reject address is required", call("connect", "{}"));
        // An address with no paired reader is rejected before any link is tried.
        assertEquals("reject Reader not found: 66:66:66:66:66:66", call("connect", "{\"address\":\"66:66:66:66:66:66\"}"));
        reader.switchOff();
        // A reader that is switched off fails at link opening, and the status then reads
        // disconnected.
        assertTrue(call("connect", "{\"address\":\"RFD4031-1\"}").startsWith("reject Connection failed: Cannot open a link"));
        assertEquals("{\"connected\":false}", call("getConnectionStatus", "{}").substring("resolve ".length()));
    }

    @Test
    public void disconnectStopsInventoryAndReports() throws Exception {
        connect();
        call("startInventory", "{}");
        assertEquals("resolve {}", call("disconnect", "{}"));
        // The disconnection event keeps the reader name but sends empty serial, model and address.
        assertEquals("connectionStatusChanged {\"connected\":false,\"readerName\":\"RFD4031-1\",\"serial\":\"\","
                + "\"model\":\"\",\"address\":\"\"}", nextEvent());
    }

    @Test
    public void inventoryReportsTagsUntilStopped() throws Exception {
        reader.addTag("E2801160600002084D6C1A31", -48);
        connect();
        assertEquals("resolve {}", call("startInventory", "{}"));
        assertEquals("tagRead {\"tagId\":\"E2801160600002084D6C1A31\",\"rssi\":-48}", nextEvent());
        assertEquals("resolve {}", call("stopInventory", "{}"));
        // The pause lets reads already under way arrive. After the clear, a new tag must bring no
        // event, showing inventory has stopped.
        Thread.sleep(300);
        events.clear();
        reader.addTag("E2801160600002084D6C1A32", -60);
        Thread.sleep(300);
        assertNull(events.poll());
    }

    @Test
    public void inventoryWithoutReader() throws Exception {
        assertEquals("reject Reader not connected", call("startInventory", "{}"));
        // Stopping with no reader is not an error, unlike starting.
        assertEquals("resolve {}", call("stopInventory", "{}"));
    }

    @Test
    public void configureWritesEachGivenSetting() throws Exception {
        connect();
        // "s2" is accepted in lower case and sets session 2. filterDuplicates turns on unique tag
        // reporting.
        assertEquals("resolve {}", call("configure", "{\"transmitPower\":120,\"session\":\"s2\",\"filterDuplicates\":true}"));
        assertEquals(120, reader.transmitPowerIndex);
        assertEquals(2, reader.session);
        assertTrue(reader.uniqueTagReport);
        assertTrue(reader.reportTriggerEvents);
        assertEquals("resolve {}", call("configure", "{\"triggerMode\":\"barcode\"}"));
        assertEquals(1, reader.triggerMode);
        // A configure that names only triggerMode leaves the earlier power of 120 untouched;
        // "barcode" sets trigger mode 1.
        assertEquals(120, reader.transmitPowerIndex);
    }

    @Test
    public void configureRejectsPowerOutsideTableAndNoReader() throws Exception {
        assertEquals("reject Reader not connected", call("configure", "{\"session\":\"S1\"}"));
        connect();
        // The index must fall within the reader's table, here 0-299, so 300 is refused with an
        // out-of-range result.
        assertEquals("reject Configure failed: Transmit power index 300 is outside 0-299 (RFID_API_PARAM_OUT_OF_RANGE)",
                call("configure", "{\"transmitPower\":300}"));
        // The refused value leaves the index at 299, the table's last entry set at connect.
        assertEquals(299, reader.transmitPowerIndex);
    }

    @Test
    public void uniqueTagReportReportsEachTagOnce() throws Exception {
        reader.addTag("3000AA", -50);
        connect();
        call("configure", "{\"filterDuplicates\":true}");
        call("startInventory", "{}");
        assertEquals("tagRead {\"tagId\":\"3000AA\",\"rssi\":-50}", nextEvent());
        Thread.sleep(400);
        // The single tag was reported once, and no repeat arrives during 400 ms of continued
        // inventory.
        assertNull(events.poll());
    }

    @Test
    public void triggerStartsAndStopsInventory() throws Exception {
        reader.addTag("3000BB", -40);
        connect();
        reader.pressTrigger();
        // The press is reported before any tag, and the press itself starts inventory.
        assertEquals("triggerEvent {\"pressed\":true}", nextEvent());
        assertEquals("tagRead {\"tagId\":\"3000BB\",\"rssi\":-40}", nextEvent());
        reader.releaseTrigger();
        String event;
        // Skips tags still arriving until the release event appears. A null from nextEvent fails
        // the test here.
        while ((event = nextEvent()).startsWith("tagRead")) { }
        assertEquals("triggerEvent {\"pressed\":false}", event);
        Thread.sleep(300);
        events.clear();
        Thread.sleep(300);
        // No events after the release prove the release stopped inventory.
        assertNull(events.poll());
    }

    @Test
    public void releaseWithoutInventoryOnlyReports() throws Exception {
        reader.addTag("3000CC", -40);
        connect();
        reader.releaseTrigger();
        assertEquals("triggerEvent {\"pressed\":false}", nextEvent());
        Thread.sleep(300);
        // A release with no inventory running brings only the trigger event and no tags.
        assertNull(events.poll());
    }

    @Test
    public void switchedOffReaderIsReportedLost() throws Exception {
        connect();
        reader.switchOff();
        assertEquals("connectionStatusChanged {\"connected\":false,\"readerName\":\"RFD4031-1\",\"serial\":\"\","
                + "\"model\":\"\",\"address\":\"\"}", nextEvent());
        assertEquals("{\"connected\":false}", call("getConnectionStatus", "{}").substring("resolve ".length()));
    }

    @Test
    public void readerGoneFromBluetoothIsReportedLost() throws Exception {
        connect();
        BluetoothDevice device = app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter()
                .getRemoteDevice("00:11:22:33:44:55");
        // An ACL disconnect broadcast for the reader's address alone is reported as a lost
        // connection. nextEvent idles the looper so the broadcast is delivered.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertTrue(nextEvent().startsWith("connectionStatusChanged {\"connected\":false"));
    }

    @Test
    public void destroyDisconnects() throws Exception {
        connect();
        // Destroying the plugin must report the reader as disconnected.
        plugin.handleOnDestroy();
        assertTrue(nextEvent().startsWith("connectionStatusChanged {\"connected\":false"));
    }
}
