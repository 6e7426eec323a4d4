#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied every
# AAR into target/aars/<scope>/. Maven puts no AAR on a class path, so this script:
#  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (test-scope AARs into
#     target/test-classes), where the compilers and surefire look;
#  2. compiles the AARs' res/ and src/main/res with aapt2 and links them, libraries first in
#     pom.xml's order and the app last, against Debian's framework-res.apk, into target/resources.ap_;
#  3. compiles the R classes (the app's and each library's package) into target/classes;
#  4. writes com/android/tools/test_config.properties, where Robolectric finds the manifest and
#     the linked resources.
# Nothing is redone while its inputs are unchanged.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAPT2=${AAPT2:-/usr/bin/aapt2}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for need in "$AAPT2" "$FRAMEWORK"; do
  [ -e "$need" ] || { echo "missing $need: apt-get install aapt android-framework-res" >&2; exit 1; }
done

stamp=$T/android-resources.stamp
inputs=$( (ls -l $T/aars/*/; cat pom.xml build/android-resources.sh src/main/AndroidManifest.xml; find src/main/res src/main/assets -type f | sort | xargs -r cksum) 2>/dev/null | cksum || true)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$inputs" ] && [ -f $T/resources.ap_ ]; then
  echo "android resources up to date"; exit 0
fi

# Prints a failed tool's output, not just its exit code.
run() { local out; if ! out=$("$@" 2>&1); then echo "$out" >&2; echo "failed: $*" >&2; exit 1; fi; }

work=$T/aapt; rm -rf "$work" $T/r-src; mkdir -p "$work/aar" "$work/flat" $T/classes $T/test-classes $T/r-src $T/r-classes

# 1. classes. unzip exits with 11 when a pattern matches nothing (no libs/ in an AAR).
unpack() { # aar, dest
  local d="$work/aar/$(basename "$1" .aar)"; mkdir -p "$d"
  unzip -qo "$1" -d "$d" || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$2" || [ $? -eq 11 ]; }
  done; true
}
for scope in compile runtime provided; do
  for a in $T/aars/$scope/*.aar; do [ -f "$a" ] && unpack "$a" $T/classes; done
done
for a in $T/aars/test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done

# 2. resources, libraries in the pom's order (dependencies before dependents: later overlays win)
links=() packages=()
for art in $(grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar</type>' pom.xml \
             | sed -E 's#<artifactId>([^<]*)</artifactId><version>([^<]*)</version>.*#\1-\2#'); do
  d="$work/aar/$art"; [ -d "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    run "$AAPT2" compile --dir "$d/res" -o "$work/flat/$art.zip"
    links+=(-R "$work/flat/$art.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
run "$AAPT2" compile --dir src/main/res -o "$work/flat/app.zip"
links+=(-R "$work/flat/app.zip")
# The code also keeps the R packages of the modules it was split from: each gets the app's R.
packages+=(app.about app.core.feature.home app.core.feature.slicer app.ui.home app.video.slicing.ui
  com.app.vidsum.intro com.obviza.vidsum.about com.obviza.vidsum.app.about com.obviza.vidsum.form
  com.obviza.vidsum.slicer)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# --warn-manifest-validation: Debian's aapt2 predates the manifest's <queries> element
run "$AAPT2" link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml -I "$FRAMEWORK" --warn-manifest-validation \
  "${links[@]}" "${assets[@]}" --auto-add-overlay --java $T/r-src --extra-packages "$extra" \
  --output-text-symbols $T/R.txt

# 3. R classes, compiled apart from the project's sources (kotlinc never parses them)
find $T/r-src -name '*.java' > "$work/r-sources.txt"
run javac -J-XX:TieredStopAtLevel=1 -nowarn -encoding UTF-8 --release 17 -d $T/classes @"$work/r-sources.txt"

# 4. Robolectric's configuration
mkdir -p $T/test-classes/com/android/tools
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.obviza.vidsum
CFG
echo "$inputs" > "$stamp"
echo "android resources linked: ${#links[@]} overlays, R for $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
