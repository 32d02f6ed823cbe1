/*
 * Holds a configuration, a daemon parameter, an invoice and a credit note, set through the
 * constructor and the setters. It forwards them to a new ConsultaAutorizacion, which performs the
 * authorization query, each time consultar_Autorizacion runs.
 */
package sri.match.servicios;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BNotaCredito;
import doel.sri.modelosri.ParametroDemonio;

import java.io.Serializable;

public class ServicioDemonioConsulta implements Serializable {

	private static final long serialVersionUID = 1223326592791279087L;

	private ConfiguracionMaestro conf_MASTER;
	private ParametroDemonio parametroDemonio;
	private BFactura comprobanteVenta;
	private BNotaCredito notaCredito;
	//---------------------------------------------------

	public ServicioDemonioConsulta (ConfiguracionMaestro conf_MASTER) {
		this.conf_MASTER = conf_MASTER;		
	}

	/**
	 * Ejecutar, metodo que se invoca para ejecutar todo el servicio.
	 */
	public void consultar_Autorizacion() throws Exception {
		
		System.out.println("consultar_Autorizacion");
		// A fresh ConsultaAutorizacion is built on each call. Fields whose setters were never
		// called are passed as null, and any exception from the query propagates to the caller.
		ConsultaAutorizacion servicio_Respuesta = new ConsultaAutorizacion(conf_MASTER);
		servicio_Respuesta.setParametroDemonio(parametroDemonio);
		servicio_Respuesta.setComprobanteVenta(comprobanteVenta);
		servicio_Respuesta.setNotaCredito(notaCredito);

		servicio_Respuesta.consultar_Autorizacion();
	}


	public void setComprobanteVenta(BFactura comprobanteVenta) {
		this.comprobanteVenta = comprobanteVenta;
	}


	public void setNotaCredito(BNotaCredito notaCredito) {
		this.notaCredito = notaCredito;
	}

	
	public void setConf_MASTER(ConfiguracionMaestro conf_MASTER) {
		this.conf_MASTER = conf_MASTER;
	}
	
	public void setParametroDemonio(ParametroDemonio parametroDemonio) {
		this.parametroDemonio = parametroDemonio;
	}



}
