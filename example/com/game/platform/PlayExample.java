/*
 * Runs one play session from start to end under Robolectric, with nothing asserted: the output it
 * prints is the result. It starts the local account and order server, builds the launcher
 * activity, and then makes the login, pay, logout and account-switch calls that the game's scripts
 * make. It acts as the player by filling fields and clicking buttons. Each call starts a screen
 * from the launcher, which next() picks up and builds. waitUntil and the sleeps give the
 * background threads and the main looper time to finish before the next step.
 */
package com.game.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appstore.AppstoreServer;
import com.brabelix.evdalin.sdklib.R;
import com.evdalin.guaji_mir_fkgcq.evdalin.GameActivity;
import com.evdalin.sdk.YDApiFactory;
import com.evdalin.sdk.view.LoginActivity;
import com.evdalin.sdk.view.OrderActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: the launcher activity under Robolectric, then the calls that the game's Lua
 * scripts make, with a player's typing and pressing. Lines "Lua ..." are what reaches Lua.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayExample {
    /**
     * This is the launcher activity; every screen the platform opens is started from it, so next()
     * reads the started intents from its shadow.
     */
    private Activity game;

    /**
     * Polls done while draining the main looper, up to 500 rounds 20 ms apart, which is about 10
     * seconds. On timeout it returns quietly rather than failing, and the last idle runs whatever
     * was posted after the final check.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next intent the launcher started, so each call gets the next one in order. It
     * builds that activity with the intent, through create, start and resume, so the intent's
     * extras reach onCreate.
     */
    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void play() throws Exception {
        AppstoreServer.start();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Prints the toast that the platform's init shows at launch; the tests expect "init
        // success".
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        System.out.println("Lua calls login(1)");
        PlatformEvdalin.login(1);
        LoginActivity login = next(LoginActivity.class);
        EditText username = (EditText) login.findViewById(R.id.username);
        EditText password = (EditText) login.findViewById(R.id.password);
        System.out.println("login screen: [" + username.getHint() + "] [" + password.getHint() + "] ["
                + text(login, R.id.sign_in_button) + "]");
        // The remainder by 100000 gives player0 up to player99999, which is 7 to 11 letters and
        // digits and so passes the login screen's [0-9a-zA-Z]{6,23}. For example, a clock of
        // 1234567 gives player34567, and the name changes from run to run.
        username.setText("player" + System.currentTimeMillis() % 100000);
        password.setText("secret1");
        login.findViewById(R.id.sign_in_button).performClick();
        // The login screen closes itself once the server's reply is handled, whether it was a
        // success or a refusal, so finishing marks the end of login.
        waitUntil(login::isFinishing);

        System.out.println("Lua calls pay(2, \"game-order-1\", 6, \"role1\", \"server1\", \"元宝\")");
        PlatformEvdalin.pay(2, "game-order-1", 6, "role1", "server1", "元宝");
        OrderActivity order = next(OrderActivity.class);
        // The order number arrives in the factory's shared order record in the background; the
        // wait makes the printed number and the click below see it.
        waitUntil(() -> YDApiFactory.getInstance().orderInfo.getOrderno() != null);
        Button alipay = (Button) order.findViewById(R.id.btn_pay_by_zhifubao);
        System.out.println("pay screen: " + text(order, R.id.txt_username) + " | " + text(order, R.id.txt_money)
                + " | " + text(order, R.id.txt_product_name) + " | [" + alipay.getText() + "] "
                + (alipay.getVisibility() == View.VISIBLE ? "shown" : "hidden") + " | order "
                + YDApiFactory.getInstance().orderInfo.getOrderno());
        alipay.performClick();
        // The payment runs on its own thread, so this pause lets its result reach Lua before the
        // next call.
        Thread.sleep(500);

        System.out.println("Lua calls logout(3)");
        PlatformEvdalin.logout(3);
        // Gives logout's answer time to reach Lua, which only happens on the GL thread.
        Thread.sleep(500);

        System.out.println("Lua calls changeAccountTip()");
        PlatformEvdalin.changeAccountTip();
        // The account-switch tip is an AlertDialog, and pressing its positive button is what sends
        // the switch to Lua.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + shadowOf(dialog).getMessage() + " ["
                + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted to the main looper; the sleep then lets the GL
        // thread print.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
    }
}
