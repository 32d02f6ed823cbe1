/*
 * Holds buyer data as plain mutable fields with no checks or derived values; each getter returns
 * the stored value and each setter overwrites it. String fields start as null and the
 * identification type as 0 until set, and instances can go through Java serialization.
 */
package doel.sri.modelo;

import java.io.Serializable;

/**
 * Buyer of an invoice, credit note or debit note.
 */
public class BCliente implements Serializable {

	private static final long serialVersionUID = 7801202670748087082L;

	private String nombreCliente;

	/**
	 * Stored as a number next to numeroIdentificacion; it reads 0 when never set, which cannot be
	 * told apart from an explicit 0.
	 */
	private int idTipoIdentificacion;

	private String numeroIdentificacion;

	private String direccion;

	private String email;

	private String telefonoConvencional;

	private String telefonoCelular;

	public String getNombreCliente() {
		return nombreCliente;
	}

	public void setNombreCliente(String nombreCliente) {
		this.nombreCliente = nombreCliente;
	}

	public int getIdTipoIdentificacion() {
		return idTipoIdentificacion;
	}

	public void setIdTipoIdentificacion(int idTipoIdentificacion) {
		this.idTipoIdentificacion = idTipoIdentificacion;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefonoConvencional() {
		return telefonoConvencional;
	}

	public void setTelefonoConvencional(String telefonoConvencional) {
		this.telefonoConvencional = telefonoConvencional;
	}

	public String getTelefonoCelular() {
		return telefonoCelular;
	}

	public void setTelefonoCelular(String telefonoCelular) {
		this.telefonoCelular = telefonoCelular;
	}
}
