/*
 * Checks GameApi's calls and parsers against WebApiServer, started on a fresh temporary folder.
 * The server answers each request path from the file written there; the path /a/b is served from
 * the file a_b. setUp makes the Robolectric application the MyApp instance, with the user name and
 * token that the calls send. One test walks every call with a good reply and checks both the
 * parsed fields and what was sent, including https for calls carrying credentials. Another feeds
 * empty, failed and non-JSON replies, and the third downloads an update and hands it to the
 * installer.
 */
package com.mitabex.chanca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.game.core.model.LoginInfo;
import app.game.core.model.MissionItem;
import com.app.game.model.AuthResult;
import com.app.game.model.BalanceInfo;
import com.app.game.model.ChestReward;
import com.app.game.model.JackpotInfo;
import com.app.game.model.LixiItem;
import com.app.game.model.PromotionInfo;
import com.app.game.model.SmsPack;
import com.mitabex.chanca.game2016.MyApp;
import game.client.data.model.UserProfile;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webapi.WebApiServer;

/** GameApi against the web API stand-in, which serves the files this test writes. */
@RunWith(RobolectricTestRunner.class)
public class GameApiTest {

    /**
     * Recreated for each test, so every test starts with nothing served.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MyApp app;

    @Before
    public void setUp() throws IOException {
        WebApiServer.start(folder.getRoot());
        app = (MyApp) RuntimeEnvironment.getApplication();
        // The static instance is pointed at this application, so code that reads MyApp.instance
        // finds the same user.
        MyApp.instance = app;
        // uid=42 in the cash-in query and sid=sid1 on the offer request come from these two
        // fields.
        app.userName = "42";
        app.token = "sid1";
    }

    private void serve(String file, String body) throws IOException {
        // Overwrites any earlier body, so serving the same name again changes the reply to the
        // next call.
        Files.write(new File(folder.getRoot(), file).toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** The last request to a path: other screens' background calls may reach the server too. */
    private static WebApiServer.Request sentTo(String path) {
        WebApiServer.Request found = null;
        for (WebApiServer.Request r : WebApiServer.requests()) {
            // Keeps overwriting found, so the latest matching request wins; the result is null if
            // the path was never hit.
            if (r.path.equals(path)) found = r;
        }
        return found;
    }

    @Test
    public void parsesEachReply() throws Exception {
        serve("cashin_items", "[{\"item_id\":\"p1\",\"usd\":\"0.99\",\"money\":\"10000\",\"bonus\":\"5\"}]");
        serve("mc_android_10007_2.txt", "{\"ips\":{\"leagues\":{\"pLeague\":{\"strIp\":\"p.example\",\"zone\":\"BiTamP\"},"
                + "\"gLeague\":{\"strIp\":\"g.example\",\"zone\":\"BiTamG\"}},\"zones\":[{\"strIp\":\" z.example \",\"zones\":[\"NenDat1\",\"REFRESH\"]}]},"
                + "\"download_url\":{\"googleplay\":\"market://x\",\"msixwin\":\"w\"},"
                + "\"dialog\":{\"version\":1,\"type\":0,\"msg\":\"m\",\"link\":\"l\"},\"version\":3,\"cashin\":1}");
        // Reads both the cash-in items and the config file served above.
        UserProfile config = GameApi.loadIapConfig(app);
        List<String> zones = new ArrayList<>();
        for (LoginInfo info : config.loginInfos) zones.add(info.getName() + "@" + info.getIp() + ":" + info.getPort());
        // Each league becomes a login entry, and each name in a zone list becomes one on that
        // zone's host, trimmed from " z.example " to z.example; every entry gets port 843.
        assertEquals("[BiTamP@p.example:843, BiTamG@g.example:843, NenDat1@z.example:843, REFRESH@z.example:843]", zones.toString());
        // The version goes into minVersion and the googleplay link into sessionToken; the
        // product's sku and bonus come from item_id and bonus.
        assertEquals(Arrays.asList(3, "market://x", "p1", 5),
                Arrays.asList(config.minVersion, config.sessionToken, config.iapProducts.get(0).sku, config.iapProducts.get(0).bonus));
        // The regex drops everything up to the last &, so this checks that uid=42 is the final
        // query parameter.
        assertEquals("uid=42", sentTo("/cashin/items").query.replaceAll(".*&", ""));

        AuthResult auth = GameApi.parseUserInfo("{\"err\":\"\",\"status\":\"1\",\"sid\":\"s\",\"uid\":\"42\"}");
        // The status string "1" parses to code 1, and sid and uid are copied as they are.
        assertEquals(Arrays.asList(1, "s", "42"), Arrays.asList(auth.code(), auth.sid, auth.uid));

        serve("facebook_fblogin", "{\"code\":\"200\",\"message\":\"ok\",\"data\":{\"sid\":\"s2\",\"username\":\"an\",\"uid\":\"43\"}}");
        PromotionInfo fb = GameApi.checkLogin(app, "fbtoken");
        // The string code "200" becomes the int status 200, and sid becomes token.
        assertEquals(Arrays.asList(200, "s2", "an", "43"), Arrays.asList(fb.status, fb.token, fb.username, fb.uid));
        serve("deviceid", "{\"code\":\"1\",\"message\":\"ok\",\"data\":{\"sid\":\"s3\",\"name\":\"dev\",\"uid\":\"44\",\"nopass\":0}}");
        PromotionInfo dev = GameApi.deviceLogin(app, "imei");
        // name maps to username and nopass to noPass.
        assertEquals(Arrays.asList(1, "s3", "dev", "44", 0), Arrays.asList(dev.status, dev.token, dev.username, dev.uid, dev.noPass));
        serve("deviceid_gencode", "{\"code\":\"1\",\"data\":{\"sms_code\":1234}}");
        assertEquals(1234, GameApi.requestSmsCode("imei"));
        serve("notify_count", "{\"unread\":\"3\"}");
        assertEquals(3, GameApi.fetchUnreadCount(app));
        serve("v1_offer_firstdollar", "{\"status\":1,\"url\":\"u\",\"popupInterval\":60}");
        // fetchFirstDollar returns the raw JSON object rather than a model.
        assertEquals(60, GameApi.fetchFirstDollar(app).getInt("popupInterval"));
        WebApiServer.Request offer = sentTo("/v1/offer/firstdollar");
        // The sid sent is the token set in setUp.
        assertEquals(Arrays.asList("2", "sid1"), Arrays.asList(offer.param("app"), offer.param("sid")));

        serve("v1_transfer_lucky", "{\"status\":1,\"message\":\"sent\",\"data\":{\"uid\":42,\"amount\":100,\"debitId\":7,\"note\":\"n\",\"debitName\":\"bo\"}}");
        JackpotInfo lucky = GameApi.transferLucky(app, "7", "bo", "n", 100);
        assertEquals(Arrays.asList(1, "sent"), Arrays.asList(lucky.status, lucky.message));
        serve("v1_transfer_lucky_credit_list", "{\"status\":1,\"message\":\"\",\"data\":[{\"id\":\"9\",\"amount\":\"100\",\"note\":\"n\",\"creditId\":\"7\",\"creditName\":\"bo\",\"transTime\":\"t\"}]}");
        LixiItem lixi = GameApi.loadCreditList(app).get(0);
        // creditName becomes senderName, and amount and id stay strings.
        assertEquals(Arrays.asList("100", "9", "bo"), Arrays.asList(lixi.amount, lixi.id, lixi.senderName));
        serve("v2_box_mission_list", "{\"status\":\"1\",\"message\":\"\",\"data\":[{\"bid\":\"b1\",\"name\":\"Win\",\"value\":\"5\",\"desc\":\"d\","
                + "\"cost\":\"10\",\"status\":2,\"accum\":3,\"unit\":\"u\",\"link\":\"k\"}]}");
        MissionItem mission = GameApi.loadMissionList(app).get(0);
        // accum becomes the progress, and status stays the number 2.
        assertEquals(Arrays.asList("b1", "Win", 2, 3), Arrays.asList(mission.getId(), mission.getTitle(), mission.getStatus(), mission.getProgress()));
        serve("v1_box_mission", "{\"status\":\"1\",\"message\":\"ok\",\"data\":{\"amount\":\"500\"}}");
        ChestReward claim = GameApi.loadMission(app, "b1");
        // The string "500" becomes the int 500, and rewardId is the "b1" passed in, since the
        // reply carries no id.
        assertEquals(Arrays.asList(1, 500, "b1"), Arrays.asList(claim.status, claim.amount, claim.rewardId));
        serve("v1_box_treasure_list", "{\"status\":\"1\",\"message\":\"\",\"data\":{\"treasures\":[1,2],\"dialNum\":4}}");
        BalanceInfo chests = GameApi.loadTreasureList(app);
        // dialNum goes into amount, and treasures is kept as a JSON array of length 2.
        assertEquals(Arrays.asList(4, 2), Arrays.asList(chests.amount, chests.treasures.length()));
        serve("v1_box_treasure", "{\"status\":\"1\",\"message\":\"ok\",\"data\":{\"numDial\":3,\"amount\":\"700\",\"boxId\":\"x1\"}}");
        ChestReward chest = GameApi.loadTreasure(app);
        // Here numDial goes into amount, the string amount into count, and boxId into rewardId.
        assertEquals(Arrays.asList(3, "700", "x1"), Arrays.asList(chest.amount, chest.count, chest.rewardId));
        serve("cashin_smspartner", "{\"code\":1,\"list\":[{\"money\":10000,\"des\":\"Viettel\"}]}");
        SmsPack sms = GameApi.loadSmsPartners(42).get(0);
        assertEquals(Arrays.asList(10000, "Viettel"), Arrays.asList(sms.money, sms.des));
        serve("cashin_smssyntax", "MW 42");
        // These two calls return the reply body as it is.
        assertEquals("MW 42", GameApi.requestSmsSyntax(42, "viettel", "10000"));
        serve("cashin_googleplaynew", "1");
        assertEquals("1", GameApi.verifyGooglePlay(42, "order", "sig"));
        // what carries a token, session id or purchase signature goes over https
        for (String path : new String[]{"/facebook/fblogin", "/deviceid", "/notify/count", "/v1/offer/firstdollar", "/v1/transfer/lucky",
                "/v1/transfer/lucky/credit/list", "/v2/box/mission/list", "/v1/box/mission", "/v1/box/treasure/list", "/v1/box/treasure",
                "/cashin/googleplaynew"}) {
            // A path that was never requested makes sentTo return null, which fails here with a
            // NullPointerException rather than with the path as the message.
            assertTrue(path, sentTo(path).secure);
        }
    }

    @Test
    public void updateIsKeptInTheAppAndHandedToTheInstaller() throws Exception {
        serve("update.apk", "apk");
        ApkDownloadTask task = new ApkDownloadTask();
        task.setContext(app);
        // Called directly on the test thread, so the download and the start of the installer have
        // both happened by the next line.
        task.doInBackground("http://gst.gamehost.example/update.apk");
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer gets a content URI, not a file path, with the package-archive MIME type.
        assertEquals(Arrays.asList("content", "application/vnd.android.package-archive"), Arrays.asList(install.getData().getScheme(), install.getType()));
        // The download is kept at sixwin/update.apk under the app's private files directory.
        assertEquals("apk", new String(Files.readAllBytes(new File(app.getFilesDir(), "sixwin/update.apk").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void failedOrMalformedRepliesGiveNoResult() throws Exception {
        serve("cashin_items", "[]");
        // An empty item list with no config file served gives null.
        assertNull(GameApi.loadIapConfig(app));
        assertNull(GameApi.parseUserInfo("<html>"));
        serve("facebook_fblogin", "{\"code\":\"500\",\"message\":\"expired\"}");
        PromotionInfo fb = GameApi.checkLogin(app, "fbtoken");
        // A failed login still returns an object, with the status, the message and an empty token.
        assertEquals(Arrays.asList(500, "expired", ""), Arrays.asList(fb.status, fb.message, fb.token));
        serve("deviceid", "oops");
        assertNull(GameApi.deviceLogin(app, "imei"));
        serve("deviceid_gencode", "{\"code\":\"0\"}");
        // A reply whose code is "0" gives -1.
        assertEquals(-1, GameApi.requestSmsCode("imei"));
        // With nothing served for notify_count, the count is 0.
        assertEquals(0, GameApi.fetchUnreadCount(app));
        serve("v1_offer_firstdollar", "not json");
        assertNull(GameApi.fetchFirstDollar(app));
        serve("v2_box_mission_list", "{\"status\":\"0\",\"message\":\"no\"}");
        assertNull(GameApi.loadMissionList(app));
        serve("v1_box_treasure", "{\"status\":\"0\",\"message\":\"no\"}");
        assertNull(GameApi.loadTreasure(app));
        // Nothing is served for the treasure list, which gives null.
        assertNull(GameApi.loadTreasureList(app));
    }
}
