/*
 * Carries six wait times in milliseconds, rising from 5 seconds to 3 minutes, plus a boolean flag
 * named for stopping threads. It only stores values through getters and setters and has no logic
 * of its own. Each field keeps its default until a setter changes it.
 */
package doel.sri.modelosri;

import java.io.Serializable;

public class ParametroDemonio implements Serializable {

	private static final long serialVersionUID = -3144582468948955311L;
	// tiempos de espera en milisegundos
	private long tiempoEspera1 = 5000L;// 5seg
	private long tiempoEspera2 = 10000L; // 10 seg
	private long tiempoEspera3 = 15000L;// 15 seg
	private long tiempoEspera4 = 20000L;// 20 seg

	/**
	 * 150000 ms is 150 s, which is 2.5 minutes, a large jump from the 20 s of the previous step.
	 */
	private long tiempoEspera5 = 150000L;// 2.5 min
	/**
	 * The int literal 180000 fits in int range and is widened to long on assignment.
	 */
	private long tiempoEspera6 = 180000;// 3 min
	/**
	 * Starts false because it has no initializer; it becomes true only through
	 * setDetenerEjecucionHilos.
	 */
	private boolean detenerEjecucionHilos;

	public long getTiempoEspera1() {
		return tiempoEspera1;
	}

	public void setTiempoEspera1(long tiempoEspera1) {
		this.tiempoEspera1 = tiempoEspera1;
	}

	public long getTiempoEspera2() {
		return tiempoEspera2;
	}

	public void setTiempoEspera2(long tiempoEspera2) {
		this.tiempoEspera2 = tiempoEspera2;
	}

	public long getTiempoEspera3() {
		return tiempoEspera3;
	}

	public void setTiempoEspera3(long tiempoEspera3) {
		this.tiempoEspera3 = tiempoEspera3;
	}

	public long getTiempoEspera4() {
		return tiempoEspera4;
	}

	public void setTiempoEspera4(long tiempoEspera4) {
		this.tiempoEspera4 = tiempoEspera4;
	}

	public long getTiempoEspera5() {
		return tiempoEspera5;
	}

	public void setTiempoEspera5(long tiempoEspera5) {
		this.tiempoEspera5 = tiempoEspera5;
	}

	public long getTiempoEspera6() {
		return tiempoEspera6;
	}

	public void setTiempoEspera6(long tiempoEspera6) {
		this.tiempoEspera6 = tiempoEspera6;
	}

	public boolean isDetenerEjecucionHilos() {
		return detenerEjecucionHilos;
	}

	public void setDetenerEjecucionHilos(boolean detenerEjecucionHilos) {
		this.detenerEjecucionHilos = detenerEjecucionHilos;
	}

}
