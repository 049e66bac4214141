/*
 * Fetches a URL and returns its body as one string. Line breaks are dropped because each line from
 * readLine is appended without a separator. Any failure is printed and returned as the marker
 * string "@Error" instead of thrown, so callers must compare the result against it.
 */
package com.velvora.webclient.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * 公共方法
 */
public class PubFuns {
	/**
	 * 路径获取body
	 * @param strUrl
	 * @return
	 * @throws Exception
	 */
	public static String getBodyByURL(String strUrl) throws Exception {
		try
        {
            URL url = new URL(strUrl);
            String sResult = "";
            URLConnection conn = url.openConnection();
            // InputStreamReader without a charset decodes with the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream())); 

            String str = reader.readLine();
            while(str!=null){
            	sResult += str;
            	str = reader.readLine();
            }
            reader.close();
            return sResult;
        }
        catch(Exception e)
        {
            System.out.println(e.toString());
            return "@Error";
        }
	}
}
