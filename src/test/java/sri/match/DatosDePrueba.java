/*
 * Builds the domain objects the tests feed to ServicioMatch: a configured service, a client, VAT
 * entries and one sample of each document kind. Each builder returns new objects, so tests may
 * modify them freely. Amounts are set by hand to agree rather than computed: the invoice is 10 x
 * 10.00 = 100.00 plus 12.00 VAT = 112.00. Emission dates are taken from the current time, so
 * generated access keys differ between runs.
 */
package sri.match;

import doel.sri.modelo.BCliente;
import doel.sri.modelo.BComprobanteRetencion;
import doel.sri.modelo.BDetalleComprobanteRetencion;
import doel.sri.modelo.BDetalleGuiaRemisionDestinatario;
import doel.sri.modelo.BEmpresa;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BFacturaDetalle;
import doel.sri.modelo.BGuiaRemision;
import doel.sri.modelo.BGuiaRemisionDestinatario;
import doel.sri.modelo.BImpuesto;
import doel.sri.modelo.BMotivo;
import doel.sri.modelo.BNotaCredito;
import doel.sri.modelo.BNotaDebito;
import doel.sri.modelo.BPago;
import doel.sri.modelo.BProveedor;

import java.util.Arrays;
import java.util.Date;

import sri.match.modelo.ParametroMatch;
import sri.match.servicios.ServicioMatch;

/**
 * Documents like those of the sri.match.test mains, built the way a caller of ServicioMatch
 * builds them.
 */
public class DatosDePrueba {

	/**
	 * Issuer tax id placed on the company of every service built here.
	 */
	public static final String RUC = "1792141591001";

	/**
	 * produccion sets the production flag of the parameters; every caller in the tests passes
	 * false.
	 */
	public static ServicioMatch servicioMatch(boolean produccion) {
		BEmpresa empresa = new BEmpresa();
		empresa.setDireccion("DIRECCION PRINCIPAL TEST");
		empresa.setRUC(RUC);
		empresa.setRazonSocial("EMPRESA DE PRUEBA S.A.");
		ParametroMatch parametro = new ParametroMatch();
		parametro.setEmpresa(empresa);
		parametro.setCodigoContribuyenteEspecial("586");
		parametro.setDireccionEstablecimiento("DIRECCION PRINCIPAL TEST");
		parametro.setNumeroDecimales(6);
		parametro.setNumeroDecimalesRedondeo(2);
		parametro.setProduccion(produccion);
		ServicioMatch servicio = new ServicioMatch();
		servicio.setParametroMatch(parametro);
		return servicio;
	}

	public static BCliente cliente(String identificacion, int idTipo, String email) {
		BCliente cliente = new BCliente();
		cliente.setNombreCliente("JUAN PEREZ & HIJOS");
		cliente.setDireccion("NORTE");
		cliente.setEmail(email);
		cliente.setIdTipoIdentificacion(idTipo);
		cliente.setNumeroIdentificacion(identificacion);
		cliente.setTelefonoConvencional("02000000");
		return cliente;
	}

	/**
	 * Always sets codigoSri 2 and tarifa 12 whatever codigoPorcentaje is passed; tests needing
	 * another tax, such as ICE, change codigoSri on the result afterwards.
	 */
	public static BImpuesto iva(String codigoPorcentaje, double base, double valor) {
		BImpuesto iva = new BImpuesto();
		iva.setCodigoSri("2");
		iva.setCodigoPorcentaje(codigoPorcentaje);
		iva.setBaseImponible(base);
		iva.setValor(valor);
		iva.setTarifa(12d);
		return iva;
	}

	/** Ten units of PRODUCTO 1 at 10.00 with 12% VAT: 100.00 + 12.00 = 112.00. */
	public static BFactura factura(String numero, BCliente cliente) {
		BFacturaDetalle detalle = new BFacturaDetalle();
		detalle.setCodigo("COD1");
		detalle.setDescripcion("PRODUCTO 1");
		detalle.setCantidad(10f);
		detalle.setValorUnitario(10d);
		detalle.setSubtotal(100d);
		// Line total 112.00 is the subtotal 100.00 plus the 12.00 VAT set next.
		detalle.setTotal(112d);
		detalle.setValorIva(12d);
		// The line and the invoice each get their own VAT entry instance, so changing one does not
		// change the other.
		detalle.setImpuestos(Arrays.asList(iva("2", 100d, 12d)));
		// A single payment covering the full 112.00 over 15 days.
		BPago pago = new BPago("20");
		pago.setPlazo("15");
		pago.setValor(112d);
		pago.setUnidadTiempo("dias");
		BFactura factura = new BFactura();
		factura.setCliente(cliente);
		factura.setDetalles(Arrays.asList(detalle));
		factura.setFechaEmision(new Date());
		factura.setNumeroComprobante(numero);
		factura.setPagos(Arrays.asList(pago));
		factura.setSubTotal(100d);
		factura.setTotal(112d);
		factura.setValorIva(12d);
		// Replaced by several tests through setImpuestos; the line-level entry above stays as it
		// is.
		factura.setImpuestos(Arrays.asList(iva("2", 100d, 12d)));
		return factura;
	}

	/**
	 * Credit note over a separate invoice, 001-998-000000002; its total of 112.00 matches that
	 * invoice. The RIDE shows motivo and observacion joined as DEVOLUCION-PRODUCTO FALLADO.
	 */
	public static BNotaCredito notaCredito(String numero, String email) {
		BNotaCredito nota = new BNotaCredito();
		nota.setFactura(factura("001-998-000000002", cliente("9999999999999", 1, email)));
		nota.setFecha(new Date());
		nota.setMotivo("DEVOLUCION");
		nota.setObservacion("PRODUCTO FALLADO");
		nota.setNumero(numero);
		nota.setTotal(112d);
		return nota;
	}

	/** One reason worth 10.00 with 1.20 of VAT: 11.20. */
	public static BNotaDebito notaDebito(String numero, String email) {
		BMotivo motivo = new BMotivo();
		motivo.setRazon("INTERES POR MORA");
		motivo.setValor("10.00");
		BNotaDebito nota = new BNotaDebito();
		nota.setFactura(factura("001-998-000000001", cliente("9999999999999", 1, email)));
		nota.setFechaEmision(new Date());
		// 01 is the invoice code of TipoDeComprobante, marking the modified document as an
		// invoice.
		nota.setCodigoDocModificado("01");
		nota.setNumeroComprobante(numero);
		nota.setEmail(email);
		// 1.20 is 12% of the 10.00 base, matching subtotal 10.00 and total 11.20.
		nota.setImpuestos(Arrays.asList(iva("2", 10d, 1.2d)));
		nota.setMotivos(Arrays.asList(motivo));
		nota.setSubtotal(10d);
		nota.setTotal(11.2d);
		return nota;
	}

	/** 30% of the VAT of a 100.00 invoice: 30.00 withheld. */
	public static BComprobanteRetencion retencion(String numero, String email) {
		BProveedor proveedor = new BProveedor();
		proveedor.setDireccion("NORTE");
		proveedor.setEmail(email);
		proveedor.setIdTipoIdentificacion(1);
		proveedor.setRuc("1713328506001");
		proveedor.setNombre("CARLOS MENDEZ");
		BDetalleComprobanteRetencion detalle = new BDetalleComprobanteRetencion();
		detalle.setBaseImponible(100d);
		// Code 1 is the code of TREINTA_PORCIENTO in RetencionIVA, consistent with the 30%
		// percentage set below.
		detalle.setCodigoRetencion("1");
		detalle.setFecha(new Date());
		detalle.setNumeroDocSustento("001-998-000000001");
		detalle.setPorcentajeRetencion(30d);
		detalle.setValorRetenido(30d);
		BComprobanteRetencion retencion = new BComprobanteRetencion();
		retencion.setDetalleComprobanteRetencion(Arrays.asList(detalle));
		retencion.setFechaEmision(new Date());
		retencion.setEmail(email);
		retencion.setNumeroComprobante(numero);
		retencion.setProveedor(proveedor);
		return retencion;
	}

	public static BGuiaRemision guia(String numero, String email) {
		BDetalleGuiaRemisionDestinatario detalle = new BDetalleGuiaRemisionDestinatario();
		// 100 units of one product for the single recipient.
		detalle.setCantidad(100);
		detalle.setDescripcion("PRODUCTO COD-0001");
		BGuiaRemisionDestinatario destinatario = new BGuiaRemisionDestinatario();
		destinatario.setGrdCodEstablecimiento("001");
		destinatario.setGrdDireccionDestino("AV. AMERICA N1-100");
		destinatario.setGrdFechaFactura(new Date());
		destinatario.setGrdIdentificacion("1792141591001");
		destinatario.setGrdMotivoTraslado("TRASLADO MERCADERIA");
		destinatario.setGrdRazonSocial("EMPRESA EJEMPLO S.A.");
		destinatario.setGrdRuta("Quito-Cayambe");
		destinatario.setNumeroDocSustento("001-999-000000001");
		destinatario.setDetalleGuiaRemisionDestinatario(Arrays.asList(detalle));
		BGuiaRemision guia = new BGuiaRemision();
		// Supporting document code 01, an invoice, matching the FACTURA line the RIDE test
		// expects.
		guia.setCodDocSustento("01");
		guia.setFechaEmision(new Date());
		guia.setFechaIniciotransporte(new Date());
		guia.setFechaFintransporte(new Date());
		guia.setGuiaRemisionDestinatarios(Arrays.asList(destinatario));
		guia.setIdTipoIdentificacion(1);
		guia.setNumeroComprobante(numero);
		guia.setOrdenTrabajo("TRA-0001");
		guia.setPlaca("PCR-3461");
		guia.setPuntoSalida("NORTE-QUITO");
		guia.setTransportistaIdentificacion("1796875790001");
		guia.setTransportistaNombre("TRANSPORTES S.A.");
		guia.setEmail(email);
		return guia;
	}
}
