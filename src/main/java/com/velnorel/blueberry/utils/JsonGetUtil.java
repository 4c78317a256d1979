/*
 * Reads a string or int from a JSONObject and falls back to "" or 0. It logs when the object is
 * null or lacks the key, and prints the stack trace when conversion fails.
 */
package com.velnorel.blueberry.utils;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Json简单方法工具集合
 * 
 */
public class JsonGetUtil {
	
	public static String getString(JSONObject obj,String key)
	{
		String ret = "";
		if(obj!=null && obj.has(key))
		{
			try {
				ret = obj.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
		{
			Log.e("JsonGetUtil", "object don't has"+key);
		}
		return ret;
	}
	
	public static int getInt(JSONObject obj,String key)
	{
		int ret = 0;
		if(obj!=null && obj.has(key))
		{
			try {
				// A numeric string such as "12" converts to 12; a non-numeric value throws,
				// leaving ret at 0.
				ret = obj.getInt(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
		{
			Log.e("JsonGetUtil", "object don't has"+key);
			Log.e("JsonGetUtil object", String.valueOf(obj));
		}
		return ret;
	}
}
