/*
 * Encodes the SL flag selection as the codes 0 to 3 and converts between a numeric string, a text
 * label ("ALL", "NOT_SL" or "SL") and the code. Both 0 and 1 render as "ALL", so the conversion is
 * not symmetric: getIntValue("ALL") gives 0, never 1.
 */
package com.zebra.rfid.ZIOTC_SDK;

public enum ENUM_SL_FLAG
{
    SL_ALL(0),
    DUMMY_SL_ALL(1),
    SL_FLAG_DEASSERTED(2),
    SL_FLAG_ASSERTED(3),
    ;

    private int enumValue;

    private ENUM_SL_FLAG(int value)
    {
        enumValue = value;
    }

    public static ENUM_SL_FLAG getEnum(String strValue)
    {
        ENUM_SL_FLAG enumValue = null;

        // The numeric string is parsed through ZIOTCUtil; codes outside 0 to 3 return null.
        int enumIntValue = (int) ZIOTCUtil.ParseValueTypeFromString(strValue, "int");
        switch (enumIntValue)
        {
            case 0:
                enumValue = ENUM_SL_FLAG.SL_ALL;
                break;
            case 1:
                enumValue = ENUM_SL_FLAG.DUMMY_SL_ALL;
                break;
            case 2:
                enumValue = ENUM_SL_FLAG.SL_FLAG_DEASSERTED;
                break;
            case 3:
                enumValue = ENUM_SL_FLAG.SL_FLAG_ASSERTED;
                break;
            default:
                enumValue = null;
                break;
        }

        return enumValue;
    }

    /**
     * Returns the int equivalent value of the SLflag string
     * Defaults to 0 (both SL and ~SL)
     */
    public static int getIntValue(String SLFlag) {
        // A null argument throws NullPointerException from the String switch, and matching is
        // case-sensitive, so "sl" falls through to 0.
        switch (SLFlag) {
            case "NOT_SL":
                return 2;
            case "SL":
                return 3;
        }
        // any other value, "ALL" among them, maps to 0
        return 0;
    }

    /**
     * Returns the string value of the SL_Flag enum.
     */
    public String getEnumStringValue() {
        switch (this.enumValue) {
            case 0:
            case 1:
                return "ALL";
            case 2:
                return "NOT_SL";
            case 3:
                return "SL";
        }
        return "";
    }

    public int getEnumValue() { return this.enumValue; }
}
