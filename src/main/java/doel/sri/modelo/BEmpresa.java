/*
 * Keeps the issuer's legal name, tax number, address and two flags, each as a string that setters
 * store and getters return unchanged, with no checks.
 */
package doel.sri.modelo;

import java.io.Serializable;

/**
 * Issuing company. obligadoContabilidad and regimenMicroempresas are sent as given.
 */
public class BEmpresa implements Serializable {

	/**
	 * Fixed serial version; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 5274768057394359653L;

	private String razonSocial;

	/**
	 * Upper-case field name, so its accessors are getRUC and setRUC, unlike the lower-case ruc of
	 * BProveedor and InfoTributaria.
	 */
	private String RUC;

	private String direccion;

	private String obligadoContabilidad;

	private String regimenMicroempresas;

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getRUC() {
		return RUC;
	}

	public void setRUC(String RUC) {
		this.RUC = RUC;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getObligadoContabilidad() {
		return obligadoContabilidad;
	}

	public void setObligadoContabilidad(String obligadoContabilidad) {
		this.obligadoContabilidad = obligadoContabilidad;
	}

	public String getRegimenMicroempresas() {
		return regimenMicroempresas;
	}

	public void setRegimenMicroempresas(String regimenMicroempresas) {
		this.regimenMicroempresas = regimenMicroempresas;
	}
}
