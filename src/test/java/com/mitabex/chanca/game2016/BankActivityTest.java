/*
 * Opens BankActivity the way the lobby does, with a connected SmartFox session, a stored user
 * profile and prefs, and the web API running on an empty folder. It then checks what each shop
 * control sends. The SmartFox.server hook catches outgoing requests into sent, web API calls are
 * read back from WebApiServer.requests, and Robolectric shadows supply dialogs, toasts and started
 * activities. openFromLobby must connect before it builds the activity, and close must destroy the
 * activity and clear the hook so nothing reaches the next test.
 */
package com.mitabex.chanca.game2016;

import static app.game.socket.TestServer.d;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import app.game.client.model.IapProduct;
import app.game.core.model.LoginInfo;
import app.game.socket.SessionManager;
import com.mitabex.chanca.R;
import com.mitabex.chanca.billingutill.IabHelper;
import com.smartfoxserver.v2.entities.data.SFSObject;
import game.client.data.model.UserProfile;
import webapi.WebApiServer;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.LoginRequest;

/** The shop as the lobby opens it: its session still connected, billing unavailable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class BankActivityTest {
    /**
     * The alert message each failed purchase attempt below is expected to show.
     */
    static final String PAY_ERROR = "Đã xảy ra lỗi trong lúc thanh toán! mời bạn hãy làm lại!";

    /**
     * Each caught request, as "cmd [bytes]" or "login zone". The list is synchronized so the
     * hook's adds and idleUntil's reads go through one lock.
     */
    final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Set by the hook to the client behind the latest request; the refresh test dispatches its
     * reply through it.
     */
    SmartFox client;
    ActivityController<BankActivity> controller;
    BankActivity bank;

    @Before
    public void openFromLobby() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // The token becomes the sid query value of every page the shop opens, which is why
        // "sid=tok" appears in the asserted URLs.
        app.token = "tok";
        LoginInfo zone = new LoginInfo(843, "game.example", "NenDat1", 0);
        // NenDat1 is the zone stored in prefs; NenDat6, the second entry, is the one the card-form
        // test expects a login to when no zone is stored.
        UserProfile profile = new UserProfile(1, 1, null, Arrays.asList(zone, new LoginInfo(843, "game.example", "NenDat6", 0)));
        profile.iapProducts = Arrays.asList(new IapProduct("sku1", "20000", "200", 0), new IapProduct("sku2", "50000", "550", 10));
        app.setUserProfile(profile);
        // The tamtayid 7 written here is what the purchase verification later reports as uid.
        app.getSharedPreferences("user_info_chanhd", 0).edit().putString("username", "an").putString("server", "NenDat1")
                .putInt("tamtayid", 7).putInt("tcoin", 2000).putFloat("money", 5000).putInt("level", 3).commit();
        WebApiServer.start(Files.createTempDirectory("webapi").toFile());
        // Installed before connect so the login and every extension request are recorded. A
        // request without "d" bytes logs as "null" through Arrays.toString, as in "88 null".
        SmartFox.server = (c, r) -> {
            client = c;
            if (r instanceof ExtensionRequest) {
                ExtensionRequest e = (ExtensionRequest) r;
                sent.add(e.getCmd() + " " + Arrays.toString(e.getParams().getByteArray("d")));
            } else if (r instanceof LoginRequest) {
                sent.add("login " + ((LoginRequest) r).getZoneName());
            }
        };
        SessionManager.getInstance().connect(zone);
        // The activity is built only after the session reports connected, matching a shop opened
        // from the lobby.
        idleUntil(() -> SessionManager.getInstance().isConnected());
        controller = Robolectric.buildActivity(BankActivity.class, new Intent(app, BankActivity.class)).setup();
        bank = controller.get();
    }

    @After
    public void close() {
        // Ends the shop's refresh timer, which would otherwise go on sending into later tests.
        controller.pause().stop().destroy();
        // Clearing the hook and quitting the shared SessionManager keeps this test's client out of
        // later tests.
        SmartFox.server = null;
        SessionManager.getInstance().quit();
    }

    @Test
    public void purchaseEndsInBillingUnavailableAndOnlyAGenuinePurchaseReachesTheServer() throws Exception {
        // The stand-in's failed setup hid the loading overlay.
        tap(bank.findViewById(R.id.iv_iap_bank));
        // First row of the product list; both purchase buttons used below sit in it.
        View row = ((android.view.ViewGroup) bank.findViewById(R.id.ll_content_bank)).getChildAt(0);
        tap(row.findViewById(R.id.btn_napquan_iap1));
        assertEquals(PAY_ERROR, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A purchase whose payload is not the one asked for is refused and never consumed.
        IabHelper.reportNextPurchase("forged", "sig");
        tap(row.findViewById(R.id.btn_napquan_iap1));
        assertEquals(PAY_ERROR, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With a null payload the purchase of sku2 reaches verification, and the count of exactly
        // one shows that neither earlier attempt produced a call.
        IabHelper.reportNextPurchase(null, "sig");
        tap(row.findViewById(R.id.btn_napquan_iap2));
        idleUntil(() -> !verifications().isEmpty());
        assertEquals(1, verifications().size());
        // order_data carries the SKU behind the row's second button, and uid carries the tamtayid
        // from prefs.
        assertEquals("sku2", verifications().get(0).param("order_data"));
        assertEquals("7", verifications().get(0).param("uid"));
    }

    /**
     * Keeps only recorded web API calls to the purchase verification path, in the order they
     * arrived.
     */
    static List<WebApiServer.Request> verifications() {
        List<WebApiServer.Request> found = new ArrayList<>();
        for (WebApiServer.Request r : WebApiServer.requests()) {
            if (r.path.equals("/cashin/googleplaynew")) {
                found.add(r);
            }
        }
        return found;
    }

    @Test
    public void exchangeSendsTheTcoinAndClosesTheBox() {
        assertEquals(View.VISIBLE, bank.changeMoneyView.getVisibility());
        ((EditText) bank.changeMoneyView.findViewById(R.id.txt_number)).setText("1500");
        bank.changeMoneyView.okButton.performClick();
        // The expected entry is built with the same Arrays.toString of d(...) as the hook, so both
        // sides format bytes alike; a failure prints the whole list.
        assertTrue(sent.toString(), sent.contains("43 " + Arrays.toString(d(1500))));
        assertEquals(View.GONE, bank.changeMoneyView.getVisibility());
        assertEquals("Đổi tiền thành công !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardFormFromTheHubAsksForBothFieldsThenSendsTheCard() {
        // Opened straight from the hub: no zone stored and no session open, so the hub's default zone.
        bank.exitToServer();
        // The first shop is destroyed and its stored zone removed before a second is built, so the
        // new one must choose a zone itself; waiting for "login NenDat6" shows it took the
        // profile's second entry.
        controller.pause().stop().destroy();
        bank.getSharedPreferences("user_info_chanhd", 0).edit().remove("server").commit();
        controller = Robolectric.buildActivity(BankActivity.class, new Intent(bank, BankActivity.class)).setup();
        bank = controller.get();
        idleUntil(() -> sent.contains("login NenDat6"));
        tap(bank.findViewById(R.id.iv_thecao_bank));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Submitting with both fields empty only shows a toast; the dialog stays open.
        tap(dialog.findViewById(R.id.btnNap));
        assertEquals("Bạn chưa nhập số seri hoặc mã thẻ!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.txtMaThe)).setText("1234 5678");
        ((EditText) dialog.findViewById(R.id.txtSeri)).setText("ab 12");
        tap(dialog.findViewById(R.id.bgLogoSelected_vina));
        // After a logo is picked and both fields are filled, submitting closes the dialog and
        // sends "80" led by the bytes 1 and 3.
        tap(dialog.findViewById(R.id.btnNap));
        assertFalse(dialog.isShowing());
        assertTrue(sent.contains("80 " + Arrays.toString(d((byte) 1, (byte) 3, "12345678", "AB12"))));
    }

    @Test
    public void webPagesOpenWithTheSessionAndCloseOrLeave() {
        tap(bank.infoButton);
        assertEquals("https://portal.example/cashin/vipinfo?sid=tok&app=2", shadowOf(bank.webView.webView).getLastLoadedUrl());
        View page = bank.webView;
        bank.webView.closeButton.performClick();
        // Closing the info page sets bank.webView to null and hides the view still held in page.
        assertNull(bank.webView);
        assertEquals(View.GONE, page.getVisibility());

        tap(bank.findViewById(R.id.tv_wallet_bank));
        assertEquals("https://wallet.example?sid=tok&app=2", shadowOf(bank.webView.webView).getLastLoadedUrl());
        tap(bank.findViewById(R.id.iv_nlw_bank));
        assertEquals("https://portal.example/cashin/nlw?sid=tok&app=2", shadowOf(bank.webView.webView).getLastLoadedUrl());
        // Closing the page reached from the second icon instead finishes the shop and starts
        // ServerActivity.
        bank.webView.closeButton.performClick();
        assertTrue(bank.isFinishing());
        assertEquals(ServerActivity.class.getName(), shadowOf(bank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkToAnotherSiteOpensInTheBrowser() {
        tap(bank.infoButton);
        WebView web = bank.webView.webView;
        // The client hook is called directly with a link on another host: the web view keeps its
        // last page, and the link leaves as an ACTION_VIEW intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page");
        assertEquals("https://portal.example/cashin/vipinfo?sid=tok&app=2", shadowOf(web).getLastLoadedUrl());
        Intent page = shadowOf(bank).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, "http://other.example/page"), Arrays.asList(page.getAction(), page.getDataString()));
    }

    @Test
    public void refreshAsksForTheBalanceAndShowsTheReply() {
        // The shop's refresh sends "88" with no "d" bytes; the test waits for it before answering
        // on "95".
        idleUntil(() -> sent.contains("88 null"));
        SFSObject params = new SFSObject();
        // The money 123456.0 appears as "123,456" and the short 4 as the level.
        params.putByteArray("d", d((short) 4, 123456.0, 0, 0, 0, 80.0, 1));
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", "95");
        args.put("params", params);
        client.dispatchEvent(new BaseEvent("extensionResponse", args));
        // The reply's screen update runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("123,456", ((TextView) bank.findViewById(R.id.tv_money_bank)).getText().toString());
        assertEquals("4", ((TextView) bank.findViewById(R.id.tv_level_bank)).getText().toString());
    }

    @Test
    public void backLeavesForTheHubAndClosesTheSession() {
        tap(bank.findViewById(R.id.iv_back_bank));
        assertTrue(bank.isFinishing());
        assertEquals(ServerActivity.class.getName(), shadowOf(bank).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isConnected());
    }

    /**
     * Sends DOWN then UP at (0,0) through dispatchTouchEvent, then idles the main looper so click
     * handlers and the work they post have run before the caller asserts.
     */
    static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper and checks again every 5 ms, failing with "timed out" after 5 s; a
     * condition already true on entry returns at once.
     */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
