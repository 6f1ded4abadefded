package com.taobao.api.request;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the SMS SDK's send request: the fields that SMSUtil sets, kept as the form fields
 * that the client posts. A null value is left out.
 */
public class AlibabaAliqinFcSmsNumSendRequest {

	private Map<String, String> textParams = new TreeMap<>();

	public Map<String, String> getTextParams() {
		return textParams;
	}

	private void set(String name, String value) {
		if (value == null) {
			textParams.remove(name);
		} else {
			textParams.put(name, value);
		}
	}

	public void setExtend(String extend) {
		set("extend", extend);
	}

	public void setSmsType(String smsType) {
		set("sms_type", smsType);
	}

	public void setSmsFreeSignName(String smsFreeSignName) {
		set("sms_free_sign_name", smsFreeSignName);
	}

	public void setSmsParamString(String smsParam) {
		set("sms_param", smsParam);
	}

	public void setRecNum(String recNum) {
		set("rec_num", recNum);
	}

	public void setSmsTemplateCode(String smsTemplateCode) {
		set("sms_template_code", smsTemplateCode);
	}
}
