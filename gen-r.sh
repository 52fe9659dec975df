#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path and generates R from the app's and the AARs'
# resources with Debian's aapt; also packages the resources for Robolectric (binary resources).
# Called by the pom in generate-sources: gen-r.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r"
res_args=()
packages=()
for kind in aar aar-test; do
  out=$target/classes
  [ "$kind" = aar-test ] && out=$target/aar-test-classes
  for aar in "$target/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$target/$kind/$(basename "$aar" .aar)/
    if [ ! -d "$dir" ]; then
      unzip -qo "$aar" -d "$dir"
      # aapt (1) reads neither aapt2's <id> tag nor a format given to an android: attribute.
      [ -d "${dir}res" ] && find "${dir}res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    fi
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    [ "$kind" = aar ] || continue
    case "$(basename "$dir")" in support-*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "${dir}res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"
