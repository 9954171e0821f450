/*
 * Runs the sign-up wizard from a fresh launch, checking three successful paths and two refusals.
 * The successful paths create a new hive with a cropped photo, or join an existing hive by a typed
 * code or by a scanned QR code; the refusals are on the QR path. createOrJoin brings the app to
 * the create-or-join step. account fills the username, password and profile steps that each
 * successful path ends with. Robolectric does not pass results between activities on its own, so
 * the tests capture each request Intent with startedForResult and hand back the finished
 * activity's result code and Intent through receiveResult. The end state is checked on the backend
 * through AppDriver.call with the app's stored token.
 */
package com.syrorio.behive.ui.authorization;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrorio.behive.AppDriver;
import com.syrorio.behive.R;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createorjoin.qrcode.QrScannerActivity;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import me.dm7.barcodescanner.zbar.Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs B4 (sign up with a new hive) and B5 (sign up into a hive by code or QR), from the app's start. */
public class SignUpJobTest extends AuthTestSupport {

    /** The username, password and profile steps of the wizard, up to the last tap. */
    private void account(String username, String first, String last) {
        // Must be called with the wizard on its username step. Each screen call waits for the next
        // fragment, so the steps run in a fixed order, and the password is always PASSWORD.
        UsernameRegFragment name = screen(UsernameRegFragment.class);
        type(name, R.id.email_et, username);
        tap(name, R.id.next_button_view);
        CreatePassFragment pass = screen(CreatePassFragment.class);
        type(pass, R.id.pass_et, PASSWORD);
        tap(pass, R.id.next_button_view);
        CreateUserFragment profile = screen(CreateUserFragment.class);
        type(profile, R.id.first_name_et, first);
        type(profile, R.id.last_name_et, last);
        tap(profile, R.id.next_button_view);
    }

    /**
     * Launches afresh and goes from the welcome's sign-up button to the create-or-join step, whose
     * fragment the callers tap create or join on.
     */
    private CreateOrJoinFragment createOrJoin() {
        app.launch(null);
        tap(screen(SignInFragment.class), R.id.sign_up_bt);
        return screen(CreateOrJoinFragment.class);
    }

    /** A picture file as the gallery would hand it over. */
    private static Uri picture() throws Exception {
        // A solid 400 by 300 colour picture is enough for the cropper to load and crop.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(Color.rgb(200, 120, 40));
        // The fixed name hive.png in the cache dir means each call overwrites the same file.
        File f = new File(AppDriver.app().getCacheDir(), "hive.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // For PNG the quality argument of compress is ignored, since the format is lossless.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri is what the cropper reads as the data of the gallery's result.
        return Uri.fromFile(f);
    }

    /**
     * Depth-first search of the view tree for a Button whose text equals the given text exactly;
     * returns the first match in child order, or null when none matches. It is used to find the
     * cropper's "Crop" button by its label.
     */
    private static Button button(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void signUpWithANewHiveAndItsPhotoOpensTheMainScreen() throws Exception {
        String user = unique("b4user");
        String hive = "Hive " + user;
        tap(createOrJoin(), R.id.create_bt);
        CreateCompanyFragment company = screen(CreateCompanyFragment.class);
        type(company, R.id.comp_name_et, hive);

        // the photo: the cropper asks the gallery for a picture, the user crops it
        AuthActivity auth = (AuthActivity) app.current();
        // Tapping the hive image makes the AuthActivity start the cropper for a result.
        company.getView().findViewById(R.id.comp_img).performClick();
        // The request Intent is captured now so that the crop result can be handed back to it at
        // 219.
        Intent cropRequest = startedForResult(auth);
        // The cropper in turn starts its own request for a picture, which the next line answers
        // with RESULT_OK and the file Uri.
        CropImageActivity crop = app.waitFor(CropImageActivity.class, 5000);
        shadowOf(crop).receiveResult(startedForResult(crop), Activity.RESULT_OK, new Intent().setData(picture()));
        // The "Crop" button is looked up again on each poll, because it is not found until the
        // cropper has shown the picture.
        assertTrue(app.until(() -> button(crop.getWindow().getDecorView(), "Crop") != null, 5000));
        button(crop.getWindow().getDecorView(), "Crop").performClick();
        // Clicking crop finishes the cropper, which sets the result code and Intent read on the
        // next line.
        assertTrue(crop.isFinishing());
        shadowOf(auth).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The test waits for AuthActivity to be current again and gives it 500 ms, so the company
        // fragment is back before its next button is tapped.
        app.waitFor(AuthActivity.class, 5000);
        app.settle(500);

        tap(screen(CreateCompanyFragment.class), R.id.next_button_view);
        account(user, "Bea", "Keeper");
        app.waitFor(MainTabsActivity.class, 20000);

        JsonObject me = AppDriver.call("GET", "account/get", appToken(), null);
        assertEquals(user, me.get("username").getAsString());
        assertEquals("Bea", me.get("firstName").getAsString());
        // The new account must own exactly one hive, the one named on the company step.
        JsonArray hives = AppDriver.call("GET", "branches/list", appToken(), null).getAsJsonArray("data");
        assertEquals(1, hives.size());
        JsonObject h = hives.get(0).getAsJsonObject();
        assertEquals(hive, h.get("name").getAsString());
        // A non-null imageUrl shows that the cropped photo reached the backend with the hive.
        assertFalse(h.get("imageUrl").isJsonNull());
    }

    @Test
    public void signUpIntoAHiveByCodeLeavesAPendingRequest() {
        String owner = unique("b5owner");
        // o[0] is passed where a token goes and o[3] as the hive's branchId; codeOf builds the
        // join code from both.
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        String user = unique("b5code");
        tap(createOrJoin(), R.id.join_bt);
        // Item 0 of the join dialog is the typed-code path; item 1, used by the QR tests, starts
        // the scanner.
        pick(dialog(), 0);
        CompCodeVerifyFragment code = screen(CompCodeVerifyFragment.class);
        type(code, R.id.pin_view, codeOf(o[0], o[3]));
        tap(code, R.id.next_button_view);
        account(user, "Cody", "Joiner");
        app.waitFor(MainTabsActivity.class, 20000);

        // The owner's token lists the join requests for the owner's hive.
        JsonArray requests = AppDriver.call("GET", "branches/join/search?branchId=" + o[3], o[0], null).getAsJsonArray("data");
        // The new user's id must appear among those requests; the list itself is the failure
        // message.
        assertTrue(requests.toString(), requests.toString().contains(AppDriver.call("GET", "account/get", appToken(), null).get("userId").getAsString()));
        // The joined hive is not among the new user's hives, so the request is still pending and
        // not a membership.
        assertFalse(hivesOf(appToken()).contains("Hive " + owner));
    }

    @Test
    public void signUpIntoAHiveByQrCodeLeavesAPendingRequest() {
        String owner = unique("b5qrowner");
        String[] o = AppDriver.newUserWithHive(owner, "Hive " + owner);
        String user = unique("b5qr");
        // The permissions are granted up front, so picking the QR option starts the scanner
        // straight away instead of asking, unlike the test at 279.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        CreateOrJoinFragment createOrJoin = createOrJoin();
        AuthActivity auth = (AuthActivity) app.current();
        tap(createOrJoin, R.id.join_bt);
        pick(dialog(), 1);
        // The scan request is captured from auth so that the scanner's result can be returned to
        // it at 271.
        Intent scan = startedForResult(auth);
        QrScannerActivity scanner = app.waitFor(QrScannerActivity.class, 5000);
        // The dialog that comes up with the scanner is confirmed before the scan is fed in.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // the camera reads the hive's code
        scanner.handleResult(new Result(codeOf(o[0], o[3])));
        // Hands the scanner's result code and Intent to auth as the answer to the scan request,
        // after which the wizard continues to the account steps.
        shadowOf(auth).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        account(user, "Quinn", "Scanner");
        app.waitFor(MainTabsActivity.class, 20000);

        JsonArray requests = AppDriver.call("GET", "branches/join/search?branchId=" + o[3], o[0], null).getAsJsonArray("data");
        assertTrue(requests.toString().contains(AppDriver.call("GET", "account/get", appToken(), null).get("userId").getAsString()));
    }

    @Test
    public void anInterruptedCameraRequestForTheQrScanKeepsTheScreen() {
        // No permissions are granted here, so picking the QR option makes the activity request
        // them, which getLastRequestedPermission reads back.
        CreateOrJoinFragment createOrJoin = createOrJoin();
        AuthActivity auth = (AuthActivity) app.current();
        tap(createOrJoin, R.id.join_bt);
        pick(dialog(), 1);
        // The last request gives the request code and permission names needed to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(auth).getLastRequestedPermission();
        // the permission dialog is interrupted, so no permission gets an answer
        auth.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[0]);
        // An empty result array must leave the wizard on the create-or-join step.
        assertNotNull(screen(CreateOrJoinFragment.class));
    }

    @Test
    public void aScannedCodeThatIsNoHiveCodeIsRefused() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        CreateOrJoinFragment createOrJoin = createOrJoin();
        AuthActivity auth = (AuthActivity) app.current();
        tap(createOrJoin, R.id.join_bt);
        pick(dialog(), 1);
        Intent scan = startedForResult(auth);
        QrScannerActivity scanner = app.waitFor(QrScannerActivity.class, 5000);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // A link that is not a hive code goes through the same scan and result path as a real
        // code.
        scanner.handleResult(new Result("https://example.com/not-a-hive"));
        shadowOf(auth).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The refusal is shown in a dialog with the not_valid_qr_code text, and the screen does
        // not move on.
        assertEquals(text(R.string.not_valid_qr_code), message(dialog()));
        assertNotNull(screen(CreateOrJoinFragment.class));
    }
}
