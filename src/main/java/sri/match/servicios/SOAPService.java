/*
 * Builds, sends and parses SOAP messages for two web service operations configured in
 * ConfiguracionWS: reception of a signed XML and authorization lookup by access key. Each
 * operation runs in three steps that share files on disk. A crear method writes the request
 * envelope to a path, and an enviar method reads that file back, posts it to the configured URL
 * and returns the reply as a string. A leer method then parses the reply into a RespuestaRecepcion
 * or RespuestaAutorizacion and stores a copy of the document through SOAPUtil. IMPRIMIR_LOG gates
 * console output, and BORRAR_TMP gates deletion of the stored response files.
 */
package sri.match.servicios;

import doel.sri.bridge.ConfiguracionWS;
import doel.sri.modelosri.MensajeSri;
import doel.sri.modelosri.RespuestaAutorizacion;
import doel.sri.modelosri.RespuestaRecepcion;
import doel.sri.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class SOAPService implements Serializable {

	private static final long serialVersionUID = -4297525221660631817L;
	private ConfiguracionWS conf_WS;
	private SOAPUtil soapUtil;
	/**
	 * Starts at 0 and the constructor leaves it so; the response files are deleted only when it
	 * equals 1.
	 */
	private int BORRAR_TMP;
	/**
	 * Set to 1 by the constructor, which enables printing of parsed fields and service messages.
	 */
	private int IMPRIMIR_LOG;

	public SOAPService(ConfiguracionWS conf) {
		this.conf_WS = conf;
		this.soapUtil = new SOAPUtil();
		this.IMPRIMIR_LOG = 1;
	}
	
	/**
	 * Takes the signed XML content itself instead of a path. The content is converted by
	 * Util.convertirEnBytesString and placed as the text of an xml child under the configured
	 * method element. An existing file at the target path is overwritten.
	 */
	public void crear_SOAP_Recepcion_Contenido(String xmlFirmado,String ruta_SoapRecepcion) throws SOAPException,Exception {
		System.out.println("crear_SOAP_Recepcion_Contenido");
		String nombreMetodo = conf_WS.getNombreMetodo_Recepcion();
		String nameSpaceURI = conf_WS.getNameSpaceURI_Recepcion();
		MessageFactory factory = MessageFactory.newInstance();
		SOAPMessage soapMsg = factory.createMessage();
		SOAPPart part = soapMsg.getSOAPPart();
		SOAPEnvelope envelope = part.getEnvelope();
		SOAPBody body = envelope.getBody();
		String contenidoSoap = Util.convertirEnBytesString(xmlFirmado);		
		// The "ec" prefix declared here is the one createQName uses next, so the method element is
		// qualified with the configured namespace; the two prefixes must stay the same.
		envelope.addNamespaceDeclaration("ec",nameSpaceURI);
		QName qname = body.createQName(nombreMetodo, "ec");
		SOAPBodyElement elementoMetodo = body.addBodyElement(qname);

		SOAPElement msgRecepcion = elementoMetodo.addChildElement("xml");
		msgRecepcion.setTextContent(contenidoSoap);

		try (FileOutputStream fOut = new FileOutputStream(ruta_SoapRecepcion)) {
			soapMsg.writeTo(fOut);
		}
		System.out.println("PERFECTO mensaje SOAP RECEPCION creado");
	}

	//Utiliza la libreria de apache (familia dom) con base 64 de apache
	public void crear_SOAP_Recepcion(String ruta_XmlFirmado,String ruta_SoapRecepcion) throws SOAPException,Exception {
		// The signed XML is read from a file, encoded as UTF-8 bytes and base64-encoded with
		// Apache's chunked output, so the element text contains line breaks every 76 characters.
		System.out.println("crear_SOAP_Recepcion");
		String nombreMetodo = conf_WS.getNombreMetodo_Recepcion();
		String nameSpaceURI = conf_WS.getNameSpaceURI_Recepcion();

		MessageFactory factory = MessageFactory.newInstance();	
		SOAPMessage soapMsg = factory.createMessage(); //crear mensaje
		
		SOAPPart part = soapMsg.getSOAPPart(); 
		SOAPEnvelope envelope = part.getEnvelope(); 
		SOAPBody body = envelope.getBody(); 
		
		String xmlFirmado = soapUtil.leerContenido(ruta_XmlFirmado);
		byte[] xmlFirmadoBytes = xmlFirmado.getBytes("UTF-8");
		
		//codificar en base64
		StringBuilder content = new StringBuilder();		
		byte[] encoded = Base64.encodeBase64Chunked(xmlFirmadoBytes);
		// Base64 output is pure ASCII, so casting each byte to char reproduces the encoded text
		// exactly.
		for (int i = 0; i < encoded.length; i++) {
			content.append((char) encoded[i]);
		}			
		envelope.addNamespaceDeclaration("ec",nameSpaceURI); //agregar namespace
		QName qname = body.createQName(nombreMetodo, "ec");
		SOAPBodyElement elementoMetodo = body.addBodyElement(qname);
		SOAPElement msgRecepcion = elementoMetodo.addChildElement("xml");
		msgRecepcion.setTextContent(content.toString());
		
		// try-with-resources closes the stream even if writeTo fails; the written file is what
		// enviar_SOAP_Recepcion reads.
		try (FileOutputStream fOut = new FileOutputStream(ruta_SoapRecepcion)) {
			soapMsg.writeTo(fOut);
		}
		System.out.println("PERFECTO mensaje SOAP creado");
	}

	/**
	 * Reads back the request file written by a crear method and parses it as a SOAP message with
	 * empty MIME headers. It then calls the reception URL read from the configuration at call time
	 * and returns the reply converted to text by SOAPUtil.
	 */
	public String enviar_SOAP_Recepcion(String rutaArchivoSoap) throws SOAPException,Exception {
		String url = conf_WS.getUrlServicioWeb_Recepcion();	
		SOAPConnectionFactory soapConnectionFactory = SOAPConnectionFactory.newInstance();
		SOAPConnection soapConnection = soapConnectionFactory.createConnection();
		ByteArrayInputStream bais = new ByteArrayInputStream(soapUtil.getBytesFromFile(new File(rutaArchivoSoap)));
		MessageFactory factory = MessageFactory.newInstance();
		SOAPMessage soapMessage = factory.createMessage(new MimeHeaders(), bais);
		bais.reset();
		
		soapUtil.soapMessageToString(soapMessage);
		
		// A blocking call that returns only when the service answers or the connection fails.
		SOAPMessage soapResponse = soapConnection.call(soapMessage, url);
		soapConnection.close();
		
		return soapUtil.soapMessageToString(soapResponse);
	}

	/**
	 * Never throws: any failure in parsing, storing or XPath lookup is printed, and the response
	 * is returned as is. Since all setters run near the end, a failure before them leaves every
	 * field unset.
	 */
	public RespuestaRecepcion leer_Resultante_Recepcion(String xmlResultante,String pathArchivoResponse) {
		RespuestaRecepcion respuestaRecepcion = new RespuestaRecepcion();
		Document aDocument;
		try {
			aDocument = SOAPUtil.convertStringToDocument(xmlResultante);
			String pathArchivoResponseDoc = soapUtil.almacenar_Documento(aDocument, pathArchivoResponse);

			byte[] bytes = xmlResultante.getBytes("UTF-8");
			// Values are looked up with XPath on the raw UTF-8 bytes rather than on the parsed
			// Document; the access key is printed only when non-empty.
			String claveAcceso = soapUtil.obtener_Valor(bytes, "//comprobante/claveAcceso");
			String estado = soapUtil.obtener_Valor(bytes, "//estado");

			StringBuilder sb = new StringBuilder();
			sb.append("\n\testado=").append(estado).append("\n");
			if (!Util.aString(claveAcceso).isEmpty()) {
				sb.append("\tclaveAcceso=").append(claveAcceso).append("\n");
			}
			System.out.println(sb.toString());

			// Messages are gathered from every element named mensajes anywhere in the reply.
			NodeList nodo = aDocument.getElementsByTagName("mensajes");
			List<MensajeSri> listaMensajes = soapUtil.capturar_ListadoMensajes(nodo);

			if (IMPRIMIR_LOG == 1) {
				System.out.println("MENSAJES del SRI");
				Iterator<MensajeSri> it = listaMensajes.iterator();
				while (it.hasNext()) {
					MensajeSri next = it.next();
					sb = new StringBuilder();
					sb.append("\n\tidentificador=").append(next.getIdentificador());
					sb.append("\n\tmensaje=").append(next.getMensaje());
					sb.append("\n\ttipo=").append(next.getTipo());
					sb.append("\n\tinfoAdicional= ").append(next.getInformacionAdicional()).append("\n");
					System.out.println(sb.toString());
				}
			}

			respuestaRecepcion.setClaveAcceso(claveAcceso);
			respuestaRecepcion.setEstado(estado);
			respuestaRecepcion.setListaMensajes(listaMensajes);
			
			if (BORRAR_TMP == 1) {				
				Util.borrarArchivo(pathArchivoResponse);	
				Util.borrarArchivo(pathArchivoResponseDoc);				
			}	
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return respuestaRecepcion;
	}

	/**
	 * The request carries only the access key, inside claveAccesoComprobante under the configured
	 * authorization method element in the "ec" namespace.
	 */
	public void crear_SOAP_Autorizacion(String claveAcceso,String ruta_SoapConsultaAutorizacion)throws SOAPException, Exception {
		System.out.println("crear_MensajeSOAP_Autorizacion");
		String nombreMetodo = conf_WS.getNombreMetodo_Autorizacion();
		String nameSpaceURI = conf_WS.getNameSpaceURI_Autorizacion();

		MessageFactory factory = MessageFactory.newInstance();
		SOAPMessage soapMsg = factory.createMessage(); 

		SOAPPart part = soapMsg.getSOAPPart(); 
		SOAPEnvelope envelope = part.getEnvelope(); // contenido principal
		SOAPBody body = envelope.getBody(); // cuerpo

		envelope.addNamespaceDeclaration("ec", nameSpaceURI); 
		QName qname = body.createQName(nombreMetodo, "ec");
		SOAPBodyElement elementoMetodo = body.addBodyElement(qname);

		SOAPElement msgClaveAcceso = elementoMetodo.addChildElement("claveAccesoComprobante");
		msgClaveAcceso.setTextContent(claveAcceso);

		try (FileOutputStream fOut = new FileOutputStream(ruta_SoapConsultaAutorizacion)) {
			soapMsg.writeTo(fOut);
		}
		System.out.println("PERFECTO mensaje SOAP creado");
	}

	public String enviar_SOAP_Autorizacion(String rutaArchivoSoap) throws SOAPException, Exception {
		String url = conf_WS.getUrlServicioWeb_Autorizacion();
		SOAPConnectionFactory soapConnectionFactory = SOAPConnectionFactory.newInstance();
		SOAPConnection soapConnection = soapConnectionFactory.createConnection();
		ByteArrayInputStream bais = new ByteArrayInputStream(soapUtil.getBytesFromFile(new File(rutaArchivoSoap)));
		MessageFactory factory = MessageFactory.newInstance();
		SOAPMessage soapMessage = factory.createMessage(new MimeHeaders(), bais);
		bais.reset();
		soapUtil.soapMessageToString(soapMessage);
		SOAPMessage soapResponse = soapConnection.call(soapMessage, url);
		soapConnection.close();
		return soapUtil.soapMessageToString(soapResponse);
	}

	/**
	 * Unlike the reception reader, exceptions propagate to the caller. Three independent checks
	 * mark the receipt as absent, and any one of them returns early with only
	 * existeComprobanteEnSRI set to false.
	 */
	public RespuestaAutorizacion leer_Resultante_Autorizacion(String xmlMetadata,String pathArchivoResponse) throws Exception {
		RespuestaAutorizacion respuestaAutorizacion = new RespuestaAutorizacion();
		Document aDocument = SOAPUtil.convertStringToDocument(xmlMetadata);
		String pathArchivoResponseDoc = soapUtil.almacenar_Documento(aDocument, pathArchivoResponse);

		byte[] bytes = xmlMetadata.getBytes("UTF-8");
		boolean noExisteEnSRI = false;

		// Faltan datos del envio
		String faultString = soapUtil.obtener_Valor(bytes, "//faultstring");
		String mensaje = soapUtil.obtener_Valor(bytes, "//mensaje");
		String numeroComprobantes = soapUtil.obtener_Valor(bytes,"//numeroComprobantes");

		// contains is called only after the Util.aString check finds a non-empty faultstring.
		if (!Util.aString(faultString).isEmpty() && faultString.contains("EntityNotFoundException")) {
			System.out.println(Util.aString(
					"\nERROR:no se ha enviado el comprobante al sri",
					"\nMOTIVO:", faultString));
			respuestaAutorizacion.setExisteComprobanteEnSRI(false);
			noExisteEnSRI = true;
		}

		if (Util.aString(mensaje).contains("ERROR")) {
			System.out.println(mensaje);
			respuestaAutorizacion.setExisteComprobanteEnSRI(false);
			noExisteEnSRI = true;
		}

		// Example: a numeroComprobantes of "0" marks the receipt as absent, while "1" lets the
		// method go on to read the autorizacion fields.
		if (Util.aEntero(numeroComprobantes) == 0) {
			System.out.println(Util.aString(
					"\nERROR:no se ha enviado el comprobante al sri",
					"\nMOTIVO: total_comprobantes=", numeroComprobantes));
			respuestaAutorizacion.setExisteComprobanteEnSRI(false);
			noExisteEnSRI = true;
		}
		
		if (noExisteEnSRI) {
			if (BORRAR_TMP == 1) {				
				Util.borrarArchivo(pathArchivoResponse);	
				Util.borrarArchivo(pathArchivoResponseDoc);				
			}	
			return respuestaAutorizacion;
		}

		// The autorizacion-qualified paths pick estado and the other fields from the authorization
		// element rather than from other elements with the same names.
		String claveAccesoConsultada = soapUtil.obtener_Valor(bytes,"//claveAccesoConsultada");
		String estado = soapUtil.obtener_Valor(bytes,"//autorizacion/estado");
		String numeroAutorizacion = soapUtil.obtener_Valor(bytes,"//autorizacion/numeroAutorizacion");
		String fechaAutorizacion = soapUtil.obtener_Valor(bytes,"//autorizacion/fechaAutorizacion");
		String ambiente = soapUtil.obtener_Valor(bytes,"//autorizacion/ambiente");		
		String xmlComprobante = soapUtil.obtener_Valor(bytes,"//autorizacion/comprobante");			
		// The date is converted by Util.convertirFechaHora; the raw string is kept alongside it in
		// the response.
		Date fechaAutorizacionDate = Util.convertirFechaHora(fechaAutorizacion);

		if (IMPRIMIR_LOG == 1) {
			StringBuilder sb = new StringBuilder();
			sb.append("\nclaveAccesoConsultada=").append(claveAccesoConsultada);
			sb.append("\nestado=").append(estado);
			sb.append("\nnumeroAutorizacion=").append(numeroAutorizacion);
			sb.append("\nfechaAutorizacion=").append(fechaAutorizacion);
			sb.append("\nfechaAutorizacionDate=").append(Util.aFechaHora_String(fechaAutorizacionDate));
			sb.append("\nambiente=").append(ambiente);
			sb.append("\ncomprobante=\n").append(xmlComprobante);
			System.out.println(sb.toString());
		}

		respuestaAutorizacion.setAmbiente(ambiente);
		respuestaAutorizacion.setComprobante(xmlComprobante);
		respuestaAutorizacion.setEstado(estado);
		respuestaAutorizacion.setFechaAutorizacion(fechaAutorizacion);
		respuestaAutorizacion.setNumeroAutorizacion(numeroAutorizacion);
		respuestaAutorizacion.setFechaAutorizacionDate(fechaAutorizacionDate);		
		respuestaAutorizacion.setClaveAccesoConsultada(claveAccesoConsultada);
		
		// The whole reply is passed to SOAPUtil.convertirA_XmlConAutorizacion; the result is the
		// XML that the email step attaches through ClaseEmail.
		String xmlConAutorizacion=SOAPUtil.convertirA_XmlConAutorizacion(xmlMetadata);
		respuestaAutorizacion.setXmlConAutorizacion(xmlConAutorizacion);

		NodeList nodo = aDocument.getElementsByTagName("mensajes");
		List<MensajeSri> listaMensajes = soapUtil.capturar_ListadoMensajes(nodo);
		if (IMPRIMIR_LOG == 1) {
			System.out.println("mensajes");
			Iterator<MensajeSri> it = listaMensajes.iterator();
			while (it.hasNext()) {
				MensajeSri next = it.next();
				StringBuilder sb = new StringBuilder();
				sb.append("\nidentificador=").append(next.getIdentificador());
				sb.append("\nmensaje=").append(next.getMensaje());
				sb.append("\ntipo=").append(next.getTipo());
				sb.append("\ninfoAdicional= ").append(next.getInformacionAdicional());
				System.out.println(sb.toString());
			}
		}

		respuestaAutorizacion.setListaMensajes(listaMensajes);
		
		if (BORRAR_TMP == 1) {				
			Util.borrarArchivo(pathArchivoResponse);	
			Util.borrarArchivo(pathArchivoResponseDoc);				
		}	

		return respuestaAutorizacion;
	}

	/**
	 * Takes effect on later calls, since each method reads method names, namespaces and URLs from
	 * the configuration when it runs.
	 */
	public void setConf_WS(ConfiguracionWS conf_WS) {
		this.conf_WS = conf_WS;
	}

	

}
