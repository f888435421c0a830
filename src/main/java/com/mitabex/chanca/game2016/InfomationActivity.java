/*
 * Shows one tournament's details on Android, taken as string extras from the launching Intent and
 * written into text views. onCreate builds and scales the layout, attaches the back-button
 * listener, creates a SmartFox client with this activity as listener for every registered event,
 * and connects it to the server entry named "REFRESH". SmartFox events reach dispatch on the
 * client's thread and are handed to InfomationEventRunnable on the UI thread. The numeric extras
 * are parsed and formatted with German digit grouping, and the timestamps, given in seconds, go
 * through formatDateRange. goToServerList and onDestroy both disconnect that client.
 */
package com.mitabex.chanca.game2016;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;
import com.mitabex.chanca.util.VipRanks;
import com.smartfoxserver.v2.entities.data.ISFSObject;

import app.game.core.model.LoginInfo;
import app.game.socket.LobbyController;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.util.ByteArray;

public class InfomationActivity extends BaseActivity implements
        IEventListener {

    private LobbyController gameConnection;
    private ProgressDialog progressDialog;
    /**
     * Created in initSmartFox and connected in connectWithRefresh, both called from onCreate; it
     * stays null until then, which is why goToServerList and onDestroy check it before
     * disconnecting.
     */
    SmartFox smartFox;
    ISFSObject sfsData;
    ByteArray bytes;
    /**
     * Assigned in onCreate from the layout; updateTimeViews later overwrites the two register
     * views.
     */
    TextView startTimeView, endTimeView,
            startRegisterView, endRegisterView;
    /**
     * sidUser comes from the "sid_user" extra; playingTypeText stays null unless the "playingtype"
     * extra parses to 1, 2 or 3.
     */
    String sidUser, playingTypeText;
    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so a missing or null
     * "is_register" extra counts as not registered.
     */
    boolean isRegistered;

    /**
     * Set time_text
     */
    private void setTimeTexts(Long startTime, Long endTime,
                              Long registerStart, Long registerEnd) {
        try {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
            Date currentTime = cal.getTime();
            // Only startTime is null-checked; a null among the other three Longs throws
            // NullPointerException on unboxing, and the catch below just prints it.
            if (startTime != null) {
                // Inputs are seconds, so each is multiplied by 1000L into milliseconds; the long
                // literal keeps the product in long arithmetic.
                updateTimeViews(
                        new Date(startTime * 1000L),
                        new Date(endTime * 1000L),
                        new Date(registerStart * 1000L),
                        new Date(registerEnd * 1000L)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty port connects with the host alone. A non-numeric port throws
     * NumberFormatException, which is not caught here.
     */
    private void connectTo(String host, String port) {
        if (port.length() > 0) {
            int portNumber = Integer.parseInt(port);
            smartFox.connect(host, portNumber);
        } else {
            smartFox.connect(host);
        }
    }

    /**
     * Update time_text
     *
     */
    private void updateTimeViews(Date startTime, Date endTime, Date registerStart, Date registerEnd){
        // Writes each register time as day/month/year, a dash, then hours, "h" and minutes, with
        // the minutes padded to two digits by choosing between "h" and "h0".
        if (isRegistered) {
            // Minutes under 10 get "h0", so 9:05 shows as "9h05" rather than "9h5", while 9:25
            // takes the other branch and shows "9h25".
            if (registerStart.getMinutes() >= 10) {
                startRegisterView.setText(registerStart.getDate() + "/" + registerStart.getMonth()
                        + "/" + registerStart.getYear() + " - "
                        + registerStart.getHours() + "h" + registerStart.getMinutes());
            } else {
                startRegisterView.setText(registerStart.getDate() + "/" + registerStart.getMonth()
                        + "/" + registerStart.getYear() + " - "
                        + registerStart.getHours() + "h0" + registerStart.getMinutes());
            }
            if (registerEnd.getMinutes() >= 10) {
                endRegisterView.setText(registerEnd.getDate()
                        + "/" + registerEnd.getMonth() + "/" + registerEnd.getYear() + " - "
                        + registerEnd.getHours() + "h" + registerEnd.getMinutes());
            } else {
                endRegisterView.setText(registerEnd.getDate() + "/" + registerEnd.getMonth()
                        + "/" + registerEnd.getYear() + " - "
                        + registerEnd.getHours() + "h0" + registerEnd.getMinutes());
            }
        } else {
            // When not registered, both register views show a fixed message instead of any date.
            startRegisterView.setText("Không áp dụng");
            endRegisterView.setText("Không áp dụng");
        }

    }

    /**
     * Disconnects this screen's SmartFox before leaving, so nothing keeps running for a finished
     * screen. The transition is overridden after startActivity so it applies to this launch.
     */
    final void goToServerList() {

        if (smartFox != null) {
            smartFox.disconnect();
        }
        finish();
        startActivity(new Intent(this, ServerActivity.class));
        overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out);
    }

    /**
     * The port is turned into a string with "" + so connectTo can parse it back; a null result
     * from findItemByName makes getIp throw NullPointerException.
     */
    private void connectWithRefresh() {
        LoginInfo selected = VipRanks.findItemByName(this, "REFRESH");
        connectTo(selected.getIp(), "" + selected.getPort());
    }

    private void initSmartFox() {

        smartFox = new SmartFox(true);

        // Register event listeners
        smartFox.addEventListener(SFSEvent.CONNECTION, this);
        // Every event type is routed to this activity's dispatch; onDestroy removes them all
        // together.
        smartFox.addEventListener(SFSEvent.CONNECTION_LOST, this);
        smartFox.addEventListener(SFSEvent.LOGIN, this);
        smartFox.addEventListener(SFSEvent.LOGIN_ERROR, this);
        smartFox.addEventListener(SFSEvent.ROOM_JOIN, this);
        smartFox.addEventListener(SFSEvent.USER_ENTER_ROOM, this);
        smartFox.addEventListener(SFSEvent.USER_EXIT_ROOM, this);
        smartFox.addEventListener(SFSEvent.PUBLIC_MESSAGE, this);
        smartFox.addEventListener(SFSEvent.EXTENSION_RESPONSE, this);
    }

    /**
     * Format time_text
     */
    public String formatTime(long time) {

        // Any exception during formatting is swallowed and the method returns an empty string.
        try {
            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            // Input is seconds; the long multiplication turns it into milliseconds before the
            // default zone's offset is added.
            cal.setTimeInMillis(time * 1000);
            cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));

            // "hh" is the 12-hour field with no AM/PM marker, so 13:05 is written as "01:05".
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            return sdf.format(cal.getTime());

        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Format time_text in mobile phone
     */
    public String formatDateRange(Long timestamp) {

        Calendar cal = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("HH", Locale.getDefault());
        // The seconds value becomes milliseconds here; a null timestamp throws
        // NullPointerException on unboxing.
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat formatterm = new SimpleDateFormat("mm", Locale.getDefault());
        // Three formatters build "dd/MM/yyyy - HHhmm"; a moment at 14:07 ends in "14h07", with
        // both hour and minute kept to two digits by the patterns.
        String time = sdf.format(date) + " - " + formatter.format(date) + "h" + formatterm.format(date);
        return time;

    }

    /**
     * SmartFox delivers events on its own thread. Posting to the UI thread lets
     * InfomationEventRunnable touch views.
     */
    @Override
    public void dispatch(BaseEvent event) {

        runOnUiThread(new InfomationEventRunnable(this, event));

    }

    /**
     * The screen's own connection and its listeners go with it, however the screen is left.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smartFox != null) {
            smartFox.removeAllEventListeners();
            smartFox.disconnect();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);
        ViewGroup root = findViewById(R.id.bgMain_infor);
        // Scales the whole view tree under the root before any view is looked up or filled.
        ScreenScaler.applyScale(this, root, false);
        ImageView iv_back_infor = findViewById(R.id.iv_back_infor);
        // The listener gets both the activity and the image so it can act on the touched view and
        // leave the screen.
        iv_back_infor.setOnTouchListener(new InfoBackTouchListener(this, iv_back_infor));
        // The client and its listeners must exist before connecting, so connection events are not
        // missed and connectTo does not run on a null client.
        initSmartFox();
        connectWithRefresh();
        // Every value arrives as a string; the numeric ones are parsed below, and a missing or
        // non-numeric extra throws, ending onCreate with an exception.
        sidUser = getIntent().getStringExtra("sid_user");
        String name = getIntent().getStringExtra("name");
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        String tkitnhat = getIntent().getStringExtra("tkitnhat");
        String tiencuocmoivan = getIntent().getStringExtra("tiencuocmoivan");
        String thoigianmoivan = getIntent().getStringExtra("thoigianmoivan");
        String minplayer = getIntent().getStringExtra("minplayer");
        String tongsomoivan = getIntent().getStringExtra("sotrantoida");
        String playingtype = getIntent().getStringExtra("playingtype");
        String strat_register = getIntent().getStringExtra("startReg_time");
        String end_register = getIntent().getStringExtra("endReg_time");
        String cancel_register = getIntent().getStringExtra("cancel_free");
        String minVip = getIntent().getStringExtra("vip_point");
        String tietkiemmoivan = getIntent().getStringExtra("money_charge");
        String register = getIntent().getStringExtra("is_register");
        isRegistered = Boolean.parseBoolean(register);
        System.out.println("startTime_endTime" + startTime + " " + endTime + " ");
        System.out.println("startReg_time " + strat_register + " " + end_register);
        System.out.println("is_register " + register);
        // The extra is parsed again for each comparison; a null or non-numeric value throws
        // NumberFormatException, and any number outside 1 to 3 leaves the text null.
        if(Integer.parseInt(playingtype)==1){
            playingTypeText = "Nâng cao ù tự do "; }
            else if(Integer.parseInt(playingtype)==2){
                playingTypeText = "Nâng cao ù 4-11";
            }
            else if(Integer.parseInt(playingtype)==3){
                playingTypeText = "Nâng cao ù 4-17"; }
        TextView txt_tengiai = findViewById(R.id.txt_tengiaidau);

        startTimeView = findViewById(R.id.txt_thoigianbatdau);

        endTimeView = findViewById(R.id.txt_thoigianketthuc);

        TextView txt_taiktoannhat = findViewById(R.id.txt_taikhoanitnhat);

        TextView txt_tcuocmoivan = findViewById(R.id.txt_tiencuocmoivan);

        TextView txt_time = findViewById(R.id.txt_thoigianmoivan);

        TextView txt_kieuchoi = findViewById(R.id.txt_kieuchoi);

        TextView txt_playermintoithieu = findViewById(R.id.txt_nguoichoitoithieu);

        TextView txt_tongsoban = findViewById(R.id.txt_sotrantoida);

        startRegisterView = findViewById(R.id.txt_start_register);

        endRegisterView = findViewById(R.id.txt_end_register);

        TextView txt_minVip = findViewById(R.id.txt_minvip);

        TextView txt_tietkiem = findViewById(R.id.txt_moneyregister);
        TextView txt_cancel = findViewById(R.id.txt_moneyregistercancel);
        txt_minVip.setText(minVip);
        // Locale.GERMAN groups thousands with dots and uses a comma for decimals, so "1500000"
        // shows as "1.500.000 quan" and "1234.5" as "1.234,5 quan".
        txt_tietkiem.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Double.parseDouble(tietkiemmoivan)) + " quan");
        txt_cancel.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Double.parseDouble(cancel_register)) + " quan");
        txt_tengiai.setText(name);
        txt_kieuchoi.setText(playingTypeText);
        // Register and play times are shown from their second-based extras through
        // formatDateRange.
        startRegisterView.setText(formatDateRange(Long.parseLong(strat_register)));
        endRegisterView.setText(formatDateRange(Long.parseLong(end_register)));
        startTimeView.setText(formatDateRange(Long.parseLong(startTime)));
        endTimeView.setText(formatDateRange(Long.parseLong(endTime)));
        System.out.println("starttime12 " + Long.parseLong(startTime) + " " + Long.parseLong(endTime));

        txt_taiktoannhat.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Double.parseDouble(tkitnhat)) + " quan");
        // This bet amount is parsed as an int, so a decimal string here throws, unlike the Double
        // parses above.
        txt_tcuocmoivan.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Integer.parseInt(tiencuocmoivan)) + " quan");
        // Plain extras get their units appended as is: seconds per game, players and matches.
        txt_time.setText(thoigianmoivan + " giây");
        txt_playermintoithieu.setText(minplayer + " người");
        txt_tongsoban.setText(tongsomoivan + " trận");
        System.out.println("timeee" + txt_kieuchoi);

    }
}
