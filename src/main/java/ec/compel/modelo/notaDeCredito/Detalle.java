/*
 * Holds one credit note line: codigoInterno, codigoAdicional, descripcion, cantidad,
 * precioUnitario, descuento and precioTotalSinImpuesto as strings. It also holds lists of
 * DetAdicional pairs and of line taxes. No value is derived, so every field holds only what a
 * caller set.
 */
package ec.compel.modelo.notaDeCredito;

import java.io.Serializable;
import java.util.List;

/**
 * Credit note line.
 */
public class Detalle implements Serializable {

	private static final long serialVersionUID = 3291277464703369056L;

	private String codigoInterno;

	private String codigoAdicional;

	private String descripcion;

	private String cantidad;

	private String precioUnitario;

	private String descuento;

	/**
	 * precioTotalSinImpuesto is not computed from cantidad, precioUnitario and descuento. For
	 * example, cantidad "2", precioUnitario "10.00" and descuento "1.00" leave this field null
	 * until it is set, and a mismatched value is kept.
	 */
	private String precioTotalSinImpuesto;

	private List<DetAdicional> detallesAdicionales;

	/**
	 * Impuesto resolves to the notaDeCredito class. The list is the caller's own object, so later
	 * changes the caller makes to it show up here.
	 */
	private List<Impuesto> impuestos;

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

	public String getPrecioUnitario() {
		return precioUnitario;
	}

	public void setPrecioUnitario(String precioUnitario) {
		this.precioUnitario = precioUnitario;
	}

	public String getDescuento() {
		return descuento;
	}

	public void setDescuento(String descuento) {
		this.descuento = descuento;
	}

	public String getPrecioTotalSinImpuesto() {
		return precioTotalSinImpuesto;
	}

	public void setPrecioTotalSinImpuesto(String precioTotalSinImpuesto) {
		this.precioTotalSinImpuesto = precioTotalSinImpuesto;
	}

	public List<DetAdicional> getDetallesAdicionales() {
		return detallesAdicionales;
	}

	public void setDetallesAdicionales(List<DetAdicional> detallesAdicionales) {
		this.detallesAdicionales = detallesAdicionales;
	}

	public List<Impuesto> getImpuestos() {
		return impuestos;
	}

	public void setImpuestos(List<Impuesto> impuestos) {
		this.impuestos = impuestos;
	}
}
