/*
 * Parses an Amar service reply XML when the object is built and caches its return content, result
 * type, output parameters, status and messages in protected fields. Subclasses decide in
 * getContentResult how the cached content becomes a result object. Because the constructor runs
 * the parse, the fields are set before any getter is called.
 */
package com.velvora.webclient.filter;

import com.velvora.app.webservice.AmarServiceDocument;
import com.velvora.app.webservice.MessageDocument;

public abstract class AbResultFilter {
	protected String xml;
	protected AmarServiceDocument doc = null;
	protected String content = "";
	protected String returnType = "";
	protected AmarServiceDocument.AmarService.OutputParam[] outputParams;
	protected MessageDocument.Message[] messages;
	protected int status;
	
	/**
	 * 构造结果对象
	 * @param xml 结果XML
	 */
	public AbResultFilter(String xml) {
		this.xml = xml;
		// Any parse failure is only printed, so construction always succeeds. Fields assigned
		// before the failure keep their new values, and the rest keep their initial values: null
		// document, empty content and type, null arrays and status 0.
		try {
			ParseXml2Java();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将XML解析为Java对象（Amar标准结构）
	 * @throws Exception 
	 */
	protected void ParseXml2Java() throws Exception {
		// 解析返回信息
		doc = AmarServiceDocument.Factory.parse(xml);
		content = doc.getAmarService().getReturnContent();

		// The result type is optional. When it is absent, returnType stays empty, and
		// ParserFactory then falls back to HTML.
		if (doc.getAmarService().getResultType() != null) {
			returnType = doc.getAmarService().getResultType().toString();
		}
		outputParams = doc.getAmarService().getOutputParamArray();
		status = doc.getAmarService().getStatus();
		messages = doc.getAmarService().getMessageArray();
	}

	/**
	 * 取得返回信息对象
	 * @return 返回对象Object
	 * @throws Exception 
	 */
	public abstract Object getContentResult() throws Exception;
	/**
	 * 返回类型
	 * @return 返回类型
	 */
	public String getReturnType() {
		return returnType;
	}
	/**
	 * 返回信息等
	 * @return Message
	 */
	public MessageDocument.Message[] getMessages() {
		return messages;
	}
	/**
	 * 返回输出参数
	 * @return 参数
	 */
	public AmarServiceDocument.AmarService.OutputParam[] getOutputParams() {
		return outputParams;
	}
	/**
	 * 返回Amar XML
	 * @return 文档
	 */
	public AmarServiceDocument getDocument() {
		return doc;
	}
	/**
	 * 返回状态
	 * @return 状态
	 */
	public int getStatus() {
		return status;
	}
}
