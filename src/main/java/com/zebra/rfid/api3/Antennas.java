/*
 * Reads and writes each antenna's RF and singulation settings through the connected reader's
 * command link. Each getter sends one get command and picks named nodes out of the reply. Each
 * setter sends one set command that carries its values as nodes. All calls go through reader.api,
 * so the reader must have been connected first. Enum settings travel as ordinals and come back by
 * indexing values().
 */
package com.zebra.rfid.api3;

import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

/**
 * The antenna settings of a connected reader, read from it and written to it.
 */
public class Antennas {
    private final RFIDReader reader;

    Antennas(RFIDReader reader) {
        this.reader = reader;
    }

    public AntennaRfConfig getAntennaRfConfig(int antennaID) throws InvalidUsageException, OperationFailureException {
        // A reply such as "ok getantennaconfig .transmitpower 12 .modetable 0 .tari 0" sets index
        // 12, mode table 0 and tari 0.
        String[] nodes = reader.api.execute("getantennaconfig .antenna " + antennaID);
        AntennaRfConfig config = new AntennaRfConfig();
        config.transmitPowerIndex = (int) number(nodes, "transmitpower", "int");
        config.rfModeTableIndex = (long) number(nodes, "modetable", "long");
        config.tari = (long) number(nodes, "tari", "long");
        return config;
    }

    /** The power index must lie within the reader's table of transmit power levels. */
    public void setAntennaRfConfig(int antennaID, AntennaRfConfig config) throws InvalidUsageException, OperationFailureException {
        // Valid indexes run from 0 to one less than the number of power levels read at connect.
        // With 30 levels, 29 passes and 30 is refused with "outside 0-29".
        int levels = reader.ReaderCapabilities.getTransmitPowerLevelValues().length;
        if (config.transmitPowerIndex < 0 || config.transmitPowerIndex >= levels) {
            ProcessErrorCode.ThrowException(0, "Transmit power index " + config.transmitPowerIndex
                    + " is outside 0-" + (levels - 1), RFIDResults.RFID_API_PARAM_OUT_OF_RANGE, false);
        }
        reader.api.execute("setantennaconfig .antenna " + antennaID + " .transmitpower " + config.transmitPowerIndex
                + " .modetable " + config.rfModeTableIndex + " .tari " + config.tari);
    }

    public SingulationControl getSingulationControl(int antennaID) throws InvalidUsageException, OperationFailureException {
        String[] nodes = reader.api.execute("getsingulation .antenna " + antennaID);
        SingulationControl control = new SingulationControl();
        // values()[n] throws ArrayIndexOutOfBoundsException when the reply's number has no
        // constant. INVENTORY_STATE has one constant, so only state 0 reads back.
        control.session = SESSION.values()[(int) number(nodes, "session", "int")];
        control.Action.inventoryState = INVENTORY_STATE.values()[(int) number(nodes, "state", "int")];
        control.Action.slFlag = SL_FLAG.values()[(int) number(nodes, "slflag", "int")];
        return control;
    }

    public void setSingulationControl(int antennaID, SingulationControl control) throws InvalidUsageException, OperationFailureException {
        // The session and both action fields start null, so each setter must have been called
        // first or ordinal() throws NullPointerException.
        reader.api.execute("setsingulation .antenna " + antennaID + " .session " + control.session.ordinal()
                + " .state " + control.Action.inventoryState.ordinal() + " .slflag " + control.Action.slFlag.ordinal());
    }

    /**
     * A missing node passes null on, and trimming it throws NullPointerException; unlike
     * Notification.number, nothing here defaults to 0.
     */
    private static Object number(String[] nodes, String name, String valueType) {
        return ZIOTCUtil.ParseValueTypeFromString(ZIOTCUtil.GetNodeValue(nodes, name), valueType);
    }

    public static class AntennaRfConfig {
        int transmitPowerIndex;
        long rfModeTableIndex;
        long tari;

        public void setTransmitPowerIndex(int transmitPowerIndex) {
            this.transmitPowerIndex = transmitPowerIndex;
        }

        public void setrfModeTableIndex(long rfModeTableIndex) {
            this.rfModeTableIndex = rfModeTableIndex;
        }

        public void setTari(long tari) {
            this.tari = tari;
        }
    }

    public static class SingulationControl {
        SESSION session;
        /**
         * Final and built with the control, so callers fill it through control.Action's setters.
         */
        public final InventoryAction Action = new InventoryAction();

        public void setSession(SESSION session) {
            this.session = session;
        }

        public static class InventoryAction {
            INVENTORY_STATE inventoryState;
            SL_FLAG slFlag;

            public void setInventoryState(INVENTORY_STATE inventoryState) {
                this.inventoryState = inventoryState;
            }

            public void setSLFlag(SL_FLAG slFlag) {
                this.slFlag = slFlag;
            }
        }
    }
}
