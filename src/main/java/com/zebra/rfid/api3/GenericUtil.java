/*
 * Static helpers: a splitter on a literal delimiter that drops empty pieces, and a check of
 * android.os.Build.PRODUCT prefixes.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class GenericUtil {
    // prevent instantiation
    private GenericUtil() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("Utility class cannot be instantiated");
    }

    /**
     * Matches the delimiter literally, not as a regex, and skips empty pieces: split("a,,b,", ",")
     * yields {"a","b"}.
     */
    public static String[] split(String dataToSplit, String delimiter) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        int beginIndex = 0;
        while (true) {
            int endIndex = dataToSplit.indexOf(delimiter, beginIndex);
            if (endIndex == -1) {
                String endString = dataToSplit.substring(beginIndex);
                if (endString.length() > 0) {
                    stringArrayList.add(endString);
                }
                String[] splitData = new String[stringArrayList.size()];
                for (int index = 0; index < splitData.length; index++)
                    splitData[index] = stringArrayList.get(index);
                return splitData;
            }
            String subString = dataToSplit.substring(beginIndex, endIndex);
            if (subString.length() > 0) {
                stringArrayList.add(subString);
            }
            // Advancing by the delimiter's length lets multi-character delimiters work.
            beginIndex = endIndex + delimiter.length();
        }
    }

    public static boolean isCharmanderDevice() {
        // True only when PRODUCT starts with TC27R or TC22R.
        return (android.os.Build.PRODUCT.startsWith("TC27R") || android.os.Build.PRODUCT.startsWith("TC22R"));
    }
}
