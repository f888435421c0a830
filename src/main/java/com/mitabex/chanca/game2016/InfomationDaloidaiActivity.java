/*
 * Shows the details of a staged tournament from string extras in the launching Intent, filling
 * text views in one pass of onCreate. Plain values are parsed and formatted with German digit
 * grouping, and the play mode number picks one of three labels. Timestamps, some sent in
 * scientific notation, are turned into whole seconds, then setTimeRanges converts them into Dates
 * and updateTimeRanges writes the registration range and three round ranges as "hours h minutes
 * đến hours h minutes". No network client is created in the shown code, and goToServerList leaves
 * for ServerActivity.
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

import app.game.socket.LobbyController;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class InfomationDaloidaiActivity extends BaseActivity {

    private LobbyController gameConnection;
    private ProgressDialog progressDialog;
    /**
     * Assigned in onCreate and filled only by updateTimeRanges, which needs all four set before it
     * runs.
     */
    TextView v1TimeView, v2TimeView, registerTimeView, v3TimeView;
    /**
     * Stays null unless the "playmod" extra parses to 1, 2 or 3.
     */
    String playModeText;

    /**
     * Set time_text
     */
    private void setTimeRanges(Long registerBegin, Long registerEnd,
                              Long v1BeginTime, Long v1EndTime,
                               Long v2BeginTime, Long v2EndTime,
                               Long v3BeginTime, Long v3EndTime ) {
        try {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
            Date currentTime = cal.getTime();
            // Only registerBegin is null-checked; the caller here passes values from parseLong, so
            // none are null, and any unboxing failure would be printed by the catch.
            if (registerBegin != null) {
                // Each second count is multiplied by 1000L into milliseconds so the Date
                // constructor gets epoch milliseconds.
                updateTimeRanges(
                        new Date(registerBegin * 1000L),
                        new Date(registerEnd * 1000L),
                        new Date(v1BeginTime * 1000L),
                        new Date(v1EndTime * 1000L),
                        new Date(v2BeginTime * 1000L),
                        new Date(v2EndTime * 1000L),
                        new Date(v3BeginTime * 1000L),
                        new Date(v3EndTime * 1000L)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update time_text
     *
     */
    private void updateTimeRanges(Date registerBegin, Date registerEnd,
                                  Date v1BeginTime, Date v1EndTime,
                                  Date v2BeginTime, Date v2EndTime,
                                  Date v3BeginTime, Date v3EndTime ){
        //update registerTime
        if (registerBegin.getMinutes() >= 10 || registerEnd.getMinutes() >= 10){
            // Only the begin minute needs padding: 9:05 to 10:30 gives "9h05 đến 10h30".
            if (registerBegin.getMinutes() < 10 && registerEnd.getMinutes() >= 10){
                registerTimeView.setText(
                        registerBegin.getHours() + "h0" + registerBegin.getMinutes() + " đến "
                                + registerEnd.getHours() + "h" + registerEnd.getMinutes());
            } else
            if (registerBegin.getMinutes() >= 10 && registerEnd.getMinutes() < 10){
                // Only the end minute needs padding: 9:30 to 10:05 gives "9h30 đến 10h05".
                registerTimeView.setText(
                        registerBegin.getHours() + "h" + registerBegin.getMinutes() + " đến "
                                + registerEnd.getHours() + "h0" + registerEnd.getMinutes());
            } else {
                // Both minutes are 10 or more, so neither is padded: 9:30 to 10:45 gives "9h30 đến
                // 10h45".
                registerTimeView.setText(
                        registerBegin.getHours() + "h" + registerBegin.getMinutes() + " đến "
                                + registerEnd.getHours() + "h" + registerEnd.getMinutes());
            }
        } else {
            // Both minutes are under 10, so both take "h0": 9:05 to 10:00 gives "9h05 đến 10h00".
            registerTimeView.setText(
                    registerBegin.getHours() + "h0" + registerBegin.getMinutes() + " đến "
                            + registerEnd.getHours() + "h0"  + registerEnd.getMinutes());
        }
        //update v1time
        if (v1BeginTime.getMinutes() >= 10 || v1EndTime.getMinutes() >= 10){
            if (v1BeginTime.getMinutes() < 10 && v1EndTime.getMinutes() >= 10){
                v1TimeView.setText(
                        v1BeginTime.getHours() + "h0" + v1BeginTime.getMinutes() + " đến "
                                + v1EndTime.getHours() + "h" + v1EndTime.getMinutes());
            } else
            if (v1BeginTime.getMinutes() >= 10 && v1EndTime.getMinutes() < 10){
                v1TimeView.setText(
                        v1BeginTime.getHours() + "h" + v1BeginTime.getMinutes() + " đến "
                                + v1EndTime.getHours() + "h0" + v1EndTime.getMinutes());
            } else {
                v1TimeView.setText(
                        v1BeginTime.getHours() + "h" + v1BeginTime.getMinutes() + " đến "
                                + v1EndTime.getHours() + "h" + v1EndTime.getMinutes());
            }
        } else {
            v1TimeView.setText(
                    v1BeginTime.getHours() + "h0" + v1BeginTime.getMinutes() + " đến "
                            + v1EndTime.getHours() + "h0"  + v1EndTime.getMinutes());
        }
        //update v2time
        if (v2BeginTime.getMinutes() >= 10 || v2EndTime.getMinutes() >= 10){
            if (v2BeginTime.getMinutes() < 10 && v2EndTime.getMinutes() >= 10){
                v2TimeView.setText(
                        v2BeginTime.getHours() + "h0" + v2BeginTime.getMinutes() + " đến "
                                + v2EndTime.getHours() + "h" + v2EndTime.getMinutes());
            } else
            if (v2BeginTime.getMinutes() >= 10 && v2EndTime.getMinutes() < 10){
                v2TimeView.setText(
                        v2BeginTime.getHours() + "h" + v2BeginTime.getMinutes() + " đến "
                                + v2EndTime.getHours() + "h0" + v2EndTime.getMinutes());
            } else {
                v2TimeView.setText(
                        v2BeginTime.getHours() + "h" + v2BeginTime.getMinutes() + " đến "
                                + v2EndTime.getHours() + "h" + v2EndTime.getMinutes());
            }
        } else {
            v2TimeView.setText(
                    v2BeginTime.getHours() + "h0" + v2BeginTime.getMinutes() + " đến "
                            + v2EndTime.getHours() + "h0"  + v2EndTime.getMinutes());
        }
        //update v3time
        if (v3BeginTime.getMinutes() >= 10 || v3EndTime.getMinutes() >= 10){
            if (v3BeginTime.getMinutes() < 10 && v3EndTime.getMinutes() >= 10){
                v3TimeView.setText(
                        v3BeginTime.getHours() + "h0" + v3BeginTime.getMinutes() + " đến "
                                + v3EndTime.getHours() + "h" + v3EndTime.getMinutes());
            } else
            if (v3BeginTime.getMinutes() >= 10 && v3EndTime.getMinutes() < 10){
                v3TimeView.setText(
                        v3BeginTime.getHours() + "h" + v3BeginTime.getMinutes() + " đến "
                                + v3EndTime.getHours() + "h0" + v3EndTime.getMinutes());
            } else {
                v3TimeView.setText(
                        v3BeginTime.getHours() + "h" + v3BeginTime.getMinutes() + " đến "
                                + v3EndTime.getHours() + "h" + v3EndTime.getMinutes());
            }
        } else {
            v3TimeView.setText(
                    v3BeginTime.getHours() + "h0" + v3BeginTime.getMinutes() + " đến "
                            + v3EndTime.getHours() + "h0"  + v3EndTime.getMinutes());
        }
    }

    /**
     * Disconnects any game connection before finishing and opening ServerActivity. The
     * transition is overridden after startActivity so it applies to that launch.
     */
    final void goToServerList() {
        if (gameConnection != null) {
            gameConnection.disconnect();
        }
        finish();
        startActivity(new Intent(this, ServerActivity.class));
        overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out);
    }

    /**
     * Format time_text
     */
    public String formatTimeSeconds (double time) {

        try {
            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            // The double seconds value is scaled to milliseconds and cast to long, dropping any
            // fraction of a millisecond.
            cal.setTimeInMillis((long)(time * 1000));
            cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));

            // "HH" is the 24-hour field, so 13:05 stays "13:05"; any exception gives an empty
            // string.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(cal.getTime());

        } catch (Exception e) {
        }

        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.informationdaloidai);
        ViewGroup root = findViewById(R.id.bgMain_infordaloidai);
        // Scales the whole view tree under the root before the views are looked up and filled.
        ScreenScaler.applyScale(this, root, false);
        ImageView iv_back_infordaloidai = findViewById(R.id.iv_back_infordaloidai);
        // The listener gets the activity and the image so a touch on the image can leave the
        // screen.
        iv_back_infordaloidai.setOnTouchListener(new InfoDaloidaiBackListener(this,iv_back_infordaloidai));

        TextView txt_tengiaidaloidai = findViewById(R.id.txt_tengiaidaudaloidai);
        TextView txt_songuoi_daloidai = findViewById(R.id.txt_songuoichoinhieunhatdaloidai);
        TextView txt_soquancoc_daloidai = findViewById(R.id.txt_soquandatcocdaloidai);
        TextView txt_tkitnhat_daloidai = findViewById(R.id.txt_taikhoanitnhatdailoidai);
        TextView txt_levelmin_daloidai = findViewById(R.id.txt_capdoitnhatdailoidai);
        TextView txt_viptmin_daloidai = findViewById(R.id.txt_diemvipitnhatdaloidai);
        TextView txt_tcuocmoivan = findViewById(R.id.txt_tiencuocmoivandaloidai);
        TextView txt_time = findViewById(R.id.txt_thoigianmoivandaloidai);
        TextView txt_kieuchoi = findViewById(R.id.txt_kieuchoidaloidai);
        registerTimeView = findViewById(R.id.txt_thoigiandangkidaloidai);
        v1TimeView = findViewById(R.id.txt_timev1daloidai);
        v2TimeView = findViewById(R.id.txt_timev2daloidai);
        v3TimeView = findViewById(R.id.txt_timev3daloidai);

        // Every value arrives as a string; the time extras use a mix of key spellings, and
        // "meny_cuoc" is read twice, once into tcuocmoivan which is shown below.
        String tengiaidaloidai = getIntent().getStringExtra("namedaloidai");
        String songuoidaloidai = getIntent().getStringExtra("max_user");
        String soquancocdaloidai = getIntent().getStringExtra("menu_coc");
        String tiencoc = getIntent().getStringExtra("meny_cuoc");
        String tkitnhatdaloidai = getIntent().getStringExtra("money_req");
        String levelmindaloidai = getIntent().getStringExtra("level");
        String vipmindaloidai = getIntent().getStringExtra("vip_req");
        String tcuocmoivan = getIntent().getStringExtra("meny_cuoc");
        String tgianmoivan = getIntent().getStringExtra("money_time");
        String kieuchoi = getIntent().getStringExtra("playmod");
        String thoigianDangKyStarted = getIntent().getStringExtra("reg_time_begin");
        String thoigianDangKyEnded = getIntent().getStringExtra("reg_time_end");
        String v1TimeStarted = getIntent().getStringExtra("v1_time_begin");
        String v1TimeEnded = getIntent().getStringExtra("time_endv1");
        String v2TimeStarted = getIntent().getStringExtra("time_beginv2");
        String v2TimeEnded = getIntent().getStringExtra("time_endv2");
        String v3TimeStarted = getIntent().getStringExtra("v3_time_begin");
        String v3TimeEnded = getIntent().getStringExtra("v3_time_end");

        // A null or non-numeric "playmod" throws NumberFormatException here, before any view is
        // filled.
        int daloidaikieuchoi = Integer.parseInt(kieuchoi);

        //set playmode
        if (daloidaikieuchoi == 1) {
            // The first test uses the parsed int, the later ones parse the extra again; any value
            // outside 1 to 3 leaves playModeText null.
            playModeText = "Nâng cao ù tự do"; }
        else if (Integer.parseInt(kieuchoi) == 2){
            playModeText = "Nâng cao ù 4-11"; }
        else if (Integer.parseInt(kieuchoi) == 3){
            playModeText = "Nâng cao ù 4-17"; }

        txt_tengiaidaloidai.setText(tengiaidaloidai);
        txt_songuoi_daloidai.setText(songuoidaloidai +" người");
        // The deposit and per-game bet are parsed as int, so decimal strings throw, while
        // money_req goes through Double and may carry a fraction; German grouping turns 20000 into
        // "20.000 quan".
        txt_soquancoc_daloidai.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Integer.parseInt(soquancocdaloidai)) + " quan");
        txt_tkitnhat_daloidai.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Double.parseDouble(tkitnhatdaloidai)) + " quan");
        txt_levelmin_daloidai.setText(levelmindaloidai);
        txt_viptmin_daloidai.setText(vipmindaloidai);
        txt_tcuocmoivan.setText(NumberFormat.getNumberInstance(Locale.GERMAN).format(Integer.parseInt(tcuocmoivan))+ " quan");
        // Seconds per game and the maximum number of players are shown as sent, with their units
        // appended.
        txt_time.setText(tgianmoivan+" giây");
        txt_kieuchoi.setText(playModeText);
        // parse time_stamp when get double valueOf string
        Long v1TimeEndLong =  (long)( Double.parseDouble(v1TimeEnded.split("[E]")[0])*1000000000);
        Long v2TimeStartedLong = (long)(Double.parseDouble( v2TimeStarted.split("[E]")[0])*1000000000);
        Long v2TimeEndedLong = (long)(Double.parseDouble(v2TimeEnded.split("[E]")[0])*1000000000);
        Long v3TimeStartedLong = (long) (Double.parseDouble(v3TimeStarted.split("[E]")[0])*1000000000);
        // The registration range, round one's start and round three's end are parsed directly, so
        // they must be plain integer strings; the four converted values go from Long to String and
        // back to Long before setTimeRanges receives seconds for all eight.
        setTimeRanges(Long.parseLong(thoigianDangKyStarted), Long.parseLong(thoigianDangKyEnded),
                Long.parseLong(v1TimeStarted), Long.parseLong(""+v1TimeEndLong),
                Long.parseLong(""+v2TimeStartedLong), Long.parseLong(""+v2TimeEndedLong),
                Long.parseLong(""+v3TimeStartedLong), Long.parseLong(v3TimeEnded));
        // Prints the converted second values to standard output.
        System.out.println("vvvvssd1 "+v1TimeEndLong);
        System.out.println("vvvvssd2"+v2TimeStartedLong+" "+v2TimeEndedLong);
        System.out.println("vvvvssd3"+v3TimeStartedLong+" ");
    }
}
