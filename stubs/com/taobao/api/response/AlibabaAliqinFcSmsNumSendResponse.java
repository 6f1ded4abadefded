package com.taobao.api.response;

/**
 * Stand-in for the SMS SDK's send response: the body that the server answered.
 */
public class AlibabaAliqinFcSmsNumSendResponse {

	private String body;

	public AlibabaAliqinFcSmsNumSendResponse(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}
}
