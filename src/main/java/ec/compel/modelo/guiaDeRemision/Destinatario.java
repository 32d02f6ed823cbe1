/*
 * Holds one recipient of the remission guide together with its own list of goods, so goods are
 * grouped per recipient rather than on the guide as a whole. Text fields and the Date
 * fechaEmisionDocSustento are stored and returned unchanged, and null means the field was never
 * set.
 */
package ec.compel.modelo.guiaDeRemision;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Recipient of the remission guide with its own goods.
 */
public class Destinatario implements Serializable {

	private static final long serialVersionUID = 7828143417899614547L;

	private String identificacionDestinatario;

	private String razonSocialDestinatario;

	private String dirDestinatario;

	private String motivoTraslado;

	private String docAduaneroUnico;

	private String codEstabDestino;

	private String ruta;

	/**
	 * codDocSustento, numDocSustento, numAutDocSustento and fechaEmisionDocSustento are
	 * independent fields. Nothing requires them to be set together, so one being non-null says
	 * nothing about the others.
	 */
	private String codDocSustento;

	private String numDocSustento;

	private String numAutDocSustento;

	/**
	 * The Date is shared by reference with the caller, so mutating it after
	 * setFechaEmisionDocSustento also changes this recipient.
	 */
	private Date fechaEmisionDocSustento;

	/**
	 * Detalle is this package's class, which has cantidad but no price or tax fields. The list is
	 * returned as the same object, so adding to it changes this recipient.
	 */
	private List<Detalle> detalles;

	public String getIdentificacionDestinatario() {
		return identificacionDestinatario;
	}

	public void setIdentificacionDestinatario(String identificacionDestinatario) {
		this.identificacionDestinatario = identificacionDestinatario;
	}

	public String getRazonSocialDestinatario() {
		return razonSocialDestinatario;
	}

	public void setRazonSocialDestinatario(String razonSocialDestinatario) {
		this.razonSocialDestinatario = razonSocialDestinatario;
	}

	public String getDirDestinatario() {
		return dirDestinatario;
	}

	public void setDirDestinatario(String dirDestinatario) {
		this.dirDestinatario = dirDestinatario;
	}

	public String getMotivoTraslado() {
		return motivoTraslado;
	}

	public void setMotivoTraslado(String motivoTraslado) {
		this.motivoTraslado = motivoTraslado;
	}

	public String getDocAduaneroUnico() {
		return docAduaneroUnico;
	}

	public void setDocAduaneroUnico(String docAduaneroUnico) {
		this.docAduaneroUnico = docAduaneroUnico;
	}

	public String getCodEstabDestino() {
		return codEstabDestino;
	}

	public void setCodEstabDestino(String codEstabDestino) {
		this.codEstabDestino = codEstabDestino;
	}

	public String getRuta() {
		return ruta;
	}

	public void setRuta(String ruta) {
		this.ruta = ruta;
	}

	public String getCodDocSustento() {
		return codDocSustento;
	}

	public void setCodDocSustento(String codDocSustento) {
		this.codDocSustento = codDocSustento;
	}

	public String getNumDocSustento() {
		return numDocSustento;
	}

	public void setNumDocSustento(String numDocSustento) {
		this.numDocSustento = numDocSustento;
	}

	public String getNumAutDocSustento() {
		return numAutDocSustento;
	}

	public void setNumAutDocSustento(String numAutDocSustento) {
		this.numAutDocSustento = numAutDocSustento;
	}

	public Date getFechaEmisionDocSustento() {
		return fechaEmisionDocSustento;
	}

	public void setFechaEmisionDocSustento(Date fechaEmisionDocSustento) {
		this.fechaEmisionDocSustento = fechaEmisionDocSustento;
	}

	public List<Detalle> getDetalles() {
		return detalles;
	}

	public void setDetalles(List<Detalle> detalles) {
		this.detalles = detalles;
	}
}
