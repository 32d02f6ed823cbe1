package ec.rideexport.util;

import ec.rideexport.JasperPDFExample;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Esta clase provee una interfaz con el objetivo de exportar cualquier tipo de
 * RIDE (ej: Factura, Nota de Crédito, etc.) a partir de una imagen y un archivo
 * XML.
 */
public abstract class RideExport implements Serializable{
	
	private static final long serialVersionUID = -5604975330618322751L;
	
	/**
	 * Mapa de parametros usado para pasar los valores dentro del RIDE
	 * (ej: nombre empresa, dirección, etc)
	 */
	public Map params=new HashMap();
	/**
	 * Fuente de datos que alimenta el contenedor de detalles del RIDE
	 */
	public JRBeanCollectionDataSource ds;
	/**
	 * Nombre del archivo JRXML que contiene el diseño del RIDE	
	 */
	protected String jrxml = "";  
	
	/**
	 * XPaths usados por la clase
	 */
	protected String xPathNombreEmpresa;
	protected String xPathDirEmpresa;
	protected String xPathDirSucursal;
	protected String xPathNumContEsp;
	protected String xPathLlevarCont;
	protected String xPathRucEmpresa;
	protected String xPathNumDocumento;
	protected String xPathAmbiente;
	protected String xPathTipoEmision;
	protected String xPathClaveAcceso;
	protected String xPathNombreCliente;
	protected String xPathIdentificacionCliente;
	protected String xPathFechaEmision;
	protected String xPathGuiaRemision;
	protected String xPathInfoAdicional;
	protected String xPathDetalles;
	protected String xPathTipoDocModificado;
	protected String xPathFechaEmisionDocSustento;
	protected String xPathMotivo;
	protected String xPathMotivos;
	protected String xPathNumDocModificado;
	protected String xPathImpuestos;

	protected String xPath_Subtotal12Porciento;
	protected String xPath_Subtotal0Porciento;
	protected String xPath_SubtotalNoObjetoIVA;
	protected String xPath_SubtotalExentodeIVA;
	protected String xPath_Subtotal;
	protected String xPath_Totaldescuento;
	
	protected String xPath_ValorICE;
	protected String xPath_ValorIRBPNR;
	protected String xPath_ValorCOMPENSACION;
	protected String xPath_IVA12Porciento;
	protected String xPath_Propina;
	protected String xPath_Valortotal;
	protected String xPath_ValorAPagar;
	protected String xPath_PeriodoFiscal;
	
	protected String xPath_Pago;
	protected String xPath_Pago_Total;
	
	/** 
	 * Nombres de los elementos usados por la clase
	 */
	protected String nombreElementoCodigoPrincipal="codigoPrincipal";
	protected String nombreElementoRazon;
	protected String nombreElementoValor;
	/**
	 * Número de autorización obtenido como parámetro
	 */
	protected String numAutorizacion;
	/**
	 * Fecha de autorización obtenida como parámetro
	 */
	protected String fechaAutorizacion;
	/**
	 * Ruta en donde esta el logo de la empresa	
	 */
	protected String imagenPath;	
	/**
	 * XPath usado para obtener el tipo de documento del XML echo string
	 */
	protected final String xPathCodigoDocumento = "//infoTributaria/codDoc";
	/**
	 * XML echo string 
	 */
	protected byte[] xmlComprobante;
	/**
	 * XML segun la libreria org.w3c.dom.Document
	 */
	protected Document xmlDocument;
	/**
	 * Lista de detalles
	 */
	protected List<DetallePojo> detalles;
	/**
	 * Objeto para evaluar las expresiones XPath
	 */
	protected XPath xPath;
	/**
	 * Tarifa del IVA
	 */
	public static double tarifaIVA = 12;
	public static String codigo_TarifaIVA = "2";
	public static boolean esDeZonaAfectada = false;
	
	/**
	 * Exporta cualquier tipo de XML a PDF a partir de su imagen y del XML echo string
	 * @param imagenPath Ruta absoluta de la imagen (logo de la empresa, etc)
	 * @param numeroAutorizacion Número de autorización del archivo vacio o null si no exite
	 * @param fechaAutorizacion Fecha de autorización del archivo vacio o null si no exite
	 * @param comprobante XML del comprobante (factura, nota de crédito, nota de débito, guía de remisión o comprobante de retención) echo string
	 * @return Un InputStream con los datos del PDF o Null si existe un problema
	 */
	public static InputStream export(String imagenPath, String numeroAutorizacion,String fechaAutorizacion, byte[] comprobante){
		RideExport ride=null;
		String codigo = obtenerTipoDeDocumento(comprobante);
		
		// These calls store per-document values in static fields before the subclass constructor
		// runs, so construction sees the values for this comprobante. The fields are shared by
		// every instance, and each export call overwrites them. esDeZonaAfectada is only refreshed
		// for codes "01" and "04"; for other codes it keeps the value from an earlier call.
		obtenerCodigoPorcentajeIva(comprobante, codigo);
		
		if(codigo.equals("01")){
			obtenerSiEsDeZonaAfectada_Factura(comprobante);
			ride=new RideFactura(imagenPath, numeroAutorizacion,fechaAutorizacion, comprobante);	
		}else if(codigo.equals("04")){
			obtenerSiEsDeZonaAfectada_NotaCredito(comprobante);
			ride=new RideNotaCredito(imagenPath, numeroAutorizacion,fechaAutorizacion, comprobante);
		}else if(codigo.equals("05")){
			ride=new RideNotaDebito(imagenPath, numeroAutorizacion,fechaAutorizacion, comprobante);
		}else if(codigo.equals("06")){
			ride=new RideGuiaRemision(imagenPath, numeroAutorizacion,fechaAutorizacion, comprobante);
		}else if(codigo.equals("07")){
			ride=new RideComprobanteRetencion(imagenPath, numeroAutorizacion, fechaAutorizacion, comprobante);
		}
		
		// Codes other than 01, 04, 05, 06 and 07, including the "" returned after a failed parse,
		// produce no PDF.
		if(ride==null){
			return null;
		}	
		
		try {
			// Class.getResourceAsStream resolves a path without a leading "/" relative to the
			// package of the class it is called on. This call uses the package of JasperPDFExample
			// (ec.rideexport), while the instance export() uses ec.rideexport.util. The two only
			// load the same file when jrxml starts with "/".
			JasperDesign jd;
			try (InputStream url =JasperPDFExample.class.getResourceAsStream(ride.getJRXML())) {
				jd=JRXmlLoader.load(url);
			}
			// The template is loaded and compiled again on every call; nothing is cached.
			JasperReport jr=JasperCompileManager.compileReport(jd);
			// This list was filled during construction by getDetalles. A new data source is built
			// over it rather than reusing ride.ds.
			JRBeanCollectionDataSource ds=new JRBeanCollectionDataSource(ride.getDetallesDelDocumento());
			JasperPrint jp=JasperFillManager.fillReport(jr,ride.params,ds);
			// The whole PDF is held in memory as one byte array.
			byte[] bytes=JasperExportManager.exportReportToPdf(jp);		
			return new ByteArrayInputStream(bytes);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}
	
	public static String obtenerTipoDeDocumento(byte[] comprobante){
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		String resultado="";
		
		try {
			// Rejecting any DOCTYPE blocks entity declarations, so a comprobante that carries one
			// fails with SAXException and the method returns "". If the parser does not support
			// this feature, setFeature throws ParserConfigurationException and the result is also
			// "".
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = builderFactory.newDocumentBuilder();
			Document xmlDocument = builder.parse(new ByteArrayInputStream(comprobante));
		    XPath xPath =  XPathFactory.newInstance().newXPath();
		    String xPathTipoDocumento="//infoTributaria/codDoc";
		    // A String-typed XPath evaluation returns the text of the first matching node in
		    // document order, or "" when nothing matches, so a missing codDoc gives "".
		    resultado=xPath.compile(xPathTipoDocumento).evaluate(xmlDocument);	    
		} catch (ParserConfigurationException e) {
				e.printStackTrace();
		} catch (SAXException e) {
				e.printStackTrace();
		} catch (IOException e) {
				e.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
 
		return resultado;
	}
	
	private static void obtenerCodigoPorcentajeIva(byte[] comprobante, String codigoDocumento){
		System.out.println("obtenerCodigoPorcentajeIva");
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		String resultado="";
		
		try {
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = builderFactory.newDocumentBuilder();
			Document xmlDocument = builder.parse(new ByteArrayInputStream(comprobante));
		    XPath xPath =  XPathFactory.newInstance().newXPath();
		    
		    // Every type except "04" is read through the infoFactura path, and only the first
		    // totalImpuesto counts. When nothing matches, the code falls back to "2", the same
		    // value as the field initializer.
		    String xPathCodigoPorcentaje="//infoFactura/totalConImpuestos/totalImpuesto/codigoPorcentaje";
		    if(codigoDocumento.equals("04")){
		    	xPathCodigoPorcentaje="//infoNotaCredito/totalConImpuestos/totalImpuesto/codigoPorcentaje";
		    }
		    resultado=xPath.compile(xPathCodigoPorcentaje).evaluate(xmlDocument); 
		    if(resultado==null)resultado="";
		    if(resultado.isEmpty())	resultado="2";
		    // On any parse or XPath failure this line is skipped, and codigo_TarifaIVA keeps the
		    // value left by the previous call.
		    codigo_TarifaIVA = resultado;
		    System.out.println("Codigo_TarifaIVA="+codigo_TarifaIVA);
		} catch (ParserConfigurationException ex) {
				ex.printStackTrace();
		} catch (SAXException ex) {
				ex.printStackTrace();
		} catch (IOException ex) {
				ex.printStackTrace();
		} catch (XPathExpressionException ex) {
			ex.printStackTrace();
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}
	
	private static void obtenerSiEsDeZonaAfectada_Factura(byte[] comprobante){
		System.out.println("obtenerSiEsDeZonaAfectada_Factura");
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		String resultado="";
		
		try {
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = builderFactory.newDocumentBuilder();
			Document xmlDocument = builder.parse(new ByteArrayInputStream(comprobante));
		    XPath xPath =  XPathFactory.newInstance().newXPath();
		    
		    String xPathCodigoCompensacion="//infoFactura/compensaciones/compensacion/codigo";
		    resultado=xPath.compile(xPathCodigoCompensacion).evaluate(xmlDocument); 
		    if(resultado==null)resultado="";
		    // Any non-empty code in the first compensacion sets the flag, and a document without
		    // compensaciones clears it. On failure the previous value stays.
		    esDeZonaAfectada = !resultado.isEmpty();
		    System.out.println("esDeZonaAfectada="+esDeZonaAfectada);
		} catch (ParserConfigurationException ex) {
				ex.printStackTrace();
		} catch (SAXException ex) {
				ex.printStackTrace();
		} catch (IOException ex) {
				ex.printStackTrace();
		} catch (XPathExpressionException ex) {
			ex.printStackTrace();
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}
	
	private static void obtenerSiEsDeZonaAfectada_NotaCredito(byte[] comprobante){
		System.out.println("obtenerSiEsDeZonaAfectada_NotaCredito");
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		String resultado="";
		
		try {
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = builderFactory.newDocumentBuilder();
			Document xmlDocument = builder.parse(new ByteArrayInputStream(comprobante));
		    XPath xPath =  XPathFactory.newInstance().newXPath();
		    
		    String xPathCodigoCompensacion="//infoNotaCredito/compensaciones/compensacion/codigo";
		    resultado=xPath.compile(xPathCodigoCompensacion).evaluate(xmlDocument); 
		    if(resultado==null)resultado="";
		    // Same rule as for invoices, read from infoNotaCredito.
		    esDeZonaAfectada = !resultado.isEmpty();
		    System.out.println("esDeZonaAfectada="+esDeZonaAfectada);
		} catch (ParserConfigurationException ex) {
				ex.printStackTrace();
		} catch (SAXException ex) {
				ex.printStackTrace();
		} catch (IOException ex) {
				ex.printStackTrace();
		} catch (XPathExpressionException ex) {
			ex.printStackTrace();
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Constructor de la clase
	 * @param imagenPath Ruta absoluta de la imagen (logo de la empresa, etc)
	 * @param numAutorizacion Número de autorización del archivo. Si el comprobante 
	 * no ha sido autorizado este parámetro puede ser null
	 * @param fechaAutorizacion Fecha de autorización del archivo. Si el comprobante 
	 * no ha sido autorizado este parámetro puede ser null
	 * @param xmlComprobante XML echo string
	 */
	public RideExport(String imagenPath, String numAutorizacion,String fechaAutorizacion, byte[] xmlComprobante){
		// Null authorization values become "", so the report parameters never hold null for them.
		if (numAutorizacion == null)
			numAutorizacion = "";
		if (fechaAutorizacion == null)
			fechaAutorizacion = "";
		this.numAutorizacion = numAutorizacion;
		this.fechaAutorizacion = fechaAutorizacion;
		this.xmlComprobante = xmlComprobante;
		this.imagenPath = imagenPath;
		// params is already set by its field initializer, which runs before this constructor body.
		params.put("par_imagen_path", this.imagenPath);
		
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = builderFactory.newDocumentBuilder();
			xmlDocument = builder.parse(new ByteArrayInputStream(xmlComprobante));
		    xPath =  XPathFactory.newInstance().newXPath();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}			
		// This runs inside the RideExport constructor, before the subclass's own field
		// initializers and constructor body. Any value a subclass override needs here must
		// therefore be assigned inside inicializarVariablesXPath, not in a subclass field
		// declaration or constructor.
		setDatosComprobante(); 
	}
	
	/**
	 * Realiza la compilación del JRXML y obtiene el PDF en un InputStream
	 * @return InputStream con el PDF o null si se produce un error
	 */
	public InputStream export(){
		try {
			JasperDesign jd;
			try (InputStream is = RideExport.class.getResourceAsStream(jrxml)) {
				jd=JRXmlLoader.load(is);
			}
			JasperReport jr=JasperCompileManager.compileReport(jd);
			JasperPrint jp=JasperFillManager.fillReport(jr,params,ds);
			byte[] bytes=JasperExportManager.exportReportToPdf(jp);		
			return new ByteArrayInputStream(bytes);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}			
	}
	
	/**
	 * Rellena el JRXML con los datos del comprobante que analizara la clase
	 */
	protected void setDatosComprobante(){
		// inicializarVariablesXPath must come first because every getter below compiles one of the
		// xPath fields it assigns. setDetalles stores the list later read by
		// getDetallesDelDocumento. setSubtotales also fills the four payment parameters through
		// calculoDelValorAPagar and pago.
		inicializarVariablesXPath();
		setDatosDeLaEmpresa();
		setDatosDelComprobante();
		setDetalles();
		setSubtotales();			
		setInfoAdicional();
	}	
	
	/**
	 * Inicializa las variable y expresiones xPath segun el tipo de comprobante
	 */
	public abstract void inicializarVariablesXPath();	
	
	/**
	 * Inicializa la variable que almacena el nombre de la empresa	 
	 */
	public void setNombreEmpresa() {
		params.put("par_str_nombreempresa", getNombreEmpresa());
	}

	/**
	 * Obtiene el nombre de la empresa segun la expresión XPath
	 * @return El nombre de la empresa o una cadena vacía si existe un problema
	 */
	public String getNombreEmpresa(){
		String resultado="";
		try {
			resultado= xPath.compile(xPathNombreEmpresa).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Inicializa la variable que almacena la dirección matriz de la empresa
	 */
	public void setDirEmpresa() {
		params.put("par_str_dirempresa", getDirEmpresa());
	}	
	
	/**
	 * Obtiene la dirección matriz de la empresa segun la expresión XPath
	 * @return La dirección matriz o una cadena vacía si existe un problema
	 */
	public  String getDirEmpresa(){
		String resultado="";
		try {
			resultado= xPath.compile(xPathDirEmpresa).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Inicializa la variable que almacena la dirección de la sucursal
	 */
	public void setDirSucursal() {
		params.put("par_str_dirsucursal", getDirSucursal());
	}	

	/**
	 * Obtiene la dirección de la sucursal segun la expresión XPath
	 * @return La dirección de la sucursal
	 */
	public  String getDirSucursal(){
		String resultado="";
		try {
			resultado= xPath.compile(xPathDirSucursal).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Inicializa la variable que almacena el número de contribuyente especial
	 */
	public void setNumContEsp() {
		params.put("par_str_numcontesp",getNumContEsp());
	}	

	/**
	 * Obtiene el número de contribuyente especial segun la expresión XPath
	 * @return El número de contribuyente especial o una cadena vacía si existe un problema
	 */
	public  String getNumContEsp(){
		String resultado="";
		try {
			resultado= xPath.compile(xPathNumContEsp).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Inicializa la etiqueta LLevar Contabilidad
	 */
	public void setLlevarCont() {
		params.put("par_bol_llevarcont", getLlevarCont());
	}	

	/**
	 * Indica si la empresa lleva contabilidad (valor "SI" en el comprobante)
	 */
	public  boolean getLlevarCont(){
		String aux="";
		try {
			aux= xPath.compile(xPathLlevarCont).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		// Only the exact, case-sensitive "SI" counts; "si", " SI " or a missing element give
		// false.
		return "SI".equals(aux);
	}
	
	/**
	 * Inicializa la variable que almacena el ruc de la empresa
	 */
	public void setRucEmpresa() {
		params.put("par_str_rucempresa", getRucEmpresa());
	}	

	/**
	 * Obtiene el número de RUC de la empresa segun la expresión XPath
	 * @return El número de RUC de la empresa o una cadena vacía si existe un problema
	 */
	public  String getRucEmpresa(){
		String resultado="";
		try {
			resultado= xPath.compile(xPathRucEmpresa).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Obtine los datos de la empresa segun las variables xPath
	 * Esto incluye el nombre, la dirección,número de contribuyente 
	 * especial y RUC
	 */
	public void setDatosDeLaEmpresa() {
		setNombreEmpresa();
		setDirEmpresa();
		setDirSucursal();
		setNumContEsp();
		setLlevarCont();
		setRucEmpresa();
	}

	/**
	 * Inicializa la variable que almacena el número del documento
	 */
	public void setNumDocumento() {
		params.put("par_str_numdocumento", getNumDocumento());
	}	
	
	/**
	 * Obtiene número de factura, a partir de la clave de acceso
	 * @return El número de la factura con el siguiente formato: 000-000-000000000
	 */
	protected  String getNumDocumento(){
		String resultado="";		
		try{
			String aux=getClaveAcceso();
			// Takes characters 24 through 38 of the access key, which is 15 characters. A key
			// shorter than 39 characters, or an empty one, throws StringIndexOutOfBoundsException;
			// that is caught and the number is then "".
			aux= aux.substring(24,39);
		    StringBuffer sb = new StringBuffer(aux);
		    // Inserting at 6 before 3 keeps the second position valid, because the later insert
		    // only shifts characters after it. Example: "001002000000123" becomes
		    // "001002-000000123", then "001-002-000000123".
		    sb.insert(6, '-');
		    sb.insert(3, '-');    
			resultado=sb.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Inicializa la variable que almacena el número de autorización
	 */
	public void setNumAutorizacion() {
		params.put("par_str_numautorizacion", numAutorizacion);
	}	

	/**
	 * Inicializa la variable que almacena la fecha de autorización
	 */
	public void setFechaAutorizacion() {
		params.put("par_str_fechaautorizacion", fechaAutorizacion);
	}

	/**
	 * Inicializa la variable que almacena el tipo de ambiente ( PRODUCCIÓN , PRUEBAS)
	 */
	public void setAmbiente() {
		params.put("par_str_ambiente", getAmbiente());
	}	
	
	/**
	 * Obtiene el ambiente de la factura
	 * @return "Pruebas" o "Producción" segun sea el caso
	 */
	protected  String getAmbiente(){
		String aux="";
		try {
			aux= xPath.compile(xPathAmbiente).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}		
		return getAmbiente(aux);
	}
	
	/**
	 * Obtiene el ambiente segun el valor numérico descrito en el comprobante electrónico
	 * @param codigo Valor numerico que identifica al ambiente
	 * @return Una cadena con "Producción" o "Pruebas" segun sea el caso
	 */
	protected  String getAmbiente(String codigo){
		String resultado="Pruebas";
		// Only "2" shows Producción; anything else, including a missing element, shows Pruebas.
		if(codigo!=null && codigo.equals("2")){
			resultado="Producción";
		}
		return resultado;
	}
	
	/**
	 * Inicializa la variable que almacena el tipo de emisión	
	 */
	public void setTipoEmision() {
		params.put("par_str_tipoemision", getTipoEmision());
	}	
	
	/**
	 * Obtiene el tipo de emisión segun la expresión XPath configurada
	 * @return Una cadena con la descripción del tipo de emisión
	 */
	protected  String getTipoEmision(){	
		String aux="";
		try {
			aux= xPath.compile(xPathTipoEmision).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}		
		return getTipoEmision(aux);
	}
	
	/**
	 * Obtiene  la descripción del tipo de emisión segun el código 
	 * @param codigo El código que identifica al tipo de emisión
	 * @return Una cadena con la descripción del tipo de emisión
	 */
	protected  String getTipoEmision(String codigo){
		String resultado="Emisi\u00f3n por Indisponibilidad del Sistema";
		// Only "1" shows Emisión Normal; any other code, including a missing element, shows the
		// unavailability text.
		if(codigo!=null && codigo.equals("1")){
			resultado="Emisi\u00f3n Normal";
		}
		return resultado;
	}

	/**
	 * Inicializa la variable que almacena la clavel acceso
	 */
	public void setClaveAcceso() {
		params.put("par_str_claveacceso", getClaveAcceso());
	}	
	
	/**
	 * Obtiene la clave de acceso segun la expresión XPath
	 * @return La clave acceso o una cadena vacía si hay un problema
	 */
	protected  String getClaveAcceso(){
		String resultado="";
		try {
			resultado= xPath.compile(xPathClaveAcceso).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Inicializa la variable que almacena el nombre del cliente
	 */
	public void setNombreCliente() {
		params.put("par_str_nombrecliente", getNombreCliente());
	}	
	
	/**
	 * Obtiene el nombre del cliente segun la expresión XPath
	 * @return El nombre del cliente o una cadena vacía si existe un problema
	 */
	protected  String getNombreCliente(){
		String resultado="";
		try {
			resultado= xPath.compile(xPathNombreCliente).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Inicializa la variable que almacena la identificación del cliente
	 */
	public void setIdentificacionCliente() {
		params.put("par_str_identificacioncliente", getIdentificacionCliente());
	}	
	
	/**
	 * Obtiene el identificador del cliente segun la expresión XPath
	 * @return La identificación del cliente o una cadena vacía si existe un problema
	 */
	protected  String getIdentificacionCliente(){ 
		String resultado="";
		try {
			resultado= xPath.compile(xPathIdentificacionCliente).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Inicializa la variable que almacena la fecha de emisión	
	 */
	public void setFechaEmision() {
		params.put("par_str_fechaemision", getFechaEmision());
	}	
	
	/**
	 * Obtiene la fecha de emisión del comprobante segun la expresión XPath
	 * @return La fecha de emisión o una cadena vacía si existe un problema
	 */
	protected  String getFechaEmision(){
		String resultado="";
		try {
			resultado= xPath.compile(xPathFechaEmision).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Inicializa la variable que almacena la guia de remisión
	 */
	public void setGuiaRemision() {
		params.put("par_str_guiaremision", getGuiaRemision());
	}	

	/**
	 * Obtiene la guia de remisión segun la expresión XPath
	 * @return La guia de remisión o una cadena vacía si existe un problema
	 */
	protected  String getGuiaRemision(){
		String resultado="";
		try {
			resultado= xPath.compile(xPathGuiaRemision).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado;
	}
	
	/**
	 * Obtine los datos del comprobante segun las variables xPath
	 * Esto incluye el número de documento, la autorización, el ambiente
	 * el tipo de emisión, el identificador del cliente, el nombre del cliente
	 * y la fecha de emisión
	 */
	public void setDatosDelComprobante() {
		setNumDocumento();
		setNumAutorizacion();
		setFechaAutorizacion();
		setAmbiente();
		setTipoEmision();
		setClaveAcceso();
		setNombreCliente();
		setIdentificacionCliente();
		setFechaEmision();
		setGuiaRemision();
	}	
	
	/**
	 * Inicializa la fuente de datos que alimenta al contenedor de detalles del RIDE
	 */
	public void setDetalles(){
		ds=new JRBeanCollectionDataSource(getDetalles());
	}
	
	/**
	 * Obtiene la lista de detalles del RIDE segun la expresión XPath
	 * @return Una lista de objetos DetallePojo (clase usada para enlazar un JavaBean con 
	 * el contenedor de detalles del RIDE); si la expresión falla, la lista queda vacía
	 */
	protected List<DetallePojo> getDetalles(){
		List<DetallePojo> resultado=new ArrayList<DetallePojo>();
		try {
			NodeList detalle=(NodeList) xPath.compile(xPathDetalles).evaluate(xmlDocument,XPathConstants.NODESET);
			for(int i=0;i<detalle.getLength();i++){
				Node d=detalle.item(i);
				NodeList hijosDetalle=d.getChildNodes();
				String codigoPrincipal="";
				String codigoAuxiliar="";
				BigDecimal cantidad=BigDecimal.ZERO;
				String descripcion="";
				String detalleAdicional="";
	            String detalleAdicional2="";
	            String detalleAdicional3="";
				BigDecimal precioUnitario=BigDecimal.ZERO;
				BigDecimal descuento=BigDecimal.ZERO;
				BigDecimal precioTotal=BigDecimal.ZERO;
				for(int j=0;j<hijosDetalle.getLength();j++){
					Node hd=hijosDetalle.item(j);
					String hdNombre=hd.getNodeName();
					String hdValor=hd.getTextContent();
					// The principal code element name comes from nombreElementoCodigoPrincipal so
					// a subclass can change it; the other names are fixed. Whitespace text nodes
					// between the children match no name and are skipped. When a child element
					// repeats, the last one wins.
					if(hdNombre.equals(nombreElementoCodigoPrincipal))
						codigoPrincipal=hdValor;
					if(hdNombre.equals("codigoAuxiliar"))
						codigoAuxiliar=hdValor;
					if(hdNombre.equals("cantidad"))
						cantidad=new BigDecimal(hdValor);
					if(hdNombre.equals("descripcion"))
						descripcion=hdValor;
					if(hdNombre.equals("precioUnitario")){
						precioUnitario=new BigDecimal(hdValor);
					}
					if(hdNombre.equals("descuento"))
						descuento=new BigDecimal(hdValor);
					if(hdNombre.equals("precioTotalSinImpuesto"))
						precioTotal=new BigDecimal(hdValor);
					if(hdNombre.equals("detallesAdicionales")){
						NodeList detallesAdicionales=hd.getChildNodes();
						// l counts every detAdicional, including ADICIONAL1 and ADICIONAL2, so an
						// entry's position decides its slot. Example: ADICIONAL1="a,b" followed by
						// Color="Rojo" gives detalleAdicional "a\nb" and detalleAdicional2 "Color:
						// Rojo". Other names at position four or later are dropped, and a later
						// entry overwrites an earlier one in the same slot.
						int l=1;
						for(int k=0;k<detallesAdicionales.getLength();k++){
							Node kDA=detallesAdicionales.item(k);
							String kDANombre=kDA.getNodeName();
							if(kDANombre.equals("detAdicional")){
								NamedNodeMap attr=kDA.getAttributes();
								String attrNombre="";
                                String attrValor="";
                                for(int m=0;m<attr.getLength();m++)
                                {
                                	if(((Attr)attr.item(m)).getName().equals("nombre"))
                                	{
                                		attrNombre=((Attr)attr.item(m)).getValue();                                		
                                	}
                                	else if(((Attr)attr.item(m)).getName().equals("valor"))
                                	{
                                		attrValor=((Attr)attr.item(m)).getValue();
                                	}
                                }
                                // Only the exact text "N/A" is blanked. It is checked before the
                                // name, so ADICIONAL1 and ADICIONAL2 entries are cleared too.
                                if(attrValor.equals("N/A"))
                                	attrValor="";
                                if(attrNombre.equals("ADICIONAL1"))
                                {
                                	// Commas become line breaks, so each comma-separated part
                                	// prints on its own line in the detail.
                                	detalleAdicional=attrValor.replace(',', '\n');
                                }
                                else if(attrNombre.equals("ADICIONAL2"))
                                {
                                	detalleAdicional2=attrValor.replace(',', '\n');
                                }
                                else
                                {
                                	if(l==1)
                                	{
                                		detalleAdicional=attrNombre+": "+attrValor;
                                	}
                                	else if(l==2)
                                	{
                                		detalleAdicional2=attrNombre+": "+attrValor;
                                	}
                                	else if(l==3)
                                	{
                                		detalleAdicional3=attrNombre+": "+attrValor;
                                	}
                                }
                                l++;
							}
						}
					}
				}
				resultado.add(new DetallePojo(codigoPrincipal, codigoAuxiliar, cantidad, descripcion, detalleAdicional, detalleAdicional2,detalleAdicional3, precioUnitario, descuento, precioTotal));				
			}
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		// Stored so that getDetallesDelDocumento returns the list built here; the field holds
		// whatever the last call produced.
		detalles=resultado;
		return resultado;
	}
	
	/**
	 * Obtine la lista de detalles del RIDE calculada previamente
	 * @return Una lista de objetos DetallePojo (clase usada para analizar la lista de detalles del documento)
	 */
	public List<DetallePojo> getDetallesDelDocumento(){
		// Returns the list stored by the last getDetalles call, or null if it never ran.
		return detalles;
	}
	
	/**
	 * Inicializa la variable que almacena el contenedor de información adicional	 
	 */
	public void setInfoAdicional() {
		params.put("par_str_infoadicional", getInfoAdicional());
	}	
	
	/**
	 * Obtiene la información adicional del RIDE segun la expresión XPath
	 * @return Una cadena con la información adicional del RIDE (líneas "nombre: valor")
	 */
	protected String getInfoAdicional(){
		StringBuffer resultado=new StringBuffer("");
		try {
			NodeList nodeList=(NodeList) xPath.compile(xPathInfoAdicional).evaluate(xmlDocument,XPathConstants.NODESET);
			for(int i=0;i<nodeList.getLength();i++){
				Node n=nodeList.item(i);
				NamedNodeMap nnm=n.getAttributes();
			    for(int j=0;j<nnm.getLength();j++)
			    {
			    	Attr attr=(Attr)nnm.item(j);
			    	String attrName=attr.getName();
			    	// Only the first "nombre" attribute is used; setting j to the length ends the
			    	// loop. A node without that attribute still produces a line starting with ":
			    	// ". Example: <campoAdicional nombre="Obs">ninguna</campoAdicional> gives
			    	// "Obs: ninguna\n".
			    	if(attrName!=null && attrName.equals("nombre"))
			    	{
			    		resultado.append(attr.getValue());
			    		j=nnm.getLength();
			    	}				     
			    }
			    resultado.append(": ");
			    resultado.append(n.getTextContent());
			    resultado.append("\n");
			}
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return resultado.toString();
	}
	
	/**
	 * Calcula los subtotales, impuestos y totales y los coloca en los parámetros del RIDE
	 */
	public void setSubtotales(){
		BigDecimal subtotalBaseImponible = calculoDelSubtotal12Porciento();
		BigDecimal subtotal0porciento =    calculoDelSubtotal0Porciento();
		BigDecimal subtotalNoObjetoIVA =   calculoDelSubtotalNoObjetoIVA();
		BigDecimal subtotalExentoIVA  =    calculoDelSubtotalExentoIVA();
		BigDecimal totalDescuento     =	getTotalDescuento();		
		BigDecimal valorICE = calculoDelValorICE();
		BigDecimal valorIRBPNR = calculoDelValorIRBPNR(); 
		
		// The subtotal without taxes adds only the four taxable bases; discount, ICE and IRBPNR
		// are not part of it. Example: 100.00 + 20.00 + 0.00 + 5.00 = 125.00.
		BigDecimal subtotal = subtotalBaseImponible.add(
							subtotal0porciento.add(	
							subtotalNoObjetoIVA.add(subtotalExentoIVA)));
		

		// IVA is read from the XML, not computed with importeTotalIVA12.
		BigDecimal iva12porCiento =   calculoDelIVA12Porciento();
		BigDecimal propina =        calculoDeLaPropina();
		BigDecimal valorTotal =     calculoDelValorTotal();
		BigDecimal valorCompensacion = calculoDelValorCOMPENSACION();
		// Besides reading the value, this call puts the four payment parameters through pago().
		BigDecimal valorAPagar =    calculoDelValorAPagar();
		
		params.put("par_bdc_stiva", subtotalBaseImponible);		
		params.put("par_bdc_stnoiva", subtotal0porciento);		
		params.put("par_bdc_stnoobjetoiva", subtotalNoObjetoIVA);		
		params.put("par_bdc_stexentoiva", subtotalExentoIVA);		
		params.put("par_bdc_stsinimpuestos", subtotal);	
		
		params.put("par_bdc_descuento", totalDescuento);
		params.put("par_bdc_ice", valorICE);
		
		params.put("par_bdc_iva", iva12porCiento);
		params.put("par_bdc_irbpnr", valorIRBPNR);
		params.put("par_bdc_propina", propina);
		params.put("par_bdc_valortotal", valorTotal);
		params.put("par_bdc_valorcompensacion", valorCompensacion);
		params.put("par_bdc_valorapagar", valorAPagar);
	}
	
	/**
	 * Calcula el Importe del IVA al 12&#37 en base al Subtotal al 12&#37 y el importe del ICE
	 * @param st12iva Subtotal al 12&#37
	 * @param vIce Importe del ICE
	 * return Importe del IVA al 12%
	 */
	protected BigDecimal importeTotalIVA12(BigDecimal st12iva, BigDecimal vIce){
		// The rate is fixed at 0.12 here and does not read tarifaIVA. Nothing is rounded: (100.00
		// + 10.00) × 0.12 = 13.2000, with scale 4 from two scale-2 factors.
		return (st12iva.add(vIce)).multiply(new BigDecimal("0.12"));
	}
	
	/**
	 * Obtiene el valor del campo importe total de la factura
	 * @return El importe total
	 */
	protected BigDecimal importeTotalEnFactura(){
		// This absolute path only matches when the root element is factura. For other documents it
		// yields "", and the result is 0.00.
		String xPathImporteTotal="/factura/infoFactura/importeTotal";
		String aux="0.00";
		BigDecimal resultado = new BigDecimal("0.00");
		try{
			aux=xPath.compile(xPathImporteTotal).evaluate(xmlDocument);
			
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		
		try{
			if(aux!=null && !aux.trim().isEmpty()){
				resultado = new BigDecimal(aux);
			}
		} catch(Exception e){
			// Text that is present but not a number yields -1.00 here, unlike calculoDeBigDecimal,
			// which yields 0.00.
			resultado = new BigDecimal("-1.00");
		}
		return resultado;
	}
	
	/**
	 * Obtiene el Total Descuento
	 * @return Total Descuento
	 */
	protected BigDecimal getTotalDescuento(){
		String aux="0.00";
		BigDecimal resultado= new BigDecimal("0.00");
		try{
			aux=xPath.compile(this.xPath_Totaldescuento).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		
		try{
			if(aux!=null && !aux.trim().isEmpty()){
				resultado = new BigDecimal(aux);
			}
		} catch(Exception e){
			// Same -1.00 result for a discount that is present but not numeric.
			resultado = new BigDecimal("-1.00");
		}
		return resultado;
	}
	
	/**
	 * Convierte de código a nombre de tipo de documento
	 * @param codigo Cadena que identifica al tipo del documento
	 * @return Cadena con el nombre del tipo de documento
	 */
	public static String conversionDeCodigoATipoDeDocumento(String codigo){
		// Null or unknown codes give "".
		String resultado="";
		if(codigo!=null && codigo.equals("01")){
			resultado="FACTURA";
		}
		if(codigo!=null && codigo.equals("04")){
			resultado="NOTA DE CR\u00c9DITO";
		}
		if(codigo!=null && codigo.equals("05")){
			resultado="NOTA DE D\u00c9BITO";
		}
		if(codigo!=null && codigo.equals("06")){
			resultado="GU\u00cdA DE REMISI\u00d3N";
		}
		if(codigo!=null && codigo.equals("07")){
			resultado="COMPROBANTE DE RETENCI\u00d3N";
		}
		return resultado;
	}
	
	/**
	 * Obtiene un número decimal de la evaluación de una expresión xPath
	 * @return El número decimal o 0.00 si existe un problema
	 * */
	protected BigDecimal calculoDeBigDecimal(String xpath_){
		String aux="0.00";
		BigDecimal resultado = new BigDecimal("0.00");
		try{
			// A null expression means the document type has no such field; it yields 0.00 without
			// evaluating anything.
			if(xpath_!=null){
				aux=xPath.compile(xpath_).evaluate(xmlDocument);
			}
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		
		try{
			if(aux!=null && !aux.trim().isEmpty()){
				resultado = new BigDecimal(aux);
			}
		} catch(Exception e){
			resultado = new BigDecimal("0.00");
		}
		return resultado;
	}
	
	/**
	 * Obtiene el Subtotal al 12&#37
	 * @return Subtotal al 12&#37
	 */
	protected BigDecimal calculoDelSubtotal12Porciento(){
		return calculoDeBigDecimal(xPath_Subtotal12Porciento);
	}

	/**
	 * Obtiene el Subtotal al 0&#37
	 * @return Subtotal al 0&#37
	 */
	protected BigDecimal calculoDelSubtotal0Porciento(){
		return calculoDeBigDecimal(xPath_Subtotal0Porciento);
	}
	
	/**
	 * Obtiene el Subtotal No Sobjeto de IVA
	 * @return Subtotal NO Objeto IVA
	 */
	protected BigDecimal calculoDelSubtotalNoObjetoIVA(){
		return calculoDeBigDecimal(xPath_SubtotalNoObjetoIVA);
	}
	
	/**
	 * Obtiene el Subtotal Exento de IVA
	 * @return Subtotal Exento IVA
	 */
	protected BigDecimal calculoDelSubtotalExentoIVA(){
		return calculoDeBigDecimal(xPath_SubtotalExentodeIVA);
	}
	
	/**
	 * Obtiene el Valor ICE
	 * @return Valor ICE
	 */
	protected BigDecimal calculoDelValorICE(){
		return calculoDeBigDecimal(xPath_ValorICE);
	}
	
	/**
	 * Obtiene el Valor IRBPNR
	 * @return Valor IRBPNR
	 */
	protected BigDecimal calculoDelValorIRBPNR(){
		return calculoDeBigDecimal(xPath_ValorIRBPNR);
	}
	
	/**
	 * Obtiene el Valor Compensacion
	 * @return Valor Compensacion
	 */
	protected BigDecimal calculoDelValorCOMPENSACION(){
		return calculoDeBigDecimal(xPath_ValorCOMPENSACION);
	}
	
	/**
	 * Obtiene el Valor IVA12Porciento
	 * @return Valor IVA12Porciento
	 */
	protected BigDecimal calculoDelIVA12Porciento(){
		return calculoDeBigDecimal(xPath_IVA12Porciento);
	}
	
	/**
	 * Obtiene el Valor de la Propina
	 * @return Valor del Propina
	 */
	protected BigDecimal calculoDeLaPropina(){
		return calculoDeBigDecimal(xPath_Propina);
	}
	
	/**
	 * Obtiene el Valor Total
	 * @return Valor Total
	 */
	protected BigDecimal calculoDelValorTotal(){
		BigDecimal valor_APagar = calculoDeBigDecimal(this.xPath_ValorAPagar);
		BigDecimal valor_Compensacion = calculoDeBigDecimal(this.xPath_ValorCOMPENSACION);
		
		BigDecimal resultado = valor_APagar.add(valor_Compensacion);
		// doubleValue()==0.0 compares by value, so "0.00" counts as zero, whereas
		// BigDecimal.equals(BigDecimal.ZERO) would not because of the scale. Example: valorAPagar
		// 90.00 plus compensación 2.00 gives 92.00. When both are absent or zero, the
		// xPath_Valortotal value is used instead.
		if(resultado.doubleValue()==0.0){
			resultado = calculoDeBigDecimal(this.xPath_Valortotal);
		}
		return resultado;
	}
	
	/**
	 * Obtiene el Valor A Pagar
	 * @return Valor A Pagar
	 */
	protected BigDecimal calculoDelValorAPagar(){
		BigDecimal resultado = calculoDeBigDecimal(this.xPath_ValorAPagar);
		
		// Called for its side effect on params; the returned value does not depend on it.
		pago();
		
		return resultado;
	}
	
	/**
	 * Obtiene las formas de pago leyendo posiciones fijas del texto de los pagos
	 * y las coloca en los parámetros del RIDE
	 */
	protected String pagoBK(){
		
		StringBuffer resultado=new StringBuffer("");
		if(xPath_Pago==null){
			return resultado.toString();
		}	
			try {
				
				NodeList nodeList=(NodeList) xPath.compile(xPath_Pago).evaluate(xmlDocument,XPathConstants.NODESET);
				for(int i=0;i<nodeList.getLength();i++){
					Node n=nodeList.item(i);
					
					String codigo_formaPago="";
					String total="";
					String codigo_formaPago2="";
					String total2="";
					String aux="";
					String aux1="";
					
					  aux = xPath.compile(xPath_Pago).evaluate(xmlDocument);
					  
					  String pos = null;
					  String pos1 = null; 
					  String pos2 = null;
					  String pos3 = null;
					  
					  // These are fixed offsets into the string value of the payment node, which
					  // includes the whitespace between child elements; reformatting the XML moves
					  // the fields. Text shorter than 34 characters throws
					  // StringIndexOutOfBoundsException, which the outer catch takes, and no
					  // payment parameters are put in that iteration.
					  pos = aux.substring(14, 16); 
					  pos1= aux.substring(22,34);
					  
					  try{
					  // A missing second payment leaves " ", which trims to "" and shows as " ".
					  pos2 = aux.substring(72, 77);
					  }catch (Exception e) {
						  	pos2 = " ";
					  	}
					  
					  try{
					  pos3= aux.substring(83,90);
					  }catch (Exception e){
						  pos3 = " ";
					  }
					  
					  try{
						 if(aux!=null && !aux.trim().isEmpty())
							 codigo_formaPago= new String(codigo_formaPago);
						 if(aux1!=null && !aux1.trim().isEmpty())
							 total= new String(total);
					  }catch (Exception e) {
						  codigo_formaPago= new String("15");
						  total= new String("0.00");
					  }
					  codigo_formaPago = pos.trim();
					  total= pos1.trim();
					  codigo_formaPago2= pos2.trim();
					  total2= pos3.trim();
					  
					  int int_formaPago=0;
					  
						if(codigo_formaPago==null)
							codigo_formaPago ="";
						if(codigo_formaPago.isEmpty()){
							int_formaPago = 0;
						}else {
							try{
								int_formaPago = Integer.parseInt(codigo_formaPago);	
							}catch (Exception ex){													
								ex.printStackTrace();
								}
						}
						String formaPago=" ";
					  
						switch(int_formaPago){					
						case 1 : formaPago = "Sin utilizaci\u00f3n del sistema financiero"; 					  
						break;
						case 15 : formaPago= "Compensaci\u00f3n de deudas"; 
						break;
						case 16 : formaPago= "Tarjeta de d\u00e9bito";
						break;
						case 17 : formaPago= "Dinero electr\u00f3nico";
						break;
						case 18 : formaPago= "Tarjeta prepago";
						break;
						case 19 : formaPago= "Tarjeta de cr\u00e9dito";
						break;
						case 20 : formaPago= "Otros con utilizaci\u00f3n del sistema financiero";
						break;
						case 21 : formaPago= "Endoso de t\u00edtulos";
					  
						}
					  
						int int_formaPago2=0;
						  
						if(codigo_formaPago2==null)
							codigo_formaPago2 ="";
						if(codigo_formaPago2.isEmpty()){
							int_formaPago2 = 0;
						}else {
							try{
								int_formaPago2 = Integer.parseInt(codigo_formaPago2);	
							}catch (Exception ex){													
								ex.printStackTrace();
								}
						}
						
						String formaPago2=" ";
							  
						switch(int_formaPago2){					
						case 1 : formaPago2 = "Sin utilizaci\u00f3n del sistema financiero"; 					  
						break;
						case 15 : formaPago2= "Compensaci\u00f3n de deudas"; 
						break;
						case 16 : formaPago2= "Tarjeta de d\u00e9bito";
						break;
						case 17 : formaPago2= "Dinero electr\u00f3nico";
						break;
						case 18 : formaPago2= "Tarjeta prepago";
						break;
						case 19 : formaPago2= "Tarjeta de cr\u00e9dito";
						break;
						case 20 : formaPago2= "Otros con utilizaci\u00f3n del sistema financiero";
						break;
						case 21 : formaPago2= "Endoso de t\u00edtulos";
					  
						}
						
							params.put("par_str_pago",formaPago); 					
							params.put("par_str_total",total);
							params.put("par_str_pago2",formaPago2);
							params.put("par_str_total2",total2);
					  
						resultado.append(": ");
						resultado.append(n.getTextContent());
						resultado.append("\n");
					} 
					
			} catch (XPathExpressionException e) {
					e.printStackTrace();
			}catch (Exception e) {
					e.printStackTrace();
			
			}
		
		return resultado.toString();
	}
		
	/**
	 * Coloca en los parámetros del RIDE las dos primeras formas de pago y sus totales
	 */
	protected void pago() {	    
	    if (xPath_Pago == null){
	    	// All four payment keys are still put, as "", when the document type has no payment
	    	// path.
	    	enviar_VacioPago();
	        return; 
	    }        
	    try{
	        boolean tieneDosPagos = false;   
	        String total_pago1 ="";
	        String total_pago2 ="";
	        Node nodo_Padre = null;  
	        String codigoFormaPago1 = null;
	        String codigoFormaPago2 = null;
	        NodeList nodeList = (NodeList) xPath.compile(xPath_Pago).evaluate(xmlDocument,XPathConstants.NODESET); 
	        
	        // Only the first two payment nodes are read, and later ones are ignored. A second node
	        // counts as a second payment even when it has no formaPago.
	        for(int i=0;i<nodeList.getLength();i++){      
	            nodo_Padre=nodeList.item(i);
	            NodeList hijosDetalle=nodo_Padre.getChildNodes();
	            if(i==0){
	                for(int j=0;j<hijosDetalle.getLength();j++){
	                    Node nodo_hijo=hijosDetalle.item(j);
	                    String hdNombre=nodo_hijo.getNodeName();
	                    String hdValor=nodo_hijo.getTextContent();
	                    if(hdNombre.equals("formaPago")){
	                        codigoFormaPago1=hdValor;
	                    }
	                    if(hdNombre.equals("total")){
	                        total_pago1=hdValor;
	                    }
	                }
	            }
	            if(i==1){
	                tieneDosPagos = true;
	                for(int j=0;j<hijosDetalle.getLength();j++){
	                    Node nodo_hijo=hijosDetalle.item(j);
	                    String hdNombre=nodo_hijo.getNodeName();
	                    String hdValor=nodo_hijo.getTextContent();
	                    if(hdNombre.equals("formaPago")){
	                        codigoFormaPago2=hdValor;
	                    }
	                    if(hdNombre.equals("total")){
	                        total_pago2=hdValor;
	                    }
	                } 
	            }
	        }
	        
	        String descFormaPago1 = capturar_FormaPago_Descripcion(codigoFormaPago1);
	        String descFormaPago2 = capturar_FormaPago_Descripcion(codigoFormaPago2);
	        
	        params.put("par_str_pago",descFormaPago1);                      
	        params.put("par_str_total",total_pago1);
	        // The second-payment keys are always put, as "" for a single payment, so the report
	        // finds every parameter.
	        if(tieneDosPagos){
	            params.put("par_str_pago2",descFormaPago2);
	            params.put("par_str_total2",total_pago2);
	        } else{
	            params.put("par_str_pago2","");
	            params.put("par_str_total2","");
	        } 
	    }catch (XPathExpressionException e){
	            e.printStackTrace();
	    }
	}
	
	
	private void enviar_VacioPago(){
        params.put("par_str_pago","");                      
        params.put("par_str_total","");      
        params.put("par_str_pago2","");
        params.put("par_str_total2","");
    }
	
	private String capturar_FormaPago_Descripcion(String codigoFormaPago){
		String descripcion = "";
		if(codigoFormaPago==null)
           return descripcion;              
       if(codigoFormaPago.isEmpty()){
           return descripcion;              
       }            
       int int_formaPago=0;                              
       try{
           // Leading zeros are accepted, so "01" parses to 1. A non-numeric code leaves 0, which
           // matches no case, so the description is "", the same as for any code outside the
           // listed ones.
           int_formaPago = Integer.parseInt(codigoFormaPago);  
       }catch (Exception ex){                                                   
           ex.printStackTrace();
       }                   
       switch(int_formaPago){                  
           case 1 : descripcion = "Sin utilizaci\u00f3n del sistema financiero";                       
           break;
           case 15 : descripcion= "Compensaci\u00f3n de deudas";
           break;
           case 16 : descripcion= "Tarjeta de d\u00e9bito";
           break;
           case 17 : descripcion= "Dinero electr\u00f3nico";
           break;
           case 18 : descripcion= "Tarjeta prepago";
           break;
           case 19 : descripcion= "Tarjeta de cr\u00e9dito";
           break;
           case 20 : descripcion= "Otros con utilizaci\u00f3n del sistema financiero";
           break;
           case 21 : descripcion= "Endoso de t\u00edtulos";                 
       }              
       return descripcion; 
       
   }
	
	/**
	 * Obtiene la ruta del recurso JRXML que usara el RIDE
	 */
	public String getJRXML(){
		return jrxml;
	}
	
	protected void setParametro(String nombreParametro, String valor){
		params.put(nombreParametro, valor);
	}	
	
	protected String getValor(String xPath_Valor){
		String resultado="";
		try {
			// An invalid expression yields "" and is not logged.
			resultado= xPath.compile(xPath_Valor).evaluate(xmlDocument);
		} catch (XPathExpressionException e) {
		}
		return resultado;
	}
	
	/**
	 * Null or codes other than "1", "2" and "6" give "".
	 */
	public static String conversionDeCodigoATipoDeImpuestoDeRetencion(String codigo){
		String resultado="";
		if(codigo!=null && codigo.equals("1")){
			resultado="RENTA";
		}
		if(codigo!=null && codigo.equals("2")){
			resultado="IVA";
		}
		if(codigo!=null && codigo.equals("6")){
			resultado="ISD";
		}
		return resultado;
	}
}
