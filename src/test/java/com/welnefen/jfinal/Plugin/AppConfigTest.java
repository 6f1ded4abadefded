/*
 * Starts the whole app through main and checks three things: the main database answers, the
 * scheduler holds one job, and an SMS goes through a local gateway started with the port, key and
 * secret from config.properties.
 */
package com.welnefen.jfinal.Plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jfinal.kit.PropKit;
import com.jfinal.plugin.activerecord.Db;
import com.sun.net.httpserver.HttpServer;

import gateway.SmsGateway;

import java.net.URI;

import org.junit.Test;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.impl.matchers.GroupMatcher;

public class AppConfigTest {

	@Test
	public void mainStartsDbCronAndSms() throws Exception {
		AppConfig.main(new String[0]);
		assertEquals(2, Db.use("main").queryInt("select 1 + 1").intValue());
		assertEquals(1, StdSchedulerFactory.getDefaultScheduler().getJobKeys(GroupMatcher.anyGroup()).size());
		HttpServer gateway = SmsGateway.start(URI.create(PropKit.get("sms_url")).getPort(), PropKit.get("sms_appkey"), PropKit.get("sms_secret"));
		try {
			assertTrue(SMSUtil.sendSMS("13800000000", "签名", "SMS_1", "{}").contains("\"success\":true"));
		} finally {
			gateway.stop(0);
		}
	}
}
