#!/bin/bash
# Android part of the Maven build (called by maven-antrun-plugin in generate-sources).
# Unpacks the AARs that maven-dependency-plugin copied, rewrites the support-library ones to
# AndroidX (as Jetifier does), links the resources with Debian's aapt into R classes and
# target/resources.ap_, and writes the test_config.properties that Robolectric reads.
# $1: class path of jarjar.
set -euo pipefail
JARJAR_CP="$1"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.norvevia.sellauction

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" \
    "$T/generated-sources/support/android/support/v4/app"

# ARouter's RouteProcessor looks this type up at compile time.
echo 'package android.support.v4.app; public class Fragment {}' \
    > "$T/generated-sources/support/android/support/v4/app/Fragment.java"

cat > "$T/jetifier.rules" <<'RULES'
rule android.support.v4.app.ActivityCompat androidx.core.app.ActivityCompat
rule android.support.v4.app.ActivityOptionsCompat androidx.core.app.ActivityOptionsCompat
rule android.support.v4.app.Fragment* androidx.fragment.app.Fragment@1
rule android.support.v4.app.DialogFragment androidx.fragment.app.DialogFragment
rule android.support.annotation.** androidx.annotation.@1
RULES

RES_ARGS=()
PACKAGES=com.norvevia.common:com.m7.imkfsdk
unpack() { # aar, classes dir
    local aar="$1" out="$2" dir name
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        case "$name" in
            arouter-api-*|rxlifecycle-components-*)
                java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process "$T/jetifier.rules" \
                    "$dir/classes.jar" "$dir/classes-androidx.jar"
                mv "$dir/classes-androidx.jar" "$dir/classes.jar" ;;
        esac
        unzip -q -o "$dir/classes.jar" -d "$out"
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 does not know aapt2's <id name="x"/> shorthand
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        RES_ARGS+=(-S "$dir/res")
        PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
}
for aar in "$T"/aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/classes"; done
for aar in "$T"/test-aars/*.aar; do # those that only the tests bring (androidx.test)
    [ -f "$aar" ] && [ ! -f "$T/aars/$(basename "$aar")" ] && unpack "$aar" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -A src/main/assets -I "$FRAMEWORK" \
    --custom-package "$PKG" --extra-packages "$PACKAGES" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS
