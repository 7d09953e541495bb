/*
 * Reads the regulatory region from the reader's NVM parameters through a shared NGEApi, filling
 * the caller's region object.
 */
package com.zebra.rfid.api3;

import java.util.logging.Level;

public class RegulatorRegion {
    public RegulatorRegion(NGEApi cmd){
        this.cmd = cmd;
    }

    public short regionIdx;
    private static final String TAG = "RegulatorRegion";
    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger(TAG);
    /**
     * Static but assigned by the constructor, so Get needs some RegulatorRegion created first, and
     * each new instance replaces the handle for all callers.
     */
    private static NGEApi cmd;

    public static void Get(com.zebra.rfid.api3.common.RegulatorRegion region)
    {
        short REGULATOR_REGION = 0x0400;

        try
        {
            cmd.NGE_getNVMParam(REGULATOR_REGION, region);
        }
        catch (Exception e)
        {
            // Failures are only logged, so the caller's region object may stay unchanged with no
            // sign of the error.
            LOGGER.log(Level.INFO,TAG + ":" + e.getMessage());
        }
    }
}
