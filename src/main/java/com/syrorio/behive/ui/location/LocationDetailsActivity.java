/*
 * Shows one saved geolocation on a map. A caller starts the screen through the static
 * showLocationDetails(Context, UserGeolocation), which puts the location into the intent extra
 * that the instance method reads back. onCreate asks for location permission when neither fine nor
 * coarse is granted, then requests the map asynchronously. When the map arrives it is stored in
 * the map field, centered on the location and marked; with permission, the my-location layer is
 * turned on and the camera widens to include the device's last known position. The map field stays
 * null until that callback runs, which is why the permission callback checks it.
 */
package com.syrorio.behive.ui.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import butterknife.OnClick;

import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.data.model.clean.userlocation.UserGeolocation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class LocationDetailsActivity extends BaseActivity {

    /**
     * Key for the UserGeolocation in the launch intent; the static showLocationDetails writes it
     * and the instance method reads it, so both must use this constant.
     */
    public static final String EXTRA_USER_GEOLOCATION = "com.syrorio.behive.intent.action.USER_GEOLOCATION";

    /**
     * Request code sent with every permission request here; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private static final int REQUEST_ENABLE_LOCATION = 1;
    private GoogleMap map;
    private FusedLocationProviderClient fusedLocationProviderClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        setupActionBar();

        // The permission answer arrives later through onRequestPermissionsResult, independently of
        // the map callback started just below.
        if (!hasLocationAccess()) {
            requestLocationAccess();
        }

        showLocationDetails();
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        onBackPressed();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_ENABLE_LOCATION) {
            // An empty grantResults array, as after an interrupted request, counts as denied; only
            // the first entry is read because each request here asks for a single permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If the map has not loaded yet, the map callback enables my-location itself after
                // its own permission check.
                if (map != null && !map.isMyLocationEnabled()) {
                    map.setMyLocationEnabled(true);
                }
            }
        }
    }

    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @SuppressLint("MissingPermission")
    private void showLocationDetails() {
        // The extra must be present: the map callback reads its latitude and longitude without a
        // null check.
        UserGeolocation userGeolocation = getIntent().getParcelableExtra(EXTRA_USER_GEOLOCATION);

        // The layout must contain a SupportMapFragment with id map for this cast and getMapAsync
        // to work.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(map -> {
            this.map = map;
            map.getUiSettings().setAllGesturesEnabled(true);

            LatLng target = new LatLng(userGeolocation.getLatitude(), userGeolocation.getLongitude());
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(target, 17f)));
            map.addMarker(new MarkerOptions().position(target));

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    showLocation(marker);
                    // Returning false keeps the map's default marker handling, so the info window
                    // set up by showLocation is shown as usual.
                    return false;
                }
            });

            // Without access the camera stays at zoom 17 on the marker; with access it later
            // animates to fit both the marker and the device.
            if (hasLocationAccess()) {
                map.setMyLocationEnabled(true);
                showLastKnownLocation(target);
            }
        });
    }

    /**
     * Reverse-geocodes the marker's position and uses the first address line as the marker title,
     * then opens its info window. Reached from the marker listener, the Geocoder call runs on the
     * main thread. An IOException, a null or empty result, or a null first line leaves the marker
     * without a title.
     */
    final void showLocation(Marker marker) {
        Geocoder geocoder = new Geocoder(this);
        List<Address> addressList = null;
        try {
            // maxResults of 1: only the closest match is used.
            addressList = geocoder.getFromLocation(marker.getPosition().latitude, marker.getPosition().longitude, 1);
            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);

                String locality = address.getAddressLine(0);
                if (locality == null) {
                    return;
                }

                marker.setTitle(locality);
                marker.showInfoWindow();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A grant of either fine or coarse location counts as access, so a coarse-only grant still
     * enables my-location and the last-location lookup.
     */
    private boolean hasLocationAccess() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationAccess() {
        // A dialog explains first and asks for fine location only when the system asks for a
        // rationale for fine location; otherwise coarse is requested directly. Both paths use
        // REQUEST_ENABLE_LOCATION, so onRequestPermissionsResult handles either.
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

    @SuppressLint("MissingPermission")
    private void showLastKnownLocation(LatLng markerLatLng) {
        if (hasLocationAccess()) {
            // getLastLocation can deliver null when there is no recent fix; the camera then keeps
            // its zoom-17 view on the marker.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    // Example: a marker at (10.0, 20.0) and a device at (10.2, 20.1) give a box
                    // from southwest (10.0, 20.0) to northeast (10.2, 20.1), and the camera
                    // animates to fit it with 100 px of padding on each side.
                    LatLngBounds bounds = LatLngBounds.builder()
                            .include(markerLatLng)
                            .include(new LatLng(location.getLatitude(), location.getLongitude()))
                            .build();

                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                }
            });
        }
    }


    /**
     * Entry point for other screens: packs the geolocation under EXTRA_USER_GEOLOCATION and starts
     * this activity from the given context.
     */
    public static void showLocationDetails(final Context context, UserGeolocation userGeolocation) {
        Intent intentToStartActivity = new Intent(context, LocationDetailsActivity.class);
        intentToStartActivity.putExtra(EXTRA_USER_GEOLOCATION, userGeolocation);
        context.startActivity(intentToStartActivity);
    }
}
