/*
 * Checks SMSUtil against the local gateway. Sending fails before SMSPlugin has made a client. It
 * succeeds once the plugin starts with a matching url, key and secret. An empty template code or a
 * wrong secret gets an error body.
 */
package com.welnefen.jfinal.Plugin;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jfinal.kit.PropKit;
import com.sun.net.httpserver.HttpServer;

import gateway.SmsGateway;

import java.util.Properties;

import org.junit.Test;

public class SMSUtilTest {

	@Test
	public void sendsThroughGateway() throws Exception {
		try {
			// This step expects that no SMSPlugin has started yet in this JVM.
			SMSUtil.sendSMS("13800000000", "签名", "SMS_1", "{}");
			fail("sent without a client");
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("淘宝客户端"));
		}
		HttpServer gateway = SmsGateway.start(0, "key", "secret");
		try {
			Properties props = PropKit.use("config.properties").getProperties();
			props.setProperty("sms_url", "http://localhost:" + gateway.getAddress().getPort() + "/");
			props.setProperty("sms_appkey", "key");
			props.setProperty("sms_secret", "secret");
			new SMSPlugin().start();
			assertTrue(SMSUtil.sendSMS("13800000000", "签名", "SMS_1", "{\"code\":\"1234\"}").contains("\"success\":true"));
			assertTrue(SMSUtil.sendSMS("13800000000", "签名", "", "{}").contains("error_response"));
			props.setProperty("sms_secret", "wrong");
			// The plugin has to start again for the wrong secret to take effect, because the
			// client is built from the properties at start.
			new SMSPlugin().start();
			assertTrue(SMSUtil.sendSMS("13800000000", "签名", "SMS_1", "{}").contains("error_response"));
		} finally {
			gateway.stop(0);
		}
	}
}
