/*
 * Builds a credit note against an in-memory invoice, generates its unsigned XML and transmits it.
 * A ParametroMatch with company data and rounding settings is held by ServicioMatch. The invoice
 * fac1, with one detail line, its IVA tax and a single payment, is attached to a BNotaCredito.
 * empatar_NotaDeCredito maps the note into a RespuestaMatch, and generarXml_NotaCredito produces
 * XML from it. The XML and the access key read from the response are set on the note before
 * Transmisor sends it with email disabled.
 */
package sri.match.test;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BCliente;
import doel.sri.modelo.BEmpresa;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BFacturaDetalle;
import doel.sri.modelo.BImpuesto;
import doel.sri.modelo.BNotaCredito;
import doel.sri.modelo.BPago;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sri.match.modelo.ParametroMatch;
import sri.match.modelo.RespuestaMatch;
import sri.match.servicios.ServicioMatch;
import sri.match.servicios.Transmisor;

public class TestNotaCredito {

    public static void main(String[] ars) throws Exception {

        BEmpresa empresa = new BEmpresa();
        empresa.setDireccion("DIRECCION PRINCIPAL TEST");
        empresa.setRUC("1792141591001");
        empresa.setRazonSocial("EMPRESA EJEMPLO S.A.");


        ParametroMatch parametro_Match = new ParametroMatch();
        parametro_Match.setEmpresa(empresa);
        parametro_Match.setCodigoContribuyenteEspecial("586");
        parametro_Match.setDireccionEstablecimiento("DIRECCION PRINCIPAL TEST");
        parametro_Match.setNombreEmpleado("EMPLEADO TEST");
        parametro_Match.setNumeroDecimales(6);
        parametro_Match.setNumeroDecimalesRedondeo(2);
        parametro_Match.setProduccion(false);

        ServicioMatch servicio_Match = new ServicioMatch();
        servicio_Match.setParametroMatch(parametro_Match);

        //Generar cliente

        BCliente cliente = new BCliente();
        cliente.setDireccion("NORTE");
        cliente.setEmail("emailtest@hotmail.com");
        cliente.setIdTipoIdentificacion(1);
        cliente.setNumeroIdentificacion("9999999999999");
        cliente.setTelefonoCelular("0990000001");
        cliente.setTelefonoConvencional("02000002");

        //Genera detalles de factura 1

        List<BFacturaDetalle> detalles = new ArrayList<>();
        BFacturaDetalle add1 = new BFacturaDetalle();
        add1.setCantidad(1f);
        add1.setCodigo("COD1");
        add1.setDescripcion("PRODUCTO 1");
        // Ten units at 10.00 give the 100.00 subtotal. IVA at 12.00 percent of that base is 12.00,
        // and subtotal plus IVA gives the 112.00 total.
        add1.setCantidad(10f);
        add1.setValorUnitario(10.00);
        add1.setSubtotal(100.00);
        add1.setTotal(112.00);
        add1.setValorIva(12.00);

        List<BImpuesto> impuestosDetalle = new ArrayList<>();
        BImpuesto iva = new BImpuesto();
        iva.setCodigoSri("2");
        iva.setCodigoPorcentaje("02");
        // The base, value and rate agree with each other: 100.00 times 12.00 percent is 12.00.
        iva.setBaseImponible(100.00);
        iva.setValor(12.00);
        iva.setTarifa(12.00);
        impuestosDetalle.add(iva);

        add1.setImpuestos(impuestosDetalle);
        detalles.add(add1);

        List<BPago> pagos = new ArrayList<>();
        // The single payment of 112.00 equals the invoice total, so it covers the whole invoice.
        BPago addp1 = new BPago("01");
        addp1.setPlazo("15");
        addp1.setValor(112.00);
        addp1.setUnidadTiempo("dias");
        pagos.add(addp1);

        BFactura fac1 = new BFactura();
        fac1.setCliente(cliente);
        fac1.setDetalles(detalles);
        fac1.setFechaEmision(new Date());
        fac1.setNumeroComprobante("001-998-000000002");
        fac1.setPagos(pagos);
        // The invoice figures repeat the single line's: subtotal 100.00 plus IVA 12.00 gives
        // 112.00, and with no discount or fine, the compensated total is also 112.00.
        fac1.setSubTotal(100.00);
        fac1.setTotal(112.00);
        fac1.setTotalConCompensacion(112.00);
        fac1.setValorDescuento(0.00);
        fac1.setValorDescuentoCompensacion(0.00);
        fac1.setValorIva(12.00);
        fac1.setValorMulta(0.00);

        // The invoice-level tax list repeats the line's IVA figures because the invoice has only
        // that one line.
        List<BImpuesto> impuestosFactura = new ArrayList<>();
        BImpuesto ivaFactura = new BImpuesto();
        ivaFactura.setCodigoSri("2");
        ivaFactura.setCodigoPorcentaje("02");
        ivaFactura.setBaseImponible(100.00);
        ivaFactura.setValor(12.00);
        ivaFactura.setTarifa(12.00);
        impuestosFactura.add(ivaFactura);
        fac1.setImpuestos(impuestosFactura);

        //Generar Nota de credito

        BNotaCredito notaCredito = new BNotaCredito();
        notaCredito.setFactura(fac1);
        notaCredito.setFecha(new Date());
        notaCredito.setMotivo("PRUEBA NOTA CREDITO");
        notaCredito.setNumero("001-997-000000004");
        notaCredito.setObservacion("PRUEBA NOTA CREDITO");
        // A note total of 112.00 equals the invoice total, so the credit covers the whole invoice.
        notaCredito.setTotal(112.00);

        /*Generamos Nota Credito*/

        RespuestaMatch respuesta_Match = servicio_Match.empatar_NotaDeCredito(notaCredito);

        // Generar XML
        String xmlSinFirma = servicio_Match.generarXml_NotaCredito(respuesta_Match);

        notaCredito.setXml(xmlSinFirma);
        // The access key comes from the mapped response, not from the note's input, so this line
        // must follow empatar_NotaDeCredito.
        notaCredito.setClaveAcceso(respuesta_Match.getNotaCreditoCompel().getInfoTributaria().getClaveAcceso());

        //Transmitir
        ConfiguracionMaestro conf_MASTER = new ConfiguracionMaestro();
        conf_MASTER.setEnviarEmail(false);
        Transmisor transmisor = new Transmisor(conf_MASTER);
        transmisor.transmitirNotaCredito(notaCredito);

    }
}
