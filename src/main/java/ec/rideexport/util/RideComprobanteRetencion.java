/*
 * Adapts the ride export to withholding receipts. The constructor selects the ComprobanteRetencion
 * report layout, and inicializarVariablesXPath points the inherited XPath fields at the
 * comprobanteRetencion document. getDetalles turns each node selected by xPathDetalles into one
 * DetallePojo row, and each row also carries the fiscal period that getPeriodoFiscal reads once
 * per call. Both methods handle XPath errors by printing a stack trace and returning an empty
 * result instead of throwing. getDetalles also stores its rows in the inherited detalles field.
 */
package ec.rideexport.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RideComprobanteRetencion extends RideExport {
	private static final long serialVersionUID = -5632551786294214937L;

	public RideComprobanteRetencion(String imagenPath,
			String numAutorizacion, String fechaAutorizacion,
			byte[] xmlComprobante) {
		super(imagenPath, numAutorizacion, fechaAutorizacion, xmlComprobante);
		// Assigned after the super call, so this path is the one in effect once construction
		// finishes.
		jrxml = "/ec/rideexport/ComprobanteRetencion.jrxml";
	}

	@Override
	public void inicializarVariablesXPath() {
		xPathNombreEmpresa = "/comprobanteRetencion/infoTributaria/razonSocial";
		xPathDirEmpresa = "/comprobanteRetencion/infoTributaria/dirMatriz";
		xPathDirSucursal = "/comprobanteRetencion/infoCompRetencion/dirEstablecimiento";
		xPathNumContEsp = "/comprobanteRetencion/infoCompRetencion/contribuyenteEspecial";
		xPathLlevarCont = "/comprobanteRetencion/infoCompRetencion/obligadoContabilidad";
		xPathRucEmpresa = "/comprobanteRetencion/infoTributaria/ruc";
		xPathNumDocumento = "/comprobanteRetencion/infoCompRetencion/guiaRemision";
		xPathAmbiente = "/comprobanteRetencion/infoTributaria/ambiente";
		xPathTipoEmision = "/comprobanteRetencion/infoTributaria/tipoEmision";
		xPathClaveAcceso = "/comprobanteRetencion/infoTributaria/claveAcceso";
		xPathNombreCliente = "/comprobanteRetencion/infoCompRetencion/razonSocialSujetoRetenido";
		xPathIdentificacionCliente = "/comprobanteRetencion/infoCompRetencion/identificacionSujetoRetenido";
		xPathFechaEmision = "/comprobanteRetencion/infoCompRetencion/fechaEmision";
		xPathInfoAdicional = "/comprobanteRetencion/infoAdicional/campoAdicional";
		// getDetalles iterates the nodes this expression selects, one row per node.
		xPathDetalles = "/comprobanteRetencion/impuestos/impuesto";
		xPathImpuestos = "/comprobanteRetencion/detalles/detalle/impuestos/impuesto";

		xPath_Subtotal12Porciento = "/comprobanteRetencion/infoCompRetencion/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='2']/baseImponible";
		xPath_Subtotal0Porciento = "/comprobanteRetencion/infoCompRetencion/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='0']/baseImponible";
		xPath_SubtotalNoObjetoIVA = "/comprobanteRetencion/infoCompRetencion/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='6']/baseImponible";
		xPath_SubtotalExentodeIVA = "/comprobanteRetencion/infoCompRetencion/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='7']/baseImponible";
		xPath_Totaldescuento = "/comprobanteRetencion/infoCompRetencion/totalDescuento";
		xPath_ValorICE = "/comprobanteRetencion/infoCompRetencion/totalConImpuestos/totalImpuesto"
				+ "[codigo='3']/baseImponible";
		xPath_ValorIRBPNR = "/comprobanteRetencion/infoCompRetencion/totalConImpuestos/totalImpuesto"
				+ "[codigo='5']/baseImponible";
		xPath_IVA12Porciento = "/comprobanteRetencion/infoCompRetencion/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='2']/valor";
		xPath_Propina = "/comprobanteRetencion/infoCompRetencion/propina";
		xPath_Valortotal = "/comprobanteRetencion/infoCompRetencion/importeTotal";

		// Read only by getPeriodoFiscal. Its value is copied into every detail row.
		xPath_PeriodoFiscal = "/comprobanteRetencion/infoCompRetencion/periodoFiscal";

	}

	@Override
	protected String getGuiaRemision() {
		// Always returns an empty string without querying the document.
		return "";
	}

	@Override
	protected List<DetallePojo> getDetalles() {
		ArrayList<DetallePojo> resultado = new ArrayList<DetallePojo>();
		try {
			// If compiling or evaluating throws, the loop never runs and the method returns an
			// empty list.
			NodeList impuestos = (NodeList) xPath.compile(xPathDetalles)
					.evaluate(xmlDocument, XPathConstants.NODESET);
			// Evaluated once before the loop, so every row gets the same period string: three
			// impuesto nodes give three rows sharing one value.
			String ejercicioFiscal = getPeriodoFiscal();
			String nombreElementoComprobante = "codDocSustento";
			String nombreElementoNumero = "numDocSustento";
			String nombreElementoFechaEmision = "fechaEmisionDocSustento";
			String nombreElementoBaseImponible = "baseImponible";
			String nombreElementoImpuesto = "codigo";
			String nombreElementoPorcentajeRetencion = "porcentajeRetener";
			String nombreElementoValorRetenido = "valorRetenido";

			String comprobante;
			String numero;
			String fechaEmision;
			String baseImponibleParaRetencion;
			String impuesto;
			String porcentajeRetencion;
			String valorRetenido;
			for (int i = 0; i < impuestos.getLength(); i++) {
				Node d = impuestos.item(i);
				NodeList hijosDetalle = d.getChildNodes();
				// Reset for each node so that a child missing from this impuesto shows as an empty
				// string instead of the previous row's value.
				comprobante = "";
				numero = "";
				fechaEmision = "";
				baseImponibleParaRetencion = "";
				impuesto = "";
				porcentajeRetencion = "";
				valorRetenido = "";
				// Child lists also contain whitespace text nodes named #text, which match no
				// element name and are skipped. If an element repeats, its last occurrence wins.
				for (int j = 0; j < hijosDetalle.getLength(); j++) {
					Node hd = hijosDetalle.item(j);
					String hdNombre = hd.getNodeName();
					// getTextContent joins the text of all descendants without trimming, so
					// whitespace around a value in the XML is kept.
					String hdValor = hd.getTextContent();
					if (hdNombre.equals(nombreElementoComprobante)) {
						// Document and tax codes are stored after conversion through the inherited
						// helpers. Number, date, base, percentage and amount keep their raw text.
						comprobante = conversionDeCodigoATipoDeDocumento(hdValor);
					}
					if (hdNombre.equals(nombreElementoNumero)) {
						numero = hdValor;
					}
					if (hdNombre.equals(nombreElementoFechaEmision)) {
						fechaEmision = hdValor;
					}
					if (hdNombre.equals(nombreElementoBaseImponible)) {
						baseImponibleParaRetencion = hdValor;
					}
					if (hdNombre.equals(nombreElementoImpuesto)) {
						impuesto = conversionDeCodigoATipoDeImpuestoDeRetencion(hdValor);
					}
					if (hdNombre.equals(nombreElementoPorcentajeRetencion)) {
						porcentajeRetencion = hdValor;
					}
					if (hdNombre.equals(nombreElementoValorRetenido)) {
						valorRetenido = hdValor;
					}
				}
				// Arguments follow the DetallePojo constructor's order, with the shared period
				// fourth, between the emission date and the base.
				resultado.add(new DetallePojo(comprobante, numero,
						fechaEmision, ejercicioFiscal,
						baseImponibleParaRetencion, impuesto,
						porcentajeRetencion, valorRetenido));
			}

		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		// The same list object is stored in the inherited field and returned, so a change made
		// through either reference shows in both.
		detalles = resultado;
		return resultado;
	}

	protected String getPeriodoFiscal() {
		String resultado = "";
		try {

			// evaluate returns the string value of the first matching node, or an empty string
			// when periodoFiscal is absent.
			resultado = xPath.compile(xPath_PeriodoFiscal).evaluate(xmlDocument);

		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;

	}
}
