/*
 * Stand-in for the platform's sign-in and billing server (config/WebApi.java), which can't be had here.
 * A plain HTTP server on 127.0.0.1 that keeps accounts, sessions, SMS codes, orders and role reports in
 * memory and answers from what it is sent. Billing always answers unpaid. "Sent" SMS are printed and
 * kept in sms (phone -> last text). Requests to /Api/ are checked against the app key's signature.
 * Run by hand: java stubs/com/zalrelia/stub/PlatformServer.java [port] [appkey]
 * and point the SDK at it with -Dzalrelia.host=http://127.0.0.1:PORT
 */
package com.zalrelia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PlatformServer {

	public static final String QQ = "800012345";
	public static final String PHONE = "400-800-1234";
	public static final int RATE = 10;

	public static class Account {
		public String name, password, uid, idnum = "";
		public boolean realname;
	}

	public final Map<String, Account> accounts = new HashMap<>();
	/** session id -> the account name logged in on it ("" when none) */
	public final Map<String, String> sessions = new HashMap<>();
	/** "type:phone" -> the code last sent */
	public final Map<String, String> codes = new HashMap<>();
	/** phone -> the text of the last SMS "sent" */
	public final Map<String, String> sms = new HashMap<>();
	/** billno -> its order status */
	public final Map<String, String> orders = new HashMap<>();
	/** uid -> the last role report */
	public final Map<String, Map<String, String>> roles = new HashMap<>();

	private final SecureRandom random = new SecureRandom();
	private final HttpServer server;
	private final String appKey;

	public PlatformServer(int port, String appKey) throws IOException {
		this.appKey = appKey;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		PlatformServer s = new PlatformServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : "zalrelia-demo-key");
		System.out.println("platform stand-in on http://127.0.0.1:" + s.port());
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> p = new HashMap<>();
		parse(ex.getRequestURI().getRawQuery(), p);
		parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		String base = "http://" + ex.getRequestHeaders().getFirst("Host");
		if (path.startsWith("/Api/Common/") || path.startsWith("/Api/Rolemember/")
				|| (path.startsWith("/Api/Member/") && !path.endsWith("/Logshiming"))) {
			if (!sign(p).equals(p.get("sign"))) {
				reply(ex, 403, "text/plain", "bad sign");
				return;
			}
		}
		String sessid = p.getOrDefault("sessid", "");
		Account me = accounts.get(sessions.getOrDefault(sessid, ""));
		switch (path) {
		case "/Api/Common/SdkInit":
			sessid = token();
			sessions.put(sessid, "");
			json(ex, "result", true, "msg", "初始化成功", "sessid", sessid, "qq", QQ, "phone", PHONE);
			break;
		case "/Api/Common/RequestSMS": {
			String mobile = p.getOrDefault("mobile", "");
			if (mobile.isEmpty()) {
				json(ex, "result", false, "msg", "手机号不能为空");
				break;
			}
			String code = String.format("%04d", random.nextInt(10000));
			codes.put(p.get("type") + ":" + mobile, code);
			send(mobile, "您的验证码是" + code);
			json(ex, "result", true, "msg", "验证码已发送");
			break;
		}
		case "/Api/Common/Register": {
			String name = p.getOrDefault("username", ""), pwd = p.getOrDefault("password", "");
			String code = p.getOrDefault("verifycode", "");
			if ("1".equals(p.get("visitor"))) {
				do {
					name = "guest" + (100000 + random.nextInt(900000));
				} while (accounts.containsKey(name));
				pwd = String.format("%06d", random.nextInt(1000000));
			} else if (!code.isEmpty() && !code.equals(codes.get("1:" + name))) {
				json(ex, "result", false, "msg", "验证码错误");
				break;
			}
			if (name.isEmpty() || pwd.isEmpty()) {
				json(ex, "result", false, "msg", "账号和密码不能为空");
			} else if (accounts.containsKey(name)) {
				json(ex, "result", false, "msg", "账号已存在");
			} else {
				Account a = new Account();
				a.name = name;
				a.password = pwd;
				a.uid = String.valueOf(10000 + accounts.size());
				accounts.put(name, a);
				codes.remove("1:" + name);
				login(ex, base, sessid, a, "注册成功");
			}
			break;
		}
		case "/Api/Common/Login": {
			Account a = accounts.get(p.getOrDefault("username", ""));
			if (a == null) {
				json(ex, "result", false, "msg", "账号不存在");
			} else if (!a.password.equals(p.get("password"))) {
				json(ex, "result", false, "msg", "密码错误");
			} else {
				login(ex, base, sessid, a, "登录成功");
			}
			break;
		}
		case "/Api/Common/ResetPwd": {
			String mobile = p.getOrDefault("mobile", "");
			Account a = accounts.get(mobile);
			if (!p.getOrDefault("verifycode", "").equals(codes.get("3:" + mobile))) {
				json(ex, "result", false, "msg", "验证码错误");
			} else if (a == null) {
				json(ex, "result", false, "msg", "该手机号未注册");
			} else {
				codes.remove("3:" + mobile);
				a.password = String.format("%06d", random.nextInt(1000000));
				send(mobile, "您的新密码是" + a.password);
				json(ex, "result", true, "msg", "新密码已通过短信发送到" + mobile);
			}
			break;
		}
		case "/Api/Member/Logshiming":
			if (me == null) {
				html(ex, "<p>请先登录</p>");
			} else if (p.containsKey("idnum")) {
				if (!p.get("idnum").matches("\\d{17}[\\dXx]") || p.getOrDefault("realname", "").isEmpty()) {
					html(ex, "<p>姓名或身份证号码不正确</p>");
					break;
				}
				me.idnum = p.get("idnum");
				me.realname = true;
				html(ex, "<p>实名认证成功，请返回重新登录</p>");
			} else {
				html(ex, "<form method=\"post\"><input type=\"hidden\" name=\"sessid\" value=\"" + sessid
						+ "\">姓名<input name=\"realname\">身份证号<input name=\"idnum\"><button>提交</button></form>");
			}
			break;
		case "/Api/Fcm/idnum2age": {
			int age = 0;
			for (Account a : accounts.values()) {
				if (a.uid.equals(p.get("uid")) && !a.idnum.isEmpty()) {
					LocalDate birth = LocalDate.parse(a.idnum.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
					age = Period.between(birth, LocalDate.now()).getYears();
				}
			}
			reply(ex, 200, "text/plain", String.valueOf(age));
			break;
		}
		case "/Api/Member/GetPay":
			orders.put(p.get("billno"), "未支付");
			json(ex, "result", true, "rate", RATE, "money", 0, "paylist", new StringBuilder(
					"[{\"paychar\":\"platform\",\"payname\":\"平台币\"},{\"paychar\":\"alipaywap\",\"payname\":\"支付宝\"},"
							+ "{\"paychar\":\"wechat\",\"payname\":\"微信支付\"}]"));
			break;
		case "/Api/Member/CenterToPay":
			if ("platform".equals(p.get("paychar"))) {
				json(ex, "result", false, "msg", "平台币余额不足（余额0，需要"
						+ new BigDecimal(p.getOrDefault("amount", "0")).multiply(BigDecimal.valueOf(RATE)).stripTrailingZeros().toPlainString() + "）");
			} else {
				orders.put(p.get("billno"), "未支付");
				json(ex, "result", true, "msg", "", "payurl", base + "/Pay/Cashier?billno=" + p.get("billno")
						+ "&paychar=" + p.get("paychar"));
			}
			break;
		case "/Pay/Cashier": {
			String status = "订单" + p.get("billno") + orders.getOrDefault(p.get("billno"), "不存在");
			html(ex, "<body onload=\"zaw.payResult('" + status + "')\"><p>" + p.get("paychar") + "</p><p>" + status
					+ "</p></body>");
			break;
		}
		case "/Api/Rolemember/Roleinfo":
			roles.put(p.get("uid"), p);
			json(ex, "result", true, "msg", "角色信息已保存");
			break;
		case "/Api/Member/Loginout":
			sessions.put(sessid, "");
			json(ex, "result", true, "msg", "已注销");
			break;
		case "/User/Center":
			html(ex, me == null ? "<p>请先登录</p>" : "<p>账号：" + me.name + "</p><button onclick=\"zaw.logout()\">注销</button>");
			break;
		default:
			reply(ex, 404, "text/plain", "not found");
		}
	}

	private void login(HttpExchange ex, String base, String sessid, Account a, String msg) throws IOException {
		sessions.put(sessid, a.name);
		json(ex, "result", true, "msg", msg, "uid", a.uid, "uname", a.name, "pwd", a.password, "gametoken", token(),
				"time", String.valueOf(System.currentTimeMillis() / 1000), "realname", a.realname,
				"userurl", base + "/User/Center?sessid=" + sessid, "orderurl", "", "libaourl", "");
	}

	private void send(String phone, String text) {
		sms.put(phone, text);
		System.out.println("SMS to " + phone + ": " + text);
	}

	private String token() {
		return new BigInteger(64, random).toString(16);
	}

	/** md5 of the parameters but sign, sorted by name as k=v&..., followed by the app key */
	private String sign(Map<String, String> p) {
		StringBuilder plain = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
			if (!e.getKey().equals("sign")) {
				plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
			}
		}
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest((plain + appKey).getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void parse(String text, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	/** strings are quoted; other values (numbers, booleans, a StringBuilder holding JSON) go in as they are */
	private static void json(HttpExchange ex, Object... kv) throws IOException {
		StringBuilder out = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			out.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":").append(v instanceof String
					? "\"" + ((String) v).replace("\\", "\\\\").replace("\"", "\\\"") + "\"" : v);
		}
		reply(ex, 200, "application/json", out.append('}').toString());
	}

	private static void html(HttpExchange ex, String body) throws IOException {
		reply(ex, 200, "text/html", "<html><head><meta charset=\"utf-8\"></head>" + body + "</html>");
	}

	private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
