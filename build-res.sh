#!/usr/bin/env bash
# Called by Maven (pom.xml, generate-sources). Maven puts no AAR on a class path, so this unpacks
# the AARs that maven-dependency-plugin copied: their classes go into target/classes (or
# target/test-classes for test AARs). Then Debian's aapt makes R for the app and each AAR package,
# and the resources apk that Robolectric loads through com/android/tools/test_config.properties.
set -e
out=$1 aar=$1/aar framework=$2
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=() pkgs=''
for f in "$aar"/main/*.aar "$aar"/test/*.aar; do
  d=$aar/x/$(basename "$f" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  case $f in "$aar"/main/*) to=$out/classes ;; *) to=$out/test-classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$to"; fi
  case $f in "$aar"/main/*)
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)" ;;
  esac
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.soldator.dews\n' \
  "$out/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$out/test-classes/com/android/tools/test_config.properties"
