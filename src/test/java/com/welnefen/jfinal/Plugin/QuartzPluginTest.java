/*
 * Checks that QuartzPlugin schedules only entries that are enabled and have a valid cron
 * expression, and that the named method really runs on schedule.
 */
package com.welnefen.jfinal.Plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jfinal.kit.PropKit;

import java.io.StringReader;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.impl.matchers.GroupMatcher;

public class QuartzPluginTest {

	public static class Tick {
		/**
		 * The latch is static, so every call to run counts toward the same latch. Reaching zero
		 * needs at least two firings.
		 */
		static final CountDownLatch ran = new CountDownLatch(2);

		public void run() {
			ran.countDown();
		}
	}

	@Test
	public void enabledEntriesRunOnSchedule() throws Exception {
		PropKit.use("config.properties").getProperties().load(new StringReader("""
				quartz=tick,off,bad
				tickclass=com.welnefen.jfinal.Plugin.QuartzPluginTest$Tick
				tickmethod=run
				tickexpression=* * * * * ?
				tickcanuse=true
				offclass=com.welnefen.jfinal.Plugin.QuartzPluginTest$Tick
				offmethod=run
				offexpression=* * * * * ?
				offcanuse=false
				badclass=com.welnefen.jfinal.Plugin.QuartzPluginTest$Tick
				badmethod=run
				badexpression=every second
				badcanuse=true
				"""));
		QuartzPlugin plugin = new QuartzPlugin();
		assertTrue(plugin.start());
		Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
		// Only one job is scheduled. off is disabled, and bad has no valid cron expression, yet
		// start still returns true.
		assertEquals(1, scheduler.getJobKeys(GroupMatcher.anyGroup()).size());
		// skips the plugin's 60 second start delay
		scheduler.start();
		// The every-second cron should fire twice well inside the ten seconds allowed.
		assertTrue(Tick.ran.await(10, TimeUnit.SECONDS));
		plugin.stop();
		assertTrue(scheduler.isShutdown());
	}
}
