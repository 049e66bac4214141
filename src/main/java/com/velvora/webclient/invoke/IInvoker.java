/*
 * Contract for sending one request XML to a service operation and returning the reply text.
 */
package com.velvora.webclient.invoke;

public interface IInvoker {
	public String run(String uri, String nameSpace, String oprateName, String xml) throws Exception;
}
