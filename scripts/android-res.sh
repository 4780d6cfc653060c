#!/bin/sh
# Android build steps that Maven has no plugin for; exec-maven-plugin runs this at
# generate-sources (see pom.xml).  $1 = ${project.basedir}  $2 = ${project.build.directory}
# $3 = the app package (R is generated for it).
# In:  target/aar/*.aar        compile-scope AARs (copied by maven-dependency-plugin)
#      target/aar-test/*.aar   test-scope AARs (androidx.test:monitor, espresso-idling-resource)
# Out: classes.jar (+ libs/*.jar) of each AAR unpacked into target/classes (compile scope)
#      or target/test-classes (test scope): Maven puts no AAR on a class path.
#      R.java for the app package and for each AAR package that has res/
#      -> target/generated-sources/r (a source root, via exec-maven-plugin's sourceRoot)
#      target/app.ap_ : resources.arsc + compiled res/ + binary AndroidManifest.xml
#      target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -eu
base=$1; out=$2; pkg=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # $1 = folder of *.aar, $2 = class output folder
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d"; mkdir -p "$d" "$2"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if unzip -Z1 "$j" | grep -q '^META-INF/'; then
        # exit 11: nothing but META-INF in it (support-v4's classes.jar)
        unzip -qo "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
      else
        unzip -qo "$j" -d "$2"
      fi
    done
  done
}
unpack "$out/aar" "$out/classes"
unpack "$out/aar-test" "$out/test-classes"

S=""; extra=""
for d in "$out"/aar/*/; do
  d=${d%/}
  # android.arch AARs hold an empty res/: no R for them
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -n 1)" ] || continue
  S="$S -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  case ":$extra:" in *":$p:"*) ;; *) extra="$extra:$p" ;; esac
done

tmp="$out/aapt-r"; gen="$out/generated-sources/r"
rm -rf "$tmp"; mkdir -p "$tmp" "$gen"
A=""; [ -d "$base/src/main/assets" ] && A="-A $base/src/main/assets"
# App res first: with --auto-add-overlay the first -S wins where two define the same name.
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" $S $A \
  -I "$fw" \
  -J "$tmp" \
  --extra-packages "${extra#:}" \
  -F "$out/app.ap_"
# Replace an R.java only when it changed, so javac does not rebuild everything every time.
(cd "$tmp" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$tmp/$f" "$gen/$f"; then mkdir -p "$(dirname "$gen/$f")"; cp "$tmp/$f" "$gen/$f"; fi
done

cfg="$out/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOP
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=$pkg
EOP
