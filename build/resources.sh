#!/usr/bin/env bash
# Puts the AARs on the class paths and makes R with Debian's aapt (Maven has no Android plugin here).
#   main AARs: classes into target/classes, res into the aapt run, one R per library package
#   test AARs: classes into target/test-classes
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-res $T/generated-sources/r && mkdir -p $T/aar-res $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res_args=() ; pkgs=()
unpack() { # $1 aar, $2 classes dir, $3 1 to take res
  local aar=$1 out=$2 name; name=$(basename "$aar" .aar)
  local tmp=$T/aar-res/$name; mkdir -p "$tmp"
  unzip -qqo "$aar" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -qqo "$tmp/classes.jar" -d "$out" -x 'META-INF/*'
  for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$out" -x 'META-INF/*'; done
  if [ "$3" = 1 ]; then
    [ -d "$tmp/res" ] && res_args+=(-S "$tmp/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $T/aars/compile/*.aar $T/aars/runtime/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/classes 1; done
for aar in $T/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes 0; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.obvivio.freemusicplayer.mp3player
PROPS
