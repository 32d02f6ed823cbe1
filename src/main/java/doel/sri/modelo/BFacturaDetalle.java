/*
 * Holds one invoice line's quantity, prices, tax amounts and transport data as plain fields, plus
 * its list of BImpuesto taxes. No method computes anything: subtotal, valorIva and total are not
 * derived from cantidad, valorUnitario or valorDescuento, so callers keep them consistent
 * themselves. The tax list is created empty and handed out by reference, so callers add taxes
 * through getImpuestos.
 */
package doel.sri.modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Invoice line. Amounts are stored as given.
 */
public class BFacturaDetalle implements Serializable {

	private static final long serialVersionUID = 3572110882924769655L;

	private String codigo;

	private String descripcion;

	/**
	 * A float while the money fields are double; a float keeps about seven significant digits, so
	 * 1234567.8 is stored as 1234567.75.
	 */
	private float cantidad;

	private double valorUnitario;

	private double valorDescuento;

	private double subtotal;

	private double valorIva;

	private double total;

	private String ubicacion;

	private double peso;

	private double valorDeclarado;

	private double valorSeguro;

	/**
	 * Starts as an empty list; getImpuestos returns this same list, and setImpuestos replaces it,
	 * null included.
	 */
	private List<BImpuesto> impuestos = new ArrayList<BImpuesto>();

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public float getCantidad() {
		return cantidad;
	}

	public void setCantidad(float cantidad) {
		this.cantidad = cantidad;
	}

	public double getValorUnitario() {
		return valorUnitario;
	}

	public void setValorUnitario(double valorUnitario) {
		this.valorUnitario = valorUnitario;
	}

	public double getValorDescuento() {
		return valorDescuento;
	}

	public void setValorDescuento(double valorDescuento) {
		this.valorDescuento = valorDescuento;
	}

	public double getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(double subtotal) {
		this.subtotal = subtotal;
	}

	public double getValorIva() {
		return valorIva;
	}

	public void setValorIva(double valorIva) {
		this.valorIva = valorIva;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}

	public double getPeso() {
		return peso;
	}

	public void setPeso(double peso) {
		this.peso = peso;
	}

	public double getValorDeclarado() {
		return valorDeclarado;
	}

	public void setValorDeclarado(double valorDeclarado) {
		this.valorDeclarado = valorDeclarado;
	}

	public double getValorSeguro() {
		return valorSeguro;
	}

	public void setValorSeguro(double valorSeguro) {
		this.valorSeguro = valorSeguro;
	}

	public List<BImpuesto> getImpuestos() {
		return impuestos;
	}

	public void setImpuestos(List<BImpuesto> impuestos) {
		this.impuestos = impuestos;
	}
}
