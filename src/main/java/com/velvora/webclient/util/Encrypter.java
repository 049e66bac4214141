package com.velvora.webclient.util;

/**
 * 加密体
 */
public interface Encrypter {
	/**
	 * 解码
	 * @param str 需解码的字符串
	 * @param keyString 密钥
	 * @return 解码之后的字符串
	 * @throws Exception
	 */
	String decode(String str, String keyString) throws Exception;
}
