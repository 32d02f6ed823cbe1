/*
 * Signs an XML document with the key and certificate read from a PKCS#12 file, writes the signed
 * bytes to the temporary folder and returns them. Steps run in order: load the keystore, read key
 * and certificate by alias, parse namespace-aware, register the root's id, add the signature
 * inside the root, serialize as UTF-8, save. The only state is pathTemporales, which
 * setPathTemporales fills before firmarDocumento builds the output path.
 */
package doel.sri.util;

import doel.sri.servicios.ServicioArchivo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import sri.match.servicios.SOAPUtil;
import xades4j.algorithms.EnvelopedSignatureTransform;
import xades4j.production.DataObjectReference;
import xades4j.production.SignedDataObjects;
import xades4j.production.XadesBesSigningProfile;
import xades4j.production.XadesSigner;
import xades4j.providers.impl.DirectKeyingDataProvider;

/**
 * Firma los comprobantes con una firma XAdES-BES envolvente, con la clave del archivo PKCS#12
 * del firmante.
 */
public class FirmaService {

	private String pathTemporales;

	/**
	 * Firma el documento sobre su elemento raiz (id="comprobante") y guarda el documento firmado
	 * como pathTemporales + nombreArchivo + ".xml".
	 * 
	 * @param imprimir muestra el documento firmado en la salida estandar
	 * @return el documento firmado
	 */
	public byte[] firmarDocumento(byte[] xml, String nombreFirma, char[] password, String nombreArchivo,
			String pathFirma, boolean imprimir) throws Exception {

		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(pathFirma)) {
			// The same password opens the file here and the key entry below.
			ks.load(in, password);
		}
		PrivateKey clave = (PrivateKey) ks.getKey(nombreFirma, password);
		X509Certificate certificado = (X509Certificate) ks.getCertificate(nombreFirma);

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Document documento = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		Element raiz = documento.getDocumentElement();
		// Registering id as an ID attribute lets the "#" reference below resolve to the root; DOM
		// throws if the root has no id attribute.
		raiz.setIdAttribute("id", true);

		XadesSigner firmador = new XadesBesSigningProfile(new DirectKeyingDataProvider(certificado, clave)).newSigner();
		// With id="comprobante" the reference is "#comprobante".
		DataObjectReference referencia = new DataObjectReference("#" + raiz.getAttribute("id"));
		// The signature is inserted inside the signed root, so this transform leaves it out of the
		// digest; without it the digest would cover the signature and verification would fail.
		referencia.withTransform(new EnvelopedSignatureTransform());
		firmador.sign(new SignedDataObjects(referencia), raiz);

		byte[] xmlFirmado = new SOAPUtil().documentToString(documento).getBytes("UTF-8");
		new ServicioArchivo().convertir_EnFile(xmlFirmado, Util.aString(pathTemporales, nombreArchivo, ".xml"));

		if (imprimir) {
			System.out.println(new String(xmlFirmado, "UTF-8"));
		}
		return xmlFirmado;
	}

	public static File almacenar_File(String aPath, Document aDocument) {
		return Util.almacenar_File(aPath, aDocument);
	}

	public void setPathTemporales(String pathTemporales) {
		this.pathTemporales = pathTemporales;
	}
}
