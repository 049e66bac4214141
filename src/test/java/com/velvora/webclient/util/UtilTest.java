/*
 * Checks three helpers: DesEncrypter.decode with Const.DECODE_KEY, StreamAscii's hex conversion in
 * both directions, and PubFuns.getBodyByURL reading a file URL.
 */
package com.velvora.webclient.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyException;

import org.junit.Test;

public class UtilTest {
	@Test
	public void desDecodesSample() throws Exception {
		assertEquals("你好", new DesEncrypter().decode("TSdPCpIXzxw=", Const.DECODE_KEY));
		try {
			// A 7-character key must raise KeyException, since DES keys are 8 bytes.
			new DesEncrypter().decode("TSdPCpIXzxw=", "1234567");
			fail();
		} catch (KeyException e) {
		}
	}

	@Test
	public void hexRoundTrip() throws Exception {
		byte[] bytes = { 0, 15, 16, 127, -128, -1 };
		// Each byte becomes two lowercase hex digits of its unsigned value: 15 → 0f, -128 → 80, -1
		// → ff.
		assertEquals("000f107f80ff", StreamAscii.ByteArr2Ascii(bytes));
		// Stream2Ascii reads the given number of bytes from the stream and must give the same
		// text.
		assertEquals("000f107f80ff", StreamAscii.Stream2Ascii(new ByteArrayInputStream(bytes), bytes.length));
		assertArrayEquals(bytes, StreamAscii.Ascii2ByteArr("000f107f80ff"));
	}

	@Test
	public void bodyByUrl() throws Exception {
		File file = File.createTempFile("body", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "line1\nline2\n".getBytes("UTF-8"));
		// Lines are joined with no separator, so line1\nline2\n reads as line1line2.
		assertEquals("line1line2", PubFuns.getBodyByURL(file.toURI().toString()));
		// A URL that can't be read gives the marker @Error instead of an exception.
		assertEquals("@Error", PubFuns.getBodyByURL(file.toURI() + ".missing"));
	}
}
