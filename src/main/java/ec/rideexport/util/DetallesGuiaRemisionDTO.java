/*
 * Serializable goods row for one recipient of a remission guide: quantity, description, internal
 * code and extra details, all strings filled through setters after construction.
 */
package ec.rideexport.util;

import java.io.Serializable;

/**
 * Goods row of one recipient of a remission guide, as the report reads it.
 */
public class DetallesGuiaRemisionDTO implements Serializable {

	private static final long serialVersionUID = 5038120774632945521L;

	/**
	 * Fixed by the constructor for the row's whole life. Because it is neither static nor
	 * transient, it is written along with the row when serialized, and serialization fails if the
	 * guide object is not serializable.
	 */
	private final GuiaRemisionDTO guiaRemision;

	private String cantidad;

	private String descripcion;

	private String codigoInterno;

	private String detallesAdicionales;

	public DetallesGuiaRemisionDTO(GuiaRemisionDTO guiaRemision) {
		this.guiaRemision = guiaRemision;
	}

	public String getCantidad() {
		return cantidad;
	}

	public void setCantidad(String cantidad) {
		this.cantidad = cantidad;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getCodigoInterno() {
		return codigoInterno;
	}

	public void setCodigoInterno(String codigoInterno) {
		this.codigoInterno = codigoInterno;
	}

	public String getDetallesAdicionales() {
		return detallesAdicionales;
	}

	public void setDetallesAdicionales(String detallesAdicionales) {
		this.detallesAdicionales = detallesAdicionales;
	}
}
