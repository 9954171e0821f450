/*
 * Drives the app as a signed-in user and checks each workspace action on both the screen and the
 * backend. Each test creates its own user and hive under a unique name and seeds workspaces or
 * members through Ui's backend calls. It then starts the main screen with that session and taps
 * rows, menu dialogs and detail views. Results are asserted inside app.until with a timeout,
 * because they can appear after the tap rather than at once. A session array holds the access
 * token at index 0, the user id at 2 and the branch id at 3, the layout Ui.member returns.
 */
package com.syrorio.behive.ui.workspace;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspaceActivity;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs E1-E5: the workspaces of a hive, from the app's start. */
public class WorkspaceJobTest extends AppTestBase {

    /** E1: the list shows my workspace; its menu favourites and mutes it. */
    @Test
    public void listFavouritesAndMutesAWorkspace() {
        // unique gives each run its own names, so rows and backend lookups by name cannot match
        // workspaces left by other tests on the same server.
        String name = unique("e1");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        // The workspace is seeded through the backend before the app starts, so its row must
        // already be in the first list the tab loads.
        JsonObject ws = Ui.workspace(me, "Crew " + name);
        MainTabsActivity main = Ui.start(app, me);
        Ui.openTab(app, main, "Workspaces");
        WorkspaceFragment f = (WorkspaceFragment) Ui.fragment(main, WorkspaceFragment.TAG);
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        // The row can arrive after the tab opens, and row() lays the list out again on each try,
        // so new children become visible.
        assertTrue(app.until(() -> Ui.row(list, "Crew " + name) != null, 10000));

        // Each step looks the row up again instead of keeping the earlier view, because the
        // adapter may rebind or replace row views after an update.
        Ui.row(list, "Crew " + name).findViewById(R.id.menu_options).performClick();
        Dialog menu = Ui.dialog();
        assertNotNull(menu);
        menu.findViewById(R.id.action_favorite).performClick();
        // Favourites are keyed by the workspace's chat id, not its workspace id, so the check
        // reads chatId from the create response.
        int chatId = ws.get("chatId").getAsInt();
        assertTrue(app.until(() -> Ui.favoriteChatIds(me).contains(chatId), 10000));
        // The server confirming the favourite is not enough; the row's favourite icon must also
        // turn visible.
        assertTrue(app.until(() -> Ui.row(list, "Crew " + name).findViewById(R.id.favorite_workspace_iv).getVisibility() == View.VISIBLE, 5000));

        Ui.row(list, "Crew " + name).findViewById(R.id.menu_options).performClick();
        Ui.dialog().findViewById(R.id.action_mute_workspace).performClick();
        // Mute state is read back from workspaces/get with the owner's token, using the workspace
        // id from the create response.
        assertTrue(app.until(() -> AppDriver.call("GET", "workspaces/get?workspaceId=" + ws.get("workspaceId").getAsInt(), me[0], null)
                .get("isMuted").getAsBoolean(), 10000));
        assertTrue(app.until(() -> Ui.row(list, "Crew " + name).findViewById(R.id.muted_workspace).getVisibility() == View.VISIBLE, 5000));
        Ui.row(list, "Crew " + name).findViewById(R.id.menu_options).performClick();
        Ui.dialog().findViewById(R.id.action_mute_workspace).performClick();
        assertTrue(app.until(() -> !AppDriver.call("GET", "workspaces/get?workspaceId=" + ws.get("workspaceId").getAsInt(), me[0], null)
                .get("isMuted").getAsBoolean(), 10000));
        assertTrue(app.until(() -> Ui.row(list, "Crew " + name).findViewById(R.id.muted_workspace).getVisibility() == View.GONE, 5000));

        // safety status: moderate emergency
        ShadowDialog.reset();
        Ui.row(list, "Crew " + name).findViewById(R.id.menu_options).performClick();
        Ui.dialog().findViewById(R.id.action_safety_settings).performClick();
        // The safety dialog opens after the menu action, so the test waits until the latest dialog
        // shows the moderate_emergency option.
        assertTrue(app.until(() -> Ui.dialog() != null && Ui.dialog().findViewById(R.id.moderate_emergency) != null, 5000));
        Ui.dialog().findViewById(R.id.moderate_emergency).performClick();
        // Scans every workspace status of the hive and decides on the first entry with this
        // workspace's id; it returns false only when no such entry exists yet.
        assertTrue(app.until(() -> {
            for (com.google.gson.JsonElement e : Ui.array("GET", "safeties/workspace/getBranchWorkspacesSafetyStatuses?branchId=" + me[3], me[0], null))
                if (e.getAsJsonObject().get("workspaceId").getAsInt() == ws.get("workspaceId").getAsInt())
                    return e.getAsJsonObject().get("statusId").getAsInt() == 2;
            return false;
        }, 10000));
        // After the status is stored, the app is expected to confirm with the notification_sent
        // string inside a dialog.
        assertTrue(app.until(() -> Ui.dialog() != null && Ui.findText(Ui.dialog().getWindow().getDecorView(), main.getString(R.string.notification_sent)) != null, 5000));
    }

    /** E2: a new workspace with a name, a photo and a member; its chat opens. */
    @Test
    public void createsAWorkspaceWithPhotoAndMember() throws Exception {
        String name = unique("e2");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        // The member is created before the app starts and has already joined the hive, so it can
        // be offered in the member picker.
        String[] bob = Ui.member(me, name + "bob");
        MainTabsActivity main = Ui.start(app, me);
        Ui.openTab(app, main, "Workspaces");
        // The options menu is driven directly with a fake item, with no toolbar tap.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        assertTrue(app.until(() -> Ui.fragment(main, CreateWorkspaceFragment.class) != null, 5000));
        CreateWorkspaceFragment create = Ui.fragment(main, CreateWorkspaceFragment.class);
        ((EditText) create.getView().findViewById(R.id.name_et)).setText("Night shift " + name);
        ((EditText) create.getView().findViewById(R.id.initials_et)).setText("NS");

        // the cropper hands back a picture
        File picture = new File(main.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 by 40 PNG is written to the cache dir, so the Uri handed back points to a
            // file that can be read and uploaded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result object is built from a parcel that holds only the file Uri. The parcel is
        // rewound to position 0 so createFromParcel reads from the start.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Uri.fromFile(picture), 0);
        parcel.setDataPosition(0);
        Intent cropped = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", CropImage.ActivityResult.CREATOR.createFromParcel(parcel));
        // The crop result goes straight to the fragment with the cropper's request code and
        // RESULT_OK, so the cropper screen itself never runs.
        create.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, cropped);
        assertTrue(app.until(() -> create.getView().findViewById(R.id.upload_pic).getVisibility() == View.VISIBLE, 5000));

        create.getView().findViewById(R.id.et_add_members).performClick();
        assertTrue(app.until(() -> Ui.fragment(main, AddMembersFragment.class) != null, 5000));
        AddMembersFragment pick = Ui.fragment(main, AddMembersFragment.class);
        RecyclerView people = pick.getView().findViewById(R.id.items_view);
        // with nobody chosen the people take the screen below the search; no empty strip
        assertTrue(app.until(() -> people.getHeight() > pick.getView().getHeight() / 2, 5000));
        // tapRow returns false until the row exists, so the wait also covers the candidate list
        // loading.
        assertTrue(app.until(() -> Ui.tapRow(people, name + "bob Member"), 10000));
        pick.getView().findViewById(R.id.done).performClick();
        // The create form should then sum up the one chosen member as "1 member".
        assertTrue(app.until(() -> app.shows("1 member"), 5000));

        create.getView().findViewById(R.id.create_bt).performClick();
        // Creating opens the new workspace's chat. The backend checks below come after that.
        app.waitFor(ChatActivity.class, 15000);
        JsonObject made = Ui.workspaceNamed(me, "Night shift " + name);
        assertNotNull(made);
        // An uploaded photo should come back as an http URL.
        assertTrue(made.get("imageUrl").getAsString().startsWith("http"));
        assertTrue(Ui.memberIds(me, made.get("workspaceId").getAsInt()).contains(bob[2]));
        // 2 counts the creator and bob.
        assertEquals(2, made.get("membersCount").getAsInt());
    }

    /** Opens the Workspaces tab and returns its list once the named row is there. */
    private RecyclerView workspaces(MainTabsActivity main, String row) {
        // Repeats the list lookup from E1 for the later tests.
        Ui.openTab(app, main, "Workspaces");
        WorkspaceFragment f = (WorkspaceFragment) Ui.fragment(main, WorkspaceFragment.TAG);
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Ui.row(list, row) != null, 10000));
        return list;
    }

    /** Opens a row's menu and taps one of its actions. */
    private void rowAction(RecyclerView list, String row, int action) {
        // Assumes the row exists; callers first wait on it through workspaces() or an until.
        Ui.row(list, row).findViewById(R.id.menu_options).performClick();
        Ui.dialog().findViewById(action).performClick();
    }

    /** E1: a safety status set elsewhere is the one checked when the safety menu opens again. */
    @Test
    public void safetyMenuChecksAStatusSetElsewhere() {
        // This test returns its list and assertion from inside the helper loop instead of through
        // a separate check.
        String name = unique("e1s");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        int id = Ui.workspace(me, "Mast " + name).get("workspaceId").getAsInt();
        MainTabsActivity main = Ui.start(app, me);
        RecyclerView list = workspaces(main, "Mast " + name);
        // The extra settle lets the tab finish loading before the status is changed behind its
        // back.
        app.settle(300);

        // The status is set through the backend, not through the app. Here safetyTypeId 3 is
        // expected to show as extreme_emergency when the menu opens.
        AppDriver.call("POST", "safeties/workspace/setSafetyStatus", me[0], "{\"workspaceId\":" + id + ",\"safetyTypeId\":3}");
        // Each attempt reopens the menu from scratch, because a dialog already open would not pick
        // up the new status.
        assertTrue(app.until(() -> {
            ShadowDialog.reset();
            Ui.pause();
            rowAction(list, "Mast " + name, R.id.action_safety_settings);
            // This inner wait's result is ignored; a miss only makes this attempt return false,
            // and the outer until tries again.
            app.until(() -> Ui.dialog() != null && Ui.dialog().findViewById(R.id.extreme_emergency) != null, 5000);
            Dialog safety = Ui.dialog();
            TextView extreme = safety == null ? null : safety.findViewById(R.id.extreme_emergency);
            // An option counts as checked when it has a right-hand compound drawable (index 2 of
            // left, top, right, bottom).
            boolean checked = extreme != null && extreme.getCompoundDrawables()[2] != null;
            // The dialog is dismissed before the next attempt, so a stale one is not read again.
            if (safety != null) safety.dismiss();
            app.settle(300);
            return checked;
        }, 10000));
    }

    /** E3: edit renames; the owner may not leave while others stay; delete removes the workspace. */
    @Test
    public void editsLeavesAndDeletesAWorkspace() {
        // The owner creates the workspace with bob in it, so the owner is not its only member.
        String name = unique("e3");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Ui.member(me, name + "bob");
        int id = Ui.workspace(me, "Dock " + name, bob[2]).get("workspaceId").getAsInt();
        MainTabsActivity main = Ui.start(app, me);
        RecyclerView list = workspaces(main, "Dock " + name);

        rowAction(list, "Dock " + name, R.id.action_edit_workspace);
        // Edit opens its own activity. Saving is expected to return to the main tabs.
        EditWorkspaceActivity edit = app.waitFor(EditWorkspaceActivity.class, 10000);
        ((EditText) edit.findViewById(R.id.name_et)).setText("Pier " + name);
        edit.findViewById(R.id.btn_save).performClick();
        app.waitFor(MainTabsActivity.class, 10000);
        // The new name is checked on the server first, then on the list row it renames.
        assertEquals("Pier " + name, AppDriver.call("GET", "workspaces/get?workspaceId=" + id, me[0], null).get("name").getAsString());
        assertTrue(app.until(() -> Ui.row(list, "Pier " + name) != null, 5000));

        ShadowDialog.reset();
        // Leave asks for confirmation first. Its positive button is pressed next.
        rowAction(list, "Pier " + name, R.id.action_leave);
        ((AlertDialog) Ui.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal is accepted either on the screen or inside the latest dialog's window.
        assertTrue(app.until(() -> app.shows("Cannot leave") || (Ui.dialog() != null && Ui.findText(Ui.dialog().getWindow().getDecorView(), "Cannot leave") != null), 10000));
        // The refused leave must not have removed the owner from the workspace.
        assertTrue(Ui.memberIds(me, id).contains(me[2]));

        ShadowDialog.reset();
        rowAction(list, "Pier " + name, R.id.action_delete);
        ((AlertDialog) Ui.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Delete must remove the workspace both on the server and from the list.
        assertTrue(app.until(() -> Ui.workspaceNamed(me, "Pier " + name) == null && Ui.row(list, "Pier " + name) == null, 10000));
        // Deleting also takes the workspace away from other members, checked with bob's own
        // session.
        assertNull(Ui.workspaceNamed(bob, "Pier " + name));
    }

    /** E4: members are listed; one is added, one removed, one opened. */
    @Test
    public void addsRemovesAndOpensMembers() {
        String name = unique("e4");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Ui.member(me, name + "bob");
        // cay joins the hive but not the workspace, so cay is offered as a candidate to add.
        String[] cay = Ui.member(me, name + "cay");
        int id = Ui.workspace(me, "Yard " + name, bob[2]).get("workspaceId").getAsInt();
        MainTabsActivity main = Ui.start(app, me);
        RecyclerView list = workspaces(main, "Yard " + name);

        rowAction(list, "Yard " + name, R.id.action_members);
        WorkspaceMembersActivity members = app.waitFor(WorkspaceMembersActivity.class, 10000);
        RecyclerView people = members.findViewById(R.id.workspace_members);
        // Row labels are the first and last name, which Ui.member sets to the username and
        // "Member".
        assertTrue(app.until(() -> Ui.row(people, name + "bob Member") != null, 10000));

        members.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_user));
        assertTrue(app.until(() -> Ui.fragment(members, AddMembersFragment.class) != null, 5000));
        AddMembersFragment pick = Ui.fragment(members, AddMembersFragment.class);
        RecyclerView candidates = pick.getView().findViewById(R.id.items_view);
        assertTrue(app.until(() -> Ui.tapRow(candidates, name + "cay Member"), 10000));
        pick.getView().findViewById(R.id.done).performClick();
        // The add is confirmed first on the server, then in the open members list.
        assertTrue(app.until(() -> Ui.memberIds(me, id).contains(cay[2]), 10000));
        assertTrue(app.until(() -> Ui.row(people, name + "cay Member") != null, 10000));

        ShadowDialog.reset();
        Ui.row(people, name + "bob Member").findViewById(R.id.menu_options).performClick();
        Dialog sheet = Ui.dialog();
        assertNotNull(sheet);
        // The row menu is a list dialog. tapItem fires the entry as an item click on its
        // AdapterView.
        Ui.tapItem(sheet.getWindow().getDecorView(), "Remove from workspace");
        assertTrue(app.until(() -> !Ui.memberIds(me, id).contains(bob[2]), 10000));
        assertTrue(app.until(() -> Ui.row(people, name + "bob Member") == null, 5000));
        // Owner and bob make 2. Adding cay gives 3, and removing bob brings it back to 2.
        assertEquals(2, AppDriver.call("GET", "workspaces/get?workspaceId=" + id, me[0], null).get("membersCount").getAsInt());

        Ui.pause();
        // Tapping the row body is expected to reveal info_iv. Only then can it be tapped to open
        // the profile.
        Ui.row(people, name + "cay Member").findViewById(R.id.linear_layout).performClick();
        assertTrue(app.until(() -> Ui.row(people, name + "cay Member").findViewById(R.id.info_iv).isShown(), 5000));
        Ui.pause();
        Ui.row(people, name + "cay Member").findViewById(R.id.info_iv).performClick();
        assertTrue(app.until(() -> Ui.fragment(members, UserProfileFragment.class) != null, 5000));
        // The profile must show cay's username, proving it opened for the tapped member.
        assertTrue(app.until(() -> app.shows(name + "cay"), 5000));
    }

    /** E5: the detail screen of a workspace chat favourites and mutes it, lists its members and, back from them, deletes it. */
    @Test
    public void workspaceDetailActsOnTheWorkspace() {
        String name = unique("e5");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        JsonObject ws = Ui.workspace(me, "Deck " + name);
        MainTabsActivity main = Ui.start(app, me);
        RecyclerView list = workspaces(main, "Deck " + name);
        // Tapping a workspace row opens its chat.
        Ui.tapRow(list, "Deck " + name);
        ChatActivity chat = app.waitFor(ChatActivity.class, 10000);
        assertTrue(app.until(() -> chat.findViewById(R.id.user_info_layout) != null, 5000));
        Ui.pause();
        // The chat header opens the workspace detail fragment inside ChatActivity.
        chat.findViewById(R.id.user_info_layout).performClick();
        assertTrue(app.until(() -> Ui.fragment(chat, WorkspaceDetailFragment.class) != null, 5000));
        // The same detail view is used for every later action, including delete after returning
        // from Members.
        View detail = Ui.fragment(chat, WorkspaceDetailFragment.class).getView();

        detail.findViewById(R.id.action_favorite).performClick();
        assertTrue(app.until(() -> Ui.favoriteChatIds(me).contains(ws.get("chatId").getAsInt()), 10000));
        detail.findViewById(R.id.action_mute).performClick();
        assertTrue(app.until(() -> AppDriver.call("GET", "workspaces/get?workspaceId=" + ws.get("workspaceId").getAsInt(), me[0], null)
                .get("isMuted").getAsBoolean(), 10000));
        detail.findViewById(R.id.action_members).performClick();
        // Members is closed as soon as it opens, to test that the detail screen still works
        // afterwards.
        app.waitFor(WorkspaceMembersActivity.class, 10000).finish();

        // back from Members, delete still reaches the server
        app.waitFor(ChatActivity.class, 10000);
        // Clears earlier dialogs so the cast below gets the delete confirmation.
        ShadowDialog.reset();
        detail.findViewById(R.id.action_delete).performClick();
        ((AlertDialog) Ui.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is still the main tab's view. The deletion must reach both the server and that
        // list.
        assertTrue(app.until(() -> Ui.workspaceNamed(me, "Deck " + name) == null && Ui.row(list, "Deck " + name) == null, 10000));
    }
}
