#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aar (their classes into target/classes,
# their resources beside) and makes R and target/resources.ap_ with Debian's aapt.
# Usage: tools/android-resources.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
target=$PWD/target
# Nothing to do when R and the resource package are newer than every input.
if [ -f "$target/resources.ap_" ] && [ -d "$target/generated-sources/r" ] && [ -f "$target/classes/androidx/core/content/FileProvider.class" ] \
    && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$target/aar" -newer "$target/resources.ap_" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar-unpacked" "$target/generated-sources/r" "$target/classes" "$target/test-classes"
res_args=() packages=()
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  dir=$target/aar-unpacked/$(basename "$aar" .aar)
  unzip -qq -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qq -o "$jar" -d "$target/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# Old aapt can't read some newer resource files (tags such as <id> and <macro>, API 30+ attributes):
# an AAR whose resources it refuses is left out of R, and the run is made again without it.
while :; do
  extra=$(IFS=:; echo "${packages[*]}")
  if aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
      -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
      ${extra:+--extra-packages "$extra"} -A src/main/assets \
      -I "$framework" -F "$target/resources.ap_" 2> "$target/aapt.log"; then
    break
  fi
  bad=$(grep -i error "$target/aapt.log" | grep -o "$target/aar-unpacked/[^/]*" | head -1)
  [ -n "$bad" ] || { cat "$target/aapt.log" >&2; exit 1; }
  echo "aapt: resources of $(basename "$bad") left out" >&2
  keep_res=() keep_pkg=()
  for i in "${!packages[@]}"; do
    [ "${res_args[2*i+1]}" = "$bad/res" ] && continue
    keep_res+=(-S "${res_args[2*i+1]}") keep_pkg+=("${packages[i]}")
  done
  res_args=("${keep_res[@]}") packages=("${keep_pkg[@]}")
done
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
  "$target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$target/test-classes/com/android/tools/test_config.properties"
