/*
 * Exercises the hive screens inside the main tabs activity. It covers the about screen with its
 * code and QR image, renaming the hive and giving it a photo, and creating or joining another hive
 * from the drawer's hive list. start creates an owner with a hive and stores that session, so the
 * launch lands in MainTabsActivity, which start then keeps in shell. The helpers read fragments
 * and views from shell, so start must run before them in each test. Screens are found by fragment
 * tag, drawer rows through Hive.row, and menus and confirmations as the latest dialog. Results are
 * checked on the backend with the owner's token owner[0].
 */
package com.syrorio.behive.ui.company;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.AppTestBase;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.company.about.AboutCompanyFragment;
import com.syrorio.behive.ui.company.editcompany.EditCompanyFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompFragment;
import com.syrorio.behive.ui.managemembers.Hive;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs J1 to J4: about the hive, editing it, and creating or joining another hive from inside the app. */
public class CompanyJobTest extends AppTestBase {

    /**
     * Set by start from newUserWithHive: index 0 is passed as the token, index 3 as the branchId,
     * and index 2 is what join requests are searched for.
     */
    private String[] owner;
    /**
     * The name of the owner's hive, used to find its row in the drawer and to check the about
     * screen.
     */
    private String hiveName;
    private MainTabsActivity shell;

    private void start() {
        String name = unique("jowner");
        hiveName = "Hive " + name;
        owner = AppDriver.newUserWithHive(name, hiveName);
        // The session is stored before the launch, which is what lets the app skip the
        // authorization screens.
        AppDriver.storeSession(owner);
        app.launch(null);
        shell = app.waitFor(MainTabsActivity.class, 20000);
    }

    /**
     * Reads one hive from branches/get with the given user's token; the tests use its code, name
     * and imageUrl.
     */
    private JsonObject branch(String[] user, String branchId) {
        return AppDriver.call("GET", "branches/get?branchId=" + branchId, user[0], null);
    }

    private RecyclerView drawerHives() {
        RecyclerView list = shell.findViewById(R.id.company_list_view);
        // Waits up to 10000 ms for the owner's hive row, so the list has loaded before any row is
        // clicked.
        assertTrue(app.until(() -> Hive.row(list, hiveName) != null, 10000));
        return list;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T screen(Class<T> cls, String tag) {
        // The fragment must carry the tag, be of the requested class, have a view and be resumed;
        // the unchecked cast after the wait is covered by the isInstance check.
        assertTrue(app.until(() -> {
            Fragment f = shell.getSupportFragmentManager().findFragmentByTag(tag);
            return cls.isInstance(f) && f.getView() != null && f.isResumed();
        }, 10000));
        return (T) shell.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private AboutCompanyFragment openAbout() {
        RecyclerView hives = drawerHives();
        Hive.later();
        Hive.row(hives, hiveName).performClick();
        AboutCompanyFragment about = screen(AboutCompanyFragment.class, AboutCompanyFragment.TAG);
        // The screen counts as open only once it shows this hive's name, not just once the
        // fragment is resumed.
        assertTrue(app.until(() -> ((TextView) about.getView().findViewById(R.id.comp_name_tv)).getText().toString().equals(hiveName), 5000));
        return about;
    }

    /** Opens the about screen's menu and picks its item at the position. */
    private void aboutMenu(AboutCompanyFragment about, int position) {
        assertTrue(app.until(() -> about.getView().findViewById(R.id.menu).isShown(), 10000));
        about.getView().findViewById(R.id.menu).performClick();
        app.settle(100);
        // The menu opens as a dialog, and its item list is the first AdapterView found in the
        // dialog's views.
        Dialog sheet = ShadowDialog.getLatestDialog();
        AdapterView<?> items = find(sheet.getWindow().getDecorView(), AdapterView.class);
        // Position 0 opens Edit (595), and position 1 leads to a confirmation that changes the
        // hive's code (624 to 626).
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
        app.settle(100);
    }

    /** Opens Edit from the about screen and types the new hive name over the shown one. */
    private EditCompanyFragment renameInEdit(AboutCompanyFragment about, String newName) {
        aboutMenu(about, 0);
        EditCompanyFragment edit = screen(EditCompanyFragment.class, EditCompanyFragment.TAG);
        EditText name = edit.getView().findViewById(R.id.comp_name_et);
        // The new name is set only after the loaded name shows, so the loaded value cannot replace
        // it afterwards.
        assertTrue(app.until(() -> name.getText().toString().equals(hiveName), 5000));
        name.setText(newName);
        return edit;
    }

    /**
     * Depth-first search returning the first view in child order that is an instance of cls, or
     * null.
     */
    private static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void aboutShowsTheHiveWithItsCodeAndQrAndTheOwnerRegeneratesTheCode() {
        start();
        // The old code is read from the backend before the screen opens, to compare the shown code
        // and the regenerated one against it.
        String oldCode = branch(owner, owner[3]).get("code").getAsString();
        AboutCompanyFragment about = openAbout();
        TextView code = about.getView().findViewById(R.id.pin_view);
        ImageView qr = about.getView().findViewById(R.id.qr_img);
        assertTrue(app.until(() -> code.getText().toString().equals(oldCode), 5000));
        // The QR image must be set as a bitmap drawable.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);

        aboutMenu(about, 1);
        positive();
        // The shown code must change, and the next lines check that it equals the code the backend
        // now holds.
        assertTrue(app.until(() -> !code.getText().toString().equals(oldCode), 10000));
        String newCode = branch(owner, owner[3]).get("code").getAsString();
        assertNotEquals(oldCode, newCode);
        assertEquals(newCode, code.getText().toString());
    }

    @Test
    public void aCodeRegeneratedAfterARenameStillShowsWhenTheUserComesBackToTheApp() {
        start();
        String oldCode = branch(owner, owner[3]).get("code").getAsString();
        AboutCompanyFragment about = openAbout();
        String newName = unique("Renamed ");
        EditCompanyFragment edit = renameInEdit(about, newName);
        edit.getView().findViewById(R.id.save_button_view).performClick();
        TextView shownName = about.getView().findViewById(R.id.comp_name_tv);
        // The about screen must show the new name after the save before the code is regenerated.
        assertTrue(app.until(() -> shownName.getText().toString().equals(newName), 10000));

        TextView code = about.getView().findViewById(R.id.pin_view);
        aboutMenu(about, 1);
        positive();
        assertTrue(app.until(() -> !code.getText().toString().equals(oldCode), 10000));
        String newCode = branch(owner, owner[3]).get("code").getAsString();

        // the user leaves the app and comes back: the about screen is attached again
        for (ActivityController<? extends Activity> c : app.activities) {
            // Only the activity controller that holds shell is taken through pause, stop, restart,
            // start and resume, as when the user leaves the app and comes back.
            if (c.get() == shell) c.pause().stop().restart().start().resume();
        }
        app.settle(300);
        // After coming back, the about screen must still show the regenerated code, not the old
        // one.
        assertEquals(newCode, code.getText().toString());
    }

    @Test
    public void ownerRenamesTheHiveAndGivesItAPhoto() throws Exception {
        start();
        AboutCompanyFragment about = openAbout();
        String newName = unique("Renamed ");
        EditCompanyFragment edit = renameInEdit(about, newName);

        File photo = new File(AppDriver.app().getCacheDir(), "crop.png");
        // An 8 by 8 red PNG in the cache dir stands for the cropped photo.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop result is built from a Parcel holding the file's Uri, rewound to position 0
        // before it is read.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Uri.fromFile(photo), 0);
        parcel.setDataPosition(0);
        CropImage.ActivityResult crop = CropImage.ActivityResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The result goes straight to the edit fragment with the cropper's request code and the
        // result extra, as if the cropper had returned it.
        edit.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", crop));
        app.settle(300);

        edit.getView().findViewById(R.id.save_button_view).performClick();
        // The backend's hive name is polled until it equals the new one, since the save sends it
        // asynchronously.
        assertTrue(app.until(() -> newName.equals(branch(owner, owner[3]).get("name").getAsString()), 10000));
        JsonObject saved = branch(owner, owner[3]);
        // The photo was uploaded if imageUrl is a string starting with http; the whole hive is the
        // failure message.
        assertTrue(saved.toString(), saved.get("imageUrl").isJsonPrimitive() && saved.get("imageUrl").getAsString().startsWith("http"));
        // A successful save removes the edit fragment.
        assertTrue(app.until(() -> shell.getSupportFragmentManager().findFragmentByTag(EditCompanyFragment.TAG) == null, 5000));
    }

    /** Whether the drawer's hive list marks the hive as the current one. */
    private boolean isCurrent(String hive) {
        // False whenever another activity is on top, because the drawer list belongs to
        // MainTabsActivity.
        if (!(app.current() instanceof MainTabsActivity)) return false;
        View row = Hive.row(((MainTabsActivity) app.current()).findViewById(R.id.company_list_view), hive);
        return row != null && row.findViewById(R.id.current_company_mark).getVisibility() == View.VISIBLE;
    }

    /** The framework or support dialog on top: its positive button, or the item at the position of its list. */
    private static void positive() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The support and framework AlertDialog classes are unrelated types, so each needs its own
        // cast; any other dialog fails the cast.
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void item(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The same split between the two dialog classes as in positive; the click passes the
        // position as the item id.
        ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private CompanyCreateOrJoinFragment openCreateOrJoin() {
        RecyclerView hives = drawerHives();
        Hive.later();
        // The last row of the drawer's hive list is the entry that opens the create-or-join
        // screen.
        hives.getChildAt(hives.getChildCount() - 1).performClick();
        return screen(CompanyCreateOrJoinFragment.class, CompanyCreateOrJoinFragment.TAG);
    }

    @Test
    public void userCreatesAnotherHiveWhichBecomesCurrent() {
        start();
        CompanyCreateOrJoinFragment choice = openCreateOrJoin();
        choice.getView().findViewById(R.id.create_bt).performClick();
        CreateCompFragment create = screen(CreateCompFragment.class, CreateCompFragment.TAG);
        String second = unique("Second ");
        ((EditText) create.getView().findViewById(R.id.comp_name_et)).setText(second);
        Hive.later();
        create.getView().findViewById(R.id.create_bt).performClick();

        // The new hive must appear in the owner's branches/list within 10000 ms.
        assertTrue(app.until(() -> Hive.array(AppDriver.call("GET", "branches/list", owner[0], null)).toString().contains(second), 10000));
        // The new hive must become the current one, and the next line checks that the old hive no
        // longer is.
        assertTrue(app.until(() -> isCurrent(second), 15000));
        assertTrue(!isCurrent(hiveName));
    }

    @Test
    public void userAsksToJoinAnotherHiveByItsCode() {
        String otherName = unique("jother");
        String[] other = AppDriver.newUserWithHive(otherName, "Hive " + otherName);
        // The other hive's code is read with that hive owner's token.
        String code = branch(other, other[3]).get("code").getAsString();
        start();
        CompanyCreateOrJoinFragment choice = openCreateOrJoin();
        choice.getView().findViewById(R.id.join_bt).performClick();
        // The join choice opens a dialog, and its item 0 is the typed-code path.
        app.settle(50);
        item(0);
        JoinCompFragment join = screen(JoinCompFragment.class, JoinCompFragment.TAG);
        ((EditText) join.getView().findViewById(R.id.pin_view)).setText(code);
        Hive.later();
        join.getView().findViewById(R.id.next_bt).performClick();

        // The other owner's list of join requests must come to contain owner[2].
        assertTrue(app.until(() -> Hive.array(AppDriver.call("GET", "branches/join/search?branchId=" + other[3], other[0], null))
                .toString().contains(owner[2]), 10000));
        // The requested hive becomes the current one in the drawer, with the request's cancel view
        // shown.
        assertTrue(app.until(() -> isCurrent("Hive " + otherName), 15000));
        assertTrue(app.until(() -> app.current().findViewById(R.id.cancel_request_rl).isShown(), 5000));
    }

    @Test
    public void userJoinsAnotherHiveByItsQrCode() {
        String otherName = unique("jqr");
        String[] other = AppDriver.newUserWithHive(otherName, "Hive " + otherName);
        String code = branch(other, other[3]).get("code").getAsString();
        start();
        CompanyCreateOrJoinFragment choice = openCreateOrJoin();
        // The scanner's result is handed directly to the fragment, with REQUEST_CODE and the code
        // under the qrCodeKey extra, so no camera step runs.
        choice.onActivityResult(CompanyCreateOrJoinFragment.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("qrCodeKey", code));
        assertTrue(app.until(() -> Hive.array(AppDriver.call("GET", "branches/join/search?branchId=" + other[3], other[0], null))
                .toString().contains(owner[2]), 10000));
    }
}
