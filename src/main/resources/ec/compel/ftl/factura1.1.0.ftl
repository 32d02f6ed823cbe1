<#import "comun.ftl" as c>
<#escape x as x?xml>
<factura id="comprobante" version="1.1.0">
  <@c.infoTributaria infoTributaria/>
  <infoFactura>
    <fechaEmision>${infoFactura.fechaEmision?string("dd/MM/yyyy")}</fechaEmision>
    <#if infoFactura.dirEstablecimiento??><dirEstablecimiento>${infoFactura.dirEstablecimiento}</dirEstablecimiento></#if>
    <#if infoFactura.contribuyenteEspecial??><contribuyenteEspecial>${infoFactura.contribuyenteEspecial}</contribuyenteEspecial></#if>
    <#if infoFactura.obligadoContabilidad??><obligadoContabilidad>${infoFactura.obligadoContabilidad}</obligadoContabilidad></#if>
    <tipoIdentificacionComprador>${infoFactura.tipoIdentificacionComprador}</tipoIdentificacionComprador>
    <#if infoFactura.guiaRemision??><guiaRemision>${infoFactura.guiaRemision}</guiaRemision></#if>
    <razonSocialComprador>${infoFactura.razonSocialComprador}</razonSocialComprador>
    <identificacionComprador>${infoFactura.identificacionComprador}</identificacionComprador>
    <#if infoFactura.direccionComprador??><direccionComprador>${infoFactura.direccionComprador}</direccionComprador></#if>
    <totalSinImpuestos>${infoFactura.totalSinImpuestos}</totalSinImpuestos>
    <totalDescuento>${infoFactura.totalDescuento}</totalDescuento>
    <totalConImpuestos>
      <#list infoFactura.totalConImpuestos as t>
      <totalImpuesto>
        <codigo>${t.codigo}</codigo>
        <codigoPorcentaje>${t.codigoPorcentaje}</codigoPorcentaje>
        <#if t.descuentoAdicional??><descuentoAdicional>${t.descuentoAdicional}</descuentoAdicional></#if>
        <baseImponible>${t.baseImponible}</baseImponible>
        <valor>${t.valor}</valor>
      </totalImpuesto>
      </#list>
    </totalConImpuestos>
    <@c.compensaciones infoFactura.compensaciones!/>
    <#if infoFactura.propina??><propina>${infoFactura.propina}</propina></#if>
    <importeTotal>${infoFactura.importeTotal}</importeTotal>
    <#if infoFactura.moneda??><moneda>${infoFactura.moneda}</moneda></#if>
    <#if infoFactura.pagos?has_content>
    <pagos>
      <#list infoFactura.pagos as p>
      <pago>
        <formaPago>${p.formaPago}</formaPago>
        <total>${p.total}</total>
        <#if p.plazo??><plazo>${p.plazo}</plazo></#if>
        <#if p.unidadTiempo??><unidadTiempo>${p.unidadTiempo}</unidadTiempo></#if>
      </pago>
      </#list>
    </pagos>
    </#if>
  </infoFactura>
  <detalles>
    <#list detalles as d>
    <detalle>
      <#if d.codigoPrincipal??><codigoPrincipal>${d.codigoPrincipal}</codigoPrincipal></#if>
      <#if d.codigoAuxiliar??><codigoAuxiliar>${d.codigoAuxiliar}</codigoAuxiliar></#if>
      <descripcion>${d.descripcion}</descripcion>
      <cantidad>${d.cantidad}</cantidad>
      <precioUnitario>${d.precioUnitario}</precioUnitario>
      <descuento>${d.descuento}</descuento>
      <precioTotalSinImpuesto>${d.precioTotalSinImpuesto}</precioTotalSinImpuesto>
      <@c.detallesAdicionales d.detallesAdicionales!/>
      <@c.impuestos d.impuestos/>
    </detalle>
    </#list>
  </detalles>
  <#if retenciones?has_content>
  <retenciones>
    <#list retenciones as r>
    <retencion>
      <codigo>${r.codigo}</codigo>
      <codigoPorcentaje>${r.codigoPorcentaje}</codigoPorcentaje>
      <tarifa>${r.tarifa}</tarifa>
      <valor>${r.valor}</valor>
    </retencion>
    </#list>
  </retenciones>
  </#if>
  <@c.infoAdicional infoAdicional!/>
</factura>
</#escape>
