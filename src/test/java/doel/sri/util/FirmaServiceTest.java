/*
 * Tests FirmaService on debit-note XML generated by ServicioMatch. With the right password and
 * alias, the result must be a XAdES-BES signature that the JDK XML signature API validates, and a
 * copy must be written to the temporary folder. A wrong password or an unknown alias must throw.
 * notaDebito produces the unsigned UTF-8 bytes each test signs.
 */
package doel.sri.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sri.match.DatosDePrueba;
import sri.match.EntornoDePrueba;
import sri.match.servicios.ServicioMatch;

public class FirmaServiceTest {

	/**
	 * Password of the test keystore, used both for signing and for opening the keystore to get the
	 * verifying certificate.
	 */
	private static final char[] CLAVE = "<PASS_FIRMA>".toCharArray();

	private byte[] notaDebito() throws Exception {
		ServicioMatch servicio = DatosDePrueba.servicioMatch(false);
		return servicio.generarXml_NotaDebito(servicio.empatar_NotaDeDebito(
				DatosDePrueba.notaDebito("001-996-000000009", "a@correo.example"))).getBytes("UTF-8");
	}

	@Test
	public void firmaXadesBesQueSeVerificaYQuedaEnTemporales() throws Exception {
		String base = EntornoDePrueba.base();
		String pathFirma = base + "recursos/firma/firma_test.pk12";
		FirmaService firma = new FirmaService();
		firma.setPathTemporales(base + "temporales/");
		byte[] firmado = firma.firmarDocumento(notaDebito(), "firma_test", CLAVE, "001-996-000000009", pathFirma, false);

		// The returned bytes must be identical to the file saved under the document number in the
		// temporary folder.
		assertArrayEquals(firmado, Files.readAllBytes(Paths.get(base + "temporales/001-996-000000009.xml")));

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(firmado));
		NodeList todos = doc.getElementsByTagName("*");
		// A document parsed without a schema does not know which attributes are IDs; marking every
		// id and Id attribute lets references such as #comprobante resolve during validation.
		for (int i = 0; i < todos.getLength(); i++) {
			Element e = (Element) todos.item(i);
			for (String id : new String[] { "id", "Id" }) {
				if (e.hasAttribute(id)) {
					e.setIdAttribute(id, true);
				}
			}
		}
		// The signature must be the root's last child; a trailing text node there would make this
		// cast fail.
		Element nodoFirma = (Element) doc.getDocumentElement().getLastChild();
		assertEquals("Signature", nodoFirma.getLocalName());
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(Files.newInputStream(Paths.get(pathFirma)), CLAVE);
		X509Certificate certificado = (X509Certificate) ks.getCertificate("firma_test");
		// Exactly one SigningTime element in the XAdES namespace.
		assertEquals(1, doc.getElementsByTagNameNS("http://uri.etsi.org/01903/v1.3.2#", "SigningTime").getLength());
		// Finding the first 60 Base64 characters of the certificate's encoding shows the
		// certificate is embedded in the signature.
		assertTrue(new String(firmado, "UTF-8").contains(
				java.util.Base64.getEncoder().encodeToString(certificado.getEncoded()).substring(0, 60)));

		DOMValidateContext contexto = new DOMValidateContext(certificado.getPublicKey(), nodoFirma);
		XMLSignature xmlFirma = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(contexto);
		// Core validation checks the signature value against the certificate's public key and the
		// digest of every reference.
		assertTrue(xmlFirma.validate(contexto));
		@SuppressWarnings("unchecked")
		List<Reference> referencias = xmlFirma.getSignedInfo().getReferences();
		// Two references: the document body by its id, and the signed properties, recognised by
		// their Type.
		assertEquals(2, referencias.size());
		assertEquals("#comprobante", referencias.get(0).getURI());
		assertEquals("http://uri.etsi.org/01903#SignedProperties", referencias.get(1).getType());
		for (Reference r : referencias) {
			assertTrue(r.getURI(), r.validate(contexto));
		}
	}

	@Test
	public void claveErradaOAliasInexistenteNoFirman() throws Exception {
		String base = EntornoDePrueba.base();
		String pathFirma = base + "recursos/firma/firma_test.pk12";
		FirmaService firma = new FirmaService();
		firma.setPathTemporales(base + "temporales/");
		byte[] xml = notaDebito();
		// The wrong password must fail when the keystore is opened, and the next line must fail on
		// the unknown alias; Exception.class accepts any failure type.
		assertThrows(Exception.class, () -> firma.firmarDocumento(xml, "firma_test", "otra".toCharArray(), "x", pathFirma, false));
		assertThrows(Exception.class, () -> firma.firmarDocumento(xml, "no_existe", CLAVE, "x", pathFirma, false));
	}
}
