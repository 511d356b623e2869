#!/bin/bash
# Unpacks the AAR libraries onto the class path, makes R with aapt and writes Robolectric's config.
set -e
T="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

pkgs="com.android.commonlibs:com.android.umshare"
resargs=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d="$T/aar/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # Kotlin reads them from aar-classes (it misses nested classes in its own output folder), javac and the tests from classes.
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$T/aar-classes" && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes"
    done
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$p" in ""|com.android.databinding.library|com.android.databinding.library.baseAdapters) ;; *) pkgs="$pkgs:$p";; esac
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
done

# Stand-ins for libraries no registry serves: stubs/<lib>/res to aapt (their java/ folders are in pom.xml).
for s in "$BASE"/stubs/*/; do
  s=${s%/}; n=$(basename "$s")
  [ "$n" = server ] && continue
  if [ -d "$s/res" ]; then
    resargs=(-S "$s/res" "${resargs[@]}")
    [ -f "$s/package" ] && pkgs="$pkgs:$(cat "$s/package")"
  fi
done

aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${resargs[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.android.carcarcar
PROPS
