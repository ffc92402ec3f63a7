#!/bin/bash
# Unpacks the AARs, runs Debian's aapt over the app's and the AARs' resources
# (R.java and the packed resources that Robolectric loads) and writes
# Robolectric's test configuration.  Called by Maven in generate-sources.
set -e
TARGET="$1"
ANDROID_ALL="$2"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$TARGET/aar" "$TARGET/classes" "$TARGET/test-classes/com/android/tools" "$TARGET/generated-sources/r"
RES_DIRS=()
PACKAGES=()
for aar in "$TARGET"/aars/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$TARGET/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    case "$name" in
      monitor-*|espresso-*) out="$TARGET/test-classes" ;;
      *) out="$TARGET/classes" ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  fi
  case "$name" in monitor-*|espresso-*) continue ;; esac
  if [ -d "$dir/res" ]; then RES_DIRS+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
PACKAGES+=(anda.travel.base)
EXTRA="$(IFS=:; echo "${PACKAGES[*]}")"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -J "$TARGET/generated-sources/r" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_DIRS[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" \
  -F "$TARGET/resources.ap_"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=anda.travel.passenger
PROPS
printf 'org.robolectric\\:android-all\\:15-robolectric-14663667-2=%s\n' "$ANDROID_ALL" \
  > "$TARGET/test-classes/robolectric-deps.properties"
