/*
 * Extends Comprobante with the withholding block, the list of withheld taxes and the additional
 * fields, each held by reference as set. The lists have no initializer, so they read null until
 * their setters run and callers must set them before adding entries.
 */
package ec.compel.modelo.comprobanteDeRetencion;

import ec.compel.modelo.Comprobante;

import java.io.Serializable;
import java.util.List;

/**
 * Withholding voucher (codDoc 07) as the comprobanteRetencion template reads it.
 */
public class ComprobanteDeRetencion extends Comprobante implements Serializable {

	private static final long serialVersionUID = 847084055456051222L;

	private InfoCompRetencion infoCompRetencion;

	private List<Impuesto> impuestos;

	private List<CampoAdicional> infoAdicional;

	public InfoCompRetencion getInfoCompRetencion() {
		return infoCompRetencion;
	}

	public void setInfoCompRetencion(InfoCompRetencion infoCompRetencion) {
		this.infoCompRetencion = infoCompRetencion;
	}

	public List<Impuesto> getImpuestos() {
		return impuestos;
	}

	public void setImpuestos(List<Impuesto> impuestos) {
		this.impuestos = impuestos;
	}

	public List<CampoAdicional> getInfoAdicional() {
		return infoAdicional;
	}

	public void setInfoAdicional(List<CampoAdicional> infoAdicional) {
		this.infoAdicional = infoAdicional;
	}
}
