/*
 * Drives the sign-in and registration wizard by turning each screen's next and back callbacks into
 * Cicerone router commands. The getters hand out anonymous wizard-part objects, and all of them
 * read and change shared state: the current step, the flow type, the completion mode set after
 * login, and a stack of screen tags. Moves inside the wizard go through localRouter, and opening
 * the main tabs goes through globalRouter. When a RegistrationFlowListener is attached, progress
 * events are sent to it, and the tag stack is updated alongside them.
 * backToRegistrationFlowScreenByIndex can then return to an earlier registered screen.
 */
package com.syrorio.behive.common.wizard.auth;

import android.support.annotation.NonNull;

import com.syrorio.behive.di.scope.PerAuth;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment;
import com.syrorio.behive.ui.authorization.companycodeverify.wizardpart.CompCodeVerifyWizardPart;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createcompany.wizardpart.CreateCompanyWizardPart;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createorjoin.wizardpart.CreateOrJoinWizardPart;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createpassword.wizardpart.CreatePassWizardPart;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.createuser.wizardpart.CreateUserWizardPart;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.login.wizardpart.LoginWizardPart;
import com.syrorio.behive.ui.authorization.password.ResetPasswordFragment;
import com.syrorio.behive.ui.authorization.password.wizardpart.ResetPasswordWizardPart;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.wizardpart.UsernameWizardPart;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;
import com.syrorio.behive.ui.authorization.usernameverify.wizardpart.LoginOrSignUpWizardPart;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.terrakok.cicerone.Router;

@PerAuth
public class AuthWizardSmartRouter {

    /**
     * Handles every move between wizard screens, plus finishChain on leaving the login-or-sign-up
     * choice; globalRouter is used only to open MainTabsActivity.
     */
    private final Router localRouter;
    private final Router globalRouter;
    /**
     * Optional progress observer. It is null until set and again after clear(), and while it is
     * null every onStart/onNext/onBack/onFinish call and every authScreenStack change is skipped.
     */
    private RegistrationFlowListener registrationFlowListener;
    /**
     * Set when stepping back from the password screen to the username screen, so that
     * initInviteFlow does not report the invite start a second time and push a duplicate stack
     * entry; the invite branch of the username back() clears it.
     */
    private boolean reenteringUsernameReg;
    /**
     * Stays START unless the login part reports a missing user or company; create-or-join back()
     * resets it to START.
     */
    private AuthCompleteFlow authCompleteFlow = AuthCompleteFlow.START;
    /**
     * NONE means no start method has run yet, and the three start methods act only in that state.
     * Every navigateScreen and goBack call overwrites it.
     */
    private AuthWizardStep currentAuthWizardStep = AuthWizardStep.NONE;
    private AuthWizardFlow authWizardFlowType = AuthWizardFlow.DEFAULT;
    /**
     * Screen tags the listener has been told about, in order. Adds go with onStart/onNext,
     * removing the last entry goes with onBack, and clear() goes with onFinish, so the list index
     * matches the listener's position.
     */
    private List<String> authScreenStack = new ArrayList<>();

    /**
     * These field initializers run before the constructor body assigns the routers. That is
     * harmless because the anonymous classes reach the routers and state through the outer
     * instance only when a callback fires.
     */
    private CompCodeVerifyWizardPart compCodeVerifyWizardPart = initCompCodeVerifyWizardPart();
    private LoginOrSignUpWizardPart loginOrSignUpWizardPart = initLoginOrSignUpWizardPart();
    private CreateCompanyWizardPart createCompanyWizardPart = initCreateCompanyWizardPart();
    private CreateOrJoinWizardPart createOrJoinWizardPart = initCreateOrJoinWizardPart();
    private CreatePassWizardPart createPassWizardPart = initCreatePassWizardPart();
    private CreateUserWizardPart createUserWizardPart = initCreateUserWizardPart();
    private UsernameWizardPart usernameWizardPart = initEmailRegWizardPart();
    private LoginWizardPart loginWizardPart = initLoginWizardPart();
    private ResetPasswordWizardPart resetPasswordWizardPart = initResetPasswordWizardPart();

    @Inject
    public AuthWizardSmartRouter(@Named("authNavigation") Router localRouter, @Named("globalNavigation") Router globalRouter) {
        this.localRouter = localRouter;
        this.globalRouter = globalRouter;
    }

    /**
     * Only the first start call takes effect while the step is NONE; newRootScreen replaces the
     * whole local chain with the sign-in screen.
     */
    public void startWizard() {
        if (currentAuthWizardStep != AuthWizardStep.NONE) return;
        currentAuthWizardStep = AuthWizardStep.SIGN_IN;
        localRouter.newRootScreen(SignInFragment.TAG);
    }

    /**
     * Same entry screen as startWizard, but it sets INVITE, so sign-up later goes straight to
     * username registration and skips create-or-join.
     */
    public void startInviteWizardPart() {
        if (currentAuthWizardStep != AuthWizardStep.NONE) {
            return;
        }

        authWizardFlowType = AuthWizardFlow.INVITE;
        currentAuthWizardStep = AuthWizardStep.SIGN_IN;
        localRouter.newRootScreen(SignInFragment.TAG);
    }

    /**
     * Starts directly at create-or-join with the DEFAULT flow and leaves authCompleteFlow
     * unchanged, so the create-or-join steps follow its current value.
     */
    public void startMissCompanyWizardPart() {
        if (currentAuthWizardStep != AuthWizardStep.NONE) {
            return;
        }

        authWizardFlowType = AuthWizardFlow.DEFAULT;
        currentAuthWizardStep = AuthWizardStep.CREATE_OR_JOIN;
        localRouter.newRootScreen(CreateOrJoinFragment.TAG);
    }

    //<editor-fold desc="init WizardParts">

    private UsernameWizardPart initEmailRegWizardPart() {
        // initInviteFlow does nothing outside INVITE, while reenteringUsernameReg is set, or with no listener.
        return new UsernameWizardPart() {
            // In INVITE, reports the start with onStart(3) and makes the username tag the first
            // stack entry, which the invite branch of back() later clears.
            @Override
            public void initInviteFlow() {
                if (authWizardFlowType != AuthWizardFlow.INVITE) {
                    return;
                }

                if (reenteringUsernameReg) {
                    return;
                }

                if (registrationFlowListener != null) {
                    registrationFlowListener.onStart(3);
                    authScreenStack.add(UsernameRegFragment.TAG);
                }
            }

            @Override
            public void emailRegWizardNext() {
                // Navigation happens first and the listener is advanced second, so the password
                // tag is pushed only when a listener exists.
                navigateScreen(AuthWizardStep.CREATE_PASS, CreatePassFragment.TAG);

                if (registrationFlowListener != null) {
                    registrationFlowListener.onNext();
                    authScreenStack.add(CreatePassFragment.TAG);
                }
            }

            @Override
            public void back() {
                // The back target depends on the flow. JOIN and CREATE return to the previous
                // registered screen with onBack. JOIN_QR and INVITE began their registered
                // sequence on this screen, so they leave it with onFinish. With DEFAULT no branch
                // matches and nothing happens.
                if (authWizardFlowType == AuthWizardFlow.JOIN) {
                    goBack(AuthWizardStep.COMP_CODE_VERIFY, CompCodeVerifyFragment.TAG);

                    if (registrationFlowListener != null) {
                        registrationFlowListener.onBack();
                        // Drops the last tag to mirror onBack; this assumes a matching add
                        // happened earlier, because remove(-1) on an empty ArrayList throws.
                        authScreenStack.remove(authScreenStack.size() - 1);
                    }

                } else if (authWizardFlowType == AuthWizardFlow.CREATE) {
                    goBack(AuthWizardStep.CREATE_COMPANY, CreateCompanyFragment.TAG);

                    if (registrationFlowListener != null) {
                        registrationFlowListener.onBack();
                        authScreenStack.remove(authScreenStack.size() - 1);
                    }
                } else if (authWizardFlowType == AuthWizardFlow.JOIN_QR) {
                    // The flow type returns to DEFAULT so the next create-or-join choice sets it
                    // again.
                    authWizardFlowType = AuthWizardFlow.DEFAULT;
                    goBack(AuthWizardStep.CREATE_OR_JOIN, CreateOrJoinFragment.TAG);

                    if (registrationFlowListener != null) {
                        registrationFlowListener.onFinish();
                        authScreenStack.clear();
                    }
                } else if (authWizardFlowType == AuthWizardFlow.INVITE) {
                    // Clearing the flag lets the next visit to the username screen report the
                    // invite start again.
                    reenteringUsernameReg = false;
                    goBack(AuthWizardStep.EMAIL_VERIFY, UsernameVerifyFragment.TAG);

                    if (registrationFlowListener != null) {
                        registrationFlowListener.onFinish();
                        authScreenStack.clear();
                    }
                }
            }
        };
    }

    private CreateUserWizardPart initCreateUserWizardPart() {
        return new CreateUserWizardPart() {
            @Override
            public void createUserWizardNext() {
                // The listener finishes and the stack empties before the app leaves the wizard.
                if (registrationFlowListener != null) {
                    registrationFlowListener.onFinish();
                    authScreenStack.clear();
                }

                // INVITE and CREATE open the main tabs with the plain navigateTo; JOIN, JOIN_QR
                // and DEFAULT pass true as extra data.
                if (authWizardFlowType == AuthWizardFlow.INVITE
                        || authWizardFlowType == AuthWizardFlow.CREATE) {
                    globalRouter.navigateTo(MainTabsActivity.TAG);
                } else {
                    globalRouter.navigateTo(MainTabsActivity.TAG, true);
                }
            }

            @Override
            public void back() {
                // Back goes to the password screen unless the username and password steps were
                // skipped.
                AuthWizardStep step = AuthWizardStep.CREATE_PASS;
                String screen = CreatePassFragment.TAG;

                // With MISS_USER_INFO, the user screen was reached straight from company creation,
                // code verification or QR join, so back returns there. INVITE and DEFAULT keep the
                // password screen.
                if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                    if (authWizardFlowType == AuthWizardFlow.CREATE) {
                        step = AuthWizardStep.CREATE_COMPANY;
                        screen = CreateCompanyFragment.TAG;
                    } else if (authWizardFlowType == AuthWizardFlow.JOIN) {
                        step = AuthWizardStep.COMP_CODE_VERIFY;
                        screen = CompCodeVerifyFragment.TAG;
                    } else if (authWizardFlowType == AuthWizardFlow.JOIN_QR) {
                        step = AuthWizardStep.CREATE_OR_JOIN;
                        screen = CreateOrJoinFragment.TAG;
                    }
                }

                // Unlike the other back handlers, this one pops the listener and stack before
                // navigating.
                if (registrationFlowListener != null) {
                    registrationFlowListener.onBack();
                    authScreenStack.remove(authScreenStack.size() - 1);
                }

                goBack(step, screen);
            }
        };
    }

    private CreatePassWizardPart initCreatePassWizardPart() {
        return new CreatePassWizardPart() {
            @Override
            public void createPassWizardNext() {
                // The create-user screen gets a flow name as data, computed in
                // navigateToCreateUserScreen.
                navigateToCreateUserScreen();

                if (registrationFlowListener != null) {
                    registrationFlowListener.onNext();
                    authScreenStack.add(CreateUserFragment.TAG);
                }
            }

            @Override
            public void back() {
                // The flag stops initInviteFlow from calling onStart(3) again when the username
                // screen reappears.
                reenteringUsernameReg = true;
                goBack(AuthWizardStep.EMAIL_REG, UsernameRegFragment.TAG);

                if (registrationFlowListener != null) {
                    registrationFlowListener.onBack();
                    authScreenStack.remove(authScreenStack.size() - 1);
                }
            }
        };
    }

    private void navigateToCreateUserScreen() {
        // CREATE gives "Create". JOIN, JOIN_QR, INVITE and DEFAULT all give "Join"; for example, a
        // QR join that reaches this screen passes "Join".
        String flowName = (authWizardFlowType == AuthWizardFlow.CREATE) ? "Create" : "Join";
        navigateScreen(AuthWizardStep.CREATE_USER, CreateUserFragment.TAG, flowName);
    }

    private CompCodeVerifyWizardPart initCompCodeVerifyWizardPart() {
        return new CompCodeVerifyWizardPart() {

            @Override
            public void compCodeVerifyWizardNext() {
                // A user who only lacked a company is done after verifying the code: the main tabs
                // open with the true flag, and no listener or stack update happens.
                if (authCompleteFlow == AuthCompleteFlow.MISS_COMPANY) {
                    globalRouter.navigateTo(MainTabsActivity.TAG, true);
                    return;
                }

                String screen = UsernameRegFragment.TAG;
                AuthWizardStep step = AuthWizardStep.EMAIL_REG;

                // MISS_USER_INFO skips username and password; the pushed tag is
                // CreateUserFragment, and navigation goes through navigateToCreateUserScreen so
                // the flow name is passed. Otherwise the next screen is username registration.
                if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                    screen = CreateUserFragment.TAG;
                }

                if (registrationFlowListener != null) {
                    registrationFlowListener.onNext();
                    authScreenStack.add(screen);
                }

                if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                    navigateToCreateUserScreen();
                } else {
                    navigateScreen(step, screen);
                }
            }

            @Override
            public void back() {
                // Leaving code verification ends the registered sequence that joinWizardNext
                // started, so the listener finishes, the stack is cleared and the flow resets to
                // DEFAULT.
                authWizardFlowType = AuthWizardFlow.DEFAULT;
                goBack(AuthWizardStep.CREATE_OR_JOIN, CreateOrJoinFragment.TAG);

                if (registrationFlowListener != null) {
                    registrationFlowListener.onFinish();
                    authScreenStack.clear();
                }
            }
        };
    }

    private CreateCompanyWizardPart initCreateCompanyWizardPart() {
        return new CreateCompanyWizardPart() {
            @Override
            public void createCompanyWizardNext() {
                // Same shape as code verification, except MISS_COMPANY opens the main tabs without
                // the true flag.
                if (authCompleteFlow == AuthCompleteFlow.MISS_COMPANY) {
                    globalRouter.navigateTo(MainTabsActivity.TAG);
                    return;
                }

                String screen = UsernameRegFragment.TAG;
                AuthWizardStep step = AuthWizardStep.EMAIL_REG;

                if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                    screen = CreateUserFragment.TAG;

                }

                if (registrationFlowListener != null) {
                    registrationFlowListener.onNext();
                    authScreenStack.add(screen);
                }

                if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                    navigateToCreateUserScreen();
                } else {
                    navigateScreen(step, screen);
                }
            }

            @Override
            public void back() {
                // Mirrors createWizardNext: it undoes CREATE and finishes the listener sequence
                // that began there.
                authWizardFlowType = AuthWizardFlow.DEFAULT;
                goBack(AuthWizardStep.CREATE_OR_JOIN, CreateOrJoinFragment.TAG);

                if (registrationFlowListener != null) {
                    registrationFlowListener.onFinish();
                    authScreenStack.clear();
                }
            }
        };
    }

    private LoginOrSignUpWizardPart initLoginOrSignUpWizardPart() {
        return new LoginOrSignUpWizardPart() {

            @Override
            public void emailVerifyWizardSuccess() {
                // A verified existing username leads to the password login screen.
                navigateScreen(AuthWizardStep.LOGIN, LoginFragment.TAG);
            }

            @Override
            public void emailVerifyWizardBack() {
                // Returns to the sign-in screen already in the local chain.
                goBack(AuthWizardStep.SIGN_IN, SignInFragment.TAG);
            }

            @Override
            public void sinUpWizardNext() {
                // Invited users go straight to username registration; everyone else first chooses
                // to create or join.
                if (authWizardFlowType == AuthWizardFlow.INVITE) {
                    navigateScreen(AuthWizardStep.EMAIL_REG, UsernameRegFragment.TAG);
                } else {
                    navigateScreen(AuthWizardStep.CREATE_OR_JOIN, CreateOrJoinFragment.TAG);
                }
            }

            @Override
            public void logInWizardNext() {
                navigateScreen(AuthWizardStep.EMAIL_VERIFY, UsernameVerifyFragment.TAG);
            }

            @Override
            public void loginWizardBack() {
                // Cicerone's finishChain leaves the current chain entirely instead of moving to
                // another wizard screen.
                localRouter.finishChain();
            }
        };
    }

    private CreateOrJoinWizardPart initCreateOrJoinWizardPart() {
        return new CreateOrJoinWizardPart() {

            // Reports the start of the create path with a count that depends on the completion
            // mode. For example, START gives onStart(4), MISS_USER_INFO gives 2 and MISS_COMPANY
            // gives 0, and the company tag is pushed first.
            @Override
            public void createWizardNext() {
                String screen = CreateCompanyFragment.TAG;
                AuthWizardStep step = AuthWizardStep.CREATE_COMPANY;

                if (registrationFlowListener != null) {
                    int listenerStep = 4;   //AuthCompleteFlow.START

                    if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                        listenerStep = 2;
                    } else if (authCompleteFlow == AuthCompleteFlow.MISS_COMPANY) {
                        listenerStep = 0;
                    }

                    registrationFlowListener.onStart(listenerStep);
                    authScreenStack.add(screen);
                }

                // The flow type is set before navigating, so handlers on the company screen and
                // later screens see CREATE.
                authWizardFlowType = AuthWizardFlow.CREATE;
                navigateScreen(step, screen);
            }

            @Override
            public void joinWizardNext() {
                String screen = CompCodeVerifyFragment.TAG;
                AuthWizardStep step = AuthWizardStep.COMP_CODE_VERIFY;

                if (registrationFlowListener != null) {
                    // Gives the same counts as createWizardNext in two steps: START gives 4,
                    // MISS_USER_INFO gives 2 and MISS_COMPANY overrides to 0.
                    int defaultStep = 4;

                    //AuthCompleteFlow.START
                    if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                        defaultStep = 2;
                    }

                    int listenerStep = defaultStep;

                    if (authCompleteFlow == AuthCompleteFlow.MISS_COMPANY) {
                        listenerStep = 0;
                    }

                    registrationFlowListener.onStart(listenerStep);
                    authScreenStack.add(screen);
                }

                authWizardFlowType = AuthWizardFlow.JOIN;
                navigateScreen(step, screen);
            }

            @Override
            public void nextQRWizard() {
                // JOIN_QR is set even when MISS_COMPANY sends the user straight to the main tabs
                // below.
                authWizardFlowType = AuthWizardFlow.JOIN_QR;

                if (authCompleteFlow == AuthCompleteFlow.MISS_COMPANY) {
                    globalRouter.navigateTo(MainTabsActivity.TAG, true);
                    return;
                }

                String screen = UsernameRegFragment.TAG;
                AuthWizardStep step = AuthWizardStep.EMAIL_REG;

                if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                    screen = CreateUserFragment.TAG;
                }

                if (registrationFlowListener != null) {
                    // The company step is already done with QR, so START reports 3 and
                    // MISS_USER_INFO reports 0. The first pushed tag is username registration or
                    // create-user to match the chosen screen.
                    int listenerStep = 3;   //AuthCompleteFlow.START

                    if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                        listenerStep = 0;
                    }

                    registrationFlowListener.onStart(listenerStep);
                    authScreenStack.add(screen);
                }

                if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO) {
                    navigateToCreateUserScreen();
                } else {
                    navigateScreen(step, screen);
                }
            }

            @Override
            public void back() {
                // After login with missing info, back returns to the login screen, and the
                // completion mode resets to START so a fresh sign-up goes through the full path.
                // Otherwise back returns to username verification. Both cases record the step as
                // EMAIL_VERIFY.
                if (authCompleteFlow == AuthCompleteFlow.MISS_USER_INFO
                        || authCompleteFlow == AuthCompleteFlow.MISS_COMPANY) {
                    goBack(AuthWizardStep.EMAIL_VERIFY, LoginFragment.TAG);
                    authCompleteFlow = AuthCompleteFlow.START;
                } else {
                    goBack(AuthWizardStep.EMAIL_VERIFY, UsernameVerifyFragment.TAG);
                }
            }
        };
    }

    private LoginWizardPart initLoginWizardPart() {
        return new LoginWizardPart() {

            @Override
            public void loginWizardSuccess() {
                // A complete account leaves the wizard through the global router.
                globalRouter.navigateTo(MainTabsActivity.TAG);
            }

            @Override
            public void loginWizardResetPassword() {
                // The reset screen is pushed, but the step stays LOGIN.
                navigateScreen(AuthWizardStep.LOGIN, ResetPasswordFragment.TAG);
            }

            @Override
            public void loginVerifyWizardBack() {
                goBack(AuthWizardStep.EMAIL_VERIFY, UsernameVerifyFragment.TAG);
            }

            @Override
            public void loginWizardCreateUser() {
                // Login found no user details; MISS_USER_INFO makes the later company steps skip
                // username and password and go straight to create-user.
                authCompleteFlow = AuthCompleteFlow.MISS_USER_INFO;
                navigateScreen(AuthWizardStep.CREATE_OR_JOIN, CreateOrJoinFragment.TAG);
            }

            @Override
            public void loginWizardCreateCompany() {
                // Login found no company; MISS_COMPANY makes the company steps open the main tabs
                // right after creating or joining.
                authCompleteFlow = AuthCompleteFlow.MISS_COMPANY;
                navigateScreen(AuthWizardStep.CREATE_OR_JOIN, CreateOrJoinFragment.TAG);
            }
        };
    }

    private ResetPasswordWizardPart initResetPasswordWizardPart() {
        return new ResetPasswordWizardPart() {
            @Override
            public void onInstructionsSent() {
                // After the reset email is sent, the user returns to the existing login screen.
                goBack(AuthWizardStep.LOGIN, LoginFragment.TAG);
            }
        };
    }
    //</editor-fold>

    public void backToRegistrationFlowScreenByIndex(int index) {
        // The index must lie within authScreenStack, or get throws; the step comes from
        // AuthWizardStep.fromString of the stored tag, and the stack itself is not changed here.
        String screen = authScreenStack.get(index);
        goBack(AuthWizardStep.fromString(screen), screen);
    }

    //<editor-fold desc="Base Navigation">
    private void navigateScreen(AuthWizardStep currentAuthWizardStep, String screen) {
        // The step is recorded before the router call; navigateTo pushes the screen onto the local
        // chain.
        this.currentAuthWizardStep = currentAuthWizardStep;
        localRouter.navigateTo(screen);
    }

    private void navigateScreen(AuthWizardStep currentAuthWizardStep, String screen, Object data) {
        this.currentAuthWizardStep = currentAuthWizardStep;
        // Same as the two-argument version, but passes data to the new screen;
        // navigateToCreateUserScreen uses it for the flow name.
        localRouter.navigateTo(screen, data);
    }

    private void goBack(AuthWizardStep currentAuthWizardStep, String screen) {
        this.currentAuthWizardStep = currentAuthWizardStep;
        // backTo returns to an earlier screen in the local chain instead of pushing a new one.
        localRouter.backTo(screen);
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    public LoginWizardPart getLoginWizardPart() {
        return loginWizardPart;
    }

    public ResetPasswordWizardPart getResetPasswordWizardPart() {
        return resetPasswordWizardPart;
    }

    public CreateOrJoinWizardPart getCreateOrJoinWizardPart() {
        return createOrJoinWizardPart;
    }

    public CreateCompanyWizardPart getCreateCompanyWizardPart() {
        return createCompanyWizardPart;
    }

    public UsernameWizardPart getUsernameWizardPart() {
        return usernameWizardPart;
    }

    public CreateUserWizardPart getCreateUserWizardPart() {
        return createUserWizardPart;
    }

    public CreatePassWizardPart getCreatePassWizardPart() {
        return createPassWizardPart;
    }

    public CompCodeVerifyWizardPart getCompCodeVerifyWizardPart() {
        return compCodeVerifyWizardPart;
    }

    public LoginOrSignUpWizardPart getLoginOrSignUpWizardPart() {
        return loginOrSignUpWizardPart;
    }
    //</editor-fold>

    public void setRegistrationFlowListener(@NonNull RegistrationFlowListener registrationFlowListener) {
        // Replaces any earlier listener. Until it is called, progress events and authScreenStack
        // updates are skipped.
        this.registrationFlowListener = registrationFlowListener;
    }

    /**
     * Only drops the listener. Step, flow types, reenteringUsernameReg and authScreenStack are kept.
     */
    public void clear() {
        registrationFlowListener = null;
    }
}
