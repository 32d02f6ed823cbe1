/*
 * Groups an invoice under the Comprobante base: one InfoFactura block plus lists of lines,
 * withholdings and extra fields. Each part is read and written through a plain getter and setter,
 * with no checks and no copying.
 */
package ec.compel.modelo.factura;

import ec.compel.modelo.Comprobante;

import java.io.Serializable;
import java.util.List;

/**
 * Invoice (codDoc 01) as the factura template reads it.
 */
public class Factura extends Comprobante implements Serializable {

	private static final long serialVersionUID = 8489509248424970157L;

	private InfoFactura infoFactura;

	/**
	 * Detalle and CampoAdicional resolve to the classes of this package, not to the same-named
	 * ones in guiaDeRemision or notaDeCredito, because no import overrides them.
	 */
	private List<Detalle> detalles;

	private List<Retencion> retenciones;

	private List<CampoAdicional> infoAdicional;

	public InfoFactura getInfoFactura() {
		return infoFactura;
	}

	public void setInfoFactura(InfoFactura infoFactura) {
		this.infoFactura = infoFactura;
	}

	public List<Detalle> getDetalles() {
		return detalles;
	}

	public void setDetalles(List<Detalle> detalles) {
		this.detalles = detalles;
	}

	public List<Retencion> getRetenciones() {
		return retenciones;
	}

	public void setRetenciones(List<Retencion> retenciones) {
		this.retenciones = retenciones;
	}

	public List<CampoAdicional> getInfoAdicional() {
		return infoAdicional;
	}

	public void setInfoAdicional(List<CampoAdicional> infoAdicional) {
		this.infoAdicional = infoAdicional;
	}
}
