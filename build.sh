#!/bin/bash
# Runs in Maven's generate-sources phase (argument: the build directory).
# 1. Copies src/main/java, stubs/ and src/test/java, less the files listed in left-out.txt (or in
#    the file that $LEFT_OUT names) and the given R.java (aapt's R stands in its place), into
#    $B/src, $B/stubs and $B/test, the source roots that are compiled.
# 2. Unpacks every AAR (classes into $B/classes, res kept for aapt), mends what Debian's
#    aapt (aapt1) rejects in AAR resources, and packages the app's resources with aapt,
#    generating R for the app and for every AAR package.
set -e
cd "$(dirname "$0")"
B=${1:-target}; mkdir -p "$B"; B=$(cd "$B" && pwd)
rm -rf "$B/src"; mkdir -p "$B/src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$B/all-sources.txt"
grep -v '^#' "${LEFT_OUT:-left-out.txt}" | sed '/^$/d' | sort > "$B/left-out.sorted"
echo com/rendalor/cn/lite/R.java >> "$B/left-out.sorted"; sort -o "$B/left-out.sorted" "$B/left-out.sorted"
comm -23 "$B/all-sources.txt" "$B/left-out.sorted" > "$B/built-sources.txt"
tar -C src/main/java -cf - -T "$B/built-sources.txt" | tar -C "$B/src" -xf -
rm -rf "$B/stubs"; mkdir -p "$B/stubs"
(find stubs -type f \( -name '*.java' -o -name '*.kt' \) | sort | comm -23 - "$B/left-out.sorted" | sed 's#^stubs/##') > "$B/built-stubs.txt"
tar -C stubs -cf - -T "$B/built-stubs.txt" | tar -C "$B/stubs" -xf -
rm -rf "$B/test"; mkdir -p "$B/test"
(find src/test/java -type f -name '*.java' 2>/dev/null | sort | comm -23 - "$B/left-out.sorted" | sed 's#^src/test/java/##') > "$B/built-tests.txt"
tar -C src/test/java -cf - -T "$B/built-tests.txt" | tar -C "$B/test" -xf -

# classes are rebuilt from scratch each time, so no class of a file now left out lingers
rm -rf $B/classes; X=$B/aarx; mkdir -p $X $B/classes $B/generated-sources/r
S=(); PKGS=()
for a in $B/aar/*.aar; do
  n=$(basename "$a" .aar); d=$X/$n
  if [ ! -f $d/.done ]; then
    rm -rf $d; mkdir -p $d; unzip -qo "$a" -d $d
    if [ -d $d/res ]; then
      find $d/res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      find $d/res -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch $d/.done
  fi
  # classes, and the Kotlin module files that let Kotlin see a library's top-level functions
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $B/classes -x 'META-INF/*' && { unzip -qo $d/classes.jar 'META-INF/*.kotlin_module' -d $B/classes 2>/dev/null || true; }
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && S+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && PKGS+=($p)
done
PKGS+=(com.rendalor.ui)  # the ui module's own R (its AttributeView styleables), generated like a library's
extra=$(IFS=:; echo "${PKGS[*]}")
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $B/generated-sources/r -F $B/classes/resources.ap_ \
  --extra-packages "$extra"
mkdir -p $B/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.rendalor.cn.lite\n' \
  "$B/classes/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $B/classes/com/android/tools/test_config.properties
