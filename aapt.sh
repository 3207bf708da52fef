#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars (and target/test-aars), puts their classes on the
# class path (target/classes, target/test-classes) and runs Debian's aapt over the app's and the AARs'
# resources: R (com.alcon.fitscan.R and each library's R) and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
unpack() { # $1 folder of aars, $2 classes folder
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    aar=$(ls "$d"*.aar 2>/dev/null | head -1); [ -n "$aar" ] || continue
    x="$d/x"
    if [ ! -d "$x" ]; then
      mkdir -p "$x"; (cd "$x" && unzip -qo "../$(basename "$aar")")
      mkdir -p "$2"
      for j in "$x"/classes.jar "$x"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*'; fi
      done
    fi
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes
RES="-S src/main/res"; PKGS=""
for x in $T/aars/*/x; do
  if [ -d "$x/res" ]; then RES="$RES -S $x/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then PKGS="${PKGS:+$PKGS:}$p"; fi
done
mkdir -p $T/generated-sources/r src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A src/main/assets \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.alcon.fitscan
P
