/*
 * Parses the XML text the library writes into a namespace-aware DOM and reads single values out of
 * it by XPath, for the tests' asserts.
 */
package sri.match;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * Reads the XML that the library writes.
 */
public class XmlDePrueba {

	public static Document parsear(String xml) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	public static String valor(Document doc, String xpath) throws Exception {
		// evaluate gives the string value: the text of the first matching node, an empty string
		// when nothing matches, or the number as text for count().
		return XPathFactory.newInstance().newXPath().evaluate(xpath, doc);
	}
}
