/*
 * Keeps a supplier's name, identification, address and contact data as plain fields that setters
 * overwrite and getters return, with no validation of the identification or email.
 */
package doel.sri.modelo;

import java.io.Serializable;

/**
 * Supplier whose payment is withheld.
 */
public class BProveedor implements Serializable {

	private static final long serialVersionUID = 7902928515855556978L;

	private String nombre;

	/**
	 * Numeric identification type paired with ruc; it reads 0 until set, which cannot be told
	 * apart from an explicit 0.
	 */
	private int idTipoIdentificacion;

	/**
	 * Held as free text; nothing here checks its length or digits, and leading zeros survive
	 * because it is not a number.
	 */
	private String ruc;

	private String direccion;

	private String email;

	private String telefono;

	private String contacto;

	private String telefonoContacto;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getIdTipoIdentificacion() {
		return idTipoIdentificacion;
	}

	public void setIdTipoIdentificacion(int idTipoIdentificacion) {
		this.idTipoIdentificacion = idTipoIdentificacion;
	}

	public String getRuc() {
		return ruc;
	}

	public void setRuc(String ruc) {
		this.ruc = ruc;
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

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getContacto() {
		return contacto;
	}

	public void setContacto(String contacto) {
		this.contacto = contacto;
	}

	public String getTelefonoContacto() {
		return telefonoContacto;
	}

	public void setTelefonoContacto(String telefonoContacto) {
		this.telefonoContacto = telefonoContacto;
	}
}
