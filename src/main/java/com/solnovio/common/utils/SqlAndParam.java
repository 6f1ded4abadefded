package com.solnovio.common.utils;

import java.util.List;

public class SqlAndParam {
	
	/**
	 * sql语句
	 */
	private String sql;
	
	/**
	 * 参数列表
	 */
	private List<String> param;
	
	/**
	 * 
	* @Title: create 
	* @Description: 创建对象
	* @param sql
	* @param param
	* @return
	 */
	public static SqlAndParam create(String sql, List<String> param) {
		return new SqlAndParam().setSql(sql).setParam(param);
	}

	/**
	 * @Description: sql 
	 * @Title: getSql 
	 * @return String  
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * @Description: sql 
	 * @Title: setSql 
	 * @param sql   
	 * @return SqlAndParam  
	 */
	public SqlAndParam setSql(String sql) {
		this.sql = sql;
		return this;
	}

	/**
	 * @Description: param 
	 * @Title: getParam 
	 * @return List<String>  
	 */
	public List<String> getParam() {
		return param;
	}

	/**
	 * @Description: param 
	 * @Title: setParam 
	 * @param param   
	 * @return SqlAndParam  
	 */
	public SqlAndParam setParam(List<String> param) {
		this.param = param;
		return this;
	}
}
