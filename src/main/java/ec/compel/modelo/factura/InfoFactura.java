/*
 * Carries the header of an invoice as a flat mutable bean. Values are strings except the Date
 * fechaEmision, and three lists hold the tax totals, the compensations and the payments. Each
 * accessor reads or replaces one field directly, so nothing is validated, defaulted or computed.
 * Every field stays null until its setter runs.
 */
package ec.compel.modelo.factura;

import ec.compel.comun.Compensacion;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Invoice block of the document.
 */
public class InfoFactura implements Serializable {

	private static final long serialVersionUID = 140072845671989610L;

	/**
	 * The Date is held by reference, so calling setTime on the object returned by getFechaEmision
	 * changes this block. Mutating the instance after passing it to the setter changes this block
	 * too.
	 */
	private Date fechaEmision;

	private String dirEstablecimiento;

	private String contribuyenteEspecial;

	private String obligadoContabilidad;

	private String tipoIdentificacionComprador;

	private String guiaRemision;

	private String razonSocialComprador;

	private String identificacionComprador;

	private String direccionComprador;

	/**
	 * Totals are text, so nothing here sums the lines or taxes. For example, totalSinImpuestos
	 * "100.00" and importeTotal "90.00" are both kept, even though they disagree.
	 */
	private String totalSinImpuestos;

	private String totalDescuento;

	/**
	 * TotalImpuesto is the invoice class of this package, which has descuentoAdicional and no
	 * tarifa. The credit note uses a different TotalImpuesto that lacks descuentoAdicional.
	 */
	private List<TotalImpuesto> totalConImpuestos;

	/**
	 * Compensacion comes from ec.compel.comun and is also the element type in InfoNotaCredito, so
	 * a change to that class reaches both documents.
	 */
	private List<Compensacion> compensaciones;

	private String propina;

	private String importeTotal;

	private String moneda;

	/**
	 * Lists are stored and returned as the same object, so adding a Pago to the list from getPagos
	 * changes this block. Serialization also needs that list implementation to be serializable.
	 */
	private List<Pago> pagos;

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getDirEstablecimiento() {
		return dirEstablecimiento;
	}

	public void setDirEstablecimiento(String dirEstablecimiento) {
		this.dirEstablecimiento = dirEstablecimiento;
	}

	public String getContribuyenteEspecial() {
		return contribuyenteEspecial;
	}

	public void setContribuyenteEspecial(String contribuyenteEspecial) {
		this.contribuyenteEspecial = contribuyenteEspecial;
	}

	public String getObligadoContabilidad() {
		return obligadoContabilidad;
	}

	public void setObligadoContabilidad(String obligadoContabilidad) {
		this.obligadoContabilidad = obligadoContabilidad;
	}

	public String getTipoIdentificacionComprador() {
		return tipoIdentificacionComprador;
	}

	public void setTipoIdentificacionComprador(String tipoIdentificacionComprador) {
		this.tipoIdentificacionComprador = tipoIdentificacionComprador;
	}

	public String getGuiaRemision() {
		return guiaRemision;
	}

	public void setGuiaRemision(String guiaRemision) {
		this.guiaRemision = guiaRemision;
	}

	public String getRazonSocialComprador() {
		return razonSocialComprador;
	}

	public void setRazonSocialComprador(String razonSocialComprador) {
		this.razonSocialComprador = razonSocialComprador;
	}

	public String getIdentificacionComprador() {
		return identificacionComprador;
	}

	public void setIdentificacionComprador(String identificacionComprador) {
		this.identificacionComprador = identificacionComprador;
	}

	public String getDireccionComprador() {
		return direccionComprador;
	}

	public void setDireccionComprador(String direccionComprador) {
		this.direccionComprador = direccionComprador;
	}

	public String getTotalSinImpuestos() {
		return totalSinImpuestos;
	}

	public void setTotalSinImpuestos(String totalSinImpuestos) {
		this.totalSinImpuestos = totalSinImpuestos;
	}

	public String getTotalDescuento() {
		return totalDescuento;
	}

	public void setTotalDescuento(String totalDescuento) {
		this.totalDescuento = totalDescuento;
	}

	public List<TotalImpuesto> getTotalConImpuestos() {
		return totalConImpuestos;
	}

	public void setTotalConImpuestos(List<TotalImpuesto> totalConImpuestos) {
		this.totalConImpuestos = totalConImpuestos;
	}

	public List<Compensacion> getCompensaciones() {
		return compensaciones;
	}

	public void setCompensaciones(List<Compensacion> compensaciones) {
		this.compensaciones = compensaciones;
	}

	public String getPropina() {
		return propina;
	}

	public void setPropina(String propina) {
		this.propina = propina;
	}

	public String getImporteTotal() {
		return importeTotal;
	}

	public void setImporteTotal(String importeTotal) {
		this.importeTotal = importeTotal;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public List<Pago> getPagos() {
		return pagos;
	}

	public void setPagos(List<Pago> pagos) {
		this.pagos = pagos;
	}
}
