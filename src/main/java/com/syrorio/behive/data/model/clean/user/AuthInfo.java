package com.syrorio.behive.data.model.clean.user;

import com.syrorio.behive.common.wizard.auth.AuthCompleteFlow;
import com.syrorio.behive.common.wizard.auth.AuthWizardFlow;

/**
 * What the sign-in / sign-up wizard has collected so far. Each screen fills its part (or clears it
 * with null when the user goes back), and AuthInteractor reads it when it sends the requests.
 */
public class AuthInfo {

    private String userName;
    private String password;
    /**
     * The code the user typed to join a company.
     */
    private String companyCode;
    /**
     * The id the company code resolved to; kept as text, as the server returned it.
     */
    private String companyId;
    private String companyName;
    /**
     * Base64 JPEG of the new company's picture, or null.
     */
    private String companyBase64;
    /**
     * Base64 JPEG of the new user's picture, or null.
     */
    private String userBase64;
    /**
     * The invitation being accepted in the INVITE flow.
     */
    private int inviteId;
    private AuthCompleteFlow authCompleteFlow = AuthCompleteFlow.START;
    private AuthWizardFlow authWizardFlowType = AuthWizardFlow.DEFAULT;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyBase64() {
        return companyBase64;
    }

    public void setCompanyBase64(String companyBase64) {
        this.companyBase64 = companyBase64;
    }

    public String getUserBase64() {
        return userBase64;
    }

    public void setUserBase64(String userBase64) {
        this.userBase64 = userBase64;
    }

    public int getInviteId() {
        return inviteId;
    }

    public void setInviteId(int inviteId) {
        this.inviteId = inviteId;
    }

    public AuthCompleteFlow getAuthCompleteFlow() {
        return authCompleteFlow;
    }

    public void setAuthCompleteFlow(AuthCompleteFlow authCompleteFlow) {
        this.authCompleteFlow = authCompleteFlow;
    }

    public AuthWizardFlow getAuthWizardFlowType() {
        return authWizardFlowType;
    }

    public void setAuthWizardFlowType(AuthWizardFlow authWizardFlowType) {
        this.authWizardFlowType = authWizardFlowType;
    }
}
