/*
 * Holds a remission guide's header values as plain strings, plus a list of detail rows. Nothing is
 * parsed or validated, so dates and identifiers stay exactly as given. Both constructors start
 * with an empty, mutable detail list, so getDetalles returns a non-null list until setDetalles
 * replaces it. The static factory builds a standalone detail row bound to a fresh, empty guide.
 */
package ec.rideexport.util;

import java.util.ArrayList;
import java.util.List;

public class GuiaRemisionDTO extends DetallePojo {
	/**
	 * Fixes the serialization version id so that edits to this class do not change it on their
	 * own.
	 */
	private static final long serialVersionUID = -63835897454699846L;
	private String tipodecomprobante;
	private String numerodecomprobante;
	private String numerodeautorizacion;
	private String fechaemision;
	private String motivotraslado;
	private String destino;
	private String identificacion;
	private String razonsocial;
	private String documentoaduanero;
	private String codigoestablecimientodestino;
	/**
	 * Live list returned by getDetalles: callers may append rows through it, and setDetalles swaps
	 * the reference instead of copying.
	 */
	private List<DetallesGuiaRemisionDTO> detalles;
	/**
	 * Neither constructor sets this, so it stays null until setRuta is called.
	 */
	private String ruta;

	/**
	 * Stores each argument as given, null included. ruta is left unset.
	 */
	public GuiaRemisionDTO(String tipodecomprobante,
			String numerodecomprobante, String numerodeautorizacion,
			String fechaemision, String motivotraslado, String destino,
			String identificacion, String razonsocial,
			String documentoaduanero, String codigoestablecimientodestino) {

		this.tipodecomprobante = tipodecomprobante;
		this.numerodecomprobante = numerodecomprobante;
		this.numerodeautorizacion = numerodeautorizacion;
		this.fechaemision = fechaemision;
		this.motivotraslado = motivotraslado;
		this.destino = destino;
		this.identificacion = identificacion;
		this.razonsocial = razonsocial;
		this.documentoaduanero = documentoaduanero;
		this.codigoestablecimientodestino = codigoestablecimientodestino;
		this.detalles = new ArrayList<DetallesGuiaRemisionDTO>();
	}

	/**
	 * Leaves every string field null but still creates the detail list, so code that appends rows
	 * needs no null check.
	 */
	public GuiaRemisionDTO() {
		this.detalles = new ArrayList<DetallesGuiaRemisionDTO>();
	}

	public String getTipodecomprobante() {
		return tipodecomprobante;
	}

	public void setTipodecomprobante(String tipodecomprobante) {
		this.tipodecomprobante = tipodecomprobante;
	}

	public String getNumerodecomprobante() {
		return numerodecomprobante;
	}

	public void setNumerodecomprobante(String numerodecomprobante) {
		this.numerodecomprobante = numerodecomprobante;
	}

	public String getNumerodeautorizacion() {
		return numerodeautorizacion;
	}

	public void setNumerodeautorizacion(String numerodeautorizacion) {
		this.numerodeautorizacion = numerodeautorizacion;
	}

	public String getFechaemision() {
		return fechaemision;
	}

	public void setFechaemision(String fechaemision) {
		this.fechaemision = fechaemision;
	}

	public String getMotivotraslado() {
		return motivotraslado;
	}

	public void setMotivotraslado(String motivotraslado) {
		this.motivotraslado = motivotraslado;
	}

	public String getDestino() {
		return destino;
	}

	public void setDestino(String destino) {
		this.destino = destino;
	}

	public String getIdentificacion() {
		return identificacion;
	}

	public void setIdentificacion(String identificacion) {
		this.identificacion = identificacion;
	}

	public String getRazonsocial() {
		return razonsocial;
	}

	public void setRazonsocial(String razonsocial) {
		this.razonsocial = razonsocial;
	}

	public String getDocumentoaduanero() {
		return documentoaduanero;
	}

	public void setDocumentoaduanero(String documentoaduanero) {
		this.documentoaduanero = documentoaduanero;
	}

	public String getCodigoestablecimientodestino() {
		return codigoestablecimientodestino;
	}

	public void setCodigoestablecimientodestino(
			String codigoestablecimientodestino) {
		this.codigoestablecimientodestino = codigoestablecimientodestino;
	}

	public List<DetallesGuiaRemisionDTO> getDetalles() {
		return detalles;
	}

	/**
	 * Accepts null, after which getDetalles also returns null.
	 */
	public void setDetalles(List<DetallesGuiaRemisionDTO> detalles) {
		this.detalles = detalles;
	}

	/**
	 * Passes a new, empty GuiaRemisionDTO to the DetallesGuiaRemisionDTO constructor. This method
	 * adds the resulting row to no guide's list, so a caller who wants it in this guide must add
	 * it through getDetalles().
	 */
	public static DetallesGuiaRemisionDTO getInstanciaDeDetallesGuiaRemisionDTO() {
		return new DetallesGuiaRemisionDTO(new GuiaRemisionDTO());
	}

	public String getRuta() {
		return ruta;
	}

	public void setRuta(String ruta) {
		this.ruta = ruta;
	}

}
