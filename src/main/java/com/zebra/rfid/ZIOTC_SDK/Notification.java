package com.zebra.rfid.ZIOTC_SDK;

/**
 * A notification from the reader. Its data comes in the node form ".cause low .level 15
 * .charging": a node "name value" or a bare flag. A dot before a digit belongs to a number, so
 * values such as 3.7 stay whole. Each kind reads its own fields from the nodes.
 */
public class Notification {
    private String[] nodes = new String[0];

    static <T extends Notification> T parse(T notification, String data) {
        ((Notification) notification).nodes = data.split("\\.(?![0-9])");
        return notification;
    }

    String text(String name) {
        return ZIOTCUtil.GetNodeValue(nodes, name);
    }

    /** The value as the given type ("int", "long" or "float"), or 0 when it is missing. */
    Object number(String name, String valueType) {
        String value = text(name);
        return ZIOTCUtil.ParseValueTypeFromString(ZIOTCUtil.isNullOrBlank(value) ? "0" : value, valueType);
    }

    boolean flag(String name) {
        return ZIOTCUtil.IsNodePresent(nodes, name);
    }

    public String getCause() {
        return text("cause");
    }
}
