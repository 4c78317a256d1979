/*
 * Lazily builds one shared Gson and registers a String adapter on it. The adapter writes a null
 * String as an empty JSON string. It reads any JSON primitive back as its string form.
 */
package com.velnorel.blueberry.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson 使用单例模式
 * 
 * 
 */
public class GsonUtil
{

	private static Gson gson = null;

	/**
	 * The first call builds the instance; later calls return that same object.
	 */
	public static Gson getInstance()
	{
		if (gson == null)
		{
			GsonBuilder gb = new GsonBuilder();
			gb.registerTypeAdapter(String.class, new StringConverter());
			gson = gb.create();
		}
		return gson;
	}

	/**
	 * 序列化时，若遇到null，则设置为空字符串
	 * 
	 * 
	 */
	static class StringConverter implements
			JsonSerializer<String>, JsonDeserializer<String> {
		public String deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context)
				throws JsonParseException {
			// Only primitives are read: a number 5 comes back as "5", while an object or array
			// makes getAsJsonPrimitive throw.
			return json.getAsJsonPrimitive().getAsString();
		}

		public JsonElement serialize(String src, Type typeOfSrc,
				JsonSerializationContext context) {
			// A null source yields "" instead of a JSON null.
			return src == null ? new JsonPrimitive("") : new JsonPrimitive(src.toString());
		}
	}
}
