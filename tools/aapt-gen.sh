#!/usr/bin/env bash
# Usage: aapt-gen.sh <src-main-dir> <target-dir> <aars-dir> <app-package>
# Runs Debian's aapt (v1) once over the app's res/ plus the res/ of every unpacked AAR and writes:
#   <target>/generated-sources/r/**/R.java   R for the app package and for every AAR package
#   <target>/resources.ap_                   binary resources apk (resources.arsc + compiled manifest + res/)
#   <target>/generated-test-resources/robolectric/com/android/tools/test_config.properties
# Every id of ViewIds.java is declared and pinned to its value (tools/viewids-to-public.py).
set -euo pipefail
main=$(cd "$1" && pwd); mkdir -p "$2"; out=$(cd "$2" && pwd); aars=$(cd "$3" && pwd); pkg="$4"
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest="$main/AndroidManifest.xml"; res="$main/res"; assets="$main/assets"
gen="$out/generated-sources/r"; apk="$out/resources.ap_"
cfgdir="$out/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$assets" "$gen" "$cfgdir"
rm -rf "$gen"/*
resargs=(-S "$res"); extra=()
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  # an R class is made for each AAR whose R.txt is non-empty (its classes read their own R)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
# aapt (v1) wants an id declared before a layout refers to it with @id/ (aapt2 does not), and
# public.xml may only pin ids that a values file declares: declare every @+id/@id name of all res
# dirs (app and AARs) in one generated values file, given to aapt as the last overlay.
idsdir="$out/generated-res/ids"; mkdir -p "$idsdir/values"
viewids="$main/java/${pkg//.//}/ViewIds.java"
python3 "$(dirname "$0")/viewids-to-public.py" "$viewids" "$idsdir/values/viewids_public.xml"
pinned=$(sed -n 's/.*<item type="id" name="\([^"]*\)".*/\1/p' "$idsdir/values/viewids_public.xml")
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i=1; i<${#resargs[@]}; i+=2)); do grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${resargs[$i]}" 2>/dev/null || true; done \
    | sed -E 's#@\+?id/##' | sort -u | { grep -vxF -f <(echo "$pinned") || true; } | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$idsdir/values/generated_ids.xml"
resargs+=(-S "$idsdir")
extra_joined=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$manifest" -I "$fw" -A "$assets" "${resargs[@]}" \
  --custom-package "$pkg" ${extra_joined:+--extra-packages "$extra_joined"} \
  -J "$gen" -F "$apk"
{ set +x; } 2>/dev/null
cat > "$cfgdir/test_config.properties" <<CFG
android_merged_manifest=$manifest
android_merged_resources=$res
android_merged_assets=$assets
android_resource_apk=$apk
android_custom_package=$pkg
CFG
echo "aapt-gen: $(find "$gen" -name R.java | wc -l) R.java files, $apk ($(stat -c %s "$apk") bytes)"
