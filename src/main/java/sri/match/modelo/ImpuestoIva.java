/*
 * A serializable bean that holds one tax line: a tariff code, the taxable base, the non-taxable
 * base, an amount, a rate and an applies flag. It has plain getters and setters and no validation
 * or computation, so nothing ties monto to baseImponible and tarifa.
 */
package sri.match.modelo;

import java.io.Serializable;

public class ImpuestoIva  implements Serializable  {
	
	private static final long serialVersionUID = -7985433649808022982L;
	private String codigoTarifa;
	private double baseImponible;
	private double baseNoImponible;
	private double monto;
	/**
	 * Starts as true, while the numeric fields start at 0 and codigoTarifa starts as null.
	 */
	private boolean aplica=true;
	private double tarifa;
	
	public double getBaseImponible() {
		return baseImponible;
	}
	
	public void setBaseImponible(double baseImponible) {
		this.baseImponible = baseImponible;
	}
	
	
	public String getCodigoTarifa() {
		return codigoTarifa;
	}
	public void setCodigoTarifa(String codigoTarifa) {
		this.codigoTarifa = codigoTarifa;
	}
	public double getMonto() {
		return monto;
	}
	public void setMonto(double monto) {
		this.monto = monto;
	}
	
	public double getTarifa() {
		return tarifa;
	}
	public void setTarifa(double tarifa) {
		this.tarifa = tarifa;
	}

	public boolean isAplica() {
		return aplica;
	}

	public void setAplica(boolean aplica) {
		this.aplica = aplica;
	}

	public double getBaseNoImponible() {
		return baseNoImponible;
	}

	public void setBaseNoImponible(double baseNoImponible) {
		this.baseNoImponible = baseNoImponible;
	}
	
	

}
