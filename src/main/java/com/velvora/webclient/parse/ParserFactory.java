/*
 * Maps a result type name to a parser by reflection: the name is prefixed with this package and
 * suffixed with Parser, so "STR" loads STRParser.
 */
package com.velvora.webclient.parse;

/**
 * 字符解析器类的工厂
 */
public class ParserFactory {
	/**
	 * 返回字符解析对象
	 * @param type 类型
	 * @return IWordParser 字符解析对象
	 * @throws Exception
	 */
	public static IWordParser getParser(String type) throws Exception{
		//构造类型名称
		if(type==null||type.equals("")){
			type = "HTML";
		}
		Class<?> cls = null;
		IWordParser parser = null;
		// The type is used verbatim and is case-sensitive, so "pdf" looks for pdfParser and fails.
		String sClassName = "com.velvora.webclient.parse."+type+"Parser";
		try {
			cls = Class.forName(sClassName);
		} catch (ClassNotFoundException e) {
			throw new Exception("无法找到类:"+sClassName);
		}
		//构造对象
		try {
			// Needs a public no-argument constructor. A class that is not an IWordParser fails the
			// cast and is reported as an initialization failure.
			parser = (IWordParser)cls.newInstance();
		} catch (Exception e) {
			throw new Exception("无法初始化对象"+sClassName);
		}
		return parser;
	}
}
