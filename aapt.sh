#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to $1: their classes go into target/classes,
# their res is packaged after the app's own by aapt into target/resources.ap_ (with the assets),
# and their R classes are generated into $2. The app's own R.java is in src and stays as it is.
set -e
aars=$1; gen=$2
res=(-S src/main/res); pkgs=()
mkdir -p target/classes "$gen"
for aar in "$aars"/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && res+=(-S "$d/res") && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --custom-package "${pkgs[0]}" --extra-packages "$extra" -F target/resources.ap_
