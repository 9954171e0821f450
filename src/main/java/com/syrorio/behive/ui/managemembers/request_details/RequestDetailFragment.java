/*
 * Reads the Request from the fragment's arguments, passes it to the presenter and fills the header
 * with its user, then turns clicks into presenter calls. A role pick goes through changeUserRole,
 * the workspace row through handleAddWorkspaceOpenAction, and accept goes straight through, while
 * decline waits for a confirming dialog. The presenter answers through the RequestDetailView
 * methods: workspace text, progress, the missing-role error, opening the picker and the closing
 * alerts. Only the most recently shown alert is kept in one field, which onDestroyView and
 * showClosingAlert dismiss.
 */
package com.syrorio.behive.ui.managemembers.request_details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Detail screen of one join request: shows who asked to join, lets the admin pick the new
 * member's role (required) and workspaces (Emergency when none are picked), then accept or
 * decline through RequestDetailPresenter.
 */
public class RequestDetailFragment extends BaseFragment implements RequestDetailView {

    public static final String TAG = "RequestDetailFragment";

    /**
     * Send code of the workspace picker; RequestDetailPresenter handles only lists sent with it.
     */
    public static final int REQUEST_CODE = 12;

    /**
     * Argument key written by newInstance and read back in onViewCreated.
     */
    private static final String REQUEST_KEY = "request_key";

    /**
     * Roles offered, in the order of R.array.send_invitation_roles.
     */
    private static final UserType[] ROLES = {UserType.USER, UserType.SUPERVISOR, UserType.ADMIN};

    /**
     * Set by RequestDetailFragment$$PresentersBinder with the instance from
     * provideRequestDetailPresenter.
     */
    @InjectPresenter
    RequestDetailPresenter presenter;

    private View backButton;
    private CircleImageView avatarImg;
    private TextView initialTv;
    private TextView fullNameTv;
    private TextView emailTv;
    private View chooseRoleLayout;
    private TextView userRoleTv;
    private TextView workspaceTv;
    private View manageWorkspaces;
    private View actionButtonsLayout;
    private View acceptButton;
    private View declineButton;
    private ProgressBar progressBar;

    /**
     * Each new alert overwrites this field, so only the last one shown can be dismissed from here.
     */
    private AlertDialog dialog;

    /**
     * The request travels in the arguments so it survives fragment recreation.
     */
    public static RequestDetailFragment newInstance(Request request) {
        RequestDetailFragment fragment = new RequestDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(REQUEST_KEY, request);
        fragment.setArguments(bundle);
        return fragment;
    }

    @ProvidePresenter
    RequestDetailPresenter provideRequestDetailPresenter() {
        // The presenter instance comes from the main-tabs component rather than from a plain
        // constructor call.
        return ComponentManager.getInstance().getMainTabsComponent().provideRequestDetailPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_request_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up again each time the view is created, since a recreated view brings new view
        // objects.
        backButton = view.findViewById(R.id.back);
        avatarImg = view.findViewById(R.id.avatar_img);
        initialTv = view.findViewById(R.id.initial_tv);
        fullNameTv = view.findViewById(R.id.full_name);
        emailTv = view.findViewById(R.id.email_tv);
        chooseRoleLayout = view.findViewById(R.id.choose_user_layout);
        userRoleTv = view.findViewById(R.id.user_role);
        workspaceTv = view.findViewById(R.id.workspace_tv);
        manageWorkspaces = view.findViewById(R.id.manage_workspaces);
        actionButtonsLayout = view.findViewById(R.id.action_buttons_layout);
        acceptButton = view.findViewById(R.id.accept_request_bt);
        declineButton = view.findViewById(R.id.decline_request_bt);
        progressBar = view.findViewById(R.id.progress);

        // The screen is added on top of the one below it, so it must not pass touches through.
        view.setClickable(true);

        backButton.setOnClickListener(v -> back());
        // The whole role row and its label open the same role dialog.
        chooseRoleLayout.setOnClickListener(v -> onUserRoleClick());
        userRoleTv.setOnClickListener(v -> onUserRoleClick());
        manageWorkspaces.setOnClickListener(v -> {
            // Only the workspace button is gated by isClickAllowed; the other buttons act at once.
            if (isClickAllowed()) {
                presenter.handleAddWorkspaceOpenAction();
            }
        });
        // Accept has no confirmation step; decline is the only action that asks first.
        acceptButton.setOnClickListener(v -> presenter.handleAcceptAction());
        declineButton.setOnClickListener(v -> createAndShowDeclineAlert());

        // Until workspaces are picked, the new member joins the Emergency workspace only.
        workspaceTv.setText("New member will automatically join Emergency.");

        // This runs on every view creation, so initRequestModel is called again after the view is
        // rebuilt. Without arguments or a request, the presenter gets no model and the header
        // keeps its layout defaults.
        Bundle args = getArguments();
        if (args != null) {
            Request request = args.getParcelable(REQUEST_KEY);
            if (request != null) {
                presenter.initRequestModel(request);
                showUser(request.getUser());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing would outlive the view whose data it refers to.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    private void showUser(@Nullable User user) {
        // With no user, the header views stay as the layout defines them.
        if (user == null) return;
        fullNameTv.setText(user.getFullName());
        emailTv.setText(StringUtil.isBlank(user.getEmail()) ? user.getUserName() : user.getEmail());

        if (StringUtil.isValidUrl(user.getAvatarUrl())) {
            initialTv.setVisibility(View.GONE);
            avatarImg.setVisibility(View.VISIBLE);
            // Loaded with the fragment's lifecycle at 110dp, skipping both disk and memory caches,
            // so each visit fetches the avatar again. dontAnimate keeps the placeholder-to-image
            // change instant.
            Glide.with(this)
                    .load(user.getAvatarUrl())
                    .apply(new RequestOptions()
                            .override(Dimens.dpToPx(110))
                            .dontAnimate()
                            .placeholder(R.drawable.ic_empty_user)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .centerCrop())
                    .into(avatarImg);
        } else {
            avatarImg.setVisibility(View.GONE);
            initialTv.setVisibility(View.VISIBLE);
            // Initials stand in for a missing or invalid avatar URL.
            initialTv.setText(StringUtil.getFirstChars(user.getFullName()));
        }
    }

    /**
     * The chosen label is shown and the matching role handed to the presenter by its name.
     */
    private void onUserRoleClick() {
        // The label list and ROLES must stay in the same order, because the tapped index selects
        // both.
        String[] roles = getResources().getStringArray(R.array.send_invitation_roles);
        dialog = new AlertDialog.Builder(getContext())
                .setItems(roles, (d, which) -> {
                    userRoleTv.setText(roles[which]);
                    // Clears the error mark left on the label by showSetRoleError.
                    userRoleTv.setError(null);
                    // Math.min clamps the index: if the array has more labels than ROLES, each
                    // extra one maps to ADMIN. For example, which = 4 gives min(4, 2) = 2. The
                    // presenter receives the role's getText() value, not the label.
                    presenter.changeUserRole(ROLES[Math.min(which, ROLES.length - 1)].getText());
                })
                .show();
    }

    private void createAndShowDeclineAlert() {
        // Yes calls handleDeclineAction; No has a null listener and only closes the dialog.
        dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.decline_request_confirmation_message)
                .setPositiveButton(R.string.yes, (d, which) -> presenter.handleDeclineAction())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void showWorkspaceListText(String text) {
        workspaceTv.setText(text);
    }

    @Override
    public void back() {
        // A detached fragment has no activity, so nothing happens.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The picker is added to the same container as this screen and goes on the back stack, so back
     * returns here. It is bound to this join request and closes if the request changes meanwhile.
     */
    @Override
    public void openAddWorkspaceScreen(ArrayList<Workspace> workspaceList) {
        if (getActivity() == null) return;
        // REQUEST_CODE and this request's id travel with the picker, so its result reaches the
        // presenter only for this request.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(getId(),
                        AddWorkspaceFragment.newInstance(REQUEST_CODE, false, presenter.getJoinReqId(),
                                workspaceList, true, false),
                        AddWorkspaceFragment.TAG)
                .addToBackStack(AddWorkspaceFragment.TAG)
                .commit();
    }

    @Override
    public void showSetRoleError() {
        // The error is shown twice over: an error mark on the role label and an OK dialog.
        userRoleTv.setError(getString(R.string.set_role_error));
        dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.set_role_error)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * The accept and decline buttons are hidden while a request runs, so neither can be sent
     * twice.
     */
    @Override
    public void showProgress() {
        // Buttons are hidden before the bar appears, so no tap can land between the two calls.
        actionButtonsLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Reverses showProgress, bringing the buttons back once the request has finished.
        progressBar.setVisibility(View.GONE);
        actionButtonsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The request was resolved elsewhere (another admin, or the user cancelled it); OK leaves the
     * screen.
     */
    @Override
    public void showRequestAcceptedMessage() {
        showClosingAlert(R.string.request_accepted_alert_message);
    }

    @Override
    public void showRequestDeclinedMessage() {
        // Uses the same non-cancelable alert as the accepted case, with the declined message.
        showClosingAlert(R.string.request_declined_alert_message);
    }

    @Override
    public void showRequestCanceledMessage() {
        // Uses the same closing alert, with the cancelled message.
        showClosingAlert(R.string.request_canceled_alert_message);
    }

    private void showClosingAlert(int messageId) {
        // Without a context the alert is skipped, and back() is never reached either.
        if (getContext() == null) return;
        // Dismisses whatever alert is open, such as the decline confirmation, so the closing alert
        // replaces it.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Not cancelable, so OK is the only way out, and OK always leaves the screen through
        // back().
        dialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok, (d, which) -> back())
                .show();
    }
}
