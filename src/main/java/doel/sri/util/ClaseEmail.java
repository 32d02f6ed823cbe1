/*
 * Carries the data for one outgoing email about an electronic voucher: sender and recipient names
 * and addresses, blind copy, subject and body, two free extra fields, client and user names, and
 * the voucher's access key, type code, number, authorization number, date and authorized XML. The
 * constructor seeds placeholder sender, recipient, subject and body values, and the voucher type
 * code has its own default; every other field stays null until its setter runs. Accessors only
 * read or assign fields, with no checks, and imprimir_Info writes four of them to standard output.
 */
package doel.sri.util;

import java.io.Serializable;
import java.util.Date;

public class ClaseEmail implements Serializable {

	private static final long serialVersionUID = -5795741887866923840L;
	private String nombre_RemitenteCorto;
	private String nombre_Remitente;
	private String nombre_Destinatario;
	private String email_Remitente;
	private String email_Destinatario;
	/**
	 * No default, so it is null unless set, and callers reading it must handle null.
	 */
	private String email_CopiaOculta;
	private String texto;
	private String asunto;
	private String informacionAdicional1;
	private String informacionAdicional2;
	private String nombreCliente;
	private String nombreUsuario;
	private String claveAcceso;
	/**
	 * Every new instance starts as an invoice until setCodigoComprobante is called.
	 */
	private String codigoComprobante = Constantes.COD_FACTURA;
	private String numeroComprobante;
	private String numeroAutorizacion;
	/**
	 * The setter stores the given Date object itself, so later changes the caller makes to that
	 * object show up here too.
	 */
	private Date fechaAutorizacion;
	private String xmlConAutorizacion ;
	
	
	/**
	 * Fills the sender, recipient, subject and body with fixed placeholders, so a new object never
	 * has those null; the other fields get no value here.
	 */
	public ClaseEmail() {
		nombre_RemitenteCorto="remitente";
		nombre_Remitente="EMPRESA";
		// Sender and recipient start with the same address, so until setEmail_Destinatario is
		// called the recipient equals the sender address.
		email_Destinatario="remitente@correo.example";
		email_Remitente="remitente@correo.example";
		asunto="ASUNTO";
		texto="En texto";
		nombre_Destinatario="CLIENTE";
	}
	
	
	public String getNombre_RemitenteCorto() {
		return nombre_RemitenteCorto;
	}
	public void setNombre_RemitenteCorto(String nombre_RemitenteCorto) {
		this.nombre_RemitenteCorto = nombre_RemitenteCorto;
	}
	public String getEmail_Remitente() {
		return email_Remitente;
	}
	public void setEmail_Remitente(String email_Remitente) {
		this.email_Remitente = email_Remitente;
	}
	public String getAsunto() {
		return asunto;
	}
	public void setAsunto(String asunto) {
		this.asunto = asunto;
	}
	public String getTexto() {
		return texto;
	}
	public void setTexto(String texto) {
		this.texto = texto;
	}
	public String getEmail_Destinatario() {
		return email_Destinatario;
	}
	public void setEmail_Destinatario(String email_Destinatario) {
		this.email_Destinatario = email_Destinatario;
	}
	/**
	 * Prints only the short sender name, the recipient name and both addresses; each label is
	 * followed directly by its value with no separator, so a recipient name of CLIENTE prints as
	 * nombre_DestinatarioCLIENTE, and a null field prints as null.
	 */
	public void imprimir_Info(){
		StringBuilder sb = new StringBuilder();
		sb.append("\n nombre_RemitenteCorto").append(nombre_RemitenteCorto);
		sb.append("\n nombre_Destinatario").append(nombre_Destinatario);
		sb.append("\n email_Remitente").append(email_Remitente);
		sb.append("\n email_Destinatario").append(email_Destinatario) ;
		
		
	    System.out.println(sb.toString()) ;
	}


	public String getNombre_Destinatario() {
		return nombre_Destinatario;
	}


	public void setNombre_Destinatario(String nombre_Destinatario) {
		this.nombre_Destinatario = nombre_Destinatario;
	}


	public String getEmail_CopiaOculta() {
		return email_CopiaOculta;
	}


	public void setEmail_CopiaOculta(String email_CopiaOculta) {
		this.email_CopiaOculta = email_CopiaOculta;
	}


	public String getInformacionAdicional1() {
		return informacionAdicional1;
	}


	public void setInformacionAdicional1(String informacionAdicional1) {
		this.informacionAdicional1 = informacionAdicional1;
	}


	public String getInformacionAdicional2() {
		return informacionAdicional2;
	}


	public void setInformacionAdicional2(String informacionAdicional2) {
		this.informacionAdicional2 = informacionAdicional2;
	}


	public String getNombre_Remitente() {
		return nombre_Remitente;
	}


	public void setNombre_Remitente(String nombre_Remitente) {
		this.nombre_Remitente = nombre_Remitente;
	}


	public String getClaveAcceso() {
		return claveAcceso;
	}


	public void setClaveAcceso(String claveAcceso) {
		this.claveAcceso = claveAcceso;
	}


	public String getCodigoComprobante() {
		return codigoComprobante;
	}


	public void setCodigoComprobante(String codigoComprobante) {
		this.codigoComprobante = codigoComprobante;
	}


	public Date getFechaAutorizacion() {
		return fechaAutorizacion;
	}


	public void setFechaAutorizacion(Date fechaAutorizacion) {
		this.fechaAutorizacion = fechaAutorizacion;
	}


	public String getNombreCliente() {
		return nombreCliente;
	}


	public void setNombreCliente(String nombreCliente) {
		this.nombreCliente = nombreCliente;
	}


	public void setNombreUsuario(String nombreUsuario) {
		this.nombreUsuario = nombreUsuario;
	}


	public String getNombreUsuario() {
		return nombreUsuario;
	}


	public void setNumeroAutorizacion(String numeroAutorizacion) {
		this.numeroAutorizacion = numeroAutorizacion;
	}


	public String getNumeroAutorizacion() {
		return numeroAutorizacion;
	}


	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}


	public String getNumeroComprobante() {
		return numeroComprobante;
	}


	public void setXmlConAutorizacion(String xmlConAutorizacion) {
		this.xmlConAutorizacion = xmlConAutorizacion;
	}


	public String getXmlConAutorizacion() {
		return xmlConAutorizacion;
	}
}
