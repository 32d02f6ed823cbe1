/*
 * Holds one payment entry: an amount, a payment-method code, a text term with its time unit, and
 * an integer payment-type id that starts at 1 unless set. The constructor takes only the method
 * code and fills the term with "15" and the unit with "dias", so a new payment already carries
 * that term until the setters replace it.
 */
package doel.sri.modelo;

import java.io.Serializable;

public class BPago implements Serializable {

	private static final long serialVersionUID = 4603438139646730303L;
	private int idTipoFormaPago = 1;
	private double valor;
	private String codigoFormaPagoSRI;
	/**
	 * Kept as text rather than a number, so any caller that needs arithmetic on the term must
	 * parse it first.
	 */
	private String plazo;
	private String unidadTiempo;

	public BPago(String codigoFormaPagoSRI) {
		this.codigoFormaPagoSRI = codigoFormaPagoSRI;
		// plazo por defecto
		plazo = "15";
		unidadTiempo = "dias";
	}

	public double getValor() {
		return valor;
	}

	public void setValor(double pagValor) {
		this.valor = pagValor;
	}

	public String getCodigoFormaPagoSRI() {
		return codigoFormaPagoSRI;
	}

	public void setCodigoFormaPagoSRI(String codigoFormaPagoSRI) {
		this.codigoFormaPagoSRI = codigoFormaPagoSRI;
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

	public int getIdTipoFormaPago() {
		return idTipoFormaPago;
	}

	public void setIdTipoFormaPago(int idTipoFormaPago) {
		this.idTipoFormaPago = idTipoFormaPago;
	}

}
