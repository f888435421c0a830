/*
 * Shows the tournament ranking over the screen's own SmartFox connection. onCreate reads the
 * session id and port from the intent, takes the host from the "AutoTour" entry, creates the
 * client with its listeners and connects. Events are handed to the UI thread through dispatch.
 * login sends the session id to the "AutoTour" zone. showTourRanking decodes a ranking payload
 * into room groups, sorts them and lists each group under a header row. returnToServer and
 * onDestroy close the connection.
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
import app.game.core.model.RankingGroup;
import app.game.core.model.RankingItem;
import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.util.ByteArray;

public class TopTourDaloidaiActivity extends BaseActivity implements IEventListener {
	/**
	 * Created by registerListeners and null until then, which is why onDestroy and returnToServer
	 * check it.
	 */
	private SmartFox smartFox;
	ImageView backImage;
	String sessionId;
	String ipConfig, portConfig;
	private LobbyController lobbyController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toptourdaloidai);

		// The connection's host comes from this lookup, so info must not be null or the next line
		// throws.
		LoginInfo info = VipRanks.findItemByName(this, "AutoTour");
		System.out.println("ipdaloidai "+info.getIp());
		backImage = findViewById(R.id.iv_back_dld);
		backImage.setOnTouchListener(new TopTourDaloidaiBackListener(this));

		Intent intent = getIntent();
		sessionId = intent.getStringExtra("sid_user");
		ipConfig = intent.getStringExtra("ip_config");
		portConfig = intent.getStringExtra("port_config");
		System.out.println("port_config" + portConfig + " " + ipConfig);
		// Must run before connectServer, because it creates the smartFox that connectServer uses.
		registerListeners();
		connectServer(info.getIp(), portConfig);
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

	private void registerListeners() {
		// Every listener is this activity, so all nine registered event types arrive at dispatch.
		smartFox = new SmartFox(true);
		smartFox.addEventListener(SFSEvent.CONNECTION, this);
		smartFox.addEventListener(SFSEvent.CONNECTION_LOST, this);
		smartFox.addEventListener(SFSEvent.LOGIN, this);
		smartFox.addEventListener(SFSEvent.LOGIN_ERROR, this);
		smartFox.addEventListener(SFSEvent.ROOM_JOIN, this);
		smartFox.addEventListener(SFSEvent.USER_ENTER_ROOM, this);
		smartFox.addEventListener(SFSEvent.USER_EXIT_ROOM, this);
		smartFox.addEventListener(SFSEvent.PUBLIC_MESSAGE, this);
		smartFox.addEventListener(SFSEvent.EXTENSION_RESPONSE, this);
	}

	private void connectServer(String ip, String port) {
		// An empty port falls back to the one-argument connect; otherwise a string such as "9933"
		// is parsed to 9933. A non-numeric port makes parseInt throw, and a null port makes
		// length() throw.
		if (port.length() > 0) {
			int portInt = Integer.parseInt(port);
			smartFox.connect(ip, portInt);
		} else {
			smartFox.connect(ip);
		}
	}

	final void login() {
		Calendar.getInstance().getTime();
		System.out.println("vinhloged");
		// The login parameters carry one byte array under key "d", written in this order: two
		// fixed ints, the byte 1, the session id as UTF and a true flag.
		ISFSObject sfsData = new SFSObject();
		ByteArray bytes = new ByteArray();
		try {
			bytes.writeInt(19534664);
			bytes.writeInt(140716);
			bytes.writeByte((byte) 1);
			bytes.writeUTF(sessionId);
			bytes.writeBool(true);
			sfsData.putByteArray("d", bytes.getBytes());
		} catch (SFSException e) {
			e.printStackTrace();
		}

		// The session id is sent as the user name, with an empty password, to the "AutoTour" zone.
		LoginRequest login = new LoginRequest(sessionId, "", "AutoTour", sfsData);
		smartFox.send(login);
	}

	@Override
	public void dispatch(BaseEvent event) {
		// Each event is posted to the UI thread, so its handler can touch views whatever thread
		// the client calls from.
		runOnUiThread(new TopTourDaloidaiEventRunnable(this, event));
	}

	final void showTourRanking(ISFSObject sfsObject) {

		// Payload layout: repeated blocks, each a short length followed by that many bytes. Each
		// block holds a UTF room name followed by items. Each item is a byte length plus bytes
		// holding an int, a UTF player name and a double amount.
		byte[] object = sfsObject.getByteArray("d");
		ByteArray byteArray = new ByteArray(object);

		ListView resultList = findViewById(R.id.lv_list_toptourdaloidai);

		ArrayList<RankingGroup> list = new ArrayList<RankingGroup>();
		// Reading stops once the position reaches the end, so an empty payload yields no groups.
		while (byteArray.getPosition() < byteArray.getLength()) {
			try {
				short sizeStruct = byteArray.readShort();

				byte[] structBytes = byteArray.readBytes(sizeStruct);
				ByteArray struct = new ByteArray(structBytes);
				String nameRoom = struct.readUTF();
				Log.d("nameRoom", nameRoom);
				ArrayList<RankingItem> items = new ArrayList<RankingItem>();
				while (struct.getPosition() < struct.getLength()) {
					short itemSize = struct.readByte();
					byte[] itemBytes = struct.readBytes(itemSize);
					ByteArray itemStruct = new ByteArray(itemBytes);
					System.out.println("byteArray2 " + itemStruct);
					// The leading int is read only to move past it.
					itemStruct.readInt();
					String name = itemStruct.readUTF();
					double amount = itemStruct.readDouble();
					// The double is split into thousands and remainder. For 12345.0, moneyRes is
					// 345 and moneyThousands is 12.345, which shows as "12". For -12345.0, the result is 345
					// and "-12".
					int moneyRes = (int) (Math.abs(amount) % 1000);
					double moneyThousands =  amount / 1000;

					Log.d("moneeeeye", moneyThousands+"");
					System.out.println("moneeeeye" + moneyThousands);
					String money = (int) moneyThousands+ "";
					String moneyRest = moneyRes+ "";
					String nameNew = name + "";
					RankingItem item = new RankingItem(money,moneyRest,nameNew);
					items.add(item);
					System.out.println("acasacd");
				}
				// If any read in a block throws, that block's group is never added to list.
				RankingGroup group = new RankingGroup(nameRoom, items);
				list.add(group);
			} catch (Exception e) {

			}
		}
		for (int i = 0; i < list.size(); i++) {
			RankingGroup group = list.get(i);
			System.out.println("datadaloidai " + group.getName());
			ArrayList<RankingItem> groupItems = group.getItems();
			for(int j = 0;j<groupItems.size();j++){
				RankingItem  item = groupItems.get(j);
				System.out.println("datadaloidai " + item.getName() +" "+item.getPoints()+" "+item.getGames());
			}

		}
		

		// sort the groups by the table index parsed from their names
		for (int i = 0; i < list.size() - 1; i++) {

			// Swapping whenever an earlier group has a larger index leaves position i holding the
			// smallest remaining index, so the groups end up ascending. For example, indices 3, 1,
			// 2 become 1, 3, 2 after i=0, then 1, 2, 3 after i=1.
			for (int j = i + 1; j < list.size(); j++) {

				int tableI = list.get(i).getTableIndex(list.get(i).getName());
				int tableJ = list.get(j).getTableIndex(list.get(j).getName());

				if (tableI > tableJ) {
					Collections.swap(list, i, j);
				}

			}

		}
		ArrayList<RankingItem> rows = new ArrayList<RankingItem>();
		for(int i = 0;i<list.size();i++){
			RankingGroup group = list.get(i);
			System.out.println("datadaloidaifianl  " + group.getName());
			ArrayList<RankingItem> groupItems = group.getItems();
			
			String groupName =list.get(i).getName();
			groupName.indexOf("g");
			// The name is split around its first "b". At index 2, as in "p1b5", the room is "1"
			// and the table "5". At index 3, as in "p12b7", the room is "12" and the table "7".
			// The first character is skipped in both cases; at any other position both parts stay
			// null.
			int bIndex = groupName.indexOf("b");
			int nameLength = groupName.length();
			String roomPart = null;
			String tablePart = null;
			if(bIndex == 2){
				roomPart = groupName.substring(1, 2);
				tablePart = groupName.substring(3, nameLength);
			}
			if(bIndex == 3){
				roomPart = groupName.substring(1, 3);
				tablePart = groupName.substring(4, nameLength);

			}
			String nameRoomFinal  ="\nPhòng "+roomPart+", Bàn "+tablePart;
			
			// Each group starts with a header row holding the room and table text, followed by one
			// row copied from each of its items.
			RankingItem header = new RankingItem("\nĐiểm","\nVán Đấu",nameRoomFinal);
			rows.add(header);
			for(int j = 0;j<groupItems.size();j++){
				RankingItem  item = groupItems.get(j);
				System.out.println("datadaloidaifianl  " + item.getName() +" "+item.getPoints()+" "+item.getGames());
				String money = ""+item.getPoints();
				String moneyRest = ""+item.getGames();
				String nameNew = item.getName() + "";
				RankingItem row = new RankingItem(money,moneyRest,nameNew);
				rows.add(row);
				RankingAdapter adapter = new RankingAdapter(TopTourDaloidaiActivity.this, R.layout.item_xephanggiaidau,rows);
					resultList.setAdapter(adapter);
				}
		}
	}
	/**
	 * Returns the room part from the same split as showTourRanking, so "p12b7" gives "12". A name
	 * whose first "b" is not at index 2 or 3 gives null.
	 */
	public String extractLeadingPart(String groupName) {
		groupName.indexOf("g");
		int bIndex = groupName.indexOf("b");
		int nameLength = groupName.length();
		String roomPart = null;
		String tablePart = null;
		if(bIndex == 2){
			roomPart = groupName.substring(1, 2);
			tablePart = groupName.substring(3, nameLength);
		}
		if(bIndex == 3){
			roomPart = groupName.substring(1, 3);
			tablePart = groupName.substring(4, nameLength);

		}
		return roomPart;
	}
	/**
	 * Returns the table part from the same split, so "p1b5" gives "5". Outside the two handled
	 * positions it returns null.
	 */
	public String extractTrailingPart(String groupName) {
		groupName.indexOf("g");
		int bIndex = groupName.indexOf("b");
		int nameLength = groupName.length();
		String roomPart = null;
		String tablePart = null;
		if(bIndex == 2){
			roomPart = groupName.substring(1, 2);
			tablePart = groupName.substring(3, nameLength);
		}
		if(bIndex == 3){
			roomPart = groupName.substring(1, 3);
			tablePart = groupName.substring(4, nameLength);

		}
		return tablePart;
	}
	/**
	 * Disconnects this screen's SmartFox, finishes it and opens ServerActivity with the left-in and right-out animation.
	 */
	final void returnToServer() {
		if (smartFox != null) {
			smartFox.disconnect();
		}
		finish();
		Intent intent = new Intent(TopTourDaloidaiActivity.this, ServerActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.animation_left_in,
				R.anim.animation_right_out);
	}
}
