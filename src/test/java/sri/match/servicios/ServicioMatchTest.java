/*
 * Checks that ServicioMatch turns each kind of source document (invoice, credit note, debit note,
 * withholding and delivery guide) into the expected SRI XML. Each test builds data with
 * DatosDePrueba, maps it with an empatar_ method and renders it with the matching generarXml_
 * method. It then parses the text with XmlDePrueba and reads values by XPath. verificarCabecera
 * holds the checks shared by every document type: root element, id and version attributes, the
 * infoTributaria fields and the layout of the 49-digit key.
 */
package sri.match.servicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sri.match.XmlDePrueba.parsear;
import static sri.match.XmlDePrueba.valor;

import doel.sri.modelo.BFactura;
import doel.sri.util.HerramientaPortal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;

import sri.match.DatosDePrueba;
import sri.match.modelo.RespuestaMatch;
import sri.match.util.UtilMatch;

public class ServicioMatchTest {

	/**
	 * JUnit creates a new instance for each test method, so each test gets its own ServicioMatch.
	 * The false setting is the one verificarCabecera pairs with environment 1 in the key.
	 */
	private final ServicioMatch servicio = DatosDePrueba.servicioMatch(false);

	private static final String CORREO = "cliente@correo.example";

	/**
	 * The access key is ddMMyyyy, codDoc, RUC, environment, series, sequence, numeric code,
	 * emission type and the modulo-11 digit of the first 48; the number splits into its header.
	 */
	private static void verificarCabecera(Document doc, String raiz, String codDoc, String numero) throws Exception {
		assertEquals(raiz, doc.getDocumentElement().getNodeName());
		assertEquals("comprobante", doc.getDocumentElement().getAttribute("id"));
		assertEquals("1.1.0", doc.getDocumentElement().getAttribute("version"));
		String it = "/" + raiz + "/infoTributaria/";
		// numero is estab-ptoEmi-secuencial. For 001-979-180005363 the parts are 001, 979 and
		// 180005363, so the key must hold 001979 at 24..29 and 180005363 at 30..38.
		String[] partes = numero.split("-");
		assertEquals(partes[0], valor(doc, it + "estab"));
		assertEquals(partes[1], valor(doc, it + "ptoEmi"));
		assertEquals(partes[2], valor(doc, it + "secuencial"));
		assertEquals(codDoc, valor(doc, it + "codDoc"));
		String clave = valor(doc, it + "claveAcceso");
		assertTrue(clave, clave.matches("\\d{49}"));
		// The first 8 digits must be the day the test runs, in ddMMyyyy form.
		assertEquals(new SimpleDateFormat("ddMMyyyy").format(new Date()), clave.substring(0, 8));
		assertEquals(codDoc, clave.substring(8, 10));
		assertEquals(DatosDePrueba.RUC, clave.substring(10, 23));
		// Position 23 is the environment, 1 for the servicio built with false.
		assertEquals("1", clave.substring(23, 24));
		assertEquals(partes[0] + partes[1], clave.substring(24, 30));
		assertEquals(partes[2], clave.substring(30, 39));
		// Digits 39..46 are not checked; position 47, the emission type, must be 1.
		assertEquals("1", clave.substring(47, 48));
		// Subtracting '0' turns the last character into its digit, which must equal
		// HerramientaPortal's modulo-11 digit of the first 48.
		assertEquals(HerramientaPortal.digitoDeVerificacionModulo11(clave.substring(0, 48)), clave.charAt(48) - '0');
	}

	@Test
	public void facturaConSuClaveTotalesPagosEInformacionAdicional() throws Exception {
		RespuestaMatch r = servicio.empatar_Factura(DatosDePrueba.factura("001-979-180005363", DatosDePrueba.cliente("9999999999999", 1, CORREO)));
		Document doc = parsear(servicio.generarXml_Factura(r));
		verificarCabecera(doc, "factura", "01", "001-979-180005363");
		// The all-nines identification must give buyer type 07 and the fixed name CONSUMIDOR
		// FINAL.
		assertEquals("07", valor(doc, "/factura/infoFactura/tipoIdentificacionComprador"));
		assertEquals("CONSUMIDOR FINAL", valor(doc, "/factura/infoFactura/razonSocialComprador"));
		// Amounts are written as Java prints doubles, with .0: 100 without taxes plus 12 of tax
		// gives 112.0.
		assertEquals("100.0", valor(doc, "/factura/infoFactura/totalSinImpuestos"));
		assertEquals("12.0", valor(doc, "/factura/infoFactura/totalConImpuestos/totalImpuesto/valor"));
		assertEquals("112.0", valor(doc, "/factura/infoFactura/importeTotal"));
		assertEquals("20", valor(doc, "/factura/infoFactura/pagos/pago/formaPago"));
		// count() comes back as the text "0", so an invoice without compensation data must have no
		// compensaciones element at all.
		assertEquals("0", valor(doc, "count(//compensaciones)"));
		assertEquals("PRODUCTO 1", valor(doc, "/factura/detalles/detalle/descripcion"));
		// The additional detail value is NAME=value pairs, each followed by a comma, the last one
		// included.
		assertEquals("CODIGO=COD1,CANTIDAD=10.0,", valor(doc, "/factura/detalles/detalle/detallesAdicionales/detAdicional[@nombre='ADICIONAL1']/@valor"));
		assertEquals(CORREO, valor(doc, "/factura/infoAdicional/campoAdicional[@nombre='EMAIL']"));
		assertEquals("1", valor(doc, "/factura/infoAdicional/campoAdicional[@nombre='TOTAL ITEMS']"));
	}

	@Test
	public void facturaDeZonaAfectadaLlevaSuCompensacion() throws Exception {
		BFactura factura = DatosDePrueba.factura("001-979-000000001", DatosDePrueba.cliente("9999999999999", 1, CORREO));
		// Setting a compensation code, a rate of 2 and a discount of 2.24 must add one
		// compensacion with that value and a LEYENDA naming the 2% rate.
		factura.setCodigoTarifaCompensacion("1");
		factura.setTarifaCompensacion(2d);
		factura.setValorDescuentoCompensacion(2.24d);
		Document doc = parsear(servicio.generarXml_Factura(servicio.empatar_Factura(factura)));
		assertEquals("2.24", valor(doc, "/factura/infoFactura/compensaciones/compensacion/valor"));
		assertEquals("DESCUENTO SOLIDARIO 2% IVA", valor(doc, "/factura/infoAdicional/campoAdicional[@nombre='LEYENDA']"));
	}

	@Test
	public void compradorSegunIdentificacionYAmbiente() throws Exception {
		// Each case is an identification, the second cliente argument and the expected buyer type.
		// A 10-digit number gives 05, a 13-digit one ending in 001 gives 04 and an alphanumeric
		// one gives 06.
		String[][] casos = { { "1713328506", "5", "05" }, { "1713328506001", "5", "04" }, { "AB123456", "3", "06" } };
		for (String[] caso : casos) {
			RespuestaMatch r = servicio.empatar_Factura(DatosDePrueba.factura("001-001-000000001",
					DatosDePrueba.cliente(caso[0], Integer.parseInt(caso[1]), CORREO)));
			assertEquals(caso[0], caso[2], r.getFacturaCompel().getInfoFactura().getTipoIdentificacionComprador());
			// With the false servicio every case gets the fixed test buyer name, not the client's
			// own.
			assertEquals("PRUEBAS SERVICIO DE RENTAS INTERNAS", r.getFacturaCompel().getInfoFactura().getRazonSocialComprador());
		}
		// Built with true, the XML must carry ambiente 2 and the client's own name, whose
		// ampersand must survive escaping on write and unescaping on parse.
		ServicioMatch produccion = DatosDePrueba.servicioMatch(true);
		Document doc = parsear(produccion.generarXml_Factura(produccion.empatar_Factura(
				DatosDePrueba.factura("001-001-000000001", DatosDePrueba.cliente("1713328506", 5, CORREO)))));
		assertEquals("2", valor(doc, "/factura/infoTributaria/ambiente"));
		assertEquals("JUAN PEREZ & HIJOS", valor(doc, "/factura/infoFactura/razonSocialComprador"));
	}

	@Test
	public void notaDeCreditoReproduceLaFacturaQueModifica() throws Exception {
		// The credit note must carry the number, total 112.0, reason and item code of the invoice
		// it modifies.
		RespuestaMatch r = servicio.empatar_NotaDeCredito(DatosDePrueba.notaCredito("001-997-000000004", CORREO));
		Document doc = parsear(servicio.generarXml_NotaCredito(r));
		verificarCabecera(doc, "notaCredito", "04", "001-997-000000004");
		assertEquals("001-998-000000002", valor(doc, "/notaCredito/infoNotaCredito/numDocModificado"));
		assertEquals("112.0", valor(doc, "/notaCredito/infoNotaCredito/valorModificacion"));
		assertEquals("DEVOLUCION-PRODUCTO FALLADO", valor(doc, "/notaCredito/infoNotaCredito/motivo"));
		assertEquals("COD1", valor(doc, "/notaCredito/detalles/detalle/codigoInterno"));
		assertEquals("NORTE", valor(doc, "/notaCredito/infoAdicional/campoAdicional[@nombre='DIRECCION']"));
	}

	@Test
	public void multaDeNotaDeCreditoVaAlCeroPorCientoDeIva() {
		// The fully qualified name is the compel credit-note Detalle list that
		// add_DetalleMulta_NotaCredito fills.
		List<ec.compel.modelo.notaDeCredito.Detalle> detalles = new ArrayList<>();
		new UtilMatch().add_DetalleMulta_NotaCredito(detalles, "MULTA", 5d, "4");
		// A penalty line of 5 must get tax code 2 (IVA) with percentage code 0, whatever the last
		// argument.
		assertEquals("2", detalles.get(0).getImpuestos().get(0).getCodigo());
		assertEquals("0", detalles.get(0).getImpuestos().get(0).getCodigoPorcentaje());
	}

	@Test
	public void notaDeDebitoConSusMotivos() throws Exception {
		RespuestaMatch r = servicio.empatar_NotaDeDebito(DatosDePrueba.notaDebito("001-996-000000001", CORREO));
		Document doc = parsear(servicio.generarXml_NotaDebito(r));
		verificarCabecera(doc, "notaDebito", "05", "001-996-000000001");
		assertEquals("9999999999999", valor(doc, "/notaDebito/infoNotaDebito/identificacionComprador"));
		assertEquals("1.2", valor(doc, "/notaDebito/infoNotaDebito/impuestos/impuesto/valor"));
		// The total is the base plus the 1.2 of tax, 11.2.
		assertEquals("11.2", valor(doc, "/notaDebito/infoNotaDebito/valorTotal"));
		assertEquals("INTERES POR MORA", valor(doc, "/notaDebito/motivos/motivo/razon"));
		assertEquals(CORREO, valor(doc, "/notaDebito/infoAdicional/campoAdicional[@nombre='EMAIL']"));
	}

	@Test
	public void retencionConSuPeriodoFiscalEImpuestos() throws Exception {
		RespuestaMatch r = servicio.empatar_ComprobanteRetencion(DatosDePrueba.retencion("001-995-000000002", CORREO));
		Document doc = parsear(servicio.generarXml_ComprobanteRetencion(r));
		verificarCabecera(doc, "comprobanteRetencion", "07", "001-995-000000002");
		assertEquals("1713328506001", valor(doc, "/comprobanteRetencion/infoCompRetencion/identificacionSujetoRetenido"));
		// periodoFiscal is the current month as MM/yyyy.
		assertEquals(new SimpleDateFormat("MM/yyyy").format(new Date()), valor(doc, "/comprobanteRetencion/infoCompRetencion/periodoFiscal"));
		assertEquals("2", valor(doc, "/comprobanteRetencion/impuestos/impuesto/codigo"));
		assertEquals("30.0", valor(doc, "/comprobanteRetencion/impuestos/impuesto/valorRetenido"));
		// The supporting document number is written without dashes, 15 digits.
		assertEquals("001998000000001", valor(doc, "/comprobanteRetencion/impuestos/impuesto/numDocSustento"));
	}

	@Test
	public void guiaConSusDestinatariosYDetalles() throws Exception {
		RespuestaMatch r = servicio.empatar_GuiaRemision(DatosDePrueba.guia("001-994-000000002", CORREO));
		Document doc = parsear(servicio.generarXml_GuiaRemision(r));
		verificarCabecera(doc, "guiaRemision", "06", "001-994-000000002");
		assertEquals("1796875790001", valor(doc, "/guiaRemision/infoGuiaRemision/rucTransportista"));
		assertEquals("PCR-3461", valor(doc, "/guiaRemision/infoGuiaRemision/placa"));
		// Each destination carries codDocSustento 01, the invoice code.
		assertEquals("01", valor(doc, "/guiaRemision/destinatarios/destinatario/codDocSustento"));
		assertEquals("100", valor(doc, "/guiaRemision/destinatarios/destinatario/detalles/detalle/cantidad"));
		assertEquals("TRA-0001", valor(doc, "/guiaRemision/infoAdicional/campoAdicional[@nombre='ORDEN TRABAJO']"));
	}
}
