/*
 * Performs a blocking SOAP call with Apache Axis. Each invocation creates a fresh Service and Call
 * aimed at the given URL and operation QName, passes the request XML as the only parameter and
 * returns the reply's string form.
 */
package com.velvora.webclient.invoke;

import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * 利用AXIS实现标准的客户端调用代码
 *  
 */
public class AxisInvoker implements IInvoker{
	/*
	 * (non-Javadoc)
	 * @see com.velvora.webclient.invoke.IInvoker#run(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public String run(String uri, String nameSpace, String oprateName, String xml)
			throws Exception {
		Service service = new Service();
		Call call = (Call) service.createCall();
		// A malformed uri makes new URL throw MalformedURLException before any network traffic.
		call.setTargetEndpointAddress(new URL(uri));
		call.setOperationName(new QName(nameSpace, oprateName));
		Object res = call.invoke(new Object[]{xml});
		
		return res.toString();
	}

}
