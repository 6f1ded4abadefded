package com.welnefen.jfinal.Plugin;

import com.jfinal.kit.LogKit;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class ClassJobModel implements Job {
	
	/**
	 * 任务数据中要执行的类名的键
	 */
	public static String BEAN_NAME = "beanName";
	
	/**
	 * 任务数据中要执行的方法名的键
	 */
	public static String METHOD_NAME = "methodName";
	
	/**
	 * The job data must hold a class with a public no-argument constructor and a public method of
	 * that name taking no parameters. A new instance is made for every run.
	 */
	public void execute(JobExecutionContext context) throws JobExecutionException {
		JobDataMap data = context.getJobDetail().getJobDataMap();
        try {
        	//初始化的类名
            Object obj = Class.forName(data.getString(BEAN_NAME)).newInstance();
            //初始化方法
            obj.getClass().getMethod(data.getString(METHOD_NAME)).invoke(obj);
        } catch (Exception ex) {
        	// Failures are logged with their cause, and Quartz treats the run as completed and keeps
        	// the trigger.
        	LogKit.info(ex.getMessage(), ex);
        }
	}
}
