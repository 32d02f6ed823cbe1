/*
 * Builds the report data for an electronic debit note. It points the inherited XPath fields at
 * elements under /notaDebito, then reads the parsed XML into the params map and the detail list
 * used with the NotaDebito2.jrxml template. setDatosComprobante sets the order: it assigns the
 * paths first, runs the inherited company, document, detail, subtotal and extra-info steps, and
 * then runs the four note-specific setters. Motivo elements become detail rows, and discounts are
 * summed from detalle elements. XPath errors are printed and leave empty or zero results.
 */
package ec.rideexport.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RideNotaDebito extends RideExport {

    private static final long serialVersionUID = 1824199841943316420L;

    public RideNotaDebito(String imagenPath, String numAutorizacion, String fechaAutorizacion, byte[] xmlComprobante) {
        super(imagenPath, numAutorizacion, fechaAutorizacion, xmlComprobante);
        // The template path is assigned after super(...) returns, so it replaces whatever the
        // superclass constructor left in jrxml.
        jrxml = "/ec/rideexport/NotaDebito2.jrxml";
    }

    @Override
    public void inicializarVariablesXPath() {
        xPathNombreEmpresa = "/notaDebito/infoTributaria/razonSocial";
        xPathDirEmpresa = "/notaDebito/infoTributaria/dirMatriz";
        xPathDirSucursal = "/notaDebito/infoNotaDebito/dirEstablecimiento";
        xPathNumContEsp = "/notaDebito/infoNotaDebito/contribuyenteEspecial";
        xPathLlevarCont = "/notaDebito/infoNotaDebito/obligadoContabilidad";
        xPathRucEmpresa = "/notaDebito/infoTributaria/ruc";
        xPathNumDocumento = "/notaDebito/infoNotaDebito/guiaRemision";
        xPathAmbiente = "/notaDebito/infoTributaria/ambiente";
        xPathTipoEmision = "/notaDebito/infoTributaria/tipoEmision";
        xPathClaveAcceso = "/notaDebito/infoTributaria/claveAcceso";
        xPathNombreCliente = "/notaDebito/infoNotaDebito/razonSocialComprador";
        xPathIdentificacionCliente = "/notaDebito/infoNotaDebito/identificacionComprador";
        xPathFechaEmision = "/notaDebito/infoNotaDebito/fechaEmision";
        xPathInfoAdicional = "/notaDebito/infoAdicional/campoAdicional";

        xPathTipoDocModificado = "/notaDebito/infoNotaDebito/codDocModificado";
        xPathFechaEmisionDocSustento = "/notaDebito/infoNotaDebito/fechaEmisionDocSustento";
        xPathMotivo = "/notaDebito/infoNotaDebito/motivo";
        xPathNumDocModificado = "/notaDebito/infoNotaDebito/numDocModificado";

        xPathImpuestos = "/notaDebito/detalles/detalle/impuestos/impuesto";
        // The four subtotal paths differ only in the codigoPorcentaje predicate. Each selects
        // baseImponible from the header-level impuestos and selects nothing when no impuesto
        // carries that codigo/codigoPorcentaje pair.
        xPath_Subtotal12Porciento = "/notaDebito/infoNotaDebito/impuestos/impuesto[codigo='2'][codigoPorcentaje='2']/baseImponible";
        xPath_Subtotal0Porciento = "/notaDebito/infoNotaDebito/impuestos/impuesto[codigo='2'][codigoPorcentaje='0']/baseImponible";
        xPath_SubtotalNoObjetoIVA = "/notaDebito/infoNotaDebito/impuestos/impuesto[codigo='2'][codigoPorcentaje='6']/baseImponible";
        xPath_SubtotalExentodeIVA = "/notaDebito/infoNotaDebito/impuestos/impuesto[codigo='2'][codigoPorcentaje='7']/baseImponible";

        // Discounts come from each detalle, unlike the tax values, which come from
        // infoNotaDebito/impuestos.
        xPath_Totaldescuento = "/notaDebito/detalles/detalle/descuento";
        xPath_ValorICE = "/notaDebito/infoNotaDebito/impuestos/impuesto[codigo='3']/valor";
        xPath_ValorIRBPNR = "/notaDebito/infoNotaDebito/impuestos/impuesto[codigo='5']/valor";
        xPath_IVA12Porciento = "/notaDebito/infoNotaDebito/impuestos/impuesto[codigo='2'][codigoPorcentaje='2']/valor";
        xPath_Propina = "/notaDebito/infoNotaDebito/propina";
        xPath_Valortotal = "/notaDebito/infoNotaDebito/valorTotal";
        // These are element names, not paths: getDetalles compares them with the child node names
        // of each motivo.
        nombreElementoCodigoPrincipal = "codigoInterno";
        xPathMotivos = "/notaDebito/motivos/motivo";
        nombreElementoRazon = "razon";
        nombreElementoValor = "valor";
    }

    @Override
    protected String getGuiaRemision() {
        return "";
    }

    @Override
    protected void setDatosComprobante() {
        // The paths must be assigned before any of the following steps, because each one compiles
        // and evaluates them against xmlDocument.
        this.inicializarVariablesXPath();
        this.setDatosDeLaEmpresa();
        this.setDatosDelComprobante();
        this.setDetalles();
        this.setSubtotales();
        this.setInfoAdicional();

        // The note-specific steps each read the XML and write their own params key, so their order
        // among themselves does not matter.
        this.setTipoDocModificado();
        this.setFechaEmisionDocSustento();
        this.setMotivo();
        this.setNumDocModificado();
    }

    @Override
    protected BigDecimal getTotalDescuento() {
        // Adds up every descuento under the detalles. For example, 1.50 and 0.25 give 1.75, and a
        // note with no detalle gives 0.00 with scale two.
        String aux = "0.00";
        BigDecimal resultado = new BigDecimal("0.00");
        try {
            NodeList nodeList = (NodeList) xPath.compile(xPath_Totaldescuento).evaluate(xmlDocument, XPathConstants.NODESET);
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node n = nodeList.item(i);
                aux = n.getTextContent();
                BigDecimal raux = null;
                try {
                    // A blank value leaves raux null, so add throws and the empty catch skips that
                    // entry; text that BigDecimal cannot parse is skipped the same way.
                    if (aux != null && !aux.trim().isEmpty()) {
                        raux = new BigDecimal(aux);
                    }
                    resultado = resultado.add(raux);
                } catch (Exception e) {
                }
            }
        } catch (XPathExpressionException e) {
            // A failed compile or evaluation is only printed, and the sum is still returned, which
            // is 0.00 if the failure happened before the loop.
            e.printStackTrace();
        }
        return resultado;
    }

    protected void setTipoDocModificado() {
        params.put("par_str_tipocomprobante", this.getTipoDocModificado());
    }

    protected String getTipoDocModificado() {
        String aux = "";
        try {
            // A missing codDocModificado evaluates to an empty string, which is still passed to
            // the conversion below.
            aux = xPath.compile(xPathTipoDocModificado).evaluate(xmlDocument);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        // Only the converted text is stored in par_str_tipocomprobante; the raw code is not kept.
        return conversionDeCodigoATipoDeDocumento(aux);
    }

    protected void setFechaEmisionDocSustento() {
        params.put("par_str_fechaemicomprobante", this.getFechaEmisionDocSustento());
    }

    /**
     * Returns the date text exactly as written in the XML, without parsing or reformatting; it is
     * empty when the element is absent or the path fails.
     */
    protected String getFechaEmisionDocSustento() {
        String resultado = "";
        try {
            resultado = xPath.compile(xPathFechaEmisionDocSustento).evaluate(xmlDocument);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        return resultado;
    }

    protected void setNumDocModificado() {
        params.put("par_str_numcomprobante", this.getNumDocModificado());
    }

    protected String getNumDocModificado() {
        String resultado = "";
        try {
            resultado = xPath.compile(xPathNumDocModificado).evaluate(xmlDocument);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        return resultado;
    }

    protected void setMotivo() {
        params.put("par_str_razonmodificacion", this.getMotivo());
    }

    /**
     * Reads the single infoNotaDebito/motivo text, which is separate from the motivos/motivo list
     * that getDetalles turns into rows.
     */
    protected String getMotivo() {
        String resultado = "";
        try {
            resultado = xPath.compile(xPathMotivo).evaluate(xmlDocument);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        return resultado;
    }

    @Override
    protected List<DetallePojo> getDetalles() {
        ArrayList<DetallePojo> resultado = new ArrayList<>();
        try {
            NodeList motivos = (NodeList) xPath.compile(xPathMotivos).evaluate(xmlDocument, XPathConstants.NODESET);
            for (int i = 0; i < motivos.getLength(); i++) {
                Node d = motivos.item(i);
                // Whitespace text nodes among the children are walked too, but they never match
                // either element name.
                NodeList hijosDetalle = d.getChildNodes();
                String razonDeLaModificacion = "";
                BigDecimal valorDeLaModificacion = BigDecimal.ZERO;
                for (int j = 0; j < hijosDetalle.getLength(); j++) {
                    Node hd = hijosDetalle.item(j);
                    String hdNombre = hd.getNodeName();
                    String hdValor = hd.getTextContent();
                    if (hdNombre.equals(nombreElementoRazon)) {
                        // If a name repeats inside one motivo, the later child overwrites the
                        // earlier one.
                        razonDeLaModificacion = hdValor;
                    }
                    if (hdNombre.equals(nombreElementoValor)) {
                        // The text is parsed as-is; a NumberFormatException from non-numeric text
                        // is not caught here and leaves the method.
                        valorDeLaModificacion = new BigDecimal(hdValor);
                    }
                }
                resultado.add(new DetallePojo(razonDeLaModificacion, valorDeLaModificacion));
            }
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        // Besides being returned, the list is stored in the inherited detalles field; if the path
        // fails, that list is empty.
        this.detalles = resultado;
        return resultado;
    }

}
