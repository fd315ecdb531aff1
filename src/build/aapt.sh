#!/usr/bin/env bash
# Compiles the app's and the AARs' resources with Debian's aapt into R.java (one class for each
# package that reads R) and the resource apk that Robolectric loads, and unpacks every AAR's
# classes onto the main or the test class path. Called by the pom: aapt.sh <target> <framework-res.apk>
set -euo pipefail
T=$1; FW=$2; B=$(cd "$(dirname "$0")/../.." && pwd)
rm -rf "$T/aar/x" "$T/generated-sources/r"; mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
pkgs="flc.ast:stark.common.basic:com.kwad.sdk"
res=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for f in "$T/aar/$kind"/*.aar; do
    d="$T/aar/x/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    unzip -qo "$d/classes.jar" -d "$out"
    [ $kind = test ] && continue
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    if [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ]; then
      # Debian's aapt reads neither <id name=".."/> nor a format on a redeclared android: attribute.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
      res+=(-S "$d/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  -A "$B/src/main/assets" -I "$FW" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/app.ap_"
