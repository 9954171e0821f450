package com.syrorio.behive.ui.authorization.createuser;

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
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.createuser.wizardpart.CreateUserWizardPart;
import com.syrorio.behive.util.BitmapUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

import javax.inject.Inject;

/**
 * Represent the presentation layer in MVP architecture.
 * <p>
 * Contains CreateUserView as generic.
 * Annotation @PerAuth for scoping with Dagger.
 * Annotation @InjectViewState for work with ViewState library.
 * Extends MvpBasePresenter.
 */
@PerAuth
@InjectViewState
public class CreateUserPresenter extends MvpBasePresenter<CreateUserView> {

    /**
     * Set only by the constructor. The base-class members are injected after construction, so they
     * are not yet available while the constructor runs.
     */
    private AuthInteractor authInteractor;
    private UserInteractor userInteractor;
    private CreateUserWizardPart createUserWizardPart;


    /**
     * Constructor.
     * Inject the dependencies (AuthInteractor, UserInteractor, CreateUserWizardPart) using Java constructor injection.
     *
     * @param userInteractor       handle all the required information of the user.
     * @param authInteractor       handle the authentication information.
     * @param createUserWizardPart handle the wizard part of the features.
     */
    @Inject
    public CreateUserPresenter(UserInteractor userInteractor,
                               AuthInteractor authInteractor,
                               CreateUserWizardPart createUserWizardPart) {
        this.createUserWizardPart = createUserWizardPart;
        this.authInteractor = authInteractor;
        this.userInteractor = userInteractor;
    }


    /**
     * Handle the back click event and call the @method createUserWizardPart.back()
     */
    public void handleBackClick() {
        createUserWizardPart.back();
    }


    /**
     * Handle the next action when the next button get clicked.
     * this @method first checks isUsersFirstNameEmpty(user.getFirstName())
     * and isUsersLastNameEmpty(user.getLastName()); only when both names are filled it goes on.
     * then it calls the view to show the progress.
     * and call the @method authInteractor.signUp().
     * and call the @method userInteractor.updateUserData(user, authInteractor.getAuthInfo().getUserBase64()).
     * and call the @method userInteractor.getAndSaveUserData().
     * and call the @method authInteractor.getDetectFlowAndCallAction().
     * after that will call authInteractor.saveBranchId(integer) and the @method authInteractor.getAndStoreCompanyList().
     * and follow by calling the @method authInteractor.getStoreRequestListAndStoreCompanyList()
     * if an @error occurs, then the @method this.handleError(e) is called.
     * on success it calls userInteractor.setCurrentBranchById() and createUserWizardPart.createUserWizardNext().
     *
     * @param user the @user whom need to first register it in the server and store his data locally.
     */
    @SuppressLint("CheckResult")
    public void handleNextAction(User user) {
        // Both checks must return true to go on. Because of &&, a blank first name stops
        // evaluation, so only the first-name error is shown and the last-name check is skipped.
        // Neither name may be null, since trim() is called on it.
        if (isUsersFirstNameEmpty(user.getFirstName()) && isUsersLastNameEmpty(user.getLastName())) {
            getViewState().showProgress();
            // Each step starts only after the previous one completes. A failure at any step skips
            // the rest and goes to handleError. The arguments to updateUserData, including
            // getUserBase64(), are evaluated here when the chain is built, before signUp runs.
            authInteractor.signUp()
                    .andThen(userInteractor.updateUserData(user, authInteractor.getAuthInfo().getUserBase64()))
                    .andThen(userInteractor.getAndSaveUserData())
                    .andThen(authInteractor.getDetectFlowAndCallAction())
                    .flatMapCompletable(id -> {
                        // The id is saved synchronously before the company-list Completable is
                        // returned and subscribed.
                        authInteractor.saveBranchId(id);
                        return authInteractor.getAndStoreCompanyList();
                    })
                    .andThen(authInteractor.getStoreRequestListAndStoreCompanyList())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> getViewState().hideProgress())
                    .subscribe(() -> {
                        userInteractor.setCurrentBranchById();
                        createUserWizardPart.createUserWizardNext();
                    }, this::handleError);
        }
    }


    /**
     * Check if the user entered the first name or not.
     * this @method get called from the @method this.handleNextAction(user).
     * if the provided name is blank then show the error by calling the
     * getViewState().showUsersFirstNameEmptyError().
     *
     * @param firstName the first name of the @user.
     * @return a boolean value, true for non @empty user's name and false for @empty user's name.
     */
    public boolean isUsersFirstNameEmpty(String firstName) {
        // Returns true when the name has any non-whitespace character. A blank or whitespace-only
        // name shows the error and returns false.
        if (firstName.trim().length() == 0) {
            getViewState().showUsersFirstNameEmptyError();
            return false;
        }
        return true;
    }


    /**
     * Check if the user entered the last name or not.
     * this @method get called from the @method this.handleNextAction(user).
     * if the provided last name is blank then show the error by calling the
     * getViewState().showUsersLastNameEmptyError().
     *
     * @param lastName the last name of the @user.
     * @return a boolean value, true for non @empty user's last name and false for @empty user's last name.
     */
    public boolean isUsersLastNameEmpty(String lastName) {
        // Same rule as for the first name: whitespace-only counts as blank and returns false.
        if (lastName.trim().length() == 0) {
            getViewState().showUsersLastNameEmptyError();
            return false;
        }
        return true;
    }


    /**
     * This @method handle the image uri for the @user selected.
     * call the @method encodeImage(uri.getPath()).
     * and set the user's base64 by calling @method
     * authInteractor.getAuthInfo().setUserBase64(s)
     * on case of @error, the @method this.handleError get called.
     */
    public void handleImageUri(Uri uri) {
        // The constant true only gives the chain a source. encodeImage then runs inside map on the
        // io thread, and its exceptions, including FileNotFoundException, reach handleError
        // instead of the caller.
        Single
                .fromCallable(() -> true)
                .map(b -> encodeImage(uri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> authInteractor.getAuthInfo().setUserBase64(s),
                        this::handleError);
    }


    /**
     * this @method loads the image file, scales it down so its longer side is at most 300 pixels,
     * rotates or flips it according to its EXIF orientation and returns it as a Base64 encoded JPEG.
     * this @method should run in background thread by the @WorkerThread.
     *
     * @param imageFilePath the path of the image file.
     * @return the Base64 encoded JPEG image.
     */
    @WorkerThread
    private String encodeImage(String imageFilePath) throws FileNotFoundException {
        // decodeFile returns null for a file it cannot decode. Any exception from the following
        // lines reaches handleError through handleImageUri.
        Bitmap originalBitmap = BitmapFactory.decodeFile(imageFilePath);
        int height = originalBitmap.getHeight();
        int width = originalBitmap.getWidth();
        final int IMG_HEIGHT = 300;
        float ratio = 1.0F;
        // The ratio divides both sides so the longer side becomes 300. 4000x3000 gives 13.33 and
        // 300x225, and 3000x4000 gives 225x300. Images with both sides at most 300 keep ratio 1.
        if (height > width && height > IMG_HEIGHT) {
            ratio = (float) height / IMG_HEIGHT;
        } else if (width > IMG_HEIGHT) {
            ratio = (float) width / IMG_HEIGHT;
        }
        // The int cast truncates: 1000x333 at ratio 3.33 becomes 300x99.
        Bitmap resized = Bitmap.createScaledBitmap(originalBitmap, (int) (width / ratio), (int) (height / ratio), true);

        // Scaling happens before rotation, so the rotation works on the smaller bitmap. A
        // 90-degree turn only swaps the sides, keeping the longer one at 300.
        int orientation = BitmapUtils.getExifOrientation(imageFilePath);

        Bitmap rotatedBitmap = resized;
        // -1 and ORIENTATION_NORMAL both leave the resized bitmap as it is.
        if (orientation != -1 && orientation != ExifInterface.ORIENTATION_NORMAL) {

            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    break;
                // setRotate replaces the matrix, and postScale applies the horizontal mirror after
                // the rotation.
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                // A 180-degree turn followed by a horizontal mirror equals a vertical flip.
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
            }
            // Orientation values not listed above leave the matrix at identity.
            rotatedBitmap = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bytes are copied out before either bitmap is recycled, because compressing a
        // recycled bitmap fails. When no rotation was applied, both variables refer to the same
        // bitmap.
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        resized.recycle();
        rotatedBitmap.recycle();
        // Base64.DEFAULT wraps lines, so the returned string contains newlines.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }
}
