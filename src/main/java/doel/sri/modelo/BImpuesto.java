/*
 * Holds one tax entry, the element type of both the invoice's and the retention voucher's tax
 * lists: tax code, rate code and numeric rate, base, value, additional discount, compensation code
 * and rate, and the supporting document's type, number, date, retention code, percentage and
 * amount withheld. The constructor fills in a default IVA entry with its rate code and a numeric
 * rate of 12, a default supporting-document type and retention code, and the current time as the
 * supporting document's date, while every other amount starts at zero. Nothing here derives valor
 * or valorRetenido from the base and rates.
 */
package doel.sri.modelo;

import ec.compel.modelo.tablas.CodigoDeImpuesto;
import ec.compel.modelo.tablas.RetencionISD;
import ec.compel.modelo.tablas.TarifaIVA;
import ec.compel.modelo.tablas.TipoDeComprobante;

import java.io.Serializable;
import java.util.Date;

public class BImpuesto implements Serializable {

	private static final long serialVersionUID = 8312542439340225032L;

	private double tarifa;

	private String codigoPorcentaje;

	private String codigoSri;

	/**
	 * Null until set, because the constructor gives no default to either compensation field;
	 * tarifaCompensacion likewise reads 0.0 until set.
	 */
	private String codigoSriCompensacion;

	private double tarifaCompensacion;

	private double valor;

	private double baseImponible;

	private double descuentoAdicional;

	private String codigoDocSustento;

	private String numDocSustento;

	private String codigoRetencion;

	private Date fechaEmisionDocSustento;

	private double porcentajeRetener;

	private double valorRetenido;

	/**
	 * Each code is the string form of an enum constant, while tarifa is a separate number, so a
	 * caller that sets another codigoPorcentaje must also call setTarifa or the entry keeps 12 as
	 * its rate.
	 */
	public BImpuesto() {
		this.codigoPorcentaje = TarifaIVA.DOCE_PORCIENTO.toString();
		this.codigoSri = CodigoDeImpuesto.IVA.toString();
		this.tarifa = 12d;
		this.codigoDocSustento = TipoDeComprobante.FACTURA.toString();
		this.codigoRetencion = RetencionISD.CINCO_PORCIENTO.toString();
		this.fechaEmisionDocSustento = new Date();
	}

	public double getTarifa() {
		return tarifa;
	}

	public void setTarifa(double vimPorcentaje) {
		tarifa = vimPorcentaje;
	}

	public String getCodigoSri() {
		return codigoSri;
	}

	public void setCodigoSri(String vimCodigoSri) {
		this.codigoSri = vimCodigoSri;
	}

	public String getCodigoSriCompensacion() {
		return this.codigoSriCompensacion;
	}

	public void setCodigoSriCompensacion(String vimCodigoSriCompensacion) {
		this.codigoSriCompensacion = vimCodigoSriCompensacion;
	}

	public double getTarifaCompensacion() {
		return tarifaCompensacion;
	}

	public void setTarifaCompensacion(double vimTarifaCompensacion) {
		this.tarifaCompensacion = vimTarifaCompensacion;
	}

	public double getValor() {
		return valor;
	}

	public void setValor(double value) {
		this.valor = value;
	}

	public String getCodigoPorcentaje() {
		return codigoPorcentaje;
	}

	public void setCodigoPorcentaje(String pvmCodigoPorcentaje) {
		this.codigoPorcentaje = pvmCodigoPorcentaje;
	}

	public double getBaseImponible() {
		return baseImponible;
	}

	public void setBaseImponible(double value) {
		this.baseImponible = value;
	}

	public double getDescuentoAdicional() {
		return descuentoAdicional;
	}

	public void setDescuentoAdicional(double value) {
		this.descuentoAdicional = value;
	}

	public String getCodigoDocSustento() {
		return codigoDocSustento;
	}

	public void setCodigoDocSustento(String cod) {
		this.codigoDocSustento = cod;
	}

	public String getCodigoRetencion() {
		return codigoRetencion;
	}

	public void setCodigoRetencion(String value) {
		this.codigoRetencion = value;
	}

	public Date getFechaEmisionDocSustento() {
		return fechaEmisionDocSustento;
	}

	public void setFechaEmisionDocSustento(Date fecString) {
		this.fechaEmisionDocSustento = fecString;
	}

	public String getNumDocSustento() {
		return numDocSustento;
	}

	public void setNumDocSustento(String numDocSustento) {
		this.numDocSustento = numDocSustento;
	}

	public double getPorcentajeRetener() {
		return porcentajeRetener;
	}

	public void setPorcentajeRetener(double value) {
		this.porcentajeRetener = value;
	}

	public double getValorRetenido() {
		return valorRetenido;
	}

	public void setValorRetenido(double value) {
		this.valorRetenido = value;
	}

}
