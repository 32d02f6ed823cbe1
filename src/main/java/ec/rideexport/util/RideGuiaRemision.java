/*
 * Turns a guiaRemision XML document into JasperReports parameters and a bean data source for the
 * GuiaRemision2 template. setDatosComprobante first fills the inherited XPath fields, because the
 * inherited setters that follow read those paths, and then fills company, document, transportista,
 * detail and additional-info data. getDetalles walks every destinatario element and builds one
 * GuiaRemisionDTO per destinatario, with its nested detalle items. It stores the list in the
 * inherited detalles field and returns it, and setDetalles wraps that list as the data source ds.
 */
package ec.rideexport.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RideGuiaRemision extends RideExport{
    
    
    private static final long serialVersionUID = -5807413997030617377L;

    public RideGuiaRemision(String imagenPath, String numAutorizacion, String fechaAutorizacion,
			byte[] xmlComprobante) {
		super(imagenPath, numAutorizacion, fechaAutorizacion, xmlComprobante);
		// Assigned after super(...) returns, so it replaces any template path the superclass
		// constructor left in jrxml.
		jrxml = "/ec/rideexport/GuiaRemision2.jrxml";
	}

	@Override
	protected void setDatosComprobante() {
		// Must run first: the inherited setDatos* methods read the xPath* fields assigned here.
		// This document has no setSubtotales call, so the totals paths are set but subtotals are
		// not pushed by this sequence.
		inicializarVariablesXPath();
		setDatosDeLaEmpresa();
		setDatosDelComprobante();
		setDatosDelCliente();
		setDetalles();
		setInfoAdicional();
	}

	/**
	 * Reads absolute paths through getValor instead of the xPath* fields, and fills the client
	 * parameters with the transportista's RUC and name, plus the plate, departure address and
	 * transport start and end dates.
	 */
	public void setDatosDelCliente() {
	    setParametro("par_str_identificacioncliente", getValor("/guiaRemision/infoGuiaRemision/rucTransportista"));
	    setParametro("par_str_nombrecliente", getValor("/guiaRemision/infoGuiaRemision/razonSocialTransportista"));
	    setParametro("par_str_placa", getValor("/guiaRemision/infoGuiaRemision/placa"));
	    setParametro("par_str_puntodepartida", getValor("/guiaRemision/infoGuiaRemision/dirPartida"));
	    setParametro("par_str_fechainiciotransporte", getValor("/guiaRemision/infoGuiaRemision/fechaIniTransporte"));
	    setParametro("par_str_fechafintransporte", getValor("/guiaRemision/infoGuiaRemision/fechaFinTransporte"));
    }
	
	   @Override
	    public void setDetalles() {
	        // Each call evaluates the XML again through getDetalles, which also overwrites the
	        // inherited detalles list, and replaces ds with a new source over those DTOs.
	        ds = new JRBeanCollectionDataSource(getDetalles());
	    }
	   @Override
	    public void inicializarVariablesXPath() {
	        //Datos de la empresa
	        xPathNombreEmpresa = "/guiaRemision/infoTributaria/razonSocial";
	        xPathDirEmpresa = "/guiaRemision/infoTributaria/dirMatriz";
	        xPathDirSucursal = "/guiaRemision/infoGuiaRemision/dirEstablecimiento";
	        xPathNumContEsp = "/guiaRemision/infoGuiaRemision/contribuyenteEspecial";
	        xPathLlevarCont = "/guiaRemision/infoGuiaRemision/obligadoContabilidad";
	        //Datos del comprobante
	        xPathRucEmpresa = "/guiaRemision/infoTributaria/ruc";
	        xPathNumDocumento = "/guiaRemision/infoGuiaRemision/guiaRemision";
	        xPathAmbiente = "/guiaRemision/infoTributaria/ambiente";
	        xPathTipoEmision = "/guiaRemision/infoTributaria/tipoEmision";
	        xPathClaveAcceso = "/guiaRemision/infoTributaria/claveAcceso";
	        //Datos del cliente
	        xPathIdentificacionCliente = "/guiaRemision/infoGuiaRemision/rucTransportista";
	        xPathNombreCliente = "/guiaRemision/infoGuiaRemision/razonSocialTransportista";
	        xPathFechaEmision = "/guiaRemision/infoGuiaRemision/fechaEmision";
	        //Detalles
	        xPathInfoAdicional = "/guiaRemision/infoAdicional/campoAdicional";
	        xPathDetalles = "/guiaRemision/detalles/detalle";
	        xPathImpuestos = "/guiaRemision/detalles/detalle/impuestos/impuesto";
	        
	        // In the totals paths, codigo picks the tax entry and codigoPorcentaje its rate. For
	        // example, [codigo='2'][codigoPorcentaje='0'] selects the baseImponible of the entry
	        // whose children equal those two strings.
	        xPath_Subtotal12Porciento = "/guiaRemision/infoGuiaRemision/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='2']/baseImponible";
	        xPath_Subtotal0Porciento = "/guiaRemision/infoGuiaRemision/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='0']/baseImponible";
	        xPath_SubtotalNoObjetoIVA = "/guiaRemision/infoGuiaRemision/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='6']/baseImponible";
	        xPath_SubtotalExentodeIVA = "/guiaRemision/infoGuiaRemision/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='7']/baseImponible";
	        xPath_Totaldescuento = "/guiaRemision/infoGuiaRemision/totalDescuento";
	        xPath_ValorICE = "/guiaRemision/infoGuiaRemision/totalConImpuestos/totalImpuesto[codigo='3']/baseImponible";
	        xPath_ValorIRBPNR = "/guiaRemision/infoGuiaRemision/totalConImpuestos/totalImpuesto[codigo='5']/baseImponible";
	        xPath_IVA12Porciento = "/guiaRemision/infoGuiaRemision/totalConImpuestos/totalImpuesto[codigo='2'][codigoPorcentaje='2']/valor";
	        xPath_Propina = "/guiaRemision/infoGuiaRemision/propina";
	        xPath_Valortotal = "/guiaRemision/infoGuiaRemision/importeTotal";
	    }
	    @Override
	    protected String getGuiaRemision() {
	        return "";
	    }
	    @Override
	    protected List<DetallePojo> getDetalles()  {
	        List<DetallePojo> resultado=new ArrayList<DetallePojo>();
	        String path = "/guiaRemision/destinatarios/destinatario";
	        XPathExpression expresion;
	        try {
	            // The expression is compiled on every call and evaluated against the inherited
	            // xmlDocument.
	            expresion = xPath.compile(path);
	            
	            // If there is no destinatario element, the node set is empty and the method
	            // returns an empty list.
	            NodeList destinatarios = (NodeList) expresion.evaluate(xmlDocument, XPathConstants.NODESET);
	            
	            for (int i = 0; i < destinatarios.getLength(); i++) {
	                GuiaRemisionDTO guiaRemision = new GuiaRemisionDTO();

	                // These locals are reset for each destinatario, so values never carry over
	                // from the previous one. An element that is absent leaves its field null.
	                String tipodecomprobante = null;
	                String numerodecomprobante = null;
	                String numerodeautorizacion = null;
	                String fechaemision = null;
	                String motivotraslado = null;
	                String destino = null;
	                String identificacion = null;
	                String razonsocial = null;
	                String documentoaduanero = null;
	                String codigoestablecimientodestino = null;
	                String ruta = null;

	                Node destinatario = destinatarios.item(i);
	                NodeList subnodosDeDestinatario = destinatario.getChildNodes();

	                // Child lists also hold whitespace text nodes, named "#text". They match no
	                // branch and are ignored.
	                for (int j = 0; j < subnodosDeDestinatario.getLength(); j++) {
	                    Node subnodoDeDestinatario = subnodosDeDestinatario.item(j);
	                    String nombreDeSubnodo = subnodoDeDestinatario.getNodeName();

	                    if ("codDocSustento".equals(nombreDeSubnodo)) {
	                        String valorDeSubnodo = subnodoDeDestinatario.getTextContent();
	                        // The code is stored as the text that
	                        // conversionDeCodigoATipoDeDocumento returns for it, not as the raw
	                        // code.
	                        tipodecomprobante = conversionDeCodigoATipoDeDocumento(valorDeSubnodo);
	                    } else if ("numDocSustento".equals(nombreDeSubnodo)) {
	                        numerodecomprobante = subnodoDeDestinatario.getTextContent();
	                    } else if ("numAutDocSustento".equals(nombreDeSubnodo)) {
	                        numerodeautorizacion = subnodoDeDestinatario.getTextContent();
	                    } else if ("fechaEmisionDocSustento".equals(nombreDeSubnodo)) {
	                        fechaemision = subnodoDeDestinatario.getTextContent();
	                    } else if ("motivoTraslado".equals(nombreDeSubnodo)) {
	                        motivotraslado = subnodoDeDestinatario.getTextContent();
	                    } else if ("dirDestinatario".equals(nombreDeSubnodo)) {
	                        destino = subnodoDeDestinatario.getTextContent();
	                    } else if ("identificacionDestinatario".equals(nombreDeSubnodo)) {
	                        identificacion = subnodoDeDestinatario.getTextContent();
	                    } else if ("razonSocialDestinatario".equals(nombreDeSubnodo)) {
	                        razonsocial = subnodoDeDestinatario.getTextContent();
	                    } else if ("docAduaneroUnico".equals(nombreDeSubnodo)) {
	                        documentoaduanero = subnodoDeDestinatario.getTextContent();
	                    } else if ("codEstabDestino".equals(nombreDeSubnodo)) {
	                        codigoestablecimientodestino = subnodoDeDestinatario.getTextContent();
	                    } else if ("ruta".equals(nombreDeSubnodo)) {
	                        ruta = subnodoDeDestinatario.getTextContent();
	                    } else if ("detalles".equals(nombreDeSubnodo)) {
	                        // Text nodes between detalle elements are also visited here. They have
	                        // no children, so cantidad stays null and the check below drops them.
	                        NodeList subnodosDeDetalles = subnodoDeDestinatario.getChildNodes();
	                        for (int k = 0; k < subnodosDeDetalles.getLength(); k++) {
	                            String cantidad = null;
	                            String descripcion = null;
	                            String codigoInterno = null;
	                            String detallesAdicionales = null;

	                            NodeList subnodosDeDetalle = subnodosDeDetalles.item(k).getChildNodes();
	                            for (int m = 0; m < subnodosDeDetalle.getLength(); m++) {
	                                Node subnodoDeDetalle = subnodosDeDetalle.item(m);
	                                String nombreDeSubnodoDetalle = subnodoDeDetalle.getNodeName();

	                                if ("cantidad".equals(nombreDeSubnodoDetalle)) {
	                                    cantidad = subnodoDeDetalle.getTextContent();
	                                } else if ("descripcion".equals(nombreDeSubnodoDetalle)) {
	                                    descripcion = subnodoDeDetalle.getTextContent();
	                                } else if ("codigoInterno".equals(nombreDeSubnodoDetalle)) {
	                                	 codigoInterno = subnodoDeDetalle.getTextContent();
	                                } else if ("detallesAdicionales".equals(nombreDeSubnodoDetalle)) {
	                                    // Only the nombre and valor attributes of each child are
	                                    // read. Text nodes return null from getAttributes, which
	                                    // the null check handles, and both names then stay empty.
	                                    NodeList nodosDetAdicionales = subnodoDeDetalle.getChildNodes();
	                                    for(int n = 0; n < nodosDetAdicionales.getLength(); n++){
	                                    	Node nodoDetAdicional = nodosDetAdicionales.item(n);
	                                    	 NamedNodeMap attr = nodoDetAdicional.getAttributes();
	                                    	 String attrNombre = "";
	                                         String attrValor = "";
	                                         if (attr != null) {
	                                             for (int o = 0; o < attr.getLength(); o++) {
	                                                 if (((Attr) attr.item(o)).getName().equals("nombre")) {
	                                                     attrNombre = ((Attr) attr.item(o)).getValue();
	                                                 } else if (((Attr) attr.item(o)).getName().equals("valor")) {
	                                                     attrValor = ((Attr) attr.item(o)).getValue();
	                                                 }                                                
	                                             }
	                                         }
	                                         // An "N/A" value is printed as blank.
	                                         if(attrValor.equals("N/A")){
	                                         	attrValor = "";
	                                         }
	                                         // Only ADICIONAL1 and ADICIONAL2 are used, and both
	                                         // write the same field, so whichever comes later in
	                                         // the document wins. Commas become line breaks: "A,B"
	                                         // becomes "A\nB".
	                                         if(attrNombre.equals("ADICIONAL1"))
	                                         	detallesAdicionales = attrValor.replace(',', '\n');
	                                         else if(attrNombre.equals("ADICIONAL2"))
	                                         	detallesAdicionales = attrValor.replace(',', '\n');
	                                    }
	                                }
	                            }
	                            
	                            // A detail needs its quantity and description; the internal code and
	                            // the ADICIONAL1 or ADICIONAL2 entry are optional and print blank.
	                            if (cantidad != null && descripcion != null) {
	                                // The detail DTO comes from the GuiaRemisionDTO factory method
	                                // and is appended to the detail list of the destinatario
	                                // currently being built.
	                                DetallesGuiaRemisionDTO dgrDTO = GuiaRemisionDTO.getInstanciaDeDetallesGuiaRemisionDTO();
	                                dgrDTO.setCantidad(cantidad);
	                                dgrDTO.setDescripcion(descripcion);
	                                dgrDTO.setCodigoInterno(codigoInterno);
	                                dgrDTO.setDetallesAdicionales(detallesAdicionales);
	                                guiaRemision.getDetalles().add(dgrDTO);
	                            }
	                        }
	                    }
	                }
	                
	                // The fields are copied only after all children are scanned, so each setter
	                // receives the last value found, or null if there was none.
	                guiaRemision.setTipodecomprobante(tipodecomprobante);
	                guiaRemision.setNumerodecomprobante(numerodecomprobante);
	                guiaRemision.setNumerodeautorizacion(numerodeautorizacion);
	                guiaRemision.setFechaemision(fechaemision);
	                guiaRemision.setMotivotraslado(motivotraslado);
	                guiaRemision.setDestino(destino);
	                guiaRemision.setIdentificacion(identificacion);
	                guiaRemision.setRazonsocial(razonsocial);
	                guiaRemision.setDocumentoaduanero(documentoaduanero);
	                guiaRemision.setCodigoestablecimientodestino(codigoestablecimientodestino);
	                guiaRemision.setRuta(ruta);
	                
	                resultado.add(guiaRemision);
	            }
	        } catch (XPathExpressionException e) {
	            // A compile or evaluate failure happens before any DTO is added, so the stack
	            // trace is printed and an empty list is returned.
	            e.printStackTrace();
	        }

	        // Kept in the inherited detalles field as well as returned, so other inherited code
	        // sees the same list.
	        detalles = resultado;
	        return resultado;
	    }
	}
