#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the classes of the AARs that the dependency plugin
# copied into target/aar, then makes R.java and the resource package with Debian's aapt, and the
# test_config.properties by which Robolectric finds the manifest and that package.
set -eu
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar-res $T/generated-sources/r
res=(-S src/main/res)
packages=()
# The support library's classes first, so that androidx's win where both ship a class.
for aar in $(ls $T/aar/*.aar | grep -v /androidx) $(ls $T/aar/androidx*.aar); do
    name=$(basename "$aar" .aar)
    dir=$T/aar-res/$name
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
    out=$T/classes
    case $name in androidx.test.*) out=$T/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $out
    done
    # The support library's resources clash with androidx's and none of the app's code uses them.
    case $name in com.android.support.*|android.arch.*) continue ;; esac
    if [ -d "$dir/res" ]; then
        # aapt knows an id item by <item type="id">, the older form of aapt2's <id>.
        grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g'
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorvivio.android.font.antimtech.typewriterfontphotomessage
EOF
