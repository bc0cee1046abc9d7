/*
 * Keeps a list of accounts in one text file on external storage, each entry "account:password:uid"
 * and each ended by "#". saveUserInfo rewrites the whole file, and userMap splits it back into
 * numbered entries.
 */
package com.zalrelia.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 外部存储上各游戏共用的账号文件，内容为 "账号:密码:uid#账号:密码:uid#..."
 */
public class UserInfo {

	private final File file = new File(Environment.getExternalStorageDirectory(), "zalrelia/userinfo.txt");

	public boolean isFile() {
		return file.isFile();
	}

	/** 写入账号列表；account 不为空时把这一个账号写在最前 */
	public void saveUserInfo(String account, String password, String uid, String userList) {
		// An empty account writes userList alone; otherwise that account goes first, e.g.
		// "a","p","7" with "b:q:8#" gives "a:p:7#b:q:8#".
		String text = (account.isEmpty() ? "" : account + ":" + password + ":" + uid + "#") + userList;
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 按顺序返回 user0, user1 ... 对应的 "账号:密码:uid" */
	public Map<String, String> userMap() {
		Map<String, String> map = new HashMap<String, String>();
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] bytes = new byte[(int) file.length()];
			int read = in.read(bytes);
			in.close();
			// An empty file makes read return -1, which is clamped to 0 so an empty string is
			// decoded.
			for (String user : new String(bytes, 0, Math.max(read, 0), "UTF-8").split("#")) {
				if (!user.isEmpty()) {
					// Keys count only kept entries, so "a#b" gives user0 and user1.
					map.put("user" + map.size(), user);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return map;
	}
}
