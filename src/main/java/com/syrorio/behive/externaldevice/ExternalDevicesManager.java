/*
 * Turns actions from the headset and wireless device managers into paging start, stop or toggle
 * and into panic alerts, and passes enable, scan and connect calls through to those two managers.
 * start() must come first: it initialises both managers, installs this as their action listener
 * and subscribes to paging connection changes; stop() undoes this. A paging start goes through a
 * Handler message. If the paging manager is not connected, the handler launches PagingService with
 * the last session id and sets shouldStartPaging, and the bus subscription then starts paging when
 * a connected message arrives.
 */
package com.syrorio.behive.externaldevice;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.support.v4.content.ContextCompat;

import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingService;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.PagingConnectionStateChangeMessage;
import com.syrorio.behive.data.repository.SupportRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExternalDevicesManager implements ExternalDeviceEventListener {
    private static final String TAG = "ExternalDeviceManager";
    /**
     * The only what-code the handler acts on; stopPaging removes any pending start by this code.
     */
    private static final int MSG_START_PAGING = 1;
    /**
     * A zero delay still sends the start through the message queue, so it runs after the current
     * work and a stopPaging that comes first can cancel it.
     */
    private static final int START_PAGING_MESSAGE_DELAY = 0;

    private RxBus bus;
    private Context context;
    private SupportRepo supportRepo;
    private PagingManager pagingManager;
    private HeadsetDeviceManager headsetDeviceManager;
    private WirelessDeviceManager wirelessDeviceManager;
    private UserLocationRepo userLocationRepo;
    private LocationTrackingManager locationTrackingManager;

    private Disposable pagingConnectionMessageDisposable;

    /**
     * Set when PagingService had to be launched; the paging connection subscription reads it to
     * start paging once connected, and stopPaging clears it.
     */
    private boolean shouldStartPaging;
    /**
     * Built without an explicit Looper, so it uses the Looper of the thread that constructs this
     * object, and that thread must have one. When connected, the last session restarts at once;
     * otherwise the service is started with the last session id and the start is deferred.
     */
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case MSG_START_PAGING:
                if (pagingManager.isConnected()) {
                    pagingManager.startPagingWithLastSession();
                } else { // restart the pagingService if not connected
                    Intent pagingService = new Intent(context, PagingService.class);
                    pagingService.putExtra("predefined_chat_ids", new int[] {
                            pagingManager.getLastSessionId()});
                    context.startService(pagingService);
                    shouldStartPaging = true;
                }
                return true;
        }
        return false;
    });

    @Inject
    ExternalDevicesManager(RxBus bus, Context context, SupportRepo supportRepo,
                           PagingManager pagingManager,
                           HeadsetDeviceManager headsetDeviceManager,
                           WirelessDeviceManager wirelessDeviceManager,
                           UserLocationRepo userLocationRepo,
                           LocationTrackingManager locationTrackingManager) {
        this.bus = bus;
        this.context = context;
        this.supportRepo = supportRepo;
        this.pagingManager = pagingManager;
        this.headsetDeviceManager = headsetDeviceManager;
        this.wirelessDeviceManager = wirelessDeviceManager;
        this.userLocationRepo = userLocationRepo;
        this.locationTrackingManager = locationTrackingManager;
    }

    /**
     * Must run before device actions can arrive; without it no listener is installed and
     * connection messages are never seen.
     */
    public void start() {
        startEnabledDeviceManagers();

        pagingConnectionMessageDisposable = bus.getPagingConnectionStateChangeMessageObservable()
                .subscribe(this::handlePagingConnectionStateChangedMessage);
    }

    /**
     * Listeners are cleared first so no further actions reach this object; the bus subscription is
     * disposed only if it exists and is still live.
     */
    public void stop() {
        stopEnabledDeviceManagers();

        if (pagingConnectionMessageDisposable != null
                && !pagingConnectionMessageDisposable.isDisposed()) {
            pagingConnectionMessageDisposable.dispose();
        }
    }

    public void setExternalDeviceConnectionListener(ExternalDeviceConnectionListener listener) {
        wirelessDeviceManager.setExternalDeviceConnectionListener(listener);
    }

    public void enableExternalPTTDevices() {
        wirelessDeviceManager.enable(ExternalDeviceType.EXTERNAL_PTT);
    }

    public void enablePanicDevices() {
        wirelessDeviceManager.enable(ExternalDeviceType.PANIC);
    }

    public void enableHeadsetDevices() {
        headsetDeviceManager.enable();
    }

    public void disableExternalPTTDevices() {
        wirelessDeviceManager.disable(ExternalDeviceType.EXTERNAL_PTT);
    }

    public void disablePanicDevices() {
        wirelessDeviceManager.disable(ExternalDeviceType.PANIC);
    }

    public void disableHeadsetDevices() {
        headsetDeviceManager.disable();
    }

    public boolean isExternalPTTDevicesEnabled() {
        return wirelessDeviceManager.isEnabled(ExternalDeviceType.EXTERNAL_PTT);
    }

    public boolean isPanicExternalDevicesEnabled() {
        return wirelessDeviceManager.isEnabled(ExternalDeviceType.PANIC);
    }

    public boolean isHeadsetDevicesEnabled() {
        return headsetDeviceManager.isEnabled();
    }

    public void scanExternalPTTDevices(ExternalDeviceScanListener listener) {
        wirelessDeviceManager.scanDevices(ExternalDeviceType.EXTERNAL_PTT, listener);
    }

    public void scanPanicDevices(ExternalDeviceScanListener listener) {
        wirelessDeviceManager.scanDevices(ExternalDeviceType.PANIC, listener);
    }

    public void connectToExternalDevice(ExternalDevice device) {
        wirelessDeviceManager.connectToDevice(device);
    }

    public void disconnectFromExternalDevice(ExternalDevice device) {
        wirelessDeviceManager.disconnectFromDevice(device);
    }

    public boolean isFeatureSupported() {
        // BLE APIs exist from API 18; the && short-circuits, so older devices never query the
        // feature.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();
        return bleAdapter.isEnabled();
    }

    public boolean isLocationEnabled() {
        // Checks only that coarse location permission is granted, not whether location services
        // are switched on.
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onExternalDeviceEvent(ExternalDeviceEvent event) {
        switch (event.getAction()) {
            case START_PAGING:
                handleStartPagingEvent(event);
                break;
            case TOGGLE_PAGING:
                handleTogglePagingEvent(event);
                break;
            case END_PAGING:
                handleEndPagingEvent(event);
                break;
            case SEND_PANIC:
                handlePanicEvent(event);
                break;
        }
    }

    private void handleStartPagingEvent(ExternalDeviceEvent event) {
        startPaging();
    }

    private void handleTogglePagingEvent(ExternalDeviceEvent event) {
        togglePagingState();
    }

    private void handleEndPagingEvent(ExternalDeviceEvent event) {
        stopPaging();
    }

    private void handlePanicEvent(ExternalDeviceEvent event) {
        sendPanicAlert();
    }

    /**
     * Does nothing while a session is active, so repeated START_PAGING presses do not queue more
     * starts.
     */
    private void startPaging() {
        if (pagingManager.hasActiveSession()) {
            return;
        }

        handler.sendEmptyMessageDelayed(MSG_START_PAGING, START_PAGING_MESSAGE_DELAY);
    }

    /**
     * A queued start is cancelled first so it cannot run after this stop. Clearing
     * shouldStartPaging also keeps a pending service launch from starting paging when it later
     * connects.
     */
    private void stopPaging() {
        handler.removeMessages(MSG_START_PAGING);
        if (pagingManager.hasActiveSession()) {
            pagingManager.stopPaging();
        }

        shouldStartPaging = false;
    }

    /**
     * Decides from the paging manager's current session state, not from any remembered action.
     */
    private void togglePagingState() {
        if (pagingManager.hasActiveSession()) {
            stopPaging();
        } else {
            startPaging();
        }
    }

    /**
     * When a last known location exists, its upload runs first, and andThen subscribes to the
     * panic request only after the upload completes. An upload error ends the chain before the
     * alert and is logged like a panic failure. Without a location the alert goes out at once, and
     * the value the request returns is discarded.
     */
    private void sendPanicAlert() {
        Completable sendAlert;

        Location lastKnownLocation = locationTrackingManager.getLastKnownLocation();
        if (lastKnownLocation != null) {
            sendAlert = userLocationRepo
                    .setUserLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        } else {
            sendAlert = Completable.complete();
        }

        Completable sendPanicCompletable = sendAlert.andThen(supportRepo.sendPanicAlert().ignoreElement());
        // Subscribes on a fresh thread; completion needs no handling and errors are only logged.
        sendPanicCompletable.subscribeOn(Schedulers.newThread()).subscribe(() -> { },
                throwable -> Log.e(TAG, "Panic alert failed", throwable));
    }

    /**
     * Both managers are initialised and given this listener whatever their state; the headset's
     * initManager registers its plug receiver only when it is enabled.
     */
    private void startEnabledDeviceManagers() {
        headsetDeviceManager.initManager();
        headsetDeviceManager.setExternalDeviceActionListener(this);

        wirelessDeviceManager.initManager();
        wirelessDeviceManager.setExternalDeviceActionListener(this);
    }

    /**
     * The headset is stopped under the same isEnabled check that guarded its start, so its
     * receiver is unregistered only when it was registered; the wireless manager only loses its
     * listener.
     */
    private void stopEnabledDeviceManagers() {
        if (headsetDeviceManager.isEnabled()) {
            headsetDeviceManager.setExternalDeviceActionListener(null);
            headsetDeviceManager.stop();
        }

        wirelessDeviceManager.setExternalDeviceActionListener(null);
    }

    private void handlePagingConnectionStateChangedMessage(
            PagingConnectionStateChangeMessage message) {
        // The flag is cleared before starting, so a repeated connected message does not start
        // paging a second time.
        if (message.isConnected() && shouldStartPaging) {
            shouldStartPaging = false;
            pagingManager.startPagingWithLastSession();
        }
    }

}
