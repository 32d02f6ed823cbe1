/*
 * Renders RIDE PDFs from XML generated by ServicioMatch and checks the extracted text of each
 * document kind for its title, number, access key, details and totals. textoDelRide calls
 * RideExport.export with a logo path that does not exist and fixed authorization data, then
 * extracts the text with PDFBox. One test reads report parameters directly instead of text.
 * Another runs the standalone RIDE mains against files on disk.
 */
package ec.rideexport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import doel.sri.bridge.ConfiguracionRepositorio;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BImpuesto;
import doel.sri.modelo.BNotaCredito;
import doel.sri.modelo.BNotaDebito;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import sri.match.DatosDePrueba;
import sri.match.modelo.RespuestaMatch;
import sri.match.servicios.ServicioMatch;
import sri.match.test.TestFacturaRIDE2;
import sri.match.test.TestRetencionRIDE;

/**
 * RideExport.export as the RIDE mains call it, on XML written by ServicioMatch.
 */
public class RideExportTest {

	/**
	 * Non-production service shared by all tests; each test builds its own new documents from
	 * DatosDePrueba.
	 */
	private final ServicioMatch servicio = DatosDePrueba.servicioMatch(false);

	private static String textoDelRide(String xml) throws Exception {
		InputStream pdf = RideExport.export("/no/existe/logo.png", "1234567890", "2026-12-17 10:00:00", xml.getBytes("UTF-8"));
		try (PDDocument doc = PDDocument.load(pdf)) {
			return new PDFTextStripper().getText(doc);
		}
	}

	/**
	 * (?s) lets the pattern span lines; without a claveAcceso tag the whole XML comes back
	 * unchanged and the later containment check fails.
	 */
	private static String clave(String xml) {
		return xml.replaceAll("(?s).*<claveAcceso>(\\d+)</claveAcceso>.*", "$1");
	}

	/**
	 * The failure message names the missing fragment and prints the full text, which makes a
	 * layout change easy to diagnose.
	 */
	private static void contiene(String texto, String... partes) {
		for (String parte : partes) {
			assertTrue(parte + " no esta en\n" + texto, texto.contains(parte));
		}
	}

	private BFactura factura() {
		return DatosDePrueba.factura("001-979-000000301", DatosDePrueba.cliente("9999999999999", 1, "a@correo.example"));
	}

	@Test
	public void facturaConTarifaDoceMuestraNumeroClaveDetalleYTotal() throws Exception {
		String xml = servicio.generarXml_Factura(servicio.empatar_Factura(factura()));
		String texto = textoDelRide(xml);
		// 112.00 is the total of DatosDePrueba.factura: 100.00 plus 12.00 VAT.
		contiene(texto, "FACTURA", "No. 001-979-000000301", clave(xml), "PRODUCTO 1", "SUBTOTAL 12%", "112.00",
				"Otros con utilizaci\u00f3n del sistema financiero");
		// Without a compensation code, no compensation line may appear.
		assertFalse(texto.contains("COMPENSACI\u00d3N"));
	}

	@Test
	public void facturaSegunTarifaYZonaAfectada() throws Exception {
		BFactura factura = factura();
		// A VAT entry with percentage code 3 and 14.00 on 100.00 changes the subtotal label to
		// 14%.
		factura.setImpuestos(Arrays.asList(DatosDePrueba.iva("3", 100d, 14d)));
		contiene(textoDelRide(servicio.generarXml_Factura(servicio.empatar_Factura(factura))), "SUBTOTAL 14%");
		factura = factura();
		// Compensation code 1 with a 2.24 discount makes both the compensation and the
		// amount-to-pay lines appear.
		factura.setCodigoTarifaCompensacion("1");
		factura.setValorDescuentoCompensacion(2.24d);
		contiene(textoDelRide(servicio.generarXml_Factura(servicio.empatar_Factura(factura))), "COMPENSACI\u00d3N", "VALOR A PAGAR");
	}

	@Test
	public void notaDeCreditoSegunTarifaYZonaAfectada() throws Exception {
		BNotaCredito nota = DatosDePrueba.notaCredito("001-997-000000301", "a@correo.example");
		String xml = servicio.generarXml_NotaCredito(servicio.empatar_NotaDeCredito(nota));
		String texto = textoDelRide(xml);
		contiene(texto, "NOTA DE CR\u00c9DITO", "No. 001-997-000000301", clave(xml), "PRODUCTO 1", "SUBTOTAL 12%", "112.00",
				"FACTURA 001-998-000000002", "DEVOLUCION-PRODUCTO FALLADO");
		// The same note object is reused, so each change builds on the previous one; the third
		// render has both the 14% entry and the compensation.
		nota.getFactura().setImpuestos(Arrays.asList(DatosDePrueba.iva("3", 100d, 14d)));
		contiene(textoDelRide(servicio.generarXml_NotaCredito(servicio.empatar_NotaDeCredito(nota))), "SUBTOTAL 14%");
		nota.getFactura().setCodigoTarifaCompensacion("1");
		nota.getFactura().setValorDescuentoCompensacion(2.24d);
		contiene(textoDelRide(servicio.generarXml_NotaCredito(servicio.empatar_NotaDeCredito(nota))), "COMPENSACI\u00d3N");
	}

	@Test
	public void notaDeDebitoMuestraSusMotivosYTotal() throws Exception {
		String xml = servicio.generarXml_NotaDebito(servicio.empatar_NotaDeDebito(DatosDePrueba.notaDebito("001-996-000000301", "a@correo.example")));
		// 11.20 is the debit note total: a 10.00 reason plus 1.20 VAT.
		contiene(textoDelRide(xml), "NOTA DE D\u00c9BITO", "No. 001-996-000000301", clave(xml), "INTERES POR MORA", "11.20");
	}

	@Test
	public void retencionMuestraElImpuestoRetenidoYSuTotal() throws Exception {
		String xml = servicio.generarXml_ComprobanteRetencion(servicio.empatar_ComprobanteRetencion(
				DatosDePrueba.retencion("001-995-000000301", "a@correo.example")));
		String texto = textoDelRide(xml);
		// 001998000000001 is the supporting document number 001-998-000000001 without dashes;
		// 30.00 is 30% of the 100.00 base.
		contiene(texto, "COMPROBANTE DE RETENCI\u00d3N", "No. 001-995-000000301", clave(xml), "001998000000001", "IVA", "30.00");
		// Only a VAT withholding exists, so no income-tax line may be printed.
		assertFalse(texto.contains("RENTA"));
	}

	@Test
	public void guiaMuestraTransportistaYDestinatario() throws Exception {
		String xml = servicio.generarXml_GuiaRemision(servicio.empatar_GuiaRemision(DatosDePrueba.guia("001-994-000000301", "a@correo.example")));
		contiene(textoDelRide(xml), "GU\u00cdA DE REMISI\u00d3N", "No. 001-994-000000301", clave(xml), "TRANSPORTES S.A.", "PCR-3461",
				"EMPRESA EJEMPLO S.A.", "TRASLADO MERCADERIA", "FACTURA 001-999-000000001", "PRODUCTO COD-0001");
	}

	@Test
	public void iceEIrbpnrMuestranElValorDelImpuestoNoSuBase() throws Exception {
		// codigoSri 3 and 5 turn these entries into the two taxes whose values, 15 and 2, must
		// reach the parameters par_bdc_ice and par_bdc_irbpnr instead of their shared base of 100.
		BImpuesto ice = DatosDePrueba.iva("3072", 100d, 15d);
		ice.setCodigoSri("3");
		BImpuesto irbpnr = DatosDePrueba.iva("5001", 100d, 2d);
		irbpnr.setCodigoSri("5");
		List<BImpuesto> impuestos = Arrays.asList(DatosDePrueba.iva("2", 100d, 12d), ice, irbpnr);
		BFactura factura = factura();
		factura.setImpuestos(impuestos);
		BNotaCredito notaCredito = DatosDePrueba.notaCredito("001-997-000000302", "a@correo.example");
		notaCredito.getFactura().setImpuestos(impuestos);
		BNotaDebito notaDebito = DatosDePrueba.notaDebito("001-996-000000302", "a@correo.example");
		notaDebito.setImpuestos(impuestos);
		// Builds the RIDE subclasses directly, with null first arguments, so their params can be
		// inspected without exporting a PDF.
		RideExport[] rides = { new RideFactura(null, null, null, servicio.generarXml_Factura(servicio.empatar_Factura(factura)).getBytes("UTF-8")),
				new RideNotaCredito(null, null, null, servicio.generarXml_NotaCredito(servicio.empatar_NotaDeCredito(notaCredito)).getBytes("UTF-8")),
				new RideNotaDebito(null, null, null, servicio.generarXml_NotaDebito(servicio.empatar_NotaDeDebito(notaDebito)).getBytes("UTF-8")) };
		for (RideExport ride : rides) {
			// The parameter must hold 15.0, the tax value, not 100.0, the base.
			assertEquals("15.0", ride.params.get("par_bdc_ice").toString());
			assertEquals("2.0", ride.params.get("par_bdc_irbpnr").toString());
		}
	}

	/** The RIDE mains read the signed file as UTF-8 although the platform charset is not UTF-8. */
	@Test
	public void mainsDeRideLeenElXmlEnUtf8() throws Exception {
		// Accented name that comes out garbled unless the file is decoded as UTF-8.
		String nombre = "JOS\u00c9 \u00c1LVAREZ AG\u00dcERO";
		RespuestaMatch r = servicio.empatar_Factura(DatosDePrueba.factura("001-999-180000051", DatosDePrueba.cliente("9999999999999", 1, "a@correo.example")));
		r.getFacturaCompel().getInfoFactura().setRazonSocialComprador(nombre);
		// The Callable wrapper runs each static main inside textoDelMain's file setup and cleanup.
		contiene(textoDelMain("001-999-180000051", servicio.generarXml_Factura(r), "RIDE-FACT2-", () -> {
			TestFacturaRIDE2.main(null);
			return null;
		}), nombre);
		r = servicio.empatar_ComprobanteRetencion(DatosDePrueba.retencion("001-995-000000002", "a@correo.example"));
		r.getComprobanteRetencionCompel().getInfoCompRetencion().setRazonSocialSujetoRetenido(nombre);
		contiene(textoDelMain("001-995-000000002", servicio.generarXml_ComprobanteRetencion(r), "RIDE-NCR-", () -> {
			TestRetencionRIDE.main(null);
			return null;
		}), nombre);
	}

	/** Runs a RIDE main on its input file, a file of that literal name in the working folder. */
	private static String textoDelMain(String numero, String xml, String prefijoPdf, Callable<?> main) throws Exception {
		File entrada = new File("C:\\repo_local_elec\\temporales\\" + numero + ".xml");
		// The PDF is looked for in the repository's temporary folder as prefix plus number, for
		// example RIDE-FACT2-001-999-180000051.pdf.
		File pdf = new File(new ConfiguracionRepositorio().getPath_Repositorio_Temporales() + prefijoPdf + numero + ".pdf");
		Files.write(entrada.toPath(), xml.getBytes("UTF-8"));
		try {
			main.call();
			try (PDDocument doc = PDDocument.load(pdf)) {
				return new PDFTextStripper().getText(doc);
			}
		} finally {
			// Both files are removed even when main or the PDF load throws, so runs do not leave
			// stale inputs behind.
			entrada.delete();
			pdf.delete();
		}
	}
}
