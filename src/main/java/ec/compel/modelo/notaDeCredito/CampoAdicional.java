/*
 * Holds one credit note name and value pair as two unchecked strings. It has the same shape as the
 * guide's CampoAdicional but is a distinct type, so instances are not interchangeable.
 */
package ec.compel.modelo.notaDeCredito;

import java.io.Serializable;

/**
 * Additional information field, written as campoAdicional with its nombre attribute.
 */
public class CampoAdicional implements Serializable {

	private static final long serialVersionUID = 3573245246403580288L;

	private String nombre;

	private String valor;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
