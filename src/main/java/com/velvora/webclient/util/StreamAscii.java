/*
 * Converts between bytes and lowercase hexadecimal text, two characters per byte, in both
 * directions. PDFParser uses Ascii2Stream to turn hex reply content back into a byte stream.
 */
package com.velvora.webclient.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class StreamAscii {
	/**
	 * 字节流转换成Ascii字符
	 * @param bb
	 * @return
	 * @throws Exception
	 */
	public static String ByteArr2Ascii(byte[] bb) throws Exception {
		StringBuffer sResult = new StringBuffer();
		String tmp = "";
		for (int i = 0; i < (bb.length); i++) {
			if (bb[i] >= 0) {
				tmp = Integer.toHexString(bb[i]);
			} else {
				// Adding 256 maps a negative byte to its unsigned value: -1 becomes 255 and prints
				// as ff. The padding step below turns 10 into 0a.
				tmp = Integer.toHexString(256 + bb[i]);
			}
			if (tmp.length() == 1) {
				tmp = "0" + tmp;
			}
			sResult.append(tmp);
		}
		return sResult.toString();
	}

	/**
	 * 字节流转换成Ascii字符
	 * @param inStream
	 * @param length
	 * @return
	 * @throws Exception
	 */
	public static String Stream2Ascii(InputStream inStream,int length) throws Exception {
		StringBuffer sResult = new StringBuffer();
		byte[] bb = new byte[length];
		int off = 0, n;
		// Reads until length bytes have arrived or the stream ends. If it ends early, the unread
		// tail of bb stays zero and is still encoded as 00 pairs.
		while (off < length && (n = inStream.read(bb, off, length - off)) > 0) {
			off += n;
		}
		String tmp = "";
		for (int i = 0; i < (bb.length); i++) {
			if (bb[i] >= 0) {
				tmp = Integer.toHexString(bb[i]);
			} else {
				tmp = Integer.toHexString(256 + bb[i]);
			}
			if (tmp.length() == 1) {
				tmp = "0" + tmp;
			}
			sResult.append(tmp);
		}
		return sResult.toString();
	}

	

	/**
	 * 将16进制Ascii码串转换为字节流
	 * @param asciis
	 * @return 字节流
	 * @throws Exception
	 */
	public static byte[] Ascii2ByteArr(String asciis) throws Exception {
		// Expects an even-length string, since an odd trailing character makes substring throw on
		// the last pass. For example, "0aFF" gives the bytes 10 and -1, because 255 cast to byte
		// is -1.
		int length = asciis.length()/2;
		byte[] b = new byte[length];
		String tmp="";
		int iTmp = 0;
		for (int i = 0; i < asciis.length(); i+=2) {
			tmp = asciis.substring(i,i+1)+asciis.substring(i+1, i+2);
			iTmp = Integer.parseInt(tmp,16);
			b[i/2]=(byte) iTmp;
		}
		return b;
	}
	
	/**
	 * 将16进制Ascii码串转换为字节流
	 * @param asciis
	 * @return 字节流
	 * @throws Exception
	 */
	public static InputStream Ascii2Stream(String asciis) throws Exception {
		byte[] b=	Ascii2ByteArr(asciis);
		return new ByteArrayInputStream(b);
	}

}
