/*
 * Emails an authorized voucher with its PDF and XML attached. A caller first sets ClaseEmail,
 * ConfiguracionEmail and ConfiguracionRepositorio through the setters; otherwise fresh default
 * instances are used. It then calls enviar_Mail_DocumentoAutorizado_Mime. That method fills the
 * HTML template through generar_TextoEmail_Notificacion and renders the PDF with RideExport from
 * the plain XML. It writes the PDF and the authorized XML into the temp repository through
 * ServicioArchivo, attaches both from disk and sends over SMTP. When BORRAR_TMP is 1 it then
 * deletes both temp files.
 */
package doel.sri.servicios;

import doel.sri.bridge.ConfiguracionEmail;
import doel.sri.bridge.ConfiguracionRepositorio;
import doel.sri.util.ClaseEmail;
import doel.sri.util.Util;

import ec.rideexport.util.RideExport;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class ServicioEmail implements Serializable {

	private static final long serialVersionUID = -3800538030620315829L;
	/**
	 * 1 means the temp PDF and XML are deleted after a successful send; any other value leaves
	 * them on disk.
	 */
	private int BORRAR_TMP = 1;
	private ClaseEmail claseEmail = new ClaseEmail();
	private ConfiguracionEmail configuracionEmail = new ConfiguracionEmail();
	private ConfiguracionRepositorio configuracionRepositorio = new ConfiguracionRepositorio();

	// Envia el comprobante autorizado con el PDF (RIDE) y el XML adjuntos; un fallo llega al llamador
	public void enviar_Mail_DocumentoAutorizado_Mime() throws Exception {
		System.out.println("enviar_Mail_DocumentoAutorizado_Mime");
		String nombre_usuario = claseEmail.getNombreUsuario();
		String numeroComprobante = claseEmail.getNumeroComprobante();

		// With no recipient address it logs and returns before any file is written or any
		// connection is opened.
		if (Util.aString(claseEmail.getEmail_Destinatario()).isEmpty()) {
			System.out.println(Util.aString("usuario ", nombre_usuario, " no tiene email"));
			return;
		}
		// variables
		String nombre_Remitente = claseEmail.getNombre_Remitente();
		String host = configuracionEmail.getHost();
		String puerto = configuracionEmail.getPuerto();

		String email_Remitente = claseEmail.getEmail_Remitente();
		String email_Destinatario = claseEmail.getEmail_Destinatario();
		String asunto = claseEmail.getAsunto();
		// Built before the try block; the template method catches its own errors, so a bad field
		// leaves placeholders unreplaced instead of stopping the send.
		String textoMensaje = this.generar_TextoEmail_Notificacion();
		String nombre_Destinatario = claseEmail.getNombre_Destinatario();

		String email_Oculto = Util.aString(claseEmail.getEmail_CopiaOculta());
		// The blind-copy entry always carries this fixed display name, whatever address it has.
		String nombre_Oculto = "ADMINISTRADOR";

		try {

			String pathRepositorioTemp = configuracionRepositorio.getPath_Repositorio_Temporales();
			// Both file names come from numeroComprobante, so two sends of the same voucher use
			// the same temp paths and overwrite each other's files.
			String nombreArchivoPdf = Util.aString("RIDE-", numeroComprobante, ".pdf");
			String nombreArchivoXml = Util.aString("XML-", numeroComprobante, ".xml");
			// The authorized XML of claseEmail is written to the temp repository as
			// "XML-<number>.xml" and attached from there.
			String pathArchivoXml = Util.aString(pathRepositorioTemp, nombreArchivoXml, "");

			String pathLogo = configuracionRepositorio.getPath_Logo();
			String fechaAutorizacionString = Util.aFechaHora_String(claseEmail.getFechaAutorizacion());
			// claseEmail.InformacionAdicional1 => contiene documento XML puro
			String xmlPuro = claseEmail.getInformacionAdicional1();
			// InformacionAdicional1 is encoded as UTF-8 before rendering; if it is null, the
			// resulting exception reaches the catch at the end and is rethrown.
			InputStream inputStream = RideExport.export(pathLogo, claseEmail.getNumeroAutorizacion(),
					fechaAutorizacionString, xmlPuro.getBytes("UTF-8"));

			// aqui guardo el PDF en el repositorio Temp
			ServicioArchivo servicioA = new ServicioArchivo();
			// The return value is ignored, so a failed write is not noticed here; the missing file
			// only shows up when the attachment is read during sending.
			servicioA.almacenar_File(pathArchivoXml, claseEmail.getXmlConAutorizacion());
			// Repositorio Temporales
			String pathArchivoPdf = servicioA.almacenar_EnRepositorio(pathRepositorioTemp, nombreArchivoPdf,
					inputStream);

			// Creando el mensaje multipart
			Multipart multipart = new MimeMultipart();
			// Parts are added in a fixed order: the HTML body first, then the PDF, then the XML.
			BodyPart messageBodyPart = new MimeBodyPart();
			// procesando el cuerpo del mensaje o texto
			messageBodyPart.setContent(textoMensaje, "text/html");
			multipart.addBodyPart(messageBodyPart);
			// adjunto PDF
			messageBodyPart = new MimeBodyPart();
			// pathArchivoPdf is the concatenated path from almacenar_EnRepositorio, which is
			// returned even if the PDF write failed.
			DataSource source = new FileDataSource(pathArchivoPdf);
			messageBodyPart.setDataHandler(new DataHandler(source));
			messageBodyPart.setFileName(nombreArchivoPdf);
			multipart.addBodyPart(messageBodyPart);
			// adjunto XML
			messageBodyPart = new MimeBodyPart();
			source = new FileDataSource(pathArchivoXml);
			messageBodyPart.setDataHandler(new DataHandler(source));
			messageBodyPart.setFileName(nombreArchivoXml);
			multipart.addBodyPart(messageBodyPart);

			// datos para el email
			InternetAddress addressDestinatario = new InternetAddress();
			addressDestinatario.setAddress(email_Destinatario);
			addressDestinatario.setPersonal(nombre_Destinatario);
			InternetAddress addressRemitente = new InternetAddress();
			addressRemitente.setAddress(email_Remitente);
			addressRemitente.setPersonal(nombre_Remitente);

			InternetAddress addressOculto = new InternetAddress();
			addressOculto.setAddress(email_Oculto);
			addressOculto.setPersonal(nombre_Oculto);

			// Agregando todas las propiedades
			Properties props = new Properties();
			// The protocol set here decides which transport getTransport returns further down.
			props.put("mail.transport.protocol", "smtp");
			props.put("mail.host", host);
			props.put("mail.smtp.port", puerto);

			// si la variable esta habilitada el DEBUG se muestra la información
			// en la consola
			props.put("mail.debug", configuracionEmail.getEmail_HabilitarDEBUG());
			// Both switches come from ConfiguracionEmail and are passed through unchanged.
			props.put("mail.smtp.ssl.enable", configuracionEmail.getEmail_HabilitarSSL());

			// A new session for each send, so it always uses this configuration's host and port.
			Session mailSession = Session.getInstance(props, null);
			// Uses the protocol from mail.transport.protocol, so this is an SMTP transport bound
			// to this session's host and port.
			Transport transport = mailSession.getTransport();

			MimeMessage message = new MimeMessage(mailSession);
			message.setFrom(addressRemitente);
			message.setSubject(asunto);

			// el mensaje con el cuerpo y los adjuntos
			message.setContent(multipart);
			message.addRecipient(Message.RecipientType.TO, addressDestinatario);
			// en el caso de q' sea, se añade a la copia oculta
			if (!email_Oculto.isEmpty()) {
				// The blind-copy address object is always built but is added only when
				// email_Oculto is non-empty.
				message.addRecipient(Message.RecipientType.BCC, addressOculto);
			}
			// Fecha del envio
			StringBuilder sb = new StringBuilder();
			sb.append("\n\nEnviando mail ");
			sb.append("\n").append(email_Destinatario);
			sb.append("\n").append(new Date());
			System.out.println(sb.toString());
			// connect() with no arguments passes no user or password and relies only on the
			// session properties.
			transport.connect();
			// getAllRecipients includes the blind-copy address added above, so one send reaches
			// every recipient.
			transport.sendMessage(message, message.getAllRecipients());
			transport.close();
			// elimino el archivo en TMP
			if (BORRAR_TMP == 1) {
				// Deletion runs only after sendMessage returns; if any step throws, both temp
				// files stay on disk.
				Util.borrarArchivo(pathArchivoPdf);
				Util.borrarArchivo(pathArchivoXml);
			}
			sb = new StringBuilder();
			sb.append("\n\n email enviado correctamente");
			sb.append("\n").append(email_Destinatario);
			sb.append("\n").append(new Date()).append("\n");
			System.out.println(sb.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
			// Printed and then rethrown so the caller learns that the email was not sent.
			throw ex;
		}
	}

	/**
	 * Fills the template from claseEmail by replacing each PAR_ placeholder. Any exception stops
	 * the replacements and returns the text as far as it got.
	 */
	private String generar_TextoEmail_Notificacion() {
		System.out.println("generar_TextoEmail_Notificacion");
		String get = claseEmail.getTexto();
		try {
			String codigoComprobante = claseEmail.getCodigoComprobante();
			String fechaAutorizacionString = Util.aFecha_ddMMyyyy(claseEmail.getFechaAutorizacion());

			String tipoComprobante = "FACTURA";
			// Codes other than "04" to "07" keep "FACTURA"; for example "01" stays "FACTURA". A
			// null code throws before any replacement, so the template comes back untouched.
			if (codigoComprobante.equals("04")) {
				tipoComprobante = "NOTA DE CREDITO";
			}
			if (codigoComprobante.equals("05")) {
				tipoComprobante = "NOTA DE DEBITO";
			}
			if (codigoComprobante.equals("06")) {
				tipoComprobante = "GUIA DE REMISION";
			}
			if (codigoComprobante.equals("07")) {
				tipoComprobante = "COMPROBANTE DE RETENCION";
			}

			// replaceAll treats a '$' or '\' in a value as a group reference or escape, which can
			// throw; a null value throws too. In either case the remaining placeholders stay
			// unreplaced.
			get = get.replaceAll("PAR_NOMBRE_CLIENTE", claseEmail.getNombreCliente());
			get = get.replaceAll("PAR_NUMERO_DOCUMENTO", claseEmail.getNumeroComprobante());
			get = get.replaceAll("PAR_NUMERO_AUTORIZACION", claseEmail.getNumeroAutorizacion());
			get = get.replaceAll("PAR_NUMERO_CLAVE_ACCESO", claseEmail.getClaveAcceso());
			get = get.replaceAll("PAR_FECHA_AUTORIZACION", fechaAutorizacionString);
			get = get.replaceAll("PAR_TIPO_COMPROBANTE", tipoComprobante);

			get = get.replaceAll("PAR_USU_NOMBRE", claseEmail.getNombreUsuario());
			get = get.replaceAll("PAR_USU_CLAVE", claseEmail.getNombreUsuario());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return get;
	}

	/**
	 * Any value other than 1 keeps the temp files after sending.
	 */
	public void setBORRAR_TMP(int bORRAR_TMP) {
		BORRAR_TMP = bORRAR_TMP;
	}

	/**
	 * Must be set before sending, since the default instance is newly created and carries no
	 * recipient or voucher data.
	 */
	public void setClaseEmail(ClaseEmail claseEmail) {
		this.claseEmail = claseEmail;
	}

	public void setConfiguracionEmail(ConfiguracionEmail configuracionEmail) {
		this.configuracionEmail = configuracionEmail;
	}

	public void setConfiguracionRepositorio(ConfiguracionRepositorio configuracionRepositorio) {
		this.configuracionRepositorio = configuracionRepositorio;
	}

}
