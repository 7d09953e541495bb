/*
 * Lists the inventory targets S0 to S3 plus the SL flag as the codes 0 to 4. A constant can be
 * obtained from a numeric string (getEnum) or from a label (getEnumName), and getEnumStringValue
 * yields the label, so getEnumName(x.getEnumStringValue()) returns x for every constant.
 */
package com.zebra.rfid.ZIOTC_SDK;

public enum ENUM_TARGET {
    SESSION_S0(0),
    SESSION_S1(1),
    SESSION_S2(2),
    SESSION_S3(3),
    SL_FLAG(4);

    private int enumValue;

    ENUM_TARGET(int value) {
        enumValue = value;
    }

    public static ENUM_TARGET getEnum(String strValue) {
        ENUM_TARGET enumValue = null;

        // The numeric string is parsed through ZIOTCUtil; codes other than 0 to 4 return null.
        int enumIntValue = (int) ZIOTCUtil.ParseValueTypeFromString(strValue, "int");
        switch (enumIntValue)
        {
            case 0:
                enumValue = ENUM_TARGET.SESSION_S0;
                break;
            case 1:
                enumValue = ENUM_TARGET.SESSION_S1;
                break;
            case 2:
                enumValue = ENUM_TARGET.SESSION_S2;
                break;
            case 3:
                enumValue = ENUM_TARGET.SESSION_S3;
                break;
            case 4:
                enumValue = ENUM_TARGET.SL_FLAG;
                break;
            default:
                enumValue = null;
                break;
        }

        return enumValue;
    }

    /**
     * Unlike getEnumStringValue, this method gives no default. Anything other than the five exact,
     * case-sensitive labels returns null, and a null label throws NullPointerException from the
     * String switch.
     */
    public static ENUM_TARGET getEnumName(String targetString) {
        switch (targetString) {
            case "S0":
                return SESSION_S0;
            case "S1":
                return SESSION_S1;
            case "S2":
                return SESSION_S2;
            case "S3":
                return SESSION_S3;
            case "SL":
                return SL_FLAG;
        }
        return null;
    }

    /**
     * Returns the corresponding string value of the enum.
     * defaults to S0.
     */
    public String getEnumStringValue() {
        // Starting at "S0" means code 0 needs no case of its own.
        String targetString = "S0";
        int target = getEnumValue();
        switch (target) {
            case 1:
                targetString = "S1";
                break;
            case 2:
                targetString = "S2";
                break;
            case 3:
                targetString = "S3";
                break;
            case 4:
                targetString = "SL";
                break;
        }
        return targetString;
    }

    public int getEnumValue() { return this.enumValue; }
}
