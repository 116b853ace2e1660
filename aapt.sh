#!/bin/bash
# Makes R and the resource apk with Debian's aapt, over src/main/res and the res folders of the
# AARs in $1, and unpacks each AAR's classes.jar into $2, since javac and Robolectric read only
# that jar inside an AAR. Called by the build (pom.xml) with: AAR_DIR CLASSES_DIR R_DIR APK FRAMEWORK_RES
set -e
args=()
pkgs=com.obraro.hidewatermark
for a in "$1"/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir "$d"
  (cd "$d" && jar xf "$a")
  (cd "$2" && jar xf "$d/classes.jar")
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$5" -J "$3" -F "$4" --extra-packages "$pkgs"
