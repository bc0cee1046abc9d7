/*
 * Lets a user reset a forgotten password by phone: the code button asks WZSDK for an SMS code, and
 * the reset button sends the phone number with that code. Both request callbacks pass a what-code
 * and a payload to sendData together with myHandler, whose cases show the server or network
 * message on screen. A background thread posts 666 to myHandler to drive a 60-step countdown on
 * the code button, sharing the fields flag, countdown and j with the handler. A successful reset
 * sets AppConfig.isShow and closes the activity.
 */
package com.zalrelia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalrelia.config.AppConfig;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.Msg;
import com.zalrelia.sdk.WZSDK;
import com.zalrelia.utils.Utils;

public class ZAWForgetpasswordActivity extends ZAWBaseActivity implements View.OnClickListener {
    private EditText mEdchageiphone;
    private EditText mEdchagecode;
    private Button mBchangecodebt;
    private Button mBchangepassword;
    private ImageView mIvback;
    private ApiAsyncTask mCodeTask;
    private ApiAsyncTask mResetTask;
    private String phone;
    private String code;
    /**
     * Agent value read once in initView and sent with both the SMS and the reset request.
     */
    private String ver_id;
    /**
     * Keeps the countdown loop alive; it is cleared when the count reaches zero or the activity is
     * destroyed, and set again before each new countdown.
     */
    private boolean flag = true;
    /**
     * Thread currently driving the countdown; a loop exits once this field points at a different
     * thread.
     */
    private Thread countdown;
    /**
     * Ticks handled so far; the button shows 60 - j seconds, and j returns to 0 when the count
     * ends.
     */
    private int j = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(this, "zaw_changepassword", "layout"));
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown loop so it stops posting ticks to a finished activity.
        flag = false;
    }

    private void initView() {
        mIvback = (ImageView) findViewById(AppConfig.resourceId(this, "zaw_changeback", "id"));
        mIvback.setOnClickListener(this);
        mEdchageiphone = (EditText) findViewById(AppConfig.resourceId(this, "zaw_edit_changeiphone", "id"));
        mEdchagecode = (EditText) findViewById(AppConfig.resourceId(this, "zaw_edit_changecord", "id"));
        mBchangecodebt = (Button) findViewById(AppConfig.resourceId(this, "zaw_changecodebt", "id"));
        mBchangepassword = (Button) findViewById(AppConfig.resourceId(this, "zaw_changepassword", "id"));
        mBchangecodebt.setOnClickListener(this);
        mBchangepassword.setOnClickListener(this);
        ver_id = Utils.getAgent(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppConfig.resourceId(this, "zaw_changeback", "id")) {
            finish();
        } else if (v.getId() == AppConfig.resourceId(this, "zaw_changecodebt", "id")) {
            phone = mEdchageiphone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
                return;
            } else {
                //发送请求获取验证码
                getCode(phone);
                // Set before starting the thread, since an earlier countdown that ran to zero left
                // it false.
                flag = true;
                // Keeping the button unclickable stops a second countdown from starting while one
                // runs, because both would share j.
                mBchangecodebt.setClickable(false);
                mBchangecodebt.setText("发送60秒");
                countdown = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Checking thread identity as well as flag means an older thread stops as
                        // soon as countdown is replaced. The first tick is sent at once, so the 61
                        // ticks spaced about 900 ms apart last roughly 54 seconds, not 60.
                        while (flag && countdown == Thread.currentThread()) {
                            //发送消息
                            myHandler.sendEmptyMessage(666);
                            try {
                                //循环休眠
                                Thread.sleep(900);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                countdown.start();

            }
        } else if (v.getId() == AppConfig.resourceId(this, "zaw_changepassword", "id")) {
            //重置密码
            phone = mEdchageiphone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
                return;
            } else {
                code = mEdchagecode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    getResetPwd(phone, code);
                }
            }
        }
    }

    public void getCode(String mobile) {
        // The literal "3" is passed to startRequestSMS unchanged. A null result or onError both
        // become what 20 with a fixed network-failure text, and a Msg whose result is false also
        // uses 20 but carries its own message.
        mCodeTask = WZSDK.get().startRequestSMS(ZAWForgetpasswordActivity.this, AppConfig.appId, AppConfig.appKey, ver_id, mobile, "3",
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        if (obj != null) {
                            Msg result = (Msg) obj;
                            if (result.getResult()) {
                                sendData(3, obj, myHandler);
                            } else {
                                sendData(20, result.getMsg(), myHandler);
                            }
                        } else {
                            sendData(20, "网络连接失败，请检查您的网络连接!", myHandler);
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        sendData(20, "网络连接失败，请检查您的网络连接!", myHandler);
                    }
                });
    }

    public void getResetPwd(String moblie, String code) {
        // A true result sends the whole Msg as what 13 so the handler can show it and close the
        // screen; every other outcome uses the same what 20 path as getCode.
        mResetTask = WZSDK.get().startResetPwd(ZAWForgetpasswordActivity.this, AppConfig.appId, AppConfig.appKey, ver_id, phone, code, new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    Msg msg = (Msg) obj;
                    if (msg.getResult()) {
                        AppConfig.isShow = true;
                        sendData(13, obj, myHandler);


                    } else {

                        sendData(20, msg.getMsg(), myHandler);
                    }

                } else {
                    sendData(20, "网络连接失败，请检查您的网络连接!", myHandler);
                }
            }

            @Override
            public void onError(int statusCode) {
                sendData(20, "网络连接失败，请检查您的网络连接!", myHandler);
            }
        });

    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main thread's Looper; that is why the countdown thread posts here instead of changing the
     * button itself.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    Msg result = (Msg) msg.obj;
                    showMsg(result.getMsg());
                    break;
                case 13:
                    Msg resetmsg = (Msg) msg.obj;
                    showMsg(resetmsg.getMsg());
                    // Only a successful reset closes the screen; what 3 and what 20 leave it open
                    // for another try.
                    finish();
                    break;
                case 20:
                    String resultmsg = (String) msg.obj;
                    showMsg(resultmsg);
                    break;
                case 666:
                    // countdown tick for the verification code button
                    int i = 60 - j;
                    // Example: j = 0 shows "发送60秒" and j = 59 shows "发送1秒"; on the next tick j is
                    // 60 and i is 0, so the button is re-enabled, the loop stops and j resets for
                    // the next request.
                    if (i == 0) {
                        mBchangecodebt.setClickable(true);
                        flag = false;
                        mBchangecodebt.setTextColor(getResources().getColor(AppConfig.resourceId(ZAWForgetpasswordActivity.this, "zawfont_white", "color")));
                        mBchangecodebt.setText("获取验证码");
                        j = 0;
                    } else {
                        mBchangecodebt.setText("发送" + i + "秒");
                        j++;
                    }
                    break;
            }
        }
    };
}
