/*
 * Shows the user's safety status as three selectable rows (safe, moderate emergency, extreme
 * emergency) and forwards each tap to SafetySettingsPresenter, which answers through the
 * SafetySettingsView methods here. The presenter decides whether a location is needed: for the two
 * emergency rows it calls showLocationInputDialog, and the typed text goes back through
 * handleSafetyLocation. A row is marked as current by a check drawable on its right. Admins and
 * owners also see an underlined link that opens a fixed web address, and a progress dialog blocks
 * input while the presenter's requests run.
 */
package com.syrorio.behive.ui.safety;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.util.KeyboardUtil;

public class SafetySettingsFragment extends BaseFragment implements SafetySettingsView {
  public static final String TAG = SafetySettingsFragment.class.getSimpleName();

  /**
   * Made visible in onViewCreated only for ADMIN and OWNER users; nothing in this class sets its
   * visibility for other users.
   */
  @BindView(R.id.safety_dashboard_link_holder)
  ViewGroup safetyDashboardLinkHolder;
  @BindView(R.id.safety_dashboard_link)
  TextView safetyDashboardLink;
  /**
   * The three status rows. After any of the setXxxState methods runs, exactly one of them carries
   * the ic_safety_check drawable on its right.
   */
  @BindView(R.id.safe) TextView safeState;
  @BindView(R.id.moderate_emergency) TextView moderateEmergencyState;
  @BindView(R.id.extreme_emergency) TextView extremeEmergencyCheck;

  /**
   * Created anew by each showProgress call and set to null by hideProgress once it is dismissed.
   */
  private ProgressDialog progressDialog;
  @InjectPresenter
  SafetySettingsPresenter presenter;

  /**
   * Called only from SafetySettingsFragment$$PresentersBinder.providePresenter, which accounts for
   * the unused-warning suppression. It takes the presenter from the main tabs component rather
   * than constructing it.
   */
  @SuppressWarnings("unused")
  @ProvidePresenter
  SafetySettingsPresenter provideEditProfilePresenter() {
    return ComponentManager.getInstance().getMainTabsComponent().provideSafetySettingsPresenter();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injects this fragment's members through the main tabs component, right after the base
    // onCreate.
    ComponentManager.getInstance().getMainTabsComponent().inject(this);
  }

  public static SafetySettingsFragment newInstance() {
    return new SafetySettingsFragment();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment's container adds the returned view itself.
    View view = inflater.inflate(R.layout.fragment_safety_settings, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Reads presenter, so the presenter must already be bound when the view is created. A missing
    // user comes back as NONE and does not reveal the link.
    UserType type = presenter.getUserType();
    if (type == UserType.ADMIN || type == UserType.OWNER) {
      safetyDashboardLinkHolder.setVisibility(View.VISIBLE);
      safetyDashboardLink.setPaintFlags(safetyDashboardLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
    // The underline span is applied for every user type, while the underline paint flag above is
    // added only for admins and owners.
    String linkText = getResources().getString(R.string.dashboard_link);
    SpannableString safetySpannableString = new SpannableString(linkText);
    safetySpannableString.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
    safetyDashboardLink.setText(safetySpannableString);
  }

  /**
   * Taps only forward to the presenter. The row marks change later, when the presenter calls back
   * through setSafeState and the other setters.
   */
  @OnClick(R.id.safe)
  public void onSafeClick() {
    presenter.setSafeState();
  }

  @OnClick(R.id.moderate_emergency)
  public void onModerateEmergencyClick() {
    presenter.setModerateEmergencyState();
  }

  @OnClick(R.id.extreme_emergency)
  public void onExtremeEmergencyClick() {
    presenter.setExtremeEmergencyState();
  }

  @OnClick(R.id.safety_dashboard_link)
  public void onSafetyDashboardLinkClick() {
    // Opens the fixed dashboard address with ACTION_VIEW in whatever app handles it; startActivity
    // throws ActivityNotFoundException when no app does.
    String url = "https://admin.safety-portal.example/";
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    startActivity(i);
  }

  /**
   * Each state setter resets the other two rows to their plain icon and puts the check on the
   * chosen row. The check goes in the third of the left, top, right, bottom drawable arguments, so
   * it sits on the right.
   */
  @Override
  public void setSafeState() {
    moderateEmergencyState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_moderate_emergency, 0, 0, 0);
    extremeEmergencyCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_extreme_emergency, 0, 0, 0);
    safeState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_safe, 0, R.drawable.ic_safety_check, 0);
  }

  @Override
  public void setModerateEmergencyState() {
    safeState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_safe, 0, 0, 0);
    extremeEmergencyCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_extreme_emergency, 0, 0, 0);
    moderateEmergencyState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_moderate_emergency, 0, R.drawable.ic_safety_check, 0);
  }

  @Override
  public void setExtremeEmergencyState() {
    safeState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_safe, 0, 0, 0);
    moderateEmergencyState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_moderate_emergency, 0, 0, 0);
    extremeEmergencyCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_extreme_emergency, 0, R.drawable.ic_safety_check, 0);
  }

  @Override
  public void showSafetyStatusChangedConfirmation() {
    // The OK button has no listener, so it only closes the dialog.
    new AlertDialog.Builder(getContext())
        .setTitle(R.string.notification_sent)
        .setMessage(R.string.safety_alert_message)
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  @Override
  public void showLocationInputDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle("Please specify your location.");
    // getView() serves only as the parent for layout parameters. attachToRoot is false, so the
    // dialog owns the inflated view.
    View viewInflated = LayoutInflater.from(getContext()).inflate(R.layout.location_share_dialog, (ViewGroup) getView(), false);
    final EditText input = viewInflated.findViewById(R.id.input);
    builder.setView(viewInflated);
    // Share hides the keyboard and passes the raw text, possibly empty, to handleSafetyLocation.
    // Cancel only closes the dialog, leaving the presenter's pending emergency choice in place.
    builder.setPositiveButton(R.string.share, (dialog, which) -> {
      dialog.dismiss();
      KeyboardUtil.hideKeyboard(input);
      String locationStr = input.getText().toString();
      presenter.handleSafetyLocation(locationStr);
    });
    builder.setNegativeButton(android.R.string.cancel, null);
    builder.show();
  }

  @Override
  public void showProgress() {
    progressDialog = new ProgressDialog(getContext());
    // Not cancelable, so the dialog stays until hideProgress runs after the presenter's request
    // ends.
    progressDialog.setCancelable(false);
    progressDialog.setMessage("Loading...");
    progressDialog.show();
  }

  @Override
  public void hideProgress() {
    // Does nothing when no dialog is showing, so an extra call has no effect.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  public boolean onBackPressed() {
    // The cast assumes the host activity is MainTabsActivity and throws ClassCastException for any
    // other host.
    if (getActivity() != null) {
      ((MainTabsActivity) getActivity()).unlockDrawer();
    }
    return false;
  }

  @OnClick(R.id.back)
  public void onBackClicked() {
    // Opens the bottom menu before handing the press to the activity, and does nothing when the
    // fragment has no activity.
    if (getActivity() != null) {
      ((MainTabsActivity) getActivity()).openBottomMenu();
      getActivity().onBackPressed();
    }
  }
}
