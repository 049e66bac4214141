/*
 * Decrypts Base64 text with DES in CBC mode without padding. Both the key and the IV come from the
 * first eight UTF-8 bytes of the key string. decode calls init every time, so the cipher fields
 * always match the latest key, and the decrypted bytes are read as UTF-8 and trimmed. Concurrent
 * decode calls on one instance share and overwrite the same cipher fields.
 */
package com.velvora.webclient.util;

import java.security.KeyException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.util.Base64;

/**
 * DES解密
 */
public class DesEncrypter implements Encrypter {
	private Cipher ecipher;

	private Cipher dcipher;

	// 初始化加密对象
	private void init(String keyString) throws Exception {
		// Length is checked in chars while the key slice is taken in bytes. Every char yields at
		// least one UTF-8 byte, so eight chars always give at least eight bytes and the slice
		// never runs short.
		if (keyString.length() < 8)
			throw new KeyException();
		// 提取密钥
		byte[] keyBytes = keyString.getBytes("UTF-8");
		SecretKey key = new SecretKeySpec(keyBytes, 0, 8, "DES");
		// Only bytes 0 to 7 are used, so any key characters beyond eight have no effect.
		IvParameterSpec iv = new IvParameterSpec(keyBytes, 0, 8);

		// 加密对象
		ecipher = Cipher.getInstance("DES/CBC/NoPadding");
		// 解密对象
		dcipher = Cipher.getInstance("DES/CBC/NoPadding");
		// 初始化加密与解密对象
		ecipher.init(Cipher.ENCRYPT_MODE, key, iv);
		dcipher.init(Cipher.DECRYPT_MODE, key, iv);
	}

	/*
	 * (non-Javadoc)
	 * @see com.velvora.webclient.util.Encrypter#decode(java.lang.String, java.lang.String)
	 */
	public String decode(String str, String keyString) throws Exception {
		// 初始化
		this.init(keyString);
		// 解码
		byte[] dec = Base64.getMimeDecoder().decode(str);

		// 解密
		byte[] utf8 = dcipher.doFinal(dec);
		// With NoPadding, the decoded ciphertext must be a multiple of 8 bytes or doFinal throws;
		// for example, a 20-byte message must arrive as 24 bytes, which is 32 Base64 characters.
		// trim then strips leading and trailing characters at or below U+0020, such as zero or
		// space bytes left in the last block.
		return new String(utf8, "utf-8").trim();
	}

	/**
	 * Decrypts one fixed sample with a fixed key and prints the result.
	 */
	public static void main(String[] arg) throws Exception {
		String body = "S078JKKtSvAMWap/sIGpd4eiphXoB0MB8EfFuFogsz8J06DWPBdsx13JqPWTLIL7OiUOMjh5QjnDlU8d6t2TXpKDzgBTVVRKeUpnwaLDwl0ZdZE1mKQ+14cIP4QMMURh1h6fEEkL0J0fYz+gDnLjxXD9jZnyjekWylr/qPTcCkEykhEVtLv+oxNrDztpKZ912tac34g8QGPoBa5qZCXnKLxnLZfY1QcxqROPX+KZgd2AomAjTrE9xFp8+SvrsBpe+6SAJvOr9x7jDP4AcqlF1IFwSikAY55Wn2ds/IZ+E8tu2j6CWnZ7LByg8egzLn8lzqFr1bIOmtVkAYFhCaQMKCH9CbSzytRmYEgFnuZRQZPOkihgP8F2Q6zauFJ9mTDN/ONUEpfjSZ5YLBXBkKXgYj7+iV0I4lW9NsF2RA0853wdP3yus+wr+K9OrxHyO5thsOZR8WiZc3C/gWcmkO51WXog824Y3A+9fLAU65qhIJjdtxXXiPmmPr/q+nnsiVZR0cZKb4HkLE467Aocw/NuAhzv4LOaFigH6pDuFenTRHHIxIOUMWhe6FHkuAjQRMH1j1oq9HZ7rW5KU3+BRXEiYAq/TTyS8jL8nekdYjIMrOew+r77YHrxvWrQlFoDcWQeoO21ETKW53dCnLBzXl10O46Uh70UzdsBJhQVoBB93deArHaSlhL4qAIfrnaodhYC4UNYtGhIjJHEMH1HsWqaZz4IRABX17VLQGeQxP7dm4/wLVpunfV2D/+eH1E8XB84wZflkNpGNoHSWStmNyvTXp6Vwu1h6lgxdbEMD427oBldlCqi5+BIxl9T2/3+4w0gpGomppYDadNNN7glpcyXX4qAwKRGIaowOEl38DrALTYSshkm/bno7Pzvm/6RJJrjI8ssfGhCI/g0qIv7emaaOjCgbut+4l/y57dr25eXqjMrJQQE7moI7HNTnj1BZyvhzXHsvgfBubPNdCzqH1us+CQ4QdaYHIOwVNuBRXo0vEJ99linC4sd+veNQGn3oN0PAHzIxtowA+WWb5/V9nMxB+RonGpeH5OdCCX2xz6Mf6UQLuu7EgZlgvcwZOY8FdvgZoTRAgSKGlzdkOf4twL1gjfRYwBfh7lma0EtNS3ZlQaSEXspd/an1USYtm2eQFS8t8bUuyBP4enu0yaGKYOLiZEzMeP5MTpL";
		body = "TSdPCpIXzxw=";
		String key = "12345678";
		DesEncrypter one = new DesEncrypter();
		System.out.println(one.decode(body, key));
	}
}
