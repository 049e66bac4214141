/*
 * Turns the cached reply content into a result by asking ParserFactory for the parser named by the
 * reply's result type and applying it.
 */
package com.velvora.webclient.filter;

import com.velvora.webclient.parse.IWordParser;
import com.velvora.webclient.parse.ParserFactory;

public class DefaultResultFilter extends AbResultFilter{
	public DefaultResultFilter(String xml) {
		super(xml);
	}

	@Override
	/*
	 * (non-Javadoc)
	 * @see com.velvora.webclient.filter.AbResultFilter#getContentResult()
	 */
	public Object getContentResult() throws Exception {
		//生成解析器
		IWordParser parser = ParserFactory.getParser(returnType);
		// An unknown type makes getParser throw before any parsing, and that exception reaches the
		// caller.
		return parser.Parse(content);
	}

}
