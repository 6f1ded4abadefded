package com.taobao.api;

import com.taobao.api.request.AlibabaAliqinFcSmsNumSendRequest;
import com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the SMS SDK's HTTP client: posts the request's fields and the app key as a form
 * to the url, signed with HMAC-SHA256 of the secret, and hands back the body that the server answered.
 */
public class DefaultTaobaoClient implements TaobaoClient {

	private String url;

	private String appkey;

	private String secret;

	public DefaultTaobaoClient(String url, String appkey, String secret) {
		this.url = url;
		this.appkey = appkey;
		this.secret = secret;
	}

	@Override
	public AlibabaAliqinFcSmsNumSendResponse execute(AlibabaAliqinFcSmsNumSendRequest request) throws Exception {
		// Only the request's fields, app_key, a millisecond timestamp and sign are posted here.
		// The SDK client also sends the API method name, version and sign method.
		Map<String, String> fields = new TreeMap<>(request.getTextParams());
		fields.put("app_key", appkey);
		fields.put("timestamp", String.valueOf(System.currentTimeMillis()));
		fields.put("sign", sign(fields, secret));
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			form.append(form.length() == 0 ? "" : "&").append(field.getKey()).append('=')
					.append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
		}
		HttpRequest post = HttpRequest.newBuilder(URI.create(url))
				.header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
		return new AlibabaAliqinFcSmsNumSendResponse(
				HttpClient.newHttpClient().send(post, HttpResponse.BodyHandlers.ofString()).body());
	}

	/**
	 * 
	* @Title: sign 
	* @Description: 按键排序的"键值"串用secret做HMAC-SHA256,得到大写十六进制签名,不含sign本身
	* @param fields
	* @param secret
	* @return
	* @throws Exception
	 */
	public static String sign(Map<String, String> fields, String secret) throws Exception {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
			if (!"sign".equals(field.getKey())) {
				text.append(field.getKey()).append(field.getValue());
			}
		}
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		StringBuilder hex = new StringBuilder();
		for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}
}
