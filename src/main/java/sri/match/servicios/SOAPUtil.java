/*
 * Exchanges SOAP XML with a remote HTTP service and works with the XML it receives.
 * sendSoapMessage turns a SOAPMessage into text with soapMessageToString, POSTs it, reads the
 * reply or the error stream through readServerResponseMessage, and releases everything with
 * closeConnections. Parsing helpers build DOM documents with DOCTYPE declarations disallowed and
 * pull values out by tag name or XPath; leerXmlResultante chains them to store a received document
 * and print its estado, claveAcceso and mensaje fields. Other methods turn documents into text,
 * read and write files, and strip a fixed SOAP envelope from a reply string. The class has no
 * instance fields, so its methods need no call order.
 */
package sri.match.servicios;

import doel.sri.modelosri.MensajeSri;
import doel.sri.util.FirmaService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.xml.security.c14n.Canonicalizer;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SOAPUtil  implements Serializable{

	private static final long serialVersionUID = -8673422740681549264L;

	/**
	 * Walks three levels: each node of nodeList is a parent, and each grandchild under it is
	 * matched by name to identificador, mensaje, informacionAdicional or tipo. One MensajeSri is
	 * created per parent and filled from all of its children. It is added to the list once for
	 * every child that has grandchildren, so a parent whose two element children both have content
	 * appears twice, as the same object. Children with no grandchildren, such as whitespace text
	 * nodes, add nothing.
	 */
	public List<MensajeSri> capturar_ListadoMensajes(NodeList nodeList) {

		Node nodo_Padre = null;
		Node nodo_hijo = null;
		Node nodo_nieto = null;

		List<MensajeSri> aList = new ArrayList<MensajeSri>();

		for(int i = 0; i< nodeList.getLength(); i++) {
			nodo_Padre = nodeList.item(i);

			// Ruta: mensajes/mensaje/
			NodeList hijos = nodo_Padre.getChildNodes();
			MensajeSri mensaje = new MensajeSri();
			for(int j = 0; j< hijos.getLength(); j++) {
				nodo_hijo = hijos.item(j);
				// Counts the grandchildren of the current child, so reaching nietos.getLength()
				// marks its last grandchild and triggers the add below.
				int conta =0;

				NodeList nietos = nodo_hijo.getChildNodes();
				for(int k = 0; k< nietos.getLength(); k++) {
					nodo_nieto = nietos.item(k);
					
					String hdNombre = nodo_nieto.getNodeName();
					String hdValor = nodo_nieto.getTextContent();
					
					if(hdNombre.equals("identificador")) {
						mensaje.setIdentificador(hdValor);
						
					}
					if(hdNombre.equals("mensaje")) {
						mensaje.setMensaje(hdValor);
					}
					if(hdNombre.equals("informacionAdicional")) {
						mensaje.setInformacionAdicional(hdValor);
					}
					if(hdNombre.equals("tipo")) {
						mensaje.setTipo(hdValor);
					}
					conta++;
				
					
					if(conta==nietos.getLength()){
						aList.add(mensaje);
					}
				}

			}

		}


		return aList;
	}






	/**
	 * Sizes the buffer from file.length() narrowed to int, then fills it by repeated reads,
	 * because a single read may return fewer bytes than asked.
	 */
	public byte[] getBytesFromFile(File file) throws IOException {
		try (InputStream is = new FileInputStream(file)) {

			// Get the size of the file
			long length = file.length();

			// Create the byte array to hold the data
			byte[] bytes = new byte[(int) length];

			// Read in the bytes
			int offset = 0;
			int numRead = 0;
			// The loop stops when the buffer is full or read returns -1. For a 10-byte file read
			// as 6 then 4 bytes, offset goes 6 then 10 and the loop ends; an early -1 leaves
			// offset short and raises the exception below.
			while (offset < bytes.length
					&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
				offset += numRead;
			}

			// Ensure all the bytes have been read in
			if (offset < bytes.length) {
				throw new IOException("Could not completely read file "
						+ file.getName());
			}

			return bytes;
		}
	}


	/**
	 * Consumes the stream and returns the text of the first element with that tag name. A parse
	 * error, or a missing tag (item(0) gives null and getTextContent throws), both yield
	 * "NOEXISTE".
	 */
	public String getTagXMLofSOAP(ByteArrayInputStream xmlGenerado, String tag)  {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(xmlGenerado);




			return doc.getElementsByTagName(tag).item(0).getTextContent();
		} catch (Exception ex) {
			return "NOEXISTE";
		}

	}


	/**
	 * Serializes with no XML declaration and with indentation, unlike documentToString, whose name
	 * differs only in case and which emits canonical XML. Transformer errors are rethrown
	 * unchecked.
	 */
	public String DocumentToString(Document doc) {
		try {
			StringWriter sw = new StringWriter();
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

			transformer.transform(new DOMSource(doc), new StreamResult(sw));
			return sw.toString();

		} catch (TransformerConfigurationException ex) {
			throw new RuntimeException("Error convirtiendo Document to String!! ", ex);
		} catch (TransformerException ex) {
			throw new RuntimeException("Error convirtiendo Document to String!!! ", ex);
		}
	}





	/**
	 * Opens a connection to serverurl, POSTs the serialized message and returns the response body.
	 * On errors other than SocketException it returns the body of the error stream instead, so
	 * callers get text rather than an exception in those cases.
	 */
	public String sendSoapMessage(SOAPMessage message, String serverurl, String soapAction) throws Exception {

		HttpURLConnection urlconnection = null;
		OutputStream out = null;
		URLConnection uc = null;
		OutputStreamWriter wout = null;
		InputStream response = null;
		// When soapAction is null, the SOAPAction header carries serverurl itself.
		String cabeceraSoapAction = serverurl;

		if (soapAction != null) {
			cabeceraSoapAction = soapAction;
		}
		String responseString = "";

		try {
			// The locals all start as null, so each guarded block below runs exactly once per
			// call.
			if (out == null) {

				if (uc == null) {
					URL u = new URL(serverurl);
					uc = u.openConnection();
				}

				// Create connection and send XML data
				if (urlconnection == null) {
					urlconnection = (HttpURLConnection) uc;
					urlconnection.setDoOutput(true);
					urlconnection.setDoInput(true);
					urlconnection.setRequestMethod("POST");
					urlconnection.setRequestProperty("SOAPAction", cabeceraSoapAction);
				}
				out = urlconnection.getOutputStream();
			}

			if (wout == null) {
				wout = new OutputStreamWriter(out, "UTF-8");
			}

			String soapmessage = soapMessageToString(message);
			wout.write(soapmessage);
			wout.flush();
			// Headers and charset printed here come from a second connection to serverurl; only
			// the status is read from the POST connection, after its body is written.
			imprimirLog(urlconnection, serverurl);


			// get response
			if (response == null) {
				// getInputStream throws an IOException for HTTP error statuses, which routes
				// control to the general catch that reads the error stream.
				response = urlconnection.getInputStream();
			}
			responseString = readServerResponseMessage(response);


			System.out.println("INI [SERVER RESPONSE OK]");
			System.out.println(responseString);
			System.out.println("FIN [SERVER RESPONSE OK]");


		} catch (SocketException e) {
			e.printStackTrace();
			System.out.println("Exception SocketException: " + e.getMessage());
			return responseString;
		} catch (Exception eb) {
			eb.printStackTrace();
			System.out.println("respuesta del servidor: " + eb.getMessage());
			response = urlconnection.getErrorStream();

			try {
				responseString = readServerResponseMessage(response);
			} catch (Exception e) {
				e.printStackTrace();
				responseString = e.getMessage();
			}

			System.out.println("INI [SERVER RESPONSE ERROR " + urlconnection.getResponseCode() + "]");
			System.out.println(responseString);
			System.out.println("FIN [SERVER RESPONSE ERROR " + urlconnection.getResponseCode() + "]");

			// A status of 500 and any other status both return the error text; only the logging
			// differs.
			if (urlconnection.getResponseCode() == 500) {
				System.out.println("respuesta del servidor: " + eb.getMessage());
				return responseString;
			}
			eb.printStackTrace();
			return responseString;
		} finally {
			// Runs on every exit, including the early returns inside the catch blocks.
			closeConnections(wout, response, urlconnection);
		}
		return responseString;
	}

	private void imprimirLog(HttpURLConnection urlconnection, String serverurl) throws Exception {
		URL url = new URL(serverurl);
		URLConnection connection = url.openConnection();
		// Reading the status here forces the POST request to complete before the response stream
		// is read.
		int status = urlconnection.getResponseCode();

		System.out.println("status=" + status);
		for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
			System.out.println(header.getKey() + "=" + header.getValue());
		}

		String contentType = connection.getHeaderField("Content-Type");
		String charset = null;

		// Spaces are removed before splitting on ';'. For "text/xml; charset=UTF-8", the parts are
		// "text/xml" and "charset=UTF-8", which yields charset "UTF-8".
		for (String param : contentType.replace(" ", "").split(";")) {
			if (param.startsWith("charset=")) {
				charset = param.split("=", 2)[1];
				System.out.println("charset=" + charset);
				break;
			}
		}
	}

	/**
	 * Makes one read call of at most 65000 chars, one char per byte; an empty stream gives "".
	 */
	public String readServerResponseMessage(InputStream is) {
		// ISO-8859-15 maps every byte to exactly one char, which lets the bytes be restored
		// unchanged further down.
		BufferedReader br = new BufferedReader(new InputStreamReader(is, Charset.forName("ISO-8859-15")));
		char[] readChars = new char[65000];
		String response = "";

		try {
			int leidos = br.read(readChars);
			if (leidos != -1) {
				response = new String(readChars, 0, leidos);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Removes only the platform line separator. Where that is "\n", a CRLF reply keeps its CR
		// characters.
		response = response.replace(System.getProperty("line.separator"), "");
		try {
			// Turns the chars back into the original bytes and decodes them as UTF-8. The bytes C3
			// A1, read as the two chars "Ã¡", come back as C3 A1 and decode to "á".
			response = new String(response.getBytes("ISO-8859-15"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return response;
	}


	/**
	 * Returns null for a null message or when writeTo fails; the bytes are decoded as UTF-8.
	 */
	public String soapMessageToString(SOAPMessage message) {
		if (message == null)
			return null;

		// Serializes inside a privileged block, so under a security manager writeTo runs with this
		// class's own permissions rather than the caller's.
		return AccessController.doPrivileged(new PrivilegedAction<String>() {
			@Override
			public String run() {
				String result = null;
				ByteArrayOutputStream baos = null;

				if (message != null) {
					try {
						baos = new ByteArrayOutputStream();
						message.writeTo(baos);
						result = baos.toString("UTF-8");
					} catch (Exception ex) {
						ex.printStackTrace();
					} finally {
						if (baos != null) {
							try {
								baos.close();
							} catch (IOException ioe) {
								ioe.printStackTrace();
							}
						}
					}
				}
				return result;
			}
		});
	}

	/**
	 * All three steps share one try. An exception from closing the writer skips closing the stream
	 * and disconnecting; errors are printed, not thrown.
	 */
	public void closeConnections(OutputStreamWriter wout, InputStream is, HttpURLConnection con) {
		try {
			if (wout != null) {
				wout.close();
			}
			if (is != null) {
				is.close();
			}

			if (con != null) {
				con.disconnect();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Canonicalizes a DOM document (C14N with comments) into a string
	public String documentToString(Document doc) throws Exception {

		String resp = "";

		try {
			// Canonicalizes the whole document with comments kept and decodes the resulting bytes
			// as UTF-8.
			resp = new String(Canonicalizer.getInstance(Canonicalizer.ALGO_ID_C14N_WITH_COMMENTS).canonicalizeSubtree(doc), "UTF-8");

		} catch (Exception e) {
			e.printStackTrace();
			// The new exception carries only the message; the original cause and its stack are not
			// attached.
			throw new Exception(e.getMessage());
		}

		return resp;

	}

	/**
	 * Returns null after printing the stack trace when parsing fails, including for any input that
	 * contains a DOCTYPE.
	 */
	public static Document convertStringToDocument(String xmlStr) {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(new InputSource(new StringReader(xmlStr)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void escribir(String nombreArchivo, String cadena) throws IOException {

		File f = new File(nombreArchivo);
		// FileWriter(File) uses the platform default charset and truncates an existing file.
		FileWriter w = new FileWriter(f);
		BufferedWriter bw = new BufferedWriter(w);
		PrintWriter wr = new PrintWriter(bw);
		wr.write(cadena);// escribimos en el archivo
		// Closing the PrintWriter closes the whole writer chain and flushes the text.
		wr.close();
		bw.close();

	}



	public SOAPMessage createSOAPRequest(SOAPMessage soapMessage, String serverURI) throws Exception {


		SOAPPart soapPart = soapMessage.getSOAPPart();

		// saveChanges updates the message headers before it is printed. The same object is
		// returned, only logged.
		soapMessage.saveChanges();

		/* Print the request message */
		SOAPBody body = soapMessage.getSOAPBody();

		System.out.println(soapPart);
		System.out.println(body);
		System.out.print("Request SOAP Message = \n\n");

		soapMessage.writeTo(System.out);


		System.out.println("\n\nsoapMessage" + soapMessage);


		return soapMessage;
	}

	/**
	 * An identity transform copies the SOAP part content to standard output.
	 */
	public void printSOAPResponse(SOAPMessage soapResponse) throws Exception {
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		Source sourceContent = soapResponse.getSOAPPart().getContent();
		SOAPBody body = soapResponse.getSOAPBody();

		System.out.println(body);
		System.out.print("\nResponse SOAP Message = ");
		StreamResult result = new StreamResult(System.out);

		transformer.transform(sourceContent, result);
	}



	/**
	 * Metodo que almacena el documento recibido y muestra en consola los
	 * valores de &lt;estado&gt;, la clave de acceso y los datos del mensaje.
	 * 
	 * @param xmlMetadata Cadena con datos recibidos
	 * @param rutaArchivoResponse Ruta donde esta ubicado el archivo recibido
	 * @return siempre null
	 */
	public String leerXmlResultante(String xmlMetadata, String rutaArchivoResponse) {

		try {

			// If parsing fails, the null document goes straight on to almacenar_Documento.
			Document aDocument = convertStringToDocument(xmlMetadata);

			almacenar_Documento(aDocument, rutaArchivoResponse);

			// Each extraction helper re-parses these bytes on its own. A failing lookup yields ""
			// and does not stop the others.
			byte[] bytes = xmlMetadata.getBytes("UTF-8");

			// Obtenemos los valores a procesar
			String claveAcceso = obtener_claveAcceso(bytes); 
			String mensajeDeMensaje = obtener_MensajeDeMensaje(bytes);
			String estado = obtener_Valor(bytes, "//estado");
			String tipoError = obtener_Valor(bytes, "//mensaje/tipo");
			String identificador = obtener_Valor(bytes, "//mensaje/identificador");
			String infoAdicional = obtener_Valor(bytes, "//mensaje/informacionAdicional");

			System.out.println("estado= " + estado);
			System.out.println("claveAcceso=" + claveAcceso);
			System.out.println("mensajeDeMensaje= " + mensajeDeMensaje);
			System.out.println("tipoError= " + tipoError);
			System.out.println("identificador= " + identificador);
			System.out.println("infoAdicional= " + infoAdicional);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}	


	/**
	 * Builds the target name by removing every ".xml" from aPath and appending a time suffix. For
	 * example, "/tmp/resp.xml" at 14:05:09 becomes "/tmp/resp_140509_DOC.xml". The computed path
	 * is returned even if storing fails; a null aPath returns null.
	 */
	public String almacenar_Documento(Document aDocument, String aPath) {

		String ruta_archivo = null;

		try {
			SimpleDateFormat formateadorHora = new SimpleDateFormat("HHmmss");
			String id_resultado_contenido = formateadorHora.format(new Date());

			ruta_archivo = aPath.replace(".xml", "");
			ruta_archivo = ruta_archivo + "_" + id_resultado_contenido + "_DOC.xml";

			FirmaService.almacenar_File(ruta_archivo, aDocument);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return ruta_archivo;
	}


	/**
	 * Metodo que obtiene la clave de acceso del comprobante.
	 * @param xmlMetadata
	 * @return
	 */
	private String obtener_claveAcceso(byte[] xmlMetadata) {

		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		String resultado = "";

		try {
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = builderFactory.newDocumentBuilder();
			Document xmlDocument = builder.parse(new ByteArrayInputStream(xmlMetadata));
			XPath xPath = XPathFactory.newInstance().newXPath();
			String xPathClaveAcceso = "//comprobante/claveAcceso";
			// evaluate returns the string value of the first matching node, or "" when nothing
			// matches; any exception also leaves "".
			resultado = xPath.compile(xPathClaveAcceso).evaluate(xmlDocument);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultado;
	}

	/**
	 * Metodo que obtiene el texto del mensaje (//mensaje/mensaje).
	 * @param xmlMetadata
	 * @return
	 */
	private String obtener_MensajeDeMensaje(byte[] xmlMetadata) {

		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		String resultado = "";

		try {
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = builderFactory.newDocumentBuilder();
			Document xmlDocument = builder.parse(new ByteArrayInputStream(xmlMetadata));
			XPath xPath = XPathFactory.newInstance().newXPath();
			String xPathMensaje = "//mensaje/mensaje";
			resultado = xPath.compile(xPathMensaje).evaluate(xmlDocument);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultado;
	}

	/**
	 * Generic form of the two lookups above: it takes any XPath expression, parses the bytes
	 * afresh on each call, and returns "" on no match or on any failure.
	 */
	public String obtener_Valor(byte[] xmlMetadata, String expresionXPath) {

		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		String resultado = "";

		try {
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = builderFactory.newDocumentBuilder();
			Document xmlDocument = builder.parse(new ByteArrayInputStream(xmlMetadata));
			XPath xPath = XPathFactory.newInstance().newXPath();
			resultado = xPath.compile(expresionXPath).evaluate(xmlDocument);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultado;
	}

	/**
	 * Metodo que lee el contenido de un archivo
	 * @param pathArchivo Ruta del archivo
	 * @return Contenido del archivo
	 */
	public String leerContenido(String pathArchivo) {

		try {
			String cadena = "";
			String resultado = "";

			FileReader f = null;
			BufferedReader b = null;

			try {
				f = new FileReader(pathArchivo, Charset.forName("UTF-8"));

				b = new BufferedReader(f);
				try {
					// A "\n" is appended after every line, so CRLF endings become LF and a file
					// without a final newline gains one.
					while ((cadena = b.readLine()) != null) {
						resultado = resultado + cadena + "\n";
					}
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			}

			if (b != null) {
				b.close();
			}

			return resultado;
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return "";
	}

	/**
	 * Método que quita la cabecera de soap del xml recibido.
	 * @param xmlMetaData
	 */
	public static String convertirA_XmlConAutorizacion(String xmlMetaData) {

		String xmlConAutorizacion = xmlMetaData;
		try {
			// The envelope tag must match exactly, including the single quotes around the
			// namespace; other spellings are left in place.
			String tagSoapEnvelope  = "<soap:Envelope xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'>";
			String tagSoapBody  = "<soap:Body>";

			String tagXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";

			String tagSoapBodyEnd  = "</soap:Body>";
			String tagSoapEnvelopeEnd  = "</soap:Envelope>";
			
			// replaceAll reads these strings as regular expressions, and the '.' in the namespace
			// URL matches any character. For "<soap:Envelope
			// xmlns:soap='...'><soap:Body><x/></soap:Body></soap:Envelope>", the result is the XML
			// declaration followed by "<x/>".
			xmlConAutorizacion = xmlConAutorizacion.replaceAll(tagSoapEnvelope, "");
			xmlConAutorizacion = xmlConAutorizacion.replaceAll(tagSoapBody, tagXml);
			xmlConAutorizacion = xmlConAutorizacion.replaceAll(tagSoapBodyEnd, "");
			xmlConAutorizacion = xmlConAutorizacion.replaceAll(tagSoapEnvelopeEnd, "");
			
		} catch (NullPointerException e) {

		} catch (Exception e) {

		}

		return xmlConAutorizacion;
	}

}
