package com.solnovio.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
* @ClassName: Param 
* @Description: 构建参数类
*
 */
public class Param {
	
	private Map<String, ParamObj> data;
	
	public Param() {
		data = new HashMap<>();
	}
	
	/**
	 * 
	* @Title: create 
	* @Description: 创建新对象
	* @return
	 */
	public static Param create() {
		return new Param();
	}
	
	/**
	 * 
	* @Title: put 
	* @Description: put
	* @param sql sql 语句
	* @param paramName 对应的参数名称,在上传的参数列表中
	* @param format 参数值的格式化字符串
	* @param notEmpty 不能为空
	* @return
	 */
	public Param put(String sql, String paramName, String format, Boolean notEmpty) {
		
		ParamObj paramObj = new ParamObj();
		paramObj.setParamName(paramName);
		paramObj.setFormat(format);
		paramObj.setNotEmpty(notEmpty);
		data.put(sql, paramObj);
		return this;
	}
	
	/**
	 * These overloads fill in "%s" as the format and false for notEmpty.
	 */
	public Param put(String sql, String paramName) {
		return put(sql, paramName, "%s", false);
	}
	
	public Param put(String sql, String paramName, String format) {
		return put(sql, paramName, format, false);
	}
	
	public Param put(String sql, String paramName, Boolean notEmpty) {
		return put(sql, paramName, "%s", notEmpty);
	}

	/**
	 * @Description: getData 
	 * @Title: getData 
	 * @return Map<String,ParamObj>
	 */
	public Map<String, ParamObj> getData() {
		// This returns the live map, so changes to it affect later builds.
		return data;
	}
}
