/*
 * 替身（stand-in）：本地代替真实的 AmarWebService，不是真实服务，只供测试与示例调用。
 * 运行于 Axis 1.4 自带的 SimpleAxisServer，命名空间 http://webservice.app.velvora.com，操作 execute。
 */
package com.velvora.webclient.stubs;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

import com.velvora.app.webservice.AmarServiceDocument;
import com.velvora.webclient.util.Const;
import com.velvora.webclient.util.StreamAscii;

public class AmarWebServiceStub {
	public static final String NAMESPACE = "http://webservice.app.velvora.com";
	public static final String OPERATION = "execute";

	private static final String WSDD = "<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\""
			+ " xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\">"
			+ "<service name=\"AmarWebService\" provider=\"java:RPC\">"
			+ "<namespace>" + NAMESPACE + "</namespace>"
			+ "<parameter name=\"className\" value=\"" + AmarWebServiceStub.class.getName() + "\"/>"
			+ "<parameter name=\"allowedMethods\" value=\"" + OPERATION + "\"/>"
			+ "</service></deployment>";

	/**
	 * 服务操作：按请求的AmarService XML计算应答
	 * @param xml 请求XML，含ResultType、ReturnContent与OutputParam
	 * @return 应答XML
	 */
	public String execute(String xml) {
		AmarServiceDocument answer = AmarServiceDocument.Factory.newInstance();
		AmarServiceDocument.AmarService out = answer.addNewAmarService();
		try {
			AmarServiceDocument.AmarService in = AmarServiceDocument.Factory.parse(xml).getAmarService();
			String type = in.getResultType();
			String content = in.getReturnContent() == null ? null : encode(type, in.getReturnContent());
			out.setStatus(1);
			if (type != null) {
				out.setResultType(type);
			}
			if (content != null) {
				out.setReturnContent(content);
			}
			out.setOutputParamArray(in.getOutputParamArray());
			out.addNewMessage().setStringValue("处理成功");
		} catch (Exception e) {
			out.setStatus(0);
			out.addNewMessage().setStringValue("请求无法解析：" + e.getMessage());
		}
		return answer.xmlText();
	}

	/**
	 * 按客户端解析器的要求编码内容：STR为DES加密后Base64，PDF为16进制，其余不变
	 */
	static String encode(String type, String text) throws Exception {
		byte[] bytes = text.getBytes("UTF-8");
		if ("PDF".equals(type)) {
			return StreamAscii.ByteArr2Ascii(bytes);
		}
		if (!"STR".equals(type)) {
			return text;
		}
		// 以空格补足8的倍数，与DesEncrypter的DES/CBC/NoPadding对应
		byte[] padded = Arrays.copyOf(bytes, (bytes.length + 7) / 8 * 8);
		Arrays.fill(padded, bytes.length, padded.length, (byte) ' ');
		byte[] key = Const.DECODE_KEY.getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
		return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
	}

	/**
	 * 在本机端口上启动替身
	 * @param port 端口，0为任一空闲端口
	 * @return 已启动的服务器
	 */
	public static SimpleAxisServer start(int port) throws Exception {
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new XMLStringProvider(WSDD));
		server.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		start(port);
		System.out.println("AmarWebService 替身已启动：http://127.0.0.1:" + port + "/amarservice/services/AmarWebService");
	}
}
