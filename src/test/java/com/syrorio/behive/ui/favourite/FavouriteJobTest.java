/*
 * UI tests of the push-to-talk favourites, built on shared static helpers that the rules tests
 * also use. openFavourites opens the favourites screen from the push-to-talk button, add picks
 * rows in a picker opened from the add sheet, clear removes a grid row and confirms, and showPtt
 * with pttNames reads what the circular menu lists. Each test creates a fresh user with a hive and
 * members or workspaces, edits favourites through the screens, then checks the backend's stored
 * chat ids through Ui.favoriteChatIds and the menu's order. Ui.pause is called before each click.
 */
package com.syrorio.behive.ui.favourite;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.ui.maintabs.CircularItemAdapter;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.Hive;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.workspace.Ui;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs H1-H2: the push-to-talk favourites. */
public class FavouriteJobTest extends AppTestBase {

    /** Opens the favourites screen from the push-to-talk menu. */
    static FavouriteFragment openFavourites(AppDriver app, MainTabsActivity main) {
        // The push button opens the push-to-talk menu; the settle lets it lay out before ptt_add
        // inside it is clicked.
        Ui.pause();
        main.findViewById(R.id.push_fab).performClick();
        app.settle(200);
        Ui.pause();
        main.findViewById(R.id.ptt_add).performClick();
        // Waits until the favourites fragment is attached, then looks it up again because the wait
        // keeps no result.
        assertTrue(app.until(() -> Ui.fragment(main, FavouriteFragment.class) != null, 5000));
        return Ui.fragment(main, FavouriteFragment.class);
    }

    /** Picks one entry in the add sheet, then the named rows in the picker it opens, then Done. */
    static void add(AppDriver app, MainTabsActivity main, View trigger, String kind, Class<? extends Fragment> picker, String... rows) {
        // Clears the dialogs Robolectric has recorded, so Ui.dialog finds the sheet this click
        // opens rather than an older one.
        ShadowDialog.reset();
        Ui.pause();
        trigger.performClick();
        Dialog sheet = Ui.dialog();
        assertNotNull(sheet);
        // The entry is found by its label, such as "Contacts" or "Workspaces".
        Ui.tapItem(sheet.getWindow().getDecorView(), kind);
        assertTrue(app.until(() -> Ui.fragment(main, picker) != null, 5000));
        View v = Ui.fragment(main, picker).getView();
        RecyclerView items = v.findViewById(R.id.items_view);
        // Rows are matched by their full label, such as "<name>bob Member"; each has its own 10 s
        // wait, and the label is the failure message, so a missing row is named.
        for (String row : rows) assertTrue(row, app.until(() -> Ui.tapRow(items, row), 10000));
        Ui.pause();
        v.findViewById(R.id.done).performClick();
        // Waits for the picker to close, so the picked rows have reached the favourites grid
        // before the caller checks it.
        assertTrue(app.until(() -> Ui.fragment(main, picker) == null, 5000));
    }

    /** Opens the push-to-talk menu when it is closed. */
    static void showPtt(MainTabsActivity main) {
        // Clicking the push button while the menu is open would close it, so the click is made
        // only when the menu is hidden.
        if (!main.findViewById(R.id.ptt_push_menu).isShown()) {
            Ui.pause();
            main.findViewById(R.id.push_fab).performClick();
        }
    }

    /** The names the push-to-talk menu shows, in order. */
    static List<String> pttNames(MainTabsActivity main) {
        List<String> out = new ArrayList<>();
        android.view.View menu = main.findViewById(R.id.ptt_push_menu);
        // The menu is a CircularListView whose CircularItemAdapter holds the favourites in the
        // order the menu shows them.
        CircularItemAdapter adapter = (CircularItemAdapter) ((com.jh.circularlist.CircularListView) menu).getAdapter();
        for (Favorite f : adapter.getFavorites()) {
            // A workspace is named by its name and a user by first name only; a favourite with
            // neither is left out.
            if (f.getWorkspace() != null) out.add(f.getWorkspace().getName());
            else if (f.getUser() != null) out.add(f.getUser().getFirstName());
        }
        return out;
    }

    /** Taps × on the named row of the favourites grid, confirming when asked. */
    static void clear(RecyclerView grid, String row) {
        // Ui.row must find the row, or the call fails with a null pointer.
        Ui.row(grid, row).findViewById(R.id.clear_favorite).performClick();
        Dialog confirm = Ui.dialog();
        // The confirmation may be a framework or a support AlertDialog; with any other dialog or
        // none, nothing more is clicked, so a removal without a prompt also passes.
        if (confirm instanceof android.app.AlertDialog) ((android.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
        else if (confirm instanceof android.support.v7.app.AlertDialog) ((android.support.v7.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    /** H1: two contacts just picked (no chat yet); × on one leaves the other, and Save stores it. */
    @Test
    public void removesTheTappedContactOfTwoWithoutChats() {
        String name = unique("h1c");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        // Index 2 of bob's array is the user id used for the chat lookup below.
        String[] bob = Ui.member(me, name + "bob");
        // A second contact gives the grid two rows, so the test can show that × removes only the
        // tapped one.
        Ui.member(me, name + "cay");
        MainTabsActivity main = Ui.start(app, me);

        FavouriteFragment fav = openFavourites(app, main);
        assertTrue(app.until(() -> fav.getView().findViewById(R.id.add_favorites).isShown(), 5000));
        // Both contacts are picked in one visit to the picker.
        add(app, main, fav.getView().findViewById(R.id.add_favorites), "Contacts", AddFavoriteMemberFragment.class, name + "bob Member", name + "cay Member");
        RecyclerView grid = fav.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Ui.row(grid, name + "cay Member") != null && Ui.row(grid, name + "bob Member") != null, 5000));
        clear(grid, name + "cay Member");
        assertTrue(app.until(() -> Ui.row(grid, name + "cay Member") == null, 5000));
        assertNotNull(Ui.row(grid, name + "bob Member"));

        Ui.pause();
        // Save stores the grid on the backend and closes the favourites screen.
        fav.getView().findViewById(R.id.save_btn).performClick();
        assertTrue(app.until(() -> Ui.fragment(main, FavouriteFragment.class) == null, 10000));
        // Asks the backend for the private chat of me and bob in this branch; the test expects it
        // to exist after saving, though neither user had a chat before.
        int bobChat = AppDriver.call("GET", "chats/private/get?branchId=" + me[3] + "&userId=" + bob[2], me[0], null).get("chatId").getAsInt();
        // Only bob's chat is stored; the removed contact left nothing behind.
        assertEquals(Arrays.asList(bobChat), Ui.favoriteChatIds(me));
    }

    /** H1: add a user and a workspace, save; remove the user, save; the push-to-talk menu follows. */
    @Test
    public void managesTheFavourites() {
        String name = unique("h1");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Ui.member(me, name + "bob");
        // The workspace's chat id is what the saved favourites are compared with.
        int chat = Ui.workspace(me, "Gate " + name).get("chatId").getAsInt();
        MainTabsActivity main = Ui.start(app, me);

        FavouriteFragment fav = openFavourites(app, main);
        assertTrue(app.until(() -> fav.getView().findViewById(R.id.add_favorites).isShown(), 5000));
        add(app, main, fav.getView().findViewById(R.id.add_favorites), "Contacts", AddFavoriteMemberFragment.class, name + "bob Member");
        RecyclerView grid = fav.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Ui.row(grid, name + "bob Member") != null, 5000));
        // The last grid child is the add cell that follows the entries, used here to open the add
        // sheet again.
        View addRow = grid.getChildAt(grid.getChildCount() - 1);
        add(app, main, addRow, "Workspaces", AddFavoriteWorkspaceFragment.class, "Gate " + name);
        assertTrue(app.until(() -> Ui.row(grid, "Gate " + name) != null, 5000));
        // a grid cell: the name under the picture, and a thin line between rows however many updates
        View bobTile = Ui.row(grid, name + "bob Member");
        // The photo is the parent of the initial text view, so its height covers the whole
        // picture.
        View photo = (View) bobTile.findViewById(R.id.initial_tv).getParent();
        int[] picture = new int[2], label = new int[2];
        photo.getLocationInWindow(picture);
        bobTile.findViewById(R.id.name_tv).getLocationInWindow(label);
        // In window coordinates the name's top must lie at or below the photo's bottom.
        assertTrue("name under the picture", label[1] >= picture[1] + photo.getHeight());
        View lastRow = grid.getChildAt(grid.getChildCount() - 1);
        // The gap from bob's tile to the next row must be under a quarter of a tile, e.g. below 50
        // px for a 200 px tile.
        assertTrue("thin line between rows", lastRow.getTop() - bobTile.getBottom() < bobTile.getHeight() / 4);

        Ui.pause();
        fav.getView().findViewById(R.id.save_btn).performClick();
        assertTrue(app.until(() -> Ui.fragment(main, FavouriteFragment.class) == null, 10000));
        List<Integer> saved = Ui.favoriteChatIds(me);
        // The user added first and the workspace added second are saved in that order, so the
        // workspace's chat is at index 1.
        assertEquals(2, saved.size());
        assertEquals(chat, (int) saved.get(1));
        showPtt(main);
        // The menu lists bob by first name, without the " Member" the grid rows show.
        assertEquals(Arrays.asList(name + "bob", "Gate " + name), pttNames(main));

        FavouriteFragment again = openFavourites(app, main);
        // The reopened screen fills its grid from the saved favourites, so bob's row is awaited
        // there.
        RecyclerView grid2 = again.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Ui.row(grid2, name + "bob Member") != null, 10000));
        clear(grid2, name + "bob Member");
        assertTrue(app.until(() -> Ui.row(grid2, name + "bob Member") == null, 5000));
        Ui.pause();
        again.getView().findViewById(R.id.save_btn).performClick();
        assertTrue(app.until(() -> Ui.fragment(main, FavouriteFragment.class) == null, 10000));
        // Polls until the backend holds only the workspace's chat, since the save may land after
        // the screen closes.
        assertTrue(app.until(() -> Ui.favoriteChatIds(me).equals(Arrays.asList(chat)), 10000));
        showPtt(main);
        assertEquals(Arrays.asList("Gate " + name), pttNames(main));
    }

    /** H2: the star of a member's profile and a workspace's menu favourite in place; the push-to-talk menu follows. */
    @Test
    public void favouritesAUserAndAWorkspaceInPlace() {
        String name = unique("h2");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Ui.member(me, name + "bob");
        int wsChat = Ui.workspace(me, "Quay " + name).get("chatId").getAsInt();
        // Opens bob's profile inside the hive screens.
        UserProfileFragment profile = Hive.profile(app, me, name + "bob Member");
        MainTabsActivity main = (MainTabsActivity) app.current();
        int bobChat = AppDriver.call("GET", "chats/private/get?branchId=" + me[3] + "&userId=" + bob[2], me[0], null).get("chatId").getAsInt();

        Ui.pause();
        profile.getView().findViewById(R.id.star_img).performClick();
        // The star saves at once, with no Save step, so the backend is polled for bob's chat.
        assertTrue(app.until(() -> Ui.favoriteChatIds(me).contains(bobChat), 10000));
        assertTrue(app.until(() -> profile.getView().findViewById(R.id.star_img).isShown(), 5000));
        Ui.pause();
        // Backs out of the profile to the main tabs before the workspaces tab is opened.
        main.onBackPressed();
        app.settle(200);

        Ui.openTab(app, main, "Workspaces");
        // The workspaces list is found through the fragment's tag.
        RecyclerView list = Ui.fragment(main, com.syrorio.behive.ui.workspace.WorkspaceFragment.TAG).getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Ui.row(list, "Quay " + name) != null, 10000));
        Ui.row(list, "Quay " + name).findViewById(R.id.menu_options).performClick();
        Ui.dialog().findViewById(R.id.action_favorite).performClick();
        // The workspace is appended after bob, so the stored order is bob's chat then the
        // workspace's.
        assertTrue(app.until(() -> Ui.favoriteChatIds(me).equals(Arrays.asList(bobChat, wsChat)), 10000));
        app.settle(300);
        showPtt(main);
        assertEquals(Arrays.asList(name + "bob", "Quay " + name), pttNames(main));

        // and off again
        Ui.pause();
        // The menu was opened by showPtt above, so this click closes it again before the workspace
        // row is used.
        main.findViewById(R.id.push_fab).performClick();
        // Waits until the row's favourite mark is shown, which confirms the row reflects the
        // favourite before it is toggled off.
        assertTrue(app.until(() -> Ui.row(list, "Quay " + name).findViewById(R.id.favorite_workspace_iv).isShown(), 5000));
        Ui.row(list, "Quay " + name).findViewById(R.id.menu_options).performClick();
        // The same menu item toggles the favourite off when the workspace already is one.
        Ui.dialog().findViewById(R.id.action_favorite).performClick();
        assertTrue(app.until(() -> Ui.favoriteChatIds(me).equals(Arrays.asList(bobChat)), 10000));
        app.settle(300);
        showPtt(main);
        assertEquals(Arrays.asList(name + "bob"), pttNames(main));
    }

    /** H1: a contact whose profile has no last name is listed in the grid and, saved, in the push-to-talk menu. */
    @Test
    public void listsAContactWithoutALastName() {
        String name = unique("h1n");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Ui.member(me, name + "bob");
        // Rewrites bob's profile through the backend with an empty lastName, as bob.
        AppDriver.call("POST", "account/update", bob[0], "{\"firstName\":\"" + name + "bob\",\"lastName\":\"\",\"phoneNumber\":\"+15550101\"}");
        MainTabsActivity main = Ui.start(app, me);

        FavouriteFragment fav = openFavourites(app, main);
        assertTrue(app.until(() -> fav.getView().findViewById(R.id.add_favorites).isShown(), 5000));
        // With no last name the row reads only "<name>bob", unlike the "bob Member" rows in the
        // other tests.
        add(app, main, fav.getView().findViewById(R.id.add_favorites), "Contacts", AddFavoriteMemberFragment.class, name + "bob");
        RecyclerView grid = fav.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Ui.row(grid, name + "bob") != null, 5000));

        Ui.pause();
        fav.getView().findViewById(R.id.save_btn).performClick();
        assertTrue(app.until(() -> Ui.fragment(main, FavouriteFragment.class) == null, 10000));
        showPtt(main);
        assertEquals(Arrays.asList(name + "bob"), pttNames(main));
    }
}
