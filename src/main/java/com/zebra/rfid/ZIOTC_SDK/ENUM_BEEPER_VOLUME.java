/*
 * Maps the integer codes 0 to 3 onto beeper volume levels; getEnum turns a numeric string into a
 * constant and getEnumValue gives the code back.
 */
package com.zebra.rfid.ZIOTC_SDK;

public enum ENUM_BEEPER_VOLUME {
    // Enum constants
    HIGH_BEEP(0),
    MEDIUM_BEE(1),
    LOW_BEEP(2),
    QUITE_BEEP(3);

    private int enumValue;

    ENUM_BEEPER_VOLUME(int value) {
        enumValue = value;
    }

    /**
     * Parses the string as an int through ZIOTCUtil and picks the constant with that code. The
     * switch has no default, so any number outside 0 to 3 leaves the result null.
     */
    public static ENUM_BEEPER_VOLUME getEnum(String strValue) {
        ENUM_BEEPER_VOLUME enumValue = null;

        int enumIntValue = (int) ZIOTCUtil.ParseValueTypeFromString(strValue, "int");
        switch (enumIntValue) {
            case 0:
                enumValue = ENUM_BEEPER_VOLUME.HIGH_BEEP;
                break;
            case 1:
                enumValue = ENUM_BEEPER_VOLUME.MEDIUM_BEE;
                break;
            case 2:
                enumValue = ENUM_BEEPER_VOLUME.LOW_BEEP;
                break;
            case 3:
                enumValue = ENUM_BEEPER_VOLUME.QUITE_BEEP;
                break;
        }
        return enumValue;
    }

    public int getEnumValue() {
        return this.enumValue;
    }
}
