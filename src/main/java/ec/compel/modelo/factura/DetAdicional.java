package ec.compel.modelo.factura;

import java.io.Serializable;

/**
 * Additional detail of a line, written as detAdicional with nombre and valor attributes.
 */
public class DetAdicional implements Serializable {

	private static final long serialVersionUID = 7520631957235548278L;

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
