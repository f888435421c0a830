/*
 * Shop screen. It reads the saved user from preferences, wires each tab button to its own listener
 * object, and then starts three separate flows: a LobbyController payment session, in-app billing
 * setup and a refresh Timer. Session results arrive through the LobbyCallback methods, and GameApi
 * calls run on new threads; both post their results to the UI thread as runnables. onDestroy stops
 * the timer and billing, and leaving through exitToServer disconnects the session before the
 * screen finishes.
 */
package com.mitabex.chanca.game2016;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.game.model.SmsPack;
import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.NapQuanIAPAdapter;
import com.mitabex.chanca.adapter.NapQuanSMSAdapter;
import com.mitabex.chanca.adapter.NapQuanTheCaoAdapter;
import com.mitabex.chanca.billingutill.IabHelper;
import com.mitabex.chanca.billingutill.IabPurchase;
import com.mitabex.chanca.game2016.cusviews.ChangeMoneyView;
import com.mitabex.chanca.game2016.cusviews.DialogWebview;
import com.mitabex.chanca.game2016.cusviews.NoticeView;
import com.mitabex.chanca.util.GameApi;
import com.mitabex.chanca.util.ScreenScaler;
import com.mitabex.chanca.util.VipRanks;

import app.game.client.model.IapProduct;
import app.game.core.model.LoginInfo;
import app.game.core.model.ShopItem;
import app.game.socket.LobbyController;
import client.app.data.model.CardOption;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

/**
 * The shop: top-up by in-app billing, SMS or scratch card, tcoin exchange and the cash-in pages.
 */
public class BankActivity extends BaseActivity implements LobbyController.LobbyCallback {
    /**
     * Tab modes for switchTab. Any value other than MODE_SMS or MODE_CARD shows the in-app
     * products, as MODE_BANK does.
     */
    static final int MODE_SMS = 1;
    static final int MODE_CARD = 2;
    static final int MODE_BANK = 3;

    IabHelper iabHelper;
    IabHelper.QueryInventoryFinishedListener setupListener = new BankInventoryListener(this);
    IabHelper.ConsumeFinishedListener inventoryListener = new BankConsumeListener(this);
    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new BankPurchaseListener(this);
    /**
     * Holds the random payload of the last purchase started, not a product id; isPendingSku
     * compares purchases against it.
     */
    String pendingSku;
    LobbyController paymentSession;
    ChangeMoneyView changeMoneyView;
    int tCoin;
    DialogWebview webView;
    AlertDialog alertDialog;
    ViewGroup bgMainLayout;
    String username;
    NoticeView noticeView;
    ImageView infoButton;
    private int uid;
    private Timer timer;
    private View loadingView;
    private Animation loadingAnimation;
    private BankLayoutListener layoutListener;
    private ViewGroup tabContent;
    private Dialog cardDialog;
    private NapQuanTheCaoAdapter cardForm;
    private TextView nameText;
    private TextView moneyText;
    private TextView levelText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank);
        bgMainLayout = (ViewGroup) findViewById(R.id.bgMain_bank);
        ScreenScaler.applyScale(this, bgMainLayout, false);
        // Missing keys fall back to an empty name and zero for id, coins, money and level.
        SharedPreferences prefs = getSharedPreferences("user_info_chanhd", 0);
        username = prefs.getString("username", "");
        uid = prefs.getInt("tamtayid", 0);
        tCoin = prefs.getInt("tcoin", 0);

        tabContent = (ViewGroup) findViewById(R.id.ll_content_bank);
        nameText = (TextView) findViewById(R.id.tv_name_bank);
        moneyText = (TextView) findViewById(R.id.tv_money_bank);
        levelText = (TextView) findViewById(R.id.tv_level_bank);
        ImageView back = (ImageView) findViewById(R.id.iv_back_bank);
        back.setOnTouchListener(new BankBackTouchListener(this, back));
        ImageView sms = (ImageView) findViewById(R.id.iv_sms_bank);
        sms.setOnTouchListener(new BankSmsTabTouchListener(this, sms));
        ImageView card = (ImageView) findViewById(R.id.iv_thecao_bank);
        card.setOnTouchListener(new BankCardTabTouchListener(this, card));
        ImageView iap = (ImageView) findViewById(R.id.iv_iap_bank);
        iap.setOnTouchListener(new BankCashinListener(this, iap));
        ImageView nlw = (ImageView) findViewById(R.id.iv_nlw_bank);
        nlw.setOnTouchListener(new BankCashinNlwListener(this, nlw));
        infoButton = (ImageView) findViewById(R.id.iv_info_bank);
        infoButton.setOnTouchListener(new BankVipInfoListener(this));
        findViewById(R.id.tv_wallet_bank).setOnTouchListener(new BankUrlTouchListener(this));
        layoutListener = new BankLayoutListener(this);
        // The same listener object is removed in onDestroy, which is why it is kept in a field.
        bgMainLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        noticeView = new NoticeView(this);
        bgMainLayout.addView(noticeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cardForm = new NapQuanTheCaoAdapter(this);
        cardDialog = new Dialog(this);
        cardDialog.setContentView(cardForm);

        paymentSession = new LobbyController();
        // The activity implements LobbyCallback, and the session's replies come back through the
        // callback methods at the end of this class.
        paymentSession.attachContext(this);
        // From the hub no lobby connection is open; the shop then logs into the last zone itself,
        // or into the hub's default zone when no room was entered yet.
        String zone = prefs.getString("server", ServerActivity.defaultServerName);
        // A zone name with no match gives null, and then no login is tried.
        LoginInfo info = VipRanks.findItemByName(this, zone);
        if (!paymentSession.isConnected() && info != null) {
            paymentSession.joinZoneRoom(info, username, prefs.getString("password", ""), zone, 1);
        }
        showLoading();
        iabHelper = new IabHelper(this, "");
        // Setup finishes asynchronously and reports to BankBillingListener; a purchase flow needs
        // that setup to have finished.
        iabHelper.startSetup(new BankBillingListener(this));
        timer = new Timer();
        // With delay 0 and period 30000 ms, the task runs at once and then every 30 seconds on the
        // Timer's own thread, until onDestroy cancels it.
        timer.schedule(new BankRefreshTimerTask(this), 0, 30000);

        // The cached preference values show before any reply arrives; money is stored as a float
        // there.
        updateUserInfo(username, prefs.getFloat("money", 0), prefs.getInt("level", 0), 0, 0);
        runOnUiThread(new BankChangeMoneyRunnable(this));
        switchTab(MODE_BANK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true for the result of a purchase flow it started, using
        // request code 10001. Any other result goes to the base class.
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further refresh runs. The layout listener is removed with the same
        // object that was added.
        timer.cancel();
        iabHelper.dispose();
        bgMainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onBackPressed() {
        exitToServer();
    }

    void exitToServer() {
        // The session is closed before the screen finishes, and the back button takes the same
        // path through this method.
        paymentSession.disconnect();
        finish();
        startActivity(new Intent(this, ServerActivity.class));
        overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out);
    }

    void switchTab(int mode) {
        // Old tab views are cleared first. The card tab then shows a dialog and leaves this area
        // empty, and the SMS tab fills it only when its reply arrives.
        tabContent.removeAllViews();
        if (mode == MODE_SMS) {
            // Loading the partners is network work, so it runs on a new thread and hands the list
            // to showSmsPacks on the UI thread.
            new Thread(new Runnable() {
                public void run() {
                    final List<SmsPack> packs = GameApi.loadSmsPartners(uid);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showSmsPacks(packs);
                        }
                    });
                }
            }).start();
        } else if (mode == MODE_CARD) {
            cardDialog.show();
        } else {
            List<IapProduct> products = ((MyApp) getApplicationContext()).getUserProfile().iapProducts;
            // Two products go in each row. With 5 products the rows get (0,1), (2,3) and (4,
            // null); a null list adds no rows.
            for (int i = 0; products != null && i < products.size(); i += 2) {
                NapQuanIAPAdapter row = new NapQuanIAPAdapter(this);
                row.showItems(products.get(i), i + 1 < products.size() ? products.get(i + 1) : null);
                tabContent.addView(row);
            }
        }
    }

    private void showSmsPacks(List<SmsPack> packs) {
        for (int i = 0; packs != null && i < packs.size(); i++) {
            NapQuanSMSAdapter row = new NapQuanSMSAdapter(this);
            // Every non-digit is stripped from des before parsing, so "a1b2c" becomes 12. des
            // needs at least one digit, because an empty string does not parse.
            row.showAmounts(packs.get(i).money, Double.parseDouble(packs.get(i).des.replaceAll("\\D+", "")));
            tabContent.addView(row);
        }
    }

    void updateUserInfo(String name, double money, int level, double money2, int id) {
        nameText.setText(name);
        // Groups by thousands and shows no decimals, rounding half-even. For example, 1234567.5
        // shows as 1,234,568 in an English locale.
        moneyText.setText(new DecimalFormat("#,###,###,###").format(money));
        levelText.setText("" + level);
    }

    public void showLoading() {
        // Inflated and added only once. Later calls just bring it to the front, so it covers views
        // added since, such as the web view or the exchange view.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dlg_loading, null);
            ImageView view = (ImageView) loadingView.findViewById(R.id.ic_loading);
            loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_loading);
            view.setAnimation(loadingAnimation);
            bgMainLayout.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingView.setOnTouchListener(new BankTouchListener(this));
        }
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        loadingAnimation.cancel();
    }

    void showToast(String text) {
        // Posted to the UI thread, so any thread may call it.
        runOnUiThread(new BankToastRunnable(this, text));
    }

    void displayMessage(String message) {
        alertDialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("OK", new BankDialogOkListener(this)).create();
        alertDialog.show();
    }

    void toastMessage(String message) {
        showToast(message);
    }

    void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    void openWebview(String url, boolean exitOnClose) {
        // The web view is created once and reused. Its close button is rebound on each call, to
        // BankCloseClickListener or BankDetachClickListener depending on exitOnClose.
        if (webView == null) {
            webView = new DialogWebview(this);
            bgMainLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        webView.closeButton.setOnClickListener(exitOnClose ? new BankCloseClickListener(this) : new BankDetachClickListener(this));
        webView.bringToFront();
        // A query is appended with "?", so url must not already carry a query string; the session
        // token goes in sid.
        webView.showUrl(url + "?sid=" + ((MyApp) getApplicationContext()).token + "&app=2");
    }

    void resumeWebview() {
        if (webView != null) {
            webView.shiftUp();
        }
    }

    void pauseWebview() {
        if (webView != null) {
            webView.resetY();
        }
    }

    void showChangeMoney() {
        // Only the first call builds and adds the view and its button handlers; later calls change
        // nothing.
        if (changeMoneyView == null) {
            changeMoneyView = new ChangeMoneyView(this);
            bgMainLayout.addView(changeMoneyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            changeMoneyView.okButton.setOnClickListener(new BankExchangeClickListener(this));
            changeMoneyView.closeButton.setOnClickListener(new BankChangeMoneyCloseClickListener(this));
        }
    }

    String generateRandomString() {
        // A random UUID string, used as the purchase payload so that a returned purchase can be
        // matched to this request.
        return UUID.randomUUID().toString();
    }

    boolean isPendingSku(IabPurchase purchase) {
        // Matches only the purchase whose payload was set by the last startIapPurchase. Call it
        // only after one has run, since pendingSku starts null.
        return pendingSku.equals(purchase.getDeveloperPayload());
    }

    public void startIapPurchase(String sku) {
        // A new payload for each purchase replaces the last one, so only the newest purchase
        // passes isPendingSku.
        pendingSku = generateRandomString();
        try {
            iabHelper.launchPurchaseFlow(this, sku, 10001, purchaseListener, pendingSku);
        } catch (IabHelper.IabAsyncInProgressException e) {
            // If another billing operation is still running, the flow does not start and the
            // exception is only logged.
            e.printStackTrace();
        }
    }

    void notifyPayment(final String orderData, final String signature) {
        new Thread(new Runnable() {
            public void run() {
                // Verification is a network call, so it runs off the UI thread, and its reply text
                // is shown on the UI thread.
                String result = GameApi.verifyGooglePlay(uid, orderData, signature);
                runOnUiThread(new BankMessageRunnable(BankActivity.this, result));
            }
        }).start();
    }

    public void chargeByOperator(int thousands) {
        // The prompt shows the amount in thousands, so 20 reads as 20.000. The OK button then
        // passes the same number to its listener.
        noticeView.showMessage("Nạp " + thousands + ".000Đ qua SMS?");
        noticeView.getBtnOk().setOnClickListener(new BankItemClickListener(this, thousands));
    }

    void sendSmsCharge(int thousands) {
        // The partner is the phone's network operator name and the price is in full units, so 20
        // becomes "20000".
        sendSms(((TelephonyManager) getSystemService("phone")).getNetworkOperatorName(), thousands * 1000 + "");
    }

    public void sendSms(final String partner, final String price) {
        new Thread(new Runnable() {
            public void run() {
                String syntax = GameApi.requestSmsSyntax(uid, partner, price);
                runOnUiThread(new BankMessageRunnable(BankActivity.this, syntax));
            }
        }).start();
    }

    public void submitCard(String serial, String code, int telco) {
        // Runs the card submit listener at once, as if the form's button were pressed. The
        // listener is given the form's serial and code inputs and the dialog, with telco wrapped
        // in a CardOption.
        new BankCardSubmitListener(this, cardForm.serialInput, cardForm.cardCodeInput, new CardOption(telco), cardDialog).onClick(cardForm);
    }

    @Override
    public void onItemUpdated(ShopItem item) {
        // Session callbacks may come from a thread other than the UI thread, so each one posts a
        // runnable to the UI thread.
        runOnUiThread(new BankUpdateRunnable(this, item));
    }

    @Override
    public void onProfileLoaded(ShopItem item) {
        runOnUiThread(new BankProfileRunnable(this, item));
    }

    @Override
    public void onError(String message) {
        runOnUiThread(new BankMessageRunnable(this, message));
    }

    @Override
    public void onNotice(int code, String message) {
        runOnUiThread(new BankNoticeRunnable(this, message));
    }

    @Override
    public void onErrorMessage(String message) {
        runOnUiThread(new BankMessageRunnable(this, message));
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onItemLists(List<ShopItem> items, List<ShopItem> shopItems) {
    }
}
