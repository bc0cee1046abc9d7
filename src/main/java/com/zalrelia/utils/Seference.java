/*
 * Keeps remembered accounts in one private preferences file as numbered keys plus a count, with
 * the newest account at index 1. getContentList rebuilds the list from 1 to count. saveAccount
 * rewrites the whole file on each save, so the numbering stays contiguous.
 */
package com.zalrelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 本机保存的账号，最新登录的在前（account_1, password_1, uid_1 ...）
 */
public class Seference {

	private static final String FILE = "account_file_name";

	private final Context context;

	public Seference(Context context) {
		this.context = context;
	}

	private SharedPreferences prefs(String fileName) {
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	public String getPreferenceData(String fileName, String key) {
		return prefs(fileName).getString(key, "");
	}

	public String getContentPW(String key) {
		return getPreferenceData(FILE, key);
	}

	public boolean isExitData() {
		// True once at least one account has been saved.
		return prefs(FILE).getInt("count", 0) > 0;
	}

	public List<HashMap<String, String>> getContentList() {
		SharedPreferences sp = prefs(FILE);
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// Starts at 1 to match the keys saveAccount writes; a missing key reads as an empty
		// string.
		for (int i = 1; i <= sp.getInt("count", 0); i++) {
			HashMap<String, String> account = new HashMap<String, String>();
			account.put("account", sp.getString("account_" + i, ""));
			account.put("password", sp.getString("password_" + i, ""));
			account.put("uid", sp.getString("uid_" + i, ""));
			list.add(account);
		}
		return list;
	}

	/** 把账号放到最前，同名的旧记录去掉 */
	public void saveAccount(String account, String password, String uid) {
		List<HashMap<String, String>> list = getContentList();
		// Walks backwards so that removing an entry does not shift entries not yet checked.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (account.equals(list.get(i).get("account"))) {
				list.remove(i);
			}
		}
		HashMap<String, String> newest = new HashMap<String, String>();
		newest.put("account", account);
		newest.put("password", password);
		newest.put("uid", uid);
		list.add(0, newest);
		// clear() drops all the old numbered keys before writing, so no stale entry remains beyond
		// count. Example: saving b over [a, b, c] gives [b, a, c] with count 3.
		SharedPreferences.Editor editor = prefs(FILE).edit().clear().putInt("count", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.putString("account_" + (i + 1), list.get(i).get("account"));
			editor.putString("password_" + (i + 1), list.get(i).get("password"));
			editor.putString("uid_" + (i + 1), list.get(i).get("uid"));
		}
		// apply updates the in-memory values at once and writes to disk in the background.
		editor.apply();
	}
}
