/*
 * Treats reply content as Base64 DES-encrypted text and decrypts it with DesEncrypter, using the
 * key from Const unless setKey has replaced it.
 */
package com.velvora.webclient.parse;

import com.velvora.webclient.util.Const;
import com.velvora.webclient.util.DesEncrypter;

public class STRParser implements IWordParser {
	private String key = Const.DECODE_KEY;
	/*
	 * (non-Javadoc)
	 * @see com.velvora.webclient.parse.IWordParser#Parse(java.lang.String)
	 */
	public Object Parse(String oldStr) throws Exception {
		// A new DesEncrypter is made for each call, and decode re-initializes its ciphers for the
		// given key.
		DesEncrypter one = new DesEncrypter();
		return one.decode(oldStr, key);
	}
	/**
	 * 设置解码KEY，默认为Const.DECODE_KEY
	 * @param key
	 */
	public void setKey(String key) {
		this.key = key;
	}
	
}
