<#import "comun.ftl" as c>
<#escape x as x?xml>
<notaCredito id="comprobante" version="1.1.0">
  <@c.infoTributaria infoTributaria/>
  <infoNotaCredito>
    <fechaEmision>${infoNotaCredito.fechaEmision?string("dd/MM/yyyy")}</fechaEmision>
    <#if infoNotaCredito.dirEstablecimiento??><dirEstablecimiento>${infoNotaCredito.dirEstablecimiento}</dirEstablecimiento></#if>
    <tipoIdentificacionComprador>${infoNotaCredito.tipoIdentificacionComprador}</tipoIdentificacionComprador>
    <razonSocialComprador>${infoNotaCredito.razonSocialComprador}</razonSocialComprador>
    <identificacionComprador>${infoNotaCredito.identificacionComprador}</identificacionComprador>
    <#if infoNotaCredito.contribuyenteEspecial??><contribuyenteEspecial>${infoNotaCredito.contribuyenteEspecial}</contribuyenteEspecial></#if>
    <#if infoNotaCredito.obligadoContabilidad??><obligadoContabilidad>${infoNotaCredito.obligadoContabilidad}</obligadoContabilidad></#if>
    <#if infoNotaCredito.rise??><rise>${infoNotaCredito.rise}</rise></#if>
    <codDocModificado>${infoNotaCredito.codDocModificado}</codDocModificado>
    <numDocModificado>${infoNotaCredito.numDocModificado}</numDocModificado>
    <fechaEmisionDocSustento>${infoNotaCredito.fechaEmisionDocSustento?string("dd/MM/yyyy")}</fechaEmisionDocSustento>
    <totalSinImpuestos>${infoNotaCredito.totalSinImpuestos}</totalSinImpuestos>
    <@c.compensaciones infoNotaCredito.compensaciones!/>
    <valorModificacion>${infoNotaCredito.valorModificacion}</valorModificacion>
    <#if infoNotaCredito.moneda??><moneda>${infoNotaCredito.moneda}</moneda></#if>
    <totalConImpuestos>
      <#list infoNotaCredito.totalConImpuestos as t>
      <totalImpuesto>
        <codigo>${t.codigo}</codigo>
        <codigoPorcentaje>${t.codigoPorcentaje}</codigoPorcentaje>
        <baseImponible>${t.baseImponible}</baseImponible>
        <valor>${t.valor}</valor>
      </totalImpuesto>
      </#list>
    </totalConImpuestos>
    <motivo>${infoNotaCredito.motivo}</motivo>
  </infoNotaCredito>
  <detalles>
    <#list detalles as d>
    <detalle>
      <#if d.codigoInterno??><codigoInterno>${d.codigoInterno}</codigoInterno></#if>
      <#if d.codigoAdicional??><codigoAdicional>${d.codigoAdicional}</codigoAdicional></#if>
      <descripcion>${d.descripcion}</descripcion>
      <cantidad>${d.cantidad}</cantidad>
      <precioUnitario>${d.precioUnitario}</precioUnitario>
      <#if d.descuento??><descuento>${d.descuento}</descuento></#if>
      <precioTotalSinImpuesto>${d.precioTotalSinImpuesto}</precioTotalSinImpuesto>
      <@c.detallesAdicionales d.detallesAdicionales!/>
      <@c.impuestos d.impuestos/>
    </detalle>
    </#list>
  </detalles>
  <@c.infoAdicional infoAdicional!/>
</notaCredito>
</#escape>
