#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes where javac and surefire
# see them, and links the app's resources with every AAR's res/ through Debian's aapt: R.java for
# the app, for each library package and for ir.jalratro.pdialogs, plus target/resources.ap_ and
# Robolectric's test_config.properties.
set -euo pipefail
target=$1
root=$(pwd)
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-aar-classes" "$gen" "$target/test-classes/com/android/tools"

res_args=()
packages=ir.jalratro.pdialogs
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    case $(basename "$aar") in
        androidx.test.*) classes=$target/test-aar-classes ;;
        *) classes=$target/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    rm -rf "$classes/META-INF"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages=$packages:$pkg
    fi
done

aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets --auto-add-overlay --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=ir.tallevio.client
PROPS
