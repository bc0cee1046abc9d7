/*
 * Order data carried from the game to the payment screen as a Parcelable. Setters fill the fields,
 * writeToParcel flattens them, and the private Parcel constructor reads them back. Both must list
 * the fields in the same order, because Parcel stores values by position rather than by name. A
 * new field has to go in at the same place in both.
 */
package com.zalrelia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏传给支付页面的订单
 */
public class PaymentInfo implements Parcelable {

	/**
	 * Written first, as an int; every other field is a String, and a null String survives the
	 * parcel round trip as null.
	 */
	private int appid;

	/**
	 * MainActivity.pay never sets agent, so it stays null for the demo order.
	 */
	private String appKey, agent, serverid, billno, amount, extrainfo, subject, uid, istest, rolename, rolelevel, roleid;

	/**
	 * Builds an empty order to be filled field by field before it is handed over.
	 */
	public PaymentInfo() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes: appid, appKey, agent, serverid, billno,
	 * amount, extrainfo, subject, uid, istest, rolename, rolelevel, roleid.
	 */
	private PaymentInfo(Parcel in) {
		appid = in.readInt();
		appKey = in.readString();
		agent = in.readString();
		serverid = in.readString();
		billno = in.readString();
		amount = in.readString();
		extrainfo = in.readString();
		subject = in.readString();
		uid = in.readString();
		istest = in.readString();
		rolename = in.readString();
		rolelevel = in.readString();
		roleid = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(appid);
		dest.writeString(appKey);
		dest.writeString(agent);
		dest.writeString(serverid);
		dest.writeString(billno);
		dest.writeString(amount);
		dest.writeString(extrainfo);
		dest.writeString(subject);
		dest.writeString(uid);
		dest.writeString(istest);
		dest.writeString(rolename);
		dest.writeString(rolelevel);
		dest.writeString(roleid);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are set.
		return 0;
	}

	/**
	 * Parcelable requires this public static CREATOR; the framework uses it to rebuild the order,
	 * or an array of orders, on the receiving side.
	 */
	public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
		@Override
		public PaymentInfo createFromParcel(Parcel in) {
			return new PaymentInfo(in);
		}

		@Override
		public PaymentInfo[] newArray(int size) {
			return new PaymentInfo[size];
		}
	};

	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getServerid() {
		return serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getExtrainfo() {
		return extrainfo;
	}

	public void setExtrainfo(String extrainfo) {
		this.extrainfo = extrainfo;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getIstest() {
		return istest;
	}

	public void setIstest(String istest) {
		this.istest = istest;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRolelevel() {
		return rolelevel;
	}

	public void setRolelevel(String rolelevel) {
		this.rolelevel = rolelevel;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
}
