/*
 * Runs ZebraRfidPlugin under Robolectric, taking its steps from the file named by the system
 * property script. Each line that is not blank and does not start with # is split into a step word
 * and the rest. Known words drive a SimulatedReader, change the app's Bluetooth permissions or
 * destroy the plugin. Any other word calls the plugin method of that name, with the rest as JSON
 * options, and blocks while the main looper is idled until the call resolves or rejects.
 */
package gr.prilelix.zebrerfid.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;

import gr.prilelix.zebrerfid.standin.SimulatedReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays Capacitor's bridge for ZebraRfidPlugin under Robolectric: loads the plugin, prints every
 * event it notifies, and runs the script named by -Dscript, one step a line (see README). It
 * asserts nothing: it prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each paired reader is stored twice, under its name and under its address, so later steps may
     * name it either way.
     */
    private final Map<String, SimulatedReader> readers = new HashMap<>();
    private final ZebraRfidPlugin plugin = new ZebraRfidPlugin();

    @Test
    public void run() throws Exception {
        plugin.setContext(app);
        // Installed before load() so that events notified from load on are printed.
        plugin.setListener((name, data) -> print("event " + name + " " + data));
        plugin.load();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            print("> " + line);
            // The limit of two keeps the rest whole: for "start {"x": 1}" the step is start and
            // the rest is the JSON text with its space.
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            step(words[0], rest);
        }
    }

    private void step(String step, String rest) throws Exception {
        String[] args = rest.split("\\s+");
        switch (step) {
            // Only words from the fifth on are tags, each split at its colon: E200:-52 adds tag
            // E200 with RSSI -52.
            case "pair": // pair NAME ADDRESS SERIAL MODEL [TAG:RSSI ...]
                SimulatedReader reader = SimulatedReader.pair(args[0], args[1], args[2], args[3]);
                for (int i = 4; i < args.length; i++) {
                    String[] tag = args[i].split(":");
                    reader.addTag(tag[0], Integer.parseInt(tag[1]));
                }
                readers.put(args[0], reader);
                readers.put(args[1], reader);
                break;
            case "press":
                readers.get(args[0]).pressTrigger();
                break;
            case "release":
                readers.get(args[0]).releaseTrigger();
                break;
            case "off":
                readers.get(args[0]).switchOff();
                break;
            case "notify": // notify READER LINE
                // Cutting the reader word off rest, not off args, keeps the line's own spacing:
                // "notify r1 a  b" sends "a  b".
                readers.get(args[0]).sendNotification(rest.substring(args[0].length()).trim());
                break;
            case "wait":
                idleFor(Long.parseLong(args[0]));
                break;
            case "grant":
                shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
                break;
            case "deny":
                shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
                break;
            case "destroy":
                plugin.handleOnDestroy();
                break;
            default:
                // An empty rest becomes "{}" so the call gets an empty JSON object.
                call(step, rest.isEmpty() ? "{}" : rest);
        }
    }

    /** Calls the @PluginMethod of that name and waits until the call settles. */
    private void call(String method, String options) throws Exception {
        // getMethod finds only public methods taking a single PluginCall; the annotation check
        // then refuses public methods that are not plugin methods.
        Method target = ZebraRfidPlugin.class.getMethod(method, PluginCall.class);
        if (!target.isAnnotationPresent(PluginMethod.class)) throw new NoSuchMethodException(method);
        CountDownLatch settled = new CountDownLatch(1);
        PluginCall call = new PluginCall(new JSObject(options), data -> {
            print("resolve " + data);
            settled.countDown();
        }, message -> {
            print("reject " + message);
            settled.countDown();
        });
        target.invoke(plugin, call);
        // Idling the main looper between 20 ms waits lets work the plugin posted to the main
        // thread run; a call that settles only there would otherwise never finish.
        while (!settled.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits, delivering Android's broadcasts on the main looper meanwhile. */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static synchronized void print(String line) {
        System.out.println(line);
    }
}
