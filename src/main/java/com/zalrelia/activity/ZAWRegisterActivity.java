/*
 * Registers a new account in one of two ways: phone number, SMS code and password, or username and
 * password. The screen switches between two layouts for these. onClick routes every button by
 * comparing view ids with resource ids looked up by name, checks the fields and calls getCode or
 * getRegister. Both requests reply through an ApiRequestListener, which passes the outcome through
 * sendData to handler. There the text is shown, and a successful registration closes the screen. A
 * background thread and myHandler run the sixty-step countdown on the code button, sharing flag
 * and j.
 */
package com.zalrelia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrelia.config.AppConfig;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.LoginMessage;
import com.zalrelia.model.Msg;
import com.zalrelia.sdk.WZSDK;
import com.zalrelia.utils.Utils;

public class ZAWRegisterActivity extends ZAWBaseActivity implements View.OnClickListener{


    private ImageView mIgvback,mIgvuserback;

    private TextView mTvuserregister,mTviphoneregister;

    private EditText mEduser,mEdpassword,mEdtiphone,mEdtcode,mEdpassword2;

    private LinearLayout mLlphoneregister,mLluserregister;

    private Button mBtphoneregister,mButcode,mBtserregisterbt;

    /**
     * Last values read from the input fields. ver_id holds the agent from Utils.getAgent and is
     * sent with both requests.
     */
    private String phone,password,user,code,ver_id,password2;

    private ApiAsyncTask mCodeTask,mRegisterTask;    

    /**
     * Keeps the countdown thread looping; myHandler clears it when the count reaches zero, onDestroy when the screen closes.
     */
    private boolean flag = true;

    /**
     * The running countdown thread; an older one that wakes after a restart sees it is not this one and stops.
     */
    private Thread countdown;

    private CheckBox mCbregister;

    /**
     * Number of countdown ticks handled so far; the button shows 60 - j.
     */
    private int j = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(this, "zawphoneregister", "layout"));

        intView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flag = false;
    }

    /**
     * @Description 获得id
     */
    private void intView() {

        mIgvback = (ImageView) findViewById(AppConfig.resourceId(this, "zaw_iphoneback", "id"));

        mIgvuserback = (ImageView) findViewById(AppConfig.resourceId(this, "zaw_userback", "id"));

        mTvuserregister = (TextView) findViewById(AppConfig.resourceId(this, "zaw_userregistertv", "id"));

        mLlphoneregister = (LinearLayout) findViewById(AppConfig.resourceId(this, "zaw_phoneregisterl", "id"));

        mLluserregister = (LinearLayout) findViewById(AppConfig.resourceId(this, "zaw_userregisterl", "id"));

        mTviphoneregister =(TextView) findViewById(AppConfig.resourceId(this, "zaw_iphoneregister", "id"));

        mEduser = (EditText) findViewById(AppConfig.resourceId(this, "zaw_edit_user", "id"));

        mEdpassword = (EditText) findViewById(AppConfig.resourceId(this, "zaw_edit_password", "id"));

        mCbregister = (CheckBox) findViewById(AppConfig.resourceId(this, "register_checkbox", "id"));

        mCbregister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checked shows the username-mode password as plain text and unchecked masks it
                // again; the phone-mode password field is not affected.
                if (mCbregister.isChecked()) {
                    mEdpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    mEdpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mEdtiphone = (EditText) findViewById(AppConfig.resourceId(this, "zaw_edit_iphone", "id"));

        mButcode = (Button) findViewById(AppConfig.resourceId(this, "zaw_codebt", "id"));
        mButcode.setOnClickListener(this);

        mIgvback.setOnClickListener(this);

        mIgvuserback.setOnClickListener(this);

        mTvuserregister.setOnClickListener(this);

        mTviphoneregister.setOnClickListener(this);

        ver_id = Utils.getAgent(this);

        mBtphoneregister = (Button) findViewById(AppConfig.resourceId(this, "zaw_phoneregister", "id"));

        mBtphoneregister.setOnClickListener(this);

        mEdtcode = (EditText) findViewById(AppConfig.resourceId(this, "zaw_edit_cord", "id"));

        mBtserregisterbt = (Button) findViewById(AppConfig.resourceId(this, "zaw_userregisterbt", "id"));

        mBtserregisterbt.setOnClickListener(this);

        mEdpassword2 = (EditText) findViewById(AppConfig.resourceId(this, "zaw_edit_password2", "id"));

    }

    @Override
    public void onClick(View v) {
        // Each branch resolves its id by name again, the same way intView found the views.
        if(v.getId()==AppConfig.resourceId(this, "zaw_iphoneback", "id"))
        {
            finish();
        }
        else if(v.getId()==AppConfig.resourceId(this, "zaw_userback", "id"))
        {
            finish();
        }
        else if(v.getId()==AppConfig.resourceId(this, "zaw_userregistertv", "id"))
        {
            // Shows the username form and hides the phone form; the next branch does the opposite.
            mLlphoneregister.setVisibility(View.GONE);
            mLluserregister.setVisibility(View.VISIBLE);
        }
        else if(v.getId()==AppConfig.resourceId(this, "zaw_iphoneregister", "id"))
        {
            mLlphoneregister.setVisibility(View.VISIBLE);
            mLluserregister.setVisibility(View.GONE);
        }
        else if(v.getId()==AppConfig.resourceId(this, "zaw_codebt", "id"))
        {

            phone  = mEdtiphone.getText().toString().trim();

            if(TextUtils.isEmpty(phone)){
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
            }else {
                // The code request is sent before the countdown starts. The button is made
                // unclickable, so a second tap cannot start another thread while one is running.
                getCode(phone);

                flag=true;

                mButcode.setClickable(false);

                mButcode.setText("发送60秒");

                // Posts tick 666 about every 900 ms until flag turns false. The 61 ticks of one
                // countdown therefore take roughly 55 seconds.
                countdown = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        while (flag && countdown == Thread.currentThread()) {
                            myHandler.sendEmptyMessage(666);
                            try {
                                Thread.sleep(900);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
                countdown.start();
            }

        }
        else if(v.getId()==AppConfig.resourceId(this, "zaw_phoneregister", "id"))
        {
            phone  = mEdtiphone.getText().toString().trim();

            code  = mEdtcode.getText().toString().trim();

            password2  = mEdpassword2.getText().toString().trim();

            if(TextUtils.isEmpty(phone)){
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(code)){
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(password2)){
                Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
            }else {
                // Phone registration sends the phone number as the username, with the second
                // password, the SMS code and an empty visitor value.
                getRegister(phone, password2, code,"");
            }
        }
        else if(v.getId()==AppConfig.resourceId(this, "zaw_userregisterbt", "id"))
        {
            user = mEduser.getText().toString().trim();
            password = mEdpassword.getText().toString().trim();
            if(TextUtils.isEmpty(user)){
                Toast.makeText(this, "请输入账号", Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(password)){
                Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
            }else {
                // Username registration sends no verify code.
                getRegister(user, password, "", "");
            }
        }
    }

    // 验证码倒计时
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 666:
                    // The first tick shows 60 and raises j to 1. When j reaches 60, the button is
                    // enabled, its colour reset, the thread stopped by clearing flag, and j set to
                    // 0, so the next countdown starts at 60 again.
                    if(60-j==0)
                    {
                        mButcode.setClickable(true);
                        flag=false;
                        mButcode.setTextColor(getResources().getColor(AppConfig.resourceId(ZAWRegisterActivity.this, "zawfont_white", "color")));
                        mButcode.setText("获取验证码");
                        j=0;
                    }else{
                        mButcode.setText("发送"+(60-j)+"秒");
                        j++;
                    }
                    break;
            }
        }
    };




    /**
     * Receives the outcomes of getCode and getRegister: 3 carries a Msg, 4 a LoginMessage and 20 a
     * plain error string.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3://发送验证码成功
                    Msg mzawmsg = (Msg) msg.obj;
                    showMsg(mzawmsg.getMsg());
                    break;
                case 4://注册成功
                    LoginMessage loginMessage = (LoginMessage) msg.obj;
                    showMsg(loginMessage.getMsg());

                    // Registration success is recorded in shared AppConfig flags before finish, so
                    // anything reading them after this screen closes finds them true.
                    AppConfig.isShow=true;
                    AppConfig.isFirst=true;

                    finish();
                    break;
                case 20:
                    String msgpayback = (String) msg.obj;
                    showMsg(msgpayback);
                    break;
            }
        };
    };

    public void getCode(String mobile){
        // Sends type "1" with the app id, key, agent and number. A true result goes to handler as
        // message 3, a false one as its message text under 20, and a null reply or an HTTP error as
        // a network-failure text under 20.
        mCodeTask = WZSDK.get().startRequestSMS(this, AppConfig.appId, AppConfig.appKey, ver_id, mobile, "1", new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                if (null != obj) {
                    Msg result = (Msg)obj;
                    if (result.getResult()) {
                        sendData(3, obj, handler);
                    } else {
                        sendData(20, result.getMsg(), handler);
                    }
                } else {
                    sendData(20, "网络连接失败，请检查您的网络连接!", handler);
                }
            }

            @Override
            public void onError(int statusCode) {
                sendData(20, "网络连接失败，请检查您的网络连接!" + statusCode, handler);
            }
        });
    }


    public void getRegister(String username,String password,String verifycode,String visitor){
        // Reports success through message 4 only after the login data is saved. Failures, null
        // replies and HTTP errors go as text under 20, and for errors the status code is appended.
        mRegisterTask = WZSDK.get().startRegister(this, AppConfig.appId, AppConfig.appKey,ver_id,username,password,verifycode,visitor, new ApiRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                if(null != obj){
                    LoginMessage result = (LoginMessage)obj;
                    if(result.getResult()){

                        // Keeps the username in AppConfig.tempMap; for phone registration this is
                        // the phone number.
                        AppConfig.tempMap.put("user",username);
                        // The stored password is the given one, or the verify code when the
                        // password is empty; e.g. password "" with code "1234" stores "1234".
                        String passWord = password;
                        if(TextUtils.isEmpty(password)){
                            passWord = verifycode;
                        }
                        // Saves the returned LoginMessage before message 4 makes the screen close.
                        Utils.saveSeferencegameuser(ZAWRegisterActivity.this,result);

                        AppConfig.tempMap.put("password",passWord);
                        sendData(4, obj, handler);
                    } else{
                        sendData(20, result.getMsg(), handler);
                    }
                } else{
                    sendData(20, "网络连接失败，请检查您的网络连接!", handler);
                }
            }

            @Override
            public void onError(int statusCode) {
                sendData(20, "网络连接失败，请检查您的网络连接!"+statusCode, handler);
            }
        });
    }
}
