/*
 * Checks the ZIOTC layer without a reader. It covers how NotificationFactory builds notifications
 * from the text form and the JSON form, and how it returns null for unknown or untyped input. It
 * also checks that Param_Accesscriteria parses and rebuilds its command text, that ZIOTCUtil
 * converts byte arrays to and from hex, and that the ENUM_ types map numeric codes and text both
 * ways.
 */
package com.zebra.rfid.ZIOTC_SDK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10-12: notifications, the access criteria command text, and the ZIOTC enums. */
@RunWith(RobolectricTestRunner.class)
public class ZiotcSdkTest {

    @Test
    public void notificationsOfEachFormParse() throws Exception {
        // Text form: each ".name value" pair sets a field, and a bare ".charging" with no value
        // reads as true.
        Notification_BatteryEvent battery = (Notification_BatteryEvent)
                NotificationFactory.getNotificationInstance("BatteryEvent", ".cause low .level 15 .charging");
        assertEquals("low", battery.getCause());
        assertEquals(15, battery.getLevel());
        assertTrue(battery.isCharging());

        Notification_PowerEvent power = (Notification_PowerEvent)
                NotificationFactory.getNotificationInstance("PowerEvent", ".cause tx .voltage 3.7 .current 0.5 .power 1.85");
        // A delta of 0 demands exact float equality with the parsed 3.7f.
        assertEquals(3.7f, power.getVoltage(), 0);
        assertEquals(1.85f, power.getPower(), 0);

        // The JSON form picks the class from "type" and reads the fields from "data".
        Notification_FirmwareUpdate update = (Notification_FirmwareUpdate) NotificationFactory.getNotificationInstance(new JSONObject(
                "{\"type\":\"firmwareUpdateProgress\",\"data\":{\"status\":\"flashing\",\"imageDownloadProgress\":100,\"overallUpdateProgress\":60}}"));
        assertEquals("flashing", update.getStatus());
        assertEquals(60, update.getOverallUpdateProgress());
    }

    @Test
    public void unknownOrUntypedNotificationsGiveNull() throws Exception {
        // An unknown event name and JSON with no "type" both yield null rather than an exception.
        assertNull(NotificationFactory.getNotificationInstance("GpsEvent", ".cause x"));
        assertNull(NotificationFactory.getNotificationInstance(new JSONObject("{\"data\":{}}")));
        // Only ".released" is given, so the pressed flag parses false.
        assertFalse(((Notification_TriggerEvent) NotificationFactory.getNotificationInstance("TriggerEvent", ".released")).isPressed());
    }

    @Test
    public void accessCriteriaTextRoundTrips() {
        String text = "accesscriteria .filter1maskbank 1 .filter1maskstartpos 32 .filter1data E2801160 .filter1domatch"
                + " .filter2mask 00FF .filter2nomatch";
        Param_Accesscriteria criteria = new Param_Accesscriteria();
        // Text after the comma is dropped, so the ".filter2maskbank 3" there never sets anything.
        criteria.FromString(text + ", ignored .filter2maskbank 3");
        // Bank code 1 maps to the EPC memory bank.
        assertEquals(ENUM_MEMORY_BANK.MEMORY_BANK_EPC, criteria.getfilter1maskbank());
        assertEquals(32, criteria.getfilter1maskstartpos());
        // The hex string E2801160 becomes the four bytes E2, 80, 11, 60.
        assertArrayEquals(new byte[] {(byte) 0xE2, (byte) 0x80, 0x11, 0x60}, criteria.getfilter1data());
        assertTrue(criteria.getfilter1domatch());
        assertFalse(criteria.getfilter1nomatch());
        assertNull(criteria.getfilter2maskbank());
        // ToString must rebuild the text before the comma exactly, with fields in the same order.
        assertEquals(text, criteria.ToString());
    }

    @Test
    public void hexArraysRoundTrip() {
        byte[] bytes = {0, 0x7F, (byte) 0x80, (byte) 0xFF};
        // Output is upper-case hex with no separators: 0x7F gives "7F" and 0x80 gives "80".
        assertEquals("007F80FF", ZIOTCUtil.ConvertArrayToString(bytes, "byteArray", "Hex"));
        // Lower-case hex parses to the same bytes.
        assertArrayEquals(bytes, (byte[]) ZIOTCUtil.ParseArrayFromString("007f80ff", "byteArray", "Hex"));
    }

    @Test
    public void enumsMapCodesAndText() {
        // getEnum takes the numeric code as a string, while getIntValue takes the text "S3" and
        // gives 3.
        assertEquals(ENUM_SESSION.SESSION_S2, ENUM_SESSION.getEnum("2"));
        assertEquals(3, ENUM_SESSION.getIntValue("S3"));
        assertEquals("S1", ENUM_SESSION.SESSION_S1.getEnumStringValue());
        assertEquals("NOT_SL", ENUM_SL_FLAG.getEnum("2").getEnumStringValue());
        // Shows that the string of SL_FLAG_DEASSERTED maps back to code 2.
        assertEquals(2, ENUM_SL_FLAG.getIntValue(ENUM_SL_FLAG.SL_FLAG_DEASSERTED.getEnumStringValue()));
        // getEnumName looks up by text, not by code.
        assertEquals(ENUM_TARGET.SL_FLAG, ENUM_TARGET.getEnumName("SL"));
        assertEquals(ENUM_READER_POWER_STATE.POWER_STATE_BT_OFF, ENUM_READER_POWER_STATE.getEnum("4"));
        // Codes with no matching constant give null rather than an exception.
        assertNull(ENUM_TARGET.getEnum("5"));
        assertNull(ENUM_MEMORY_BANK.getEnum("4"));
    }
}
