/*
 * Lists the phone's bonded Bluetooth devices as ReaderDevice entries and reports Bluetooth link
 * changes for them. The constructor gives IReaders an implementation that turns a reader name back
 * into its ReaderDevice and tells every attached handler. It also registers a receiver for ACL
 * connect and disconnect broadcasts. The receiver matches each broadcast's device address against
 * the list saved by the last GetAvailableRFIDReaderList call and passes the reader's name on
 * through IReaders.getInstance(). That list starts empty, so broadcasts match nothing until the
 * list has been fetched once. Dispose unregisters the receiver and empties the list.
 */
package com.zebra.rfid.api3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The readers paired with this device over Bluetooth. Android's Bluetooth connect and disconnect
 * broadcasts for a listed reader reach the attached handlers through IReaders.
 */
public class Readers {
    /**
     * Static, so every Readers instance shares one handler set. A copy-on-write set lets dispatch
     * iterate while handlers attach or detach, and adding the same handler twice keeps one copy.
     */
    private static final Set<RFIDReaderEventHandler> handlers = new CopyOnWriteArraySet<>();

    private final Context context;
    private ENUM_TRANSPORT transport;
    /**
     * Replaced on each list fetch and read by the receiver and by find. Copy-on-write iteration
     * works on a snapshot, so a refresh during a broadcast does not disturb the loop.
     */
    private final List<ReaderDevice> available = new CopyOnWriteArrayList<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null when the broadcast carries no device extra; the address test below then matches
            // no entry.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
            for (ReaderDevice readerDevice : available) {
                if (device != null && readerDevice.getAddress().equals(device.getAddress())) {
                    // The filter admits only the two ACL actions, so anything other than connected
                    // here is a disconnection.
                    if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
                        IReaders.getInstance().readerAvailable(readerDevice.getName());
                    } else {
                        IReaders.getInstance().readerDisappeared(readerDevice.getName());
                    }
                }
            }
        }
    };

    public interface RFIDReaderEventHandler {
        void RFIDReaderAppeared(ReaderDevice readerDevice);

        void RFIDReaderDisappeared(ReaderDevice readerDevice);
    }

    public Readers(Context context, ENUM_TRANSPORT transport) {
        this.context = context;
        this.transport = transport;
        IReaders.getInstance(context).setreaderinterface(new IReaders() {
            @Override
            public void readerAvailable(String readerName) {
                // find returns null for a name not in the current list, and handlers then receive
                // null.
                for (RFIDReaderEventHandler handler : handlers) handler.RFIDReaderAppeared(find(readerName));
            }

            @Override
            public void readerDisappeared(String readerName) {
                for (RFIDReaderEventHandler handler : handlers) handler.RFIDReaderDisappeared(find(readerName));
            }
        });
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered once per constructed Readers, so each instance needs its own Dispose to stop
        // listening.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /** Registers a handler for readers appearing and disappearing; a handler is kept once. */
    public static void attach(RFIDReaderEventHandler handler) {
        handlers.add(handler);
    }

    /** Stops a handler from hearing about readers. */
    public static void detach(RFIDReaderEventHandler handler) {
        handlers.remove(handler);
    }

    public void setTransport(ENUM_TRANSPORT transport) {
        this.transport = transport;
    }

    /** One ReaderDevice per bonded Bluetooth device. */
    public ArrayList<ReaderDevice> GetAvailableRFIDReaderList() throws InvalidUsageException {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        if (adapter == null) {
            // Thrown before any list is built, so the saved list keeps its previous contents.
            throw new InvalidUsageException(0, "This device has no Bluetooth", RFIDResults.RFID_API_PARAM_ERROR);
        }
        ArrayList<ReaderDevice> list = new ArrayList<>();
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        // getBondedDevices can return null when Bluetooth is unavailable; the result is then an
        // empty list.
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                // No filtering by device type: every bonded device is listed. Each call builds new
                // RFIDReader objects, so readers from an earlier call are separate objects.
                list.add(new ReaderDevice(device.getName(), device.getAddress(), new RFIDReader(device)));
            }
        }
        // The saved list now mirrors the returned one, which the receiver and find then match
        // against.
        available.clear();
        available.addAll(list);
        return list;
    }

    public void Dispose() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so Dispose works only once per instance.
        context.unregisterReceiver(receiver);
        available.clear();
    }

    private ReaderDevice find(String readerName) {
        for (ReaderDevice readerDevice : available) {
            // The first entry with an equal name wins when names repeat.
            if (readerDevice.getName().equals(readerName)) return readerDevice;
        }
        return null;
    }
}
