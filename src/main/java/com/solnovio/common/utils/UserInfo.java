package com.solnovio.common.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Holds JSON parts of one user: some fields are single objects, others arrays. Nothing is copied.
 * Setters store the reference given, so later changes to that JSON show through every getter.
 */
public class UserInfo {
	private JSONObject user;
	private JSONArray deps;
	private JSONObject ou;
	private JSONObject dep;
	private JSONArray roles;
	private JSONObject role;
	private JSONArray ams;
	
	/**
	 * @Description: ou 
	 * @Title: getOu 
	 * @return JSONObject  
	 */
	public JSONObject getOu() {
		return ou;
	}
	/**
	 * @Description: ou 
	 * @Title: setOu 
	 * @param ou   
	 * @return void  
	 */
	public void setOu(JSONObject ou) {
		this.ou = ou;
	}
	/**
	 * @Description: ams 
	 * @Title: getAms 
	 * @return JSONArray  
	 */
	public JSONArray getAms() {
		return ams;
	}
	/**
	 * @Description: ams 
	 * @Title: setAms 
	 * @param ams   
	 * @return void  
	 */
	public void setAms(JSONArray ams) {
		this.ams = ams;
	}
	/**
	 * @return the user
	 */
	public JSONObject getUser() {
		return user;
	}
	/**
	 * @param user the user to set
	 */
	public void setUser(JSONObject user) {
		this.user = user;
	}
	/**
	 * @Description: deps 
	 * @Title: getDeps 
	 * @return JSONArray  
	 */
	public JSONArray getDeps() {
		return deps;
	}
	/**
	 * @Description: deps 
	 * @Title: setDeps 
	 * @param deps   
	 * @return void  
	 */
	public void setDeps(JSONArray deps) {
		this.deps = deps;
	}
	/**
	 * @Description: dep 
	 * @Title: getDep 
	 * @return JSONObject  
	 */
	public JSONObject getDep() {
		return dep;
	}
	/**
	 * @Description: dep 
	 * @Title: setDep 
	 * @param dep   
	 * @return void  
	 */
	public void setDep(JSONObject dep) {
		this.dep = dep;
	}
	/**
	 * @Description: roles 
	 * @Title: getRoles 
	 * @return JSONArray  
	 */
	public JSONArray getRoles() {
		return roles;
	}
	/**
	 * @Description: roles 
	 * @Title: setRoles 
	 * @param roles   
	 * @return void  
	 */
	public void setRoles(JSONArray roles) {
		this.roles = roles;
	}
	/**
	 * @Description: role 
	 * @Title: getRole 
	 * @return JSONObject  
	 */
	public JSONObject getRole() {
		return role;
	}
	/**
	 * @Description: role 
	 * @Title: setRole 
	 * @param role   
	 * @return void  
	 */
	public void setRole(JSONObject role) {
		this.role = role;
	}
	
	
}
