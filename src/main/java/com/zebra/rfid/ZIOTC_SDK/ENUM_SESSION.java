/*
 * Represents sessions S0 to S3 with the codes 0 to 3 and converts between three forms: a numeric
 * string (getEnum), a label such as "S2" (getIntValue), and the label again from a constant
 * (getEnumStringValue).
 */
package com.zebra.rfid.ZIOTC_SDK;

public enum ENUM_SESSION {
    SESSION_S0(0),
    SESSION_S1(1),
    SESSION_S2(2),
    SESSION_S3(3);
    private int enumValue;

    ENUM_SESSION(int value) {
        enumValue = value;
    }

    public static ENUM_SESSION getEnum(String strValue) {
        ENUM_SESSION enumValue = null;

        // The numeric string is parsed through ZIOTCUtil; codes outside 0 to 3 return null rather
        // than a default constant.
        int enumIntValue = (int) ZIOTCUtil.ParseValueTypeFromString(strValue, "int");
        switch (enumIntValue)
        {
            case 0:
                enumValue = ENUM_SESSION.SESSION_S0;
                break;
            case 1:
                enumValue = ENUM_SESSION.SESSION_S1;
                break;
            case 2:
                enumValue = ENUM_SESSION.SESSION_S2;
                break;
            case 3:
                enumValue = ENUM_SESSION.SESSION_S3;
                break;
            default:
                enumValue = null;
                break;
        }

        return enumValue;
    }

    /**
     * Returns the integer value equivalent of the string.
     * Returns 0 by default.
     */
    public static int getIntValue(String stringSession) {
        // Matching is exact and case-sensitive, so "s1" or "1" returns 0, the same as "S0". A null
        // argument throws NullPointerException, because a switch on a String dereferences it.
        switch (stringSession) {
            case "S1":
                return 1;
            case "S2":
                return 2;
            case "S3":
                return 3;
            case "S0":
            default:
                return 0;
        }
    }

    /**
     * Returns the string value equivalent of the integer enum value.
     */
    public String getEnumStringValue() {
        // The label is "S" followed by the code; for example, SESSION_S2 gives "S2", which
        // getIntValue maps back to 2.
        switch (getEnumValue()) {
            case 3:
                return "S3";
            case 0:
                return "S0";
            case 1:
                return "S1";
            case 2:
                return "S2";
        }
        return "S0";
    }

    public int getEnumValue() { return this.enumValue; }
}
