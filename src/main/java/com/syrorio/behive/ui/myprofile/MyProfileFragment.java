/*
 * Shows the signed-in user's profile: full name, user name, email, phone, role, and either a round
 * avatar loaded over the network or the user's initials. The presenter pushes a User into
 * initViews, which fills the bound views. Three helpers build the labeled rows, each with a dark
 * title and a light grey value. The back, change password, edit and email click handlers ask the
 * hosting MainTabsActivity to navigate, so the fragment must be attached to that activity type.
 * Members are injected in onCreate, and the presenter comes from the same main tabs component.
 */
package com.syrorio.behive.ui.myprofile;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileFragment extends BaseFragment implements MyProfileView {

    @BindView(R.id.change_password)
    Button changePassword;
    @BindView(R.id.edit)
    TextView editProfile;
    @BindView(R.id.full_name)
    TextView fullName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.initial_tv)
    TextView initialTv;
    @BindView(R.id.role_tv)
    TextView roleTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.email_tv)
    TextView emailTv;
    @BindView(R.id.avatar_img)
    CircleImageView avatarImg;

    /**
     * Assigned by the MVP library through the presenters binder, which takes the instance from
     * provideMyProfilePresenter.
     */
    @InjectPresenter
    MyProfilePresenter presenter;

    public static final String TAG = "MyProfileFragment";

    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    /**
     * Takes the presenter from the main tabs component, which supplies its bus and user
     * interactor. The presenters binder calls this method.
     */
    @ProvidePresenter
    MyProfilePresenter provideMyProfilePresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideMyProfilePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the base fragment's injected user interactor from the same main tabs component.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reopens the host's bottom menu before popping back. When the fragment is detached it does
     * nothing, and the cast requires a MainTabsActivity host.
     */
    @Override
    public void back() {
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).openBottomMenu();
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        back();
    }

    /**
     * Navigation goes through the host activity's navigator, so the host must be a
     * MainTabsActivity whenever this runs.
     */
    @OnClick(R.id.change_password)
    public void onPasswordClick() {
        ((MainTabsActivity) getActivity()).getNavigator().openChangePasswordScreen();
    }

    @OnClick(R.id.edit)
    public void onEditClick() {
        ((MainTabsActivity) getActivity()).getNavigator().openEditProfileScreen();
    }

    @OnClick(R.id.email_tv)
    public void onEmailClick() {
        ((MainTabsActivity) getActivity()).getNavigator().openVerifyEmailScreen();
    }

    /**
     * Unlocks the host's drawer first, then returns the base class's answer on whether the press
     * was consumed.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
        }

        return super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by the presenter on each view attach and again after each user update event, so the
     * same views may be filled many times.
     */
    @Override
    public void initViews(User currentUser) {
        fullName.setText(currentUser.getFullName());
        userName.setText(currentUser.getUserName());

        setEmailText(currentUser.getEmailOrPlaceHolderText());
        setPhoneText(currentUser.getPhoneNumberOrPlaceHolderText());
        setUserRoleText(currentUser.getType().getText());

        // The branch is chosen from the raw avatar field, while the image actually loaded comes
        // from getAvatarUrl.
        if (StringUtil.isValidUrl(currentUser.getAvatar())) {
            initialTv.setVisibility(View.GONE);
            avatarImg.setVisibility(View.VISIBLE);
            loadImage(currentUser.getAvatarUrl());
        } else {
            initialTv.setVisibility(View.VISIBLE);
            avatarImg.setVisibility(View.GONE);
            // Initials come from the first letters of the first and last names; "ada" and
            // "lovelace" give "AL". A blank name contributes no letter.
            String name = currentUser.getName();
            String lastName = currentUser.getLastName();
            String initialText = (StringUtil.isBlank(name) ? "" : String.valueOf(name.charAt(0)).toUpperCase())
                    + (StringUtil.isBlank(lastName) ? "" : String.valueOf(lastName.charAt(0)).toUpperCase());
            initialTv.setText(initialText);
        }
    }

    private void setEmailText(String text) {
        if (StringUtil.isBlank(text)) {
            emailTv.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            Spannable title = new SpannableString(
                    "Email:");
            // 6 is the length of "Email:", so changing the title text requires changing this end
            // index.
            title.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            Spannable value = new SpannableString(
                    text);
            value.setSpan(new ForegroundColorSpan(Color.parseColor("#b4bac2")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(title);
            builder.append(" ");
            builder.append(value);

            emailTv.setText(builder);
        }
    }

    /**
     * Same layout as setEmailText. The title "Phone:" is also six characters, so its span ends at
     * 6, and a blank value hides the row.
     */
    private void setPhoneText(String text) {
        if (StringUtil.isBlank(text)) {
            phoneTv.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            Spannable title = new SpannableString(
                    "Phone:");
            title.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            Spannable value = new SpannableString(
                    text);
            value.setSpan(new ForegroundColorSpan(Color.parseColor("#b4bac2")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(title);
            builder.append(" ");
            builder.append(value);

            phoneTv.setText(builder);
        }

    }

    /**
     * Unlike the email and phone rows, the role row is never hidden, and the text passed in must
     * not be null.
     */
    private void setUserRoleText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Spannable title = new SpannableString(
                "User role:");
        // 10 is the length of "User role:".
        title.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable value = new SpannableString(
                text);
        value.setSpan(new ForegroundColorSpan(Color.parseColor("#b4bac2")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(title);
        builder.append(" ");
        builder.append(value);

        roleTv.setText(builder);
    }

    /**
     * Requests the avatar as a square of 110 dp converted to pixels, with the user placeholder
     * shown while loading. Both the disk and memory caches are skipped, so each call fetches the
     * image again.
     */
    private void loadImage(String imgUrl) {
        RequestOptions options = new RequestOptions()
                .override(Dimens.dpToPx(110))
                .dontAnimate()
                .placeholder(R.drawable.ic_empty_user)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop();

        // Glide.with(this) ties the request to the fragment's lifecycle, so it is cleared when the
        // fragment is destroyed.
        Glide.with(this)
                .load(imgUrl)
                .apply(options)
                .into(avatarImg);

    }
}
