#!/usr/bin/env bash
# Build step (Maven generate-sources): puts the AARs' classes on the class paths, compiles the app's resources
# together with the libraries' with Debian's aapt into R.java and an .ap_, and writes Robolectric's test config.
# Usage: prepare-android.sh <build dir> <android-all jar>
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$1
fw=/usr/share/android-framework-res/framework-res.apk
work=$out/android
rm -rf "$work" "$out/generated-sources/r"
mkdir -p "$work/libres" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

# Classes of each AAR: main ones into classes, test ones into test-classes.
extract() {
  local aar=$1 dest=$2 tmp
  tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  echo "$tmp"
}
packages=net.titan.secure.fast.vpn:com.inmobi.ads
resargs=()
for aar in "$out"/aars/main/*.aar; do
  tmp=$(extract "$aar" "$out/classes")
  if [ -d "$tmp/res" ] && [ -s "$tmp/R.txt" ]; then
    name=$(basename "$aar" .aar)
    mv "$tmp/res" "$work/libres/$name"
    # aapt 1 does not read <id name=...> nor format= on re-declared android: attributes.
    find "$work/libres/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' {} +
    resargs+=(-S "$work/libres/$name")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
  fi
  rm -rf "$tmp"
done
for aar in "$out"/aars/test/*.aar; do
  [ -f "$out/aars/main/$(basename "$aar")" ] && continue
  rm -rf "$(extract "$aar" "$out/test-classes")"
done

# android:lStar (API 31) is used by androidx.core but missing from Debian's framework-res: a one-attribute package.
mkdir -p "$work/lstar/res/values"
cat > "$work/lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$work/lstar/res/values/values.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$work/lstar/AndroidManifest.xml" -S "$work/lstar/res" -I "$fw" -F "$work/lstar.apk" 2>/dev/null

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" -I "$work/lstar.apk" \
  -S "$base/src/main/res" "${resargs[@]}" "${assets[@]}" -J "$out/generated-sources/r" -F "$out/app.ap_" \
  --extra-packages "$packages" 2>&1 | grep -v -e 'beyond type entryCount' -e 'entry count inconsistent' || true
[ -f "$out/app.ap_" ] || { echo "aapt failed" >&2; exit 1; }

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/app.ap_
android_custom_package=com.selrabex.jimbo2023
PROPS
