#!/usr/bin/env bash
# Run by Maven at generate-sources (exec-maven-plugin). Maven puts no AAR on a class path, so this
# unpacks the AARs that copy-dependencies left in target/aars: each classes.jar (and libs/*.jar)
# goes into target/classes (androidx.test's into target/test-classes), and the app's resources are
# linked with the AARs' by Debian's aapt against framework-res.apk into target/aapt/resources.ap_,
# which Robolectric reads through com/android/tools/test_config.properties.
# The committed R.java files of the app and of androidx.fragment keep their values: every resource
# they name that exists is pinned to that id through a public.xml; aapt's copies of them are dropped.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
T=$top/target
FW=/usr/share/android-framework-res/framework-res.apk
R_FILES="src/main/java/com/welnelin/livescoresteward/R.java src/main/java/androidx/fragment/R.java"

rm -rf "$T/aar" "$T/aapt" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/aapt/res" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes/com/android/tools"

resdirs=()
pkgs=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  out=$T/classes
  [[ $n == androidx.test.* ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -rf META-INF)
  done
  [ -d "$d/res" ] || continue
  # Library resources as shipped need three rewrites for aapt 1.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
    -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  resdirs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'androidx.fragment' | sort -u | paste -sd: -)

cp -r src/main/res/. "$T/aapt/res/"
link() {
  aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S "$T/aapt/res" "${resdirs[@]}" \
    -I "$FW" --extra-packages "$extra" "$@"
}

# First pass: which resources exist at all.
link --output-text-symbols "$T/aapt" -J "$T/aapt" >/dev/null
# "type name" of each existing resource, names as R spells them.
awk '$2 != "styleable" {print $2, $3}' "$T/aapt/R.txt" | sort -u > "$T/aapt/existing.txt"

# The committed ids, as "type name id". aapt 1 needs attr as the first type (0x7f01), so the
# committed attr (0x7f04) and anim (0x7f01) ids of androidx.fragment.R are left to aapt: the
# fragment library reads only its animator, id and styleable fields.
awk '
  /static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
  type != "" && type !~ /^(styleable|attr|anim)$/ && /public static (final )?int [A-Za-z0-9_]+ *= *[0-9]+;/ {
    line = $0; sub(/.*int /, "", line); split(line, kv, /[ =;]+/); print type, kv[1], kv[2]
  }' $R_FILES | sort -u > "$T/aapt/committed.txt"

mkdir -p "$T/aapt/res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk 'NR == FNR { have[$1 " " $2] = 1; next }
       ($1 " " $2) in have && !seen[$1 " " $2]++ {
         name = $2; if ($1 == "style") gsub(/_/, ".", name)
         printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, name, $3
         # aapt 1 counts an id made by "@+id/" in a layout as undefined here.
         if ($1 == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name
       }' "$T/aapt/existing.txt" "$T/aapt/committed.txt"
  echo '</resources>'
} > "$T/aapt/res/values/public.xml"

# Second pass: the resource apk and the libraries' R classes.
link -F "$T/aapt/resources.ap_" -m -J "$T/generated-sources/aapt"
rm -f "$T/generated-sources/aapt/com/welnelin/livescoresteward/R.java" \
      "$T/generated-sources/aapt/androidx/fragment/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$T/aapt/res
android_merged_assets=$T/aapt/assets
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=com.welnelin.livescoresteward
EOF
