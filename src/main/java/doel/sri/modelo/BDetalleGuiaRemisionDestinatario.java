/*
 * Carries one goods row as a code, a description and a whole-number quantity, with plain getters
 * and setters and no validation.
 */
package doel.sri.modelo;

import java.io.Serializable;

/**
 * Goods carried for one recipient of a remission guide.
 */
public class BDetalleGuiaRemisionDestinatario implements Serializable {

	private static final long serialVersionUID = 3828415541890365169L;

	private String codigo;

	private String descripcion;

	/**
	 * An int, so fractional quantities cannot be held here, unlike the float cantidad of
	 * BFacturaDetalle.
	 */
	private int cantidad;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public int getCantidad() {
		return cantidad;
	}

	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}
}
