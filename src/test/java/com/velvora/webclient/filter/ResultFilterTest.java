/*
 * Checks how DefaultResultFilter and NoContentFilter read an AmarService answer XML: status,
 * result type, content decoded for the result type, output parameters, messages and the parsed
 * document. ANSWER is a fixed answer with status 1, type XML, one output parameter and two
 * messages, and the other tests vary it.
 */
package com.velvora.webclient.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ResultFilterTest {
	/**
	 * ReturnContent holds escaped markup, so its text value is <a>1</a>, which the XML parser
	 * returns unchanged.
	 */
	private static final String ANSWER = "<AmarService xmlns=\"http://webservice.app.velvora.com\">"
			+ "<Status>1</Status><ResultType>XML</ResultType><ReturnContent>&lt;a&gt;1&lt;/a&gt;</ReturnContent>"
			+ "<OutputParam name=\"id\">7</OutputParam><Message>ok</Message><Message>done</Message></AmarService>";

	@Test
	public void defaultFilterReadsAnswer() throws Exception {
		DefaultResultFilter filter = new DefaultResultFilter(ANSWER);
		assertEquals(1, filter.getStatus());
		assertEquals("XML", filter.getReturnType());
		assertEquals("<a>1</a>", filter.getContentResult());
		assertEquals("id", filter.getOutputParams()[0].getName());
		assertEquals("7", filter.getOutputParams()[0].getStringValue());
		assertEquals(2, filter.getMessages().length);
		assertEquals("done", filter.getMessages()[1].getStringValue());
		// getDocument gives the parsed document, whose message order matches getMessages.
		assertEquals("ok", filter.getDocument().getAmarService().getMessageArray(0).getStringValue());
	}

	@Test
	public void noResultTypeGivesContentAsIs() throws Exception {
		// With ResultType removed, getReturnType gives the empty string, and the parser for that
		// type returns the content unchanged (see ParseTest).
		DefaultResultFilter filter = new DefaultResultFilter(ANSWER.replace("<ResultType>XML</ResultType>", ""));
		assertEquals("", filter.getReturnType());
		assertEquals("<a>1</a>", filter.getContentResult());
	}

	@Test
	public void noContentFilterGivesNull() throws Exception {
		NoContentFilter filter = new NoContentFilter(ANSWER);
		assertEquals(1, filter.getStatus());
		assertNull(filter.getContentResult());
	}

	@Test
	public void unparsableXmlDoesNotThrow() {
		// Parse errors are not thrown: the document stays null and the status falls back to 0.
		DefaultResultFilter filter = new DefaultResultFilter("not xml");
		assertNull(filter.getDocument());
		assertEquals(0, filter.getStatus());
	}
}
