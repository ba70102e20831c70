package org.velrolix.secalc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存应用内存用户配置
 */
public class SPUtil {
	/**
	 * 选中的单位保存KEY；
	 */
	public static final String UNIT_SELECT_CONF="UNIT_SELECT_CONF";

	/**
	 * 小数位数保存KEY；
	 */
	public static final String DOT_BITNUM_CONF="DOT_BITNUM_CONF";


	/**
	 * 三角函数制（弧度制或角度制）保存KEY；
	 */
	public static final String TRI_FUN_INS_CONF="TRI_FUN_INS_CONF";

	/**
	 * 三角函数制的值：弧度制
	 */
	public static final String TRI_FUN_INS_RADIAN="TRI_FUN_INS_RADIAN";

	/**
	 * 三角函数制的值：角度制
	 */
	public static final String TRI_FUN_INS_ANGLE="TRI_FUN_INS_ANGLE";


	/**
	 * 保存数据
	 * @param ctx 上下文环境
	 * @param key 保存的键
	 * @param val 保存的值
	 */
	public static void save(Context ctx,String key,String val){
		// All settings share the private "appconfig" file and are stored as strings, so numeric
		// settings must be parsed by the caller.
		SharedPreferences config = ctx.getSharedPreferences("appconfig", Context.MODE_PRIVATE);
		SharedPreferences.Editor myeditor = config.edit();
		myeditor.putString(key, val);
		// commit writes synchronously on the calling thread. Its success flag is not checked.
		myeditor.commit();
	}
	/**
	 *读取
	 * @param ctx 上下文环境
	 * @param key 键名
	 * @param defaultVal 默认值
	 * @return 保存的值，没有则为默认值
	 */
	public static String get(Context ctx,String key,String defaultVal){
		SharedPreferences config = ctx.getSharedPreferences("appconfig",Context.MODE_PRIVATE);
		// Returns defaultVal when the key has never been saved.
		return config.getString(key, defaultVal);
	}

}
