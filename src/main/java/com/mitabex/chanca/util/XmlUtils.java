/*
 * Reads XML over a URL into a DOM document and pulls text out of it. fetchDocument opens the
 * connection, passes the stream to parseDocument and closes the stream afterwards. parseDocument
 * turns off external general and parameter entities where the parser allows it. Every failure
 * becomes null, so a caller cannot tell a bad URL from a network or parse error. getTagText and
 * getNodeText return the first direct text child of the first matching element, or "" when there
 * is none.
 */
package com.mitabex.chanca.util;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class XmlUtils {	
	public static String getTagText(org.w3c.dom.Element ele, String tag) {
        // item(0) is null when no element has the tag, and getNodeText turns that into "".
        return getNodeText(ele.getElementsByTagName(tag).item(0));
    }

	public static final String getNodeText(org.w3c.dom.Node ele) {
        String text = "";
        if(ele != null){
	        if (ele.hasChildNodes()) {
	            org.w3c.dom.Node child = ele.getFirstChild();
	            while(child != null){
	                // Only direct children of type TEXT_NODE count, so <a>x<b/>y</a> gives "x" and
	                // an element holding only CDATA gives "".
	                if(child.getNodeType() == org.w3c.dom.Node.TEXT_NODE){
	                    text = child.getNodeValue();
	                    break;
	                }
	            
	                child = child.getNextSibling();
	            }
	        }
        }
        return text;
    }
	
	private static org.w3c.dom.Document parseDocument(InputStream is) throws Exception {
		DocumentBuilderFactory db = DocumentBuilderFactory.newInstance();
		// When the parser rejects these features, the exception is ignored and parsing goes on
		// with the default settings.
		try {
			// Keep the parser from resolving external entities
			db.setFeature("http://xml.org/sax/features/external-general-entities", false);
			db.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// The parser does not support these features
		}
        DocumentBuilder dbb = null;
        org.w3c.dom.Document doc = null;
        try{
            dbb = db.newDocumentBuilder();
            doc = dbb.parse(is);
        }catch(Exception e){
            throw e;
        }
        return doc;
	}
	
	public static org.w3c.dom.Document fetchDocument(String xmlUrl) {		
		URL url;

		try {
			url = new URL(xmlUrl);
		} catch (Exception e) {
			return null;
		}
		
        URLConnection conn;
		try {
			conn = url.openConnection();
		} catch (Exception e) {
			return null;
		}
		
        InputStream is;
		try {
			is = conn.getInputStream();
		} catch (Exception e) {
			return null;
		}
		
		try {
			return parseDocument(is);
		} catch (Exception e) {
			return null;
		} finally {
			// The stream is closed whether parsing succeeds or fails, and a failure while closing
			// is ignored.
			try {
				is.close();
			} catch (Exception e) {
			}
		}
	}
}
