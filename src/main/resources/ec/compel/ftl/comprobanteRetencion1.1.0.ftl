<#import "comun.ftl" as c>
<#escape x as x?xml>
<comprobanteRetencion id="comprobante" version="1.1.0">
  <@c.infoTributaria infoTributaria/>
  <infoCompRetencion>
    <fechaEmision>${infoCompRetencion.fechaEmision?string("dd/MM/yyyy")}</fechaEmision>
    <#if infoCompRetencion.dirEstablecimiento??><dirEstablecimiento>${infoCompRetencion.dirEstablecimiento}</dirEstablecimiento></#if>
    <#if infoCompRetencion.contribuyenteEspecial??><contribuyenteEspecial>${infoCompRetencion.contribuyenteEspecial}</contribuyenteEspecial></#if>
    <#if infoCompRetencion.obligadoContabilidad??><obligadoContabilidad>${infoCompRetencion.obligadoContabilidad}</obligadoContabilidad></#if>
    <tipoIdentificacionSujetoRetenido>${infoCompRetencion.tipoIdentificacionSujetoRetenido}</tipoIdentificacionSujetoRetenido>
    <razonSocialSujetoRetenido>${infoCompRetencion.razonSocialSujetoRetenido}</razonSocialSujetoRetenido>
    <identificacionSujetoRetenido>${infoCompRetencion.identificacionSujetoRetenido}</identificacionSujetoRetenido>
    <periodoFiscal>${infoCompRetencion.periodoFiscal?string("MM/yyyy")}</periodoFiscal>
  </infoCompRetencion>
  <impuestos>
    <#list impuestos as i>
    <impuesto>
      <codigo>${i.codigo}</codigo>
      <codigoRetencion>${i.codigoRetencion}</codigoRetencion>
      <baseImponible>${i.baseImponible}</baseImponible>
      <porcentajeRetener>${i.porcentajeRetener}</porcentajeRetener>
      <valorRetenido>${i.valorRetenido}</valorRetenido>
      <codDocSustento>${i.codDocSustento}</codDocSustento>
      <#if i.numDocSustento??><numDocSustento>${i.numDocSustento}</numDocSustento></#if>
      <#if i.fechaEmisionDocSustento??><fechaEmisionDocSustento>${i.fechaEmisionDocSustento?string("dd/MM/yyyy")}</fechaEmisionDocSustento></#if>
    </impuesto>
    </#list>
  </impuestos>
  <@c.infoAdicional infoAdicional!/>
</comprobanteRetencion>
</#escape>
