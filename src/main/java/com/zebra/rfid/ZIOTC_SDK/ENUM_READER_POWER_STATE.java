/*
 * Maps the integer codes 0 to 5 onto reader power states. getEnum converts a numeric string into a
 * constant and getEnumValue returns its code, so the two round-trip for every defined state.
 */
package com.zebra.rfid.ZIOTC_SDK;

public enum ENUM_READER_POWER_STATE
{
    POWER_STATE_OFF(0),
    POWER_STATE_STANDBY(1),
    POWER_STATE_ACTIVE(2),
    POWER_STATE_RF_ACTIVE(3),
    POWER_STATE_BT_OFF(4),
    POWER_STATE_UNKNOWN(5),
    ;

    private int enumValue;

    private ENUM_READER_POWER_STATE(int value)
    {
        enumValue = value;
    }

    public static ENUM_READER_POWER_STATE getEnum(String strValue)
    {
        ENUM_READER_POWER_STATE enumValue = null;

        // The string is parsed as an int through ZIOTCUtil. For example, "3" yields
        // POWER_STATE_RF_ACTIVE, while 6 or -1 reaches the default and returns null, so callers
        // must check for null.
        int enumIntValue = (int) ZIOTCUtil.ParseValueTypeFromString(strValue, "int");
        switch (enumIntValue)
        {
            case 0:
                enumValue = ENUM_READER_POWER_STATE.POWER_STATE_OFF;
                break;
            case 1:
                enumValue = ENUM_READER_POWER_STATE.POWER_STATE_STANDBY;
                break;
            case 2:
                enumValue = ENUM_READER_POWER_STATE.POWER_STATE_ACTIVE;
                break;
            case 3:
                enumValue = ENUM_READER_POWER_STATE.POWER_STATE_RF_ACTIVE;
                break;
            case 4:
                enumValue = ENUM_READER_POWER_STATE.POWER_STATE_BT_OFF;
                break;
            case 5:
                enumValue = ENUM_READER_POWER_STATE.POWER_STATE_UNKNOWN;
                break;
            default:
                enumValue = null;
                break;
        }

        return enumValue;
    }

    public int getEnumValue() { return this.enumValue; }
}
