/*
 * Checks which parser ParserFactory picks for each result type, and what STRParser and PDFParser
 * return.
 */
package com.velvora.webclient.parse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;

import org.junit.Test;

public class ParseTest {
	@Test
	public void factoryPicksParserByType() throws Exception {
		assertTrue(ParserFactory.getParser("STR") instanceof STRParser);
		assertTrue(ParserFactory.getParser("PDF") instanceof PDFParser);
		// HTML, XML, URL and the empty type all get a parser that returns its input unchanged.
		for (String type : new String[] { "HTML", "XML", "URL", "" }) {
			assertEquals("<a/>", ParserFactory.getParser(type).Parse("<a/>"));
		}
		// An unknown type must fail, with a message naming the class in this package formed from
		// the type plus Parser.
		try {
			ParserFactory.getParser("DOC");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("com.velvora.webclient.parse.DOCParser"));
		}
	}

	@Test
	public void strParserDecodesWithKey() throws Exception {
		STRParser parser = new STRParser();
		// Without setKey the parser decodes with its default key; after a different key is set,
		// the same input no longer gives the same text.
		assertEquals("你好", parser.Parse("TSdPCpIXzxw="));
		parser.setKey("87654321");
		assertNotEquals("你好", parser.Parse("TSdPCpIXzxw="));
	}

	@Test
	public void pdfParserGivesStream() throws Exception {
		// Each pair of hex digits becomes one byte, so 12 digits give 6 bytes; ff reads back as -1
		// and the stream then ends.
		InputStream in = (InputStream) new PDFParser().Parse("25504446ff00");
		byte[] bytes = new byte[6];
		assertEquals(6, in.read(bytes));
		assertEquals(-1, in.read());
		assertArrayEquals(new byte[] { '%', 'P', 'D', 'F', -1, 0 }, bytes);
	}
}
