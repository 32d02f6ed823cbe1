/*
 * Holds outgoing mail settings as strings, filled with fixed defaults by the constructor and
 * changeable afterwards through setters. The constructor points both host and DNS server at the
 * same SMTP host on port 465 with protocol SMTP, and switches authentication, SSL and debug off by
 * storing the text "false". A second group of fields (usuario, contrasena, seguridad, correo,
 * smtp, puertoGmail) gets its value only from field initializers and has getters but no setters.
 * imprimir_Info writes a summary to standard output with the password masked.
 */
package doel.sri.bridge;

import java.io.Serializable;

/**
 * Objeto de transferencia para la configuración de Emails
 * 
 */
public class ConfiguracionEmail implements Serializable {

	private static final long serialVersionUID = -3729713771763586169L;

	private String host;
	private String puerto;
	private String servidor_DNS;
	private String protocolo;
	private String email_HabilitarAutenticacion;
	private String email_HabilitarSSL;
	private String email_HabilitarDEBUG;
	private String email_USER;
	private String email_PASSWORD;
	
	
	/**
	 * No setter exists for this or the next fields, so their values change only by editing these
	 * initializers.
	 */
	private String usuario = "USUARIO_APP";
	private String contrasena = "<PASSWORD>";
	private Integer seguridad = 1;
	
	private String correo =  "remitente@correo.example";
	

	public String getSmtp() {
		return smtp;
	}

	public Integer getPuertoGmail() {
		return puertoGmail;
	}


	/**
	 * Declared after its getter, but field initializers still run before the constructor body, so
	 * getSmtp returns this value on any newly built object.
	 */
	private String smtp =  "smtp.gmail.com";
	private Integer puertoGmail = 465;

	public ConfiguracionEmail() {

		// Flags are kept as the strings "false" or "true" rather than booleans, and the setters
		// store any text they are given without checking it.
		this.email_HabilitarAutenticacion = "false";
		this.email_HabilitarSSL = "false";
		this.email_HabilitarDEBUG = "false";

		this.host = "smtp.gmail.com";
		// The port is stored as text here, while getPuertoGmail returns the same number as an
		// Integer from a separate field.
		this.puerto = "465";
		this.servidor_DNS = "smtp.gmail.com";
		this.protocolo = "SMTP";
		this.email_USER= "usuario.web@correo.example";
		this.email_PASSWORD= "<EMAIL_PASSWORD>";

	}
	
	/**
	 * Each label is appended directly before its value with no separator, so a host of
	 * smtp.gmail.com prints as "hostsmtp.gmail.com".
	 */
	public void imprimir_Info() {

		StringBuilder sb = new StringBuilder();
		sb.append("\n\n host").append(this.getHost());
		sb.append("\n puerto").append(this.getPuerto());
		sb.append("\n servidor_DNS").append(this.getServidor_DNS());
		// Reads these fields directly while the lines above use getters; the output is the same
		// because those getters just return the field.
		sb.append("\n protocolo").append(protocolo);
		sb.append("\n email_USER").append(email_USER);
		// La contraseña no se imprime
		sb.append("\n email_PASSWORD").append("****");

		System.out.println(sb.toString());

	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPuerto() {
		return puerto;
	}

	public void setPuerto(String puerto) {
		this.puerto = puerto;
	}

	public String getProtocolo() {
		return protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}

	public String getServidor_DNS() {
		return servidor_DNS;
	}

	public void setServidor_DNS(String servidor_DNS) {
		this.servidor_DNS = servidor_DNS;
	}

	public String getEmail_HabilitarAutenticacion() {
		return email_HabilitarAutenticacion;
	}

	public void setEmail_HabilitarAutenticacion(String email_HabilitarAutenticacion) {
		this.email_HabilitarAutenticacion = email_HabilitarAutenticacion;
	}

	public String getEmail_HabilitarSSL() {
		return email_HabilitarSSL;
	}

	public void setEmail_HabilitarSSL(String email_HabilitarSSL) {
		this.email_HabilitarSSL = email_HabilitarSSL;
	}

	public String getEmail_HabilitarDEBUG() {
		return email_HabilitarDEBUG;
	}

	public void setEmail_HabilitarDEBUG(String email_HabilitarDEBUG) {
		this.email_HabilitarDEBUG = email_HabilitarDEBUG;
	}

	/**
	 * Returns the stored password as plain text; only imprimir_Info masks it.
	 */
	public String getEmail_PASSWORD() {
		return email_PASSWORD;
	}

	public void setEmail_PASSWORD(String email_PASSWORD) {
		this.email_PASSWORD = email_PASSWORD;
	}

	public String getEmail_USER() {
		return email_USER;
	}

	public void setEmail_USER(String email_USER) {
		this.email_USER = email_USER;
	}

	public String getUsuario() {	return usuario;	}

	public String getContrasena() {	return contrasena;	}

	public Integer getSeguridad() {	return seguridad;	}

	public String getCorreo() {	return correo;	}
}
