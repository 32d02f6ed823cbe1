/*
 * Builds sample electronic tax documents as in-memory object graphs and prints each one as XML to
 * standard output. Each document type has a pair of methods. A creacion2 method fills an
 * InfoTributaria header, a type-specific info block, line items or taxes, and a list of extra
 * name/value fields. An ejemplo2 method passes that result to XMLFormatter.formato and prints the
 * text it returns. All amounts are literal strings, so nothing here computes or checks totals.
 * main runs one ejemplo2 method, and changing that call picks which document is printed.
 */
package ec.compel;

import ec.compel.modelo.InfoTributaria;
import ec.compel.modelo.comprobanteDeRetencion.ComprobanteDeRetencion;
import ec.compel.modelo.comprobanteDeRetencion.InfoCompRetencion;
import ec.compel.modelo.factura.CampoAdicional;
import ec.compel.modelo.factura.DetAdicional;
import ec.compel.modelo.factura.Detalle;
import ec.compel.modelo.factura.Factura;
import ec.compel.modelo.factura.Impuesto;
import ec.compel.modelo.factura.InfoFactura;
import ec.compel.modelo.factura.Retencion;
import ec.compel.modelo.factura.TotalImpuesto;
import ec.compel.modelo.guiaDeRemision.Destinatario;
import ec.compel.modelo.guiaDeRemision.GuiaDeRemision;
import ec.compel.modelo.guiaDeRemision.InfoGuiaRemision;
import ec.compel.modelo.notaDeCredito.InfoNotaCredito;
import ec.compel.modelo.notaDeCredito.NotaDeCredito;
import ec.compel.modelo.notaDeDebito.InfoNotaDebito;
import ec.compel.modelo.notaDeDebito.Motivo;
import ec.compel.modelo.notaDeDebito.NotaDeDebito;
import ec.compel.util.XMLFormatter;

import freemarker.template.TemplateException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Holds only static methods, so nothing is shared between calls. Each creacion2 method builds a
 * fresh graph with its own new Date() as the emission date.
 */
public class App {

	public static void main(String[] args) {
		// A run builds and prints only the debit note. Each ejemplo2 method is self-contained, so
		// calling a different one here prints that document instead.
		ejemplo2DeImpresionDeNotaDeDebito();
	}

	/**
	 * Builds the invoice, formats it and prints it. Any exception from building or formatting is
	 * caught and its stack trace printed, so this method never throws to its caller.
	 */
	public static void ejemplo2DeImpresionDeFactura() {
		try {
			Factura c = creacion2DeUnaFactura();
			// A new formatter is made per call. formato receives the whole graph, and its returned
			// text goes to standard output unchanged.
			XMLFormatter xmlFormatter = new XMLFormatter();
			System.out.println(xmlFormatter.formato(c));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Assembles an invoice in this order: header, invoice info with tax totals, one line item with
	 * its extra details and taxes, withholdings, then extra fields.
	 */
	private static Factura creacion2DeUnaFactura() throws IOException,
			TemplateException {
		Factura c = new Factura();

		// Read once and given to both InfoTributaria and InfoFactura, so both parts carry the same
		// instant.
		Date fechaEmision = new Date();

		// información tributaria
		InfoTributaria it = new InfoTributaria();
		// Header codes are passed as plain strings. Here tipoEmision is "2" and a
		// codigoDeContingencia is set, whereas the other documents in this class use "1" and pass
		// null for the contingency code.
		it.setAmbiente("1");
		it.setTipoEmision("2");
		it
				.setRazonSocial("EMPRESA PUBLICA DE HIDROCARBUROS DEL ECUADOR EP PEROECUADOR");
		it
				.setNombreComercial("EMPRESA PUBLICA DE HIDROCARBUROS DEL ECUADOR EP PEROECUADOR");
		it.setRuc("1768153530001");
		it.setCodDoc("01");
		it.setEstab("001");
		it.setPtoEmi("501");
		it.setSecuencial("000000008");
		it.setDirMatriz("Alpallana");
		it.setFechaEmision(fechaEmision);
		it.setCodigoDeContingencia("1768042620001100000000000000000000019");
		it.setSerie("001001");

		c.setInfoTributaria(it);

		// información de la factura
		InfoFactura iFac = new InfoFactura();
		iFac.setFechaEmision(fechaEmision);
		iFac.setDirEstablecimiento("Alpallana");
		iFac.setContribuyenteEspecial("5318");
		iFac.setObligadoContabilidad("SI");
		iFac.setTipoIdentificacionComprador("04");
		iFac.setGuiaRemision("001-001-000000001");
		iFac.setRazonSocialComprador("PRUEBAS SERVICIO DE RENTAS INTERNAS");
		iFac.setIdentificacionComprador("1760013210001");
		iFac.setDireccionComprador("Salinas y Santiago");
		// 64.94 matches the line item's precioTotalSinImpuesto: 2.542563 times 25.542365 is about
		// 64.943, which rounds to 64.94.
		iFac.setTotalSinImpuestos("64.94");
		iFac.setTotalDescuento("5.00");

		List<TotalImpuesto> totalConImpuestos = new ArrayList<TotalImpuesto>();
		// Each TotalImpuesto is created, filled, then added. The variable is pointed at a new
		// instance before the second entry; reusing the old object would change the first list
		// entry and add the same object twice.
		TotalImpuesto totalImpuesto = new TotalImpuesto();
		totalImpuesto.setCodigo("2");
		totalImpuesto.setCodigoPorcentaje("2");
		totalImpuesto.setDescuentoAdicional("5.00");
		// 68.19 is 64.94 plus the 3.25 of the code "3" entry below, so this base includes the
		// other tax's value.
		totalImpuesto.setBaseImponible("68.19");
		totalImpuesto.setValor("7.58");

		totalConImpuestos.add(totalImpuesto);
		totalImpuesto = new TotalImpuesto();
		totalImpuesto.setCodigo("3");
		totalImpuesto.setCodigoPorcentaje("3072");
		totalImpuesto.setBaseImponible("64.94");
		// 3.25 is 5 percent of 64.94 (3.247 rounded), matching tarifa "5" on the line item's code
		// "3" tax.
		totalImpuesto.setValor("3.25");
		totalConImpuestos.add(totalImpuesto);

		iFac.setTotalConImpuestos(totalConImpuestos);
		iFac.setPropina("0.00");
		// importeTotal is stored exactly as given; it is not derived from the fields above.
		iFac.setImporteTotal("73.09");
		iFac.setMoneda("DOLAR");

		c.setInfoFactura(iFac);

		// detalles
		List<Detalle> detalles = new ArrayList<Detalle>();

		// The invoice's single line item. Its extra details and its taxes are built into separate
		// lists and attached before the item is added to detalles.
		Detalle detalle = new Detalle();
		detalle.setCodigoPrincipal("125BJC-01");
		detalle.setCodigoAuxiliar("1234D56789-A");
		detalle.setDescripcion("DERIVADOS PETRÓLEO");
		detalle.setCantidad("2.542563");
		detalle.setPrecioUnitario("25.542365");
		detalle.setDescuento("0.00");
		detalle.setPrecioTotalSinImpuesto("64.94");

		List<DetAdicional> detallesAdicionales = new ArrayList<DetAdicional>();
		// Three DetAdicional entries with the same name and value are added. The list keeps all
		// three as separate objects because a new instance is made each time.
		DetAdicional detAdicional = new DetAdicional();
		detAdicional.setNombre("ABCD");
		detAdicional.setValor("EFGH");
		detallesAdicionales.add(detAdicional);
		detAdicional = new DetAdicional();
		detAdicional.setNombre("ABCD");
		detAdicional.setValor("EFGH");

		detallesAdicionales.add(detAdicional);
		detAdicional = new DetAdicional();
		detAdicional.setNombre("ABCD");
		detAdicional.setValor("EFGH");
		detallesAdicionales.add(detAdicional);

		detalle.setDetallesAdicionales(detallesAdicionales);

		List<Impuesto> impuestos = new ArrayList<Impuesto>();

		Impuesto impuesto = new Impuesto();
		impuesto.setCodigo("2");
		impuesto.setCodigoPorcentaje("2");
		impuesto.setTarifa("12");
		impuesto.setBaseImponible("68.19");
		// 8.18 is 12 percent of 68.19 (8.1828 rounded), matching tarifa "12".
		impuesto.setValor("8.18");
		impuestos.add(impuesto);

		impuesto = new Impuesto();
		impuesto.setCodigo("3");
		impuesto.setCodigoPorcentaje("3072");
		impuesto.setTarifa("5");
		impuesto.setBaseImponible("64.94");
		// tarifa holds the rate as a percentage string. "5" here gives 3.25 on 64.94, while the
		// withholdings below use fractional rates such as "0.20".
		impuesto.setValor("3.25");

		impuestos.add(impuesto);
		detalle.setImpuestos(impuestos);

		detalles.add(detalle);

		c.setDetalles(detalles);

		// retenciones
		List<Retencion> retenciones = new ArrayList<Retencion>();

		// Withholdings are attached to the Factura itself, not to InfoFactura or to a line item.
		Retencion retencion = new Retencion();
		retencion.setCodigo("4");
		retencion.setCodigoPorcentaje("327");
		retencion.setTarifa("0.20");
		// 0.13 is 0.20 percent of 64.94 (0.12988 rounded). The next entry's 0.19 is 0.30 percent
		// of the same base (0.19482 rounded).
		retencion.setValor("0.13");

		retenciones.add(retencion);

		retencion = new Retencion();
		retencion.setCodigo("4");
		retencion.setCodigoPorcentaje("328");
		retencion.setTarifa("0.30");
		retencion.setValor("0.19");
		retenciones.add(retencion);

		retencion = new Retencion();
		retencion.setCodigo("4");
		retencion.setCodigoPorcentaje("3");
		retencion.setTarifa("1");
		retencion.setValor("2.00");
		retenciones.add(retencion);

		c.setRetenciones(retenciones);

		// campos adicionales
		List<CampoAdicional> infoAdicional = new ArrayList<CampoAdicional>();

		// Extra fields are free name/value pairs, stored as given, including the non-ASCII
		// characters in the name.
		CampoAdicional campoAdicional = new CampoAdicional();
		campoAdicional.setNombre("Código Impuesto ISD");
		campoAdicional.setValor("4580");

		infoAdicional.add(campoAdicional);

		campoAdicional = new CampoAdicional();
		campoAdicional.setNombre("Impuesto ISD");
		campoAdicional.setValor("15.42x");

		infoAdicional.add(campoAdicional);

		c.setInfoAdicional(infoAdicional);

		return c;
	}

	/**
	 * Runs the same build, format and print flow as the invoice example, this time for the credit
	 * note. Exceptions are printed, not rethrown.
	 */
	private static void ejemplo2DeImpresionDeNotaDeCredito() {
		try {
			NotaDeCredito c = creacion2DeUnaNotaDeCredito();
			XMLFormatter xmlFormatter = new XMLFormatter();
			System.out.println(xmlFormatter.formato(c));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a credit note in the same shape as the invoice, but with types from the notaDeCredito
	 * package. Those types share simple names with the imported invoice types, so each one is
	 * written fully qualified to avoid a clash.
	 */
	private static NotaDeCredito creacion2DeUnaNotaDeCredito() {
		NotaDeCredito c = new NotaDeCredito();

		Date fechaEmision = new Date();

		// información tributaria
		InfoTributaria it = new InfoTributaria();
		it.setAmbiente("1");
		it.setTipoEmision("1");
		it
				.setRazonSocial("EMPRESA PUBLICA DE HIDROCARBUROS DEL ECUADOR EP PEROECUADOR");
		it
				.setNombreComercial("EMPRESA PUBLICA DE HIDROCARBUROS DEL ECUADOR EP PEROECUADOR");
		it.setRuc("1760013210001");
		it.setCodDoc("04");
		it.setEstab("001");
		it.setPtoEmi("501");
		it.setSecuencial("000000046");
		it.setDirMatriz("Alpallana");
		it.setFechaEmision(fechaEmision);
		// No contingency code here: null is passed explicitly, together with tipoEmision "1".
		it.setCodigoDeContingencia(null);
		it.setSerie("002001");

		c.setInfoTributaria(it);

		// información de la nota de crédito
		InfoNotaCredito inc = new InfoNotaCredito();
		inc.setFechaEmision(fechaEmision);
		inc.setDirEstablecimiento("Alpallana");
		inc.setTipoIdentificacionComprador("04");
		inc.setRazonSocialComprador("PRUEBA SERVICIO DE RENTAS INTERNAS");
		inc.setIdentificacionComprador("1792107865001");
		inc.setContribuyenteEspecial("5368");
		inc.setObligadoContabilidad("SI");
		inc.setRise("COntribuyente Régimen Simplificado RISE");
		inc.setCodDocModificado("01");
		inc.setNumDocModificado("002-001-000000001");
		// The sustaining document's emission date reuses the same instant as this note's own
		// emission date.
		inc.setFechaEmisionDocSustento(fechaEmision);
		inc.setTotalSinImpuestos("38327.96");
		// 45073.68 is 40244.36 plus 4829.32, which are the code "2" base and value below.
		inc.setValorModificacion("45073.68");
		inc.setMoneda("DOLAR");

		List<ec.compel.modelo.notaDeCredito.TotalImpuesto> totalConImpuestos = new ArrayList<ec.compel.modelo.notaDeCredito.TotalImpuesto>();
		ec.compel.modelo.notaDeCredito.TotalImpuesto totalImpuesto = new ec.compel.modelo.notaDeCredito.TotalImpuesto();
		totalImpuesto.setCodigo("3");
		totalImpuesto.setCodigoPorcentaje("3072");
		totalImpuesto.setBaseImponible("38327.96");
		// 1916.40 is 5 percent of 38327.96 (1916.398 rounded).
		totalImpuesto.setValor("1916.40");
		totalConImpuestos.add(totalImpuesto);
		totalImpuesto = new ec.compel.modelo.notaDeCredito.TotalImpuesto();
		totalImpuesto.setCodigo("2");
		totalImpuesto.setCodigoPorcentaje("2");
		// 40244.36 is 38327.96 plus the 1916.40 above. 12 percent of it is 4829.3232, stored as
		// 4829.32.
		totalImpuesto.setBaseImponible("40244.36");
		totalImpuesto.setValor("4829.32");
		totalConImpuestos.add(totalImpuesto);

		inc.setTotalConImpuestos(totalConImpuestos);
		inc.setMotivo("DEVOLUCION");

		c.setInfoNotaCredito(inc);

		// detalles
		List<ec.compel.modelo.notaDeCredito.Detalle> detalles = new ArrayList<ec.compel.modelo.notaDeCredito.Detalle>();

		// Uses codigoInterno and codigoAdicional where the invoice line uses codigoPrincipal and
		// codigoAuxiliar.
		ec.compel.modelo.notaDeCredito.Detalle detalle = new ec.compel.modelo.notaDeCredito.Detalle();
		detalle.setCodigoInterno("125BJC-01");
		detalle.setCodigoAdicional("1234D56789-A");
		detalle.setDescripcion("ABCD");
		detalle.setCantidad("1500.564125");
		detalle.setPrecioUnitario("25.542365");
		detalle.setDescuento("0.00");
		// 1500.564125 times 25.542365 is about 38327.956, which rounds to this total.
		detalle.setPrecioTotalSinImpuesto("38327.96");

		List<ec.compel.modelo.notaDeCredito.DetAdicional> detallesAdicionales = new ArrayList<ec.compel.modelo.notaDeCredito.DetAdicional>();

		ec.compel.modelo.notaDeCredito.DetAdicional detAdicional = new ec.compel.modelo.notaDeCredito.DetAdicional();
		detAdicional.setNombre("Marca");
		detAdicional.setValor("Chevrolet");
		detallesAdicionales.add(detAdicional);

		detAdicional = new ec.compel.modelo.notaDeCredito.DetAdicional();
		detAdicional.setNombre("Modelo");
		detAdicional.setValor("2012");
		detallesAdicionales.add(detAdicional);

		detAdicional = new ec.compel.modelo.notaDeCredito.DetAdicional();
		detAdicional.setNombre("Chasis");
		detAdicional.setValor("8LDETA03V20003289");
		detallesAdicionales.add(detAdicional);

		detalle.setDetallesAdicionales(detallesAdicionales);

		List<ec.compel.modelo.notaDeCredito.Impuesto> impuestos = new ArrayList<ec.compel.modelo.notaDeCredito.Impuesto>();

		ec.compel.modelo.notaDeCredito.Impuesto impuesto = new ec.compel.modelo.notaDeCredito.Impuesto();
		impuesto.setCodigo("3");
		impuesto.setCodigoPorcentaje("3072");
		impuesto.setTarifa("5");
		impuesto.setBaseImponible("38327.96");
		impuesto.setValor("1916.40");
		impuestos.add(impuesto);

		impuesto = new ec.compel.modelo.notaDeCredito.Impuesto();
		impuesto.setCodigo("2");
		impuesto.setCodigoPorcentaje("2");
		impuesto.setTarifa("12");
		impuesto.setBaseImponible("40244.36");
		impuesto.setValor("4829.32");

		impuestos.add(impuesto);
		detalle.setImpuestos(impuestos);

		detalles.add(detalle);

		c.setDetalles(detalles);

		// campos adicionales
		List<ec.compel.modelo.notaDeCredito.CampoAdicional> infoAdicional = new ArrayList<ec.compel.modelo.notaDeCredito.CampoAdicional>();

		ec.compel.modelo.notaDeCredito.CampoAdicional campoAdicional = new ec.compel.modelo.notaDeCredito.CampoAdicional();
		campoAdicional.setNombre("E-MAIL");
		campoAdicional.setValor("info@organizacion.example");

		infoAdicional.add(campoAdicional);

		c.setInfoAdicional(infoAdicional);

		return c;

	}

	/**
	 * Same flow again, for the debit note; this is the example that main runs.
	 */
	private static void ejemplo2DeImpresionDeNotaDeDebito() {
		try {
			NotaDeDebito c = creacion2DeUnaNotaDeDebito();
			XMLFormatter xmlFormatter = new XMLFormatter();
			System.out.println(xmlFormatter.formato(c));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Differs from the credit note in where data goes. The taxes list is set on InfoNotaDebito,
	 * there are no line items, and a list of Motivo entries with amounts sits on the root.
	 */
	private static NotaDeDebito creacion2DeUnaNotaDeDebito() {
		NotaDeDebito c = new NotaDeDebito();

		Date fechaEmision = new Date();

		// información tributaria
		InfoTributaria it = new InfoTributaria();
		it.setAmbiente("1");
		it.setTipoEmision("1");
		it
				.setRazonSocial("EMPRESA PUBLICA DE HIDROCARBUROS DEL ECUADOR EP PEROECUADOR");
		it
				.setNombreComercial("EMPRESA PUBLICA DE HIDROCARBUROS DEL ECUADOR EP PEROECUADOR");
		it.setRuc("1760013210001");
		it.setCodDoc("05");
		it.setEstab("001");
		it.setPtoEmi("501");
		it.setSecuencial("000000046");
		it.setDirMatriz("Alpallana");
		it.setFechaEmision(fechaEmision);
		it.setCodigoDeContingencia(null);
		it.setSerie("002001");

		c.setInfoTributaria(it);

		// información de la nota de débito
		InfoNotaDebito ind = new InfoNotaDebito();
		ind.setFechaEmision(fechaEmision);
		ind.setDirEstablecimiento("Alpallana");
		ind.setTipoIdentificacionComprador("04");
		ind.setRazonSocialComprador("PRUEBA SERVICIO DE RENTAS INTERNAS");
		ind.setIdentificacionComprador("1792107865001");
		ind.setContribuyenteEspecial("5368");
		ind.setObligadoContabilidad("SI");
		ind.setRise("COntribuyente Régimen Simplificado RISE");
		ind.setCodDocModificado("01");
		ind.setNumDocModificado("002-001-000000001");
		ind.setFechaEmisionDocSustento(fechaEmision);
		ind.setTotalSinImpuestos("38327.96");

		List<ec.compel.modelo.notaDeDebito.Impuesto> impuestos = new ArrayList<ec.compel.modelo.notaDeDebito.Impuesto>();
		// The amounts mirror the credit note: 5 percent of 38327.96 and 12 percent of 40244.36,
		// each rounded to cents.
		ec.compel.modelo.notaDeDebito.Impuesto imp = new ec.compel.modelo.notaDeDebito.Impuesto();
		imp.setCodigo("2");
		imp.setCodigoPorcentaje("3072");
		imp.setTarifa("5");
		imp.setBaseImponible("38327.96");
		imp.setValor("1916.40");
		impuestos.add(imp);

		imp = new ec.compel.modelo.notaDeDebito.Impuesto();
		imp.setCodigo("2");
		imp.setCodigoPorcentaje("2");
		imp.setTarifa("12");
		imp.setBaseImponible("40244.36");
		imp.setValor("4829.32");
		impuestos.add(imp);

		ind.setImpuestos(impuestos);

		// valorTotal is set as given; it is not computed from the taxes or the motivos.
		ind.setValorTotal("1000.00");

		c.setInfoNotaDebito(ind);

		// motivos

		List<Motivo> motivos = new ArrayList<Motivo>();

		// A single reason; each Motivo carries its own valor string.
		Motivo motivo = new Motivo();
		motivo.setRazon("Razon 1");
		motivo.setValor("15.00");

		motivos.add(motivo);

		// Motivos are set on the root NotaDeDebito, alongside InfoNotaDebito.
		c.setMotivos(motivos);
		// campos adicionales
		List<ec.compel.modelo.notaDeDebito.CampoAdicional> infoAdicional = new ArrayList<ec.compel.modelo.notaDeDebito.CampoAdicional>();

		ec.compel.modelo.notaDeDebito.CampoAdicional campoAdicional = new ec.compel.modelo.notaDeDebito.CampoAdicional();
		campoAdicional.setNombre("E-MAIL");
		campoAdicional.setValor("info@organizacion.example");

		infoAdicional.add(campoAdicional);

		c.setInfoAdicional(infoAdicional);

		return c;

	}

	/**
	 * Same flow again, for the remission guide.
	 */
	public static void ejemplo2DeImpresionDeGuiaDeRemision() {
		try {
			GuiaDeRemision c = creacion2DeUnaGuiaDeRemision();
			XMLFormatter xmlFormatter = new XMLFormatter();
			System.out.println(xmlFormatter.formato(c));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a remission guide: header, guide info with carrier and transport data, recipients
	 * that each own their own list of items, then extra fields. Unlike the other documents, items
	 * are attached to a Destinatario rather than to the root.
	 */
	private static GuiaDeRemision creacion2DeUnaGuiaDeRemision() {
		GuiaDeRemision c = new GuiaDeRemision();

		Date fechaEmision = new Date();

		// información tributaria
		InfoTributaria it = new InfoTributaria();
		it.setAmbiente("1");
		it.setTipoEmision("1");

		it
				.setRazonSocial("DISTRIBUIDOR DE SUMINISTROS NACIONAL S.A.");
		it
				.setNombreComercial("EMPRESA IMPORTADORA Y EXPORTADORA DE PIEZAS Y PARTES DE EQUIPOS DE OFICINA");
		it.setRuc("1792146739001");
		it.setCodDoc("06");
		it.setEstab("002");
		it.setPtoEmi("001");
		it.setSecuencial("000000001");
		it.setDirMatriz("ENRIQUE GUERRERO PORTILLA OE1-34 AV. GALO PLAZA LASSO");
		// fechaEmision is set only on the header here; this method gives InfoGuiaRemision no
		// emission date.
		it.setFechaEmision(fechaEmision);
		it.setCodigoDeContingencia(null);
        // Here serie equals estab "002" followed by ptoEmi "001".
        it.setSerie("002001");
		
		c.setInfoTributaria(it);
		
	    // información de la guia de remision
	    InfoGuiaRemision igr = new InfoGuiaRemision();
	    igr.setDirEstablecimiento("SEBASTIÁN MORENO S/N FRANCISCO GARCÍA");
	    igr.setDirPartida("AV. ELOY ALFARO 34 Y AV. LIBERTAD ESQ.");
	    igr.setRazonSocialTransportista("TRANSPORTES S.A.");
	    igr.setTipoIdentificacionTransportista("04");
	    igr.setRucTransportista("1796875790001");
	    igr.setRise("CONTRIBUYENTE REGIMEN SIMPLIFICADO RISE");
	    igr.setObligadoContabilidad("SI");
	    igr.setContribuyenteEspecial("5368");
	    // Start and end of transport each get their own new Date(). They are distinct objects and
	    // may differ by the milliseconds between the two calls.
	    igr.setFechaIniTransporte(new Date());
	    igr.setFechaFinTransporte(new Date());
	    igr.setPlaca("MCL0827");
	    
	    
	    c.setInfoGuiaRemision(igr);

		
		// DESTINATARIOS
		List<Destinatario> destinatarios = new ArrayList<Destinatario>();
	    // The recipient records its sustaining document by type, dashed number, authorization
	    // string and a new Date(). That date is a separate instant from the header's fechaEmision.
	    Destinatario destinatario = new Destinatario();
	    
	    destinatario.setIdentificacionDestinatario("1716849140001");
	    destinatario.setRazonSocialDestinatario("Torres Vega Luis Miguel");
	    destinatario.setDirDestinatario("Av.Simón Bolívar S/N Intercambiador");
	    destinatario.setMotivoTraslado("Venta de Maquinaria de Impresión");
	    destinatario.setDocAduaneroUnico("0041324846887");
	    destinatario.setCodEstabDestino("001");
	    destinatario.setRuta("Quito - Cayambe - Otavalo");
	    destinatario.setCodDocSustento("01");
	    destinatario.setNumDocSustento("002-001-000000001");
	    destinatario.setNumAutDocSustento("2110201116302517921467390011234567891");
	    destinatario.setFechaEmisionDocSustento(new Date());
	    
	    // Guide items carry only codes, description and quantity, with no prices or taxes.
	    List<ec.compel.modelo.guiaDeRemision.Detalle> detalles = new ArrayList<ec.compel.modelo.guiaDeRemision.Detalle>();
	    ec.compel.modelo.guiaDeRemision.Detalle  detalle = new ec.compel.modelo.guiaDeRemision.Detalle();
	    
	    detalle.setCodigoInterno("125BJC-01");
	    detalle.setCodigoAdicional("1234D56789-A");
	    detalle.setDescripcion("CAMIONETA 4X4 DIESEL 3.7");
	    detalle.setCantidad("10.00");

	    List<ec.compel.modelo.guiaDeRemision.DetAdicional> detallesAdicionales = new ArrayList<ec.compel.modelo.guiaDeRemision.DetAdicional>();
	    ec.compel.modelo.guiaDeRemision.DetAdicional detAdicional = new ec.compel.modelo.guiaDeRemision.DetAdicional();
	    
	    detAdicional.setNombre("MARCA");
	    detAdicional.setValor("CHEVROLET");
	    detallesAdicionales.add(detAdicional);
	    
	    detAdicional = new ec.compel.modelo.guiaDeRemision.DetAdicional();
	    detAdicional.setNombre("MODELO");
	    detAdicional.setValor("2012");
	    detallesAdicionales.add(detAdicional);
	    
	    detAdicional = new ec.compel.modelo.guiaDeRemision.DetAdicional();
	    detAdicional.setNombre("CHASIS");
	    detAdicional.setValor("8LDETA03V20003289"); 
	    detallesAdicionales.add(detAdicional);
	    
	    detalle.setDetallesAdicionales(detallesAdicionales);
	    
	    detalles.add(detalle);
	    
	    // Items are attached to the recipient before the recipient is added, and the recipients
	    // list is set last. Every item in this guide therefore belongs to this one recipient.
	    destinatario.setDetalles(detalles);
	    destinatarios.add(destinatario);
		c.setDestinatarios(destinatarios);

		//campos adicionales
		List<ec.compel.modelo.guiaDeRemision.CampoAdicional> infoAdicional = new ArrayList<ec.compel.modelo.guiaDeRemision.CampoAdicional>();
				
		ec.compel.modelo.guiaDeRemision.CampoAdicional campoAdicional = new ec.compel.modelo.guiaDeRemision.CampoAdicional();
		campoAdicional.setNombre("TELEFONO");
		campoAdicional.setValor("099999999");
		infoAdicional.add(campoAdicional);
		
		campoAdicional = new ec.compel.modelo.guiaDeRemision.CampoAdicional();
		campoAdicional.setNombre("E-MAIL");
		campoAdicional.setValor("info@organizacion.example");
		infoAdicional.add(campoAdicional);
		
		campoAdicional = new ec.compel.modelo.guiaDeRemision.CampoAdicional();
		campoAdicional.setNombre("SUCURSAL 03");
		campoAdicional.setValor("Guayaquil-12 de Octubre y Universo");
		infoAdicional.add(campoAdicional);
		
		c.setInfoAdicional(infoAdicional);
		
		return c;

	}
	
	
	/**
	 * Same flow again, for the withholding voucher.
	 */
	public static void ejemplo2DeImpresionDeComprobanteDeRetencion() {
		try {
			ComprobanteDeRetencion c = creacion2DeUnComprobanteDeRetencion();
			XMLFormatter xmlFormatter = new XMLFormatter();
			System.out.println(xmlFormatter.formato(c));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a withholding voucher: header, voucher info with the withheld party and fiscal
	 * period, a list of withheld taxes that each point at a sustaining document, then extra
	 * fields.
	 */
	private static ComprobanteDeRetencion creacion2DeUnComprobanteDeRetencion() {
		ComprobanteDeRetencion c = new ComprobanteDeRetencion();

		Date fechaEmision = new Date();

		// información tributaria
		InfoTributaria it = new InfoTributaria();
		it.setAmbiente("1");
		it.setTipoEmision("1");

		it.setRazonSocial("DISTRIBUIDOR DE SUMINISTROS NACIONAL S.A.");
		it
				.setNombreComercial("EMPRESA IMPORTADORA Y EXPORTADORA DE PIEZAS Y PARTES DE EQUIPOS DE OFICINA");
		it.setRuc("1792146739001");
		it.setCodDoc("07");
		it.setEstab("002");
		it.setPtoEmi("001");
		it.setSecuencial("000000001");
		it.setDirMatriz("ENRIQUE GUERRERO PORTILLA OE1-34 AV. GALO PLAZA LASSO");
		it.setFechaEmision(fechaEmision);
		it.setCodigoDeContingencia(null);
		it.setSerie("002001");

		c.setInfoTributaria(it);

		// información del comprobante de retención
		InfoCompRetencion icr = new InfoCompRetencion();
		icr.setFechaEmision(fechaEmision);
		icr.setDirEstablecimiento("RODRIGO MORENO S/N FRANCISCO GARCIA");
		icr.setContribuyenteEspecial("5368");
		icr.setObligadoContabilidad("SI");
		icr.setTipoIdentificacionSujetoRetenido("04");
		icr.setRazonSocialSujetoRetenido("CARLOS ANDRES MENDEZ ROJAS");
		icr.setIdentificacionSujetoRetenido("1713328506001");
		
		// getInstance starts from the current moment, and only month and year are overwritten, so
		// day of month and time of day stay at today's values. Calendar months are zero-based, so
		// 2 is the third month. The lenient calendar would roll an out-of-range day forward, but
		// the third month has 31 days, so every current day fits.
		Calendar cal = GregorianCalendar.getInstance();
		cal.set(Calendar.MONTH, 2);
		cal.set(Calendar.YEAR,2012);
		
		
		// getTime resolves the fields set above into one Date. The period keeps the current day
		// and time along with the chosen month and year.
		icr.setPeriodoFiscal(cal.getTime());
		
		
		c.setInfoCompRetencion(icr);

		// Impuestos
		
		List<ec.compel.modelo.comprobanteDeRetencion.Impuesto> impuestos = new ArrayList<ec.compel.modelo.comprobanteDeRetencion.Impuesto>();
		
		// Each entry records base, percentage and withheld amount; here 30 percent of 101.94 is
		// 30.582, stored as 30.58.
		ec.compel.modelo.comprobanteDeRetencion.Impuesto impuesto = new ec.compel.modelo.comprobanteDeRetencion.Impuesto();
		impuesto.setCodigo("2");
		impuesto.setCodigoRetencion("1");
		impuesto.setBaseImponible("101.94");
		impuesto.setPorcentajeRetener("30");
		impuesto.setValorRetenido("30.58");
		impuesto.setCodDocSustento("01");
		// Document numbers here are one 15-digit string without dashes, while the notes use a
		// dashed form such as 002-001-000000001.
		impuesto.setNumDocSustento("002001000000001");
		
		// A fresh Calendar is made per entry. Setting month 0 and then day 20 gives the 20th of
		// the first month, with the time of day still the current one. Fields are only resolved on
		// getTime, so the order of the set calls does not change the result.
		cal = GregorianCalendar.getInstance();
		cal.set(Calendar.MONTH, 0);
		cal.set(Calendar.YEAR,2012);
		cal.set(Calendar.DAY_OF_MONTH,20);
		
		
		impuesto.setFechaEmisionDocSustento(cal.getTime());
		impuestos.add(impuesto);
		
		// 2 percent of 10904.50 is exactly 218.09.
		impuesto = new ec.compel.modelo.comprobanteDeRetencion.Impuesto();
		impuesto.setCodigo("1");
		impuesto.setCodigoRetencion("323B1");
		impuesto.setBaseImponible("10904.50");
		impuesto.setPorcentajeRetener("2");
		impuesto.setValorRetenido("218.09");
		impuesto.setCodDocSustento("01");
		impuesto.setNumDocSustento("002001000000001");
		
		cal = GregorianCalendar.getInstance();
		cal.set(Calendar.MONTH, 0);
		cal.set(Calendar.YEAR,2012);
		cal.set(Calendar.DAY_OF_MONTH,20);
		
		
		impuesto.setFechaEmisionDocSustento(cal.getTime());
		impuestos.add(impuesto);
		
		// This third entry repeats the second one field for field; the list keeps both as separate
		// objects.
		impuesto = new ec.compel.modelo.comprobanteDeRetencion.Impuesto();
		impuesto.setCodigo("1");
		impuesto.setCodigoRetencion("323B1");
		impuesto.setBaseImponible("10904.50");
		impuesto.setPorcentajeRetener("2");
		impuesto.setValorRetenido("218.09");
		impuesto.setCodDocSustento("01");
		impuesto.setNumDocSustento("002001000000001");
		
		cal = GregorianCalendar.getInstance();
		cal.set(Calendar.MONTH, 0);
		cal.set(Calendar.YEAR,2012);
		cal.set(Calendar.DAY_OF_MONTH,20);
		
		
		impuesto.setFechaEmisionDocSustento(cal.getTime());
		impuestos.add(impuesto);
		
		
		// impuestos is set on the root ComprobanteDeRetencion, not on InfoCompRetencion.
		c.setImpuestos(impuestos);
		
		

		//campos adicionales
		List<ec.compel.modelo.comprobanteDeRetencion.CampoAdicional> infoAdicional = new ArrayList<ec.compel.modelo.comprobanteDeRetencion.CampoAdicional>();
				
		ec.compel.modelo.comprobanteDeRetencion.CampoAdicional campoAdicional = new ec.compel.modelo.comprobanteDeRetencion.CampoAdicional();
		campoAdicional.setNombre("ConvenioDoble Tributacion");
		campoAdicional.setValor("MA123456");
		infoAdicional.add(campoAdicional);
		
		campoAdicional = new ec.compel.modelo.comprobanteDeRetencion.CampoAdicional();
		campoAdicional.setNombre("documentoIFIS");
		campoAdicional.setValor("BP2010-01-0014");
		infoAdicional.add(campoAdicional);
		
		campoAdicional = new ec.compel.modelo.comprobanteDeRetencion.CampoAdicional();
		campoAdicional.setNombre("valorpagadoIRsociedaddividendos");
		campoAdicional.setValor("20000");
		infoAdicional.add(campoAdicional);
		
		c.setInfoAdicional(infoAdicional);
		
		// Returned to the ejemplo2 caller, which formats and prints it.
		return c;

	}

}
