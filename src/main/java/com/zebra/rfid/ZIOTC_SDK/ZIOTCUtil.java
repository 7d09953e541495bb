package com.zebra.rfid.ZIOTC_SDK;

import java.util.Locale;

/**
 * Reads and writes the reader's command text. A command is split into dot-separated nodes of the
 * form "name value"; a flag is a node with a name and no value.
 */
public class ZIOTCUtil {

    public static Object ParseValueTypeFromString(String value, String valueType) {
        return ParseValueTypeFromString(value, valueType, "");
    }

    /**
     * Parses a number of the given type ("int", "short", "long" or "float"). The format "Hex"
     * reads whole numbers in base 16. A malformed number throws NumberFormatException.
     */
    public static Object ParseValueTypeFromString(String value, String valueType, String format) {
        int radix = "Hex".equals(format) ? 16 : 10;
        String text = value.trim();
        switch (valueType) {
            case "int":
                return Integer.parseInt(text, radix);
            case "short":
                return Short.parseShort(text, radix);
            case "long":
                return Long.parseLong(text, radix);
            case "float":
                return Float.parseFloat(text);
            default:
                throw new IllegalArgumentException("Unknown value type " + valueType);
        }
    }

    /**
     * Returns the value of the first node with that name, or null when no such node is there or
     * it is a bare flag.
     */
    public static String GetNodeValue(String[] nodes, String nodeName) {
        for (String node : nodes) {
            String[] parts = node.trim().split("\\s+", 2);
            if (parts[0].equals(nodeName)) {
                return parts.length > 1 ? parts[1].trim() : null;
            }
        }
        return null;
    }

    public static boolean IsNodePresent(String[] nodes, String nodeName) {
        for (String node : nodes) {
            if (node.trim().split("\\s+", 2)[0].equals(nodeName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Reads a byte array written as hex digits, two to a byte ("E2801160" gives 4 bytes).
     */
    public static Object ParseArrayFromString(String value, String arrayType, String format) {
        checkByteArrayHex(arrayType, format);
        String hex = value.trim();
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String ConvertArrayToString(Object array, String arrayType, String format) {
        checkByteArrayHex(arrayType, format);
        StringBuilder builder = new StringBuilder();
        for (byte b : (byte[]) array) {
            builder.append(String.format(Locale.ENGLISH, "%02X", b));
        }
        return builder.toString();
    }

    private static void checkByteArrayHex(String arrayType, String format) {
        if (!"byteArray".equals(arrayType) || !"Hex".equals(format)) {
            throw new IllegalArgumentException("Unsupported array " + arrayType + " as " + format);
        }
    }
}
