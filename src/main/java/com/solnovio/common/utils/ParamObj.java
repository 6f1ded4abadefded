package com.solnovio.common.utils;

/**
 * 
* @ClassName: ParamObj 
* @Description: 参数实体类
*
 */
public class ParamObj {
	
	private String paramName = "";
	
	private String format = "";
	
	private Boolean notEmpty = false;

	/**
	 * @Description: paramName 
	 * @Title: getParamName 
	 * @return String
	 */
	public String getParamName() {
		return paramName;
	}

	/**
	 * @Description: paramName 
	 * @Title: setParamName 
	 * @param paramName   
	 * @return void
	 */
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	
	/**
	 * @Description: notEmpty 
	 * @Title: getNotEmpty 
	 * @return Boolean
	 */
	public Boolean getNotEmpty() {
		return notEmpty;
	}
	
	/**
	 * @Description: notEmpty 
	 * @Title: setNotEmpty 
	 * @param notEmpty   
	 * @return void
	 */
	public void setNotEmpty(Boolean notEmpty) {
		this.notEmpty = notEmpty;
	}

	/**
	 * @Description: format 
	 * @Title: getFormat 
	 * @return String  
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * @Description: format 
	 * @Title: setFormat 
	 * @param format   
	 * @return void  
	 */
	public void setFormat(String format) {
		this.format = format;
	}
	
	
}
