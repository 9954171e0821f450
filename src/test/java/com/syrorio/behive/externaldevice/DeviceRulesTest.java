/*
 * Robolectric unit tests of the external device rules, run on the managers directly with no app
 * screens or backend. HeadsetDeviceManager receives HEADSETHOOK key events in down/up pairs, and
 * after the main looper's clock moves 600 ms it turns the click count into an action: one click
 * alternates between START_PAGING and END_PAGING, three send SEND_PANIC, and other counts are
 * dropped. WirelessDeviceManager is driven with shadow GATT objects through onDeviceConnected,
 * onDeviceDisconnected and onCharacteristicChanged, and its scan is fed through the adapter's LE
 * scan callbacks. Both managers report to the same `actions` list, which each test checks in
 * order.
 */
package com.syrorio.behive.externaldevice;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.syrorio.behive.data.permission.PermissionsDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Click counting of the wired headset, and device state changes of the wireless devices. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRulesTest {

    private Application app;
    /**
     * JUnit builds a new test instance for each method, so this list starts empty in every test.
     */
    private final List<ExternalDeviceAction> actions = new ArrayList<>();
    private HeadsetDeviceManager headset;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The headset manager gets its own MediaSessionManager and PermissionsDispatcher built on
        // the Robolectric application.
        headset = new HeadsetDeviceManager(app, new MediaSessionManager(app), new PermissionsDispatcher(app));
        headset.setExternalDeviceActionListener(e -> actions.add(e.getAction()));
        headset.initManager();
        // The microphone permission is granted by default, because without it a click only shows a
        // toast (see clickWithoutMicrophonePermissionOnlyTellsTheUser).
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Sends n complete presses, then advances the main looper by 600 ms so the delayed count check
     * runs; each call is therefore one closed click window.
     */
    private void clicks(int n) {
        for (int i = 0; i < n; i++) {
            headset.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
            headset.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void singleClicksAlternateStartAndEndAndThreeSendPanic() {
        // Traced: 1 gives START_PAGING, the next 1 gives END_PAGING, then 1 gives START_PAGING
        // again, and a window of 3 gives SEND_PANIC.
        clicks(1);
        clicks(1);
        clicks(1);
        clicks(3);
        assertEquals(java.util.Arrays.asList(ExternalDeviceAction.START_PAGING, ExternalDeviceAction.END_PAGING,
                ExternalDeviceAction.START_PAGING, ExternalDeviceAction.SEND_PANIC), actions);
    }

    @Test
    public void otherCountsAndOtherKeysAreDropped() {
        // Windows of 2 and 4 clicks and a MEDIA_PLAY key give no action.
        clicks(2);
        clicks(4);
        headset.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(actions.isEmpty());
        // the count starts afresh after each window
        clicks(1);
        // The single click after the dropped windows gives START_PAGING, so the dropped windows
        // did not flip the start/end toggle.
        assertEquals(Collections.singletonList(ExternalDeviceAction.START_PAGING), actions);
    }

    @Test
    public void plugResetsTheToggleAndSwitchesTheSpeaker() {
        AudioManager audio = (AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        // This click gives START_PAGING; the plug broadcast with state 1 then turns the
        // speakerphone off.
        clicks(1);
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // Idling the main looper delivers the broadcast to the registered receiver before the
        // speaker state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.isSpeakerphoneOn());
        // This click gives START_PAGING again rather than END_PAGING, which shows that the plug
        // event reset the toggle; unplugging with state 0 then turns the speaker back on.
        clicks(1);
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(java.util.Arrays.asList(ExternalDeviceAction.START_PAGING, ExternalDeviceAction.START_PAGING), actions);
    }

    @Test
    public void clickWithoutMicrophonePermissionOnlyTellsTheUser() {
        // With RECORD_AUDIO denied, a single click adds no action and shows a toast whose text
        // contains "microphone".
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        clicks(1);
        assertTrue(actions.isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("microphone"));
    }

    // ---------------------------------------------------------------- wireless devices

    /** The addresses the manager reports connected, kept up to date by its connection listener. */
    private static List<String> connectedAddresses(WirelessDeviceManager m) {
        // The list is returned live and filled as events arrive; onDeviceConnecting leaves it
        // unchanged.
        List<String> connected = new ArrayList<>();
        m.setExternalDeviceConnectionListener(new ExternalDeviceConnectionListener() {
            @Override
            public void onDeviceConnecting(ExternalDevice d) {
            }

            @Override
            public void onDeviceConnected(ExternalDevice d) {
                connected.add(d.bluetoothDevice.getAddress());
            }

            @Override
            public void onDeviceDisconnected(ExternalDevice d) {
                // Removal is by address string, so a device whose address was never added leaves
                // the list as it was.
                connected.remove(d.bluetoothDevice.getAddress());
            }
        });
        return connected;
    }

    /**
     * Builds a manager that shares one MediaSessionManager with its SupportedWirelessDevices and
     * reports actions to the same list as the headset.
     */
    private WirelessDeviceManager wireless() {
        MediaSessionManager sessions = new MediaSessionManager(app);
        WirelessDeviceManager m = new WirelessDeviceManager(app, new BluetoothConnectionManager(app),
                new SupportedWirelessDevices(app, sessions));
        m.setExternalDeviceActionListener(e -> actions.add(e.getAction()));
        m.initManager();
        return m;
    }

    /**
     * A notify characteristic holding a single byte; the cast keeps the low 8 bits, so 2 becomes
     * {0x02}.
     */
    private static BluetoothGattCharacteristic characteristic(String uuid, int value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(new byte[]{(byte) value});
        return c;
    }

    @Test
    public void pttMicrophoneFlagsMapToActionsOnlyWhileConnected() {
        WirelessDeviceManager m = wireless();
        // Only the PTT kind is enabled; the device name APTT300B74 is the one the scan test shows
        // is not reported as a panic device.
        m.enable(ExternalDeviceType.EXTERNAL_PTT);
        BluetoothDevice mic = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(mic).setName("APTT300B74");
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(mic);
        String monitor = AinalDeviceDataSource.MONITOR_CHARACTERISTIC_UUID;

        // A flag sent before onDeviceConnected gives no action.
        m.onCharacteristicChanged(gatt, characteristic(monitor, 1));
        assertTrue("not connected yet", actions.isEmpty());

        m.onDeviceConnected(gatt, -40);
        // Five flags 1, 0, 4, 2, 3 give four actions in this order, so one of the five gives none.
        for (int flag : new int[]{1, 0, 4, 2, 3}) m.onCharacteristicChanged(gatt, characteristic(monitor, flag));
        assertEquals(java.util.Arrays.asList(ExternalDeviceAction.START_PAGING, ExternalDeviceAction.END_PAGING,
                ExternalDeviceAction.START_PAGING, ExternalDeviceAction.SEND_PANIC), actions);

        actions.clear();
        // After disconnecting, the same flag 1 gives no action again.
        m.onDeviceDisconnected(gatt, -40);
        m.onCharacteristicChanged(gatt, characteristic(monitor, 1));
        assertTrue("disconnected", actions.isEmpty());
    }

    @Test
    public void severalPanicButtonsStayConnectedAndEachSendsPanic() {
        WirelessDeviceManager m = wireless();
        m.enable(ExternalDeviceType.PANIC);
        List<String> connected = connectedAddresses(m);
        BluetoothGatt[] gatts = new BluetoothGatt[2];
        // Two iTrack devices whose addresses differ in the last digit, both connected with PANIC
        // enabled.
        for (int i = 0; i < 2; i++) {
            BluetoothDevice b = ShadowBluetoothDevice.newInstance("00:11:22:33:44:7" + i);
            shadowOf(b).setName("iTrack");
            gatts[i] = ShadowBluetoothGatt.newInstance(b);
            m.onDeviceConnected(gatts[i], -50);
        }
        assertEquals(2, connected.size());
        String notify = "0000ffe1-0000-1000-8000-00805f9b34fb";
        // Traced: device 0 sends 2, giving SEND_PANIC; device 1 sends 1, giving nothing; device 1
        // sends 2, giving SEND_PANIC.
        m.onCharacteristicChanged(gatts[0], characteristic(notify, 2));
        m.onCharacteristicChanged(gatts[1], characteristic(notify, 1));
        m.onCharacteristicChanged(gatts[1], characteristic(notify, 2));
        assertEquals(java.util.Arrays.asList(ExternalDeviceAction.SEND_PANIC, ExternalDeviceAction.SEND_PANIC), actions);

        // Disconnecting device 0 leaves only device 1 reported, and a later 2 from device 0 gives
        // no action.
        m.onDeviceDisconnected(gatts[0], -50);
        assertEquals(Collections.singletonList(gatts[1].getDevice().getAddress()), connected);
        actions.clear();
        m.onCharacteristicChanged(gatts[0], characteristic(notify, 2));
        assertTrue(actions.isEmpty());
    }

    @Test
    public void panicButtonConnectingWhilePanicIsOffIsNotReportedAndSendsNoPanic() {
        // PANIC is never enabled here, so the connection is neither reported nor able to send
        // panic.
        WirelessDeviceManager m = wireless();
        List<String> connected = connectedAddresses(m);
        BluetoothDevice b = ShadowBluetoothDevice.newInstance("00:11:22:33:44:79");
        shadowOf(b).setName("iTrack");
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(b);
        m.onDeviceConnected(gatt, -50);
        m.onCharacteristicChanged(gatt, characteristic("0000ffe1-0000-1000-8000-00805f9b34fb", 2));
        assertTrue(connected.isEmpty());
        assertTrue(actions.isEmpty());
    }

    @Test
    public void enablingIsKeptAndScanOnlyReportsDevicesOfTheKind() {
        // The default adapter is enabled before scanning starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WirelessDeviceManager m = wireless();
        m.enable(ExternalDeviceType.PANIC);
        assertTrue(m.isEnabled(ExternalDeviceType.PANIC));
        assertFalse(m.isEnabled(ExternalDeviceType.EXTERNAL_PTT));
        List<String> found = new ArrayList<>();
        m.scanDevices(ExternalDeviceType.PANIC, new ExternalDeviceScanListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onDeviceDiscovered(ExternalDevice d) {
                found.add(d.bluetoothDevice.getName());
            }

            @Override
            public void onScanFinished() {
            }
        });
        for (String name : new String[]{"iTrack", "APTT300B74", "Speaker"}) {
            // Addresses come from the name length mod 10: iTrack (6) ends 86, APTT300B74 (10) ends
            // 80 and Speaker (7) ends 87, so the three stay distinct.
            BluetoothDevice b = ShadowBluetoothDevice.newInstance("00:11:22:33:44:8" + (name.length() % 10));
            shadowOf(b).setName(name);
            // Each fake device goes to every LE scan callback that is registered, just as an
            // adapter would report it.
            for (BluetoothAdapter.LeScanCallback cb : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
                cb.onLeScan(b, -60, new byte[0]);
            }
        }
        // A PANIC scan reports only the iTrack device.
        assertEquals(Collections.singletonList("iTrack"), found);
        m.disable(ExternalDeviceType.PANIC);
        assertFalse(m.isEnabled(ExternalDeviceType.PANIC));
        // Disabling PANIC leaves no LE scan callback registered.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }
}
