/*
 * Adapts the ride export to invoices. The constructor chooses one of three report layouts from
 * values available once the superclass constructor returns. inicializarVariablesXPath points the
 * inherited XPath fields at the factura document, including payment entries. The compensation and
 * amount-to-pay paths are set only when esDeZonaAfectada is true.
 */
package ec.rideexport.util;

public class RideFactura extends RideExport {
	private static final long serialVersionUID = -3577983094134398091L;

	public RideFactura(String imagenPath, String numAutorizacion,
			String fechaAutorizacion, byte[] xmlComprobante) {
		super(imagenPath, numAutorizacion, fechaAutorizacion, xmlComprobante);
		// Each later check overwrites the earlier choice: Factura12 by default, then Factura when
		// codigo_TarifaIVA is "3", then FacturaZonaAfectada when esDeZonaAfectada holds. E.g.
		// tariff "3" with esDeZonaAfectada true ends on FacturaZonaAfectada.
		jrxml = "/ec/rideexport/Factura12.jrxml";

		// Both fields are read after super returns, so they must hold their values by then, and
		// codigo_TarifaIVA must not be null or equals throws.
		if (codigo_TarifaIVA.equals("3")) {
			jrxml = "/ec/rideexport/Factura.jrxml";

		}
		if (esDeZonaAfectada) {
			jrxml = "/ec/rideexport/FacturaZonaAfectada.jrxml";
		}
	}

	@Override
	public void inicializarVariablesXPath() {
		xPathNombreEmpresa = "/factura/infoTributaria/razonSocial";
		xPathDirEmpresa = "/factura/infoTributaria/dirMatriz";
		xPathDirSucursal = "/factura/infoFactura/dirEstablecimiento";
		xPathNumContEsp = "/factura/infoFactura/contribuyenteEspecial";
		xPathLlevarCont = "/factura/infoFactura/obligadoContabilidad";
		xPathRucEmpresa = "/factura/infoTributaria/ruc";
		xPathNumDocumento = "/factura/infoFactura/guiaRemision";
		xPathAmbiente = "/factura/infoTributaria/ambiente";
		xPathTipoEmision = "/factura/infoTributaria/tipoEmision";
		xPathClaveAcceso = "/factura/infoTributaria/claveAcceso";
		xPathNombreCliente = "/factura/infoFactura/razonSocialComprador";
		xPathIdentificacionCliente = "/factura/infoFactura/identificacionComprador";
		xPathFechaEmision = "/factura/infoFactura/fechaEmision";
		xPathInfoAdicional = "/factura/infoAdicional/campoAdicional";
		xPathDetalles = "/factura/detalles/detalle";
		// xPath_Pago selects every pago node, and xPath_Pago_Total selects each pago's total
		// child.
		xPath_Pago = "/factura/infoFactura/pagos/pago";
		xPath_Pago_Total = "/factura/infoFactura/pagos/pago/total";

		xPathImpuestos = "/factura/detalles/detalle/impuestos/impuesto";
		xPath_Subtotal12Porciento = "/factura/infoFactura/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='2']/baseImponible";
		xPath_Subtotal0Porciento = "/factura/infoFactura/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='0']/baseImponible";
		xPath_SubtotalNoObjetoIVA = "/factura/infoFactura/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='6']/baseImponible";
		xPath_SubtotalExentodeIVA = "/factura/infoFactura/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='7']/baseImponible";
		xPath_Totaldescuento = "/factura/infoFactura/totalDescuento";
		// ICE and IRBPNR read the valor of any totalImpuesto with that codigo, whatever its
		// codigoPorcentaje.
		xPath_ValorICE = "/factura/infoFactura/totalConImpuestos/totalImpuesto"
				+ "[codigo='3']/valor";
		xPath_ValorIRBPNR = "/factura/infoFactura/totalConImpuestos/totalImpuesto"
				+ "[codigo='5']/valor";
		xPath_IVA12Porciento = "/factura/infoFactura/totalConImpuestos/totalImpuesto"
				+ "[codigo='2'][codigoPorcentaje='2']/valor";
		xPath_Propina = "/factura/infoFactura/propina";
		xPath_Valortotal = "/factura/infoFactura/importeTotal";

		// When esDeZonaAfectada is false, these two fields are not assigned here and keep whatever
		// value they already held.
		if (esDeZonaAfectada) {
			xPath_ValorCOMPENSACION = "/factura/infoFactura/compensaciones/compensacion"
					+ "[codigo='1']/valor";
			// The amount to pay reads the same importeTotal node as xPath_Valortotal.
			xPath_ValorAPagar = "/factura/infoFactura/importeTotal";

		}
	}

	@Override
	protected String getGuiaRemision() {
		// Returns an empty string without querying the document.
		return "";
	}
}
