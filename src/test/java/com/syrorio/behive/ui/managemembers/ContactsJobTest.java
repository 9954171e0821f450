/*
 * Checks the hive's contacts directory on the members tab against the live backend. Each test
 * creates an owner and members, opens the main screen as the owner and finds ContactsFragment
 * inside the members tab through Hive.membersTab and Hive.child. It then polls the contact list's
 * rows by name for search, favourite stars and the chat button.
 */
package com.syrorio.behive.ui.managemembers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job I1: the hive's contacts directory. */
public class ContactsJobTest extends AppTestBase {

    @Test
    public void directoryListsTheHivesMembersAndSearchNarrowsIt() {
        String ownerName = unique("i1owner");
        String memberName = unique("i1member");
        String[] owner = AppDriver.newUserWithHive(ownerName, "Hive " + ownerName);
        // The member is created in the owner's hive before launch, so the first load of the
        // directory already includes them.
        Hive.member(owner, memberName, 3);
        AppDriver.storeSession(owner);
        // The launched activity is replaced by the one waitFor returns, which is the main screen
        // once it is up.
        MainTabsActivity shell = (MainTabsActivity) app.launch(null);
        shell = app.waitFor(MainTabsActivity.class, 20000);

        ManageMembersFragment members = Hive.membersTab(app, shell);
        ContactsFragment contacts = Hive.child(app, members.getChildFragmentManager(), ContactsFragment.class);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        // Rows are matched by full name, and both users appear with the last name " Tester".
        assertTrue(app.until(() -> Hive.row(list, memberName + " Tester") != null && Hive.row(list, ownerName + " Tester") != null, 10000));

        EditText search = contacts.getView().findViewById(R.id.search_field);
        search.setText(memberName);
        Hive.later();
        // The search uses the member's name, so the owner's row must drop out while the member's
        // stays.
        assertTrue(app.until(() -> Hive.row(list, ownerName) == null && Hive.row(list, memberName) != null, 10000));
    }

    @Test
    public void aFavouriteMemberHasAStarAndTheChatButtonOpensTheirChat() {
        String ownerName = unique("i1fowner");
        String favName = unique("i1fav");
        String plainName = unique("i1plain");
        String[] owner = AppDriver.newUserWithHive(ownerName, "Hive " + ownerName);
        String[] fav = Hive.member(owner, favName, 3);
        Hive.member(owner, plainName, 3);
        // The private chat between the owner and the favourite member is looked up by user id and
        // added to favourites, which is what gives that member's row its star.
        int chatId = AppDriver.call("GET", "chats/private/get?branchId=" + owner[3] + "&userId=" + fav[2], owner[0], null).get("chatId").getAsInt();
        AppDriver.call("POST", "chats/favorites/add", owner[0], "{\"chatId\":" + chatId + "}");
        AppDriver.storeSession(owner);
        app.launch(null);
        MainTabsActivity shell = app.waitFor(MainTabsActivity.class, 20000);
        ContactsFragment contacts = Hive.child(app, Hive.membersTab(app, shell).getChildFragmentManager(), ContactsFragment.class);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Hive.row(list, favName) != null && Hive.row(list, plainName) != null
                && Hive.row(list, favName).findViewById(R.id.favorite_contact_iv).isShown(), 10000));
        // The plain member's row shows no star, so the star does not appear on every row.
        assertTrue(!Hive.row(list, plainName).findViewById(R.id.favorite_contact_iv).isShown());

        // Tapping the row first reveals its chat button, and the test waits for it before tapping.
        Hive.row(list, favName).findViewById(R.id.linear_layout).performClick();
        assertTrue(app.until(() -> Hive.row(list, favName).findViewById(R.id.message_iv).isShown(), 3000));
        Hive.later();
        Hive.row(list, favName).findViewById(R.id.message_iv).performClick();
        com.syrorio.behive.ui.conversation.chat.ChatActivity chat = app.waitFor(com.syrorio.behive.ui.conversation.chat.ChatActivity.class, 5000);
        // The opened chat's extras contain the favourite member's user id, so the chat is with
        // that member.
        assertTrue(chat.getIntent().getExtras().toString().contains(fav[2]));
    }
}
