/*
 * Displays where a user is, using a UserLocationInfo that the static showUserLocations helper
 * parcels into the launching intent. onCreate sets the layout and toolbar. showUserLocations then
 * inflates up to three cards into locationInfoContainer in a fixed order: the task check-in
 * address, the current room, and a map of the geolocation. When the info is absent or reports no
 * location, only the missing-location message is shown. Tapping the map card opens
 * LocationDetailsActivity for the same geolocation.
 */
package com.syrorio.behive.ui.location;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.data.model.clean.task.TaskLocation;
import com.syrorio.behive.data.model.clean.userlocation.HotSosLocation;
import com.syrorio.behive.data.model.clean.userlocation.UserGeolocation;
import com.syrorio.behive.data.model.clean.userlocation.UserLocationInfo;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

public class UserLocationsActivity extends BaseActivity {

    /**
     * Intent key under which showUserLocations stores the parcelable info and getUserLocationInfo
     * reads it back.
     */
    public static final String EXTRA_USER_LOCATION_INFO = "user_location_info";

    @BindView(R.id.user_location_info_container)
    LinearLayout locationInfoContainer;
    @BindView(R.id.user_location_missing_message)
    TextView userLocationMissingMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_locations);

        setupActionBar();
        showUserLocations();
    }

    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Each section is checked on its own, so any combination of the three cards may appear; the
     * room card also needs a non-blank room name.
     */
    private void showUserLocations() {
        UserLocationInfo userLocationInfo = getUserLocationInfo();
        // A missing extra gives null here and is treated the same as info that has no location.
        if(userLocationInfo == null || !userLocationInfo.hasLocationInfo()){
            userLocationMissingMessage.setVisibility(View.VISIBLE);
            return;
        }

        if(userLocationInfo.getTaskLocation() != null) {
            showTaskCheckInLocation(userLocationInfo.getTaskLocation());
        }

        if(userLocationInfo.getHotSosUser() != null && !StringUtil.isBlank(userLocationInfo.getHotSosUser().getCurrentRoom())) {
            showHotSOSUserInfo(userLocationInfo.getHotSosUser());
        }

        if(userLocationInfo.getUserLocation() != null) {
            showUserGeolocation(userLocationInfo.getUserLocation());
        }
    }

    /**
     * getParcelableExtra returns null when the intent carries no value under this key.
     */
    private UserLocationInfo getUserLocationInfo() {
        return getIntent().getParcelableExtra(EXTRA_USER_LOCATION_INFO);
    }

    private void showTaskCheckInLocation(TaskLocation taskLocation) {
        View taskLocationView = getLayoutInflater().inflate(R.layout.task_location, locationInfoContainer, false);
        TextView locationAddressText = taskLocationView.findViewById(R.id.location_address);

        // An address of "12 Main St" with additional info "Room 5" becomes "12 Main St, Room 5";
        // blank additional info leaves the address unchanged.
        String taskAddress = taskLocation.getAddress();
        if(!StringUtil.isBlank(taskLocation.getAdditionalInfo())){
            taskAddress += ", " + taskLocation.getAdditionalInfo();
        }
        locationAddressText.setText(taskAddress);

        locationInfoContainer.addView(taskLocationView);
    }

    private void showHotSOSUserInfo(HotSosLocation hotSosLocation) {
        View hotSOSView = getLayoutInflater().inflate(R.layout.hotsos_location, locationInfoContainer, false);
        TextView hotSOSLocation = hotSOSView.findViewById(R.id.hotsos_location);
        hotSOSLocation.setText(hotSosLocation.getCurrentRoom());

        locationInfoContainer.addView(hotSOSView);
    }

    private void showUserGeolocation(UserGeolocation userGeolocation) {
        View geolocationView = getLayoutInflater().inflate(R.layout.user_geolocation, locationInfoContainer, false);
        // The card is added to the container before the fragment transaction so that
        // map_fragment_container is in the activity's view tree when the transaction runs.
        locationInfoContainer.addView(geolocationView);

        View cornersLayout = geolocationView.findViewById(R.id.corners_layout);
        View mapFragmentContainer = geolocationView.findViewById(R.id.map_fragment_container);

        // The frame is made square at screen width less 10dp, and the map 2dp smaller than the
        // frame; for example, a 1080 px screen with dpToPx(10)=30 and dpToPx(2)=6 gives a 1050 px
        // frame and a 1044 px map.
        int displayWidth = getResources().getDisplayMetrics().widthPixels - Dimens.dpToPx(10);

        // Sizes are only adjusted when layout params exist; otherwise the inflated layout's own
        // size stands.
        if(cornersLayout.getLayoutParams() != null) {
            cornersLayout.getLayoutParams().width = displayWidth;
            cornersLayout.getLayoutParams().height = displayWidth;
        }
        if(mapFragmentContainer.getLayoutParams() != null) {
            mapFragmentContainer.getLayoutParams().width = displayWidth - Dimens.dpToPx(2);
            mapFragmentContainer.getLayoutParams().height = displayWidth - Dimens.dpToPx(2);
        }

        MapFragment mapFragment = MapFragment.newInstance();
        getFragmentManager().beginTransaction().add(R.id.map_fragment_container, mapFragment).commit();

        // Runs once the map is ready. Gestures are disabled, so the map acts as a static preview:
        // a zoom-17 camera centred on a marker at the user's position.
        mapFragment.getMapAsync(googleMap -> {
            GoogleMap map = googleMap;
            map.getUiSettings().setAllGesturesEnabled(false);
            LatLng currentLocation = new LatLng(userGeolocation.getLatitude(), userGeolocation.getLongitude());

            // A missing or unparsable style is only logged, and the map still shows with its
            // default look.
            try {
                boolean success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));

                if (!success) {
                    Log.e("TAG", "Style parsing failed.");
                }
            } catch (Resources.NotFoundException e) {
                Log.e("TAG", "Can't find style. Error: ", e);
            }
            map.moveCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(currentLocation, 17f)));
            map.addMarker(new MarkerOptions().position(currentLocation));

            // The full-screen action is set both on the map's click listener and on the card view,
            // so a tap on the map and a tap on the rest of the card both open it.
            map.setOnMapClickListener(ev -> showFullScreenMap(userGeolocation));
        });

        geolocationView.setOnClickListener(view -> showFullScreenMap(userGeolocation));
    }

    private void showFullScreenMap(UserGeolocation userGeolocation) {
        LocationDetailsActivity.showLocationDetails(this, userGeolocation);
    }

    /**
     * Callers launch the screen through this method, so the extra key is written in one place and
     * matches what getUserLocationInfo reads.
     */
    public static void showUserLocations(Context context, UserLocationInfo userLocationInfo) {
        Intent intent = new Intent(context, UserLocationsActivity.class);
        intent.putExtra(EXTRA_USER_LOCATION_INFO, userLocationInfo);
        context.startActivity(intent);
    }
}
