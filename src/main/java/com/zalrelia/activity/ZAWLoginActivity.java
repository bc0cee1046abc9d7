/*
 * Runs the account login screen: it prefills saved credentials, signs in or registers through
 * WZSDK, and reports every outcome to ZALRELIA.handler. Saved accounts come from Seference
 * preferences first, or from the UserInfo file when preferences hold none, and are kept in three
 * index-aligned lists that feed a drop-down popup. A successful login stores session values in
 * AppConfig static fields and saves the account. Accounts without real-name verification are sent
 * to ZAWLogshimingActivity; the others get a background age query. Network and Timer callbacks
 * post message codes to the activity's handler, so all view work happens on the main thread.
 */
package com.zalrelia.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.config.WebApi;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.LoginMessage;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.sdk.WZSDK;
import com.zalrelia.utils.Seference;
import com.zalrelia.utils.UserInfo;
import com.zalrelia.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every clickable view is routed to onClick, which tells them apart by comparing with ids resolved
 * at runtime by name through AppConfig.resourceId.
 */
public class ZAWLoginActivity extends ZAWBaseActivity implements View.OnClickListener{
	private ApiAsyncTask mLoginTask;
	private ApiAsyncTask mRegisterTask;
	private Button mbutlogin;
	private EditText mEdtuser;
	private EditText mEdiepassword;
	private TextView mTevregister, mTevforgetpassword, mTevdirectly;
	private ImageView mImvuserlist;
	private String user;
	private String password;
	/**
	 * Agent value from Utils.getAgent, sent with both login and register requests.
	 */
	private String ver_id;
	/**下拉列表对象*/
	private PopupWindow popupWindow;
	/**定义文本框的矩形 用来指定弹出框的宽度*/
	private Rect mRectSrc;
	/**下面分别是下拉列表框的三个内容*/
	List<String>  moreCountList = new ArrayList<String>();
	/**
	 * Index-aligned with moreCountList and moreUidList: position i in all three is the same
	 * account, which the popup item click relies on.
	 */
	List<String>  morePwdList = new ArrayList<String>();
	List<String>   moreUidList = new ArrayList<String>();
	List<HashMap<String, String>> contentList = new ArrayList<HashMap<String, String>>();
	private Seference mSeference;
	private UserInfo mUserinfo;
	/**
	 * Built once when the field is initialised, so later changes to AppConfig.Sessid or appId are
	 * not reflected in this URL.
	 */
	private String Logshimingurl=WebApi.ACTION_LOGSHIMING+"?sessid="+AppConfig.Sessid+"&appid="+AppConfig.appId;
	/**
	 * Set on a successful login before message code 5 can be posted, and read in handler case 5.
	 */
	private Boolean realname;
	/**
	 * Runs ShowPopupWindowTask on its own thread; onDestroy cancels it.
	 */
	private Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppConfig.resourceId(this, "zawlogin_main", "layout"));
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Timer.cancel also discards any scheduled ShowPopupWindowTask, so the popup cannot be
		// shown after the activity is gone.
		timer.cancel();
	}

	private void initView() {
		Utils.getSeferencegame(this);
		mEdtuser = (EditText) findViewById(AppConfig.resourceId(this, "zaw_edit_user", "id"));
		mEdiepassword = (EditText) findViewById(AppConfig.resourceId(this, "zaw_edit_pwd", "id"));
		mbutlogin = (Button) findViewById(AppConfig.resourceId(this, "zaw_login", "id"));
		mTevregister = (TextView) findViewById(AppConfig.resourceId(this, "zaw_register", "id"));
		mTevforgetpassword = (TextView) findViewById(AppConfig.resourceId(this, "zaw_forgetpassword", "id"));
		mImvuserlist = (ImageView) findViewById(AppConfig.resourceId(this, "userlist", "id"));
		mTevdirectly = (TextView) findViewById(AppConfig.resourceId(this, "zaw_directly", "id"));
		mbutlogin.setOnClickListener(this);
		mTevregister.setOnClickListener(this);
		mTevforgetpassword.setOnClickListener(this);
		mImvuserlist.setOnClickListener(this);
		mTevdirectly.setOnClickListener(this);
		ver_id = Utils.getAgent(this);
		timer=new Timer();
		mSeference = new Seference(this);
		mUserinfo = new UserInfo();
		// Preferences take priority over the file; the file is read only when preferences report
		// no data. In both cases the first stored account prefills the fields and is recorded
		// through AppConfig.saveMap.
		if (mSeference.isExitData()) {
			String temUser = mSeference.getPreferenceData("account_file_name", "account_1");
			String temPwd = mSeference.getContentPW("password_1");
			String temUid = mSeference.getPreferenceData("account_file_name", "uid_1");
			mEdtuser.setText(temUser);
			mEdiepassword.setText(temPwd);
			AppConfig.saveMap(temUser, temPwd, temUid);
		} else if (mUserinfo.isFile()) {
			ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			insertDataFromFile();
			// The file may contain only malformed entries, so the lists can be empty; index 0 is
			// read only when at least one complete user:password:uid entry was parsed.
			if (moreCountList != null && moreCountList.size() > 0) {
				String temUser = moreCountList.get(0);
				String temPwd = morePwdList.get(0);
				String temUid = moreUidList.get(0);
				mEdtuser.setText(temUser);
				mEdiepassword.setText(temPwd);
				AppConfig.saveMap(temUser, temPwd, temUid);
			}
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == AppConfig.resourceId(this, "zaw_login", "id")) {
			user = mEdtuser.getText().toString();
			password = mEdiepassword.getText().toString();
			// The account is checked before the password, so when both are empty only the account
			// message is shown.
			if (TextUtils.isEmpty(user)) {
				showMsg("账号不能为空！");
			} else if (TextUtils.isEmpty(password)){
				showMsg("密码不为空！");
			}else {
				login(user, password);
			}
		} else if (v.getId() == AppConfig.resourceId(this, "zaw_register", "id")) {
			Intent intent = new Intent();
			intent.setClass(this, ZAWRegisterActivity.class);
			startActivity(intent);
		} else if (v.getId() == AppConfig.resourceId(this, "zaw_forgetpassword", "id")) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setClass(this, ZAWForgetpasswordActivity.class);
			startActivity(intent);
		} else if (v.getId() == AppConfig.resourceId(this, "zaw_directly", "id")) {
			// Quick entry: calls register with empty username, password and code and the visitor
			// flag "1"; the server result supplies the account.
			getRegister("", "", "", "1");
		}else if(v.getId()==AppConfig.resourceId(this,"userlist","id")){
			// Both branches build the popup and schedule it 5 ms later. The timer task cannot
			// touch views from its thread, so it posts code 14 and the handler shows the popup.
			if (mSeference.isExitData()) {
				inipopWindow();
				timer.schedule(new ShowPopupWindowTask(), 5);
			} else if (mUserinfo.isFile()) {
				inipopWindow();
				timer.schedule(new ShowPopupWindowTask(), 5);
			} else {
				showMsg("亲,快点登陆吧!");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// tempMap wins over loginMap. tempMap uses the key "password" where loginMap uses "pwd".
		// isFirst is cleared before login, so the automatic login fires only once until the flag
		// is set again.
		if (AppConfig.tempMap.size() != 0) {
			mEdtuser.setText(AppConfig.tempMap.get("user"));
			mEdiepassword.setText(AppConfig.tempMap.get("password"));
			user = mEdtuser.getText().toString();
			password = mEdiepassword.getText().toString();
			if (AppConfig.isFirst) {
				AppConfig.isFirst = false;
				login(user, password);
			}
		} else if (AppConfig.loginMap.size() != 0) {
			mEdtuser.setText(AppConfig.loginMap.get("user"));
			mEdiepassword.setText(AppConfig.loginMap.get("pwd"));
		}

	}
	
	
	/**登陆*/
	private void login(final String userName, final String passWord) {
		mLoginTask = WZSDK.get().startLogon(this, AppConfig.appId, AppConfig.appKey, ver_id, userName, passWord,
				new ApiRequestListener() {

					@Override
					public void onSuccess(Object obj) {
						if (obj != null) {
							LoginMessage Result = (LoginMessage) obj;
							if (Result.getResult()) {
								// On success the session values go into AppConfig static fields,
								// where the rest of the program reads them.
								AppConfig.gametoken = Result.getGametoken();
								AppConfig.time = Result.getTime();
								AppConfig.uid = Result.getUid();
								AppConfig.userName = userName;
								AppConfig.USERURL = Result.getUserurl();
								AppConfig.ORDERURL = Result.getOrderurl();
								AppConfig.libaourl=Result.getLibaourl();
								AppConfig.realname= Result.getRealname();
								realname=Result.getRealname();
								Log.i("kk","Realname:"+Result.getRealname());
								// Unverified accounts open the verification page. In this branch
								// no callback is sent to ZALRELIA.handler and the account is not
								// saved.
								if(!Result.getRealname()) {
									Log.i("kk","3333:"+Result.getRealname());
									Intent intent = new Intent();
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
									intent.putExtra("url", Logshimingurl);
									Log.i("kk","4444:"+Logshimingurl);
									intent.setClass(ZAWLoginActivity.this, ZAWLogshimingActivity.class);
									startActivity(intent);
								}else {
									// Verified path: report success, persist the account in three
									// places, then query the age off the main thread.
									wrapaLoginInfo("success", Result.getMsg(),userName, Result.getUid(), Result.getTime(), Result.getGametoken(), AppConfig.Sessid);
									mSeference.saveAccount(userName, passWord, Result.getUid());
									Utils.saveSeferencegameuser(ZAWLoginActivity.this, Result);
									AppConfig.saveMap(userName, passWord, Result.getUid()); 
									new Thread() {
										@Override
										public void run() {
											// sendGet does blocking network I/O, hence the new
											// thread. The age goes into arg1 of message code 5 and
											// obj carries the login result, so handler case 5
											// decides between the minor dialog and finishing.
											handler.obtainMessage(5, sendGet(WebApi.HOST+"/Api/Fcm/idnum2age"), 0, obj).sendToTarget();
										}
									}.start();
								}
							} else {
								// Server rejected the login: report failure with empty fields and
								// show the server message through code 20.
								wrapaLoginInfo("fail", "", "", "", "", "", "");
								sendData(20, Result.getMsg(), handler);
							}
						} else {
							// A null result is handled as a network failure.
							wrapaLoginInfo("fail", "", "", "", "", "", "");
							sendData(20, "网络连接失败，请检查您的网络连接!", handler);
						}
					}

					@Override
					public void onError(int statusCode) {
						wrapaLoginInfo("fail", "", "", "", "", "", "");
						sendData(20, "网络连接失败，请检查您的网络连接!" + statusCode, handler);
					}
				});
	}

	/**登陆回调信息的包装*/
	private void wrapaLoginInfo(String result, String mesg, String user, String UID, String time, String gametoken,
			String sessid) {
		// Packs the outcome into a LoginMessageinfo and sends it to ZALRELIA.handler with what =
		// 1, the single channel through which callers learn success, failure or cancellation.
		LoginMessageinfo login = new LoginMessageinfo();
		login.setMsg(mesg);
		login.setResult(result);
		login.setTime(time);
		login.setGametoken(gametoken);
		login.setUid(UID);
		login.setSessid(sessid);
		Message mssg = new Message();
		mssg.obj = login;
		mssg.what = 1;
		ZALRELIA.handler.sendMessage(mssg);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is reported as a failure with message "back" before default key handling continues.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			wrapaLoginInfo("fail", "back", "", "", "", "", "");
		}
		return super.onKeyDown(keyCode, event);
	}
	/**注册*/
	public void getRegister(final String username, final String password, final String verifycode, final String visitor) {
		// Unlike login, registration skips the real-name and age checks. It takes the username and
		// password from the server result, which is what makes the visitor call with empty fields
		// work, and finishes through code 4.
		mRegisterTask = WZSDK.get().startRegister(this, AppConfig.appId, AppConfig.appKey, ver_id, username, password, verifycode,
				visitor, new ApiRequestListener() {

					@Override
					public void onSuccess(Object obj) {
						if (obj != null) {
							LoginMessage Result = (LoginMessage) obj;
							if (Result.getResult()) {
								AppConfig.gametoken = Result.getGametoken(); 
								AppConfig.time = Result.getTime();
								AppConfig.uid = Result.getUid(); 
								AppConfig.USERURL = Result.getUserurl();
								AppConfig.ORDERURL = Result.getOrderurl();
								AppConfig.userName = Result.getUname();
								AppConfig.libaourl=Result.getLibaourl();
								wrapaLoginInfo("success", "登录成功", Result.getUname(), Result.getUid(), Result.getTime(),
										Result.getGametoken(), AppConfig.Sessid);
								Utils.saveSeferencegameuser(ZAWLoginActivity.this, Result);
								mSeference.saveAccount(Result.getUname(), Result.getPwd(), Result.getUid());
								AppConfig.saveMap(Result.getUname(), Result.getPwd(), Result.getUid());
								sendData(4, obj, handler);
							} else {
								wrapaLoginInfo("fail", "", "", "", "", "", "");
								sendData(20, Result.getMsg(), handler);
							}
						} else {
							wrapaLoginInfo("fail", "", "", "", "", "", "");
							sendData(20, "网络连接失败，请检查您的网络连接!", handler);
						}
					}

					@Override
					public void onError(int statusCode) {
						wrapaLoginInfo("fail", "", "", "", "", "", "");
						sendData(20, "网络连接失败，请检查您的网络连接!" + statusCode, handler);
					}
				});
	}


	/**
	 * Measures the user field's on-screen rectangle, which sets the popup width here and its
	 * position in handler case 14.
	 */
	private void inipopWindow() {
		mRectSrc = new Rect();
		mEdtuser.getGlobalVisibleRect(mRectSrc);
		View contentView = LayoutInflater.from(this).inflate(AppConfig.resourceId(this, "zawpopwindow", "layout"), null);
		// Any touch on the popup content dismisses it. Returning false leaves the event
		// unconsumed.
		contentView.setOnTouchListener(new View.OnTouchListener() {
            //点击窗口外部区域消失
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				return false;
			}
		});
		
		if (mSeference.isExitData()) {
			insertDataFromSerference();
		}else {
			insertDataFromFile();
		}
		
		ListView myListView = (ListView) contentView.findViewById(AppConfig.resourceId(this, "poplist", "id"));
		myListView.setAdapter(new ArrayAdapter<String>(this, AppConfig.resourceId(this, "zawitem_count_list", "layout"),  AppConfig.resourceId(this, "TextView", "id"), moreCountList));
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mEdtuser.setText(moreCountList.get(position));
				mEdiepassword.setText(morePwdList.get(position));
				AppConfig.uid = moreUidList.get(position);
				popupWindow.dismiss();
			}
		});

		// Created with WRAP_CONTENT, then its width is set to the user field's width. Focusable
		// lets the popup take input focus.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(AppConfig.resourceId(this, "zaw_popwindow_anim_style","style"));
		popupWindow.setWidth(mRectSrc.width()); // 设置弹窗的宽度

	}
	
	/**从文件中读取账号信息*/
	private void insertDataFromFile() {
		// All three lists are cleared first, so repeated calls do not duplicate accounts.
		moreCountList.clear();
		morePwdList.clear();
		moreUidList.clear();
		Map<String, String> map = mUserinfo.userMap();
		// Reads keys "user0" to "user{n-1}", where n is the map size, and keeps only values that
		// split on ':' into exactly three parts. For example "alice:pw1:42" gives user alice,
		// password pw1 and uid 42, while "alice:pw1" becomes "empty" and is skipped. A field that
		// is literally "empty" is skipped too.
		for (int i = 0; i < map.size(); i++) {
			String tU = map.get("user" + i);
			String tempUser = (tU != null && (tU.split(":").length) == 3) ? tU.split(":")[0] : "empty";
			String tempPwd = (tU != null && (tU.split(":").length) == 3) ? tU.split(":")[1] : "empty";
			String tempUid = (tU != null && (tU.split(":").length) == 3) ? tU.split(":")[2] : "empty";
			if (!tempUid.equals("empty") && !tempUser.equals("empty") && !tempPwd.equals("empty")) {
				moreCountList.add(tempUser);
				morePwdList.add(tempPwd);
				moreUidList.add(tempUid);
			}
		}

		// Second pass, from the last index down to 0, copies every valid file entry into
		// preferences through saveAccount.
		for (int i = map.size() - 1; i >= 0; i--) {
			String tU = map.get("user" + i);
			String tempUser = (tU != null && (tU.split(":").length) == 3) ? tU.split(":")[0] : "empty";
			String tempPwd = (tU != null && (tU.split(":").length) == 3) ? tU.split(":")[1] : "empty";
			String tempUid = (tU != null && (tU.split(":").length) == 3) ? tU.split(":")[2] : "empty";
			if (!tempUser.equals("empty") && !tempPwd.equals("empty") && !tempUid.equals("empty")) {
				mSeference.saveAccount(tempUser, tempPwd, tempUid);
			}
		}
	}
	
	
	/**从映射中读取账号信息*/
	public boolean insertDataFromSerference() {
		// Returns false only when getContentList yields null; the lists are already cleared then,
		// so the popup shows no entries.
		moreCountList.clear();
		morePwdList.clear();
		moreUidList.clear();
		contentList = mSeference.getContentList();
		if (contentList != null) {
			for (int i = 0; i < contentList.size(); i++) {
				moreCountList.add(contentList.get(i).get("account"));
				morePwdList.add(contentList.get(i).get("password"));
				moreUidList.add(contentList.get(i).get("uid"));
			}
		} else
			return false;
		return true;
	}
	/**延时弹出下拉列表*/
	private class ShowPopupWindowTask extends TimerTask {
		@Override
		public void run(){
		  Message message = new Message();
		  message.what=14;
		  handler.sendMessage(message);
	     }
	    }
/*查询用户年龄，判断是否成年*/
	private int sendGet(String url) {
		// Replaces the StrictMode policy of the calling thread, here the background thread started
		// after login, with one that permits everything.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		BufferedReader in = null;
		try {
			// Produces, for example, HOST/Api/Fcm/idnum2age?&uid=42 for uid 42.
			String urlNameString = url + "?" + "&uid=" + AppConfig.uid;
			Log.i("kk", urlNameString);
			Log.i("kk", AppConfig.uid);
			URL realUrl = new URL(urlNameString);
			URLConnection connection = realUrl.openConnection();
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
			// 建立实际的连接
			connection.connect();
			// 获取所有响应头字段
			Map<String, List<String>> map = connection.getHeaderFields();
			// 遍历所有的响应头字段
			for (String key : map.keySet()) {
				System.out.println(key + "--->" + map.get(key));
			}
			// 定义 BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String line = null;
			// Each response line is parsed as an integer into AppConfig.age, so the last line
			// wins. A non-numeric line throws NumberFormatException, caught below, leaving the
			// last parsed or earlier value.
			while ((line = in.readLine()) != null) {
				AppConfig.age = Integer.parseInt(line);
				Log.i("kk", "登陆是否成年" + AppConfig.age);
			}
		} catch (Exception e) {
			System.out.println("发送GET请求出现异常！" + e);
			e.printStackTrace();
		}
		// 使用finally块来关闭输入流
		finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		// Returns AppConfig.age even after an exception, that is, whatever value it last held.
		return AppConfig.age;
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes: 4 registration done, 5 login age result, 14 show the popup, 20 show error
			// text.
			switch (msg.what) {
			case 4:
				ZALRELIA.saveUserToSd(ZAWLoginActivity.this);
				showMsg("登录成功");
				finish();
				break;
			case 5:
				int age = msg.arg1;
				// Code 5 is posted only from the verified-login branch, so realname is true here.
				// An age of 17 shows the blocking dialog and the break skips the success steps; 18
				// falls through to them.
				if (realname){
					Log.i("kk","11111111");
					Log.i("kk",""+realname);
					if (age < 18) {
						AlertDialog.Builder dialog = new AlertDialog.Builder(ZAWLoginActivity.this);
						dialog.setMessage("游戏暂未对未成年开放请退出");
						dialog.setCancelable(false);
						dialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Finishing alone would leave the process running; System.exit(0)
								// then ends it.
								finish();
								System.exit(0);
							}
						});
						dialog.create().show();
						break;
					}
				}
				// isShow is set only on the login path, not after registration.
				AppConfig.isShow=true;
				ZALRELIA.saveUserToSd(ZAWLoginActivity.this);
				showMsg("登录成功");
				finish();
				break;
			case 14:
				// Measured again because the layout may have moved since the popup was built. With
				// left 20, right 220, top 100, bottom 160: x = 120 - 200/2 = 20 and y = 130 + 60/2
				// = 160, so the popup opens directly below the field, placed inside the "linear"
				// view.
				mEdtuser.getGlobalVisibleRect(mRectSrc);
				int x = mRectSrc.centerX() - mRectSrc.width() / 2;
	            int y = mRectSrc.centerY() + mRectSrc.height() / 2;
				popupWindow.showAtLocation((View) ZAWLoginActivity.this.findViewById(AppConfig.resourceId(ZAWLoginActivity.this, "linear", "id")), Gravity.NO_GRAVITY, x,y);
				break;
			case 20:
				// Code 20 messages carry their text in obj, cast here to String.
				showMsg((String) msg.obj);
				break;
			default:
				break;
			}
		}
	};

}
