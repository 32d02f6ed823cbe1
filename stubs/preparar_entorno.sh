#!/usr/bin/env bash
# STAND-IN setup: makes the folders of ConfiguracionRepositorio's Linux defaults and a SELF-SIGNED
# test signature with keytool. The signature stands in for the PKCS#12 file that a certification
# authority issues to the signer; the SRI would not accept it.
#   bash stubs/preparar_entorno.sh [base folder]     (default /home/repo_local_elec/)
# Alias and password are ConfiguracionRepositorio's getNombreFirma() and getPassFirma().
set -e
base=${1:-/home/repo_local_elec/}
base=${base%/}
mkdir -p "$base"/temporales "$base"/reportes "$base"/img "$base"/recursos/firma \
         "$base"/comprobantes/{autorizados,no_autorizados,contingencia,devueltos}
firma="$base/recursos/firma/firma_test.pk12"
if [ ! -f "$firma" ]; then
  keytool -genkeypair -storetype PKCS12 -keystore "$firma" -alias firma_test \
          -storepass '<PASS_FIRMA>' -keypass '<PASS_FIRMA>' -keyalg RSA -keysize 2048 -validity 3650 \
          -dname "CN=FIRMA DE PRUEBA, O=EMPRESA DEMO, C=EC"
fi
echo "$firma"
