/*
 * End-to-end tests in which headset clicks and Bluetooth devices drive hands-free paging and panic
 * in the running app against a live backend. Each test signs in a user `me` whose member Bob has
 * paged them once over a private chat; Bob's Talker client then subscribes to that chat. Talk is
 * seen as frames that client receives: 0x01 at the start and 0xFF at the end. Panic is seen as one
 * more message in the branch's Emergency workspace chat. Button input enters through the app's
 * media session callback, reached by reflection with field, or through shadow GATT callbacks after
 * a device is paired in a settings fragment.
 */
package com.syrorio.behive.externaldevice;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingTestSupport;
import com.syrorio.behive.common.paging.PagingTestSupport.Talker;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.syrorio.behive.common.paging.PagingTestSupport.end;
import static com.syrorio.behive.common.paging.PagingTestSupport.memberOf;
import static com.syrorio.behive.common.paging.PagingTestSupport.privateChat;
import static com.syrorio.behive.common.paging.PagingTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs O1–O4 and N5: Bluetooth and headset buttons driving hands-free paging and panic. */
public class ExternalDevicesJobTest extends AppTestBase {

    /**
     * Every Talker a test opens, so closeTalkers can close each one even when an assertion fails.
     */
    private final List<Talker> talkers = new ArrayList<>();
    private String[] me;
    private String[] bob;
    private int chat;
    private Talker bobClient;

    @After
    public void closeTalkers() {
        // The audio source set by microphoneSine and the text-to-speech shadow are cleared too, so
        // neither carries into the next test.
        for (Talker t : talkers) t.close();
        ShadowAudioRecord.clearSource();
        ShadowTextToSpeech.reset();
    }

    private static PagingManager paging() {
        return PagingTestSupport.pagingManager();
    }

    /** Signed in, and Bob has paged me once, so the last conversation is Bob's chat. */
    private MainTabsActivity signedInAfterAPageFromBob(String name) {
        me = AppDriver.newUserWithHive(unique(name), unique(name + " hive"));
        bob = memberOf(me, unique(name + "bob"));
        chat = privateChat(me, bob);
        // Microphone and location permissions are granted before launch.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Gives the shadow audio recorder a sine source, so recording has input; the numbers are
        // as the helper takes them.
        PagingTestSupport.microphoneSine(800, 24000);
        AppDriver.storeSession(me);
        app.launch(null);
        MainTabsActivity main = app.waitFor(MainTabsActivity.class, 20000);
        // Bob publishes only after the app's paging manager reports connected.
        assertTrue(app.until(() -> paging().isConnected(), 10000));
        app.settle(500);
        bobClient = new Talker(bob[2], bob[0]);
        talkers.add(bobClient);
        // A start from Bob, then his end, each confirmed by the session turning active and then
        // inactive; Bob subscribes only afterwards, so his frame lists hold only what the app
        // sends.
        bobClient.publish(chat, start(bob[2], "Bob Radio", chat, me[3], null), 2);
        assertTrue(app.until(() -> paging().hasActiveSession(), 5000));
        bobClient.publish(chat, end(), 2);
        assertTrue(app.until(() -> !paging().hasActiveSession(), 5000));
        bobClient.subscribe(chat);
        return main;
    }

    /** Runs the main looper's clock on (handlers with delays) while following the app. */
    private void advance(long millis) {
        // Delayed handlers, such as the click window, run only when the main looper's clock is
        // moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        app.settle(50);
    }

    /** Waits for the hands-free START (alert 500 ms, then the spoken receiver). */
    private boolean talkStarted() {
        return app.until(() -> {
            // Every poll moves the clock 100 ms and answers a new text-to-speech engine, since the
            // start waits for the engine to speak.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            engineReady();
            return !bobClient.frames(chat, 0x01).isEmpty() && bobClient.frames(chat, 0x01).size() > 0
                    && paging().hasActiveSession();
        }, 8000);
    }

    private android.speech.tts.TextToSpeech announced;

    /** The text-to-speech engine reports ready (the shadow leaves that to the test). */
    private void engineReady() {
        android.speech.tts.TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Each engine instance is answered once; `announced` remembers the last one answered.
        if (tts != null && tts != announced) {
            announced = tts;
            shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        }
    }

    private static void mediaButton(Object mediaSessionManager, int action) throws Exception {
        // Follows private fields from the MediaSessionManager to the platform MediaSession and its
        // callback; a renamed field makes field throw NoSuchFieldException.
        Object compat = field(mediaSessionManager, "mediaSession");
        android.media.session.MediaSession session = (android.media.session.MediaSession)
                ((android.support.v4.media.session.MediaSessionCompat) compat).getMediaSession();
        Object handler = field(session, "mCallback");
        android.media.session.MediaSession.Callback callback = (android.media.session.MediaSession.Callback) field(handler, "mCallback");
        // Delivers a HEADSETHOOK key event of the given action inside an ACTION_MEDIA_BUTTON
        // intent, as the system hands a wired headset button to a media session.
        callback.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK)));
    }

    private static void click(Object mediaSessionManager) throws Exception {
        // A click is a down event followed by an up event.
        mediaButton(mediaSessionManager, KeyEvent.ACTION_DOWN);
        mediaButton(mediaSessionManager, KeyEvent.ACTION_UP);
    }

    private static int panicMessages(String[] user) {
        // Lists the workspaces of branch user[3], finds the one named Emergency and returns how
        // many messages its chat holds; without such a workspace it throws AssertionError.
        JsonArray workspaces = AppDriver.call("GET", "workspaces/list?branchId=" + user[3], user[0], null).getAsJsonArray("data");
        for (JsonElement w : workspaces) {
            if ("Emergency".equals(w.getAsJsonObject().get("name").getAsString())) {
                int chatId = w.getAsJsonObject().get("chatId").getAsInt();
                return AppDriver.call("GET", "chat/message/get/all?chatId=" + chatId, user[0], null).getAsJsonArray("data").size();
            }
        }
        throw new AssertionError("no Emergency workspace");
    }

    @Test
    public void wiredHeadsetClickTalksToTheLastConversationAndThreeClicksSendPanic() throws Exception {
        signedInAfterAPageFromBob("o3");
        Object mediaSessions = PagingTestSupport.singleton("mediaSessionManagerProvider");
        // Plugging in a headset (state 1) must create the media session that the clicks go
        // through.
        AppDriver.app().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        app.settle(200);
        assertNotNull("media session started on plug", field(mediaSessions, "mediaSession"));

        click(mediaSessions);
        // Moving the clock 600 ms closes the click window, so the single click counts.
        advance(600);
        assertTrue("hands-free talk started", talkStarted());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The text spoken before talking names Bob Radio, the name Bob gave in his start.
        assertEquals("To Bob Radio", tts.getLastSpokenText());
        assertTrue(app.until(() -> app.shows("Talking to Bob Radio"), 3000));
        // Frames of kind 0x7F also reach Bob while the talk lasts.
        assertTrue(app.until(() -> !bobClient.frames(chat, 0x7F).isEmpty(), 5000));

        click(mediaSessions);
        advance(600);
        assertTrue("second click ends the talk", app.until(() -> !bobClient.frames(chat, 0xFF).isEmpty(), 5000));
        assertFalse(paging().hasActiveSession());

        // Counted after the talk ended; three clicks in one window must add exactly one Emergency
        // message.
        int before = panicMessages(me);
        click(mediaSessions);
        click(mediaSessions);
        click(mediaSessions);
        advance(600);
        assertTrue("panic reached the Emergency workspace", app.until(() -> panicMessages(me) == before + 1, 5000));
        // Bob still holds only the one 0x01 frame from the first talk, so the panic clicks started
        // no new talk.
        assertEquals(1, bobClient.frames(chat, 0x01).size());
    }

    @Test
    public void bluetoothPttMicrophoneIsPairedFromSettingsAndDrivesPaging() throws Exception {
        MainTabsActivity main = signedInAfterAPageFromBob("o1");
        // Bluetooth and BLE support are switched on before the settings screen opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(AppDriver.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        main.getNavigator().openWirelessDeviceSettingsFragment();
        app.settle(300);
        Fragment settings = null;
        // Finds the settings fragment by simple class name; if more than one matches, the last one
        // wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass().getSimpleName().equals("ExternalPttDeviceSettingsFragment")) settings = f;
        }
        assertNotNull(settings);
        View root = settings.getView();
        android.support.v7.widget.SwitchCompat toggle = root.findViewById(R.id.ptt_switch);
        // Clicks only when the switch is off, so the preference ends up true whatever it held
        // before.
        if (!toggle.isChecked()) toggle.performClick();
        app.settle(300);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getBoolean("external_ptt_devices_enabled", false));

        BluetoothDevice mic = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(mic).setName("APTT300B74");
        // Waits until the settings screen registers its scan, then reports the microphone to every
        // scan callback.
        assertTrue(app.until(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty(), 3000));
        for (BluetoothAdapter.LeScanCallback cb : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            cb.onLeScan(mic, -40, new byte[0]);
        }
        assertTrue(app.until(() -> app.shows("APTT300B74"), 3000));
        RecyclerView list = root.findViewById(R.id.external_devices_list);
        // Tapping the first listed device starts the connection.
        list.getChildAt(0).findViewById(R.id.item).performClick();
        app.settle(200);

        // the microphone answers: connected, one service with the monitor characteristic
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(AinalDeviceDataSource.SERVICE_UUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic monitor = new BluetoothGattCharacteristic(UUID.fromString(AinalDeviceDataSource.MONITOR_CHARACTERISTIC_UUID),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG),
                BluetoothGattDescriptor.PERMISSION_WRITE);
        monitor.addDescriptor(cccd);
        service.addCharacteristic(monitor);
        // Simulating the connection makes the manager store the device in connectedPttDevice,
        // which is then read by reflection.
        shadowOf(mic).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        app.settle(200);
        ConnectedExternalDevice connected = (ConnectedExternalDevice) field(
                PagingTestSupport.singleton("wirelessDeviceManagerProvider"), "connectedPttDevice");
        assertNotNull("microphone connected", connected);
        BluetoothGatt gatt = connected.transporter.gattClient;
        // The service is added to the GATT client the manager holds, then discovered; the app must
        // write the enable-notification value into the descriptor.
        shadowOf(gatt).addDiscoverableService(service);
        gatt.discoverServices();
        app.settle(200);
        assertTrue("notifications asked for", java.util.Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, cccd.getValue()));
        // The settings screen shows the connected device within 2 s.
        assertTrue(app.until(() -> root.findViewById(R.id.rl_connected_ptt_device).getVisibility() == View.VISIBLE, 2000));

        // A monitor value of 1 starts talk to the last conversation, and 0 ends it, seen as Bob
        // receiving 0xFF.
        monitor.setValue(new byte[]{1});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, monitor);
        assertTrue("PTT press talks to the last conversation", talkStarted());
        monitor.setValue(new byte[]{0});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, monitor);
        assertTrue("PTT release ends the talk", app.until(() -> !bobClient.frames(chat, 0xFF).isEmpty(), 5000));
    }

    /**
     * For notify, gives a notify characteristic with a client configuration descriptor; otherwise
     * a write-only characteristic with no descriptor.
     */
    private static BluetoothGattService service(String uuid, String characteristic, boolean notify) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(characteristic),
                notify ? BluetoothGattCharacteristic.PROPERTY_NOTIFY : BluetoothGattCharacteristic.PROPERTY_WRITE,
                notify ? BluetoothGattCharacteristic.PERMISSION_READ : BluetoothGattCharacteristic.PERMISSION_WRITE);
        if (notify) {
            c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(c);
        return service;
    }

    @Test
    public void bluetoothPanicButtonIsPairedFromSettingsAndSendsPanic() throws Exception {
        MainTabsActivity main = signedInAfterAPageFromBob("o2");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(AppDriver.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Same pairing path as the PTT test, through the panic settings fragment and its own
        // preference key.
        main.getNavigator().openPanicDeviceSettingsFragment();
        app.settle(300);
        Fragment settings = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass().getSimpleName().equals("PanicDeviceSettingsFragment")) settings = f;
        }
        assertNotNull(settings);
        View root = settings.getView();
        android.support.v7.widget.SwitchCompat toggle = root.findViewById(R.id.ptt_switch);
        if (!toggle.isChecked()) toggle.performClick();
        app.settle(300);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getBoolean("external_panic_devices_enabled", false));

        BluetoothDevice button = ShadowBluetoothDevice.newInstance("00:11:22:33:44:99");
        shadowOf(button).setName("iTrack");
        assertTrue(app.until(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty(), 3000));
        for (BluetoothAdapter.LeScanCallback cb : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            cb.onLeScan(button, -40, new byte[0]);
        }
        assertTrue(app.until(() -> app.shows("iTrack"), 3000));
        RecyclerView list = root.findViewById(R.id.external_devices_list);
        list.getChildAt(0).findViewById(R.id.item).performClick();
        app.settle(200);
        shadowOf(button).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        app.settle(200);
        // The manager keeps panic devices in a list; after one connection it holds exactly one.
        List<?> connectedPanic = (List<?>) field(PagingTestSupport.singleton("wirelessDeviceManagerProvider"), "connectedPanicDevices");
        assertEquals(1, connectedPanic.size());
        BluetoothGatt gatt = ((ConnectedExternalDevice) connectedPanic.get(0)).transporter.gattClient;
        // The button exposes three services, but only the ffe1 characteristic of the first can
        // notify; the check below requires notifications on that characteristic.
        BluetoothGattService buttonService = service("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb", true);
        shadowOf(gatt).addDiscoverableService(buttonService);
        shadowOf(gatt).addDiscoverableService(service("0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb", false));
        shadowOf(gatt).addDiscoverableService(service("00001802-0000-1000-8000-00805f9b34fb", "00002a06-0000-1000-8000-00805f9b34fb", false));
        gatt.discoverServices();
        app.settle(200);
        BluetoothGattCharacteristic press = buttonService.getCharacteristics().get(0);
        assertTrue("notifications asked for", java.util.Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                press.getDescriptors().get(0).getValue()));
        RecyclerView connectedList = root.findViewById(R.id.external_connected_devices_list);
        // The connected-devices list fills once the adapter reports one item.
        assertTrue(app.until(() -> connectedList.getAdapter() != null && connectedList.getAdapter().getItemCount() == 1, 3000));

        int before = panicMessages(me);
        // A value of 2 on the button characteristic sends panic, as the wireless rules test also
        // shows.
        press.setValue(new byte[]{2});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, press);
        assertTrue("panic reached the Emergency workspace", app.until(() -> panicMessages(me) == before + 1, 5000));
    }

    /**
     * Looks for the named field on the object's class and then on each superclass in turn, makes
     * it accessible and returns its value; a subclass field hides one with the same name higher
     * up, and NoSuchFieldException carries the name when no class declares it.
     */
    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
