/*
 * Runs configured methods on cron schedules through the default Quartz scheduler. start gets that
 * scheduler, starts it with a 60-second delay, then reads a comma list of job names from the
 * "quartz" property, each with class, method, expression and canuse properties. saveexecuteJob
 * turns each enabled entry into a ClassJobModel job that carries the class and method names, plus
 * a cron trigger.
 */
package com.welnefen.jfinal.Plugin;

import com.solnovio.common.utils.SqlUtil;
import com.jfinal.kit.LogKit;
import com.jfinal.kit.PropKit;
import com.jfinal.plugin.IPlugin;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

/**
 * 
* @ClassName: QuartzPlugin 
* @Description: 任务调度插件
*
 */
public class QuartzPlugin implements IPlugin {
	
	/**
	 * Set only by start, so saveexecuteJob needs start to have run first.
	 */
	private Scheduler scheduler;
	
	
	/**
	 * 
	* @Title: saveexecuteJob 
	* @Description: 添加任务调度
	* @param bean 引用的类对象
	* @param method 执行的方法名
	* @param expression cron表达式
	* @param canuse 是否使用
	* @throws SchedulerException
	 */
	public void saveexecuteJob(String bean, String method, String expression, Boolean canuse) throws SchedulerException {
		if(canuse) {
			// The same random id names and groups both the job and the trigger, so repeated calls
			// for one method schedule separate jobs.
			String uuid = SqlUtil.uuid();
			JobDetail jobDetail = JobBuilder.newJob(ClassJobModel.class)
	                .withIdentity(uuid, uuid).build();
	        // ClassJobModel reads these two keys at run time to create the class and call its
	        // no-argument method.
	        jobDetail.getJobDataMap().put(ClassJobModel.BEAN_NAME, bean);
	        jobDetail.getJobDataMap().put(ClassJobModel.METHOD_NAME, method);
	        // 构造Trigger实例
	        TriggerBuilder<CronTrigger> builder = TriggerBuilder
	                .newTrigger().withIdentity(uuid, uuid)
	                .withSchedule(CronScheduleBuilder.cronSchedule(expression));
	        Trigger trigger = builder.build(); 
			// 执行调度
	        scheduler.scheduleJob(jobDetail, trigger);
			LogKit.debug(bean+"."+method);
		}
	}

	@Override
	public boolean start() {
		// Jobs added during the startup delay first fire after the delay ends.
		try {
			//获取默认的Scheduler
			scheduler = StdSchedulerFactory.getDefaultScheduler();
			//延迟60秒启动
			scheduler.startDelayed(60);
			
			
			//注册调度的任务,从配置文件读取
			String quartzs = PropKit.get("quartz");
			String[] qs = quartzs.split(",");
			for(String q:qs) {
				String className = PropKit.get(q+"class");
				String methodName = PropKit.get(q+"method");
				String expression = PropKit.get(q+"expression");
				Boolean canUse = PropKit.getBoolean(q+"canuse");
				try {
					// A per-entry catch lets a bad class or cron expression skip only that job.
					saveexecuteJob(className, methodName, expression, canUse);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			System.out.println("任务调度启动!");
		} catch (SchedulerException e) {
			System.out.println("任务调度启动失败!");
			e.printStackTrace();
			// False reports the plugin start as failed.
			return false;
		}
		return true;
	}

	@Override
	public boolean stop() {
		// This covers stop being called before start, or after getDefaultScheduler failed.
		if(scheduler == null) return true;
		try {
			// Deletes every job and trigger from the shared default scheduler, including any added
			// elsewhere, then shuts it down so that its threads end.
			scheduler.clear();
			scheduler.shutdown();
		} catch (SchedulerException e) {
			e.printStackTrace();
		}
		// Shutdown errors are only printed, so stop still returns true.
		return true;
	}

}
