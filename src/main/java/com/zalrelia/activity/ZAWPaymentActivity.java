/*
 * Shows the payment screen. It reads an order from the launching Intent, asks PayRequest which
 * payment methods the order allows, fills a grid with them and submits the method the user picks.
 * Every server reply comes back as a Message to handler, which updates the screen, opens
 * ZAWpayWebActivity with a pay URL, or shows a one-time ResultDialog. onCreate must run initData
 * before initView, because the adapter is built on mzawpaydataList. It must run initView before
 * requestHttp, because the reply writes into the views. Leaving through the back arrow, the back
 * key or the dialog posts "close" to ZALRELIA.handler.
 */
package com.zalrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelia.adapter.PaymethodAdapter;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.model.PayConfig;
import com.zalrelia.model.PayData;
import com.zalrelia.model.PayMsg;
import com.zalrelia.model.PaymentInfo;
import com.zalrelia.sdk.PayRequest;
import com.zalrelia.view.ResultDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:ZAWPaymentActivity
 * @Description class  支付 页面
 *
 */
public class ZAWPaymentActivity extends ZAWBaseActivity {


    /**
     * Parcelable order read in initData from the extra zaw_pay_info; the string fields below are
     * copied from it.
     */
    public PaymentInfo payInfo;           //支付

    public int appId;

    public String appKey = "";

    public String agent = "";            //渠道号

    public String serverId	= "";        //区服id
    //订单内部id
    public String billNo	= "";

    public String amount	= "";		//充值金额

    public String extraInfo	= "";		//自定义订单扩展字段

    public String subject	= "";		//玩家游戏币名称  默认为空

    public String uid = "";            //用户id

    public String isTest = "";            //测试标识

    public String oritation = "";      //方向

    public String pt="";

    public String gudinjine="";          //固定金额

    private String rolename;            //角色名称

    private String level;             // 角色等级

    private String gameuid;          //  游戏uid

    private String roleid;            // 角色id

    private TextView mzawusername,mzawmoeny,mzawpingtai,mzawqq,mJihpone;

    private PaymethodAdapter mzawPaymethodAdapter;

    private GridView mzawcardgrid;

    private List<PayData> mzawpaydataList;

    private ImageView mzawback;

    private ApiAsyncTask mzawpaytask;

    private ApiAsyncTask mzawinittask;

    private ResultDialog nzawresultdialog ;

    /**
     * Lets only one web payment page open at a time; turnToActivity clears it and onActivityResult
     * sets it again.
     */
    private Boolean ispay=true;


    /**
     * Receives the replies from PayRequest, which was handed this handler through handleData;
     * msg.what decides how msg.obj is cast, so each code must always arrive with the matching
     * object type.
     */
    private Handler handler  = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what ) {

                // A PayMsg whose message text goes to the result dialog.
                case 18:
                    PayMsg nwdpayMsg	=	(PayMsg)msg.obj;

                    showResult(nwdpayMsg.getMsg());

                    break;

                // A plain text message: it is shown, then the screen closes.
                case 7:
                    String textmsg	=	(String)msg.obj;
                    showMsg(textmsg);
                    finish();
                    break;
                case 6://取得可支付
                    PayConfig payConfig	=	(PayConfig)msg.obj;
                    initConfigData(payConfig);
                    break;

                // Opens the returned pay URL with request code 10, the code onActivityResult
                // checks for.
                case 8://支付
                    PayMsg payMsg	=	(PayMsg)msg.obj;
                    turnToActivity(10,payMsg.getPayUrl());
                    break;
                case 9:
                    String textmsg2	=	(String)msg.obj;
                    showResult(textmsg2);
                    break;

            }
        };
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(this, "zawpay", "layout"));
        initData();
        initView();
        requestHttp();
    }

    /**
     * @Description 初始化控件
     */
    private void initView() {

        mzawback	=(ImageView)findViewById(AppConfig.resourceId(this, "zaw_backiv", "id"));

        mzawusername	=(TextView)findViewById(AppConfig.resourceId(this, "zaw_usernametv", "id"));

        mzawmoeny	    =(TextView)findViewById(AppConfig.resourceId(this, "zaw_moneytv", "id"));

        mzawpingtai	=(TextView)findViewById(AppConfig.resourceId(this, "zaw_pingtaitv", "id"));

        mzawqq	    =(TextView)findViewById(AppConfig.resourceId(this, "zaw_qqtv", "id"));

        mJihpone	    =(TextView)findViewById(AppConfig.resourceId(this, "zaw_iphoentv", "id"));

        mzawcardgrid	     =(GridView) findViewById(AppConfig.resourceId(this, "zaw_cardgrid", "id"));

        // Starts on the empty list from initData; initConfigData later binds a new adapter built
        // on the server list.
        mzawPaymethodAdapter =new PaymethodAdapter(this, mzawpaydataList);

        mzawcardgrid.setAdapter(mzawPaymethodAdapter);

        mzawcardgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position,
                                    long id)
            {

                // position indexes mzawpaydataList, the same list the bound adapter was built on,
                // so the tapped tile and this PayData match.
                PayData paData=mzawpaydataList.get(position);

                // The platform method is sent as pay style "2" and every other paychar as "5"; the
                // config request itself uses "1".
                if(paData.getPaychar().equals("platform")){
                    requestpayHttp("2",paData.getPaychar());
                }else{
                    requestpayHttp("5",paData.getPaychar());
                }



            }
        });

        mzawback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tells the SDK the user closed payment before the screen goes away.
                callBack("close");
                finish();

            }
        });
    }


    /**
     * Copies the order fields. uid falls back to AppConfig.uid when the order carries none or an
     * empty one, and pt is always "0".
     */
    public void initData() {
        Intent intent	=	getIntent();
        if(intent!=null)
        {
            payInfo=intent.getParcelableExtra("zaw_pay_info");
            appId=payInfo.getAppid();
            appKey=payInfo.getAppKey();
            agent=payInfo.getAgent();

            serverId	= payInfo.getServerid();

            billNo	= payInfo.getBillno();

            amount	= payInfo.getAmount();

            extraInfo	= payInfo.getExtrainfo();

            subject	= payInfo.getSubject();

            uid=payInfo.getUid();

            pt = "0";

            if(uid==null||uid.equals("")){
                uid = AppConfig.uid;
            }

            isTest = payInfo.getIstest();

            rolename=payInfo.getRolename();

            level=payInfo.getRolelevel();

            roleid=payInfo.getRoleid();

            // Created empty so initView can build the adapter before the server answers.
            mzawpaydataList	=new ArrayList<PayData>();

        }
    }


    /**
     * @Description  获取可支付的配置
     */
    private void requestHttp() {
        // Pay style "1" with an empty paychar asks for the available methods. handleData is called
        // before initRequest, and the PayConfig reply is handled as message 6 in handler.
        PayRequest.get().handleData(this,appId,appKey,agent,billNo,uid,amount,"1","",
                serverId, extraInfo, subject, isTest,rolename, level,gameuid,
                roleid,"", handler);

        PayRequest.get().initRequest(mzawinittask);
    }


    /**
     * @Description  取得可支付
     */
    public void initConfigData(PayConfig payConfig) {
        try {
            // The server list replaces the old reference, so a new adapter is built rather than
            // keeping the one bound to the empty list.
            mzawpaydataList = payConfig.getPaylist();
            mzawPaymethodAdapter = new PaymethodAdapter(this,mzawpaydataList);
            mzawPaymethodAdapter.notifyDataSetChanged();
            mzawcardgrid.setAdapter(mzawPaymethodAdapter);
            // The shown amount is the order amount times the rate, e.g. amount "6" with rate 10
            // shows 60; a decimal amount such as "6.5" shows 65.
            mzawmoeny.setText(new BigDecimal(amount).multiply(BigDecimal.valueOf(payConfig.getRate())).stripTrailingZeros().toPlainString());
            mzawpingtai.setText(payConfig.getMoney());
            String qq = AppConfig.initMap.get("qq");
            mzawqq.setText(qq+"");
            mJihpone.setText(AppConfig.initMap.get("phone"));
            // Shows the stored account name, or the uid when no name is stored.
            String name=AppConfig.userName;
            if(name==null||name.equals("")){
                name=AppConfig.uid;
            }
            mzawusername.setText(name+"");
        } catch (Exception e) {
        }
    }

    /**
     * @param paychar  支付的类型点卡或者平台
     * @return void
     */
    private void requestpayHttp(String paystyle,String paychar) {
        // Sends the same order data as requestHttp, but with the chosen pay style and paychar;
        // handler case 8 takes the reply carrying the pay URL.
        PayRequest.get().
                handleData(this,appId,appKey,agent,billNo,uid,amount
                        ,paystyle,paychar,
                        serverId, extraInfo, subject, isTest,rolename, level,gameuid,
                        roleid,"", handler);
        PayRequest.get().CenterToPayRequest(mzawpaytask);
    }


    /*
     * 意图跳转
     */
    public void turnToActivity(int requestCode,String url) {
        // A second pay URL that arrives while the web page is open is ignored until
        // onActivityResult sets ispay again.
        if(ispay){
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("type", requestCode);
            intent.setClass(this, ZAWpayWebActivity.class);
            startActivityForResult(intent, requestCode);
            ispay = false;
        }

    }


    public void showResult(String text){
        // Only the first call builds and shows a dialog. Later calls do nothing while the field is
        // set, so the first result text stays on screen.
        if(nzawresultdialog ==null){
            nzawresultdialog  = new ResultDialog(this, getResources()
                    .getIdentifier("zaw_MyDialog", "style", getPackageName()),text,new ResultDialog.ResultListener() {

                @Override
                public void onClick(String v) {
                    // Only the "close" action dismisses the dialog, reports "close" to the SDK and
                    // ends the screen.
                    if(v.equals("close")){
                        nzawresultdialog.dismiss();
                        callBack("close");
                        finish();
                    }
                }
            });
            // Not cancelable, so the dialog's close action is the only way out of it.
            nzawresultdialog.setCancelable(false);
            nzawresultdialog.show();
        }
    }


    /**
     * @Description 通知 SDK 处理支付结果
     */
    public void callBack(String billo) {

        // Posts what = 2 with the given string to ZALRELIA.handler; every call in this class passes
        // "close".
        Message mssg = new Message();
        mssg.obj = billo;
        mssg.what = 2;
        ZALRELIA.handler.sendMessage(mssg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result Intent nothing happens here, and ispay stays false.
        if(data!=null){
            switch (requestCode) {
                case 10://支付
                    ispay = true;
                    // Shows the text the web activity returned under "result".
                    showResult(data.getStringExtra("result"));
                    break;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports "close", then lets the default key handling end the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            callBack("close");
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



}
