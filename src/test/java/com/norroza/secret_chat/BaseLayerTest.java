/*
 * Runs a login presenter end to end under Robolectric. The HttpApi comes from the application's
 * component, the request goes to the local test server started once for the class, and the result
 * is observed through a recording view. send returns once either callback has fired. The two tests
 * check that the server's success and failure messages each reach only the matching view callback.
 */
package com.norroza.secret_chat;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.contract.LoginForMobileGetCodeContract;
import com.norroza.secret_chat.user.presenter.LoginForMobileGetCodePresenter;
import com.norroza.secret_chat.user.values.LoginData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A presenter of the app sends its request through HttpApi, as the app component provides it. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.ensureStarted();
    }

    /**
     * Records the two callbacks that the presenter's code request uses; the rest of the contract
     * is left empty.
     */
    static class View implements LoginForMobileGetCodeContract.View {
        String success;
        String failure;

        public void userGetMobileCodeSuccess(String data) { success = data; }
        public void userGetMobileCodeFail(String message) { failure = message; }
        public void userLoginForWXSuccess(LoginData loginData) { }
        public void userLoginForWXFail(int code, String message) { }
        public void getUserDetailsSuccess(UserDetailsValues userDetailsValues) { }
        public void getUserDetailsFail(String message) { }
        public void updateUserStatusSuccess(String data) { }
        public void updateUserStatusFail(String message) { }
    }

    private View send(String phone) throws Exception {
        // A created, started and resumed activity gives the presenter a live context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginForMobileGetCodePresenter presenter = new LoginForMobileGetCodePresenter(activity,
                BaseApplication.getInstance().getAppComponent().getHttpApi());
        View view = new View();
        presenter.attachView(view);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("mold", "login");
        presenter.userGetMobileCode(map);
        // The request completes asynchronously, so the test polls until one of the two fields is
        // set.
        TestServer.waitFor(() -> view.success != null || view.failure != null);
        return view;
    }

    @Test
    public void answerReachesTheView() throws Exception {
        View view = send("13800000001");
        assertEquals("验证码已发送", view.success);
        assertNull(view.failure);
    }

    @Test
    public void failureCodeReachesTheFailurePathWithTheServersMessage() throws Exception {
        // A five-digit number takes the failure path; the assertion checks that the server's own
        // message is passed through unchanged.
        View view = send("12345");
        assertEquals("手机号码格式不正确", view.failure);
        assertNull(view.success);
    }
}
