/*
 * Holds one invoice attached to a remission guide: its number, date, total, authorization number,
 * the customer's name, identification, email and phone, and the Integer greId. Defaults come from
 * field initializers rather than a constructor, so the implicit no-argument constructor yields an
 * active record with a zero total and every other field null.
 */
package doel.sri.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BFacturaGuiaRemision implements Serializable {

	/**
	 * Serialized instances only deserialize into a class with this same value, so changing it
	 * rejects data written earlier.
	 */
	private static final long serialVersionUID = 1L;

	private Integer gfaId;

	private String gfaTelefono;

	private String gfaSriNumeroAutorizacion;

	private String gfaCliente;

	private String gfaEmail;

	private String gfaClienteIdentificacion;

	/**
	 * A Boolean rather than a boolean, so setGfaEstado(null) is accepted and the flag then reads
	 * as null, not false.
	 */
	private Boolean gfaEstado = true;

	private Integer greId;

	private String gfaNumeroComprobante;

	private Date gfaFecha;

	/**
	 * getGfaTotal returns zero rather than null until setGfaTotal stores something else.
	 */
	private BigDecimal gfaTotal = BigDecimal.ZERO;

	public String getGfaCliente() {
		return gfaCliente;
	}

	public void setGfaCliente(String vimGfaCliente) {
		gfaCliente = vimGfaCliente;
	}

	public Boolean getGfaEstado() {
		return gfaEstado;
	}

	public void setGfaEstado(Boolean vimGfaEstado) {
		gfaEstado = vimGfaEstado;
	}

	public Date getGfaFecha() {
		return gfaFecha;
	}

	public void setGfaFecha(Date vimGfaFecha) {
		gfaFecha = vimGfaFecha;
	}

	public Integer getGfaId() {
		return gfaId;
	}

	public void setGfaId(Integer vimGfaId) {
		gfaId = vimGfaId;
	}

	public Integer getGreId() {
		return greId;
	}

	public void setGreId(Integer vimGreId) {
		greId = vimGreId;
	}

	public BigDecimal getGfaTotal() {
		return gfaTotal;
	}

	public void setGfaTotal(BigDecimal vimGfaTotal) {
		gfaTotal = vimGfaTotal;
	}

	public String getGfaNumeroComprobante() {
		return gfaNumeroComprobante;
	}

	public void setGfaNumeroComprobante(String gfaNumeroComprobante) {
		this.gfaNumeroComprobante = gfaNumeroComprobante;
	}

	public String getGfaClienteIdentificacion() {
		return gfaClienteIdentificacion;
	}

	public void setGfaClienteIdentificacion(String gfaClienteIdentificacion) {
		this.gfaClienteIdentificacion = gfaClienteIdentificacion;
	}

	public String getGfaSriNumeroAutorizacion() {
		return gfaSriNumeroAutorizacion;
	}

	public void setGfaSriNumeroAutorizacion(String gfaNumeroAutorizacion) {
		this.gfaSriNumeroAutorizacion = gfaNumeroAutorizacion;
	}

	public String getGfaEmail() {
		return gfaEmail;
	}

	public void setGfaEmail(String gfaEmail) {
		this.gfaEmail = gfaEmail;
	}

	public String getGfaTelefono() {
		return gfaTelefono;
	}

	public void setGfaTelefono(String gfaTelefono) {
		this.gfaTelefono = gfaTelefono;
	}
}
