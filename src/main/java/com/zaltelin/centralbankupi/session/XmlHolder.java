/*
 * Static store for one XML string and one token, both starting empty. Every getter and setter
 * reads or writes those same two fields.
 */
package com.zaltelin.centralbankupi.session;

public class XmlHolder {
    public static String xml = "";
    public static String token = "";
    public static XmlHolder instance = null;

    public static XmlHolder getInstance() {
        if (instance == null) {
            instance = new XmlHolder();
        }
        return instance;
    }

    public static void setToken(String token) {
        XmlHolder.token = token;
    }

    public static void setXml(String xml) {
        // Only text beginning with <?xml is kept, and anything else sets the stored value to an
        // empty string. A null argument throws NullPointerException.
        if (xml.startsWith("<?xml")) {
            XmlHolder.xml = xml;
        } else {
            XmlHolder.xml = "";
        }
    }

    public static String getXml() {
        return xml;
    }

    public static String getXML() {
        return xml;
    }

    public static String getXmlData() {
        return xml;
    }

    public static void setXmlData(String xml) {
        setXml(xml);
    }

    public static String getToken() {
        return token;
    }
}
