/*
 * Drives the edit-profile screen: it loads the signed-in user when the first view attaches, turns
 * a picked picture into a Base64 PNG off the main thread, and saves edited name and phone data
 * through UserInteractor. Two fields carry state between these steps. currentUser must be loaded
 * before any save is attempted. base64 holds the encoded picture until the save sends it. A save
 * either closes the screen with no request, shows a blank-name error, or runs the update,
 * broadcasts it on the bus and closes the screen.
 */
package com.syrorio.behive.ui.editprofile;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.annotation.WorkerThread;
import android.util.Base64;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.util.BitmapUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

@InjectViewState
public class EditProfilePresenter extends MvpBasePresenter<EditProfileView> {

    private RxBus bus;
    private UserInteractor userInteractor;
    /**
     * Stays null until handleImageUri succeeds; a non-null value forces a save even when every
     * text field is unchanged.
     */
    private String base64;
    /**
     * Set once in onFirstViewAttach; while it is null, handleUpdateProfileAction returns without
     * doing anything.
     */
    private User currentUser;

    @Inject
    public EditProfilePresenter(RxBus bus, UserInteractor userInteractor) {
        this.bus = bus;
        this.userInteractor = userInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        currentUser = userInteractor.getCurrentUser();
        if (currentUser != null) {
            getViewState().initViews(currentUser);
        }
    }

    void handleUpdateProfileAction(User updatedUser) {
        if (currentUser == null) {
            return;
        }
        // With first name, last name and phone all equal to the stored ones and no new picture,
        // the screen closes and no request is sent.
        if (currentUser.getFirstName().equals(updatedUser.getFirstName())
                && currentUser.getLastName().equals(updatedUser.getLastName())
                && currentUser.getPhoneNumber().equals(updatedUser.getPhoneNumber())
                && base64 == null){
            getViewState().back();
        } else if (isUsersFirstNameAndLastNameEmpty(updatedUser.getFirstName(), updatedUser.getLastName())
                && isUsersFirstNameEmpty(updatedUser.getFirstName())
                && isUsersLastNameEmpty(updatedUser.getLastName())) {
            // Reached only when all three checks return true. They short-circuit in order: both
            // names blank shows only the combined error, a blank first name shows only its error,
            // and a blank last name is checked last.
            getViewState().showProgress();
            // The edited user keeps the stored avatar URL and email, so the update sends the
            // current values for them.
            updatedUser.setAvatarUrl(currentUser.getAvatarUrl());
            updatedUser.setEmail(currentUser.getEmail());
            // The update runs on the io scheduler and its result is handled on the main thread.
            // doAfterTerminate hides the progress indicator after either success or error.
            userInteractor.updateUser(updatedUser, base64)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(() -> {
                        // Other listeners are notified of the changed user before this screen
                        // closes.
                        bus.sendUpdateUser();
                        getViewState().back();
                    }, this::handleError);
        }
    }

    /**
     * Returns true when the trimmed first name has characters; when it is blank it shows the
     * first-name error and returns false.
     */
    public boolean isUsersFirstNameEmpty(String firstName) {
        if (firstName.trim().length() == 0) {
            getViewState().showEditedFirstnameFieldEmptyError();
            return false;
        }
        return true;
    }

    /**
     * Returns true when the trimmed last name has characters; when it is blank it shows the
     * last-name error and returns false.
     */
    public boolean isUsersLastNameEmpty(String lastName) {
        if (lastName.trim().length() == 0) {
            getViewState().showEditedLastnameFieldEmptyError();
            return false;
        }
        return true;
    }

    /**
     * Returns false and shows the combined error only when both trimmed names are blank. One blank
     * name still passes here.
     */
    public boolean isUsersFirstNameAndLastNameEmpty(String firstName, String lastName) {
        if (lastName.trim().length() == 0 && firstName.trim().length() == 0) {
            getViewState().showLastNameAndFirstNameEmptyError();
            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    public void handleImageUri(Uri pictureUri){
        // The dummy Single lets encodeImage run inside map on the io scheduler instead of on the
        // calling thread. The Uri path is read as a plain file path.
        Single.just(true)
                .map(i -> encodeImage(pictureUri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(encoded -> {
                    // Stored only on success, so a failed encode keeps any earlier picture and the
                    // image preview is left unchanged.
                    base64 = encoded;
                    getViewState().showImage(pictureUri);
                }, this::handleError);
    }

    // Scales the image down to at most 300px on its longer side, applies the EXIF orientation
    // and returns it as a Base64-encoded PNG.
    @WorkerThread
    private String encodeImage(String path) {
        Bitmap bm = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
        // Example: 1200x800 falls to the width branch, scale 4, giving 300x200. 600x900 takes the
        // height branch, scale 3, giving 200x300. 200x100 keeps scale 1.
        int maxHeight = 300;
        int maxWidth = 300;
        float scale = 1;
        int height = bm.getHeight();
        int width = bm.getWidth();
        // A square 400x400 fails the first test and scales by width, 400/300, to 300x300. A tall
        // image 300px or shorter never scales.
        if (height > width && height > maxHeight) {
            scale = (float) height / maxHeight;
        } else if (width > maxWidth) {
            scale = (float) width / maxWidth;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm = Bitmap.createScaledBitmap(bm, (int) (width / scale), (int) (height / scale), true);
        int orientation = BitmapUtils.getExifOrientation(path);
        Bitmap result;
        // An orientation of -1 or normal keeps the scaled bitmap as is. Every other value gets a
        // matrix and a transformed copy.
        if (orientation != -1 && orientation != ExifInterface.ORIENTATION_NORMAL) {
            Matrix mat = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    mat.setRotate(90f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    mat.setRotate(180f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    mat.setRotate(-90f);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    mat.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    mat.setRotate(180f);
                    mat.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    mat.setRotate(90f);
                    mat.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    mat.setRotate(-90f);
                    mat.postScale(-1, 1);
                    break;
                default:
                    break;
            }
            // The copy is made from the already scaled bitmap, so the rotation works on at most
            // 300x300 pixels.
            result = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mat, true);
        } else {
            result = bm;
        }

        // PNG is lossless, so the quality value 100 has no effect on the output.
        result.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();

        // Recycling happens only after toByteArray has copied the compressed bytes out of the
        // stream.
        bm.recycle();
        result.recycle();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }
}
