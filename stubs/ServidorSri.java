/*
 * STAND-IN for the SRI reception and authorization SOAP web services, which can't be reached here.
 * It is not the SRI: a small HTTP server bound to 127.0.0.1 that does the checks the library
 * relies on, written from what SOAPService sends and reads.
 *
 *   java stubs/ServidorSri.java [port]        (default 8090)
 *
 * Point the library at it with -Dsri.ws.url=http://127.0.0.1:<port>/comprobantes-electronicos-ws/
 *
 * validarComprobante (element xml, the Base64 document): RECIBIDA when the document parses, its
 * claveAcceso has 49 digits ending in the modulo-11 check digit of the first 48, its XML signature
 * validates with the certificate of its KeyInfo, and the key was not received before; otherwise
 * DEVUELTA with one message telling which check failed. Received documents are kept in memory.
 *
 * autorizacionComprobante (element claveAccesoComprobante): numeroComprobantes 0 for an unknown
 * key; for a known one AUTORIZADO when the key agrees with the document (emission date, codDoc,
 * RUC, environment, series, sequence, emission type), else NO AUTORIZADO naming the part.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ServidorSri {

	private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

	private static final Map<String, String> recibidos = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
		// Every path reaches the same handler, so one URL serves both reception and authorization
		// here; the SRI serves them at separate endpoints.
		servidor.createContext("/", ServidorSri::atender);
		servidor.start();
		System.out.println("Stand-in SRI en http://127.0.0.1:" + puerto + "/comprobantes-electronicos-ws/");
	}

	private static void atender(HttpExchange ex) {
		try {
			Document pedido = parsear(ex.getRequestBody().readAllBytes());
			Element operacion = primerElemento(pedido.getElementsByTagNameNS(SOAP, "Body").item(0));
			String respuesta;
			if ("validarComprobante".equals(operacion.getLocalName())) {
				respuesta = recepcion(texto(operacion, "xml"));
			} else {
				respuesta = autorizacion(texto(operacion, "claveAccesoComprobante").trim());
			}
			responder(ex, 200, respuesta);
		} catch (Exception e) {
			e.printStackTrace();
			responder(ex, 500, sobre("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
					+ escapar(String.valueOf(e)) + "</faultstring></soap:Fault>"));
		}
	}

	private static String recepcion(String base64) throws Exception {
		String xml = new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
		String clave = "";
		Document doc;
		// Only well-formedness is checked here; the SRI also validates the document against the
		// XSD schema of its type.
		try {
			doc = parsear(xml.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			return devuelta(clave, "35", "ARCHIVO NO CUMPLE ESTRUCTURA XML", String.valueOf(e.getMessage()));
		}
		clave = textoEn(doc, "claveAcceso");
		if (!clave.matches("\\d{49}") || digitoModulo11(clave.substring(0, 48)) != clave.charAt(48) - '0') {
			return devuelta(clave, "80", "CLAVE DE ACCESO INVALIDA", "La clave debe tener 49 digitos y terminar en su digito verificador modulo 11");
		}
		String firma = validarFirma(doc);
		if (firma != null) {
			return devuelta(clave, "39", "FIRMA INVALIDA", firma);
		}
		if (recibidos.putIfAbsent(clave, xml) != null) {
			return devuelta(clave, "43", "CLAVE ACCESO REGISTRADA", "La clave de acceso " + clave + " ya fue recibida");
		}
		return sobre("<ns2:validarComprobanteResponse xmlns:ns2=\"http://ec.gob.sri.ws.recepcion\">"
				+ "<RespuestaRecepcionComprobante><estado>RECIBIDA</estado><comprobantes/>"
				+ "</RespuestaRecepcionComprobante></ns2:validarComprobanteResponse>");
	}

	private static String devuelta(String clave, String id, String mensaje, String info) {
		return sobre("<ns2:validarComprobanteResponse xmlns:ns2=\"http://ec.gob.sri.ws.recepcion\">"
				+ "<RespuestaRecepcionComprobante><estado>DEVUELTA</estado><comprobantes><comprobante>"
				+ "<claveAcceso>" + escapar(clave) + "</claveAcceso>" + mensajes(id, mensaje, info)
				+ "</comprobante></comprobantes></RespuestaRecepcionComprobante></ns2:validarComprobanteResponse>");
	}

	private static String mensajes(String id, String mensaje, String info) {
		return "<mensajes><mensaje><identificador>" + id + "</identificador><mensaje>" + mensaje
				+ "</mensaje><informacionAdicional>" + escapar(info) + "</informacionAdicional>"
				+ "<tipo>ERROR</tipo></mensaje></mensajes>";
	}

	/** Returns null when every signature of the document and all their references validate. */
	private static String validarFirma(Document doc) throws Exception {
		NodeList todos = doc.getElementsByTagName("*");
		for (int i = 0; i < todos.getLength(); i++) {
			Element e = (Element) todos.item(i);
			if (e.hasAttribute("id")) {
				e.setIdAttribute("id", true);
			}
			if (e.hasAttribute("Id")) {
				e.setIdAttribute("Id", true);
			}
		}
		NodeList firmas = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
		if (firmas.getLength() == 0) {
			return "El comprobante no tiene firma";
		}
		XMLSignatureFactory fabrica = XMLSignatureFactory.getInstance("DOM");
		for (int i = 0; i < firmas.getLength(); i++) {
			DOMValidateContext contexto = new DOMValidateContext(new CertificadoDeKeyInfo(), firmas.item(i));
			XMLSignature firma = fabrica.unmarshalXMLSignature(contexto);
			if (!firma.validate(contexto)) {
				return "La firma o alguna de sus referencias no se verifica";
			}
		}
		return null;
	}

	private static class CertificadoDeKeyInfo extends KeySelector {
		@Override
		public KeySelectorResult select(KeyInfo keyInfo, Purpose purpose, AlgorithmMethod metodo,
				XMLCryptoContext contexto) {
			for (Object parte : keyInfo.getContent()) {
				if (parte instanceof X509Data) {
					for (Object dato : ((X509Data) parte).getContent()) {
						if (dato instanceof X509Certificate) {
							Key clave = ((X509Certificate) dato).getPublicKey();
							return () -> clave;
						}
					}
				}
			}
			throw new IllegalArgumentException("KeyInfo sin certificado X509");
		}
	}

	private static String autorizacion(String clave) throws Exception {
		String xml = recibidos.get(clave);
		StringBuilder sb = new StringBuilder("<ns2:autorizacionComprobanteResponse xmlns:ns2=\"http://ec.gob.sri.ws.autorizacion\">"
				+ "<RespuestaAutorizacionComprobante><claveAccesoConsultada>" + escapar(clave) + "</claveAccesoConsultada>");
		if (xml == null) {
			sb.append("<numeroComprobantes>0</numeroComprobantes><autorizaciones/>");
		} else {
			Document doc = parsear(xml.getBytes(StandardCharsets.UTF_8));
			String ambiente = textoEn(doc, "ambiente");
			String desacuerdo = desacuerdo(clave, doc);
			sb.append("<numeroComprobantes>1</numeroComprobantes><autorizaciones><autorizacion><estado>")
					.append(desacuerdo == null ? "AUTORIZADO" : "NO AUTORIZADO").append("</estado>");
			if (desacuerdo == null) {
				sb.append("<numeroAutorizacion>").append(clave).append("</numeroAutorizacion>");
			}
			sb.append("<fechaAutorizacion>").append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()))
					.append("-05:00</fechaAutorizacion><ambiente>")
					.append("2".equals(ambiente) ? "PRODUCCION" : "PRUEBAS").append("</ambiente><comprobante>")
					.append(escapar(xml)).append("</comprobante>");
			sb.append(desacuerdo == null ? "<mensajes/>" : mensajes("70", "CLAVE DE ACCESO NO CORRESPONDE AL COMPROBANTE", desacuerdo));
			sb.append("</autorizacion></autorizaciones>");
		}
		return sobre(sb.append("</RespuestaAutorizacionComprobante></ns2:autorizacionComprobanteResponse>").toString());
	}

	/** Names the first part of the key that disagrees with the document, or null. */
	private static String desacuerdo(String clave, Document doc) {
		String fecha = textoEn(doc, "fechaEmision");
		String[][] partes = {
				{ "fecha de emision", clave.substring(0, 8), fecha.isEmpty() ? clave.substring(0, 8) : fecha.replace("/", "") },
				{ "codDoc", clave.substring(8, 10), textoEn(doc, "codDoc") },
				{ "ruc", clave.substring(10, 23), textoEn(doc, "ruc") },
				{ "ambiente", clave.substring(23, 24), textoEn(doc, "ambiente") },
				{ "serie", clave.substring(24, 30), textoEn(doc, "estab") + textoEn(doc, "ptoEmi") },
				{ "secuencial", clave.substring(30, 39), textoEn(doc, "secuencial") },
				{ "tipoEmision", clave.substring(47, 48), textoEn(doc, "tipoEmision") } };
		for (String[] p : partes) {
			if (!p[1].equals(p[2])) {
				return "La clave dice " + p[0] + " " + p[1] + " y el comprobante " + p[2];
			}
		}
		return null;
	}

	private static int digitoModulo11(String numero) {
		int suma = 0;
		for (int i = 0; i < numero.length(); i++) {
			suma += (numero.charAt(numero.length() - 1 - i) - '0') * (2 + i % 6);
		}
		int digito = 11 - suma % 11;
		return digito == 11 ? 0 : digito == 10 ? 1 : digito;
	}

	private static String sobre(String cuerpo) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP + "\"><soap:Body>"
				+ cuerpo + "</soap:Body></soap:Envelope>";
	}

	private static void responder(HttpExchange ex, int codigo, String cuerpo) {
		try (OutputStream out = ex.getResponseBody()) {
			byte[] bytes = cuerpo.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			ex.sendResponseHeaders(codigo, bytes.length);
			out.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static Document parsear(byte[] xml) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	private static Element primerElemento(org.w3c.dom.Node padre) {
		for (org.w3c.dom.Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("Body sin operacion");
	}

	private static String texto(Element padre, String nombre) {
		NodeList l = padre.getElementsByTagNameNS("*", nombre);
		return l.getLength() == 0 ? "" : l.item(0).getTextContent();
	}

	private static String textoEn(Document doc, String nombre) {
		return texto(doc.getDocumentElement(), nombre).trim();
	}

	private static String escapar(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
