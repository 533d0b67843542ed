/*
 * Persists a subclass's own settings fields into SharedPreferences in the same way as the plain
 * store, except that every value, whatever its type, is turned into a string. That string passes
 * through encodeValue before it is written and through decodeValue after it is read. Both methods
 * build their key from getAndroidId and the field name, so saveFields and loadFields must pair
 * each entry with the same field name. loadFields then parses the decoded string back into the
 * field's type, falling back to 0 or false.
 */
package com.evdeno.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evdeno.text.ShadowedText;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;

/**
 * 属性存储包装器
 * 全局用户属性放在类中声明，读取时使用  loadFields()方法
 * 
 * 全局用户属性放在类中声明，保存时使用 saveFields()方法
 * 
 * 属性值经 encodeValue() 处理后以字符串保存
 */
public abstract class PreferenceFieldStore extends ShadowedText {
	protected Context context;
	
	protected String prefsName;
	
	public PreferenceFieldStore(Context context)
	{
		this.context = context;
		prefsName = this.getClass().getName();
	}
	
	
	/**
	 * Converts val with toStringOr, giving an empty string for null, and encrypts it under the
	 * Android id followed by key.
	 */
	public String encodeValue(Object val,String key)
	{
		String message = toStringOr(val, "");
		return encryptAes(getAndroidId(context)+key, message);
	}
	
	/**
	 * Uses the same id-plus-key string as encodeValue, so an entry saved under one field name is
	 * decoded with that same name.
	 */
	public String decodeValue(String val,String key)
	{
		return decryptAes(getAndroidId(context)+key, val);
	}
	
	public void saveFields()
	{
		try {
			SharedPreferences preference = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preference.edit();		
			Field[]fields = this.getClass().getDeclaredFields();
			for (int i=0;i<fields.length;i++)
			{
				String key = fields[i].getName();
				int mdf = fields[i].getModifiers();
				// Same settings filter as the plain store: public or package-level and non-final,
				// with static fields included.
				if(Modifier.isPrivate(mdf) || Modifier.isProtected(mdf) || Modifier.isFinal(mdf))
				{
					continue;
				}
				if(fields[i].getType() == int.class)
				{
					editor.putString(fields[i].getName(), encodeValue(fields[i].getInt(this),key));
				}
				else if(fields[i].getType() == long.class)
				{
					editor.putString(fields[i].getName(), encodeValue(fields[i].getLong(this),key));
				}
				else if(fields[i].getType() == boolean.class)
				{
					
					editor.putString(fields[i].getName(), encodeValue(fields[i].getBoolean(this),key));
				
				}
				else if(fields[i].getType() == float.class)
				{
					editor.putString(fields[i].getName(), encodeValue(fields[i].getFloat(this),key));
				}
				else if(fields[i].getType() == double.class)
				{
					// The boxed Double returned by get is turned into a string first, so
					// encodeValue receives the text rather than the number.
					String str = toStringOr(fields[i].get(this),"");
					editor.putString(fields[i].getName(),encodeValue(str,key));					
				}
				else if(fields[i].getType() == String.class)
				{
					Object val = fields[i].get(this);
					String str = toStringOr(val,"");
					editor.putString(fields[i].getName(),encodeValue(str,key));
				}
				else if(fields[i].getType() == Date.class)
				{
					Object val = fields[i].get(this);
					editor.putString(fields[i].getName(),encodeValue(formatDate((Date)val),key));
				}
			}
			editor.commit();
		}catch(Exception e)
		{
			Log.e("Debug",e.getMessage());
		}
	}
	
	public void loadFields()
	{
		try {
			SharedPreferences preference = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			Field[]fields = this.getClass().getDeclaredFields();
			for (int i=0;i<fields.length;i++)
			{
				String key = fields[i].getName();
				int mdf = fields[i].getModifiers();
				if(Modifier.isPrivate(mdf) || Modifier.isProtected(mdf) || Modifier.isFinal(mdf))
				{
					continue;
				}
				if(fields[i].getType() == int.class)
				{
					// The default "0" for a missing entry also goes through decodeValue; toInt's
					// fallback of 0 applies when the decoded text is not an int.
					fields[i].setInt(this, toInt(decodeValue(preference.getString(fields[i].getName(),"0"), key),0));
				}
				else if(fields[i].getType() == long.class)
				{					
					fields[i].setLong(this, toLong(decodeValue(preference.getString(fields[i].getName(),"0"),key),0));
				}
				else if(fields[i].getType() == boolean.class)
				{
					fields[i].setBoolean(this, toBoolean(decodeValue(preference.getString(fields[i].getName(),"false"),key),false));
				}
				else if(fields[i].getType() == float.class)
				{

					fields[i].setFloat(this, toFloat(decodeValue(preference.getString(fields[i].getName(),"0"),key),0));
				}
				else if(fields[i].getType() == double.class)
				{
					fields[i].setDouble(this, toDouble(decodeValue(preference.getString(fields[i].getName(),"0"),key),0));				
				}
				else if(fields[i].getType() == String.class)
				{
					// There is no parse step here: the decoded text, including whatever
					// decodeValue returns for a missing entry's empty default, is stored as it is.
					fields[i].set(this,decodeValue(preference.getString(fields[i].getName(),""),key));
				}
				else if(fields[i].getType() == Date.class)
				{
					String val = decodeValue(preference.getString(fields[i].getName(),""),key);
					fields[i].set(this,parseDate(val));
				}
			}
		}catch(Exception e)
		{
			Log.e("Debug",e.getMessage());
		}
	}
}
