#!/usr/bin/env bash
# Run by Maven: unpacks the AARs onto the class paths, links the resources with Debian's aapt2
# into target/app.ap_ and the R classes, and writes Robolectric's test_config.properties.
set -euo pipefail
PKG=com.ropps.anime.battle
FW=/usr/share/android-framework-res/framework-res.apk
T=target
if ! command -v aapt2 >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
mkdir -p "$T/aar" "$T/flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
libs=(); flats=()
unpack() {
  local aar d j
  for aar in $(tr ':' ' ' < "$1"); do
    d="$T/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    if [ "$2" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then libs+=("$d"); fi
  done
}
unpack "$T/aars-main.txt" "$T/classes"
unpack "$T/aars-test.txt" "$T/test-classes"
# Maven lists dependents before their dependencies; aapt2 link: the last -R wins, so reverse.
for ((i=${#libs[@]}-1; i>=0; i--)); do
  d=${libs[$i]}; f="$T/flat/$(basename "$d").zip"
  aapt2 compile --dir "$d/res" -o "$f"
  flats+=(-R "$f")
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link --auto-add-overlay -I "$FW" --manifest src/main/AndroidManifest.xml \
  "${flats[@]}" -R "$T/flat/app.zip" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --java "$T/generated-sources/r" --output-text-symbols "$T/R.txt" -o "$T/app.ap_"
for d in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ "$pkg" != "$PKG" ] || continue
  out="$T/generated-sources/r/${pkg//.//}"; mkdir -p "$out"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ {
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$T/R.txt" "$d/R.txt" > "$out/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
