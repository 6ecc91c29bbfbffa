#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: aapt-res.sh <app package> <build dir> <test class path>
# Builds R.java (app + every library package) and the resources apk Robolectric loads, with Debian's aapt.
set -euo pipefail; shopt -s nullglob
pkg=$1; t=$2; cp=$3
proj=$(cd "$(dirname "$0")/.." && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAXV=${AAPT_MAX_SDK:-29}       # framework-res.apk from Debian is API 29
gen=$t/generated-sources/r; ares=$t/aar-res

# 1. AARs in class path order: a class path jar with a .aar beside it (see aar2jar.sh)
sdirs=(); rdirs=(); rtxts=()
rm -rf "$ares"; mkdir -p "$ares"
IFS=: read -ra entries <<<"$cp"
for jar in "${entries[@]}"; do
  aar=${jar%.jar}.aar
  [[ $jar == *.jar && -f $aar ]] || continue
  key=$(basename "${jar%.jar}")
  d=$ares/$key
  mkdir -p "$d/raw" "$d/res"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$d/raw" 2>/dev/null || true
  # 2. filter: drop resource dirs qualified for an API above the framework aapt links against
  for rd in "$d"/raw/res/*/; do
    name=$(basename "$rd")
    v=$(grep -oE -- '-v[0-9]+' <<<"$name" | tail -1 | tr -dc 0-9 || true)
    if [ -n "$v" ] && [ "$v" -gt "$MAXV" ]; then continue; fi
    cp -r "$rd" "$d/res/$name"
  done
  [ -n "$(ls -A "$d/res")" ] && sdirs+=(-S "$d/res") && rdirs+=("$d/res")
  p=$(grep -oE 'package="[^"]+"' "$d/raw/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -s "$d/raw/R.txt" ] && [ "$p" != "$pkg" ] && rtxts+=("$p=$d/raw/R.txt")
done
# 2b. rewrite what aapt1 rejects (aapt2-only syntax, attrs newer than API 29); see aar-res-filter.py
fwattrs=$t/framework-attrs.txt
[ -s "$fwattrs" ] || aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z_]*\):.*/\1/p' | sort -u > "$fwattrs"
python3 "$proj/tools/aar-res-filter.py" "$fwattrs" "$ares/_stubs/res" "${rdirs[@]}"
[ -d "$ares/_stubs/res" ] && sdirs+=(-S "$ares/_stubs/res")

# 3. aapt: app res first (wins), then libraries in class path order
rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$proj/src/main/assets" ] && assets=(-A "$proj/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M "$proj/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$proj/src/main/res" "${sdirs[@]}" "${assets[@]}" \
  -J "$gen" --output-text-symbols "$t" \
  -F "$t/resources.ap_"

# 3b. R classes of the libraries, from their R.txt and the merged ids
python3 "$proj/tools/r-classes.py" "$t/R.txt" "$gen" "${rtxts[@]}"
# 3c. R classes of the project's own modules (one table; only the symbols their sources use)
python3 "$proj/tools/own-r.py" "$t/R.txt" "$gen" "$t/staged-sources" \
  aero.panasonic.companion com.weltatix.companion com.lantefen.bexandroidsdk co.lanralia.feedback com.fentavio.storyly \
  aero.panasonic.inflight.services.streaming aero.panasonic.inflight.services.seatpairing com.weltatix.tkpushframework \
  com.aldarex.arktcnc com.aldarex.arktckk com.aldarex.arkpassport

# 4. Robolectric's test config (binary resources mode)
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$proj/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$proj/src/main/assets
android_custom_package=$pkg
EOT
echo "aapt-res: $(( ${#sdirs[@]} / 2 )) res dirs linked"
