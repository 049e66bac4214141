/*
 * Runs the web-service client end to end with two synchronous AxisInvoker calls and one
 * asynchronous AxisAsynchInvoker call to Const.SERVICE_URL. Each call sends an AmarService request
 * XML built by request. Each answer goes through print, which wraps it in a DefaultResultFilter
 * and writes the status, result type, content, output parameters and messages to standard out. The
 * asynchronous answer is printed only when the callback's onComplete is called.
 */
package com.velvora.webclient.example;

import java.io.InputStream;

import com.velvora.app.webservice.AmarServiceDocument;
import com.velvora.app.webservice.MessageDocument;
import com.velvora.webclient.filter.DefaultResultFilter;
import com.velvora.webclient.invoke.AbCallBack;
import com.velvora.webclient.invoke.AxisAsynchInvoker;
import com.velvora.webclient.invoke.AxisInvoker;
import com.velvora.webclient.util.Const;

/**
 * 示例：同步与异步（回调）调用 Const.SERVICE_URL 上的服务，打印 DefaultResultFilter 读到的内容
 */
public class Example {
	/**
	 * These must match the namespace and operation the service deploys; AmarWebServiceStub uses
	 * the same two values.
	 */
	private static final String NAMESPACE = "http://webservice.app.velvora.com";
	private static final String OPERATION = "execute";

	public static void main(String[] args) throws Exception {
		// 同步调用
		print(new AxisInvoker().run(Const.SERVICE_URL, NAMESPACE, OPERATION, request("STR", "你好，世界")));
		// The markup is set as the text of ReturnContent, so xmlText sends it escaped rather than
		// as child elements.
		print(new AxisInvoker().run(Const.SERVICE_URL, NAMESPACE, OPERATION, request("XML", "<a>1</a>")));
		// 异步调用，结果由回调对象取得
		new AxisAsynchInvoker(Const.SERVICE_URL, NAMESPACE, OPERATION, request("PDF", "%PDF-1.4"))
				.AsynchronizeInvoke(new AbCallBack() {
					// The callback uses the same print as the synchronous calls.
					public void onComplete(String result) {
						try {
							print(result);
						} catch (Exception e) {
							// An exception thrown by print, such as a failed read of a PDF stream,
							// goes to onFailure, so a bad answer is reported the same way as a
							// failed call.
							onFailure(e);
						}
					}

					public void onFailure(Exception e) {
						e.printStackTrace();
					}

					public void onTimeOut() {
						System.out.println("调用超时");
					}
				});
	}

	/**
	 * 构造请求XML
	 */
	private static String request(String type, String content) {
		AmarServiceDocument doc = AmarServiceDocument.Factory.newInstance();
		AmarServiceDocument.AmarService service = doc.addNewAmarService();
		service.setResultType(type);
		service.setReturnContent(content);
		AmarServiceDocument.AmarService.OutputParam param = service.addNewOutputParam();
		// The type is also sent as an output parameter named type; print lists whatever output
		// parameters come back.
		param.setName("type");
		param.setStringValue(type);
		return doc.xmlText();
	}

	/**
	 * 打印返回结果
	 */
	private static void print(String xml) throws Exception {
		DefaultResultFilter filter = new DefaultResultFilter(xml);
		Object content = filter.getContentResult();
		// For PDF answers the filter gives an InputStream rather than a String; its available()
		// bytes are read in one call and shown as UTF-8 text.
		if (content instanceof InputStream) {
			InputStream in = (InputStream) content;
			byte[] bytes = new byte[in.available()];
			in.read(bytes);
			content = new String(bytes, "UTF-8");
		}
		System.out.println("状态: " + filter.getStatus() + "  类型: " + filter.getReturnType() + "  内容: " + content);
		for (AmarServiceDocument.AmarService.OutputParam param : filter.getOutputParams()) {
			System.out.println("  输出参数 " + param.getName() + " = " + param.getStringValue());
		}
		for (MessageDocument.Message message : filter.getMessages()) {
			System.out.println("  信息: " + message.getStringValue());
		}
	}
}
