#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), from the project dir.
# target/aar/main/*.aar and target/aar/test/*.aar were copied there by maven-dependency-plugin.
#  - every AAR's classes.jar (+ libs/*.jar) is unzipped into target/classes (test AARs: target/test-classes)
#  - aapt builds R.java for the app + every AAR package, and target/resources.ap_ (res + assets + manifest)
set -euo pipefail
T=target; X=$T/aar/unpacked; GEN=$T/generated-sources/aapt
# target/classes is wiped too, so classes of an AAR version no longer used cannot linger (javac recompiles)
rm -rf "$X" "$GEN" "$T/classes" "$T/test-classes"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"
S=(); P=()
unpack() {  # $1 = aar, $2 = class output dir
  local d=$X/$(basename "$1" .aar) j
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  UNPACKED=$d
}
for f in "$T"/aar/test/*.aar; do [ -f "$f" ] && unpack "$f" "$T/test-classes"; done
for f in "$T"/aar/main/*.aar; do
  unpack "$f" "$T/classes"; d=$UNPACKED
  if [ -d "$d/res" ]; then
    # aapt v1 does not know aapt2's <id name="x"/> shorthand
    find "$d/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
    S+=(-S "$d/res")
  fi
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
# drop the copies so that a changed dependency version never leaves a stale AAR behind
rm -rf "$T/aar/main" "$T/aar/test"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${P[*]}")" \
  --min-sdk-version 21 --target-sdk-version 34 \
  -J "$GEN" -F "$T/resources.ap_"
