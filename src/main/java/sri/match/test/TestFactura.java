/*
 * Builds one sample invoice by hand and sends it end to end. Company and match parameters feed
 * ServicioMatch, which yields the unsigned XML and the access key. The invoice carrying both goes
 * to Transmisor, which signs it, submits it for reception and queries authorization only when the
 * state is RECIBIDA. On a missing signature file or a null response it prints a line and returns.
 */
package sri.match.test;

import doel.sri.bridge.ConfiguracionMaestro;
import doel.sri.modelo.BCliente;
import doel.sri.modelo.BEmpresa;
import doel.sri.modelo.BFactura;
import doel.sri.modelo.BFacturaDetalle;
import doel.sri.modelo.BImpuesto;
import doel.sri.modelo.BPago;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sri.match.modelo.ParametroMatch;
import sri.match.modelo.RespuestaMatch;
import sri.match.servicios.ServicioMatch;
import sri.match.servicios.Transmisor;

public class TestFactura {

    public static void main(String ars[]) throws Exception {

        BEmpresa empresa = new BEmpresa();
        empresa.setDireccion("DIRECCION PRINCIPAL TEST");
        empresa.setRUC("1792141591001");
        empresa.setRazonSocial("EMPRESA DEMO CIA. LTDA.");

        // Concatenation gives the invoice number "001-979-180005363".
        String puntoEmision = "001-979";
        String numeroFactura = puntoEmision + "-180005363";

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

        BCliente cliente = new BCliente();
        cliente.setDireccion("NORTE");
        cliente.setEmail("cliente.prueba@correo.example");
        cliente.setIdTipoIdentificacion(1);
        cliente.setNumeroIdentificacion("9999999999999");
        cliente.setTelefonoCelular("0990000001");
        cliente.setTelefonoConvencional("02000001");

        List<BFacturaDetalle> detalles = new ArrayList<BFacturaDetalle>();
        BFacturaDetalle add1 = new BFacturaDetalle();
        add1.setCantidad(1.0f);
        add1.setCodigo("COD1");
        add1.setDescripcion("PRODUCTO 1");
        add1.setCantidad(10);
        // Amounts agree: 10 units at 10.00 give the 100.0 subtotal, and 12.0 tax on that gives
        // 112.0.
        add1.setValorUnitario(10.00);
        add1.setSubtotal(100.0);
        add1.setTotal(112.0);
        add1.setValorIva(12.0);
        List<BImpuesto> impuestosDetalle = new ArrayList<BImpuesto>();
        BImpuesto iva = new BImpuesto();
        iva.setCodigoSri("2");
        iva.setCodigoPorcentaje("2");
        // Detail tax: 12.0 rate on a 100.0 base gives the 12.0 value.
        iva.setBaseImponible(100.0);
        iva.setValor(12.0);
        iva.setTarifa(12.0);
        impuestosDetalle.add(iva);
        add1.setImpuestos(impuestosDetalle);
        detalles.add(add1);
        List<BPago> pagos = new ArrayList<BPago>();
        BPago addp1 = new BPago("20");
        addp1.setPlazo("15");
        // The payment value equals the invoice total of 112.00.
        addp1.setValor(112.00);
        addp1.setUnidadTiempo("dias");
        pagos.add(addp1);

        BFactura fac1 = new BFactura();
        fac1.setCliente(cliente);
        fac1.setDetalles(detalles);
        fac1.setFechaEmision(new Date());
        fac1.setNumeroComprobante(numeroFactura);
        fac1.setPagos(pagos);
        // Totals repeat the detail: 100.0 plus 12.0 tax is 112.00. Discounts and fine are zero, so
        // the total with compensation equals the total.
        fac1.setSubTotal(100.0);
        fac1.setTotal(112.00);
        fac1.setTotalConCompensacion(112.0);
        fac1.setValorDescuento(0.0);
        fac1.setValorDescuentoCompensacion(0.0);
        fac1.setValorIva(12.0);
        fac1.setValorMulta(0.0);
        List<BImpuesto> impuestosFactura = new ArrayList<BImpuesto>();
        BImpuesto ivaFactura = new BImpuesto();
        ivaFactura.setCodigoSri("2");
        ivaFactura.setCodigoPorcentaje("2");
        ivaFactura.setBaseImponible(100.0);
        ivaFactura.setValor(12.0);
        ivaFactura.setTarifa(12.0);
        impuestosFactura.add(ivaFactura);
        fac1.setImpuestos(impuestosFactura);

        // The XML and the access key must both come from this same match response, so the signed
        // document and the key stay consistent.
        RespuestaMatch respuesta_Match = servicio_Match.empatar_Factura(fac1);
        String xmlSinFirma = servicio_Match.generarXml_Factura(respuesta_Match);

        //este es el xml sin firma. Luego viene la firma
        fac1.setXml(xmlSinFirma);
        // The access key is needed later, when procesarRespuestaRecepcion copies it into the email
        // settings before the authorization query.
        fac1.setClaveAcceso(respuesta_Match.getFacturaCompel().getInfoTributaria().getClaveAcceso());

        // enviarComprobante reads the repository paths, signature name, password and web service
        // settings from this configuration.
        ConfiguracionMaestro conf_MASTER = new ConfiguracionMaestro();
        conf_MASTER.setEnviarEmail(false);

        Transmisor transmisor = new Transmisor(conf_MASTER);
        // transmitirFactura reads the receiver email through getCliente(), so the client must be
        // set first.
        transmisor.transmitirFactura(fac1);
    }
}
