// Stand-in for the RFID reader hardware: a Robolectric shadow of BluetoothDevice whose RFCOMM
// socket a SimulatedReader serves. Listed under shadows= in robolectric.properties.
package gr.prilelix.zebrerfid.standin;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.UUID;

@Implements(BluetoothDevice.class)
public class ShadowRfidReader extends ShadowBluetoothDevice {
    @RealObject
    private BluetoothDevice device;

    /** A new socket per call, served by the simulated reader at this address; none while it is off. */
    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        SimulatedReader reader = SimulatedReader.at(device.getAddress());
        if (reader == null || reader.isSwitchedOff()) {
            throw new IOException("No answer from " + device.getAddress());
        }
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ReflectionHelpers.setField(socket, "mDevice", device);
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        reader.serve(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        return socket;
    }
}
