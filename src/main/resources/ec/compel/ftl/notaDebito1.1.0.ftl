<#import "comun.ftl" as c>
<#escape x as x?xml>
<notaDebito id="comprobante" version="1.1.0">
  <@c.infoTributaria infoTributaria/>
  <infoNotaDebito>
    <fechaEmision>${infoNotaDebito.fechaEmision?string("dd/MM/yyyy")}</fechaEmision>
    <#if infoNotaDebito.dirEstablecimiento??><dirEstablecimiento>${infoNotaDebito.dirEstablecimiento}</dirEstablecimiento></#if>
    <tipoIdentificacionComprador>${infoNotaDebito.tipoIdentificacionComprador}</tipoIdentificacionComprador>
    <razonSocialComprador>${infoNotaDebito.razonSocialComprador}</razonSocialComprador>
    <identificacionComprador>${infoNotaDebito.identificacionComprador}</identificacionComprador>
    <#if infoNotaDebito.contribuyenteEspecial??><contribuyenteEspecial>${infoNotaDebito.contribuyenteEspecial}</contribuyenteEspecial></#if>
    <#if infoNotaDebito.obligadoContabilidad??><obligadoContabilidad>${infoNotaDebito.obligadoContabilidad}</obligadoContabilidad></#if>
    <#if infoNotaDebito.rise??><rise>${infoNotaDebito.rise}</rise></#if>
    <codDocModificado>${infoNotaDebito.codDocModificado}</codDocModificado>
    <numDocModificado>${infoNotaDebito.numDocModificado}</numDocModificado>
    <fechaEmisionDocSustento>${infoNotaDebito.fechaEmisionDocSustento?string("dd/MM/yyyy")}</fechaEmisionDocSustento>
    <totalSinImpuestos>${infoNotaDebito.totalSinImpuestos}</totalSinImpuestos>
    <@c.impuestos infoNotaDebito.impuestos/>
    <valorTotal>${infoNotaDebito.valorTotal}</valorTotal>
  </infoNotaDebito>
  <motivos>
    <#list motivos as m>
    <motivo>
      <razon>${m.razon}</razon>
      <valor>${m.valor}</valor>
    </motivo>
    </#list>
  </motivos>
  <@c.infoAdicional infoAdicional!/>
</notaDebito>
</#escape>
