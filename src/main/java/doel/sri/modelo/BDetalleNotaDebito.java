/*
 * Holds one line of a debit note: an id, an active flag, a reason text, subtotal, IVA and total
 * amounts as BigDecimal, and a reference back to the owning BNotaDebito. The amounts start at zero
 * and are never derived from each other here, so dndTotal reflects only what a caller last set.
 */
package doel.sri.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BDetalleNotaDebito implements Serializable {

	private static final long serialVersionUID = 7948631060972477258L;

	private Integer dndId;

	private Boolean dndEstado;

	private BigDecimal dndIva = BigDecimal.ZERO;

	private String dndRazonModificacion;

	private BNotaDebito notaDebito;

	private BigDecimal dndSubtotal = BigDecimal.ZERO;

	private BigDecimal dndTotal = BigDecimal.ZERO;

	/**
	 * New lines start active; because dndEstado is a Boolean, setDndEstado(null) is accepted, and
	 * a caller that then unboxes it gets a NullPointerException.
	 */
	public BDetalleNotaDebito() {
		dndEstado = true;
	}

	public Integer getDndId() {
		return dndId;
	}

	public void setDndId(Integer vimDndId) {
		dndId = vimDndId;
	}

	public Boolean getDndEstado() {
		return dndEstado;
	}

	public void setDndEstado(Boolean vimDndEstado) {
		dndEstado = vimDndEstado;
	}

	public BigDecimal getDndIva() {
		return dndIva;
	}

	public void setDndIva(BigDecimal vimDndIva) {
		dndIva = vimDndIva;
	}

	public String getDndRazonModificacion() {
		return dndRazonModificacion;
	}

	public void setDndRazonModificacion(String vimDndRazonModificacion) {
		dndRazonModificacion = vimDndRazonModificacion;
	}

	public BigDecimal getDndSubtotal() {
		return dndSubtotal;
	}

	public void setDndSubtotal(BigDecimal vimDndSubtotal) {
		dndSubtotal = vimDndSubtotal;
	}

	public BigDecimal getDndTotal() {
		return dndTotal;
	}

	public void setDndTotal(BigDecimal vimDndTotal) {
		dndTotal = vimDndTotal;
	}

	public BNotaDebito getNotaDebito() {
		return notaDebito;
	}

	public void setNotaDebito(BNotaDebito notaDebito) {
		this.notaDebito = notaDebito;
	}

}
