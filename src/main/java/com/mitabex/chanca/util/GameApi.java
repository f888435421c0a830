/*
 * Wraps the game's HTTP backend calls as static methods. Each call builds its own HttpContext and
 * a client from NetworkUtils.createClient, sends a GET or a UTF-8 form POST, reads the whole body
 * as a string and maps the JSON into a model object. Authenticated calls read the user name and
 * session token from MyApp, so those fields must be filled by a login before they are used.
 * Failures are caught and logged, and callers get null, "", -1 or 0 instead of an exception.
 * loadIapConfig combines downloadText, parseLeagues and parseIapItems into a UserProfile, and
 * refreshIapItems later replaces only that profile's product list.
 */
package com.mitabex.chanca.util;

import android.content.Context;
import android.util.Log;

import com.app.game.model.BalanceInfo;
import com.app.game.model.DialogInfo;
import app.game.client.model.IapProduct;
import com.app.game.model.JackpotInfo;
import com.app.game.model.AuthResult;
import com.app.game.model.ChestReward;
import com.app.game.model.LixiItem;
import app.game.core.model.LoginInfo;
import app.game.core.model.MissionItem;
import com.app.game.model.PromotionInfo;
import com.app.game.model.SmsPack;
import game.client.data.model.UserProfile;

import com.mitabex.chanca.game2016.MyApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds no fields, so every method is independent and can be called from any thread that may do
 * network I/O.
 */
public class GameApi {
	/**
	 * Returns null when either download or any required key fails, because everything sits in one
	 * try block. A failed download yields "", and new JSONObject("") throws, so an unreachable
	 * config host also ends in null. Reads MyApp.instance.userName, so that must be set first.
	 */
	public static UserProfile loadIapConfig(Context context) {
		UserProfile option = null;
		try {
			Log.i("loadURLIAP ",
					"http://tcoin.gamehost.example/cashin/items?aid=2&uid="
							+ MyApp.instance.userName);
			// strIAP (the product list, a JSON array) and strIap (the config object) differ only
			// in letter case; keep them apart when editing.
			String strIAP = downloadText("http://tcoin.gamehost.example/cashin/items?aid=2&uid="
					+ MyApp.instance.userName);
			String strIap = downloadText("http://gst.gamehost.example/mc/android_10007_2.txt");

			Log.i("loadIAP ", strIAP);
			Log.i("loadConfig ", strIap);
			// The config object must contain "ips", "download_url", "dialog", "version" and
			// "cashin"; a missing key throws JSONException and discards the whole profile.
			JSONObject jsonObject = new JSONObject(strIap);
			JSONObject jsonServers = jsonObject.getJSONObject("ips");
			JSONObject jsonDownload = jsonObject.getJSONObject("download_url");
			JSONObject jsonNotice = jsonObject.getJSONObject("dialog");
			int nCode = jsonNotice.getInt("version");
			int nType = jsonNotice.getInt("type");
			String strMessage = jsonNotice.getString("msg");
			String strLink = jsonNotice.getString("link");
			// The constructor takes the version, then the link, then the message, then the type,
			// which is not the order the fields are read above.
			DialogInfo dialogInfo = new DialogInfo(nCode, strLink, strMessage,
					nType);

			int nVersion = jsonObject.getInt("version");
			int nCashIn = jsonObject.getInt("cashin");

			Log.d("version", nVersion + "");
			Log.d("cashin", nCashIn + "");
			System.out.println("version " + nVersion);
			// parseLeagues throws if "leagues" or "zones" is absent, which also aborts the
			// profile.
			List<LoginInfo> servers = parseLeagues(jsonServers);

			String strDownloadPlay = jsonDownload.getString("googleplay");
			String strDownLoadMsi = jsonDownload.getString("msixwin");

			// Products are parsed after the config, so a malformed product list also throws away
			// an otherwise valid config.
			List<IapProduct> iapProducts = parseIapItems(strIAP);
			Log.i("loadConfigListIAP ", strIap);
			// The "googleplay" link goes into the constructor, while the "msixwin" link is stored
			// separately in downloadUrl below.
			option = new UserProfile(nVersion, nCashIn, strDownloadPlay,
					servers);
			option.dialog = dialogInfo;

			option.downloadUrl = strDownLoadMsi;
			option.iapProducts = iapProducts;
		} catch (Exception e) {
			System.out.println("exception " + e.toString());
		}

		return option;
	}

	public static JackpotInfo transferLucky(Context context, String debitId,
			String debitName, String note, int nTransfer) {

		MyApp myApp = null;
		// The cast sits outside the try block, so a context whose application is not MyApp throws
		// ClassCastException to the caller.
		myApp = (MyApp) context.getApplicationContext();
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();

		HttpPost httpPost = new HttpPost(
				"https://api.gamehost.example/v1/transfer/lucky");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("uid", myApp.userName));
		nameValuePairs.add(new BasicNameValuePair("sid", myApp.token));
		nameValuePairs.add(new BasicNameValuePair("app_id", "2"));

		nameValuePairs.add(new BasicNameValuePair("debit_id", debitId));
		nameValuePairs.add(new BasicNameValuePair("debit_name", debitName));
		// The amount travels as a decimal string, for example 500 becomes "500".
		nameValuePairs.add(new BasicNameValuePair("amount", nTransfer + ""));
		nameValuePairs.add(new BasicNameValuePair("note", note));

		JackpotInfo response = null;
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse executeResponse = httpClient.execute(httpPost,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			JSONObject jobj = new JSONObject(result);

			// The result is built from status and message for every status code. It stays null
			// only when the request fails or either key is missing.
			int status = jobj.getInt("status");
			String strMess = jobj.getString("message");
			response = new JackpotInfo(status, strMess);

			if (status == 1) {
				JSONObject jData = jobj.getJSONObject("data");
				jData.getInt("uid");
				jData.getInt("amount");
				jData.getInt("debitId");
				jData.getString("note");
				jData.getString("debitName");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Returns the raw response body unparsed, or "" if the request throws. The HTTP status isn't
	 * checked, so whatever body the server sends is passed back.
	 */
	public static String requestSmsSyntax(int uid, String partner,
			String strPrice) {
		String strSyntax = "";
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		HttpPost httpPost = new HttpPost(
				"http://tcoin.gamehost.example/cashin/smssyntax");

		List<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("uid", uid + ""));
		nameValuePairs.add(new BasicNameValuePair("aid", "2"));
		nameValuePairs.add(new BasicNameValuePair("money", strPrice));
		nameValuePairs.add(new BasicNameValuePair("carrierName", partner));

		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse executeResponse = httpClient.execute(httpPost,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			strSyntax = result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strSyntax;
	}

	// return String for submit token facebook
	public static String facebookLogin(Context context, String strToken) {
		// Returns the raw body for checkLogin to parse, or "" when the request throws.
		String response = "";

		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();

		HttpPost httpPost = new HttpPost(
				"https://ids.gamehost.example/facebook/fblogin");

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", strToken));
		nameValuePairs.add(new BasicNameValuePair("app", "chanhoi"));
		// The "partner" property picks the gate. If it is present, the partner value is sent along
		// with extras_data, a small JSON object carrying the referral code; if it is absent, the
		// gate is "99" and no extras are sent.
		String partner = AppUtils.readAppProperty(context, "partner");
		if (partner != null) {
			String refcode = AppUtils.readAppProperty(context, "key_ref_code");
			// Built by concatenation: a code AB12 gives {"refcode":"AB12"}. A null code becomes
			// the text "null" inside the quotes.
			String str = "{\"refcode\":" + "\"" + refcode + "\"}";

			nameValuePairs.add(new BasicNameValuePair("gate", partner));
			nameValuePairs.add(new BasicNameValuePair("extras_data", str));
		} else {
			nameValuePairs.add(new BasicNameValuePair("gate", "99"));
		}

		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse executeResponse = httpClient.execute(httpPost,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			response = result;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Forwards the order data and signature exactly as given and returns the server's raw reply,
	 * or "" on failure.
	 */
	public static String verifyGooglePlay(int uid, String strOrderData,
			String signature) {
		String response = "";
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		HttpPost httpPost = new HttpPost(
				"https://tcoin.gamehost.example/cashin/googleplaynew");
		List<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("uid", uid + ""));
		nameValuePairs.add(new BasicNameValuePair("aid", "2"));
		nameValuePairs.add(new BasicNameValuePair("order_data", strOrderData));
		nameValuePairs.add(new BasicNameValuePair("signature", signature));

		try {

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse executeResponse = httpClient.execute(httpPost,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			response = result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Returns the parsed reply, or null when the request fails or the body is not a JSON object.
	 * The session token is carried in the query string.
	 */
	public static JSONObject fetchFirstDollar(Context context) {

		MyApp myApp = (MyApp) context.getApplicationContext();
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		String sConfigUrl = "https://api.gamehost.example/v1/offer/firstdollar?app=2&sid="
				+ myApp.token + "&platform=android&package=chan&popup=0";
		HttpGet httpGet = new HttpGet(sConfigUrl);

		try {

			HttpResponse executeResponse = httpClient.execute(httpGet,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			Log.e("get firstDollar ", result);
			return new JSONObject(result);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	// return server ID and info get Device
	public static PromotionInfo deviceLogin(Context context, String strDeviceId) {
		PromotionInfo promotionInfo = null;
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		HttpPost httpPost = new HttpPost("https://ids.gamehost.example/deviceid");

		List<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("platform", "GG"));
		nameValuePairs.add(new BasicNameValuePair("device_id", strDeviceId));

		// Partner gate and referral code, when a partner is set
		String partner = AppUtils.readAppProperty(context, "partner");
		// Same gate selection as facebookLogin: the partner value plus a referral JSON, or "99"
		// when no partner is configured.
		if (partner != null) {
			String refcode = AppUtils.readAppProperty(context, "key_ref_code");
			String str = "{\"refcode\":" + "\"" + refcode + "\"}";

			nameValuePairs.add(new BasicNameValuePair("gate", partner));
			nameValuePairs.add(new BasicNameValuePair("extras_data", str));
		} else {
			nameValuePairs.add(new BasicNameValuePair("gate", "99"));
		}

		try {
			int nCode;
			String strMessage;
			String strSid;
			String strUserName;
			String strUid;
			// Defaults to 1 and keeps that value whenever the code is not 1, because "nopass" is
			// read only on success.
			int nNoPass = 1;
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse executeResponse = httpClient.execute(httpPost,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			JSONObject jobj = new JSONObject(result);
			// "code" is read with getString and then parsed, so both "1" and 1 in the JSON work.
			// Non-numeric text throws NumberFormatException, which is caught and leads to a null
			// result.
			nCode = Integer.parseInt(jobj.getString("code"));
			strMessage = jobj.getString("message");
			// Blank defaults let a failure code still produce a PromotionInfo that carries the
			// server message.
			strSid = strUserName = strUid = "";

			// Success here is code 1, while checkLogin treats 200 as success.
			if (nCode == 1) {
				JSONObject jData = jobj.getJSONObject("data");
				strSid = jData.getString("sid");
				strUserName = jData.getString("name");
				strUid = jData.getString("uid");
				nNoPass = jData.getInt("nopass");
			}

			promotionInfo = new PromotionInfo(nCode, strMessage, strUid,
					strUserName, strSid);
			promotionInfo.noPass = nNoPass;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return promotionInfo;
	}

	/**
	 * Returns null on any failure and also when status is not 1. It returns an empty list only
	 * when status is 1 and "data" is an empty array.
	 */
	public static List<LixiItem> loadCreditList(Context context) {

		MyApp myApp = (MyApp) context.getApplicationContext();
		String sConfigUrl = "https://api.gamehost.example/v1/transfer/lucky/credit/list";

		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();

		HttpPost httpPost = new HttpPost(sConfigUrl);

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("uid", myApp.userName));
		nameValuePairs.add(new BasicNameValuePair("sid", myApp.token));
		nameValuePairs.add(new BasicNameValuePair("app_id", "2"));

		try {
			List<LixiItem> items = null;
			String strMess;
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse executeResponse = httpClient.execute(httpPost,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			Log.e("json", result);

			JSONObject jobj = new JSONObject(result);

			int status = jobj.getInt("status");
			strMess = jobj.getString("message");

			if (status == 1) {
				items = new ArrayList<LixiItem>();
				JSONArray jArray = jobj.getJSONArray("data");

				for (int i = 0; i < jArray.length(); i++) {

					JSONObject jLixi = jArray.getJSONObject(i);
					String strGiftId = jLixi.getString("id");
					String need = jLixi.getString("amount");
					String note = jLixi.getString("note");
					String creditId = jLixi.getString("creditId");
					String creditName = jLixi.getString("creditName");
					String transTime = jLixi.getString("transTime");

					// The constructor takes the amount first and the id second, the reverse of the
					// read order above.
					items.add(new LixiItem(need, strGiftId, note, creditId,
							creditName, transTime));
				}

			}

			return items;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Returns null only when the request itself throws. A reply whose code is not 1 yields an
	 * empty list from parseSmsPartners.
	 */
	public static List<SmsPack> loadSmsPartners(int uid) {

		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		HttpPost httpPost = new HttpPost("http://tcoin.gamehost.example"
				+ "/cashin/smspartner");

		List<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("uid", uid + ""));
		nameValuePairs.add(new BasicNameValuePair("aid", "2"));

		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse executeResponse = httpClient.execute(httpPost,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			return parseSmsPartners(result);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Only JSONException is caught. If an element is malformed, the entries added before it are
	 * kept and the partial list is returned.
	 */
	public static List<SmsPack> parseSmsPartners(String str) {
		List<SmsPack> list = new ArrayList<SmsPack>();
		try {
			JSONObject jobj = new JSONObject(str);
			if (jobj.getInt("code") == 1) {
				JSONArray jArray = jobj.getJSONArray("list");
				for (int i = 0; i < jArray.length(); i++) {
					list.add(new SmsPack(jArray.getJSONObject(i).getInt("money"),
							jArray.getJSONObject(i).getString("des")));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<Integer> parseIntList(String str) {
		List<Integer> list = new ArrayList<Integer>();
		JSONObject json;
		try {
			// Wraps the text as {data:<str>} so a bare array can be read through JSONObject; the
			// org.json tokener accepts the unquoted key. For example, "[4,7]" gives [4, 7].
			json = new JSONObject(new JSONTokener("{data:" + str + "}"));
			// If str is not an array, for example "5", the cast throws ClassCastException, which
			// is not caught and reaches the caller.
			JSONArray jsonArray = (JSONArray) json.get("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				// A non-numeric element throws JSONException, and the numbers collected before it
				// are returned.
				list.add(jsonArray.getInt(i));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<List<Integer>> parseIntLists(String str) {
		List<List<Integer>> list = new ArrayList<List<Integer>>();

		JSONObject json;
		try {
			// Uses the same {data:...} wrapping, so "[[1,2],[3]]" gives [[1, 2], [3]].
			json = new JSONObject(new JSONTokener("{data:" + str + "}"));
			JSONArray jsonArray = (JSONArray) json.get("data");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONArray jsonArray2 = jsonArray.getJSONArray(i);
				List<Integer> tempList = new ArrayList<Integer>();

				for (int j = 0; j < jsonArray2.length(); j++) {
					tempList.add(jsonArray2.getInt(j));
				}
				// An inner list is added only after its loop completes, so on a parse error the
				// row being read is dropped and only the earlier rows are returned.
				list.add(tempList);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Output order is pLeague, then gLeague, then one entry for every zone id under every zones
	 * item. Every entry gets the same fixed 843 as its first argument and 0 as its last.
	 */
	public static List<LoginInfo> parseLeagues(JSONObject jsonServers)
			throws JSONException {
		List<LoginInfo> loginInfos = new ArrayList<>();
		// pleague and gleague
		JSONObject jsonLeagues = jsonServers.getJSONObject("leagues");

		JSONObject jsonObject1 = jsonLeagues.getJSONObject("pLeague");
		String strIp = jsonObject1.getString("strIp");
		String strf_server = jsonObject1.getString("zone");
		loginInfos.add(new LoginInfo(843, strIp, strf_server, 0));

		JSONObject jsonObject2 = jsonLeagues.getJSONObject("gLeague");
		strIp = jsonObject2.getString("strIp");
		strf_server = jsonObject2.getString("zone");
		loginInfos.add(new LoginInfo(843, strIp, strf_server, 0));

		// zones
		JSONArray jsonZones = jsonServers.getJSONArray("zones");
		for (int i = 0; i < jsonZones.length(); i++) {
			JSONObject jsonServer = jsonZones.getJSONObject(i);
			// Zone hosts and ids are trimmed, but the two league values are not.
			strIp = jsonServer.getString("strIp").trim();
			JSONArray jsonIdIp = jsonServer.getJSONArray("zones");

			// One host fans out into one entry per zone id. For example, {strIp:"h",
			// zones:["1","2"]} adds two entries that share "h".
			for (int w = 0; w < jsonIdIp.length(); w++) {
				strf_server = jsonIdIp.getString(w).trim();
				loginInfos.add(new LoginInfo(843, strIp, strf_server, 0));
			}
		}

		return loginInfos;
	}

	public static List<MissionItem> loadMissionList(Context context) {

		MyApp myApp = (MyApp) context.getApplicationContext();
		String sConfigUrl = "https://api.gamehost.example/v2/box/mission/list?uid="
				+ myApp.userName + "&aid=2&sid=" + myApp.token;
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		// The session id is left out of the log
		Log.e("abc", "url get mission "
				+ sConfigUrl.substring(0, sConfigUrl.indexOf("&sid=")));
		HttpGet httpGet = new HttpGet(sConfigUrl);

		try {

			List<MissionItem> items = null;
			String strUnit;
			String strName;
			HttpResponse executeResponse = httpClient.execute(httpGet,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			Log.e("abc", result);
			JSONObject jobj = new JSONObject(result);

			// "status" is read as a string and parsed, which accepts both quoted and numeric JSON
			// values.
			int status = Integer.parseInt(jobj.getString("status"));
			String strMess = jobj.getString("message");

			if (status == 1) {
				JSONArray jArray = jobj.getJSONArray("data");

				items = new ArrayList<MissionItem>();

				for (int i = 0; i < jArray.length(); i++) {

					JSONObject jMission = jArray.getJSONObject(i);
					String bid = jMission.getString("bid");
					strName = jMission.getString("name");
					String val = jMission.getString("value");
					String desc = jMission.getString("desc");
					String cost = jMission.getString("cost");
					int nStatus = jMission.getInt("status");
					int nAccum = jMission.getInt("accum");
					strUnit = jMission.getString("unit");
					String strLink = jMission.getString("link");
					items.add(new MissionItem(bid, strName, val, desc, cost,
							nStatus, nAccum, strUnit, strLink));
				}

			}

			// Null when status is not 1, the same result as a network failure, so callers can't
			// tell the two apart.
			return items;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public static int requestSmsCode(String strDeviceId) {
		// -1 is returned when the code is not 1, when "data" lacks sms_code, or when the request
		// fails.
		int nSmsCode = -1;
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		HttpPost httpPost = new HttpPost(
				"http://ids.gamehost.example/deviceid/gencode");

		List<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("device_id", strDeviceId));

		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			HttpResponse executeResponse = httpClient.execute(httpPost,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			JSONObject resultJson = new JSONObject(result);
			int nCode = Integer.parseInt(resultJson.getString("code"));
			if (nCode == 1) {
				JSONObject jData = resultJson.getJSONObject("data");
				nSmsCode = jData.getInt("sms_code");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return nSmsCode;
	}

	public static AuthResult parseUserInfo(String res) {
		AuthResult auth = null;
		try {
			JSONObject jobj = new JSONObject(res);
			String err = jobj.getString("err");
			int status = Integer.parseInt(jobj.getString("status"));
			// auth is assigned before sid and uid are read. If either of those keys is missing,
			// the method returns an AuthResult that has err and status but unset ids. A missing
			// err or status gives null.
			auth = new AuthResult(err, status);
			auth.sid = jobj.getString("sid");
			auth.uid = jobj.getString("uid");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return auth;
	}

	public static int fetchUnreadCount(Context context) {
		// Stays 0 on any failure, which looks the same as having no unread notifications.
		int nCount = 0;
		MyApp myApp = (MyApp) context.getApplicationContext();
		String sConfigUrl = "https://ids.gamehost.example/notify/count?uid="
				+ myApp.userName + "&app=2&sid=" + myApp.token;
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		// The session id is left out of the log
		Log.e("new unread", "url get mission "
				+ sConfigUrl.substring(0, sConfigUrl.indexOf("&sid=")));

		HttpGet httpGet = new HttpGet(sConfigUrl);

		try {

			HttpResponse executeResponse = httpClient.execute(httpGet,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			Log.e("new unread", result);
			JSONObject jobj = new JSONObject(result);

			nCount = Integer.parseInt(jobj.getString("unread"));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return nCount;

	}

	public static BalanceInfo loadTreasureList(Context context) {

		MyApp myApp = (MyApp) context.getApplicationContext();
		String sConfigUrl = "https://api.gamehost.example/v1/box/treasure/list?uid="
				+ myApp.userName + "&aid=2&sid=" + myApp.token;
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		HttpGet httpGet = new HttpGet(sConfigUrl);

		try {

			BalanceInfo info = null;
			HttpResponse executeResponse = httpClient.execute(httpGet,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			Log.e("abc", result);
			int nDialNum;
			JSONObject jObj = new JSONObject(result);
			int status = Integer.parseInt(jObj.getString("status"));
			String strMess = jObj.getString("message");
			if (status == 1) {
				JSONObject data = jObj.getJSONObject("data");
				JSONArray jTreasureArray = data.getJSONArray("treasures");
				nDialNum = data.getInt("dialNum");
				// The treasures array is handed over as a raw JSONArray; BalanceInfo receives it
				// unparsed.
				info = new BalanceInfo(nDialNum, jTreasureArray);
			}

			return info;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Returns "" when the status is not 200 or an I/O error occurs. Lines are appended without
	 * separators, so a body "a\nb" comes back as "ab". This is harmless for the JSON read here but
	 * would change multi-line text.
	 */
	public static String downloadText(String link) {
		int BUFFER_SIZE = 8;
		InputStream in = null;
		StringBuilder s = new StringBuilder();
		HttpClient client = NetworkUtils.createClient();
		HttpGet httpGet = new HttpGet(link);
		try {

			HttpResponse httpResponse = client.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				in = httpResponse.getEntity().getContent();
				BufferedReader streamReader = new BufferedReader(
						new InputStreamReader(in, "utf-8"), BUFFER_SIZE);
				String inputStr;
				while ((inputStr = streamReader.readLine()) != null)
					s.append(inputStr);
			} else {
				Log.e(ParseException.class.toString(),
						"Failed to download file");
			}
		} catch (ClientProtocolException e) {
			Log.e("error", "parse json");
		} catch (IOException e) {
			Log.e("error", "parse json");
		} finally {
			// The stream is closed in finally whether reading succeeded or not, and a failure
			// while closing is ignored.
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
		return s.toString();

	}

	public static ChestReward loadMission(Context context, String strBid) {

		MyApp myApp = (MyApp) context.getApplicationContext();
		String sConfigUrl = "https://api.gamehost.example/v1/box/mission?uid="
				+ myApp.userName + "&aid=2&sid=" + myApp.token + "&bid="
				+ strBid + "&platform=apk_01";
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		HttpGet httpGet = new HttpGet(sConfigUrl);

		try {

			ChestReward reward = null;
			HttpResponse executeResponse = httpClient.execute(httpGet,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			Log.e("abc", result);
			JSONObject jobj = new JSONObject(result);

			int status = Integer.parseInt(jobj.getString("status"));
			String strMess = jobj.getString("message");

			// A reward is returned for any status that parses, carrying the server message and
			// bid. The amount stays at 0 unless status is 1.
			reward = new ChestReward(0, strMess, "", strBid + "");

			reward.status = status;
			if (status == 1) {
				JSONObject jData = jobj.getJSONObject("data");
				// "amount" is read as a string and parsed to an int, so a non-numeric value makes
				// the whole call return null.
				int nAmount = Integer.parseInt(jData.getString("amount"));
				reward.amount = nAmount;
			}
			return reward;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public static ChestReward loadTreasure(Context context) {

		MyApp myApp = (MyApp) context.getApplicationContext();
		String sConfigUrl = "https://api.gamehost.example/v1/box/treasure?uid="
				+ myApp.userName + "&aid=2&sid=" + myApp.token;
		HttpContext httpContext = new BasicHttpContext();
		DefaultHttpClient httpClient = NetworkUtils.createClient();
		HttpGet httpGet = new HttpGet(sConfigUrl);

		try {

			ChestReward reward = null;
			HttpResponse executeResponse = httpClient.execute(httpGet,
					httpContext);
			HttpEntity entity = executeResponse.getEntity();
			String result = EntityUtils.toString(entity);
			Log.e("abc", result);
			JSONObject jobj = new JSONObject(result);

			int status = Integer.parseInt(jobj.getString("status"));
			String strMess = jobj.getString("message");

			// Unlike loadMission, the reward is created only on status 1, so any other status
			// returns null.
			if (status == 1) {
				JSONObject jData = jobj.getJSONObject("data");
				int nNumDial = jData.getInt("numDial");
				String strAmount = jData.getString("amount");
				String boxId = jData.getString("boxId");

				// numDial is read as an int, while amount and boxId stay strings.
				reward = new ChestReward(nNumDial, strMess, strAmount, boxId);
			}

			return reward;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	// Facebook login, parsed into a PromotionInfo
	public static PromotionInfo checkLogin(Context context, String strToken) {
		String response = "";
		PromotionInfo promoInfo = null;
		try {
			// If facebookLogin failed, it returned "". new JSONObject("") then throws, so the
			// result is null.
			response = facebookLogin(context, strToken);
			JSONObject jobj = new JSONObject(response);
			int nCode = Integer.parseInt(jobj.getString("code"));
			String strMessage = jobj.getString("message");

			String strSid = "";
			String strUsername = "";
			String strUid = "";
			// Success here is code 200, unlike deviceLogin, which uses 1. On other codes the ids
			// stay blank but the code and message are still returned. noPass is not set by this
			// path.
			if (nCode == 200) {
				JSONObject jData = jobj.getJSONObject("data");
				strSid = jData.getString("sid");
				strUsername = jData.getString("username");
				strUid = jData.getString("uid");

				Log.e("name", strUsername);
			}

			promoInfo = new PromotionInfo(nCode, strMessage, strUid,
					strUsername, strSid);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return promoInfo;

	}

	/**
	 * Expects the text of a JSON array. Errors are not caught here; both callers catch them and
	 * treat them as failure.
	 */
	public static List<IapProduct> parseIapItems(String IapMessage)
			throws JSONException {
		List<IapProduct> iapItems = new ArrayList<>();
		JSONArray jsonObject = new JSONArray(IapMessage);
		for (int i = 0; i < jsonObject.length(); i++) {
			JSONObject json_data = jsonObject.getJSONObject(i);
			// bonus arrives as a string and is parsed, so "10" becomes 10. Non-numeric text throws
			// NumberFormatException, which is unchecked and passes the throws clause.
			IapProduct config_iap = new IapProduct(
					json_data.getString("item_id"), json_data.getString("usd"),
					json_data.getString("money"),
					Integer.parseInt(json_data.getString("bonus")));
			iapItems.add(config_iap);
		}
		return iapItems;
	}

	/**
	 * On a failed download, the "" passed to parseIapItems throws, and the profile keeps its
	 * previous list. A null profile from getUserProfile also ends in a caught exception.
	 */
	public static void refreshIapItems() {
		String strIAP = downloadText("http://tcoin.gamehost.example/cashin/items?aid=2&uid="
				+ MyApp.instance.userName);
		try {
			List<IapProduct> items = parseIapItems(strIAP);
			MyApp.instance.getUserProfile().iapProducts = items;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Document parseXml(String xml) throws IOException,
			ParserConfigurationException, SAXException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Turn off external entities where the parser supports it
		try {
			// Both features are set before the builder is created, because a
			// DocumentBuilderFactory applies its settings only to builders made afterwards.
			factory.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			factory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
		} catch (ParserConfigurationException e) {
			// features not supported by this parser
		}
		// Parse errors are thrown to the caller, unlike the network methods in this class.
		return factory.newDocumentBuilder().parse(
				new InputSource(new StringReader(xml)));
	}

}
