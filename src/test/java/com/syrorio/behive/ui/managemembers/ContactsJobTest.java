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
        Hive.member(owner, memberName, 3);
        AppDriver.storeSession(owner);
        MainTabsActivity shell = (MainTabsActivity) app.launch(null);
        shell = app.waitFor(MainTabsActivity.class, 20000);

        ManageMembersFragment members = Hive.membersTab(app, shell);
        ContactsFragment contacts = Hive.child(app, members.getChildFragmentManager(), ContactsFragment.class);
        RecyclerView list = contacts.getView().findViewById(R.id.recycler_view);
        assertTrue(app.until(() -> Hive.row(list, memberName + " Tester") != null && Hive.row(list, ownerName + " Tester") != null, 10000));

        EditText search = contacts.getView().findViewById(R.id.search_field);
        search.setText(memberName);
        Hive.later();
        assertTrue(app.until(() -> Hive.row(list, ownerName) == null && Hive.row(list, memberName) != null, 10000));
    }
}
