#!/bin/bash
# The Android build steps that Maven has no plugin for, run in generate-sources:
# unpack each AAR that Maven copied to target/aars, put its classes into target/classes,
# and run Debian's aapt over the app's and the libraries' resources, which writes R.java
# (target/generated-sources/r) and the resource package target/resources.ap_ that
# Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/generated-sources/r
res=()
pkgs=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/aar/classes
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt2's <id name="x"/> is <item type="id" name="x"/> for aapt v1
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$d"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $T/aar/classes/META-INF
cp -r $T/aar/classes/. $T/classes/
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package flc.ast --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
