package com.zebra.rfid.api3;

/**
 * Tells that tags were read. The tag rides along only when Events.setAttachTagDataWithReadEvent
 * asked for it; otherwise getReadEventData is null and the tags wait in Actions.getReadTags.
 */
public class RfidReadEvents {
    private final IEvents.ReadEventData readEventData;

    RfidReadEvents(TagData tag) {
        if (tag == null) {
            readEventData = null;
        } else {
            readEventData = new IEvents().new ReadEventData();
            readEventData.tagData = tag;
        }
    }

    public IEvents.ReadEventData getReadEventData() {
        return readEventData;
    }
}
