/*
 * Holds one process-wide Dagger graph: a root AppComponent built from the Application, and
 * subcomponents for the splash, auth, main tabs, workspace and communication screens, each created
 * lazily from that root. Each getter builds its subcomponent on first use. It then returns that
 * same object until the matching clear method drops it, so the next get yields a new subcomponent
 * with new scoped objects. initAppComponent must run before any subcomponent getter.
 */
package com.syrorio.behive.di;

import android.app.Application;
import android.support.annotation.NonNull;

import com.syrorio.behive.di.component.AppComponent;
import com.syrorio.behive.di.component.AuthComponent;
import com.syrorio.behive.di.component.BranchComponent;
import com.syrorio.behive.di.component.CommunicationComponent;
import com.syrorio.behive.di.component.DaggerAppComponent;
import com.syrorio.behive.di.component.MainTabsComponent;
import com.syrorio.behive.di.component.SplashComponent;
import com.syrorio.behive.di.module.AppModule;
import com.syrorio.behive.di.module.AuthModule;
import com.syrorio.behive.di.module.CommunicationModule;
import com.syrorio.behive.di.module.MainTabsModule;
import com.syrorio.behive.di.module.SplashModule;
import com.syrorio.behive.di.module.WorkspaceModule;

public class ComponentManager {

    /**
     * Declared volatile so the double-checked locking in getInstance gives other threads a fully
     * constructed manager rather than a partly built one.
     */
    private volatile static ComponentManager instance;

    private AppComponent appComponent;
    private SplashComponent splashComponent;
    private AuthComponent authComponent;
    private MainTabsComponent mainTabsComponent;
    private BranchComponent branchComponent;
    private CommunicationComponent chatComponent;

    private ComponentManager() {

    }

    public static ComponentManager getInstance() {
        // The outer check skips the lock once the manager exists. The inner check, made while
        // holding the lock, stops two threads that both saw null from creating two managers.
        if (instance == null) {
            synchronized (ComponentManager.class) {
                if (instance == null) {
                    instance = new ComponentManager();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this again replaces the root graph, but subcomponents already cached stay built from
     * the previous root until their clear method runs.
     */
    public void initAppComponent(@NonNull Application application) {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(application))
                .build();
    }

    /**
     * Returns null until initAppComponent has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @NonNull
    public SplashComponent getSplashComponent() {
        if (splashComponent == null) {
            // Fails with a NullPointerException if initAppComponent has not run, because
            // getAppComponent() is still null; the same holds for every other subcomponent getter.
            splashComponent = getAppComponent().plus(new SplashModule());
        }

        return splashComponent;
    }

    /**
     * Only drops the reference; objects already injected from the old component keep what they
     * received.
     */
    public void clearSplashComponent() {
        splashComponent = null;
    }

    @NonNull
    public AuthComponent getAuthComponent() {
        if (authComponent == null) {
            authComponent = getAppComponent().plus(new AuthModule());
        }

        return authComponent;
    }

    public void clearAuthComponent() {
        authComponent = null;
    }

    @NonNull
    public MainTabsComponent getMainTabsComponent() {
        if (mainTabsComponent == null) {
            mainTabsComponent = getAppComponent().plus(new MainTabsModule());
        }
        return mainTabsComponent;
    }

    public void clearMainTabsComponent() {
        mainTabsComponent = null;
    }

    public BranchComponent getBranchComponent() {
        if (branchComponent == null) {
            branchComponent = getAppComponent().plus(new WorkspaceModule());
        }
        return branchComponent;
    }

    public void clearBranchComponent() {
        branchComponent = null;
    }

    public CommunicationComponent getCommunicationComponent() {
        if (chatComponent == null) {
            chatComponent = getAppComponent().plus(new CommunicationModule());
        }
        return chatComponent;
    }

    public void clearCommunicationComponent() {
        chatComponent = null;
    }

}
