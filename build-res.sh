#!/bin/bash
# Runs in generate-sources. Unpacks every .aar on the Maven classpath (target/classpath.txt, written by
# dependency:build-classpath), puts their classes into target/classes, compiles app + library res with
# aapt1 into one resource APK, compiles the libraries' R classes, and writes Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")"
T=target; PKG=com.dortedor.usbcamera
FW=/usr/share/android-framework-res/framework-res.apk   # Debian android-framework-res (API 29)

prep() {  # make aapt2-era res digestible for aapt1 (in place, on a copy)
  rm -rf "$1"/*-v3[0-9]* "$1"/*-v[4-9][0-9]*          # configs newer than API 29 (@android:color/system_* ...)
  find "$1" -name '*.xml' | xargs -r sed -i -e '/android:lStar/d' \
    -e 's#<id name=#<item type="id" name=#' -e 's#<attr format="[a-z|]*" name="android:#<attr name="android:#' \
    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#'
  find "$1" -name '*.xml' -not -path '*/values*' | xargs -r sed -i 's#"@id/#"@+id/#g'  # forward id refs
}

rm -rf $T/aar $T/gen-r; mkdir -p $T/aar $T/gen-r $T/classes $T/test-classes/com/android/tools
cp -r src/main/res $T/aar/app-res && prep $T/aar/app-res
RES=(-S $T/aar/app-res); PKGS=()
for aar in $(tr ':' '\n' < $T/classpath.txt | grep '\.aar$'); do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  for j in $(ls "$d"/classes.jar "$d"/libs/*.jar 2>/dev/null); do unzip -q -o "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then prep "$d/res"; RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I $FW \
  -F $T/resources.ap_ -J $T/gen-r --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
# android:lStar (API 31) was dropped from core's ColorStateListItem styleable; alias the field that
# androidx.core's ColorStateListInflaterCompat reads on SDK>=31 to the app-namespace lStar index
find $T/gen-r -name R.java | xargs sed -i 's#^\( *public static final int ColorStateListItem_lStar = \([0-9]*\);\)#\1 public static final int ColorStateListItem_android_lStar = \2;#'
rm "$T/gen-r/${PKG//.//}/R.java"       # the app keeps its committed R.java with fixed ids
javac -nowarn -d $T/classes $(find $T/gen-r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" $PKG > $T/test-classes/com/android/tools/test_config.properties
