#!/usr/bin/env bash
# Unpacks the AARs copied to target/aar into target/(test-)classes and runs aapt over all res.
set -euo pipefail
T=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
RES=() PKGS=()
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar) out=$T/classes
  if [[ $aar == "$T"/aar/test/* ]]; then [ -f "$T/aar/main/$name.aar" ] && continue; out=$T/test-classes; fi
  d=$T/aar/x/$name; rm -rf "$d"; python3 -m zipfile -e "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && python3 -m zipfile -e "$j" "$out"
  done
  # androidx res stays out: only palette's classes are used
  if [[ $out == "$T/classes" && $name != androidx.* && -d $d/res ]] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -I $FW -J "$T/generated-sources/r" -F "$T/resources.ap_"
