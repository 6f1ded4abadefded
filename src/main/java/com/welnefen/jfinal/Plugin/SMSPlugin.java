/*
 * Starting this plugin creates the SMS client through SMSUtil.init; stopping it does nothing.
 */
package com.welnefen.jfinal.Plugin;

import com.jfinal.plugin.IPlugin;

/**
 * 
* @ClassName: SMSPlugin 
* @Description: 短信插件
*
 */
public class SMSPlugin implements IPlugin {
	
	/**
	 * 启动时初始化短信客户端
	 */
	@Override
	public boolean start() {
		SMSUtil.init();
		return true;
	}

	@Override
	public boolean stop() {
		return true;
	}

}
