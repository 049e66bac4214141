/*
 * Converts hex-encoded reply content into an InputStream over the decoded bytes by means of
 * StreamAscii.Ascii2Stream.
 */
package com.velvora.webclient.parse;

import com.velvora.webclient.util.StreamAscii;

public class PDFParser implements IWordParser {
	/*
	 * (non-Javadoc)
	 * @see com.velvora.webclient.parse.IWordParser#Parse(java.lang.String)
	 */
	public Object Parse(String oldStr) throws Exception {
		return StreamAscii.Ascii2Stream(oldStr);
	}
}
