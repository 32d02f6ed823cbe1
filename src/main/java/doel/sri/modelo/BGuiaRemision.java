/*
 * Gathers a remission guide's header, transport dates, carrier, vehicle plate and contact data
 * together with its list of recipients, and holds the access key and XML text once they are set.
 * All members are plain fields with getters and setters; nothing is checked or computed, so the
 * end of transport is not compared with its start. The recipient list starts empty and
 * getGuiaRemisionDestinatarios hands out the live list, so recipients are added through it.
 */
package doel.sri.modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Remission guide with its carrier and recipients.
 */
public class BGuiaRemision implements Serializable {

	private static final long serialVersionUID = 4040113462277324393L;

	/**
	 * Kept as text, so leading zeros and separators stay exactly as written.
	 */
	private String numeroComprobante;

	/**
	 * java.util.Date is mutable and the setter keeps the caller's object, so changing that Date
	 * afterwards also changes this guide; the same holds for the two transport dates.
	 */
	private Date fechaEmision;

	private String puntoSalida;

	private Date fechaIniciotransporte;

	private Date fechaFintransporte;

	private String placa;

	private String transportistaNombre;

	private String transportistaIdentificacion;

	/**
	 * Numeric identification type; as an int it reads 0 until set, not null like the string fields
	 * around it.
	 */
	private int idTipoIdentificacion;

	private String rise;

	private String codDocSustento;

	private String cliente;

	private String email;

	private String telefono;

	private String ordenTrabajo;

	/**
	 * Created empty so callers can add recipients without a null check;
	 * setGuiaRemisionDestinatarios may still replace it with null.
	 */
	private List<BGuiaRemisionDestinatario> guiaRemisionDestinatarios = new ArrayList<BGuiaRemisionDestinatario>();

	/**
	 * claveAcceso and xml start as null and are filled only by their setters; nothing here ties
	 * one to the other.
	 */
	private String claveAcceso;

	private String xml;

	public String getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(String numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public String getPuntoSalida() {
		return puntoSalida;
	}

	public void setPuntoSalida(String puntoSalida) {
		this.puntoSalida = puntoSalida;
	}

	public Date getFechaIniciotransporte() {
		return fechaIniciotransporte;
	}

	public void setFechaIniciotransporte(Date fechaIniciotransporte) {
		this.fechaIniciotransporte = fechaIniciotransporte;
	}

	public Date getFechaFintransporte() {
		return fechaFintransporte;
	}

	public void setFechaFintransporte(Date fechaFintransporte) {
		this.fechaFintransporte = fechaFintransporte;
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}

	public String getTransportistaNombre() {
		return transportistaNombre;
	}

	public void setTransportistaNombre(String transportistaNombre) {
		this.transportistaNombre = transportistaNombre;
	}

	public String getTransportistaIdentificacion() {
		return transportistaIdentificacion;
	}

	public void setTransportistaIdentificacion(String transportistaIdentificacion) {
		this.transportistaIdentificacion = transportistaIdentificacion;
	}

	public int getIdTipoIdentificacion() {
		return idTipoIdentificacion;
	}

	public void setIdTipoIdentificacion(int idTipoIdentificacion) {
		this.idTipoIdentificacion = idTipoIdentificacion;
	}

	public String getRise() {
		return rise;
	}

	public void setRise(String rise) {
		this.rise = rise;
	}

	public String getCodDocSustento() {
		return codDocSustento;
	}

	public void setCodDocSustento(String codDocSustento) {
		this.codDocSustento = codDocSustento;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getOrdenTrabajo() {
		return ordenTrabajo;
	}

	public void setOrdenTrabajo(String ordenTrabajo) {
		this.ordenTrabajo = ordenTrabajo;
	}

	public List<BGuiaRemisionDestinatario> getGuiaRemisionDestinatarios() {
		return guiaRemisionDestinatarios;
	}

	public void setGuiaRemisionDestinatarios(List<BGuiaRemisionDestinatario> guiaRemisionDestinatarios) {
		this.guiaRemisionDestinatarios = guiaRemisionDestinatarios;
	}

	public String getClaveAcceso() {
		return claveAcceso;
	}

	public void setClaveAcceso(String claveAcceso) {
		this.claveAcceso = claveAcceso;
	}

	public String getXml() {
		return xml;
	}

	public void setXml(String xml) {
		this.xml = xml;
	}
}
