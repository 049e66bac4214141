/*
 * Exercises AxisInvoker and AxisAsynchInvoker against a local AmarWebServiceStub server. The
 * server is started once on a free loopback port before the tests and stopped after them, and url
 * is built from that port. Synchronous answers are checked through DefaultResultFilter, and the
 * asynchronous one by polling getResult. Callbacks are checked through callBack, which records in
 * a queue whichever of onComplete, onFailure or onTimeOut fires. Failure and timeout use ports
 * where nothing answers: one is closed, and one is open but never read.
 */
package com.velvora.webclient.invoke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.velvora.webclient.filter.DefaultResultFilter;
import com.velvora.webclient.stubs.AmarWebServiceStub;

public class InvokeTest {
	private static final String NS = AmarWebServiceStub.NAMESPACE;
	private static final String OP = AmarWebServiceStub.OPERATION;
	private static SimpleAxisServer server;
	private static String url;

	@BeforeClass
	public static void startStub() throws Exception {
		// Port 0 lets the system pick a free port; the actual port is read back from the server
		// socket.
		server = AmarWebServiceStub.start(0);
		url = url(server.getServerSocket().getLocalPort());
	}

	@AfterClass
	public static void stopStub() {
		server.stop();
	}

	private static String url(int port) {
		return "http://127.0.0.1:" + port + "/amarservice/services/AmarWebService";
	}

	private static String request(String type, String content) {
		// Unlike Example.request, the content is inserted raw, so callers must escape markup
		// themselves, as callBack does with &lt;a/&gt;.
		return "<AmarService xmlns=\"http://webservice.app.velvora.com\"><ResultType>" + type
				+ "</ResultType><ReturnContent>" + content + "</ReturnContent></AmarService>";
	}

	@Test
	public void synchronousCallDecodesContent() throws Exception {
		DefaultResultFilter str = new DefaultResultFilter(new AxisInvoker().run(url, NS, OP, request("STR", "你好，世界")));
		assertEquals(1, str.getStatus());
		assertEquals("你好，世界", str.getContentResult());
		DefaultResultFilter pdf = new DefaultResultFilter(new AxisInvoker().run(url, NS, OP, request("PDF", "%PDF")));
		InputStream in = (InputStream) pdf.getContentResult();
		byte[] bytes = new byte[4];
		in.read(bytes);
		assertArrayEquals("%PDF".getBytes("UTF-8"), bytes);
	}

	@Test
	public void asynchronousCallSetsResult() throws Exception {
		AbAsynchronizeInvoker invoker = new AxisAsynchInvoker(url, NS, OP, request("URL", "file:/a"));
		invoker.AsynchronizeInvoke();
		// Waits up to 200 × 100 ms = 20 s for the background call to set a result.
		for (int i = 0; i < 200 && invoker.getResult() == null; i++) {
			Thread.sleep(100);
		}
		assertEquals("file:/a", new DefaultResultFilter(invoker.getResult()).getContentResult());
	}

	@Test
	public void callBackGetsAnswer() throws Exception {
		assertEquals("<a/>", new DefaultResultFilter(callBack(url, 20)).getContentResult());
	}

	@Test
	public void callBackReportsFailureAndTimeOut() throws Exception {
		// A port that was bound and then closed has nothing listening, so the call fails and
		// onFailure is expected.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		assertEquals("failure", callBack(url(closed.getLocalPort()), 20));
		// This socket stays open but nothing reads from it, so no answer comes back, and with
		// maxtime 1 onTimeOut is expected.
		ServerSocket silent = new ServerSocket(0);
		try {
			assertEquals("timeout", callBack(url(silent.getLocalPort()), 1));
		} finally {
			silent.close();
		}
	}

	private static String callBack(String uri, long maxtime) throws Exception {
		final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
		AbCallBack callBack = new AbCallBack() {
			public void onComplete(String result) {
				results.add(result);
			}

			public void onFailure(Exception e) {
				results.add("failure");
			}

			public void onTimeOut() {
				results.add("timeout");
			}
		};
		// Normal calls use a maxtime of 20; the timeout case passes 1 to force onTimeOut.
		callBack.setMaxtime(maxtime);
		new AxisAsynchInvoker(uri, NS, OP, request("XML", "&lt;a/&gt;")).AsynchronizeInvoke(callBack);
		// Takes the first callback result, then waits 200 ms and checks that the queue is still
		// empty, so exactly one of the three callbacks must fire per call.
		String result = results.poll(30, TimeUnit.SECONDS);
		Thread.sleep(200);
		assertEquals(null, results.poll());
		return result;
	}
}
