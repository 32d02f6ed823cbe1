/*
 * Holds one invoice line with every quantity and amount as text, plus lists of additional details
 * and taxes. Since the numbers are strings, nothing here computes precioTotalSinImpuesto from
 * cantidad, precioUnitario and descuento; the caller supplies each already formatted. Both lists
 * start null and must be set before entries are added.
 */
package ec.compel.modelo.factura;

import java.io.Serializable;
import java.util.List;

/**
 * Invoice line.
 */
public class Detalle implements Serializable {

	private static final long serialVersionUID = 3709143168639608401L;

	private String codigoPrincipal;

	private String codigoAuxiliar;

	private String descripcion;

	/**
	 * Text, unlike the float in BFacturaDetalle, so a value like "2.500000" keeps its decimals
	 * exactly as written.
	 */
	private String cantidad;

	private String precioUnitario;

	private String descuento;

	private String precioTotalSinImpuesto;

	private List<DetAdicional> detallesAdicionales;

	/**
	 * This Impuesto is the class of this package, not the withholding Impuesto of
	 * comprobanteDeRetencion.
	 */
	private List<Impuesto> impuestos;

	public String getCodigoPrincipal() {
		return codigoPrincipal;
	}

	public void setCodigoPrincipal(String codigoPrincipal) {
		this.codigoPrincipal = codigoPrincipal;
	}

	public String getCodigoAuxiliar() {
		return codigoAuxiliar;
	}

	public void setCodigoAuxiliar(String codigoAuxiliar) {
		this.codigoAuxiliar = codigoAuxiliar;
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
