#!/usr/bin/env bash
# Android build steps that Maven has no plug-in for (run by exec-maven-plugin in generate-sources):
#  1. copies src/main/java and src/test/java less the files listed in excluded-sources.txt to
#     target/app-src and target/test-src;
#  2. unpacks each AAR (paths from dependency:build-classpath) and puts its classes on the class path;
#  3. runs Debian's aapt over src/main/res and the AARs' res: R classes and the resource apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources (main and test), less the listed files that don't compile yet
listed() { { grep -v '^\s*\(#\|$\)' excluded-sources.txt || true; } | { grep "^$1" || true; } | sed "s#^$1##"; }
rm -rf $T/app-src $T/test-src && mkdir -p $T/app-src $T/test-src
cp -a src/main/java/. $T/app-src/
[ -d src/test/java ] && cp -a src/test/java/. $T/test-src/
listed src/main/java/ | (cd $T/app-src && xargs -r rm -f)
listed src/test/java/ | (cd $T/test-src && xargs -r rm -f)
if git cat-file -e ede30be 2>/dev/null; then
  left=$(listed src/main/java/ | sed 's#^#src/main/java/#' | grep -cxF -f <(git ls-tree -r --name-only ede30be -- src/main/java) || true)
else
  left=$(listed src/main/java/ | wc -l)
fi
echo "first-commit sources compiled: $((1407 - left)) of 1407"

# 2. AARs
# target/classes is rebuilt from the AARs each time, so no class of a file now on the list is left from a build before
rm -rf $T/classes && mkdir -p $T/aars $T/classes
res_args=() ; pkgs=()
for aar in $(tr ':' ' ' < $T/aar-paths.txt); do
  name=$(basename "$aar" .aar); dir=$T/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 1 can't read some aapt2-only syntax: rewrite the unpacked copy
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#(<attr\b[^>]*?) format="[^"]*"([^>]*name="android:)#$1$2#g;
        s#(<attr\b[^>]*name="android:[^"]*")([^>]*?) format="[^"]*"#$1$2#g;
        s#="\@id/#="\@+id/#g;
        s#<dimen name="([^"]+)">([0-9.]+)%</dimen>#<item type="dimen" name="$1" format="fraction">$2%</item>#g;'
      # <macro>: substitute the uses, drop the definitions
      macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir/res" || true)
      if [ -n "$macros" ]; then
        while IFS= read -r m; do
          k=$(sed -E 's#<macro name="([^"]+)">.*#\1#' <<<"$m"); v=$(sed -E 's#<macro name="[^"]+">([^<]*)</macro>#\1#' <<<"$m")
          grep -rl "@macro/$k\b" "$dir/res" | xargs -r sed -i "s#@macro/$k\b#$v#g"
        done <<<"$macros"
        grep -rl '<macro ' "$dir/res" | xargs -r sed -i -E 's#<macro name="[^"]+">[^<]*</macro>##g'
      fi
      if [ -d "$dir/res/navigation" ]; then
        mkdir -p "$dir/res/xml"; mv "$dir"/res/navigation/* "$dir/res/xml/"; rmdir "$dir/res/navigation"
        grep -rl '@navigation/' "$dir/res" | xargs -r sed -i 's#@navigation/#@xml/#g'
      fi
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# 3. resources
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.valrevo.staypia' | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_ > $T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
# the library R files carry tens of MB of javadoc: strip it
find $T/generated-sources/r -name R.java -print0 | xargs -0 perl -0pi -e 's#/\*\*.*?\*/##gs'
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.valrevo.staypia
PROPS
