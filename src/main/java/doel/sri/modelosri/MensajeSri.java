/*
 * Holds one message as four plain strings, each null until its setter runs; nothing parses or
 * checks the identifier or the type.
 */
package doel.sri.modelosri;

import java.io.Serializable;

/**
 * Message of a reception or authorization answer of the SRI.
 */
public class MensajeSri implements Serializable {

	private static final long serialVersionUID = 6179434208032952785L;

	private String identificador;

	private String mensaje;

	private String informacionAdicional;

	/**
	 * Free text rather than an enum, so any type value received is stored as is.
	 */
	private String tipo;

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getMensaje() {
		return mensaje;
	}

	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

	public String getInformacionAdicional() {
		return informacionAdicional;
	}

	public void setInformacionAdicional(String informacionAdicional) {
		this.informacionAdicional = informacionAdicional;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}
