/*
 * Holds a sales invoice: the customer, item lines, payments, tax entries, extra fields, and
 * amounts for subtotal, discounts, IVA, penalty, insurance, compensation and totals, along with
 * the access key and XML text. Every accessor only stores or returns a field; no total is computed
 * from the detail lines or taxes, so the code that builds the invoice must keep subtotal,
 * valorIva, total and totalConCompensacion in step. The customer and all four lists start
 * non-null, and the getters hand out the live objects so they can be filled in place.
 */
package doel.sri.modelo;

import ec.compel.modelo.factura.CampoAdicional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BFactura implements Serializable {

	private static final long serialVersionUID = 6298693342125854267L;

	/**
	 * Created with the invoice so getCliente can be filled in place; setCliente may replace it,
	 * including with null.
	 */
	private BCliente cliente = new BCliente();

	private double totalSeguro;

	/**
	 * Initialized at the field while the other lists are created in the constructor; field
	 * initializers run before the constructor body, so all four lists begin empty.
	 */
	private List<BFacturaDetalle> detalles = new ArrayList<BFacturaDetalle>();

	private double subTotal;

	private double total;

	private double valorDescuentoCompensacion;

	private double valorDescuento;

	/**
	 * Kept separately from total; nothing here derives it by subtracting
	 * valorDescuentoCompensacion, so the caller must set both.
	 */
	private double totalConCompensacion;

	private double valorIva;

	private double valorMulta;

	private String numeroComprobante;

	private Date fechaEmision;

	private String claveAcceso;

	private String xml;

	private double totalBaseImponible;

	private double totalBaseNoImponible;

	private List<BPago> pagos;

	private double tarifaCompensacion;

	private String codigoIvaCompensacion;

	private String codigoTarifaCompensacion;

	private List<BImpuesto> impuestos;

	private List<CampoAdicional> infoAdicional;

	/**
	 * Defaults to false; it is a plain flag, and no code here links it to the compensation fields.
	 */
	private boolean perteneceZonaAfectada;

	public BFactura() {
		this.pagos = new ArrayList<BPago>();
		this.impuestos = new ArrayList<BImpuesto>();
		this.infoAdicional = new ArrayList<CampoAdicional>();
	}

	public BCliente getCliente() {
		return cliente;
	}

	public void setCliente(BCliente value) {
		this.cliente = value;
	}

	public double getTotalSeguro() {
		return totalSeguro;
	}

	public void setTotalSeguro(double totalSeguro) {
		this.totalSeguro = totalSeguro;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this invoice directly, while
	 * setDetalles stores the caller's list without copying it.
	 */
	public List<BFacturaDetalle> getDetalles() {
		return detalles;
	}

	public void setDetalles(List<BFacturaDetalle> detalles) {
		this.detalles = detalles;
	}

	public boolean isPerteneceZonaAfectada() {
		return perteneceZonaAfectada;
	}

	public void setPerteneceZonaAfectada(boolean val) {
		this.perteneceZonaAfectada = val;
	}

	public double getValorDescuentoCompensacion() {
		return valorDescuentoCompensacion;
	}

	public void setValorDescuentoCompensacion(double valorDescuentoCompensacion) {
		this.valorDescuentoCompensacion = valorDescuentoCompensacion;
	}

	public double getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(double value) {
		this.subTotal = value;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double value) {
		this.total = value;
	}

	public double getValorDescuento() {
		return valorDescuento;
	}

	public void setValorDescuento(double val) {
		this.valorDescuento = val;
	}

	public double getValorMulta() {
		return valorMulta;
	}

	public void setValorMulta(double val) {
		this.valorMulta = val;
	}

	public double getTotalConCompensacion() {
		return totalConCompensacion;
	}

	public void setTotalConCompensacion(double val) {
		this.totalConCompensacion = val;
	}

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String pvmNumeroComprobante) {
		this.numeroComprobante = pvmNumeroComprobante;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date value) {
		this.fechaEmision = value;
	}

	public String getClaveAcceso() {
		return claveAcceso;
	}

	public void setClaveAcceso(String cla) {
		this.claveAcceso = cla;
	}

	public String getXml() {
		return xml;
	}

	public void setXml(String pvmXml) {
		this.xml = pvmXml;
	}

	public List<BPago> getPagos() {
		return pagos;
	}

	public void setPagos(List<BPago> pagos) {
		this.pagos = pagos;
	}

	public double getValorIva() {
		return valorIva;
	}

	public void setValorIva(double value) {
		this.valorIva = value;
	}

	public double getTotalBaseImponible() {
		return totalBaseImponible;
	}

	public void setTotalBaseImponible(double val) {
		this.totalBaseImponible = val;
	}

	public double getTotalBaseNoImponible() {
		return totalBaseNoImponible;
	}

	public void setTotalBaseNoImponible(double val) {
		this.totalBaseNoImponible = val;
	}

	public String getCodigoIvaCompensacion() {
		return codigoIvaCompensacion;
	}

	public void setCodigoIvaCompensacion(String codigoIvaCompensacion) {
		this.codigoIvaCompensacion = codigoIvaCompensacion;
	}

	public String getCodigoTarifaCompensacion() {
		return codigoTarifaCompensacion;
	}

	public void setCodigoTarifaCompensacion(String codigoTarifaCompensacion) {
		this.codigoTarifaCompensacion = codigoTarifaCompensacion;
	}

	public double getTarifaCompensacion() {
		return tarifaCompensacion;
	}

	/**
	 * A plain number held apart from codigoTarifaCompensacion; setting one does not update the
	 * other.
	 */
	public void setTarifaCompensacion(double tarifaCompensacion) {
		this.tarifaCompensacion = tarifaCompensacion;
	}

	public List<BImpuesto> getImpuestos() {
		return impuestos;
	}

	public void setImpuestos(List<BImpuesto> impuestos) {
		this.impuestos = impuestos;
	}

	public List<CampoAdicional> getInfoAdicional() {
		return infoAdicional;
	}

	public void setInfoAdicional(List<CampoAdicional> infoAdicional) {
		this.infoAdicional = infoAdicional;
	}

}
