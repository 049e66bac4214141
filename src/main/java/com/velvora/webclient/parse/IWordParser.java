package com.velvora.webclient.parse;

/**
 * Implementations found by name through ParserFactory need a public no-argument constructor.
 */
public interface IWordParser {
	/**
	 * 解析返回对象
	 * @param oldStr 源字符串
	 * @return 结果
	 * @throws Exception 
	 */
	Object Parse(String oldStr) throws Exception;
}
