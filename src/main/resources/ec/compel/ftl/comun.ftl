<#-- Partes comunes de los cinco comprobantes: cabecera tributaria e informacion adicional. -->
<#escape x as x?xml>
<#macro infoTributaria it>
  <infoTributaria>
    <ambiente>${it.ambiente}</ambiente>
    <tipoEmision>${it.tipoEmision}</tipoEmision>
    <razonSocial>${it.razonSocial}</razonSocial>
    <#if it.nombreComercial??><nombreComercial>${it.nombreComercial}</nombreComercial></#if>
    <ruc>${it.ruc}</ruc>
    <#if it.claveAcceso??><claveAcceso>${it.claveAcceso}</claveAcceso></#if>
    <codDoc>${it.codDoc}</codDoc>
    <estab>${it.estab}</estab>
    <ptoEmi>${it.ptoEmi}</ptoEmi>
    <secuencial>${it.secuencial}</secuencial>
    <dirMatriz>${it.dirMatriz}</dirMatriz>
    <#if it.regimenMicroempresas??><regimenMicroempresas>${it.regimenMicroempresas}</regimenMicroempresas></#if>
  </infoTributaria>
</#macro>
<#macro detallesAdicionales lista>
  <#if lista?has_content>
      <detallesAdicionales>
      <#list lista as d>
        <detAdicional nombre="${d.nombre}" valor="${d.valor}"/>
      </#list>
      </detallesAdicionales>
  </#if>
</#macro>
<#macro infoAdicional lista>
  <#if lista?has_content>
  <infoAdicional>
    <#list lista as c>
    <campoAdicional nombre="${c.nombre}">${c.valor}</campoAdicional>
    </#list>
  </infoAdicional>
  </#if>
</#macro>
<#macro compensaciones lista>
  <#if lista?has_content>
    <compensaciones>
      <#list lista as c>
      <compensacion>
        <codigo>${c.codigo}</codigo>
        <tarifa>${c.tarifa}</tarifa>
        <valor>${c.valor}</valor>
      </compensacion>
      </#list>
    </compensaciones>
  </#if>
</#macro>
<#macro impuestos lista>
      <impuestos>
      <#list lista as i>
        <impuesto>
          <codigo>${i.codigo}</codigo>
          <codigoPorcentaje>${i.codigoPorcentaje}</codigoPorcentaje>
          <tarifa>${i.tarifa}</tarifa>
          <baseImponible>${i.baseImponible}</baseImponible>
          <valor>${i.valor}</valor>
        </impuesto>
      </#list>
      </impuestos>
</#macro>
</#escape>
