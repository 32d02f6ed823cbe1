<#import "comun.ftl" as c>
<#escape x as x?xml>
<guiaRemision id="comprobante" version="1.1.0">
  <@c.infoTributaria infoTributaria/>
  <infoGuiaRemision>
    <#if infoGuiaRemision.dirEstablecimiento??><dirEstablecimiento>${infoGuiaRemision.dirEstablecimiento}</dirEstablecimiento></#if>
    <dirPartida>${infoGuiaRemision.dirPartida}</dirPartida>
    <razonSocialTransportista>${infoGuiaRemision.razonSocialTransportista}</razonSocialTransportista>
    <tipoIdentificacionTransportista>${infoGuiaRemision.tipoIdentificacionTransportista}</tipoIdentificacionTransportista>
    <rucTransportista>${infoGuiaRemision.rucTransportista}</rucTransportista>
    <#if infoGuiaRemision.rise??><rise>${infoGuiaRemision.rise}</rise></#if>
    <#if infoGuiaRemision.obligadoContabilidad??><obligadoContabilidad>${infoGuiaRemision.obligadoContabilidad}</obligadoContabilidad></#if>
    <#if infoGuiaRemision.contribuyenteEspecial??><contribuyenteEspecial>${infoGuiaRemision.contribuyenteEspecial}</contribuyenteEspecial></#if>
    <fechaIniTransporte>${infoGuiaRemision.fechaIniTransporte?string("dd/MM/yyyy")}</fechaIniTransporte>
    <fechaFinTransporte>${infoGuiaRemision.fechaFinTransporte?string("dd/MM/yyyy")}</fechaFinTransporte>
    <placa>${infoGuiaRemision.placa}</placa>
  </infoGuiaRemision>
  <destinatarios>
    <#list destinatarios as d>
    <destinatario>
      <identificacionDestinatario>${d.identificacionDestinatario}</identificacionDestinatario>
      <razonSocialDestinatario>${d.razonSocialDestinatario}</razonSocialDestinatario>
      <dirDestinatario>${d.dirDestinatario}</dirDestinatario>
      <motivoTraslado>${d.motivoTraslado}</motivoTraslado>
      <#if d.docAduaneroUnico??><docAduaneroUnico>${d.docAduaneroUnico}</docAduaneroUnico></#if>
      <#if d.codEstabDestino??><codEstabDestino>${d.codEstabDestino}</codEstabDestino></#if>
      <#if d.ruta??><ruta>${d.ruta}</ruta></#if>
      <#if d.codDocSustento??><codDocSustento>${d.codDocSustento}</codDocSustento></#if>
      <#if d.numDocSustento??><numDocSustento>${d.numDocSustento}</numDocSustento></#if>
      <#if d.numAutDocSustento??><numAutDocSustento>${d.numAutDocSustento}</numAutDocSustento></#if>
      <#if d.fechaEmisionDocSustento??><fechaEmisionDocSustento>${d.fechaEmisionDocSustento?string("dd/MM/yyyy")}</fechaEmisionDocSustento></#if>
      <detalles>
        <#list d.detalles as det>
        <detalle>
          <#if det.codigoInterno??><codigoInterno>${det.codigoInterno}</codigoInterno></#if>
          <#if det.codigoAdicional??><codigoAdicional>${det.codigoAdicional}</codigoAdicional></#if>
          <descripcion>${det.descripcion}</descripcion>
          <cantidad>${det.cantidad}</cantidad>
          <@c.detallesAdicionales det.detallesAdicionales!/>
        </detalle>
        </#list>
      </detalles>
    </destinatario>
    </#list>
  </destinatarios>
  <@c.infoAdicional infoAdicional!/>
</guiaRemision>
</#escape>
