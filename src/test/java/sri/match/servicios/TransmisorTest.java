/*
 * Sends each document type end to end through Transmisor to the local SRI server from stubs, then
 * queries its authorization with ConsultaAutorizacion. Each send is checked by state,
 * authorization number and the returned XML. Every test gets a fresh ConfiguracionMaestro with
 * email off, but all of them share one temporary repository and one server per JVM. Because the
 * server remembers every key it has received, each test uses its own document number. Only
 * documentoEnviadoDosVecesVuelveDevuelta repeats a key, and it does so on purpose.
 */
package sri.match.servicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BComprobanteRetencion;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BGuiaRemision;
import doel.sri.modelo.BNotaCredito;
import doel.sri.modelo.BNotaDebito;
import doel.sri.modelosri.RespuestaAutorizacion;
import doel.sri.modelosri.RespuestaRecepcion;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPMessage;

import org.junit.Test;

import sri.match.DatosDePrueba;
import sri.match.EntornoDePrueba;
import sri.match.modelo.RespuestaMatch;

/**
 * Transmisor as the sending mains call it, against the SRI stand-in of stubs/.
 */
public class TransmisorTest {

	private static final String CORREO = "cliente@correo.example";

	/**
	 * The text holds accented and diaeresis letters, which come back altered if any step encodes
	 * or decodes with the platform charset instead of UTF-8.
	 */
	private static final String TILDES = "CAF\u00c9 \u00c1RABE AG\u00dcERO";

	private final ServicioMatch servicio = DatosDePrueba.servicioMatch(false);

	/** The document was received (Transmisor went on to ask for it) and the SRI authorized it. */
	private static RespuestaAutorizacion verificarAutorizado(ConfiguracionMaestro conf, String numero, String clave) throws Exception {
		// Transmisor must have stored the number in the configuration's email object.
		assertEquals(numero, conf.getClase_EMAIL().getNumeroComprobante());
		// A separate configuration carries only this number and key, so the query does not depend
		// on what the sending one holds.
		ConfiguracionMaestro consulta = EntornoDePrueba.configuracion(false);
		consulta.getClase_EMAIL().setNumeroComprobante(numero);
		consulta.getClase_EMAIL().setClaveAcceso(clave);
		RespuestaAutorizacion respuesta = new ConsultaAutorizacion(consulta).consultar_Autorizacion();
		assertEquals("AUTORIZADO", respuesta.getEstado());
		assertEquals(clave, respuesta.getNumeroAutorizacion());
		// The authorization returns the stored XML as text, so the key tag must appear inside it.
		assertTrue(respuesta.getComprobante().contains("<claveAcceso>" + clave + "</claveAcceso>"));
		return respuesta;
	}

	private BFactura enviarFactura(ConfiguracionMaestro conf, String numero) throws Exception {
		BFactura factura = DatosDePrueba.factura(numero, DatosDePrueba.cliente("9999999999999", 1, CORREO));
		RespuestaMatch r = servicio.empatar_Factura(factura);
		// The description is changed after mapping and before rendering, so the accented text goes
		// through signing, sending and authorization.
		r.getFacturaCompel().getDetalles().get(0).setDescripcion(TILDES);
		factura.setXml(servicio.generarXml_Factura(r));
		// The key is cut out of the rendered XML and stored on the invoice, where Transmisor and
		// the later query read it.
		factura.setClaveAcceso(claveDe(factura.getXml()));
		new Transmisor(conf).transmitirFactura(factura);
		return factura;
	}

	/** Accented text is signed and read back intact although the platform charset is not UTF-8. */
	@Test
	public void facturaEnviadaYAutorizada() throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(false);
		BFactura factura = enviarFactura(conf, "001-979-000000101");
		RespuestaAutorizacion respuesta = verificarAutorizado(conf, factura.getNumeroComprobante(), factura.getClaveAcceso());
		assertTrue(respuesta.getComprobante().contains("<descripcion>" + TILDES + "</descripcion>"));
	}

	/** SOAPUtil.sendSoapMessage posts the whole query and returns the whole answer, as sent. */
	@Test
	public void consultaPorSendSoapMessage() throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(false);
		BFactura factura = enviarFactura(conf, "001-979-000000103");
		// crear_SOAP_Autorizacion writes the query envelope to a file. Reading it back into a
		// SOAPMessage tests sendSoapMessage on its own with the body the library builds.
		String ruta = conf.getConf_REPO().getPath_Repositorio_Temporales() + "consulta_http.xml";
		new SOAPService(conf.getConf_WS()).crear_SOAP_Autorizacion(factura.getClaveAcceso(), ruta);
		SOAPMessage consulta;
		try (InputStream in = new FileInputStream(ruta)) {
			consulta = MessageFactory.newInstance().createMessage(new MimeHeaders(), in);
		}
		String respuesta = new SOAPUtil().sendSoapMessage(consulta, conf.getConf_WS().getUrlServicioWeb_Autorizacion(), null);
		assertTrue(respuesta, respuesta.contains("<estado>AUTORIZADO</estado>"));
		assertTrue(respuesta, respuesta.contains(TILDES));
		// The answer must hold no NUL character, only the text the server sent.
		assertFalse(respuesta.contains("\0"));
	}

	@Test
	public void solicitudesSoapEscritasQuedanCerradas() throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(false);
		String temporales = conf.getConf_REPO().getPath_Repositorio_Temporales();
		// crear_SOAP_Recepcion reads its input from disk, so a small XML file is written first.
		Files.write(Paths.get(temporales + "firmado.xml"), "<factura/>".getBytes("UTF-8"));
		SOAPService soap = new SOAPService(conf.getConf_WS());
		soap.crear_SOAP_Recepcion_Contenido("<factura/>", temporales + "recepcion_contenido.xml");
		soap.crear_SOAP_Recepcion(temporales + "firmado.xml", temporales + "recepcion.xml");
		// The key "0" is enough here, since only whether the written file stays open is checked.
		soap.crear_SOAP_Autorizacion("0", temporales + "autorizacion.xml");
		for (String archivo : new String[] { "recepcion_contenido.xml", "recepcion.xml", "autorizacion.xml" }) {
			// abierto looks for a descriptor of this JVM still pointing at the file, so the check
			// only works where /proc/self/fd exists.
			assertFalse(archivo, EntornoDePrueba.abierto(temporales + archivo));
		}
	}

	@Test
	public void notaDeCreditoEnviadaYAutorizada() throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(false);
		BNotaCredito nota = DatosDePrueba.notaCredito("001-997-000000101", CORREO);
		// Same flow as the invoice: map, render, take the key from the XML, transmit, then check
		// authorization by number.
		nota.setXml(servicio.generarXml_NotaCredito(servicio.empatar_NotaDeCredito(nota)));
		nota.setClaveAcceso(claveDe(nota.getXml()));
		new Transmisor(conf).transmitirNotaCredito(nota);
		verificarAutorizado(conf, nota.getNumero(), nota.getClaveAcceso());
	}

	@Test
	public void notaDeDebitoEnviadaYAutorizada() throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(false);
		BNotaDebito nota = DatosDePrueba.notaDebito("001-996-000000101", CORREO);
		nota.setXml(servicio.generarXml_NotaDebito(servicio.empatar_NotaDeDebito(nota)));
		nota.setClaveAcceso(claveDe(nota.getXml()));
		new Transmisor(conf).transmitirNotaDebito(nota);
		verificarAutorizado(conf, nota.getNumeroComprobante(), nota.getClaveAcceso());
	}

	@Test
	public void retencionEnviadaYAutorizada() throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(false);
		BComprobanteRetencion retencion = DatosDePrueba.retencion("001-995-000000101", CORREO);
		retencion.setXml(servicio.generarXml_ComprobanteRetencion(servicio.empatar_ComprobanteRetencion(retencion)));
		retencion.setClaveAcceso(claveDe(retencion.getXml()));
		new Transmisor(conf).transmitirComprobanteRetencion(retencion);
		verificarAutorizado(conf, retencion.getNumeroComprobante(), retencion.getClaveAcceso());
	}

	@Test
	public void guiaEnviadaYAutorizada() throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(false);
		BGuiaRemision guia = DatosDePrueba.guia("001-994-000000101", CORREO);
		guia.setXml(servicio.generarXml_GuiaRemision(servicio.empatar_GuiaRemision(guia)));
		guia.setClaveAcceso(claveDe(guia.getXml()));
		new Transmisor(conf).transmitirGuiaRemision(guia);
		verificarAutorizado(conf, guia.getNumeroComprobante(), guia.getClaveAcceso());
	}

	@Test
	public void documentoEnviadoDosVecesVuelveDevuelta() throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(false);
		BFactura factura = DatosDePrueba.factura("001-979-000000102", DatosDePrueba.cliente("9999999999999", 1, CORREO));
		factura.setXml(servicio.generarXml_Factura(servicio.empatar_Factura(factura)));
		factura.setClaveAcceso(claveDe(factura.getXml()));
		Transmisor transmisor = new Transmisor(conf);
		// The first send gets this key received and authorized.
		transmisor.transmitirFactura(factura);

		String temporales = conf.getConf_REPO().getPath_Repositorio_Temporales();
		// Transmisor left the signed XML in the temporary folder, in a file named after the
		// document number. It is sent again by hand with the same key.
		String firmado = new String(Files.readAllBytes(Paths.get(temporales + "001-979-000000102.xml")), "UTF-8");
		SOAPService soap = new SOAPService(conf.getConf_WS());
		soap.crear_SOAP_Recepcion_Contenido(firmado, temporales + "otra_vez.xml");
		RespuestaRecepcion respuesta = soap.leer_Resultante_Recepcion(soap.enviar_SOAP_Recepcion(temporales + "otra_vez.xml"), temporales + "otra_vez_resp.xml");
		// The repeated answer is passed to procesarRespuestaRecepcion, which must not throw; the
		// asserts then read the parsed fields.
		transmisor.procesarRespuestaRecepcion(factura.getNumeroComprobante(), factura.getClaveAcceso(), CORREO, respuesta);

		assertEquals("DEVUELTA", respuesta.getEstado());
		assertEquals(43, respuesta.getPrimerCodigoMensajeSri());
		// getMensajeGeneral joins state, the code in brackets, the message and the additional
		// info, separated by " - ".
		assertEquals("DEVUELTA - [43] CLAVE ACCESO REGISTRADA - La clave de acceso " + factura.getClaveAcceso() + " ya fue recibida",
				respuesta.getMensajeGeneral());
	}

	@Test
	public void claveDesconocidaNoExisteEnElSri() throws Exception {
		ConfiguracionMaestro conf = EntornoDePrueba.configuracion(false);
		conf.getClase_EMAIL().setNumeroComprobante("001-999-190000033");
		conf.getClase_EMAIL().setClaveAcceso("0905201901179214159100110019991900000337867354414");
		// A key the server never received gives numeroComprobantes 0, which the library must
		// report as not existing in the SRI.
		RespuestaAutorizacion respuesta = new ConsultaAutorizacion(conf).consultar_Autorizacion();
		assertFalse(respuesta.isExisteComprobanteEnSRI());
	}

	private static String claveDe(String xml) {
		// 13 is the length of "<claveAcceso>". Without the tag, indexOf gives -1 and substring
		// throws.
		return xml.substring(xml.indexOf("<claveAcceso>") + 13, xml.indexOf("</claveAcceso>"));
	}
}
