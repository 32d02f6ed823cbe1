/*
 * Groups a credit note under the Comprobante base: the InfoNotaCredito header, its lines with
 * their own taxes, and the extra fields. All of them are set and read by reference with no checks.
 */
package ec.compel.modelo.notaDeCredito;

import ec.compel.modelo.Comprobante;

import java.io.Serializable;
import java.util.List;

/**
 * Credit note (codDoc 04) as the notaCredito template reads it.
 */
public class NotaDeCredito extends Comprobante implements Serializable {

	private static final long serialVersionUID = 5943493294430863595L;

	private InfoNotaCredito infoNotaCredito;

	/**
	 * Detalle is the notaDeCredito line class, which carries prices and impuestos, not the guide's
	 * Detalle.
	 */
	private List<Detalle> detalles;

	private List<CampoAdicional> infoAdicional;

	public InfoNotaCredito getInfoNotaCredito() {
		return infoNotaCredito;
	}

	public void setInfoNotaCredito(InfoNotaCredito infoNotaCredito) {
		this.infoNotaCredito = infoNotaCredito;
	}

	public List<Detalle> getDetalles() {
		return detalles;
	}

	public void setDetalles(List<Detalle> detalles) {
		this.detalles = detalles;
	}

	public List<CampoAdicional> getInfoAdicional() {
		return infoAdicional;
	}

	public void setInfoAdicional(List<CampoAdicional> infoAdicional) {
		this.infoAdicional = infoAdicional;
	}
}
