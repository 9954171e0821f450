/*
 * Declares the screen operations a presenter can call here: toggling progress and the placeholder,
 * and editing the list by invitation or by branch invite id. The interface-wide
 * OneExecutionStateStrategy makes each call reach an attached view once. Methods such as showError
 * arrive through MvpBaseView.
 */
package com.syrorio.behive.ui.managemembers.invitation;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.syrorio.behive.common.base.MvpBaseView;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.invitation.Invitation;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface InvitationView extends MvpBaseView {

  void showProgress();

  void hideProgress();

  void hidePlaceHolderImageAndText();

  void showPlaceHolderImageAndText();

  void showInvitationList(List<Invitation> invitations);

  void addInvitation(Invitation invitation);

  void deleteInvitation(Invitation invitation);

  void deleteInvitation(int branchInviteId);

  void updateInvitation(Invitation invitation);

  void resetPage();

  void fragmentReselected(ReselectedFragment reselectedFragment);
}
