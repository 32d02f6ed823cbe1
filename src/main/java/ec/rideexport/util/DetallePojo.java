/*
 * Flat, serializable row bean that carries one detail line to a report. It has no setters, so a
 * row is filled once through a constructor. Each of the three argument-taking constructors sets
 * only its own group of fields and leaves the rest null. A report that reads the wrong group
 * therefore gets nulls rather than an error.
 */
package ec.rideexport.util;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * JavaBean of one detail row of a RIDE. Each constructor fills the fields of one kind of row:
 * invoice and credit note lines, withheld taxes, or debit note reasons.
 */
public class DetallePojo implements Serializable {

	private static final long serialVersionUID = 2211876590031427764L;

	/**
	 * Item-line fields, set only by the ten-argument constructor; quantities and amounts are
	 * BigDecimal so decimal values are kept exactly.
	 */
	private String codigoPrincipal;
	private String codigoAuxiliar;
	private BigDecimal cantidad;
	private String descripcion;
	private String detalleAdicional;
	private String detalleAdicional2;
	private String detalleAdicional3;
	private BigDecimal precioUnitario;
	private BigDecimal descuento;
	private BigDecimal precioTotal;

	/**
	 * Withholding fields, all strings, so they reach the report exactly as the caller formatted
	 * them; set only by the eight-argument constructor.
	 */
	private String comprobante;
	private String numero;
	private String fechaEmision;
	private String ejercicioFiscal;
	private String baseImponible;
	private String impuesto;
	private String porcentajeRetencion;
	private String valorRetenido;

	/**
	 * Reason and amount of a modification, set only by the two-argument constructor.
	 */
	private String razonDeLaModificacion;
	private BigDecimal valorDeLaModificacion;

	/**
	 * Leaves every field null.
	 */
	public DetallePojo() {
	}

	/**
	 * Position matters: the four consecutive String parameters from descripcion to
	 * detalleAdicional3 are not told apart by type, so swapping two of them compiles and shows
	 * each value in the other's column.
	 */
	public DetallePojo(String codigoPrincipal, String codigoAuxiliar, BigDecimal cantidad,
			String descripcion, String detalleAdicional, String detalleAdicional2,
			String detalleAdicional3, BigDecimal precioUnitario, BigDecimal descuento,
			BigDecimal precioTotal) {
		this.codigoPrincipal = codigoPrincipal;
		this.codigoAuxiliar = codigoAuxiliar;
		this.cantidad = cantidad;
		this.descripcion = descripcion;
		this.detalleAdicional = detalleAdicional;
		this.detalleAdicional2 = detalleAdicional2;
		this.detalleAdicional3 = detalleAdicional3;
		this.precioUnitario = precioUnitario;
		this.descuento = descuento;
		this.precioTotal = precioTotal;
	}

	/**
	 * All eight parameters are Strings, so the compiler cannot catch a wrong order; passing
	 * valorRetenido before porcentajeRetencion, for example, silently swaps those two columns.
	 */
	public DetallePojo(String comprobante, String numero, String fechaEmision,
			String ejercicioFiscal, String baseImponible, String impuesto,
			String porcentajeRetencion, String valorRetenido) {
		this.comprobante = comprobante;
		this.numero = numero;
		this.fechaEmision = fechaEmision;
		this.ejercicioFiscal = ejercicioFiscal;
		this.baseImponible = baseImponible;
		this.impuesto = impuesto;
		this.porcentajeRetencion = porcentajeRetencion;
		this.valorRetenido = valorRetenido;
	}

	/**
	 * Chosen by its (String, BigDecimal) shape, which no other constructor shares.
	 */
	public DetallePojo(String razonDeLaModificacion, BigDecimal valorDeLaModificacion) {
		this.razonDeLaModificacion = razonDeLaModificacion;
		this.valorDeLaModificacion = valorDeLaModificacion;
	}

	public String getCodigoPrincipal() {
		return codigoPrincipal;
	}

	public String getCodigoAuxiliar() {
		return codigoAuxiliar;
	}

	public BigDecimal getCantidad() {
		return cantidad;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getDetalleAdicional() {
		return detalleAdicional;
	}

	public String getDetalleAdicional2() {
		return detalleAdicional2;
	}

	public String getDetalleAdicional3() {
		return detalleAdicional3;
	}

	public BigDecimal getPrecioUnitario() {
		return precioUnitario;
	}

	public BigDecimal getDescuento() {
		return descuento;
	}

	public BigDecimal getPrecioTotal() {
		return precioTotal;
	}

	public String getComprobante() {
		return comprobante;
	}

	public String getNumero() {
		return numero;
	}

	public String getFechaEmision() {
		return fechaEmision;
	}

	public String getEjercicioFiscal() {
		return ejercicioFiscal;
	}

	public String getBaseImponible() {
		return baseImponible;
	}

	public String getImpuesto() {
		return impuesto;
	}

	public String getPorcentajeRetencion() {
		return porcentajeRetencion;
	}

	public String getValorRetenido() {
		return valorRetenido;
	}

	public String getRazonDeLaModificacion() {
		return razonDeLaModificacion;
	}

	public BigDecimal getValorDeLaModificacion() {
		return valorDeLaModificacion;
	}
}
