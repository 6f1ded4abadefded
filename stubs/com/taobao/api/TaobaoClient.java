package com.taobao.api;

import com.taobao.api.request.AlibabaAliqinFcSmsNumSendRequest;
import com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse;

/**
 * Stand-in for the SMS SDK's client interface, with only what SMSUtil calls.
 */
public interface TaobaoClient {

	/**
	 * 
	* @Title: execute 
	* @Description: 发送请求并返回服务端的应答
	* @param request
	* @return
	* @throws Exception
	 */
	AlibabaAliqinFcSmsNumSendResponse execute(AlibabaAliqinFcSmsNumSendRequest request) throws Exception;
}
