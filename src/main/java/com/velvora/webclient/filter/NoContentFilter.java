/*
 * Always returns null as the content result; status, messages and output parameters stay available
 * through the base getters.
 */
package com.velvora.webclient.filter;

public class NoContentFilter extends AbResultFilter{

	public NoContentFilter(String xml) {
		super(xml);
	}

	@Override
	public Object getContentResult() throws Exception{
		return null;
	}

}
