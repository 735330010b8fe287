#!/bin/sh
# Maven puts no AAR on a class path: unpack each AAR dependency's classes.jar into target/classes
# and keep its res/ for aapt, then make R (app and library packages) and the resource apk that
# Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -e
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r
RES=""
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  rm -rf "$T/aar/$n"
  unzip -q -o "$a" classes.jar 'res/*' -d "$T/aar/$n" 2>/dev/null || true
  [ -f "$T/aar/$n/classes.jar" ] && unzip -q -o "$T/aar/$n/classes.jar" -d $T/classes
  [ -d "$T/aar/$n/res" ] && RES="$RES -S $T/aar/$n/res"
done
aapt package -f -m --auto-add-overlay \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.startup:com.microblink.photopay.library \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
