/*
 * Turns a notaCredito XML document into JasperReports parameters. The constructor picks the
 * template from the inherited codigo_TarifaIVA and esDeZonaAfectada values, which the superclass
 * constructor has already set by then. setDatosComprobante runs inicializarVariablesXPath first
 * and then the inherited setters, followed by four pairs that put the modified document's type,
 * issue date, reason and number into params. getTotalDescuento overrides the discount total by
 * adding up every line's descuento.
 */
package ec.rideexport.util;

import java.math.BigDecimal;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RideNotaCredito extends RideExport{

    private static final long serialVersionUID = 709338880716040129L;

    public RideNotaCredito(String imagenPath, String numAutorizacion, String fechaAutorizacion,
			byte[] xmlComprobante) {
		super(imagenPath, numAutorizacion, fechaAutorizacion, xmlComprobante);
		jrxml = "/ec/rideexport/NotaCredito.jrxml";
		// The checks run in order, so the later one wins. codigo_TarifaIVA "2" selects
		// NotaCredito12, and esDeZonaAfectada then overrides both choices with
		// NotaCreditoZonaAfectada.
		if(codigo_TarifaIVA.equals("2")){
			jrxml = "/ec/rideexport/NotaCredito12.jrxml";
		}
		if(esDeZonaAfectada)
        	jrxml = "/ec/rideexport/NotaCreditoZonaAfectada.jrxml";
    }

   @Override
    public void inicializarVariablesXPath() {
        //Datos de la empresa
        xPathNombreEmpresa = "/notaCredito/infoTributaria/razonSocial";
        xPathDirEmpresa = "/notaCredito/infoTributaria/dirMatriz";
        xPathDirSucursal = "/notaCredito/infoNotaCredito/dirEstablecimiento";
        xPathNumContEsp = "/notaCredito/infoNotaCredito/contribuyenteEspecial";
        xPathLlevarCont = "/notaCredito/infoNotaCredito/obligadoContabilidad";
        //Datos del comprobante
        xPathRucEmpresa = "/notaCredito/infoTributaria/ruc";
        xPathNumDocumento = "/notaCredito/infoNotaCredito/guiaRemision";
        xPathAmbiente = "/notaCredito/infoTributaria/ambiente";
        xPathTipoEmision = "/notaCredito/infoTributaria/tipoEmision";
        xPathClaveAcceso = "/notaCredito/infoTributaria/claveAcceso";
        //Datos del cliente
        xPathNombreCliente = "/notaCredito/infoNotaCredito/razonSocialComprador";
        xPathIdentificacionCliente = "/notaCredito/infoNotaCredito/identificacionComprador";
        xPathFechaEmision = "/notaCredito/infoNotaCredito/fechaEmision";
        //Detalles
        xPathInfoAdicional = "/notaCredito/infoAdicional/campoAdicional";
        xPathDetalles = "/notaCredito/detalles/detalle";
        xPathTipoDocModificado = "/notaCredito/infoNotaCredito/codDocModificado";
        xPathFechaEmisionDocSustento = "/notaCredito/infoNotaCredito/fechaEmisionDocSustento";
        xPathMotivo = "/notaCredito/infoNotaCredito/motivo";
        xPathNumDocModificado = "/notaCredito/infoNotaCredito/numDocModificado";
        xPathImpuestos = "/notaCredito/detalles/detalle/impuestos/impuesto";
        
        // The rate code is spliced into the predicate. With codigo_TarifaIVA "2" the path selects
        // totalImpuesto[codigo='2'][codigoPorcentaje='2'], the same value that chose the template.
        xPath_Subtotal12Porciento = "/notaCredito/infoNotaCredito/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='"+codigo_TarifaIVA+"']/baseImponible";
        xPath_Subtotal0Porciento = "/notaCredito/infoNotaCredito/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='0']/baseImponible";
        xPath_SubtotalNoObjetoIVA = "/notaCredito/infoNotaCredito/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='6']/baseImponible";
        xPath_SubtotalExentodeIVA = "/notaCredito/infoNotaCredito/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='7']/baseImponible";
        // Selects the descuento of every detalle, not a single total, and getTotalDescuento adds
        // the values together.
        xPath_Totaldescuento = "/notaCredito/detalles/detalle/descuento";
        // ICE and IRBPNR read the valor element here, not baseImponible.
        xPath_ValorICE = "/notaCredito/infoNotaCredito/totalConImpuestos/totalImpuesto[codigo='3']/valor";
        xPath_ValorIRBPNR = "/notaCredito/infoNotaCredito/totalConImpuestos/totalImpuesto[codigo='5']/valor";
        xPath_IVA12Porciento = "/notaCredito/infoNotaCredito/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='"+codigo_TarifaIVA+"']/valor";
        xPath_Propina = "/notaCredito/infoNotaCredito/propina";
        xPath_Valortotal = "/notaCredito/infoNotaCredito/valorModificacion";
        nombreElementoCodigoPrincipal = "codigoInterno";
        // The compensation and amount-to-pay paths are assigned only for zona afectada documents;
        // otherwise these fields keep their earlier values.
        if(esDeZonaAfectada){
        	xPath_ValorCOMPENSACION = "/notaCredito/infoNotaCredito/compensaciones/compensacion[codigo='1']/valor";
        	xPath_ValorAPagar = "/notaCredito/infoNotaCredito/valorModificacion";
        }
    }
    @Override
    protected String getGuiaRemision() {
        return "";
    }
    
    @Override
	protected void setDatosComprobante() {
		// Must come first, since every later setter reads the paths it assigns.
		inicializarVariablesXPath();
		setDatosDeLaEmpresa();
		setDatosDelComprobante();
		setDetalles();
		setSubtotales();
		setInfoAdicional();
		setTipoDocModificado();
		setFechaEmisionDocSustento();
		setMotivo();
		setNumDocModificado();
	}

    @Override
    protected BigDecimal getTotalDescuento()  {
        String aux = "0.00";
        BigDecimal resultado = new BigDecimal("0.00");

        NodeList nodeList;
        try {
            nodeList = (NodeList) xPath.compile(
                    xPath_Totaldescuento).evaluate(xmlDocument,
                    XPathConstants.NODESET);
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node n = nodeList.item(i);
                aux = n.getTextContent();
                BigDecimal raux = null;
                try {
                    if(aux != null && !aux.trim().isEmpty()){
                        raux = new BigDecimal(aux);
                    }
                    resultado = resultado.add(raux);
                } catch (Exception e) {
                    
                }
            }
        } catch (XPathExpressionException e) {
            // Evaluation fails before the loop starts, so 0.00 is returned after the stack trace.
            e.printStackTrace();
        }

        return resultado;
    }
    
    protected void setTipoDocModificado(){
        params.put("par_str_tipocomprobante", getTipoDocModificado());
    }
    protected String getTipoDocModificado() {
        String aux = "";
        try {
             // The string form of the XPath result is an empty string when the element is missing.
             // The code is converted to document-type text before it is returned.
             aux = xPath.compile(xPathTipoDocModificado).evaluate(xmlDocument);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        return conversionDeCodigoATipoDeDocumento(aux);
    }
    
    protected void setFechaEmisionDocSustento(){
        params.put("par_str_fechaemicomprobante", getFechaEmisionDocSustento());
    }
    protected String getFechaEmisionDocSustento() {
        String resultado="";
        try {
            // Returns an empty string if the element is missing or the expression fails.
            resultado = xPath.compile(xPathFechaEmisionDocSustento).evaluate(xmlDocument);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        return resultado;
    }
    
    protected void setNumDocModificado(){
        params.put("par_str_numcomprobante", getNumDocModificado());
    }
    protected String getNumDocModificado() {
        String resultado="";
        try {
            resultado = xPath.compile(xPathNumDocModificado).evaluate(xmlDocument);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        return resultado;
    }
    
    protected void setMotivo(){
        // Written straight into params under the key the template reads for the modification
        // reason.
        params.put("par_str_razonmodificacion", getMotivo());
    }
    protected String getMotivo() {
        String resultado="";
        try {
            resultado = xPath.compile(xPathMotivo).evaluate(xmlDocument);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        return resultado;
    }
}
