#!/usr/bin/env bash
# Android build step that Maven lacks: unpacks each AAR and puts its classes on the class path
# (target/classes), makes R.java and the resource package with Debian's aapt from src/main/res and
# the AARs' res folders, and writes the file through which Robolectric finds them.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aar="$target/aar" gen="$target/generated-sources/r" classes="$target/classes"
config="$target/test-classes/com/android/tools"
mkdir -p "$gen" "$classes" "$config"
res=(-S "$base/src/main/res") packages=()
while read -r file; do
  [ -d "${file%.aar}" ] || unzip -qo "$file" -d "${file%.aar}"
done < <(find "$aar" -name '*.aar')
while read -r manifest; do
  dir=$(dirname "$manifest")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
  fi
done < <(find "$aar" -name AndroidManifest.xml | sort)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.zalratec.zhendu
PROPS
