package gateway;

import com.sun.net.httpserver.HttpServer;
import com.taobao.api.DefaultTaobaoClient;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the SMS gateway behind sms_url: checks the app key and the signature that
 * DefaultTaobaoClient makes, prints the message that it would send and answers a body with a new id.
 * Nothing is sent. Start: SmsGateway PORT APPKEY SECRET
 */
public class SmsGateway {

	private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("SMS gateway on http://localhost:" + args[0] + "/");
	}

	/**
	 * 
	* @Title: start 
	* @Description: 在本机端口启动网关,端口0时由系统选
	* @param port
	* @param appkey
	* @param secret
	* @return
	* @throws Exception
	 */
	public static HttpServer start(int port, String appkey, String secret) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> fields = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				fields.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			String body;
			try {
				if (!appkey.equals(fields.get("app_key")) || !DefaultTaobaoClient.sign(fields, secret).equals(fields.get("sign"))) {
					body = error("invalid app_key or sign");
				} else if (isBlank(fields.get("rec_num")) || isBlank(fields.get("sms_template_code"))) {
					body = error("missing rec_num or sms_template_code");
				} else {
					long id = ids.incrementAndGet();
					System.out.println("SMS " + id + " to " + fields.get("rec_num") + " [" + fields.get("sms_free_sign_name")
							+ "] template " + fields.get("sms_template_code") + " params " + fields.get("sms_param"));
					body = "{\"result\":{\"success\":true,\"model\":\"" + id + "\"}}";
				}
			} catch (Exception e) {
				body = error(e.toString());
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return server;
	}

	private static boolean isBlank(String value) {
		return value == null || value.isBlank();
	}

	private static String error(String msg) {
		return "{\"error_response\":{\"success\":false,\"msg\":\"" + msg.replace("\"", "'") + "\"}}";
	}
}
