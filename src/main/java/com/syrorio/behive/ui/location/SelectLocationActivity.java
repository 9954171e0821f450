/*
 * Lets the user pick a place on a map and returns its coordinates and address to the caller. The
 * center of the map is the selection. onMapReady starts from intent coordinates, the last known
 * position or the current view, and after every camera stop the center goes to
 * SelectLocationPresenter, which reverse-geocodes it and calls showLocationAddress. Typing an
 * address and pressing done, search or Enter makes the presenter geocode it and move the camera.
 * The save item makes the presenter call sendResult, which sets RESULT_OK with the three extras
 * and finishes.
 */
package com.syrorio.behive.ui.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.KeyboardUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public class SelectLocationActivity extends BaseActivity implements SelectLocationView, OnMapReadyCallback {

    /**
     * Keys for the result extras written in sendResult; the latitude and longitude keys are also
     * read from the launch intent as a starting point.
     */
    public static final String EXTRA_LOCATION_NAME = "location_name";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    private static final int REQUEST_ENABLE_LOCATION = 1;

    @BindView(R.id.location_address)
    EditText locationAddress;

    /**
     * Root view of the map fragment, taken in init and searched later by
     * setMyLocationButtonPosition.
     */
    private View mapView;

    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Assigned by SelectLocationActivity$$PresentersBinder, so the field stays package-private.
     */
    @InjectPresenter
    SelectLocationPresenter presenter;
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ComponentManager.getInstance().getMainTabsComponent().inject(this);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        setupActionBar();
        init();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_ENABLE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // When the launch intent carries both coordinates the camera already starts there,
                // so the last known position is fetched only when at least one is missing.
                if (!getIntent().hasExtra(EXTRA_LATITUDE) || !getIntent().hasExtra(EXTRA_LONGITUDE)) {
                    getLastKnownLocation();
                }
                // The map may still be loading; in that case onMapReady enables my-location
                // itself.
                if (map != null && !map.isMyLocationEnabled()) {
                    map.setMyLocationEnabled(true);
                }
            }
        }
    }

    private void init() {
        // Permission is requested before the map loads; onMapReady goes ahead without it, and
        // onRequestPermissionsResult catches up once access is granted.
        if (!hasLocationAccess()) {
            requestLocationAccess();
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        mapView = mapFragment.getView();

        // keyEvent is null for IME actions, hence the null check before reading the key code.
        // Returning true consumes the action; any other action returns false and keeps its default
        // handling.
        locationAddress.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                KeyboardUtil.hideKeyboard(locationAddress);
                presenter.searchLocationName(locationAddress.getText().toString());
                return true;
            }
            return false;
        });
    }

    @ProvidePresenter
    SelectLocationPresenter provideSelectLocationPresenter() {
        // The presenter comes from the main tabs component rather than from the library's own
        // construction; package-private so the binder can call it.
        return ComponentManager.getInstance().getMainTabsComponent().provideEditWorkspacePresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_location_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Save only notifies the presenter; the result is delivered later through sendResult.
        if (itemId == R.id.action_save) {
            presenter.handleSaveClick();
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        // Stored first because selectLocation, moveCameraToPosition and the permission callback
        // all use this field.
        this.map = map;

        if (hasLocationAccess()) {
            map.setMyLocationEnabled(true);
        }

        setMyLocationButtonPosition();

        Intent intent = getIntent();

        // Intent coordinates take priority. Without them, the last known position is used when
        // there is access, otherwise the center of the initial view. Example: an intent carrying
        // 48.85 and 2.35 jumps the camera there at zoom 18, and the presenter reverse-geocodes
        // exactly those values.
        if (intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)) {
            // Both extras were checked as present, so the -1 defaults apply only if an extra is
            // stored under another type.
            double latitude = intent.getDoubleExtra(EXTRA_LATITUDE, -1);
            double longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, -1);

            moveCameraToPosition(latitude, longitude);

            presenter.selectLocation(latitude, longitude);
        } else {
            if (hasLocationAccess()) {
                getLastKnownLocation();
            } else {
                selectLocation();
            }
        }

        // Registered last, so each later camera stop reports the new center through
        // selectLocation.
        map.setOnCameraIdleListener(this::selectLocation);
    }

    @Override
    public void showLocationAddress(String address) {
        locationAddress.setText(address);

        // setText puts the cursor at the start; while the user is editing, it is moved to the end
        // of the new text.
        if (locationAddress.isFocused()) {
            locationAddress.setSelection(locationAddress.getText().length());
        }
    }

    @Override
    public void moveCameraToPosition(double latitude, double longitude) {
        LatLng target = new LatLng(latitude, longitude);
        // Zoom 18, and no animation.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(target, 18f)));
    }

    @Override
    public void sendResult(double latitude, double longitude, String locationName) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_LATITUDE, latitude);
        resultIntent.putExtra(EXTRA_LONGITUDE, longitude);
        resultIntent.putExtra(EXTRA_LOCATION_NAME, locationName);

        setResult(RESULT_OK, resultIntent);
        // finish follows setResult, so the caller receives RESULT_OK with these extras.
        finish();
    }

    /**
     * Finds the view with id 1 in mapView, takes its parent, finds the view with id 2 there, and
     * anchors that view to its parent's bottom with a 10 dp margin on every side. Throws if any of
     * these views is missing or its layout params are not RelativeLayout.LayoutParams.
     */
    private void setMyLocationButtonPosition() {
        View childOfRelLayout = mapView.findViewById(Integer.parseInt("1"));
        View zoomButtonsView = (View) childOfRelLayout.getParent();
        View btnMyLocation = zoomButtonsView.findViewById(Integer.parseInt("2"));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnMyLocation.getLayoutParams();
        final int sideMargin = Dimens.dpToPx(10);
        // A value of 0 removes the top rule; otherwise the top and bottom alignments would both
        // apply at once.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.setMargins(sideMargin, sideMargin, sideMargin, sideMargin);
    }

    /**
     * Halves the screen x of the far-right corner and the screen y of the near-left corner.
     * Example: on a 1080 × 1920 px map, farRight maps to (1080, 0) and nearLeft to (0, 1920),
     * giving the center (540, 960), which is converted back to a LatLng and sent to the presenter.
     */
    private void selectLocation() {
        VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
        Point farRightPoint = map.getProjection().toScreenLocation(visibleRegion.farRight);
        Point nearLeftPoint = map.getProjection().toScreenLocation(visibleRegion.nearLeft);
        Point center = new Point(farRightPoint.x / 2, nearLeftPoint.y / 2);
        LatLng mapCenter = map.getProjection().fromScreenLocation(center);

        presenter.selectLocation(mapCenter.latitude, mapCenter.longitude);
    }

    @SuppressLint("MissingPermission")
    private void getLastKnownLocation() {
        if (hasLocationAccess()) {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                // A null last location falls back to the center of the current view, so the
                // presenter still gets a selection.
                if (location != null) {
                    presenter.selectLocation(location.getLatitude(), location.getLongitude());
                    moveCameraToPosition(location.getLatitude(), location.getLongitude());
                } else {
                    selectLocation();
                }
            });
        }
    }

    private boolean hasLocationAccess() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both branches use REQUEST_ENABLE_LOCATION; fine location is asked for only after the
     * rationale dialog, and coarse location otherwise.
     */
    private void requestLocationAccess() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.location_required_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_ENABLE_LOCATION);
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ENABLE_LOCATION);
        }
    }
}
