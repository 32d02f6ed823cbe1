/*
 * Runs App.main with System.out captured as UTF-8, then parses the printed text as XML and checks
 * the root name, document code 05, the first reason and the second tax value. The finally block
 * puts the real output stream back even if main throws, so later tests still print normally.
 */
package ec.compel;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.w3c.dom.Document;

import sri.match.XmlDePrueba;

public class AppTest {

	@Test
	public void mainImprimeLaNotaDeDebitoComoXml() throws Exception {
		PrintStream salida = System.out;
		ByteArrayOutputStream impreso = new ByteArrayOutputStream();
		System.setOut(new PrintStream(impreso, true, "UTF-8"));
		try {
			App.main(new String[0]);
		} finally {
			System.setOut(salida);
		}
		Document doc = XmlDePrueba.parsear(impreso.toString("UTF-8").trim());
		assertEquals("notaDebito", doc.getDocumentElement().getNodeName());
		assertEquals("05", XmlDePrueba.valor(doc, "/notaDebito/infoTributaria/codDoc"));
		assertEquals("Razon 1", XmlDePrueba.valor(doc, "/notaDebito/motivos/motivo/razon"));
		assertEquals("4829.32", XmlDePrueba.valor(doc, "/notaDebito/infoNotaDebito/impuestos/impuesto[2]/valor"));
	}
}
