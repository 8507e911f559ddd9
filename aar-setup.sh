#!/bin/bash
# Runs in generate-sources after dependency:copy-dependencies has copied every AAR to <build>/aar/.
# 1) unzips each AAR and its classes.jar (and libs/*.jar) into <build>/classes;
# 2) runs aapt over the app's manifest and res and every AAR's res: R.java for the app, for
#    lorvilia.opencart.mobikul and for each library package, and the resources apk Robolectric loads.
set -euo pipefail
T=${1:-target}
mkdir -p "$T/classes" "$T/generated-sources/r"
RES=() PKGS=(lorvilia.opencart.mobikul)
for aar in "$T"/aar/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]  # 11: no META-INF to exclude
  done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
