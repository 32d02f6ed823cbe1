/*
 * Holds one recipient of a remission guide: destination address, transfer reason, customs
 * document, route, establishment code, identification, name, contact data, the supporting
 * invoice's number, authorization and date, and the list of item lines delivered to this
 * recipient. All accessors only store or return fields, and the item list is the only field with a
 * starting value.
 */
package doel.sri.modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BGuiaRemisionDestinatario implements Serializable {

	private static final long serialVersionUID = 106393325851090808L;

	/**
	 * Read and written through getNumeroDocSustento and setNumeroDocSustento, which drop the grd
	 * prefix, so JavaBeans introspection sees the property numeroDocSustento rather than
	 * grdNumeroDocSustento.
	 */
	private String grdNumeroDocSustento;

	private String grdNumeroAutorizacion;

	private String grdDireccionDestino;

	private String grdMotivoTraslado;

	private String grdDocAduanero;

	private Date grdFechaFactura;

	private String grdRuta;

	private String grdCodEstablecimiento;

	private String grdIdentificacion;

	private String grdRazonSocial;

	private String grdEmail;

	private String grdTelefono;

	/**
	 * Starts as an empty list, so getDetalleGuiaRemisionDestinatario returns non-null until the
	 * setter is given null.
	 */
	private List<BDetalleGuiaRemisionDestinatario> detalleGuiaRemisionDestinatario = new ArrayList<BDetalleGuiaRemisionDestinatario>();

	public String getGrdDireccionDestino() {
		return grdDireccionDestino;
	}

	public void setGrdDireccionDestino(String grdDireccionDestino) {
		this.grdDireccionDestino = grdDireccionDestino;
	}

	public String getGrdMotivoTraslado() {
		return grdMotivoTraslado;
	}

	public void setGrdMotivoTraslado(String grdMotivoTraslado) {
		this.grdMotivoTraslado = grdMotivoTraslado;
	}

	public String getGrdDocAduanero() {
		return grdDocAduanero;
	}

	public void setGrdDocAduanero(String grdDocAduanero) {
		this.grdDocAduanero = grdDocAduanero;
	}

	public String getGrdRuta() {
		return grdRuta;
	}

	public void setGrdRuta(String grdRuta) {
		this.grdRuta = grdRuta;
	}

	public String getGrdCodEstablecimiento() {
		return grdCodEstablecimiento;
	}

	public void setGrdCodEstablecimiento(String grdCodEstablecimiento) {
		this.grdCodEstablecimiento = grdCodEstablecimiento;
	}

	public String getGrdIdentificacion() {
		return grdIdentificacion;
	}

	public void setGrdIdentificacion(String grdIdentificacion) {
		this.grdIdentificacion = grdIdentificacion;
	}

	public String getGrdRazonSocial() {
		return grdRazonSocial;
	}

	public void setGrdRazonSocial(String grdRazonSocial) {
		this.grdRazonSocial = grdRazonSocial;
	}

	/**
	 * The only accessor pair here without the grd prefix; renaming it to match the field changes
	 * the JavaBeans property name.
	 */
	public String getNumeroDocSustento() {
		return grdNumeroDocSustento;
	}

	public void setNumeroDocSustento(String numeroDocSustento) {
		this.grdNumeroDocSustento = numeroDocSustento;
	}

	public String getGrdNumeroAutorizacion() {
		return grdNumeroAutorizacion;
	}

	public void setGrdNumeroAutorizacion(String grdNumeroAutorizacion) {
		this.grdNumeroAutorizacion = grdNumeroAutorizacion;
	}

	public String getGrdEmail() {
		return grdEmail;
	}

	public void setGrdEmail(String grdEmail) {
		this.grdEmail = grdEmail;
	}

	public String getGrdTelefono() {
		return grdTelefono;
	}

	public void setGrdTelefono(String grdTelefono) {
		this.grdTelefono = grdTelefono;
	}

	/**
	 * Returns the stored list itself, so callers add item lines to this recipient by changing it;
	 * the setter stores the given list without copying.
	 */
	public List<BDetalleGuiaRemisionDestinatario> getDetalleGuiaRemisionDestinatario() {
		return detalleGuiaRemisionDestinatario;
	}

	public void setDetalleGuiaRemisionDestinatario(
			List<BDetalleGuiaRemisionDestinatario> detalleGuiaRemisionDestinatario) {
		this.detalleGuiaRemisionDestinatario = detalleGuiaRemisionDestinatario;
	}

	public Date getGrdFechaFactura() {
		return grdFechaFactura;
	}

	public void setGrdFechaFactura(Date grdFechaFactura) {
		this.grdFechaFactura = grdFechaFactura;
	}

}
