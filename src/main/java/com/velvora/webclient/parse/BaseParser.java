package com.velvora.webclient.parse;

/**
 * Identity parser: returns the input unchanged, including null.
 */
public class BaseParser implements IWordParser {
	/**
	 * 默认不处理
	 * @param oldStr
	 * @return
	 * @throws Exception
	 */
	public Object Parse(String oldStr) throws Exception {
		return oldStr;
	}

}
