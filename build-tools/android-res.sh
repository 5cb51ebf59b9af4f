#!/usr/bin/env bash
# Resource step of the Maven build: unpacks the AARs, links every res/ with Debian's aapt into R
# classes and resources.ap_, and writes Robolectric's test_config.properties.
# Usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE FRAMEWORK_RES
set -euo pipefail
base=$1; target=$2; pkg=$3; framework=$4

# AARs: classes onto the class path, res/ to link.
unpack() { # dir-of-aars classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); out="$target/aars/$name"
    if [ ! -d "$out" ]; then mkdir -p "$out"; unzip -q -o "$aar" -d "$out"; fi
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2" 2>&1 | grep -v 'caution: excluded' || true
    done
  done
}
mkdir -p "$target/classes" "$target/test-classes"
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/test" "$target/test-classes"

res_args=(); pkgs=()
for aar in "$target"/aar-files/main/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # aapt 1 rejects a format on android:* attributes inside declare-styleable.
  find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's/(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"/\1/g; s/(<attr) format="[^"]*"([^>]*name="android:)/\1\2/g' {} +
  res_args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# aapt 1 wants every @+id declared before an @id reference to it.
mkdir -p "$target/generated-res/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" 2>/dev/null || true; } | sort -u | sed -E 's|@\+id/(.*)|  <item type="id" name="\1"/>|'
  echo '</resources>'; } > "$target/generated-res/values/gen_ids.xml"

mkdir -p "$target/merged-assets" "$target/generated-sources/r"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/merged-assets/"
extra=$(IFS=:; echo "com.zaldedex.commonlib:${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" -S "$target/generated-res" "${res_args[@]}" \
  -A "$target/merged-assets" -J "$target/generated-sources/r" \
  --custom-package "$pkg" --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/merged-assets
android_custom_package=$pkg
PROPS
