/*
 * Collects fixed codes and texts as static members: voucher type codes, emission and environment
 * flags, buyer identification codes, local status codes, response texts and a block of declaration
 * values. Most are final, but four are plain static fields that any code can reassign at runtime,
 * and every reader in the same JVM then sees the change.
 */
package doel.sri.util;

import java.io.Serializable;

public class Constantes implements Serializable {

	private static final long serialVersionUID = -1780627854593743249L;

	public static final String USU_SRI = "SRI";

	/**
	 * These type codes share values with the identification codes below ("04" to "07"), so a bare
	 * string cannot tell which set it belongs to.
	 */
	public static final String COD_FACTURA = "01";
	public static final String COD_NOTA_CREDITO = "04";
	public static final String COD_NOTA_DEBITO = "05";
	public static final String COD_GUIA_REMISION = "06";
	public static final String COD_RETENCION = "07";

	/**
	 * EMISION_NORMAL and AMBIENTE_PRUEBAS are both "1"; compare against the constant meant for the
	 * field at hand.
	 */
	public static final String EMISION_NORMAL = "1";

	public static final String AMBIENTE_PRUEBAS = "1";
	public static final String AMBIENTE_PRODUCCION = "2";

	public static final String COD_IDEN_RUC = "04";
	public static final String COD_IDEN_CEDULA = "05";
	public static final String COD_IDEN_PASAPORTE = "06";
	public static final String COD_IDEN_CONSUMIDOR_FINAL = "07";
	public static final String COD_IDEN_EXTRANJERO = "08";
	public static final String COD_IDEN_PLACA = "09";

	/**
	 * These status codes are abbreviations, whereas the RESPUESTA_ values are full words, so no
	 * status code equals any response text.
	 */
	public static final String COD_ESTADO_REGISTRADO = "REGISTRADO";
	public static final String COD_ESTADO_PROCESAMIENTO = "PPR";
	public static final String COD_ESTADO_AUTORIZADO = "AUT";
	public static final String COD_ESTADO_NO_AUTORIZADO = "NAT";

	public static final String RESPUESTA_RECIBIDA = "RECIBIDA";
	public static final String RESPUESTA_DEVUELTA = "DEVUELTA";
	public static final String RESPUESTA_AUTORIZADO = "AUTORIZADO";
	public static final String RESPUESTA_NO_AUTORIZADO = "NO AUTORIZADO";
	public static final String RESPUESTA_PROCESAMIENTO = "EN PROCESAMIENTO";

	public static final String DCLRCD = "24904321";
	public static final String DCLRRUC = "1768042620001";
	public static final String DCLRSECD = "24";
	public static final String DCLRSEID = "CORREOSEC";
	public static final String DOCPRCSTYPE = "O";
	public static final String RCSDEDOCAFRCD = "043";
	public static final String RCSDEDOCTYPECD = "037";

	/**
	 * Not final: these four can be reassigned, for example to point at another server or instance,
	 * and every later reader sees the new value.
	 */
	public static String USERID = "USUARIO_PLACEHOLDER";
	public static String DCLRKEY = "CLAVE_PLACEHOLDER";
	public static String SERVERURI = "http://cdestest.aduana.gob.ec/";
	public static String SENAE_INSTANCIA = "TEST";

	public static final String TYPECODE = "035";
	/**
	 * REQUESTTYPECODE repeats RCSDEDOCAFRCD's value and ORIGINDOCUMENTTYPECODE repeats
	 * RCSDEDOCTYPECD's, so changing one of a pair leaves the other unchanged.
	 */
	public static final String REQUESTTYPECODE = "043";
	public static final String REQUESTTYPECODE_NOTIFICACIONRESULTADO = "045";
	public static final String REQUESTTYPECODE_NOTIFICACIONSIMPLIFICADA = "007";
	public static final String REQUESTTYPECODE_ERROR = "044";
	public static final String DECLARATIONOFFICEID = " ";
	public static final String VERSIONID = "1.0";
	public static final String ORIGINDOCUMENTTYPECODE = "037";
	public static final String STATUSCODE = "N";
	public static final String WCODATAMODELVERSION = "3.0";
	public static final String WCODOCUMENTNAME = "EX";
	public static final String COUNTRYCODE = "EC";
	public static final String AGENCYNAME = "SENAE";
	public static final String AGENCYASSIGNEDCOUNTRYSUBENTITYID = "SENAE";
	public static final String AGENCYASSIGNEDCUSTOMIZEDDOCUMENTNAME = "RN"; 
	public static final String AGENCYASSIGNEDCUSTOMIZEDDOCUMENTVERSION = "1.0.0";
}
