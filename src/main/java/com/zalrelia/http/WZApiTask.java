/*
 * Each thread performs one signed form POST. run() adds the session id, writes the body from
 * signedBody() and, on HTTP 200, reads the reply as JSON. parse() then picks a model by comparing
 * the request URL with the WebApi constants. Results go back through the ApiAsyncTask posts: a
 * non-200 status reports that status, an I/O failure reports 0, and a reply that is not valid JSON
 * reports success with null, so callers check for null. run() changes mParams in place.
 */
package com.zalrelia.http;

import com.zalrelia.config.AppConfig;
import com.zalrelia.config.WebApi;
import com.zalrelia.model.LoginMessage;
import com.zalrelia.model.Msg;
import com.zalrelia.model.PayConfig;
import com.zalrelia.model.PayMsg;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 平台接口请求：参数加上会话id，用 appKey 签名后 POST 到接口地址，
 * 应答的 JSON 转成调用方使用的模型（LoginMessage、Msg、PayConfig、PayMsg，初始化为字段表）
 */
public class WZApiTask extends ApiAsyncTask {

	private final String mUrl;

	private final HashMap<String, Object> mParams;

	private final String mAppKey;

	public WZApiTask(String webApi, ApiRequestListener listener,
			HashMap<String, Object> params, String appKey) {
		super(listener);
		mUrl = webApi;
		mParams = params;
		mAppKey = appKey;
	}

	@Override
	public void run() {
		try {
			// Added before signing, so sessid is part of both the body and the signature; while
			// Sessid is null it is left out.
			if (AppConfig.Sessid != null) {
				mParams.put("sessid", AppConfig.Sessid);
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
			// Connect and read each give up after 10 seconds; the timeout lands in the IOException
			// branch and reports 0.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(signedBody().getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				postError(status);
				return;
			}
			postSuccess(parse(new JSONObject(read(conn.getInputStream()))));
		} catch (JSONException e) {
			postSuccess(null);
		} catch (IOException e) {
			postError(0);
		}
	}

	/** 参数按名字排序，sign = md5(k1=v1&k2=v2... + appKey) */
	private String signedBody() throws IOException {
		StringBuilder plain = new StringBuilder();
		StringBuilder body = new StringBuilder();
		// TreeMap sorts the keys, so the signed string does not depend on HashMap order. Example:
		// appid=1001 and agent=a give plain "agent=a&appid=1001", and sign is the md5 of that
		// string followed by appKey.
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(mParams).entrySet()) {
			// A null value is both signed and sent as an empty string.
			String value = e.getValue() == null ? "" : String.valueOf(e.getValue());
			plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(value);
			// The plain string signs the raw values while the body URL-encodes them; the body's
			// trailing '&' is what precedes sign.
			body.append(e.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
		}
		return body.append("sign=").append(md5(plain + mAppKey)).toString();
	}

	private Object parse(JSONObject json) {
		// The model is chosen by exact string match on the URL, so a URL not equal to one of these
		// constants falls through to Msg.
		if (mUrl.equals(WebApi.ACTION_LOGON) || mUrl.equals(WebApi.ACTION_REGISTER)) {
			return new LoginMessage(json);
		} else if (mUrl.equals(WebApi.ACTION_GETPAY)) {
			return new PayConfig(json);
		} else if (mUrl.equals(WebApi.ACTION_CENTERTOPAY)) {
			return new PayMsg(json);
		} else if (mUrl.equals(WebApi.ACTION_INIT)) {
			HashMap<String, String> map = new HashMap<String, String>();
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, json.optString(key));
			}
			return map;
		}
		return new Msg(json);
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Collects all bytes before decoding, so a multi-byte UTF-8 character split across two
		// reads still decodes correctly.
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// Signum 1 keeps the number positive, and %032x pads with leading zeros, so the
			// 16-byte digest always gives exactly 32 hex characters.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException | IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
