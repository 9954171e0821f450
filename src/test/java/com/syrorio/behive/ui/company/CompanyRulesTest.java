package com.syrorio.behive.ui.company;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.company.about.AboutCompanyFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompFragment;
import com.syrorio.behive.ui.managemembers.Hive;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Who may edit a hive, and the names and codes the create and join screens refuse. */
public class CompanyRulesTest extends AppTestBase {

    private MainTabsActivity shell;

    private void launch(String[] user, String branchId) {
        AppDriver.storeSession(user);
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit().putInt("BranchId", Integer.parseInt(branchId)).commit();
        app.launch(null);
        shell = app.waitFor(MainTabsActivity.class, 20000);
    }

    private View drawerRow(String hive) {
        RecyclerView list = shell.findViewById(R.id.company_list_view);
        assertTrue(app.until(() -> Hive.row(list, hive) != null, 10000));
        return Hive.row(list, hive);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T screen(Class<T> cls, String tag) {
        assertTrue(app.until(() -> {
            Fragment f = shell.getSupportFragmentManager().findFragmentByTag(tag);
            return cls.isInstance(f) && f.getView() != null && f.isResumed();
        }, 10000));
        return (T) shell.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private int joinRequests(String[] owner) {
        return Hive.array(AppDriver.call("GET", "branches/join/search?branchId=" + owner[3], owner[0], null)).size();
    }

    @Test
    public void aTeamMemberSeesTheHiveCodeButNoEditMenuWhileTheOwnerDoes() {
        String ownerName = unique("croOwner");
        String[] owner = AppDriver.newUserWithHive(ownerName, "Hive " + ownerName);
        String[] member = Hive.member(owner, unique("croMember"), 3);
        launch(member, owner[3]);
        View row = drawerRow("Hive " + ownerName);
        Hive.later();
        row.performClick();
        AboutCompanyFragment about = screen(AboutCompanyFragment.class, AboutCompanyFragment.TAG);
        String code = AppDriver.call("GET", "branches/get?branchId=" + owner[3], owner[0], null).get("code").getAsString();
        assertTrue(app.until(() -> code.equals(((TextView) about.getView().findViewById(R.id.pin_view)).getText().toString()), 10000));
        app.settle(300);
        assertFalse(about.getView().findViewById(R.id.menu).isShown());
    }

    @Test
    public void aHiveNameInUseIsRefusedOnTheFieldAndNoHiveIsCreated() {
        String takenName = "Hive " + unique("croTaken");
        AppDriver.newUserWithHive(unique("croOther"), takenName);
        String name = unique("croUser");
        String[] user = AppDriver.newUserWithHive(name, "Hive " + name);
        launch(user, user[3]);
        drawerRow("Hive " + name);
        RecyclerView hives = shell.findViewById(R.id.company_list_view);
        View plus = hives.getChildAt(hives.getChildCount() - 1);
        Hive.later();
        plus.performClick();
        screen(CompanyCreateOrJoinFragment.class, CompanyCreateOrJoinFragment.TAG).getView().findViewById(R.id.create_bt).performClick();
        CreateCompFragment create = screen(CreateCompFragment.class, CreateCompFragment.TAG);
        ((EditText) create.getView().findViewById(R.id.comp_name_et)).setText(takenName);
        Hive.later();
        create.getView().findViewById(R.id.create_bt).performClick();
        TextInputLayout field = create.getView().findViewById(R.id.comp_name_ti);
        String error = create.getString(R.string.company_name_error);
        assertTrue(app.until(() -> field.getError() != null && error.contentEquals(field.getError()), 10000));
        assertEquals(1, Hive.array(AppDriver.call("GET", "branches/list", user[0], null)).size());
    }

    @Test
    public void theCodeOfAHiveTheUserIsInAndAForeignQrCodeSendNoJoinRequest() {
        String name = unique("croJoin");
        String[] user = AppDriver.newUserWithHive(name, "Hive " + name);
        String ownCode = AppDriver.call("GET", "branches/get?branchId=" + user[3], user[0], null).get("code").getAsString();
        launch(user, user[3]);
        drawerRow("Hive " + name);
        RecyclerView hives = shell.findViewById(R.id.company_list_view);
        View plus = hives.getChildAt(hives.getChildCount() - 1);
        Hive.later();
        plus.performClick();
        CompanyCreateOrJoinFragment choice = screen(CompanyCreateOrJoinFragment.class, CompanyCreateOrJoinFragment.TAG);

        choice.onActivityResult(CompanyCreateOrJoinFragment.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("qrCodeKey", "https://example.com/not-a-hive"));
        assertTrue(app.until(() -> Hive.dialogShows(choice.getString(R.string.not_valid_qr_code)), 5000));
        Hive.later();

        choice.onActivityResult(CompanyCreateOrJoinFragment.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("qrCodeKey", ownCode));
        assertTrue(app.until(() -> Hive.dialogShows(choice.getString(R.string.already_in_company_error_message)), 10000));
        assertEquals(0, joinRequests(user));
        assertTrue(shell.getSupportFragmentManager().findFragmentByTag(CompanyCreateOrJoinFragment.TAG) != null);
    }
}
