/*
 * Tests each entry point the game's scripts use, starting from the launcher activity with the
 * local server running and the account reset before every test. System.out is swapped for a
 * buffer, so every line the Lua bridge prints lands in lua, where awaitLua can look for it. stop
 * restores the real output and sets payments back to unpaid. next() checks which screen the
 * launcher started and builds it, and signIn gives a test a signed-in account with a unique name.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import appstore.AppstoreServer;
import com.alipay.sdk.app.PayTask;
import com.brabelix.evdalin.sdklib.R;
import com.evdalin.guaji_mir_fkgcq.evdalin.GameActivity;
import com.evdalin.sdk.Account;
import com.evdalin.sdk.YDApiFactory;
import com.evdalin.sdk.YDConfig;
import com.evdalin.sdk.util.YDApiCallback;
import com.evdalin.sdk.view.LoginActivity;
import com.evdalin.sdk.view.OrderActivity;
import com.evdalin.sdk.view.WebViewMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job from the launcher activity, as the game's Lua scripts call it. */
@RunWith(RobolectricTestRunner.class)
public class PlatformEvdalinTest {
    /**
     * Collects everything printed after start swaps System.out; the Lua bridge prints each call,
     * so this buffer shows what the Lua side received.
     */
    private final ByteArrayOutputStream lua = new ByteArrayOutputStream();
    private PrintStream stdout;
    private Activity game;

    @Before
    public void start() throws Exception {
        AppstoreServer.start();
        Account.init();
        stdout = System.out;
        // Autoflush makes each println visible at once, and UTF-8 lets messages with Chinese text
        // match when they are read back with the same charset.
        System.setOut(new PrintStream(lua, true, "UTF-8"));
        // The launcher is built after the swap, so anything printed during launch is captured too.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @After
    public void stop() {
        System.setOut(stdout);
        // The payment answer is a static flag, so resetting it keeps a test that set it to paid
        // from affecting the next test.
        PayTask.setPaid(false);
    }

    /** Waits until the Lua side has received text, running the main looper meanwhile. */
    private String awaitLua(String expected) throws Exception {
        // Matches against all output since start, not only new lines, which is why each test uses
        // its own function ids. After 10 seconds it fails and lists everything received.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            String got = lua.toString("UTF-8");
            if (got.contains(expected)) {
                return got;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Lua never got " + expected + "; got: " + lua.toString("UTF-8"));
    }

    /** Waits until the order server has answered the open pay screen's order. */
    private String awaitOrderno() throws Exception {
        // Unlike awaitLua, this does not idle the looper, and after 10 seconds it returns null
        // instead of failing, so callers assert on the result.
        long deadline = System.currentTimeMillis() + 10000;
        while (YDApiFactory.getInstance().orderInfo.getOrderno() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        return YDApiFactory.getInstance().orderInfo.getOrderno();
    }

    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        // Fails with both class names if the launcher started a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns without waiting, because the reply, the Lua call and the screen's finish all come
     * later on other threads.
     */
    private LoginActivity typeAndSignIn(int luaFunc, String username, String password) {
        PlatformEvdalin.login(luaFunc);
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        return login;
    }

    private String signIn(int luaFunc) throws Exception {
        // nanoTime keeps names unique across tests, which share one server because start keeps a
        // server that is already running. For example, p123456789012 is 13 letters and digits,
        // inside the 6 to 23 the screen accepts.
        String username = "p" + System.nanoTime();
        typeAndSignIn(luaFunc, username, "secret1");
        // The trailing bar matches only a success line that carries user data.
        awaitLua("Lua function " + luaFunc + " <- success|");
        return username;
    }

    @Test
    public void initReadsAppIdAndToastsSuccess() {
        // The launcher's onCreate already ran init, so its toast and the app id it read are in
        // place.
        assertEquals("init success", ShadowToast.getTextOfLatestToast());
        assertEquals("29", YDApiFactory.getInstance().APPID);
        assertFalse(game.isFinishing());
    }

    @Test
    public void showToastFromMainThreadShows() {
        YDConfig.showToast(game, "tip");
        // Idling runs anything showToast posted to the main looper before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tip", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initWithEmptyAppIdFails() {
        // -1 stands for "not called"; the assert right after init only passes if init calls back
        // before it returns.
        final int[] result = {-1};
        YDApiFactory.getInstance().init(game, "", 0, new YDApiCallback() {
            @Override
            public void onResult(int code, Object obj) {
                result[0] = code;
            }
        });
        assertEquals(YDConfig.resultCodeFail, result[0]);
    }

    @Test
    public void loginAnswersLuaWithUsernameAndToken() throws Exception {
        String username = "p" + System.nanoTime();
        LoginActivity login = typeAndSignIn(11, username, "secret1");
        String got = awaitLua("Lua function 11 <- success|" + username + "|");
        assertTrue(Account.getUserid() > 0);
        assertFalse(Account.getToken().isEmpty());
        // The Lua line is success|username|token, and the token has to match the one the login
        // screen stored.
        assertTrue(got.contains("success|" + username + "|" + Account.getToken()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksFieldsBeforeSending() throws Exception {
        // Each row holds the username, the password, the expected username error and the expected
        // password error, with null meaning no error.
        String[][] cases = {
                {"", "secret1", YDConfig.FIELD_REQUIRE, null},
                {"player1", "", null, YDConfig.FIELD_REQUIRE},
                {"bad name!", "secret1", YDConfig.INVALID_USERNAME, null},
                {"abc", "secret1", YDConfig.INVALID_USERNAME, null},
                {"player1", "12345", null, YDConfig.INVALID_PASSWORD},
        };
        for (String[] c : cases) {
            LoginActivity login = typeAndSignIn(12, c[0], c[1]);
            shadowOf(Looper.getMainLooper()).idle();
            EditText username = (EditText) login.findViewById(R.id.username);
            EditText password = (EditText) login.findViewById(R.id.password);
            assertEquals(c[2], username.getError() == null ? null : username.getError().toString());
            assertEquals(c[3], password.getError() == null ? null : password.getError().toString());
            // No dialog means showProgress never ran, so no request was sent.
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(login.isFinishing());
        }
        // Gives a request that went out by mistake time to be answered before the check that
        // function 12 heard nothing.
        Thread.sleep(200);
        assertFalse(lua.toString("UTF-8").contains("Lua function 12 <-"));
    }

    @Test
    public void loginWithWrongPasswordFails() throws Exception {
        // Signs the name in with secret1 first, so the second attempt with another1 is a wrong
        // password for a known name.
        String username = signIn(13);
        LoginActivity login = typeAndSignIn(14, username, "another1");
        awaitLua("Lua function 14 <- fail|" + YDConfig.INCORRECT_PASSWORD);
        assertTrue(login.isFinishing());
    }

    @Test
    public void logoutAnswersSuccess() throws Exception {
        PlatformEvdalin.logout(15);
        awaitLua("Lua function 15 <- success");
    }

    @Test
    public void payCreatesOrderAndAnswersWhatAlipayAnswers() throws Exception {
        String username = signIn(20);
        // Pay amount 6 shows as "￥ 6.0" on the pay screen.
        PlatformEvdalin.pay(21, "g-1", 6, "role1", "server1", "元宝");
        OrderActivity order = next(OrderActivity.class);
        assertEquals(username, ((TextView) order.findViewById(R.id.txt_username)).getText().toString());
        assertEquals("￥ 6.0", ((TextView) order.findViewById(R.id.txt_money)).getText().toString());
        assertEquals("元宝", ((TextView) order.findViewById(R.id.txt_product_name)).getText().toString());
        // The first order number is kept to show that the second payment gets a new one.
        String unpaidOrder = awaitOrderno();
        assertNotNull(unpaidOrder);
        order.findViewById(R.id.btn_pay_by_zhifubao).performClick();
        // The pay screen closes at the click, before Alipay answers; the result still reaches Lua
        // because the payment thread reports to the shared pay listener.
        assertTrue(order.isFinishing());
        // PayTask answers unpaid unless told otherwise, so the first payment fails.
        awaitLua("Lua function 21 <- fail");

        // From here PayTask answers with status 9000, which counts as paid.
        PayTask.setPaid(true);
        PlatformEvdalin.pay(22, "g-2", 6, "role1", "server1", "元宝");
        order = next(OrderActivity.class);
        assertFalse(unpaidOrder.equals(awaitOrderno()));
        order.findViewById(R.id.btn_pay_by_zhifubao).performClick();
        awaitLua("Lua function 22 <- success");
    }

    @Test
    public void payBeforeLoginFailsAtOnce() throws Exception {
        // start reset the account and no sign-in happens first, so the pay screen fails without a
        // pay click.
        PlatformEvdalin.pay(23, "g-3", 6, "role1", "server1", "元宝");
        OrderActivity order = next(OrderActivity.class);
        awaitLua("Lua function 23 <- fail");
        assertTrue(order.isFinishing());
    }

    @Test
    public void refusedOrderFailsAndCloses() throws Exception {
        signIn(24);
        // The order server refuses an amount of 0, so no order is made and the screen closes.
        PlatformEvdalin.pay(25, "g-4", 0, "role1", "server1", "元宝");
        OrderActivity order = next(OrderActivity.class);
        awaitLua("Lua function 25 <- fail");
        assertTrue(order.isFinishing());
    }

    @Test
    public void changeAccountTipButtonCallsLuaSwitchAccount() throws Exception {
        PlatformEvdalin.changeAccountTip();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请重新登录游戏！", shadowOf(dialog).getMessage().toString());
        // The tip can't be dismissed; only its button moves on.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button reaches Lua through the global function switchAccount, not through a function
        // id.
        awaitLua("Lua global switchAccount <- ");
    }

    @Test
    public void getClipTextReadsClipboard() {
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "GIFT2026"));
        assertEquals("GIFT2026", AppUtils.getClipText());
        clipboard.clearPrimaryClip();
        // An empty clipboard gives an empty string, not null.
        assertEquals("", AppUtils.getClipText());
    }

    @Test
    public void readFileByLinesReadsFirstLine() throws Exception {
        File file = File.createTempFile("appid", ".txt");
        Files.write(file.toPath(), "29\nsecond\n".getBytes("UTF-8"));
        assertEquals("29", PlatformEvdalin.readFileByLines(file.getPath()));
        assertTrue(file.delete());
        // A missing file also gives an empty string rather than an exception.
        assertEquals("", PlatformEvdalin.readFileByLines(file.getPath()));
    }

    @Test
    public void webViewMainLoadsPageAndClosesOnPaySuccess() {
        Intent intent = new Intent(game, WebViewMain.class).putExtra(WebViewMain.LoadUrl, "http://appstore.example/pay.html");
        WebViewMain page = Robolectric.buildActivity(WebViewMain.class, intent).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.webview);
        assertEquals("http://appstore.example/pay.html", shadowOf(webView).getLastLoadedUrl());
        // The page registers itself as the JavaScript interface named android.
        assertTrue(shadowOf(webView).getJavascriptInterface("android") == page);
        // Called directly here; it toasts and then finishes the page.
        page.onPaySuccess();
        assertEquals("支付结束", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
