/*
 * Maps the application's invoice, credit note, debit note, withholding voucher and remission guide
 * beans onto the ec.compel model objects, then turns those objects into unsigned XML. Each
 * empatar_ method reads a source bean plus the company data and settings held in the shared
 * ParametroMatch. It splits the voucher number into establishment, emission point, series and
 * sequential, fills an InfoTributaria and a document-specific info block, and asks UtilMatch for
 * taxes, additional fields and the access key. The built object is stored in a new RespuestaMatch,
 * which the matching generarXml_ method later formats with XMLFormatter, so the empatar_ call for
 * a document type must come first. UtilMatch holds a reference to the same ParametroMatch, set in
 * the constructor and again by setParametroMatch.
 */
package sri.match.servicios;

import doel.sri.modelo.BCliente;
import doel.sri.modelo.BComprobanteRetencion;
import doel.sri.modelo.BDetalleGuiaRemisionDestinatario;
import doel.sri.modelo.BEmpresa;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BFacturaDetalle;
import doel.sri.modelo.BGuiaRemision;
import doel.sri.modelo.BGuiaRemisionDestinatario;
import doel.sri.modelo.BMotivo;
import doel.sri.modelo.BNotaCredito;
import doel.sri.modelo.BNotaDebito;
import doel.sri.modelo.BProveedor;
import doel.sri.util.Util;

import ec.compel.comun.Compensacion;
import ec.compel.modelo.InfoTributaria;
import ec.compel.modelo.comprobanteDeRetencion.ComprobanteDeRetencion;
import ec.compel.modelo.comprobanteDeRetencion.InfoCompRetencion;
import ec.compel.modelo.factura.CampoAdicional;
import ec.compel.modelo.factura.DetAdicional;
import ec.compel.modelo.factura.Detalle;
import ec.compel.modelo.factura.Factura;
import ec.compel.modelo.factura.Impuesto;
import ec.compel.modelo.factura.InfoFactura;
import ec.compel.modelo.factura.Pago;
import ec.compel.modelo.factura.TotalImpuesto;
import ec.compel.modelo.guiaDeRemision.Destinatario;
import ec.compel.modelo.guiaDeRemision.GuiaDeRemision;
import ec.compel.modelo.guiaDeRemision.InfoGuiaRemision;
import ec.compel.modelo.notaDeCredito.InfoNotaCredito;
import ec.compel.modelo.notaDeCredito.NotaDeCredito;
import ec.compel.modelo.notaDeDebito.InfoNotaDebito;
import ec.compel.modelo.notaDeDebito.Motivo;
import ec.compel.modelo.notaDeDebito.NotaDeDebito;
import ec.compel.modelo.tablas.Moneda;
import ec.compel.modelo.tablas.ObligadoALlevarContabilidad;
import ec.compel.modelo.tablas.TipoDeComprobante;
import ec.compel.modelo.tablas.TipoDeEmision;
import ec.compel.util.XMLFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sri.match.modelo.ParametroMatch;
import sri.match.modelo.RespuestaMatch;
import sri.match.util.UtilMatch;

/**
 * Clase para generar los objetos de los comprobantes para convertir a XML
 */

public class ServicioMatch implements Serializable  {
	
	/**
	 * Fixed stream identifier for Java serialization; changing it makes instances serialized
	 * before the change unreadable.
	 */
	private static final long serialVersionUID = 2070069451018746589L;

	/**
	 * Company data, decimal count and special-contributor code read by the empatar_ methods; it
	 * starts as a freshly constructed ParametroMatch until setParametroMatch supplies another one.
	 */
	private ParametroMatch parametroMatch = new ParametroMatch();
	
	/**
	 * Helper that builds taxes, additional fields, payments, compensations, identification codes
	 * and the access key; it must see the same ParametroMatch as this class, which the constructor
	 * and setParametroMatch keep in step.
	 */
	private final UtilMatch utilMatch = new UtilMatch();
	
	/** Constructor */	
	public ServicioMatch() {
		// Links the helper to the default parameters so its lookups have a ParametroMatch even if
		// setParametroMatch is never called.
		utilMatch.setParametroMatch(parametroMatch);
	}	
	
	/**
	 * Generar el XML de la factura.
	 * 
	 * @param respuesta
	 * @throws Exception
	 */
	public String generarXml_Factura(RespuestaMatch respuesta) throws Exception {
		
		// Expects the RespuestaMatch returned by empatar_Factura; this method only reads the
		// Factura built there and does not build anything itself.
		Factura factura_objetoCompel = respuesta.getFacturaCompel();
		
		XMLFormatter xmlFormatter = new XMLFormatter();
		// The formatter turns the model object into XML text with no signature attached.
		String xmlSinFirma = xmlFormatter.formato(factura_objetoCompel);
		// The XML is both stored on the response and returned, so callers can use either the
		// return value or the response afterwards.
		respuesta.setXmlSinFirma(xmlSinFirma);
		
		// Writes the whole unsigned XML to standard output on every call.
		System.out.println(Util.aString("\n", xmlSinFirma, ""));
		
		return xmlSinFirma;		
	}
	
	/**
	 * Generar el XML de la nota de credito.
	 * 
	 * @param respuesta
	 * @throws Exception
	 */
	public String generarXml_NotaCredito(RespuestaMatch respuesta) throws Exception {
		// Same flow as generarXml_Factura, reading the credit note object that
		// empatar_NotaDeCredito placed on the response.
		NotaDeCredito objetoCompel = respuesta.getNotaCreditoCompel();
		
		XMLFormatter xmlFormatter = new XMLFormatter();
		// The unsigned XML is stored on the response and returned, as for the invoice.
		String xmlSinFirma = xmlFormatter.formato(objetoCompel);
		respuesta.setXmlSinFirma(xmlSinFirma);
		
		System.out.println(Util.aString("\n", xmlSinFirma, ""));
		
		return xmlSinFirma;
	}
	
	/**
	 * Generar el XML de la nota de debito.
	 * 
	 * @param respuesta
	 * @throws Exception
	 */
	public String generarXml_NotaDebito(RespuestaMatch respuesta) throws Exception {
		// Same flow as generarXml_Factura, reading the debit note object that empatar_NotaDeDebito
		// placed on the response.
		NotaDeDebito objetoCompel = respuesta.getNotaDebitoCompel();
		
		XMLFormatter xmlFormatter = new XMLFormatter();
		String xmlSinFirma = xmlFormatter.formato(objetoCompel);
		respuesta.setXmlSinFirma(xmlSinFirma);
		
		System.out.println(Util.aString("\n", xmlSinFirma, ""));
		
		return xmlSinFirma;
	}
	
	/**
	 * Generar el XML de la retencion.
	 * 
	 * @param respuesta
	 * @throws Exception
	 */
	public String generarXml_ComprobanteRetencion(RespuestaMatch respuesta) throws Exception {
		// Same flow as generarXml_Factura, reading the withholding object that
		// empatar_ComprobanteRetencion placed on the response.
		ComprobanteDeRetencion objetoCompel = respuesta.getComprobanteRetencionCompel();
		
		XMLFormatter xmlFormatter = new XMLFormatter();
		String xmlSinFirma = xmlFormatter.formato(objetoCompel);
		respuesta.setXmlSinFirma(xmlSinFirma);
		
		System.out.println(Util.aString("\n", xmlSinFirma, ""));
		
		return xmlSinFirma;
	}
	
	/**
	 * Generar el XML de la guia de remision.
	 * 
	 * @param respuesta
	 * @throws Exception
	 */
	public String generarXml_GuiaRemision(RespuestaMatch respuesta) throws Exception {
		// Same flow as generarXml_Factura, reading the remission guide object that
		// empatar_GuiaRemision placed on the response.
		GuiaDeRemision objetoCompel = respuesta.getGuiaRemisionCompel();
		
		XMLFormatter xmlFormatter = new XMLFormatter();
		String xmlSinFirma = xmlFormatter.formato(objetoCompel);
		respuesta.setXmlSinFirma(xmlSinFirma);
		
		System.out.println(Util.aString("\n", xmlSinFirma, ""));
		
		return xmlSinFirma;
	}
	
	/**
	 * Empatar campos de la factura con los necesarios para generar el
	 * XML de la factura.
	 * 
	 * @param factura
	 * @return
	 * @throws Exception
	 */
	public RespuestaMatch empatar_Factura(BFactura factura) throws Exception {
		
		System.out.println("empatar_Factura");
		
		// Makes sure UtilMatch reads the same ParametroMatch this method uses for decimals,
		// company data and the contributor code.
		utilMatch.setParametroMatch(parametroMatch);
		
		// A new response per call; only its invoice slot is filled below.
		RespuestaMatch respuesta = new RespuestaMatch();
		BCliente cliente = factura.getCliente();
		
		// Decimal places applied to unit price and quantity only; discounts, subtotals and totals
		// go through Util.redondear instead, so the two kinds of value may end up with different
		// precision.
		int numero_decimales = parametroMatch.getNumeroDecimales();
		
		// Header amounts are rounded once here and written later with String.valueOf, so the XML
		// carries Java's default text for the rounded double, for example 10.5 rather than 10.50.
		double fac_subtotal 					= Util.redondear(factura.getSubTotal());
		double fac_total_descuento 				= Util.redondear(factura.getValorDescuento());
		double fac_total 						= Util.redondear(factura.getTotal());
		double valor_descuento_compensacion 	= Util.redondear(factura.getValorDescuentoCompensacion());
		
		// Marks the invoice as in the affected zone only when the rounded compensation discount is
		// above zero; zero or a negative value gives false. generar_ListaCompensacion later
		// receives this flag.
		factura.setPerteneceZonaAfectada(valor_descuento_compensacion > 0);
		
		List<Detalle> lista_detalle = new ArrayList<Detalle>();
		List<BFacturaDetalle> lista_detalle_cve = factura.getDetalles();
		
		// Builds one Detalle per source line, keeping list order; an empty detail list yields an
		// invoice with no detail lines.
		for (BFacturaDetalle next : lista_detalle_cve) {
						
			String codigo_principal 			= Util.aString(next.getCodigo());
			String desc_detalle 				= Util.aString(next.getDescripcion());
			// The raw float quantity, not the rounded value, is what the additional-detail builder
			// receives further down.
			float cantidad 							= next.getCantidad();
			
			double detalle_valor_unitario 				= Util.redondear_NDecimales(next.getValorUnitario(), numero_decimales);
			double detalle_descuento 					= Util.redondear(next.getValorDescuento());
			double detalle_cantidad 					= Util.redondear_NDecimales(next.getCantidad(), numero_decimales);
			double detalle_total_sin_impuestos = Util.redondear(next.getSubtotal());

			// The code is normalized by UtilMatch before it is used as a fallback description or
			// filtered.
			codigo_principal = utilMatch.verificar_CodigoPrincipal(codigo_principal);
			
			// An empty description is replaced by the code as returned by
			// verificar_CodigoPrincipal, before any character filtering; both values are filtered
			// and cut right after.
			if (desc_detalle.isEmpty()) {
				desc_detalle = codigo_principal;
			}
			
			// Filtering runs before truncation so the 25-character code limit and the
			// 300-character description limit apply to the filtered text.
			codigo_principal = Util.verificar_Caracteres(codigo_principal);
			codigo_principal = Util.recortar_String(codigo_principal, 25);
			desc_detalle = Util.verificar_Caracteres(desc_detalle);
			desc_detalle = Util.recortar_String(desc_detalle, 300);
			
			// Receives the already filtered and truncated description together with the raw
			// quantity.
			List<DetAdicional> lista_detalle_adicional = utilMatch.generar_ListaDetalleAdicional(next, desc_detalle, cantidad);
			
			// Per-line taxes are built from the line's own tax list.
			List<Impuesto> lista_impuesto = utilMatch.generar_ListaImpuesto(next.getImpuestos());		
			
			Detalle add = new Detalle();
			add.setCodigoPrincipal(codigo_principal);
			add.setDescripcion(desc_detalle);
			// Quantity, unit price, discount and line subtotal are all written as text from the
			// rounded doubles computed at the top of the loop.
			add.setCantidad(String.valueOf(detalle_cantidad));
			add.setPrecioUnitario(String.valueOf(detalle_valor_unitario));
			add.setDescuento(String.valueOf(detalle_descuento));
			add.setPrecioTotalSinImpuesto(String.valueOf(detalle_total_sin_impuestos));
			
			add.setDetallesAdicionales(lista_detalle_adicional);
			add.setImpuestos(lista_impuesto);
			
			lista_detalle.add(add);
			
		}
		
		// Company data comes from the parameters, not from the invoice, and supplies the issuer
		// fields below.
		BEmpresa empresa = parametroMatch.getEmpresa();

		// These compensation values go to generar_ListaCompensacion together with the zone flag
		// set earlier.
		String codigo_tarifaCompensacion 		= factura.getCodigoTarifaCompensacion(); // ZonaTarifa
		double tarifa_compensacion 				= Util.redondear(factura.getTarifaCompensacion()); // ZonaTarifaPorcentajeValor
		double valor_DescuentoCompensacion 		= Util.redondear(factura.getValorDescuentoCompensacion());
		
		// Dashes are stripped before slicing. Example: 001-002-000000123 becomes 001002000000123,
		// giving establishment 001, emission point 002, series 001002 and sequential 000000123.
		// The stripped text needs at least six characters, or substring throws
		// StringIndexOutOfBoundsException.
		String fac_numero 						= factura.getNumeroComprobante().replaceAll("-", "");
		
		String serie 							= fac_numero.substring(0, 6);
		String punto_emision 					= fac_numero.substring(3, 6);
		String establecimiento 					= fac_numero.substring(0, 3);
		String secuencial 						= fac_numero.substring(6, fac_numero.length());
		// The trimmed identification is used both to choose the buyer identification type and as
		// the value written into the XML.
		String cliente_identificacion 			= cliente.getNumeroIdentificacion().trim();
		
		int dca_id 								= cliente.getIdTipoIdentificacion();
		
		// The type code depends on the customer's stored identification type and on the
		// identification text itself.
		String codigo_TipoComprador 			= utilMatch.capturar_CodigoTipoIdentificacion(dca_id, cliente_identificacion);
		String codigoAmbiente 					= utilMatch.capturar_CodigoAmbiente();
		String codigo_ContribuyenteEspecial 	= parametroMatch.getCodigoContribuyenteEspecial();
		
		// Additional fields are gathered on one list in three steps: the generated fields for the
		// invoice, then whatever agregar_InfoAdicionalGeneral_Factura does with the passed list,
		// then the invoice's own entries.
		List<CampoAdicional> lista_campo_adicional = utilMatch.agregar_InformacionAdicional(factura);
		
		utilMatch.agregar_InfoAdicionalGeneral_Factura(factura, lista_campo_adicional);
		
		// The invoice's own fields are appended after the generated ones; getInfoAdicional must
		// return a non-null list here, or isEmpty throws NullPointerException.
		if (!factura.getInfoAdicional().isEmpty()) {
			lista_campo_adicional.addAll(factura.getInfoAdicional());
		}
		
		// Invoice-level tax totals come from the invoice's tax list, separate from the per-line
		// taxes built in the loop.
		List<TotalImpuesto> lista_total_impuesto = utilMatch.generar_ListaTotalImpuesto(factura.getImpuestos());
			
		List<Compensacion> lista_compensacion = utilMatch.generar_ListaCompensacion(
				factura.isPerteneceZonaAfectada(), codigo_tarifaCompensacion, 
				tarifa_compensacion, valor_DescuentoCompensacion);
		
		// Payments are built from both the invoice and its payment list.
		List<Pago> lista_pago_compel = utilMatch.generar_ListaPago(factura, factura.getPagos());
		
		// Every InfoTributaria field is set before the access key is generated, because
		// generar_ClaveAcceso receives this object.
		InfoTributaria infoT = new InfoTributaria();
		infoT.setAmbiente(codigoAmbiente);
		infoT.setTipoEmision(TipoDeEmision.EMISION_NORMAL.toString());
		infoT.setRazonSocial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		// The trade name is filled with the company's legal name as well.
		infoT.setNombreComercial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		infoT.setRuc(empresa.getRUC());
		
		infoT.setCodDoc(TipoDeComprobante.FACTURA.toString());
		infoT.setEstab(establecimiento);
		infoT.setPtoEmi(punto_emision);
		infoT.setSecuencial(secuencial);
		
		infoT.setDirMatriz(Util.verificar_Caracteres(empresa.getDireccion()));
		infoT.setFechaEmision(factura.getFechaEmision());
		// No contingency code is set, matching the normal emission type above.
		infoT.setCodigoDeContingencia(null);
		infoT.setSerie(serie);
				
		// Only the invoice path in this class sets the microenterprise regime; the other document
		// types leave it unset.
		infoT.setRegimenMicroempresas(empresa.getRegimenMicroempresas());
		
		// generar clave de acceso
		String claveAcceso = utilMatch.generar_ClaveAcceso(infoT, factura.getNumeroComprobante());
		// The key is generated from the filled InfoTributaria and the voucher number as stored,
		// dashes included, and is then set back on the same object.
		infoT.setClaveAcceso(claveAcceso);
		
		InfoFactura iFac   = new InfoFactura();
		// Currency is always the dollar constant.
		iFac.setMoneda(Moneda.DOLAR.toString());
		iFac.setFechaEmision(factura.getFechaEmision());
		// The establishment address comes from UtilMatch, not from the invoice.
		iFac.setDirEstablecimiento(utilMatch.capturar_DireccionEstablecimiento());
		iFac.setContribuyenteEspecial(codigo_ContribuyenteEspecial);
		// Invoices take the accounting obligation from the company; the other document types in
		// this class use the SI constant.
		iFac.setObligadoContabilidad(empresa.getObligadoContabilidad());
		iFac.setTipoIdentificacionComprador(codigo_TipoComprador);
		// The buyer name goes through the same character filter as the issuer fields.
		iFac.setRazonSocialComprador(Util.verificar_Caracteres(utilMatch.capturar_RazonSocialComprador(cliente)));
		iFac.setIdentificacionComprador(cliente_identificacion);		
		
		iFac.setDireccionComprador(utilMatch.capturar_DireccionComprador(cliente));
		iFac.setTotalSinImpuestos(String.valueOf(fac_subtotal));
		iFac.setTotalDescuento(String.valueOf(fac_total_descuento));
		iFac.setTotalConImpuestos(lista_total_impuesto);
		iFac.setCompensaciones(lista_compensacion);
		iFac.setPagos(lista_pago_compel);
		// The tip is always written as 0.00.
		iFac.setPropina("0.00");
		// The total is the invoice's rounded total, not a sum of the lines computed here.
		iFac.setImporteTotal(String.valueOf(fac_total));
		
		// Assembles the final invoice from the four parts built above.
		Factura clase_compel = new Factura();
		clase_compel.setInfoTributaria(infoT);
		clase_compel.setInfoFactura(iFac);
		clase_compel.setDetalles(lista_detalle);
		clase_compel.setInfoAdicional(lista_campo_adicional);
		
		respuesta.setFacturaCompel(clase_compel);
		
		return respuesta;
	}
	
	/**
	 * Empatar campos de la nota de credito con los necesarios para generar el
	 * XML de la nota de credito.
	 * 
	 * @param notaCredito
	 * @return
	 * @throws Exception
	 */
	public RespuestaMatch empatar_NotaDeCredito(BNotaCredito notaCredito) throws Exception {
		
		System.out.println("empatar_NotaDeCredito");
		
		// Makes sure UtilMatch reads the same ParametroMatch this method uses.
		utilMatch.setParametroMatch(parametroMatch);
		
		RespuestaMatch respuesta                        = new RespuestaMatch();
		// Most content of the credit note comes from the original invoice: customer, detail lines,
		// taxes, additional fields, compensations, subtotal and total.
		BFactura factura                                 = notaCredito.getFactura();
		int numero_decimales = parametroMatch.getNumeroDecimales();
		
		BCliente cliente                                = factura.getCliente();
		double fac_subtotal                              = Util.redondear(factura.getSubTotal());
		// Total without taxes and the modified value are the invoice's rounded subtotal and total,
		// so the credit note covers the full invoice amount.
		double total_sin_impuestos                       = fac_subtotal;
		double total                                     = Util.redondear(factura.getTotal());
		double valor_descuento_compensacion              = Util.redondear(factura.getValorDescuentoCompensacion());
		
		// The zone flag is set on the invoice before generar_ListaCompensacion_NotaCredito
		// receives that invoice.
		factura.setPerteneceZonaAfectada(valor_descuento_compensacion > 0);
		
		List<ec.compel.modelo.notaDeCredito.Detalle> lista_detalle = 
				new ArrayList<ec.compel.modelo.notaDeCredito.Detalle>();
		
		List<BFacturaDetalle> lista_detalle_cve = factura.getDetalles();
		// Mirrors the invoice detail loop: one line per invoice detail, the same rounding, code
		// fallback, filtering and length limits.
		for (BFacturaDetalle next : lista_detalle_cve) {
			
			String codigo_principal             = Util.aString(next.getCodigo());
			String desc_detalle                 = Util.aString(next.getDescripcion());
			float cantidadReal                			= next.getCantidad();
			
			double detalle_valor_unitario_real  = Util.redondear_NDecimales(next.getValorUnitario(), numero_decimales);
			double detalle_descuento             = Util.redondear(next.getValorDescuento());
			double detalle_cantidad             = Util.redondear_NDecimales(next.getCantidad(), numero_decimales);
			double detalle_total_sin_impuestos = Util.redondear(next.getSubtotal());
	        
	        
			// The code is normalized before it is used as a fallback description.
			codigo_principal = utilMatch.verificar_CodigoPrincipal(codigo_principal);
				
			if (desc_detalle.isEmpty()) {
				desc_detalle = codigo_principal;
			}
				
			codigo_principal = Util.verificar_Caracteres(codigo_principal);
			codigo_principal = Util.recortar_String(codigo_principal, 25);
			
			desc_detalle = Util.verificar_Caracteres(desc_detalle);
			desc_detalle = Util.recortar_String(desc_detalle, 300);
						
			// Per-line taxes use the credit note variant of the tax builder.
			List<ec.compel.modelo.notaDeCredito.Impuesto> impuestos = utilMatch.generar_ListaImpuesto_NotaCredito(next.getImpuestos());
			
			// lista de detalles adicionales
			List<ec.compel.modelo.notaDeCredito.DetAdicional> lista_detalleAdicional = 
					utilMatch.generar_ListaDetalleAdicional_NotaCredito(next, desc_detalle, cantidadReal);
			
			// agregar detalle nota credito
			ec.compel.modelo.notaDeCredito.Detalle add = new ec.compel.modelo.notaDeCredito.Detalle();
			// Credit note lines carry the code as codigoInterno rather than codigoPrincipal.
			add.setCodigoInterno(codigo_principal);
			add.setDescripcion(Util.recortar_String(desc_detalle, 300));
			add.setCantidad(String.valueOf(detalle_cantidad));
			add.setPrecioUnitario(String.valueOf(detalle_valor_unitario_real));
			add.setDescuento(String.valueOf(detalle_descuento));
			add.setPrecioTotalSinImpuesto(String.valueOf(detalle_total_sin_impuestos));
			add.setDetallesAdicionales(lista_detalleAdicional);
			add.setImpuestos(impuestos);
			
			lista_detalle.add(add);
			
		}
		
		String codigo_ContribuyenteEspecial     = parametroMatch.getCodigoContribuyenteEspecial();
		BEmpresa empresa                          = parametroMatch.getEmpresa();
		String codigoAmbiente                   = utilMatch.capturar_CodigoAmbiente();
		
		// Reason and observation are joined with a dash, for example Devolucion and parcial give
		// Devolucion-parcial; a null part appears as the text null under Java string
		// concatenation. The result is then filtered and cut to 300 characters.
		String motivo_notacredito               = notaCredito.getMotivo() + "-" + notaCredito.getObservacion();
		motivo_notacredito                      = Util.verificar_Caracteres(motivo_notacredito);
		motivo_notacredito                      = Util.recortar_String(motivo_notacredito, 300);
		
		// The trimmed customer identification is written as the buyer identification and also
		// picks the identification type.
		String cliente_identificacion           = cliente.getNumeroIdentificacion().trim();
		// Numbering comes from the credit note's own number; the dash stripping and slicing follow
		// the same rules as the invoice.
		String numero_comprobante               = notaCredito.getNumero().replaceAll("-", "");
		
		String serie                            = numero_comprobante.substring(0, 6);
		String punto_emision                    = numero_comprobante.substring(3, 6);
		String establecimiento                  = numero_comprobante.substring(0, 3);
		String secuencial                       = numero_comprobante.substring(6, numero_comprobante.length());
		
		// The emission date is the credit note's date, while the support document date below is
		// the invoice's emission date.
		Date fecha_comprobante                  	= notaCredito.getFecha();
		
		int dca_id                              	= cliente.getIdTipoIdentificacion();
		String codigo_TipoComprador             = utilMatch.capturar_CodigoTipoIdentificacion(dca_id, cliente_identificacion);
		
		List<ec.compel.modelo.notaDeCredito.TotalImpuesto> lista_totalImpuesto 
		= utilMatch.generar_ListaTotalImpuesto_NotaCredito(factura.getImpuestos());
		
		List<ec.compel.modelo.notaDeCredito.CampoAdicional> lista_campoAdicional = 
				utilMatch.agregar_InformacionAdicional_NotaCredito(factura);
		
		List<Compensacion> lista_compensacion = utilMatch.generar_ListaCompensacion_NotaCredito(factura);
		
		InfoTributaria infoT                    = new InfoTributaria();
		infoT.setAmbiente(codigoAmbiente);
		infoT.setTipoEmision(TipoDeEmision.EMISION_NORMAL.toString());
		infoT.setRazonSocial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		infoT.setNombreComercial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		// The RUC passes through the character filter here.
		infoT.setRuc(Util.verificar_Caracteres(empresa.getRUC()));
		infoT.setCodDoc(TipoDeComprobante.NOTA_DE_CREDITO.toString());
		infoT.setEstab(establecimiento);
		infoT.setPtoEmi(punto_emision);
		infoT.setSecuencial(secuencial);
		infoT.setDirMatriz(Util.verificar_Caracteres(empresa.getDireccion()));
		infoT.setFechaEmision(fecha_comprobante);
		infoT.setCodigoDeContingencia(null);
		infoT.setSerie(serie);
		
		// generar clave de acceso
		String claveAcceso = utilMatch.generar_ClaveAcceso(infoT, notaCredito.getNumero());
		infoT.setClaveAcceso(claveAcceso);
		
		InfoNotaCredito iNot = new InfoNotaCredito();
		
		iNot.setMoneda(Moneda.DOLAR.toString());
		iNot.setFechaEmision(fecha_comprobante);
		iNot.setDirEstablecimiento(utilMatch.capturar_DireccionEstablecimiento());
		iNot.setContribuyenteEspecial(codigo_ContribuyenteEspecial);
		// Accounting obligation is always the SI constant for credit notes.
		iNot.setObligadoContabilidad(ObligadoALlevarContabilidad.SI.toString());
		iNot.setTipoIdentificacionComprador(codigo_TipoComprador);
		iNot.setRazonSocialComprador(utilMatch.capturar_RazonSocialComprador(cliente));
		iNot.setIdentificacionComprador(cliente_identificacion);
		iNot.setTotalSinImpuestos(String.valueOf(total_sin_impuestos));
		// The modified document code is always 01, and the modified number is the invoice's number
		// as stored.
		iNot.setCodDocModificado("01");
		iNot.setNumDocModificado(factura.getNumeroComprobante());
		iNot.setFechaEmisionDocSustento(factura.getFechaEmision());
		iNot.setValorModificacion(String.valueOf(total));
		iNot.setMotivo(motivo_notacredito);
		iNot.setTotalConImpuestos(lista_totalImpuesto);
		iNot.setCompensaciones(lista_compensacion);
		
		// Assembles the credit note; the response keeps only this object.
		NotaDeCredito clase_compel  = new NotaDeCredito();
		clase_compel.setInfoTributaria(infoT);
		clase_compel.setInfoNotaCredito(iNot);
		clase_compel.setDetalles(lista_detalle);
		clase_compel.setInfoAdicional(lista_campoAdicional);
		
		respuesta.setNotaCreditoCompel(clase_compel);
		
		return respuesta;
	}
	
	/**
	 * Empatar campos de la nota de debito con los necesarios para generar
	 * el XML de la nota de debito.
	 * 
	 * @param notaDebito
	 * @return
	 * @throws Exception
	 */
	public RespuestaMatch empatar_NotaDeDebito(BNotaDebito notaDebito) throws Exception {
		
		System.out.println("empatar_NotaDeDebito");
		
		// Unlike the invoice and credit note paths, this method does not re-link UtilMatch to the
		// parameters; it relies on the constructor or setParametroMatch having done so.
		RespuestaMatch respuesta = new RespuestaMatch();
		
		// The invoice supplies the customer, the modified document number and the support date;
		// the amounts, taxes and reasons come from the debit note.
		BFactura factura = notaDebito.getFactura();
		
		BCliente cliente = factura.getCliente();
		
		String codigo_ContribuyenteEspecial = parametroMatch.getCodigoContribuyenteEspecial();
		
		BEmpresa empresa = parametroMatch.getEmpresa();
		String codigoAmbiente = utilMatch.capturar_CodigoAmbiente();
								
		// Same dash stripping and slicing as the other documents; at least six characters must
		// remain.
		String numero_comprobante = notaDebito.getNumeroComprobante().replaceAll("-", "");

		String serie = numero_comprobante.substring(0, 6);
		String punto_emision = numero_comprobante.substring(3, 6);
		String establecimiento = numero_comprobante.substring(0, 3);
		String secuencial = numero_comprobante.substring(6, numero_comprobante.length());
		
		Date fecha_comprobante = notaDebito.getFechaEmision();
		
		InfoTributaria infoTributaria = new InfoTributaria();
		infoTributaria.setAmbiente(codigoAmbiente);
		infoTributaria.setTipoEmision(TipoDeEmision.EMISION_NORMAL.toString());
		infoTributaria.setRazonSocial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		infoTributaria.setNombreComercial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		infoTributaria.setRuc(Util.verificar_Caracteres(empresa.getRUC()));
		infoTributaria.setCodDoc(TipoDeComprobante.NOTA_DE_DEBITO.toString());
		infoTributaria.setEstab(establecimiento);
		infoTributaria.setPtoEmi(punto_emision);
		infoTributaria.setSecuencial(secuencial);
		infoTributaria.setDirMatriz(Util.verificar_Caracteres(empresa.getDireccion()));
		infoTributaria.setFechaEmision(fecha_comprobante);
		infoTributaria.setCodigoDeContingencia(null);
		infoTributaria.setSerie(serie);
		
		int dca_id = cliente.getIdTipoIdentificacion();
		// The trimmed identification both picks the type code and is written as the buyer
		// identification.
		String cliente_identificacion = cliente.getNumeroIdentificacion().trim();
		String codigo_TipoComprador = utilMatch.capturar_CodigoTipoIdentificacion(
				dca_id, cliente_identificacion);
		
		// Subtotal and total are the debit note's own rounded values, not the invoice's.
		double total_sin_impuestos = Util.redondear(notaDebito.getSubtotal());
		double total = Util.redondear(notaDebito.getTotal());
		
		String rise = notaDebito.getRise();
		
		// Taxes come from the debit note's own list through the debit note builder.
		List<ec.compel.modelo.notaDeDebito.Impuesto> impuestos = utilMatch.generar_Impuestos_NotaDebito(notaDebito.getImpuestos());
					
		InfoNotaDebito infoNotaDebito = new InfoNotaDebito();
		infoNotaDebito.setFechaEmision(fecha_comprobante);
		infoNotaDebito.setDirEstablecimiento(utilMatch.capturar_DireccionEstablecimiento());
		infoNotaDebito.setContribuyenteEspecial(codigo_ContribuyenteEspecial);
		infoNotaDebito.setObligadoContabilidad(ObligadoALlevarContabilidad.SI.toString());
		infoNotaDebito.setTipoIdentificacionComprador(codigo_TipoComprador);
		infoNotaDebito.setRazonSocialComprador(utilMatch.capturar_RazonSocialComprador(cliente));
		infoNotaDebito.setIdentificacionComprador(cliente_identificacion);
		infoNotaDebito.setTotalSinImpuestos(String.valueOf(total_sin_impuestos));
		// The modified document code comes from the debit note, while the modified number is the
		// invoice's.
		infoNotaDebito.setCodDocModificado(notaDebito.getCodigoDocModificado());
		infoNotaDebito.setNumDocModificado(factura.getNumeroComprobante());
		infoNotaDebito.setFechaEmisionDocSustento(factura.getFechaEmision());
		infoNotaDebito.setImpuestos(impuestos);
		infoNotaDebito.setRise(rise);
		infoNotaDebito.setValorTotal(String.valueOf(total));
		
		// generar la clave de acceso
		String claveAcceso = utilMatch.generar_ClaveAcceso(infoTributaria, notaDebito.getNumeroComprobante());
		// The key is generated once InfoTributaria is complete and set back on it; the debit note
		// info block is not passed to the generator.
		infoTributaria.setClaveAcceso(claveAcceso);
		
		// caminar la informacion de campos adicionales
		List<ec.compel.modelo.notaDeDebito.CampoAdicional> infoAdicional = 
				utilMatch.agregar_InformacionAdicional_NotaDebito(notaDebito);
	
		// la lista de motivos
		List<Motivo> motivos = new ArrayList<Motivo>();
		// One Motivo per source reason, in the same order; reason and value are copied as given,
		// without rounding or filtering.
		for (BMotivo next : notaDebito.getMotivos()) {
			Motivo add = new Motivo();
			add.setRazon(next.getRazon());
			add.setValor(next.getValor());
			motivos.add(add);
		}
		
		// Assembles the debit note; only the debit note slot of the response is filled.
		NotaDeDebito clase_compel  = new NotaDeDebito();
		clase_compel.setInfoAdicional(infoAdicional);
		clase_compel.setInfoNotaDebito(infoNotaDebito);
		clase_compel.setInfoTributaria(infoTributaria);
		clase_compel.setMotivos(motivos);
		
		respuesta.setNotaDebitoCompel(clase_compel);
		
		return respuesta;
	}
	
	/**
	 * Empatar campos del comprobante de retencion con los necesarios para 
	 * generar el XML del comprobante de retencion.
	 * 
	 * @param retencion
	 * @return
	 * @throws Exception
	 */
	public RespuestaMatch empatar_ComprobanteRetencion(BComprobanteRetencion retencion) throws Exception {
		
		System.out.println("empatar_ComprobanteRetencion");
		
		RespuestaMatch respuesta = new RespuestaMatch();
		
		// The withheld party is the supplier: its RUC, trimmed, picks the identification type and
		// is written as the identification, and its name becomes the withheld party's legal name.
		BProveedor proveedor = retencion.getProveedor();
		
		String codigo_ContribuyenteEspecial = parametroMatch.getCodigoContribuyenteEspecial();
		
		BEmpresa empresa = parametroMatch.getEmpresa();
		String codigoAmbiente = utilMatch.capturar_CodigoAmbiente();
								
		// Same dash stripping and slicing as the other documents; at least six characters must
		// remain.
		String numero_comprobante = retencion.getNumeroComprobante().replaceAll("-", "");

		String serie = numero_comprobante.substring(0, 6);
		String punto_emision = numero_comprobante.substring(3, 6);
		String establecimiento = numero_comprobante.substring(0, 3);
		String secuencial = numero_comprobante.substring(6, numero_comprobante.length());
		
		Date fecha_comprobante = retencion.getFechaEmision();
		
		InfoTributaria infoTributaria = new InfoTributaria();
		infoTributaria.setAmbiente(codigoAmbiente);
		infoTributaria.setTipoEmision(TipoDeEmision.EMISION_NORMAL.toString());
		infoTributaria.setRazonSocial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		infoTributaria.setNombreComercial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		infoTributaria.setRuc(Util.verificar_Caracteres(empresa.getRUC()));
		infoTributaria.setCodDoc(TipoDeComprobante.COMPROBANTE_DE_RETENCION.toString());
		infoTributaria.setEstab(establecimiento);
		infoTributaria.setPtoEmi(punto_emision);
		infoTributaria.setSecuencial(secuencial);
		infoTributaria.setDirMatriz(Util.verificar_Caracteres(empresa.getDireccion()));
		infoTributaria.setFechaEmision(fecha_comprobante);
		infoTributaria.setCodigoDeContingencia(null);
		infoTributaria.setSerie(serie);
		
		// The identification type comes from the supplier's stored type and its trimmed RUC.
		int dca_id = proveedor.getIdTipoIdentificacion();
		String identificacionSujeto = proveedor.getRuc().trim();
		
		String tipo_identificacion = utilMatch.capturar_CodigoTipoIdentificacion(
				dca_id, identificacionSujeto);
		
		// el detalle de impuestos
		List<ec.compel.modelo.comprobanteDeRetencion.Impuesto> impuestos = utilMatch.generar_Impuestos_Retencion(
				retencion.getDetalleComprobanteRetencion());
		
		// Holds the withheld-party data plus the establishment address and contributor code shared
		// with the other documents.
		InfoCompRetencion iRetencion = new InfoCompRetencion();
		iRetencion.setIdentificacionSujetoRetenido(identificacionSujeto);
		iRetencion.setFechaEmision(fecha_comprobante);
		iRetencion.setDirEstablecimiento(utilMatch.capturar_DireccionEstablecimiento());
		iRetencion.setContribuyenteEspecial(codigo_ContribuyenteEspecial);
		// Accounting obligation is always the SI constant for withholdings.
		iRetencion.setObligadoContabilidad(ObligadoALlevarContabilidad.SI.toString());
		// The fiscal period is copied from the withholding as given.
		iRetencion.setPeriodoFiscal(retencion.getPeriodoFiscal());
		iRetencion.setRazonSocialSujetoRetenido(retencion.getProveedor().getNombre());
		iRetencion.setTipoIdentificacionSujetoRetenido(tipo_identificacion);
		
		// generar la clave de acceso
		String claveAcceso = utilMatch.generar_ClaveAcceso(infoTributaria, retencion.getNumeroComprobante());
		// The key is generated from the completed InfoTributaria and the withholding number as
		// stored, then set back on it.
		infoTributaria.setClaveAcceso(claveAcceso);
			
		// caminar la informacion de campos adicionales
		List<ec.compel.modelo.comprobanteDeRetencion.CampoAdicional> infoAdicional = 
				utilMatch.agregar_InformacionAdicional_Retencion(retencion);
	
		// Assembles the withholding from its taxes, additional fields and the two info blocks.
		ComprobanteDeRetencion clase_compel  = new ComprobanteDeRetencion();
		clase_compel.setImpuestos(impuestos);
		clase_compel.setInfoAdicional(infoAdicional);
		clase_compel.setInfoCompRetencion(iRetencion);
		clase_compel.setInfoTributaria(infoTributaria);
		
		respuesta.setComprobanteRetencionCompel(clase_compel);
		
		return respuesta;
	}
	
	/**
	 * Empatar campos la guia de remision con los necesarios para generar
	 * el XML de la guia de remision.
	 * 
	 * @param guia
	 * @return
	 * @throws Exception
	 */
	public RespuestaMatch empatar_GuiaRemision(BGuiaRemision guia) throws Exception {
		
		System.out.println("empatar_GuiaRemision");
		
		RespuestaMatch respuesta = new RespuestaMatch();
		
		String codigo_ContribuyenteEspecial = parametroMatch.getCodigoContribuyenteEspecial();
		
		BEmpresa empresa = parametroMatch.getEmpresa();
		String codigoAmbiente = utilMatch.capturar_CodigoAmbiente();
								
		// Same dash stripping and slicing as the other documents; at least six characters must
		// remain.
		String numero_comprobante = guia.getNumeroComprobante().replaceAll("-", "");

		String serie = numero_comprobante.substring(0, 6);
		String punto_emision = numero_comprobante.substring(3, 6);
		String establecimiento = numero_comprobante.substring(0, 3);
		String secuencial = numero_comprobante.substring(6, numero_comprobante.length());
		
		Date fecha_comprobante = guia.getFechaEmision();
		
		InfoTributaria infoTributaria = new InfoTributaria();
		infoTributaria.setAmbiente(codigoAmbiente);
		infoTributaria.setTipoEmision(TipoDeEmision.EMISION_NORMAL.toString());
		infoTributaria.setRazonSocial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		infoTributaria.setNombreComercial(Util.verificar_Caracteres(empresa.getRazonSocial()));
		infoTributaria.setRuc(Util.verificar_Caracteres(empresa.getRUC()));
		infoTributaria.setCodDoc(TipoDeComprobante.GUIA_DE_REMISION.toString());
		infoTributaria.setEstab(establecimiento);
		infoTributaria.setPtoEmi(punto_emision);
		infoTributaria.setSecuencial(secuencial);
		infoTributaria.setDirMatriz(Util.verificar_Caracteres(empresa.getDireccion()));
		infoTributaria.setFechaEmision(fecha_comprobante);
		infoTributaria.setCodigoDeContingencia(null);
		infoTributaria.setSerie(serie);
		
		// The identification type comes from the guide's stored type and the carrier's trimmed
		// identification.
		int dca_id = guia.getIdTipoIdentificacion();
		String identificacion = guia.getTransportistaIdentificacion().trim();
		String tipo_identificacion = utilMatch.capturar_CodigoTipoIdentificacion(
				dca_id, identificacion);
		
	    // datos de la guia de remision
		InfoGuiaRemision infoGuiaRemision = new InfoGuiaRemision();
		
		// Shares the establishment address, contributor code and SI accounting constant with the
		// withholding and note paths.
		infoGuiaRemision.setDirEstablecimiento(utilMatch.capturar_DireccionEstablecimiento());
		infoGuiaRemision.setContribuyenteEspecial(codigo_ContribuyenteEspecial);
		infoGuiaRemision.setObligadoContabilidad(ObligadoALlevarContabilidad.SI.toString());
		// Departure point, transport dates, plate, carrier name and RISE are copied from the guide
		// as given.
		infoGuiaRemision.setDirPartida(guia.getPuntoSalida());
		infoGuiaRemision.setFechaFinTransporte(guia.getFechaFintransporte());
		infoGuiaRemision.setFechaIniTransporte(guia.getFechaIniciotransporte());
		infoGuiaRemision.setPlaca(guia.getPlaca());
		infoGuiaRemision.setRazonSocialTransportista(guia.getTransportistaNombre());
		infoGuiaRemision.setRise(guia.getRise());
		// The carrier RUC is written as returned by the getter, while the type code above was
		// computed from the trimmed value.
		infoGuiaRemision.setRucTransportista(guia.getTransportistaIdentificacion());
		infoGuiaRemision.setTipoIdentificacionTransportista(tipo_identificacion);
		
	    // generar la clave de acceso
		String claveAcceso = utilMatch.generar_ClaveAcceso(infoTributaria, guia.getNumeroComprobante());
		// The key is generated from the completed InfoTributaria and the guide number as stored,
		// then set back on it.
		infoTributaria.setClaveAcceso(claveAcceso);
			
		// caminar la informacion de campos adicionales
		List<ec.compel.modelo.guiaDeRemision.CampoAdicional> infoAdicional = 
				utilMatch.agregar_InformacionAdicional_Guia(guia);
		
		List<ec.compel.modelo.guiaDeRemision.Destinatario> destinatarios = new ArrayList<Destinatario>();
		
		// One Destinatario per recipient, in list order; each recipient gets the guide-level
		// support document code and its own address, route, reason and support document data.
		for (BGuiaRemisionDestinatario next : guia.getGuiaRemisionDestinatarios()) {

			Destinatario add = new Destinatario();
			add.setCodDocSustento(guia.getCodDocSustento());
			add.setCodEstabDestino(next.getGrdCodEstablecimiento());
			add.setDirDestinatario(next.getGrdDireccionDestino());
			add.setDocAduaneroUnico(next.getGrdDocAduanero());
			add.setFechaEmisionDocSustento(next.getGrdFechaFactura());
			add.setIdentificacionDestinatario(next.getGrdIdentificacion());
			add.setMotivoTraslado(next.getGrdMotivoTraslado());
			add.setNumAutDocSustento(next.getGrdNumeroAutorizacion());
			add.setNumDocSustento(next.getNumeroDocSustento());
			add.setRazonSocialDestinatario(next.getGrdRazonSocial());
			add.setRuta(next.getGrdRuta());
			
			// agregar el detalle de la guia
			List<ec.compel.modelo.guiaDeRemision.Detalle> detalles = 
					new ArrayList<ec.compel.modelo.guiaDeRemision.Detalle>();

			// One detail per recipient item; the quantity is written with String.valueOf and the
			// description is copied without filtering or truncation.
			for (BDetalleGuiaRemisionDestinatario nextDetalle : next.getDetalleGuiaRemisionDestinatario()) {
				
				ec.compel.modelo.guiaDeRemision.Detalle detalle = 
						new ec.compel.modelo.guiaDeRemision.Detalle();
				
				detalle.setCantidad(String.valueOf(nextDetalle.getCantidad()));
				// The internal and additional code fields are set to null.
				detalle.setCodigoAdicional(null);
				detalle.setCodigoInterno(null);
				detalle.setDescripcion(nextDetalle.getDescripcion());
				
				// los detalles adicionales
				List<ec.compel.modelo.guiaDeRemision.DetAdicional> detallesAdicionales = 
						new ArrayList<ec.compel.modelo.guiaDeRemision.DetAdicional>();

				// datos adicionales fijos
			    ec.compel.modelo.guiaDeRemision.DetAdicional detAdicional = new ec.compel.modelo.guiaDeRemision.DetAdicional();
			    // Each detail line gets exactly one additional entry whose name and value are both
			    // NA.
			    detAdicional.setNombre("NA");
			    detAdicional.setValor("NA");
			    detallesAdicionales.add(detAdicional);

		    	detalle.setDetallesAdicionales(detallesAdicionales);

				detalles.add(detalle);
			}
			
			add.setDetalles(detalles);
			
			destinatarios.add(add);
			
		}
		
		// Assembles the guide from recipients, additional fields and the two info blocks.
		GuiaDeRemision clase_compel  = new GuiaDeRemision();
		clase_compel.setDestinatarios(destinatarios);
		clase_compel.setInfoAdicional(infoAdicional);
		clase_compel.setInfoGuiaRemision(infoGuiaRemision);
		clase_compel.setInfoTributaria(infoTributaria);
		
		respuesta.setGuiaRemisionCompel(clase_compel);
		
		return respuesta;
	}
	
	/**
	 * Replaces the parameters and re-links UtilMatch in the same step; later empatar_ calls read
	 * the new company data and settings.
	 */
	public void setParametroMatch(ParametroMatch parametroMatch) {
		this.parametroMatch = parametroMatch;
		utilMatch.setParametroMatch(parametroMatch);
	}

}
