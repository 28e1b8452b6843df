#!/bin/bash
# Run by Maven (generate-sources): puts the classes of the AARs in target/aar on the class path and
# has aapt make R for the app and each library, and the resource package that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x gen && mkdir -p classes gen
res= pkgs=
for a in aar/*.aar; do
  d=aar-x/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_
javac -nowarn -d classes $(find gen -name '*.java')
