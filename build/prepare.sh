#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class path (target/classes), links src/main/res with the AARs' res through
# Debian's aapt (R sources and target/resources.ap_), and lays out the sources that are in the
# build: src/main/java minus the files that README.md lists as left out (target/build-src).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
U=$T/aar-unpacked

if [ ! -f $U/.done ] || [ -n "$(find $T/aars -newer $U/.done)" ]; then
  rm -rf $U && mkdir -p $U $T/classes
  for a in $T/aars/*.aar; do
    d=$U/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$d/res" ]; then
      # aapt v1 rejects three forms that these AARs hold: rewrite them in the unpacked copies.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch $U/.done
fi

# R for the app and for every AAR package, and the resource APK that Robolectric reads.
res_args=()
for r in $U/*/res; do res_args+=(-S "$r"); done
packages=$(for m in $U/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I $T/android-all-14.jar -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$packages"

# The sources in the build: src/main/java minus README.md's list (between its two markers).
excluded=$(sed -n '/<!-- left-out:start -->/,/<!-- left-out:end -->/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p')
rm -rf $T/build-src && mkdir -p $T/build-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while read -r f; do
  skip=
  while read -r e; do
    [ -n "$e" ] || continue
    case "$f" in "$e"|"$e"/*) skip=1; break;; esac
  done <<< "$excluded"
  [ -n "$skip" ] && continue
  mkdir -p "$T/build-src/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$T/build-src/$f"
done
