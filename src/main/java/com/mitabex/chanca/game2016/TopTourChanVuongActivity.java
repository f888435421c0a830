/*
 * Shows a ranking list fed by this screen's own SmartFox connection. onCreate looks up the CaNhan
 * config entry, reads intent extras, registers this activity as listener and connects. dispatch
 * hands each event to the UI thread through TopTourChanVuongEventRunnable. login sends a binary
 * payload in a LoginRequest, and showRoomList decodes a packed byte array into room groups, orders
 * them and flattens them into the list view. showJackpot reads one double. The client is torn down
 * in leaveToServer and in onDestroy.
 */
package com.mitabex.chanca.game2016;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.RankingAdapter;
import com.mitabex.chanca.util.VipRanks;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import app.game.socket.LobbyController;
import app.game.core.model.LoginInfo;
import app.game.core.model.RankingItem;
import app.game.core.model.RankingGroup;
import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.util.ByteArray;

public class TopTourChanVuongActivity extends BaseActivity implements
        IEventListener {
    ImageView imgBack;
    /**
     * Created in initSmartFox and used by connectSmartFox, login, leaveToServer and onDestroy.
     */
    private SmartFox smartFox;

    /**
     * Filled from the sid_user, ip_config and port_config extras in onCreate. sidUser is sent as
     * the login name, portConfig chooses the port, and ipConfig is only printed.
     */
    String sidUser;
    String ipConfig;
    String portConfig;
    private LobbyController gameConnection;

    final void showJackpot(ISFSObject params) {
        try {

            // The first eight bytes of d are read as a double and printed, and the value is not
            // shown in any view. A short or missing array ends in the catch.
            byte[] data = params.getByteArray("d");

            ByteArray byteArray = new ByteArray(data);
            double jackpot = byteArray.readDouble();
            System.out.println("Jackpot " + jackpot);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void connectSmartFox(String ip, String portStr) {
        //Connect to SmartFox
        if (portStr.length() > 0) {
            // A non-numeric port throws NumberFormatException here. An empty string instead uses
            // the one-argument connect, leaving the port to the library default.
            int port = Integer.parseInt(portStr);
            smartFox.connect(ip, port);
        } else {
            smartFox.connect(ip);
        }
    }

    //////////////////////////////////////////////////////
    //
    // Room function
    //
    /////////////////////////////////////////////////////
    final void showRoomList(ISFSObject params) {
        // Layout of d is a run of records, each a short length followed by that many bytes. A
        // record holds a UTF room name followed by entries, and each entry is a one-byte length
        // then an int id, a UTF name and a double amount.
        byte[] data = params.getByteArray("d");

        ByteArray byteArray = new ByteArray(data);

        ListView rankingListView = findViewById(R.id.lv_list_toptourchangvuong);
        ArrayList<RankingGroup> listGroup = new ArrayList<RankingGroup>();
        // The outer loop reads until the buffer is used up. A record whose parse throws is not
        // added to listGroup.
        while (byteArray.getPosition() < byteArray.getLength()) {
            try {
                int recordLength = byteArray.readShort();
                byte[] recordBytes = byteArray.readBytes(recordLength);
                ByteArray record = new ByteArray(recordBytes);
                String nameRoom = record.readUTF();
                Log.d("nameRoom", nameRoom);
                ArrayList<RankingItem> entries = new ArrayList<RankingItem>();

                while (record.getPosition() < record.getLength()) {
                    // The entry length is a signed byte, so a single entry holds at most 127
                    // bytes.
                    byte entryLength = record.readByte();
                    ByteArray entry = new ByteArray(record.readBytes(entryLength));
                    System.out.println("byteArray2 " + entry);
                    int idUser = entry.readInt();
                    String name = entry.readUTF();
                    double amount = entry.readDouble();
                    // Example: 12345.0 gives moneyRest 345 and moneyThousands 12.345, shown as "12 " and
                    // "345". For -12345.0, abs keeps 345 while the whole part shows "-12 ".
                    int moneyRest = (int) (Math.abs(amount) % 1000);
                    double moneyThousands = (amount / 1000);
                    Log.d("nameRoom_tamtayid", idUser + " " + name + " " + amount);
                    System.out.println("moneeeeye" + moneyThousands);
                    entries.add(new RankingItem(((int) moneyThousands) + " ", moneyRest + "", name + ""));
                }
                // A room is added even when it had no entries, so it still gets a header row.
                listGroup.add(new RankingGroup(nameRoom, entries));

            }
            catch (Exception ex) {

            }
        }

        for (int i = 0; i < listGroup.size(); i++) {
            ArrayList<RankingItem> items = listGroup.get(i).getItems();

            for (int j = 0; j < items.size(); j++) {
                RankingItem item = items.get(j);

            }
        }

        // Sort groups by score
        for (int i = 0; i < listGroup.size() - 1; ++i) {
            // Swaps whenever a later group has a lower table index than position i. After each pass, i
            // holds the lowest remaining score, so groups end in ascending order.
            int min = i;
            for (int j = min + 1; j < listGroup.size(); ++j) {
                if (listGroup.get(i).getTableIndex(listGroup.get(i).getName()) > listGroup.get(j).getTableIndex(listGroup.get(j).getName())) {
                    Collections.swap(listGroup, i, j);
                }
            }
        }

        // versusList interleaves one header row per group with that group's rows, in sorted order.
        ArrayList<RankingItem> versusList = new ArrayList<RankingItem>();

        for (int i = 0; i < listGroup.size(); i++) {
            ArrayList<RankingItem> items = listGroup.get(i).getItems();
            int startName = listGroup.get(i).getName().indexOf("g");
            int endName = listGroup.get(i).getName().indexOf("b");
            int lengthUtf = listGroup.get(i).getName().length();
            String roomPart = null;
            String tablePart = null;
            // Room and table are cut around the first b. With g12b4 the b is at index 3, giving
            // room 12 and table 4. With g3b7 it is at index 2, giving room 3 and table 7. Any
            // other position leaves both parts null.
            if (endName == 2) {
                roomPart = listGroup.get(i).getName().substring(1, 2);
                tablePart = listGroup.get(i).getName().substring(3, lengthUtf);
            }
            if (endName == 3) {
                roomPart = listGroup.get(i).getName().substring(1, 3);
                tablePart = listGroup.get(i).getName().substring(4, lengthUtf);
            }
            // The header row starts each of its three columns with a newline and uses the same
            // three-string RankingItem constructor as the data rows.
            versusList.add(new RankingItem("\nĐiểm", "\nVán Đấu", "\nPhòng " + roomPart + ", Bàn " + tablePart));

            for (int j = 0; j < items.size(); j++) {
                RankingItem item = items.get(j);
                // Each row copies points, games and name back out as strings from the items built
                // during parsing.
                versusList.add(new RankingItem("" + item.getPoints(), "" + item.getGames(), "" + item.getName()));

                RankingAdapter adapter = new RankingAdapter(TopTourChanVuongActivity.this,
                        R.layout.item_xephanggiaidau, versusList);
                rankingListView.setAdapter(adapter);
            }
        }

    }

    /**
     * Disconnects this screen's SmartFox, finishes it and returns to ServerActivity with a slide
     * transition.
     */
    final void leaveToServer() {

        if (smartFox != null)
            smartFox.disconnect();
        finish();
        startActivity(new Intent(this, ServerActivity.class));
        overridePendingTransition(R.anim.animation_left_in,
                R.anim.animation_right_out);
    }

    /**
     * Initialize the SFS client
     */
    private void initSmartFox() {

        //Initialize SFS client
        smartFox = new SmartFox(true);

        //Event listeners
        smartFox.addEventListener(SFSEvent.CONNECTION, this);
        // All nine registered event types are routed to this activity's dispatch.
        smartFox.addEventListener(SFSEvent.CONNECTION_LOST, this);
        smartFox.addEventListener(SFSEvent.LOGIN, this);
        smartFox.addEventListener(SFSEvent.LOGIN_ERROR, this);
        smartFox.addEventListener(SFSEvent.ROOM_JOIN, this);
        smartFox.addEventListener(SFSEvent.USER_ENTER_ROOM, this);
        smartFox.addEventListener(SFSEvent.USER_EXIT_ROOM, this);
        smartFox.addEventListener(SFSEvent.PUBLIC_MESSAGE, this);
        smartFox.addEventListener(SFSEvent.EXTENSION_RESPONSE, this);
    }

    //////////////////////////////////////////////////////
    //
    // Socket events
    //
    /////////////////////////////////////////////////////
    final void login() {
        Calendar.getInstance().getTime();

        System.out.println("testerloged");

        // The password is always empty. The user is identified by sidUser, both as the login name
        // and inside the payload.
        String password = "";

        ISFSObject params = new SFSObject();
        ByteArray loginData = new ByteArray();
        try {
            // Payload order is two fixed ints, a byte 1, sidUser as UTF and a boolean true, all
            // stored under key d.
            loginData.writeInt(19534664);
            loginData.writeInt(140716);
            loginData.writeByte((byte) 1);
            loginData.writeUTF(sidUser);       // username
            loginData.writeBool(true);
            params.putByteArray("d", loginData.getBytes());
        } catch (SFSException e) {
            // If writing fails, the trace is printed and the request is still sent, with d absent
            // if putByteArray was not reached.
            e.printStackTrace();
        }

        System.out.println("sid_user" + sidUser);
        // Login targets the CaNhan zone, the same name used to look up the config entry in
        // onCreate.
        LoginRequest loginRequest = new LoginRequest(sidUser, password, "CaNhan", params);

        //Send login request to server
        smartFox.send(loginRequest);
    }

    /**
     * Events
     *
     * @param e baseEvent
     */
    @Override
    public void dispatch(final BaseEvent e) {
        // Each event gets its own runnable on the UI thread, where it may update views.
        this.runOnUiThread(new TopTourChanVuongEventRunnable(this, e));
    }

    //////////////////////////////////////////////////////
    //
    // Activity implementation
    //
    /////////////////////////////////////////////////////

    /**
     * The screen's own connection and its listeners go with it, however the screen is left.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before disconnecting, so any event the disconnect raises does not
        // reach dispatch.
        if (smartFox != null) {
            smartFox.removeAllEventListeners();
            smartFox.disconnect();
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.toptourchanvuong);
        // The connection IP comes from this config entry, not from the ip_config extra.
        LoginInfo item = VipRanks.findItemByName(this, "CaNhan");
        System.out.println("ipchanvuong " + item.getIp());
        imgBack = findViewById(R.id.iv_back_chanvuong);
        imgBack.setOnTouchListener(new TopTourChanVuongBackListener(this));
        sidUser = getIntent().getStringExtra("sid_user");
        ipConfig = getIntent().getStringExtra("ip_config");
        portConfig = getIntent().getStringExtra("port_config");
        System.out.println("port_config" + ipConfig);
        // initSmartFox must run before connectSmartFox, since it creates the client and adds the
        // listeners that receive the connection result.
        initSmartFox();

        connectSmartFox(item.getIp(), portConfig);

    }


}
