/*
 * Exercises RFIDReader against a SimulatedReader named RFD40-7. setUp pairs it with region "EU",
 * finds it by address among the devices Readers lists, connects, and adds every status event to a
 * queue. tearDown disconnects. The tests poll that queue with timeouts to check that the region is
 * read, failing replies become exceptions, notifications become typed status events, events stay
 * silent unless switched on, and a dropped link becomes a disconnection event. Two tests need no
 * reader: the logger's config and level handling, and GenericUtil.split.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gr.prilelix.zebrerfid.standin.SimulatedReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/** Jobs 13-15: the reader's region, its notifications as status events, logging and split. */
@RunWith(RobolectricTestRunner.class)
public class ReaderApiTest {
    /**
     * Filled from the reader's listener thread, so tests wait with poll(timeout), which returns
     * null when nothing arrives.
     */
    private final BlockingQueue<RfidStatusEvents> statusEvents = new LinkedBlockingQueue<>();
    private SimulatedReader simulated;
    private RFIDReader reader;

    @Before
    public void setUp() throws Exception {
        simulated = SimulatedReader.pair("RFD40-7", "00:AA:BB:CC:DD:07", "S7", "RFD40");
        // Set before connect, so the region read later finds "EU".
        simulated.region = "EU";
        for (ReaderDevice device : new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.BLUETOOTH)
                .GetAvailableRFIDReaderList()) {
            // reader stays null if the address is not listed, and connect then fails with a
            // NullPointerException.
            if (device.getAddress().equals(simulated.address)) reader = device.getRFIDReader();
        }
        reader.connect();
        reader.Events.addEventsListener(new RfidEventsListener() {
            @Override
            public void eventReadNotify(RfidReadEvents e) {
            }

            @Override
            public void eventStatusNotify(RfidStatusEvents e) {
                statusEvents.add(e);
            }
        });
    }

    @After
    public void tearDown() {
        reader.disconnect();
    }

    @Test
    public void regionIsReadFromTheReader() {
        com.zebra.rfid.api3.common.RegulatorRegion region = new com.zebra.rfid.api3.common.RegulatorRegion();
        // The unqualified RegulatorRegion resolves to the class in this test's own package,
        // com.zebra.rfid.api3. Its static Get fills the common object.
        RegulatorRegion.Get(region);
        assertEquals("EU", region.regionCode);
    }

    @Test
    public void aFailingReplyThrowsItsResult() throws Exception {
        try {
            // Parameter 1 is one the reader reports as unknown. The message combines the reader's
            // text with the result name in parentheses.
            reader.api.NGE_getNVMParam((short) 1, new com.zebra.rfid.api3.common.RegulatorRegion());
            fail();
        } catch (InvalidUsageException e) {
            assertEquals("Unknown NVM parameter (RFID_API_PARAM_ERROR)", e.getMessage());
        }
    }

    @Test
    public void notificationsBecomeStatusEventsOfTheirKind() throws Exception {
        // Notifications arrive in text and JSON forms. The queue keeps their order, so the three
        // polls below check them in sequence.
        simulated.sendNotification("event BatteryEvent .cause low .level 15");
        simulated.sendNotification("{\"type\":\"RadioStart\",\"data\":null}");
        simulated.sendNotification("event RadioErrorEvent .cause antenna fault");
        // On timeout poll yields null, and reading StatusEventData then fails the test with a
        // NullPointerException.
        IEvents.StatusEventData battery = statusEvents.poll(5, TimeUnit.SECONDS).StatusEventData;
        assertEquals(STATUS_EVENT_TYPE.BATTERY_EVENT, battery.getStatusEventType());
        assertEquals(15, battery.BatteryData.getLevel());
        assertEquals(STATUS_EVENT_TYPE.INVENTORY_START_EVENT,
                statusEvents.poll(5, TimeUnit.SECONDS).StatusEventData.getStatusEventType());
        assertEquals("antenna fault",
                statusEvents.poll(5, TimeUnit.SECONDS).StatusEventData.ReaderExceptionEventData.getReaderExceptionEventInfo());
    }

    @Test
    public void eventSwitchesGateWhatTheyName() throws Exception {
        // No event type is switched on here, so neither the trigger press nor the lost link may
        // queue anything within 500 ms.
        reader.Config.setTriggerMode(ENUM_TRIGGER_MODE.RFID_MODE, true);
        simulated.pressTrigger();
        simulated.switchOff();
        assertNull(statusEvents.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aClosedLinkIsADisconnectionEvent() throws Exception {
        // Only after this switch does a lost link produce a disconnection event.
        reader.Events.setReaderDisconnectEvent(true);
        simulated.switchOff();
        RfidStatusEvents event = statusEvents.poll(5, TimeUnit.SECONDS);
        assertEquals(DISCONNECTION_EVENT_TYPE.READER_INITIATED_DISCONNECTION,
                event.StatusEventData.DisconnectionEventData.getDisconnectionEvent());
        // The link loss also leaves the reader marked disconnected.
        assertTrue(!reader.isConnected());
    }

    @Test
    public void loggerKeepsConfigAndLevels() {
        IRFIDLogger logger = IRFIDLogger.getLogger("API3");
        assertTrue(logger.setLogConfig("radio", true));
        assertEquals("ON", logger.getLogConfig("radio"));
        // A key that was never set reads "OFF".
        assertEquals("OFF", logger.getLogConfig("never set"));
        logger.EnableDebugLogs(false);
        // Debug logs are off, so this INFO line is dropped, while the WARNING below is still
        // written under the IRFIDError tag.
        logger.log(Level.INFO, "quiet");
        logger.log(Level.WARNING, "warned");
        logger.EnableDebugLogs(true);
        logger.log(Level.INFO, "told");
        assertEquals("warned", ShadowLog.getLogsForTag("IRFIDError").get(0).msg);
        assertEquals("told", ShadowLog.getLogsForTag("IRFIDinfo").get(0).msg);
        // A size of 1 proves "quiet" never reached the IRFIDinfo tag.
        assertEquals(1, ShadowLog.getLogsForTag("IRFIDinfo").size());
    }

    @Test
    public void splitDropsEmptyPieces() {
        // Splitting "::a::::b::" on "::" gives "", "a", "", "b", "". The empty pieces are removed,
        // leaving a and b.
        assertArrayEquals(new String[] {"a", "b"}, GenericUtil.split("::a::::b::", "::"));
    }
}
