/*
 * Robolectric tests that the app holds a user to ten favourites from each screen that adds them:
 * the workspace menu, a member's profile star and the contact picker. favouriteWorkspaces fills
 * the favourites straight through the backend, so each test starts at nine or ten, and the tests
 * check that the limit message appears and what the backend stores afterwards. workspaces opens
 * the workspaces tab and waits for a row, and toggleFavourite flips a row's favourite through its
 * options menu.
 */
package com.syrorio.behive.ui.favourite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.Hive;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberFragment;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.workspace.Ui;
import com.syrorio.behive.ui.workspace.WorkspaceFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The favourites limit: at most ten, whichever screen adds them. */
public class FavouriteRulesTest extends AppTestBase {

    /**
     * The message each refused add must show.
     */
    private static final String LIMIT = "You reached the limit of 10 favorites";

    /** Creates n workspaces named prefix1..n, saves them as the user's favourites and returns their chat ids. */
    private static List<Integer> favouriteWorkspaces(String[] me, String prefix, int n) {
        // Builds the request body as a JSON array of chat ids, e.g. n = 2 gives
        // [{"chatId":c1},{"chatId":c2}].
        List<Integer> chats = new ArrayList<>();
        StringBuilder body = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            int chat = Ui.workspace(me, prefix + i).get("chatId").getAsInt();
            chats.add(chat);
            body.append(i > 1 ? "," : "").append("{\"chatId\":").append(chat).append('}');
        }
        // Stores the whole list in one PUT, so the order of creation is the stored order.
        AppDriver.call("PUT", "chats/favorites/set?branchId=" + me[3], me[0], body.append(']').toString());
        // The backend must return the same ids in the same order, which the tests compare against
        // later.
        assertEquals(chats, Ui.favoriteChatIds(me));
        return chats;
    }

    private RecyclerView workspaces(MainTabsActivity main, String row) {
        Ui.openTab(app, main, "Workspaces");
        RecyclerView list = Ui.fragment(main, WorkspaceFragment.TAG).getView().findViewById(R.id.recycler_view);
        // Waits for the named row, so the list is loaded before a toggle.
        assertTrue(app.until(() -> Ui.row(list, row) != null, 10000));
        return list;
    }

    private void toggleFavourite(RecyclerView list, String row) {
        // Opens the row's options dialog and taps its favourite item, which adds or removes
        // depending on the row's state.
        Ui.row(list, row).findViewById(R.id.menu_options).performClick();
        Ui.dialog().findViewById(R.id.action_favorite).performClick();
    }

    @Test
    public void theEleventhWorkspaceIsRefusedUntilOneIsRemoved() {
        String name = unique("fr1");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        List<Integer> ten = favouriteWorkspaces(me, "Fav " + name + " ", 10);
        int eleventh = Ui.workspace(me, "Extra " + name).get("chatId").getAsInt();
        MainTabsActivity main = Ui.start(app, me);
        // Waits until the presenter holds all ten favourites, so the limit check counts them.
        assertTrue(app.until(() -> main.presenter.getAllFavorites().size() == 10, 10000));
        RecyclerView list = workspaces(main, "Extra " + name);

        toggleFavourite(list, "Extra " + name);
        assertTrue(app.until(() -> app.shows(LIMIT), 5000));
        app.settle(500);
        // The refused add must leave the stored ten unchanged.
        assertEquals(ten, Ui.favoriteChatIds(me));
        // The refused workspace shows no favourite mark.
        assertEquals(View.GONE, Ui.row(list, "Extra " + name).findViewById(R.id.favorite_workspace_iv).getVisibility());

        // one less, and the eleventh fits
        toggleFavourite(list, "Fav " + name + " 3");
        assertTrue(app.until(() -> !Ui.favoriteChatIds(me).contains(ten.get(2)), 10000));
        app.settle(300);
        toggleFavourite(list, "Extra " + name);
        assertTrue(app.until(() -> Ui.favoriteChatIds(me).contains(eleventh), 10000));
        // Removing one and adding one keeps the count at ten.
        assertEquals(10, Ui.favoriteChatIds(me).size());
    }

    @Test
    public void aProfileStarIsRefusedAtTen() {
        String name = unique("fr2");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        Ui.member(me, name + "bob");
        List<Integer> ten = favouriteWorkspaces(me, "Fav " + name + " ", 10);
        UserProfileFragment profile = Hive.profile(app, me, name + "bob Member");
        // The profile is hosted by the main tabs activity, whose presenter holds the favourites.
        MainTabsActivity main = (MainTabsActivity) profile.getActivity();
        assertTrue(app.until(() -> main.presenter.getAllFavorites().size() == 10, 10000));
        Ui.pause();
        profile.getView().findViewById(R.id.star_img).performClick();
        assertTrue(app.until(() -> app.shows(LIMIT), 5000));
        app.settle(500);
        // The member's chat is not added; the ten workspaces stay as they were.
        assertEquals(ten, Ui.favoriteChatIds(me));
    }

    @Test
    public void theContactPickerTakesOnlyTheRoomLeft() {
        String name = unique("fr3");
        String[] me = AppDriver.newUserWithHive(name, "Hive " + name);
        String[] bob = Ui.member(me, name + "bob");
        Ui.member(me, name + "cay");
        // Nine favourites leave room for exactly one more.
        List<Integer> nine = favouriteWorkspaces(me, "Fav " + name + " ", 9);
        MainTabsActivity main = Ui.start(app, me);
        FavouriteFragment fav = FavouriteJobTest.openFavourites(app, main);
        RecyclerView grid = fav.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Ui.row(grid, "Fav " + name + " 9") != null, 10000));
        // The last grid child is the add cell after the nine entries.
        View addRow = grid.getChildAt(grid.getChildCount() - 1);

        // The add sheet is driven step by step here instead of through FavouriteJobTest.add,
        // because the second pick must be refused before Done.
        org.robolectric.shadows.ShadowDialog.reset();
        Ui.pause();
        addRow.performClick();
        Ui.tapItem(Ui.dialog().getWindow().getDecorView(), "Contacts");
        assertTrue(app.until(() -> Ui.fragment(main, AddFavoriteMemberFragment.class) != null, 5000));
        View picker = Ui.fragment(main, AddFavoriteMemberFragment.class).getView();
        RecyclerView people = picker.findViewById(R.id.items_view);
        // Bob fills the tenth place, so no limit message yet.
        assertTrue(app.until(() -> Ui.tapRow(people, name + "bob Member"), 10000));
        assertFalse(app.shows(LIMIT));
        // The tap on cay succeeds as a tap, but the picker must answer with the limit message.
        assertTrue(Ui.tapRow(people, name + "cay Member"));
        assertTrue(app.until(() -> app.shows(LIMIT), 5000));
        Ui.pause();
        picker.findViewById(R.id.done).performClick();
        assertTrue(app.until(() -> Ui.fragment(main, AddFavoriteMemberFragment.class) == null, 5000));

        Ui.pause();
        fav.getView().findViewById(R.id.save_btn).performClick();
        assertTrue(app.until(() -> Ui.fragment(main, FavouriteFragment.class) == null, 10000));
        List<Integer> saved = Ui.favoriteChatIds(me);
        assertEquals(10, saved.size());
        // The nine workspaces keep their places, and bob's private chat is stored tenth, at index
        // 9.
        assertEquals(nine, saved.subList(0, 9));
        int bobChat = AppDriver.call("GET", "chats/private/get?branchId=" + me[3] + "&userId=" + bob[2], me[0], null).get("chatId").getAsInt();
        assertEquals(bobChat, (int) saved.get(9));
    }
}
