/*
 * Holds one payment entry as four strings kept exactly as passed in. total and plazo are not
 * parsed, so a plazo of "30" stays text and is never checked against unidadTiempo.
 */
package ec.compel.modelo.factura;

import java.io.Serializable;

/**
 * Payment form of the invoice.
 */
public class Pago implements Serializable {

	private static final long serialVersionUID = 7531251015588287808L;

	private String formaPago;

	private String total;

	private String plazo;

	private String unidadTiempo;

	public String getFormaPago() {
		return formaPago;
	}

	public void setFormaPago(String formaPago) {
		this.formaPago = formaPago;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getPlazo() {
		return plazo;
	}

	public void setPlazo(String plazo) {
		this.plazo = plazo;
	}

	public String getUnidadTiempo() {
		return unidadTiempo;
	}

	public void setUnidadTiempo(String unidadTiempo) {
		this.unidadTiempo = unidadTiempo;
	}
}
