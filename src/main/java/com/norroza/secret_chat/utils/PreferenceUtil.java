/*
 * Process-wide singleton over one private SharedPreferences file named by the name field, with
 * typed put and get helpers. Each put opens an editor, writes one key and commits; each get
 * returns the stored value or the given default.
 */
package com.norroza.secret_chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norroza.secret_chat.base.BaseApplication;

public class PreferenceUtil {

	/**
	 * Created by the first getInstance() call, which needs BaseApplication's instance to exist by
	 * then.
	 */
	private static PreferenceUtil instance = null;

	private SharedPreferences sp;
	private String name = "XHParking";

	private PreferenceUtil() {
		sp = BaseApplication.getInstance().getApplicationContext()
				.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static PreferenceUtil getInstance() {

		// The unlocked null check skips locking once the instance exists. syncInit re-checks under
		// the class lock, so two racing first calls build only one instance.
		if (instance == null) {
			syncInit();
		}
		return instance;
	}

	private static synchronized void syncInit() {
		if (instance == null) {
			instance = new PreferenceUtil();
		}
	}

	public SharedPreferences.Editor edit() {
		return sp.edit();
	}

	public void putBool(String key, boolean value) {
		// getInstance() returns this same object, so the editor comes from sp.
		SharedPreferences.Editor sharedata = getInstance().edit();
		sharedata.putBoolean(key, value);
		// commit() writes on the calling thread before returning, so every put blocks until its
		// value is saved.
		sharedata.commit();
	}

	public boolean getBool(String key, boolean defaultValue) {
		return sp.getBoolean(key, defaultValue);
	}

	public void putInt(String key, int value) {
		SharedPreferences.Editor sharedata = getInstance().edit();
		sharedata.putInt(key, value);
		sharedata.commit();
	}

	public int getInt(String key, int defaultValue) {
		return sp.getInt(key, defaultValue);
	}

	public float getFloat(String key, float defaultValue) {
		return sp.getFloat(key, defaultValue);
	}

	public void putFloat(String key, float value) {
		SharedPreferences.Editor sharedata = getInstance().edit();
		sharedata.putFloat(key, value);
		sharedata.commit();
	}

	public void putLong(String key, long value) {
		SharedPreferences.Editor sharedata = getInstance().edit();
		sharedata.putLong(key, value);
		sharedata.commit();
	}

	public long getLong(String key, long defaultValue) {
		return sp.getLong(key, defaultValue);
	}

	public void putString(String key, String value) {
		SharedPreferences.Editor sharedata = getInstance().edit();
		sharedata.putString(key, value);
		sharedata.commit();
	}

	public String getString(String key, String defaultValue) {
		return sp.getString(key, defaultValue);
	}

}
