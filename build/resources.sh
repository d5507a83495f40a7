#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): puts the AARs' classes on the class path,
# makes R with Debian's aapt, and writes Robolectric's test_config.properties.
set -e
target=$1; base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/generated-sources/r" "$target/generated-sources/r-lib"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/generated-sources/r-lib" "$target/test-config/com/android/tools"
pkgs=(com.naver.linewebtoon com.naver.linewebtoon.kpay com.renravik.webtoon com.nhn.android.searchserviceapi com.meishu.sdk com.kwad.sdk)
res=()
for a in "$target"/aar/*.aar; do
  d="${a%.aar}/"; [ -d "$d" ] && continue
  unzip -qo "$a" -d "$d"
  # Debian's aapt reads <item type="id"> only, not the newer <id> tag
  [ -d "$d"res/values ] && sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' "$d"res/values/*.xml
done
for d in "$target"/aar/*/; do
  out="$target/classes"; case "$d" in */monitor*|*/tracing*) out="$target/test-classes";; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$out" 2>/dev/null || true; done
  # kotlinc finds the top-level functions of a library (core-ktx's edit, viewModelScope) by its .kotlin_module
  for j in "$d"classes.jar; do [ -f "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; done
  [ -d "$d"res ] && res+=(-S "${d}res")
  p=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -f "$d"R.txt ] && [ -s "$d"R.txt ] && pkgs+=("$p")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
# the libraries' R classes go where kotlinc does not look: as Java source roots they hide the libraries' nested classes from it
(cd "$target/generated-sources/r" && find . -name R.java | grep -vE '^\./com/(naver|renravik|nhn)/' | while read -r f; do
  mkdir -p "../r-lib/$(dirname "$f")"; mv "$f" "../r-lib/$f"; done)
cat > "$target/test-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.naver.linewebtoon.cn
P
