/*
 * Holds one goods line for a recipient: codigoInterno, codigoAdicional, descripcion and cantidad
 * as strings, plus a list of DetAdicional name and value pairs that may stay null. There are no
 * price or tax fields.
 */
package ec.compel.modelo.guiaDeRemision;

import java.io.Serializable;
import java.util.List;

/**
 * Goods carried for one recipient.
 */
public class Detalle implements Serializable {

	private static final long serialVersionUID = 6004353319343570351L;

	private String codigoInterno;

	private String codigoAdicional;

	private String descripcion;

	/**
	 * cantidad is text and is never parsed, so "1.5" and "1.50" are kept as distinct values and a
	 * non-numeric string is accepted.
	 */
	private String cantidad;

	private List<DetAdicional> detallesAdicionales;

	public String getCodigoInterno() {
		return codigoInterno;
	}

	public void setCodigoInterno(String codigoInterno) {
		this.codigoInterno = codigoInterno;
	}

	public String getCodigoAdicional() {
		return codigoAdicional;
	}

	public void setCodigoAdicional(String codigoAdicional) {
		this.codigoAdicional = codigoAdicional;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getCantidad() {
		return cantidad;
	}

	public void setCantidad(String cantidad) {
		this.cantidad = cantidad;
	}

	public List<DetAdicional> getDetallesAdicionales() {
		return detallesAdicionales;
	}

	public void setDetallesAdicionales(List<DetAdicional> detallesAdicionales) {
		this.detallesAdicionales = detallesAdicionales;
	}
}
