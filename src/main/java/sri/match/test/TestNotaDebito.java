/*
 * Builds a sample debit note against a sample invoice and transmits it. The issuer company and
 * ParametroMatch configure a ServicioMatch, and the client, invoice detail, tax and payment
 * objects become the supporting invoice that the note references. The call order matters:
 * empatar_NotaDeDebito produces the RespuestaMatch, generarXml_NotaDebito turns it into unsigned
 * XML, and the XML and access key are copied back onto the note before Transmisor sends it with
 * email turned off.
 */
package sri.match.test;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BCliente;
import doel.sri.modelo.BEmpresa;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BFacturaDetalle;
import doel.sri.modelo.BImpuesto;
import doel.sri.modelo.BMotivo;
import doel.sri.modelo.BNotaDebito;
import doel.sri.modelo.BPago;

import ec.compel.modelo.tablas.TipoDeComprobante;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sri.match.modelo.ParametroMatch;
import sri.match.modelo.RespuestaMatch;
import sri.match.servicios.ServicioMatch;
import sri.match.servicios.Transmisor;

public class TestNotaDebito {

	public static void main(String[] args) throws Exception {

		/**
		 * NOTA : ANTES DE TRANSMITIR COMPRENDER LAS PRUEBAS ENUMERADAS Y VERIFICAR
		 * QUE LA RAZON SOCIAL Y DEMAS DATOS SEAN REALES O MAPEADOS PARA NO PERDER
		 * TIEMPO NI COSA MAYOR
		 */

		BEmpresa empresa = new BEmpresa();
		empresa.setDireccion("DIRECCION PRINCIPAL TEST");
		empresa.setRUC("1792141591001");
		empresa.setRazonSocial("EMPRESA DE PRUEBA S.A.");

		/** DATOS NECESARIOS PARA EMPATAR DE LA EMPRESA **/
		ParametroMatch parametro_Match = new ParametroMatch();
		parametro_Match.setEmpresa(empresa);
		parametro_Match.setCodigoContribuyenteEspecial("586");
		parametro_Match.setDireccionEstablecimiento("DIRECCION PRINCIPAL TEST");
		parametro_Match.setNombreEmpleado("EMPLEADO TEST");
		parametro_Match.setNumeroDecimales(6);
		parametro_Match.setNumeroDecimalesRedondeo(2);
		// With the production flag false, the service is configured for non-production use.
		parametro_Match.setProduccion(false);
		
		// TAMBIEN ESCOGER EL TIPO DE EMISION

		/** INICIANDO EL SERVICIO MATCH **/
		ServicioMatch servicio_Match = new ServicioMatch();
		// The parameters must be set before any empatar or generarXml call, since the service is
		// given no other company data.
		servicio_Match.setParametroMatch(parametro_Match);

		// REFACTORIZAR ESTO ADELANTE
		/** DATOS DEL CLIENTE **/
		BCliente cliente = new BCliente();
		cliente.setDireccion("NORTE");
		cliente.setEmail("emailtest@hotmail.com");
		cliente.setIdTipoIdentificacion(1);
		cliente.setNumeroIdentificacion("9999999999999");
		cliente.setTelefonoCelular("0990000000");
		cliente.setTelefonoConvencional("02000000");

		// USANDO PRODUCTO DETALLE
		List<BFacturaDetalle> detalles = new ArrayList<BFacturaDetalle>();
		BFacturaDetalle add1 = new BFacturaDetalle();
		add1.setCantidad(1f);
		add1.setCodigo("COD1");
		add1.setDescripcion("PRODUCTO 1");
		// This overrides the quantity of 1 set above, so the line ends with quantity 10: 10 × 10 =
		// 100 subtotal, plus 12 IVA gives the 112 total.
		add1.setCantidad(10f);
		add1.setValorUnitario(10d);
		add1.setSubtotal(100d);
		add1.setTotal(112d);
		add1.setValorIva(12d);

		List<BImpuesto> impuestosDetalle = new ArrayList<BImpuesto>();
		BImpuesto iva = new BImpuesto();
		iva.setCodigoSri("2");
		iva.setCodigoPorcentaje("02");
		iva.setBaseImponible(100d);
		iva.setValor(12d);
		// Tax code "2" with percentage code "02" and rate 12 on base 100 gives the value 12 (100 ×
		// 0.12), matching the detail's IVA.
		iva.setTarifa(12d);
		impuestosDetalle.add(iva);

		add1.setImpuestos(impuestosDetalle);

		detalles.add(add1);

		// METODOS DE PAGOS
		List<BPago> pagos = new ArrayList<BPago>();
		BPago addp1 = new BPago("01");
		addp1.setPlazo("15");
		// The single payment equals the invoice total of 112, so payments and total agree.
		addp1.setValor(112d);
		addp1.setUnidadTiempo("dias");
		pagos.add(addp1);

		/** DATOS DE LA FACTURA (NECESARIOS PARA DOCUMENTO SUSTENTO) **/
		BFactura fac1 = new BFactura();
		fac1.setCliente(cliente);
		fac1.setDetalles(detalles);
		fac1.setFechaEmision(new Date());
		fac1.setNumeroComprobante("001-998-000000001");
		fac1.setPagos(pagos);
		fac1.setSubTotal(100d);
		fac1.setTotal(112d);
		fac1.setTotalConCompensacion(112d);
		fac1.setValorDescuento(0d);
		fac1.setValorDescuentoCompensacion(0d);
		fac1.setValorIva(12d);
		fac1.setValorMulta(0d);

		List<BImpuesto> impuestosFactura = new ArrayList<BImpuesto>();
		BImpuesto ivaFactura = new BImpuesto();
		ivaFactura.setCodigoSri("2");
		ivaFactura.setCodigoPorcentaje("02");
		ivaFactura.setBaseImponible(100d);
		ivaFactura.setValor(12d);
		ivaFactura.setTarifa(12d);
		impuestosFactura.add(ivaFactura);
		// The invoice-level tax repeats the detail's tax because the invoice has only one detail
		// line.
		fac1.setImpuestos(impuestosFactura);

		/** DATOS DE LA NOTA DEBITO **/

		List<BMotivo> motivos = new ArrayList<BMotivo>();
		BMotivo motivo = new BMotivo();
		motivo.setRazon("PRUEBA MOTIVO DEBITO");
		// The reason's amount is passed as the string "10", the same figure as the note's taxable
		// base.
		motivo.setValor(String.valueOf(10));
		motivos.add(motivo);

		List<BImpuesto> impuestos = new ArrayList<BImpuesto>();
		BImpuesto ivaNotaDebito = new BImpuesto();
		ivaNotaDebito.setCodigoSri("2");
		ivaNotaDebito.setCodigoPorcentaje("02");
		ivaNotaDebito.setBaseImponible(10d);
		// 10 × 12% = 1.20, which matches the note's IVA value and its total.
		ivaNotaDebito.setValor(1.20d);		
		ivaNotaDebito.setTarifa(12d);
		impuestos.add(ivaNotaDebito);
		
		BNotaDebito notaDebito = new BNotaDebito();
		notaDebito.setFactura(fac1);
		notaDebito.setFechaEmision(new Date());
		// The modified document code comes from the FACTURA constant, marking the supporting
		// document as an invoice.
		notaDebito.setCodigoDocModificado(TipoDeComprobante.FACTURA.toString());
		notaDebito.setNumeroComprobante("001-996-000000001");

		/** DATOS ESPECIALES SOLO QUE EXISTAN **/
		notaDebito.setDetalleNotaDebitos(null);
		
		notaDebito.setEmail("emailtest@hotmail.com");
		notaDebito.setFactura(fac1);
		notaDebito.setImpuestos(impuestos);
		notaDebito.setMotivos(motivos);
		notaDebito.setNumeroIdentificacion("9999999999999");
		notaDebito.setObservacion("PRUEBA NOTA DEBITO");
		notaDebito.setRise(null);
		notaDebito.setSubtotal(10d);
		// The total is the subtotal plus IVA: 10 + 1.20 = 11.20.
		notaDebito.setTotal(11.20d);
		notaDebito.setValorIva(1.20d);


		// EJECUCION PRINCIPAL, CREA PRIMERO EL XML TAMBIEN TOMA DE PRUEBA EL CLAVE DE
		// ACCESO
		RespuestaMatch respuesta_Match = servicio_Match.empatar_NotaDeDebito(notaDebito);
		// generarXml_NotaDebito needs the response from empatar, so this call cannot run first.
		String xmlSinFirma = servicio_Match.generarXml_NotaDebito(respuesta_Match);

		// AGREGAR A BETHER
		notaDebito.setXml(xmlSinFirma);
		// The access key is read from the tax info that empatar built, so the note and its XML
		// carry the same key.
		notaDebito.setClaveAcceso(
				respuesta_Match.getNotaDebitoCompel().getInfoTributaria().getClaveAcceso());

		/** TRANSMISION SIN ENVIO DE EMAIL **/

		ConfiguracionMaestro conf_MASTER = new ConfiguracionMaestro();
		// Email is turned off before the Transmisor is built from this configuration.
		conf_MASTER.setEnviarEmail(false);

		Transmisor transmisor = new Transmisor(conf_MASTER);
		
		transmisor.transmitirNotaDebito(notaDebito);
 	}

}
