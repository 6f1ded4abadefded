package com.welnefen.jfinal.Plugin;

import com.jfinal.kit.LogKit;
import com.jfinal.kit.PropKit;
import com.jfinal.kit.StrKit;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.AlibabaAliqinFcSmsNumSendRequest;
import com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse;

/**
 * 
* @ClassName: SMSUtil 
* @Description: 阿里大于短信发送工具
*
 */
public class SMSUtil {
	
	/**
	 * Stays null until init finds all three settings.
	 */
	private static TaobaoClient client = null;
	
	/**
	 * 
	* @Title: init 
	* @Description: 初始化
	 */
	public static void init() {
		String url = PropKit.get("sms_url");
		String appkey = PropKit.get("sms_appkey");
		String secret = PropKit.get("sms_secret");
		// A later init with blank settings leaves any earlier client in place.
		if(StrKit.isBlank(url)||StrKit.isBlank(appkey)||StrKit.isBlank(secret)) {
			LogKit.info("请检查配置sms_url,sms_appkey,sms_secret");
		}else {
			//执行初始化操作
			client = new DefaultTaobaoClient(url, appkey, secret);
		}
	}
	
	/**
	 * 
	* @Title: sendSMS 
	* @Description: 发送短信
	* @param tel
	* @param title
	* @param template
	* @param param
	* @return
	* @throws Exception
	 */
	public static String sendSMS(String tel, String title, String template,String param) throws Exception {
		// Sends with an empty extend value.
		return sendSMS(tel, title, template, param,"");
	}
	
	
	/**
	 * 
	* @Title: sendSMS 
	* @Description: 发送短信
	* @param tel 手机号
	* @param title 短信的标题
	* @param template 短信的模板编号,阿里大于创建
	* @param param 参数json数组,对应模板的数量
	* @param extend 扩展字段,回执使用,会在回执时包含此字段
	* @return 返回的JSONObject字符串
	* @throws Exception 异常
	 */
	public static String sendSMS(String tel, String title, String template,String param,String extend) throws Exception {
		// Fails before any request is built if init never created a client.
		if(client==null) throw new Exception("需要先配置淘宝客户端,然后启用插件");
		
		AlibabaAliqinFcSmsNumSendRequest req = new AlibabaAliqinFcSmsNumSendRequest();
		req.setExtend(extend);
		req.setSmsType("normal");
		req.setSmsFreeSignName(title);
		req.setSmsParamString(param);
		req.setRecNum(tel);
		req.setSmsTemplateCode(template);
		AlibabaAliqinFcSmsNumSendResponse rsp = client.execute(req);
		// Returns the raw response body without checking it.
		return rsp.getBody();
	}
	
	
}
