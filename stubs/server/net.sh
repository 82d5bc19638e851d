#!/usr/bin/env bash
# Stand-in backend (stubs/server) network fixtures. Usage: stubs/server/net.sh OUT_DIR
#                                                   or: stubs/server/net.sh --refresh-hosts
# Writes into OUT_DIR:
#  - hosts: "127.0.0.1 localhost <every host in hosts.txt>", for -Djdk.net.hosts.file (with that
#    property the JVM resolves names ONLY from this file, hence localhost);
#  - server.p12: a self-signed certificate whose SAN lists every host, localhost and
#    ip:127.0.0.1 (PKCS12, password changeit), used by the server;
#  - truststore.p12: that certificate (PKCS12, password changeit), for
#    -Djavax.net.ssl.trustStore=OUT_DIR/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
#    -Djavax.net.ssl.trustStoreType=PKCS12 in the JVM that runs the app.
# The host list is stubs/server/hosts.txt, made from the URLs in src/main/java (--refresh-hosts
# remakes it). The fixed IP address of version_update/UpdatePopupService is never listed.
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
LIST="$HERE/hosts.txt"
PASS=changeit

if [ "${1:-}" = "--refresh-hosts" ]; then
  SRC="$HERE/../../src/main/java"
  extra=$(sed -n '/^# Hosts reached by library stand-ins/,$p' "$LIST")
  { sed -n '1,/^[^#]/p' "$LIST" | grep '^#'
    grep -rhoE '(https?|wss?)://[A-Za-z0-9.-]+' "$SRC" | sed -E 's#^[a-z]+://##' | grep -vE '^[0-9.]+$' | sort -u
    echo "$extra"; } > "$LIST.new"
  mv "$LIST.new" "$LIST"
  exit 0
fi

DIR=${1:?usage: net.sh OUT_DIR | --refresh-hosts}
HOSTS=$(grep -vE '^\s*(#|$)' "$LIST" | grep -vE '^[0-9.]+$' | sort -u | tr '\n' ' ')
mkdir -p "$DIR"
printf '127.0.0.1 localhost %s\n' "$HOSTS" > "$DIR/hosts"

if [ ! -f "$DIR/truststore.p12" ] || [ "$(cat "$DIR/cert-hosts" 2>/dev/null)" != "$HOSTS" ]; then
  SAN=$(printf 'dns:%s,' $HOSTS localhost)ip:127.0.0.1
  rm -f "$DIR/server.p12" "$DIR/server.cer" "$DIR/truststore.p12"
  keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=localhost" -ext "SAN=$SAN" \
    -keystore "$DIR/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" 2>/dev/null
  keytool -exportcert -rfc -alias server -keystore "$DIR/server.p12" -storepass "$PASS" -file "$DIR/server.cer" 2>/dev/null
  keytool -importcert -noprompt -alias server -file "$DIR/server.cer" \
    -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass "$PASS" 2>/dev/null
  printf '%s' "$HOSTS" > "$DIR/cert-hosts"
fi
