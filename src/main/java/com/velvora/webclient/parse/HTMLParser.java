/*
 * Returns the content unchanged through BaseParser. This is the parser ParserFactory picks when
 * the result type is empty.
 */
package com.velvora.webclient.parse;

public class HTMLParser extends BaseParser {
	/*
	 * (non-Javadoc)
	 * @see com.velvora.webclient.parse.BaseParser#Parse(java.lang.String)
	 */
	public Object Parse(String oldStr) throws Exception {
		return super.Parse(oldStr);
	}

}
