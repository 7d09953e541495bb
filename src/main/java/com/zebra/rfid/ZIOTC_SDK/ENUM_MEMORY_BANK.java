/*
 * Names the four tag memory banks, numbered 0 to 3, and maps a code string back to a bank.
 */
package com.zebra.rfid.ZIOTC_SDK;

public enum ENUM_MEMORY_BANK {
    MEMORY_BANK_RESERVED(0),
    MEMORY_BANK_EPC(1),
    MEMORY_BANK_TID(2),
    MEMORY_BANK_USER(3);

    private int enumValue;

    ENUM_MEMORY_BANK(int value) {
        enumValue = value;
    }

    /**
     * Accepts the numeric codes 0 to 3; anything else returns null.
     */
    public static ENUM_MEMORY_BANK getEnum(String strValue) {
        ENUM_MEMORY_BANK enumValue = null;

        // Parsed in base 10 after trimming, so " 2 " gives MEMORY_BANK_TID. A non-number such as
        // EPC throws NumberFormatException instead of returning null, and a null string throws
        // NullPointerException.
        int enumIntValue = (int) ZIOTCUtil.ParseValueTypeFromString(strValue, "int");
        switch (enumIntValue)
        {
            case 0:
                enumValue = ENUM_MEMORY_BANK.MEMORY_BANK_RESERVED;
                break;
            case 1:
                enumValue = ENUM_MEMORY_BANK.MEMORY_BANK_EPC;
                break;
            case 2:
                enumValue = ENUM_MEMORY_BANK.MEMORY_BANK_TID;
                break;
            case 3:
                enumValue = ENUM_MEMORY_BANK.MEMORY_BANK_USER;
                break;
            default:
                enumValue = null;
                break;
        }

        return enumValue;
    }

    public int getEnumValue() { return this.enumValue; }
}
