/*
 * Cicerone navigator for the auth wizard. It turns router screen keys into fragments placed in the
 * given container, finishes the host activity on exit and ignores system messages. Keys are
 * matched against each fragment's TAG, and an unknown key returns null. Forward moves from an
 * existing screen slide left, except when leaving CreateUserFragment; every other transition uses
 * the base class animation.
 */
package com.syrorio.behive.ui.authorization;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.syrorio.behive.R;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.password.ResetPasswordFragment;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;

import ru.terrakok.cicerone.android.SupportFragmentNavigator;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

public class AuthNavigator extends SupportFragmentNavigator {

    /**
     * Used only by exit to finish the host.
     */
    private Activity activity;

    public AuthNavigator(Activity activity, FragmentManager fragmentManager, int containerId) {
        super(fragmentManager, containerId);
        this.activity = activity;
    }

    /**
     * System messages are dropped; nothing is shown to the user.
     */
    @Override
    protected void showSystemMessage(String message) {

    }

    @Override
    protected void exit() {
        activity.finish();
    }

    @Override
    protected Fragment createFragment(String screenKey, Object data) {
        // Screen keys are compared with equals against each TAG in turn, and the first match wins.
        if (screenKey.equals(SignInFragment.TAG)) {
            return SignInFragment.newInstance();
        } else if (screenKey.equals(UsernameVerifyFragment.TAG)) {
            return UsernameVerifyFragment.newInstance();
        } else if (screenKey.equals(LoginFragment.TAG)) {
            return LoginFragment.newInstance();
        } else if (screenKey.equals(UsernameRegFragment.TAG)) {
            return UsernameRegFragment.newInstance();
        } else if (screenKey.equals(CreateUserFragment.TAG)) {
            // Only CreateUserFragment uses the command data, which must be a String; any other
            // type makes this cast throw ClassCastException.
            return CreateUserFragment.newInstance((String) data);
        } else if (screenKey.equals(CreatePassFragment.TAG)) {
            return CreatePassFragment.newInstance();
        } else if (screenKey.equals(CreateOrJoinFragment.TAG)) {
            return CreateOrJoinFragment.newInstance();
        } else if (screenKey.equals(CreateCompanyFragment.TAG)) {
            return CreateCompanyFragment.newInstance();
        } else if (screenKey.equals(CompCodeVerifyFragment.TAG)) {
            return CompCodeVerifyFragment.newInstance();
        } else if (screenKey.equals(ResetPasswordFragment.TAG)) {
            return ResetPasswordFragment.newInstance();
        }
        return null;
    }

    @Override
    protected void setupFragmentTransactionAnimation(Command command, Fragment currentFragment,
                                                     Fragment nextFragment, FragmentTransaction fragmentTransaction) {
        // Example: Forward from LoginFragment to CreatePassFragment slides. The first screen (no
        // current fragment), any non-Forward command, and a Forward from CreateUserFragment all
        // fall to the base class.
        if (currentFragment != null && !(currentFragment instanceof CreateUserFragment)
                && command instanceof Forward) {
            // These are, in order, the enter, exit, pop-enter and pop-exit animations of the
            // transaction.
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out);
        } else {
            super.setupFragmentTransactionAnimation(command, currentFragment, nextFragment, fragmentTransaction);
        }
    }
}
