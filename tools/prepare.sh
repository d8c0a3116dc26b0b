#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs and runs Debian's aapt for R and the resource APK.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
rm -rf "$aars"; mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
runtime=$(split "$target/aars-runtime.txt")
i=0; resdirs=(); packages=()
for aar in $(split "$target/aars-test.txt"); do
  i=$((i + 1)); dir="$aars/$i"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if grep -qxF "$aar" <<< "$runtime"; then out="$target/classes"; else out="$target/test-classes"; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  if grep -qxF "$aar" <<< "$runtime"; then
    [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && packages+=("$p")
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" "${assets[@]}" \
  -S "$base/src/main/res" "${resdirs[@]}" --extra-packages "$extra"

