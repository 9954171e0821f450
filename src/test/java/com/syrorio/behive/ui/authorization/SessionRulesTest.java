package com.syrorio.behive.ui.authorization;

import android.app.Dialog;
import android.content.DialogInterface;

import com.syrorio.behive.AppDriver;
import com.syrorio.behive.data.api.interceptors.RequestInterceptor;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The session rules the jobs rest on: an access token refreshed on a 401, and a session that can't be. */
public class SessionRulesTest extends AuthTestSupport {

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheRequestRepeated() {
        String user = unique("r4user");
        String[] s = AppDriver.newUserWithHive(user, "Hive " + user);
        AppDriver.storeSession(new String[]{"expired-" + user, s[1]});
        app.launch(null);
        app.waitFor(MainTabsActivity.class, 20000);

        assertNotEquals("expired-" + user, appToken());
        assertEquals(user, AppDriver.call("GET", "account/get", appToken(), null).get("username").getAsString());
        // the refresh token it was given up for is spent
        try {
            AppDriver.call("POST", "account/token/refresh?refreshToken=" + s[1], null, null);
            fail("the old refresh token still works");
        } catch (IllegalStateException expected) {
            // refused
        }
    }

    /** The start with a revoked session: the session-expired alert, then its OK opens the sign-in. */
    private void expiredSessionLeadsToSignIn(String user) {
        AppDriver.storeSession(new String[]{"revoked-" + user, "revoked-" + user});
        app.launch(null);
        Dialog alert = dialog();
        assertTrue(message(alert), message(alert).contains("expired"));
        press(alert, DialogInterface.BUTTON_NEUTRAL);
        screen(SignInFragment.class);
    }

    @Test
    public void aSessionThatCantBeRefreshedEndsInSignInEachTime() {
        expiredSessionLeadsToSignIn(unique("r4gone"));
        // the same process meets an expired session again (a later start of the app)
        app.close();
        ShadowDialog.reset();
        app = new AppDriver();
        expiredSessionLeadsToSignIn(unique("r4again"));
    }

    /** The app's singleton behind the given Dagger provider field of its component. */
    @SuppressWarnings("unchecked")
    private static <T> T singleton(String providerField) throws ReflectiveOperationException {
        Object component = ComponentManager.getInstance().getAppComponent();
        Field f = component.getClass().getDeclaredField(providerField);
        f.setAccessible(true);
        return ((javax.inject.Provider<T>) f.get(component)).get();
    }

    /** The app's common client on a connection pool of its own, whose connections only its calls hold. */
    private static OkHttpClient commonClientOnOwnPool() throws ReflectiveOperationException {
        OkHttpClient common = singleton("provideCommonOkHttpClientProvider");
        return common.newBuilder().connectionPool(new ConnectionPool()).build();
    }

    private static Request get(String path) {
        return new Request.Builder().url(AppDriver.backend().url() + "/" + path).build();
    }

    @Test
    public void aRequestThatGetsA401WhileAnotherRefreshesIsRepeatedWithTheNewToken() throws Exception {
        String user = unique("r4wait");
        String[] s = AppDriver.newUserWithHive(user, "Hive " + user);
        AppDriver.storeSession(new String[]{"expired-" + user, s[1]});
        // the app's stored session, told when a request looks at the refresh flag a second time: the
        // first look (after its 401) found another refresh under way, the second is made waiting for it
        CountDownLatch waiting = new CountDownLatch(1);
        AtomicInteger looks = new AtomicInteger();
        TokenHolder tokens = new TokenHolder(AppDriver.app(), singleton("provideAuthOkHttpClientProvider")) {
            @Override
            public boolean geTokenRefreshingProcessStatus() {
                boolean refreshing = super.geTokenRefreshingProcessStatus();
                if (looks.incrementAndGet() == 2) waiting.countDown();
                return refreshing;
            }
        };
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(tokens, singleton("networkStatusCheckerProvider")))
                .build();

        // another request's refresh is under way when this one gets its 401
        tokens.setTokenRefreshingProcessStatus(true);
        AtomicReference<Object> outcome = new AtomicReference<>();
        Thread request = new Thread(() -> {
            try (Response r = client.newCall(get("account/get")).execute()) {
                outcome.set(r.body().string());
            } catch (Throwable t) {
                outcome.set(t);
            }
        });
        request.start();
        try {
            assertTrue("the request did not wait for the refresh", waiting.await(60, TimeUnit.SECONDS));
            // the other refresh ends with new tokens
            tokens.updateToken();
        } finally {
            tokens.setTokenRefreshingProcessStatus(false);
        }
        request.join(60000);

        assertTrue(String.valueOf(outcome.get()), String.valueOf(outcome.get()).contains("\"" + user + "\""));
    }

    @Test
    public void aRequestRepeatedAfterA401LeavesNoConnectionHeld() throws Exception {
        String user = unique("r4held");
        String[] s = AppDriver.newUserWithHive(user, "Hive " + user);
        AppDriver.storeSession(new String[]{"expired-" + user, s[1]});
        OkHttpClient client = commonClientOnOwnPool();

        try (Response r = client.newCall(get("account/get")).execute()) {
            assertTrue(r.body().string().contains("\"" + user + "\""));
        }
        // every connection the call used is back in the pool, none held by the 401 it was repeated after
        ConnectionPool pool = client.connectionPool();
        assertEquals("connections held", 0, pool.connectionCount() - pool.idleConnectionCount());
    }

    @Test
    public void aRequestRefusedWithAnErrorStatusLeavesNoConnectionHeld() throws Exception {
        String user = unique("r4missing");
        AppDriver.storeSession(AppDriver.newUserWithHive(user, "Hive " + user));
        OkHttpClient client = commonClientOnOwnPool();

        try {
            client.newCall(get("files/missing-" + user)).execute();
            fail("a missing file was served");
        } catch (RuntimeException e) {
            assertEquals("Server error", e.getMessage());
        }
        // the 404's connection is back in the pool, not held by the response thrown away
        ConnectionPool pool = client.connectionPool();
        assertEquals("connections held", 0, pool.connectionCount() - pool.idleConnectionCount());
    }
}
