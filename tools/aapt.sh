#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#
# Input  (copied by maven-dependency-plugin copy-dependencies in `initialize`):
#   target/aar/main/<g>/<a>/<v>/<a>-<v>.aar  every compile/runtime-scope AAR
#   target/aar/test/<g>/<a>/<v>/<a>-<v>.aar  every AAR of any scope (test-only = not in main)
# Output:
#   target/classes/        classes.jar + libs/*.jar of the main AARs, unzipped
#   target/test-classes/   classes.jar + libs/*.jar of the test-only AARs, unzipped
#   target/generated-sources/aapt/   R.java for the app package and every AAR package
#   target/app.ap_         the linked resources apk (resources.arsc, compiled XML, manifest)
#   target/test-classes/com/android/tools/test_config.properties  (read by Robolectric)
set -euo pipefail

BASEDIR=$(cd "${1:-.}" && pwd)
cd "$BASEDIR"
T="$BASEDIR/target"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
GEN="$T/generated-sources/aapt"
APK="$T/app.ap_"

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

APP_PACKAGE=$(manifest_package "$MANIFEST")

# AARs are built for aapt2; aapt v1 rejects <id name="x"/> ("Found tag id where item is
# expected"): rewrite it to the older equivalent <item type="id" name="x"/>.
fix_res_for_aapt1() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 |
    xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
}

# Unzip each foo.aar into foo/ (next to it); list those dirs in a stable order.
list_aars() {
  [ -d "$1" ] || return 0
  local a
  find "$1" -name '*.aar' | LC_ALL=C sort | while read -r a; do
    rm -rf "${a%.aar}"
    unzip -q -o "$a" -d "${a%.aar}"
    fix_res_for_aapt1 "${a%.aar}/res"
    echo "${a%.aar}"
  done
}
mapfile -t MAIN_AARS < <(list_aars "$T/aar/main" || true)
mapfile -t ALL_AARS < <(list_aars "$T/aar/test" || true)
TEST_ONLY_AARS=()
for d in "${ALL_AARS[@]}"; do
  rel=${d#"$T/aar/test/"}
  [ -d "$T/aar/main/$rel" ] || TEST_ONLY_AARS+=("$d")
done

# 1. AAR classes onto the class paths.
unzip_classes() { # dest aar-dir...
  local dest=$1; shift
  mkdir -p "$dest"
  local d j
  for d in "$@"; do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$dest"
    done
  done
  rm -f "$dest"/META-INF/MANIFEST.MF "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
}
unzip_classes "$T/classes" "${MAIN_AARS[@]}"
unzip_classes "$T/test-classes" "${TEST_ONLY_AARS[@]}"

# 2. One aapt (v1) link of the app's res plus every AAR's res.
RES_ARGS=()
[ -d "$BASEDIR/src/main/res" ] && RES_ARGS+=(-S "$BASEDIR/src/main/res")
EXTRA_PACKAGES=()
for d in "${MAIN_AARS[@]}" "${TEST_ONLY_AARS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  p=$(manifest_package "$d/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ]; then
    EXTRA_PACKAGES+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${EXTRA_PACKAGES[@]}" | LC_ALL=C sort -u | paste -sd: -)

ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS+=(-A "$BASEDIR/src/main/assets")

rm -rf "$GEN" "$APK"
mkdir -p "$GEN"
aapt package -f -m \
  --auto-add-overlay \
  --no-crunch \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" \
  -F "$APK"

# 3. Tell Robolectric where the binary resources and the manifest are.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF

echo "aapt.sh: ${#MAIN_AARS[@]} main AARs, ${#TEST_ONLY_AARS[@]} test-only AARs, R for $APP_PACKAGE + $(printf '%s\n' "${EXTRA_PACKAGES[@]}" | sort -u | grep -c .) library packages"
