/*
 * Screen showing one company: its name, its picture or initials, its code in a PinEditText and the
 * same code as a QR image, plus a menu for editing and code regeneration that only owners and
 * admins see. newInstance packs the Company into the arguments, onCreate injects dependencies and
 * hands that Company to the presenter, and the presenter then drives the display through the
 * AboutCompanyView methods here. User actions go the other way: the menu sheet and the confirm
 * dialog call back into the presenter, and the back button works through the hosting
 * MainTabsActivity, which every cast here assumes.
 */
package com.syrorio.behive.ui.company.about;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.widget.PinEditText;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cocosw.bottomsheet.BottomSheet;

import de.hdodenhof.circleimageview.CircleImageView;

import net.glxn.qrgen.android.QRCode;

public class AboutCompanyFragment extends BaseFragment implements AboutCompanyView {

    public static final String TAG = AboutCompanyFragment.class.getSimpleName();

    public static final String ARG_COMPANY = "company";

    @InjectPresenter
    AboutCompanyPresenter presenter;

    @BindView(R.id.comp_img)
    CircleImageView compImg;

    @BindView(R.id.qr_img)
    ImageView qrImg;

    @BindView(R.id.comp_name_tv)
    TextView compNameTv;

    @BindView(R.id.initial_tv)
    TextView initialTv;

    @BindView(R.id.pin_view)
    PinEditText pinView;

    @BindView(R.id.menu)
    ImageView menu;

    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * The Company travels as a Parcelable under ARG_COMPANY, so onCreate can read it again when
     * the system recreates the fragment from its arguments.
     */
    public static AboutCompanyFragment newInstance(Company company) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_COMPANY, company);
        AboutCompanyFragment fragment = new AboutCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @ProvidePresenter
    AboutCompanyPresenter provideAboutCompanyPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideAboutCompanyPresenter();
    }

    /**
     * Injection runs before the arguments are read. The presenter dereferences its company in
     * attachView and onFirstViewAttach, so setCompany must run before the view attaches; a missing
     * ARG_COMPANY leaves it null and those calls throw.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
        Bundle args = getArguments();
        presenter.setCompany((Company) args.getParcelable(ARG_COMPANY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_company, container, false);
    }

    /**
     * Loads the picture into compImg at 110 dp converted to pixels, with disk and memory caching
     * both off so each call fetches from the URL, and shows the bg_w drawable until the image
     * arrives.
     */
    public void setCompanyImage(String url) {
        int compImgSize = Dimens.dpToPx(110);

        RequestOptions options = new RequestOptions()
                .override(compImgSize)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.bg_w)
                .centerCrop();

        Glide.with(getActivity())
                .load(url)
                .apply(options)
                .into(compImg);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * A null company leaves the views unchanged. With a valid image URL the initials are hidden
     * and the picture is loaded. Otherwise the initials show the first letter of the name plus the
     * first letter of its second whitespace-separated word, upper-cased, so "green leaf farm"
     * splits into three words and gives "GL", and "acme" gives "A". That branch needs a non-empty
     * name, since it reads charAt(0).
     */
    @Override
    public void setCompanyData(Company company) {

        if (company == null) {
            return;
        }

        compNameTv.setText(company.getName());

        if (StringUtil.isValidUrl(company.getImageUrl())) {
            initialTv.setVisibility(View.GONE);
            setCompanyImage(company.getImageUrl());
        }
        //if has no photo
        else {
            initialTv.setVisibility(View.VISIBLE);
            String names[] = company.getName().split("\\s+");
            if (names.length < 2) {
                initialTv.setText(String.valueOf(company.getName().charAt(0)).toUpperCase());
            } else {
                initialTv.setText(String.valueOf(company.getName().charAt(0)).toUpperCase()
                        + String.valueOf(names[1].charAt(0)).toUpperCase());
            }
        }
    }

    @Override
    public void showDialog() {
        creteAndShowDialog();
    }

    /**
     * Only the OWNER and ADMIN roles see the menu; every other result hides it.
     */
    @Override
    public void showOrHideEditCompany(int roleId) {
        UserType userType = UserType.getTypeById(roleId);

        if (userType == UserType.OWNER || userType == UserType.ADMIN) {
            menu.setVisibility(View.VISIBLE);
        } else {
            menu.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewCompanyCode(String code) {
        pinView.setText(code);
    }

    @Override
    public void setNewQrImage(String code) {
        qrImg.setImageBitmap(generateQRImage(code));
    }

    /**
     * The dialog is not cancelable, so it closes only through its buttons. Only Yes asks the
     * presenter to generate a code, and the result comes back through setNewCompanyCode and
     * setNewQrImage.
     */
    private void creteAndShowDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Do you want to generate new QR and Hive code?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", (dialog, id) -> {
            presenter.generateCode();
            dialog.dismiss();
        });
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    Bitmap generateQRImage(String code) {
        return QRCode.from(code).bitmap();
    }

    /**
     * Unlocks the drawer and reopens the bottom menu before the activity pops this screen. The
     * null check skips all of it once the fragment is detached.
     */
    @OnClick(R.id.back)
    void onBackClicked() {
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
            ((MainTabsActivity) getActivity()).openBottomMenu();
            getActivity().onBackPressed();
        }
    }

    /**
     * Unlike onBackClicked, this path only unlocks the drawer and leaves the bottom menu and the
     * back navigation to its caller; it returns false in every case.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
        }
        return false;
    }

    @OnClick(R.id.menu)
    public void onMenuClicked() {
        openBottomSheetMenu();
    }

    /**
     * Edit opens the edit screen for the presenter's branch id. Generate code goes to the
     * presenter, which comes back to showDialog for confirmation. Every item reports the click as
     * handled.
     */
    private void openBottomSheetMenu() {
        new BottomSheet.Builder(getActivity(), R.style.CompanyInfoStyle).sheet(R.menu.company_info_menu).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.edit_company:
                        if (getActivity() != null) {
                            ((MainTabsActivity) getActivity())
                                    .getNavigator()
                                    .openEditCompanyScreen(presenter.getCompanyId());
                        }
                        break;
                    case R.id.generate_code:
                        presenter.handleCodeGenerateAction();
                        break;
                }
                return true;
            }
        }).show();
    }
}
