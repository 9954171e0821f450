/*
 * Drives the join-request screens under Robolectric against the backend that AppDriver calls. It
 * checks what happens when a request changes state elsewhere while its detail screen is open, and
 * that a request for a second hive of the same owner never reaches the list. Each test first calls
 * hive(), then creates askers through the backend. It then calls requestsPage(), which sets shell
 * and list, and may call openDetail(), which needs both. These steps must run in that order,
 * because each reads fields the earlier one filled.
 */
package com.syrorio.behive.ui.managemembers;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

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

/** Join-request status changes made elsewhere while the admin looks at the request, and requests for another hive. */
public class RequestRulesTest extends AppTestBase {

    private String[] owner;
    private MainTabsActivity shell;
    private RecyclerView list;

    /**
     * Creates a user who has a hive of their own and sends a join request to branchId with that
     * user's token in u[0]. The result copies the first four session values and appends the new
     * joinRequestId as element 4. The cancel and accept calls below send that id back.
     */
    private String[] asker(String name, String branchId) {
        String[] u = AppDriver.newUserWithHive(name, "Own " + name);
        JsonObject r = AppDriver.call("POST", "branches/join/request", u[0], "{\"branchId\":" + branchId + "}");
        return new String[]{u[0], u[1], u[2], u[3], r.get("joinRequestId").getAsString()};
    }

    /**
     * The owner's session is stored before launch, so hive() must already have set owner.
     */
    private void requestsPage() {
        AppDriver.storeSession(owner);
        app.launch(null);
        shell = app.waitFor(MainTabsActivity.class, 20000);
        ManageMembersFragment members = Hive.membersTab(app, shell);
        ((ViewPager) members.getView().findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // Page 2 of the pager was selected just before this line. Its RequestFragment child is
        // looked up, and the child's recycler_view is kept in list for the row lookups of later
        // steps.
        list = Hive.child(app, members.getChildFragmentManager(), RequestFragment.class).getView().findViewById(R.id.recycler_view);
        // Setup fails here unless Hive.hubUp reports true.
        assertTrue(Hive.hubUp(app));
    }

    /**
     * Finds the detail screen by its tag in the activity's fragment manager. It returns null when
     * the screen was never shown or has been removed.
     */
    private RequestDetailFragment detail() {
        return (RequestDetailFragment) shell.getSupportFragmentManager().findFragmentByTag(RequestDetailFragment.TAG);
    }

    /**
     * Waits up to 10 s for the asker's row, clicks it, then waits up to 5 s for a detail fragment
     * that has a view. Callers read detail() afterwards, because nothing is returned.
     */
    private void openDetail(String name) {
        assertTrue(app.until(() -> Hive.row(list, name) != null, 10000));
        Hive.later();
        Hive.row(list, name).performClick();
        assertTrue(app.until(() -> detail() != null && detail().getView() != null, 5000));
    }

    /**
     * A fresh owner with a uniquely named hive keeps each test's requests apart. owner[3] is the
     * value later sent as this hive's branchId.
     */
    private void hive() {
        String name = unique("rqowner");
        owner = AppDriver.newUserWithHive(name, "Hive " + name);
    }

    @Test
    public void aRequestCancelledByTheAskerIsAnnouncedAndTheScreenCloses() {
        hive();
        String name = unique("rqc");
        String[] asker = asker(name, owner[3]);
        requestsPage();
        openDetail(name);
        // The cancel goes out with the asker's own token, asker[0], while the owner's screen is
        // open.
        AppDriver.call("POST", "branches/join/cancel", asker[0], "{\"joinRequestId\":" + asker[4] + "}");
        String text = shell.getString(R.string.request_canceled_alert_message);
        assertTrue(app.until(() -> Hive.dialogShows(text), 10000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Closing counts as either no fragment under the tag or one no longer added. Either state
        // means the detail screen has left.
        assertTrue(app.until(() -> detail() == null || !detail().isAdded(), 5000));
        assertTrue(app.until(() -> Hive.row(list, name) == null, 5000));
    }

    @Test
    public void aRequestAcceptedByAnotherAdminIsAnnouncedAndCannotBeDeclinedAfterwards() {
        hive();
        String adminName = unique("rqadmin");
        // A second member is made with role number 2 in the owner's hive, and that member's token
        // sends the accept below.
        String[] admin = Hive.member(owner, adminName, 2);
        String name = unique("rqa");
        String[] asker = asker(name, owner[3]);
        requestsPage();
        openDetail(name);
        // branchRoleId 4 is chosen by the other member, so the owner's screen only learns of the
        // accept from outside.
        AppDriver.call("POST", "branches/join/accept", admin[0], "{\"joinRequestId\":" + asker[4] + ",\"branchRoleId\":4}");
        String text = shell.getString(R.string.request_accepted_alert_message);
        assertTrue(app.until(() -> Hive.dialogShows(text), 10000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> detail() == null || !detail().isAdded(), 5000));
        // After the alert, Hive.role must read 4 for the asker in the owner's hive, the role the
        // other member chose.
        assertEquals(4, Hive.role(owner, asker[2], owner[3]));
        assertTrue(app.until(() -> Hive.row(list, name) == null, 5000));
    }

    @Test
    public void aRequestForAnotherHiveOfTheAdminStaysOffTheList() {
        hive();
        // A second hive of the same owner; its branchId comes from the create response.
        JsonObject second = AppDriver.call("POST", "branches/create", owner[0], "{\"name\":\"" + unique("Second hive ") + "\"}");
        requestsPage();
        String elsewhere = unique("rqe");
        String here = unique("rqh");
        // The request to the second hive is sent first. If it were going to appear, it would have
        // arrived no later than the one for the first hive.
        asker(elsewhere, second.get("branchId").getAsString());
        asker(here, owner[3]);
        assertTrue(app.until(() -> Hive.row(list, here) != null, 10000));
        // After the first-hive row shows, a 300 ms settle gives the other request time to appear
        // before its absence is asserted.
        app.settle(300);
        assertTrue(Hive.row(list, elsewhere) == null);
    }
}
