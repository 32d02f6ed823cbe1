/*
 * Checks that an authorized invoice produces one mail with a body, a PDF and an XML part, that an
 * SMTP failure reaches the caller, and that an empty recipient sends nothing. A GreenMail server,
 * started once per class on a free local port, receives the mail and is shared by all tests, so
 * each test counts received messages before acting instead of assuming an empty inbox.
 * enviarFactura points the mail configuration at that port, fills the mail template, generates the
 * invoice XML and hands it to the Transmisor.
 */
package doel.sri.servicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BFactura;
import doel.sri.util.ClaseEmail;

import java.net.ServerSocket;

import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sri.match.DatosDePrueba;
import sri.match.EntornoDePrueba;
import sri.match.modelo.RespuestaMatch;
import sri.match.servicios.ServicioMatch;
import sri.match.servicios.Transmisor;

/**
 * An authorized document mailed through ConsultaAutorizacion, with the SRI stand-in and an
 * in-process SMTP server.
 */
public class ServicioEmailTest {

	/**
	 * Started in iniciarSmtp and stopped in detenerSmtp, so it lives across all tests of the
	 * class.
	 */
	private static GreenMail smtp;

	private static int puerto;

	/**
	 * Accented text placed in the item description to check that the attached XML keeps non-ASCII
	 * characters through UTF-8.
	 */
	private static final String TILDES = "CAF\u00c9 \u00c1RABE";

	@BeforeClass
	public static void iniciarSmtp() throws Exception {
		// Binding port 0 makes the system pick a free port; the socket is closed at once and the
		// port number is reused for the SMTP server.
		try (ServerSocket s = new ServerSocket(0)) {
			puerto = s.getLocalPort();
		}
		smtp = new GreenMail(new ServerSetup(puerto, "127.0.0.1", "smtp"));
		smtp.start();
	}

	@AfterClass
	public static void detenerSmtp() {
		smtp.stop();
	}

	private static BFactura enviarFactura(String numero, String email) throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(true);
		conf.getConf_EMAIL().setHost("127.0.0.1");
		conf.getConf_EMAIL().setPuerto(String.valueOf(puerto));
		conf.getClase_EMAIL().setTexto("Estimado PAR_NOMBRE_CLIENTE, su PAR_TIPO_COMPROBANTE PAR_NUMERO_DOCUMENTO "
				+ "fue autorizada con el numero PAR_NUMERO_AUTORIZACION.");
		conf.getClase_EMAIL().setNombreCliente("JUAN PEREZ");
		conf.getClase_EMAIL().setNombreUsuario("jperez");
		ServicioMatch servicio = DatosDePrueba.servicioMatch(false);
		BFactura factura = DatosDePrueba.factura(numero, DatosDePrueba.cliente("9999999999999", 1, email));
		RespuestaMatch r = servicio.empatar_Factura(factura);
		// Edits the matched model after matching but before XML generation, so the accented text
		// ends up in the generated XML.
		r.getFacturaCompel().getDetalles().get(0).setDescripcion(TILDES);
		factura.setXml(servicio.generarXml_Factura(r));
		// Extracts the digits of claveAcceso; (?s) lets .* cross line breaks. If the tag is absent
		// the pattern does not match and replaceAll returns the whole XML unchanged.
		factura.setClaveAcceso(factura.getXml().replaceAll("(?s).*<claveAcceso>(\\d+)</claveAcceso>.*", "$1"));
		// Transmission is what triggers the mail, which the test then reads from the local server.
		new Transmisor(conf).transmitirFactura(factura);
		return factura;
	}

	@Test
	public void facturaAutorizadaLlegaConRideYXml() throws Exception {
		// Counting first keeps the check valid whatever earlier tests delivered to the shared
		// server.
		int antes = smtp.getReceivedMessages().length;
		BFactura factura = enviarFactura("001-979-000000201", "juan@correo.example");
		MimeMessage[] recibidos = smtp.getReceivedMessages();
		assertEquals(antes + 1, recibidos.length);
		MimeMessage correo = recibidos[antes];
		assertEquals("juan@correo.example", ((javax.mail.internet.InternetAddress) correo.getAllRecipients()[0]).getAddress());
		Multipart partes = (Multipart) correo.getContent();
		// Parts expected in this order: body text, RIDE PDF, authorized XML.
		assertEquals(3, partes.getCount());
		// Every PAR_ placeholder of the template set in enviarFactura is replaced: the client
		// name, the document type, the document number, and the access key as the authorization
		// number.
		assertEquals("Estimado JUAN PEREZ, su FACTURA 001-979-000000201 fue autorizada con el numero "
				+ factura.getClaveAcceso() + ".", GreenMailUtil.getBody(partes.getBodyPart(0)).trim());
		assertEquals("RIDE-001-979-000000201.pdf", partes.getBodyPart(1).getFileName());
		// Only size is checked: more than 1000 characters stands for a real PDF being attached.
		assertTrue(GreenMailUtil.getBody(partes.getBodyPart(1)).length() > 1000);
		assertEquals("XML-001-979-000000201.xml", partes.getBodyPart(2).getFileName());
		String xml = new String(partes.getBodyPart(2).getInputStream().readAllBytes(), "UTF-8");
		assertTrue(xml.contains("AUTORIZADO"));
		assertTrue(xml.contains(factura.getClaveAcceso()));
		assertTrue(xml, xml.contains(TILDES));
	}

	@Test(expected = MessagingException.class)
	public void fallaDelEnvioLlegaAlLlamador() throws Exception {
		// The port comes from a socket that is closed right away, so nothing listens there and the
		// SMTP connection is expected to be refused.
		int cerrado;
		try (ServerSocket s = new ServerSocket(0)) {
			cerrado = s.getLocalPort();
		}
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(true);
		conf.getConf_EMAIL().setHost("127.0.0.1");
		conf.getConf_EMAIL().setPuerto(String.valueOf(cerrado));
		ServicioMatch servicio = DatosDePrueba.servicioMatch(false);
		String xml = servicio.generarXml_Factura(servicio.empatar_Factura(
				DatosDePrueba.factura("001-979-000000203", DatosDePrueba.cliente("9999999999999", 1, "juan@correo.example"))));
		ClaseEmail clase = conf.getClase_EMAIL();
		clase.setEmail_Destinatario("juan@correo.example");
		clase.setNumeroComprobante("001-979-000000203");
		// The generated, unauthorized XML fills both the extra-information and the authorized-XML
		// slots, enough for the sender to build its parts.
		clase.setInformacionAdicional1(xml);
		clase.setXmlConAutorizacion(xml);
		ServicioEmail servicioEmail = new ServicioEmail();
		servicioEmail.setConfiguracionEmail(conf.getConf_EMAIL());
		servicioEmail.setConfiguracionRepositorio(conf.getConf_REPO());
		servicioEmail.setClaseEmail(clase);
		// The test passes only if this call lets MessagingException propagate rather than catching
		// it.
		servicioEmail.enviar_Mail_DocumentoAutorizado_Mime();
	}

	@Test
	public void sinDestinatarioNoSeEnviaNada() throws Exception {
		int antes = smtp.getReceivedMessages().length;
		// Empty email address; afterwards the received count must be unchanged.
		enviarFactura("001-979-000000202", "");
		assertEquals(antes, smtp.getReceivedMessages().length);
	}
}
