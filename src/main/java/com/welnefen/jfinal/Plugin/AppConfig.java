/*
 * Boots the JFinal app on an embedded Undertow server. configConstant loads config.properties, and
 * the plugin step then registers the database pools, the Quartz scheduler and the SMS client,
 * which read those properties when they start.
 */
package com.welnefen.jfinal.Plugin;

import com.jfinal.config.Constants;
import com.jfinal.config.Handlers;
import com.jfinal.config.Interceptors;
import com.jfinal.config.JFinalConfig;
import com.jfinal.config.Plugins;
import com.jfinal.config.Routes;
import com.jfinal.kit.PropKit;
import com.jfinal.server.undertow.UndertowServer;
import com.jfinal.template.Engine;
import com.solnovio.common.utils.SqlUtil;

/**
 * 
* @ClassName: AppConfig 
* @Description: 启动配置:读取config.properties,初始化数据源、任务调度和短信插件
*
 */
public class AppConfig extends JFinalConfig {

	/**
	 * 
	* @Title: main 
	* @Description: 在固定端口8080启动
	* @param args
	 */
	public static void main(String[] args) {
		UndertowServer.start(AppConfig.class, 8080, false);
	}

	@Override
	public void configConstant(Constants me) {
		// This must run before configPlugin, because SqlUtil.initDb and both plugins read their
		// settings through PropKit.
		PropKit.use("config.properties");
	}

	@Override
	public void configRoute(Routes me) {
	}

	@Override
	public void configEngine(Engine me) {
	}

	@Override
	public void configPlugin(Plugins me) {
		SqlUtil.initDb(me);
		me.add(new QuartzPlugin());
		me.add(new SMSPlugin());
	}

	@Override
	public void configInterceptor(Interceptors me) {
	}

	@Override
	public void configHandler(Handlers me) {
	}
}
