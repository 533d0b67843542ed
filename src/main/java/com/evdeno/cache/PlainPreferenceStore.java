/*
 * Persists a subclass's own settings fields into SharedPreferences by reflection, one entry per
 * field keyed by the field name, in a preferences file named after the subclass. loadFields fills
 * the fields from that file, saveFields writes them all and saveField writes one. All three use
 * the same modifier filter and type dispatch, so an entry written by either save method is read
 * back by loadFields as the same type. Only int, long, boolean, float, double, String and Date
 * fields are handled; fields of any other type are skipped.
 */
package com.evdeno.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evdeno.util.DebugLog;
import com.evdeno.text.ShadowedText;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;

/**
 * 属性存储包装器
 * 全局用户属性放在类中声明，读取时使用  loadFields()方法
 * 
 * 全局用户属性放在类中声明，保存时使用 saveFields()方法
 */
public abstract class PlainPreferenceStore extends ShadowedText {
	
	protected Context context;
	
	/**
	 * Set at construction from the runtime class's fully qualified name, so each concrete subclass
	 * gets its own preferences file.
	 */
	protected String prefsName;
	
	public PlainPreferenceStore(Context context)
	{
		this.context = context;
		prefsName = this.getClass().getName();
	}

	public void saveFields()
	{
		try {
			SharedPreferences preference = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preference.edit();		
			// getDeclaredFields sees only fields declared on the concrete class itself, not fields
			// inherited from intermediate superclasses.
			Field[]fields = this.getClass().getDeclaredFields();
			for (int i=0;i<fields.length;i++)
			{
				String key = fields[i].getName();
				int mdf = fields[i].getModifiers();
				// Only public or package-level non-final fields count as settings; static
				// non-final fields also pass this filter.
				if(Modifier.isPrivate(mdf) || Modifier.isProtected(mdf) || Modifier.isFinal(mdf))
				{
					continue;
				}
				if(fields[i].getType() == int.class)
				{
					editor.putInt(fields[i].getName(), fields[i].getInt(this));
				}
				else if(fields[i].getType() == long.class)
				{
					editor.putLong(fields[i].getName(), fields[i].getLong(this));
				}
				else if(fields[i].getType() == boolean.class)
				{					
					editor.putBoolean(fields[i].getName(), fields[i].getBoolean(this));
				}
				else if(fields[i].getType() == float.class)
				{
					editor.putFloat(fields[i].getName(), fields[i].getFloat(this));
				}
				else if(fields[i].getType() == double.class)
				{
					double v = fields[i].getDouble(this);
					editor.putString(fields[i].getName(),toStringOr(v, ""));					
				}
				else if(fields[i].getType() == String.class)
				{
					Object val = fields[i].get(this);
					String str = toStringOr(val,"");
					editor.putString(fields[i].getName(),str);
				}
				else if(fields[i].getType() == Date.class)
				{
					Object val = fields[i].get(this);
					editor.putString(fields[i].getName(),formatDate((Date)val));
				}
			}
			// The commit is reached only if the whole loop succeeds; an exception on any field
			// skips it, so none of the fields are saved.
			editor.commit();
		}catch(Exception e)
		{
			Log.e("Debug",e.getMessage());
		}
	}

	/**
	 * 只保存名为 key 的单个属性
	 * 
	 * @param key
	 */
	public void saveField(String key)
	{
		try {
			SharedPreferences preference = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preference.edit();		
			Field[]fields = this.getClass().getDeclaredFields();
			for (int i=0;i<fields.length;i++)
			{
				String fieldName = fields[i].getName();
				// Matching is by exact field name; if no field matches, the loop ends and an empty
				// edit is committed.
				if(!fieldName.equals(key))
				{
					continue;
				}
				int mdf = fields[i].getModifiers();
				// A matching field that fails the settings filter returns before the commit, so
				// nothing is written for it.
				if(Modifier.isPrivate(mdf) || Modifier.isProtected(mdf) || Modifier.isFinal(mdf))
				{
					return;
				}
				if(fields[i].getType() == int.class)
				{
					editor.putInt(fields[i].getName(), fields[i].getInt(this));
				}
				else if(fields[i].getType() == long.class)
				{
					editor.putLong(fields[i].getName(), fields[i].getLong(this));
				}
				else if(fields[i].getType() == boolean.class)
				{					
					editor.putBoolean(fields[i].getName(), fields[i].getBoolean(this));
				}
				else if(fields[i].getType() == float.class)
				{
					editor.putFloat(fields[i].getName(), fields[i].getFloat(this));
				}
				else if(fields[i].getType() == double.class)
				{
					double v = fields[i].getDouble(this);
					editor.putString(fields[i].getName(),toStringOr(v, ""));					
				}
				else if(fields[i].getType() == String.class)
				{
					Object val = fields[i].get(this);
					String str = toStringOr(val,"");
					editor.putString(fields[i].getName(),str);
				}
				else if(fields[i].getType() == Date.class)
				{
					Object val = fields[i].get(this);
					editor.putString(fields[i].getName(),formatDate((Date)val));
				}
				// Field names are unique within a class, so the first match is the only one.
				break;
			}
			editor.commit();
		}catch(Exception e)
		{
			DebugLog.fatal(e.getMessage());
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
				// A missing entry falls back to 0, false or the empty string, depending on the
				// field's type.
				if(fields[i].getType() == int.class)
				{
					fields[i].setInt(this, preference.getInt(fields[i].getName(),0));
				}
				else if(fields[i].getType() == long.class)
				{					
					fields[i].setLong(this, preference.getLong(fields[i].getName(),0));
				}
				else if(fields[i].getType() == boolean.class)
				{
					fields[i].setBoolean(this, preference.getBoolean(fields[i].getName(),false));
				}
				else if(fields[i].getType() == float.class)
				{

					fields[i].setFloat(this, preference.getFloat(fields[i].getName(),0));
				}
				else if(fields[i].getType() == double.class)
				{
					fields[i].setDouble(this, toDouble(preference.getString(fields[i].getName(),"0"),0));				
				}
				else if(fields[i].getType() == String.class)
				{
					fields[i].set(this,preference.getString(fields[i].getName(),""));
				}
				else if(fields[i].getType() == Date.class)
				{
					String val = preference.getString(fields[i].getName(),"");
					// A missing Date entry passes the empty string to parseDate.
					fields[i].set(this,parseDate(val));
				}
			}
		}catch(Exception e)
		{
			// An exception stops the loop, so fields before it keep their loaded values and later
			// fields keep their current ones.
			Log.e("Debug",e.getMessage());
		}
	}
	
}
