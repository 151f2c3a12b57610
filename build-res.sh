#!/bin/sh
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#  1. unzips every AAR listed in target/aar-files.txt (written by dependency:build-classpath)
#     into target/aars/<name>/, and its classes.jar (and libs/*.jar) into target/classes,
#     so javac and surefire see them;
#  2. runs Debian's aapt over the app's res/ plus every AAR's res/, writing
#     target/resources.ap_ (for Robolectric) and R.java for the app package and for
#     the package of every AAR that has resources (for javac; library code reads
#     its own R fields at run time).
# Needs: aapt, android-framework-res, unzip (.ci/run installs them).
set -eu

BASEDIR=$1
TARGET=$2
AARS="$TARGET/aars"
CLASSES="$TARGET/classes"
GEN="$TARGET/generated-sources/aapt"
APK="$TARGET/resources.ap_"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
    echo "build-res.sh: needs aapt and $FRAMEWORK; run: bash .ci/run (it installs them)" >&2
    exit 1
fi

rm -rf "$GEN"
mkdir -p "$GEN" "$CLASSES"

# target/aar-files.txt: the AAR paths, ':'-separated, written by dependency:build-classpath
rm -rf "$AARS"
mkdir -p "$AARS"
res_args=""
packages=""
for file in $(tr ':' ' ' < "$TARGET/aar-files.txt"); do
    aar="$AARS/$(basename "$file" .aar)"
    unzip -qo "$file" -d "$aar"
    if [ -f "$aar/classes.jar" ]; then
        unzip -qo "$aar/classes.jar" -d "$CLASSES"
    fi
    for jar in "$aar"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$CLASSES"; fi
    done
    if [ -d "$aar/res" ]; then
        res_args="$res_args -S $aar/res"
    fi
    # an R class is needed only for libraries that have resources (non-empty R.txt)
    if [ -s "$aar/R.txt" ] || [ -n "$(ls -A "$aar/res" 2>/dev/null)" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
done
packages=$(printf '%s' "${packages#:}" | tr ':' '\n' | sort -u | paste -sd: -)

assets_arg=""
if [ -d "$BASEDIR/src/main/assets" ]; then
    assets_arg="-A $BASEDIR/src/main/assets"
fi

# shellcheck disable=SC2086  # word splitting of the -S/-A lists is intended
aapt package -f -m --auto-add-overlay \
    -M "$BASEDIR/src/main/AndroidManifest.xml" \
    -S "$BASEDIR/src/main/res" $res_args $assets_arg \
    -I "$FRAMEWORK" \
    -J "$GEN" \
    -F "$APK" \
    --extra-packages "$packages"
