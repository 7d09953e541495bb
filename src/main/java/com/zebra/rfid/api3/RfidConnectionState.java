/*
 * Enum-like set of five fixed connection states, each with a name returned by toString and an int
 * ordinal from 0 to 4; the private constructor keeps these constants the only instances.
 */
package com.zebra.rfid.api3;

 class RfidConnectionState {

    private final String name;
    public final int ordinal;

    public static final RfidConnectionState CONNECTION_IDLE = new RfidConnectionState("CONNECTION_IDLE", 0);
    public static final RfidConnectionState CONNECTED = new RfidConnectionState("CONNECTED", 1);
    public static final RfidConnectionState READER_EXCEPTION =  new RfidConnectionState("READER_EXCEPTION", 2);
    public static final RfidConnectionState CONNECTION_LOST =  new RfidConnectionState("CONNECTION_LOST", 3);
    public static final RfidConnectionState READER_INITIATED_DISCONNECTION =  new RfidConnectionState("READER_INITIATED_DISCONNECTION", 4);

    private RfidConnectionState(final String name, final int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    /**
     * Overloads rather than overrides equals, so equals(Object) stays identity; for example
     * CONNECTED.equals(1) is true.
     */
    public boolean equals(int val)
    {
        return val == ordinal;
    }

    public int getValue() { return ordinal; }

    @Override
    public String toString() { return name; }
}
