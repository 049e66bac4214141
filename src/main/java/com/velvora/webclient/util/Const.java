/*
 * Shared static settings. STRParser copies DECODE_KEY into its own field when an instance is
 * created.
 */
package com.velvora.webclient.util;

/**
 * 常量
 */
public class Const {
	public static String DECODE_KEY = "12345678";
	public static String SERVICE_URL = "http://127.0.0.1:8088/amarservice/services/AmarWebService";
}
