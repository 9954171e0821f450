/*
 * Covers the join-request list and the accept and decline flow of the request detail screen.
 * Results are checked both on screen and through the backend. signedIn() must run first: it
 * creates the owner and stores the session, and asker() sends every request to owner[3].
 * requestsPage() launches the app onto the requests page and sets shell, which open() and detail()
 * need. status() reads a request's statusCode back with the asker's own token.
 */
package com.syrorio.behive.ui.managemembers;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.request.RequestFragment;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs I6 and I7: the join-request list, and accepting or declining a request. */
public class RequestsJobTest extends AppTestBase {

    private String[] owner;
    private MainTabsActivity shell;

    private void signedIn() {
        String name = unique("i6owner");
        owner = AppDriver.newUserWithHive(name, "Hive " + name);
        AppDriver.storeSession(owner);
    }

    /** A new user asks to join the owner's hive; returns {access, ..., userId, ..., joinRequestId}. */
    private String[] asker(String name) {
        String[] u = AppDriver.newUserWithHive(name, "Own " + name);
        JsonObject r = AppDriver.call("POST", "branches/join/request", u[0], "{\"branchId\":" + owner[3] + "}");
        return new String[]{u[0], u[1], u[2], u[3], r.get("joinRequestId").getAsString()};
    }

    /**
     * Reads statusCode from branches/join/get with the asker's token. In these tests a pending
     * request reads 2, an accepted one 4 and a declined one 5.
     */
    private int status(String[] asker) {
        return AppDriver.call("GET", "branches/join/get?joinRequestId=" + asker[4], asker[0], null).get("statusCode").getAsInt();
    }

    /**
     * Returns the recycler rather than storing it, so each test holds its own list. It sets shell,
     * which must happen before open or detail is used.
     */
    private RecyclerView requestsPage() {
        app.launch(null);
        shell = app.waitFor(MainTabsActivity.class, 20000);
        ManageMembersFragment members = Hive.membersTab(app, shell);
        ((ViewPager) members.getView().findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // Page 2 of the pager, selected just above, is the one whose child is RequestFragment.
        RequestFragment page = Hive.child(app, members.getChildFragmentManager(), RequestFragment.class);
        return page.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Waits up to 10 s for the row and clicks it. It then waits up to 5 s for the detail
     * fragment's view and returns the fragment found under the tag.
     */
    private RequestDetailFragment open(RecyclerView list, String name) {
        assertTrue(app.until(() -> Hive.row(list, name) != null, 10000));
        Hive.later();
        Hive.row(list, name).performClick();
        assertTrue(app.until(() -> detail() != null && detail().getView() != null, 5000));
        return detail();
    }

    private RequestDetailFragment detail() {
        return (RequestDetailFragment) shell.getSupportFragmentManager().findFragmentByTag(RequestDetailFragment.TAG);
    }

    @Test
    public void requestsPageListsPendingRequestsAndFollowsNewAndCancelledOnes() {
        signedIn();
        String firstName = unique("i6a");
        String[] first = asker(firstName);
        RecyclerView list = requestsPage();
        // The first request exists before launch and must show on first load. Its row is matched
        // on the full name with the " Tester" suffix.
        assertTrue(app.until(() -> Hive.row(list, firstName + " Tester") != null, 10000));
        assertTrue(Hive.hubUp(app));

        String secondName = unique("i6b");
        asker(secondName);
        // The second request is made after the page is open, so its row can only come from the
        // list following new requests.
        assertTrue(app.until(() -> Hive.row(list, secondName) != null, 10000));

        // Cancelling with the first asker's token must remove only that row; the second must stay.
        AppDriver.call("POST", "branches/join/cancel", first[0], "{\"joinRequestId\":" + first[4] + "}");
        assertTrue(app.until(() -> Hive.row(list, firstName) == null, 10000));
        assertTrue(Hive.row(list, secondName) != null);
    }

    @Test
    public void adminAcceptsARequestWithARole() {
        signedIn();
        String name = unique("i7a");
        String[] asker = asker(name);
        RecyclerView list = requestsPage();
        RequestDetailFragment detail = open(list, name);

        // Accepting before a role is picked must set an error on user_role and leave the request
        // pending (status 2).
        detail.getView().findViewById(R.id.accept_request_bt).performClick();
        app.settle(50);
        assertTrue(detail.getView().findViewById(R.id.user_role) != null
                && ((android.widget.TextView) detail.getView().findViewById(R.id.user_role)).getError() != null);
        // The dialog this raised is dismissed with its positive button before the role is picked.
        assertEquals(2, status(asker));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The role picker opens as an AlertDialog list.
        detail.getView().findViewById(R.id.user_role).performClick();
        app.settle(50);
        AlertDialog roles = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = roles.getListView();
        int admin = -1;
        // "Company admin" is found by its label, not its position, so the test does not depend on
        // the order of the roles.
        for (int i = 0; i < items.getAdapter().getCount(); i++) if ("Company admin".equals(items.getAdapter().getItem(i))) admin = i;
        items.performItemClick(items.getChildAt(admin), admin, admin);
        detail.getView().findViewById(R.id.accept_request_bt).performClick();

        // Once a role is picked, accept must close the screen and move the request to status 4.
        // The asker must then hold role number 2 in the owner's hive.
        assertTrue(app.until(() -> detail() == null || !detail().isAdded(), 10000));
        assertEquals(4, status(asker));
        assertEquals(2, Hive.role(owner, asker[2], owner[3]));
        // The asker's workspaces in the owner's hive, as the owner sees them, must include one
        // with isEmergency true. The raw JSON is passed as the assertion message, so a failure
        // prints it.
        String emergency = AppDriver.call("GET", "account/userdetail?userId=" + asker[2] + "&branchId=" + owner[3], owner[0], null)
                .getAsJsonArray("workspaces").toString();
        assertTrue(emergency, emergency.contains("\"isEmergency\":true"));
        assertTrue(app.until(() -> Hive.row(list, name) == null, 5000));
    }

    @Test
    public void adminDeclinesARequest() {
        signedIn();
        String name = unique("i7d");
        String[] asker = asker(name);
        RecyclerView list = requestsPage();
        RequestDetailFragment detail = open(list, name);
        // Decline asks for confirmation first. Its positive button is pressed on the latest dialog
        // once a 50 ms settle has shown it.
        detail.getView().findViewById(R.id.decline_request_bt).performClick();
        app.settle(50);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> detail() == null || !detail().isAdded(), 10000));
        // A declined request reads 5, and Hive.role reads 0 for the asker, who never joined the
        // owner's hive.
        assertEquals(5, status(asker));
        assertEquals(0, Hive.role(owner, asker[2], owner[3]));
        assertTrue(app.until(() -> Hive.row(list, name) == null, 5000));
    }
}
