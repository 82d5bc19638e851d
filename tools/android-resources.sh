#!/usr/bin/env bash
# Build-time Android glue for a Maven-only build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# (copy-dependencies, includeTypes=aar) has copied every AAR file into
# target/aar-files/main (compile+runtime scope) and target/aar-files/test.
#
#  0. unzips each AAR into target/aar/<name>/ or target/aar-test/<name>/;
#  1. puts each AAR's classes.jar (+ libs/*.jar) on the class path by
#     unzipping it into target/classes (test AARs: target/test-classes);
#  2. compiles the res/ of every AAR and of the app with aapt2;
#  3. links them against framework-res.apk (+ a stub of the newer android:attr
#     ids, see ANDROID_ALL_JAR) into target/android/resources.apk, with R.java
#     for the app package; then an R class for every AAR package from its R.txt;
#  4. writes com/android/tools/test_config.properties for Robolectric;
#  5. links the sources of src/main/java, less those that tools/out-of-build.txt
#     names (a path, or a folder ending in /), into target/src-in for kotlinc and javac.
set -euo pipefail
export LC_ALL=C            # sort/join must agree on the collation

BASEDIR=${1:?basedir}
BUILD=${2:?build dir}
AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# android-all jar (optional): when given, attributes that android.R.attr of that
# SDK has and framework-res.apk (API 29) lacks (android:lStar, ...) are put in a
# small stub APK of package "android" with their real public ids, and aapt2
# links against it too. Newer AndroidX resources need this.
ANDROID_ALL_JAR=${3:-}

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
OUT="$BUILD/android"
FLAT="$OUT/flat"
RGEN="$BUILD/generated-sources/r"

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found (apt-get install -y aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

rm -rf "$OUT" "$RGEN" "$BUILD/aar" "$BUILD/aar-test"
mkdir -p "$FLAT" "$RGEN" "$BUILD/classes" "$BUILD/test-classes/com/android/tools" "$BUILD/aar" "$BUILD/aar-test"

# ---- 0. unpack the AARs (plexus-archiver has no 'aar' unarchiver) -------------
unpack_aar() { unzip -qqo "$1" -d "$2"; rm -rf "$2/jni"; }   # native libs are never used on the JVM
for f in "$BUILD"/aar-files/main/*.aar; do [ -f "$f" ] && unpack_aar "$f" "$BUILD/aar/$(basename "$f" .aar)"; done
for f in "$BUILD"/aar-files/test/*.aar; do [ -f "$f" ] && unpack_aar "$f" "$BUILD/aar-test/$(basename "$f" .aar)"; done

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# ---- 1. AAR classes onto the class path ------------------------------------
unzip_classes() { # $1 = unpacked aar dir, $2 = destination
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$2"      # keeps META-INF/*.kotlin_module (Kotlin needs them)
  done
}
for d in "$BUILD"/aar/*/; do [ -d "$d" ] && unzip_classes "$d" "$BUILD/classes"; done
for d in "$BUILD"/aar-test/*/; do [ -d "$d" ] && unzip_classes "$d" "$BUILD/test-classes"; done

# ---- 2. aapt2 compile ------------------------------------------------------
OVERLAYS=()
ASSETS=()
APP_PACKAGE=$(manifest_package "$MANIFEST")
for d in "$BUILD"/aar/*/ "$BUILD"/aar-test/*/; do
  [ -d "$d" ] || continue
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    "$AAPT2" compile --legacy --no-crunch --dir "$d/res" -o "$FLAT/$name.zip"
    OVERLAYS+=(-R "$FLAT/$name.zip")
  fi
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && ASSETS+=(-A "$d/assets")
done
if [ -d "$APP_RES" ]; then
  "$AAPT2" compile --dir "$APP_RES" -o "$FLAT/app.zip"
  OVERLAYS+=(-R "$FLAT/app.zip")        # last overlay wins: the app overrides libraries
fi
[ -d "$APP_ASSETS" ] && ASSETS+=(-A "$APP_ASSETS")

# ---- 3. aapt2 link -----------------------------------------------------------
INCLUDES=(-I "$FRAMEWORK_RES")
if [ -n "$ANDROID_ALL_JAR" ]; then
  STUB="$OUT/android-attrs-stub"
  mkdir -p "$STUB/res/values"
  # public attrs of framework-res.apk (API 29)
  aapt dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$STUB/fw-attrs.txt"
  # android.R.attr of the android-all jar (the SDK Robolectric runs), minus those
  javap -constants -cp "$ANDROID_ALL_JAR" 'android.R$attr' \
    | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort -k1,1 \
    | join -v1 - "$STUB/fw-attrs.txt" > "$STUB/new-attrs.txt"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    while read -r name id; do
      printf '  <attr name="%s"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"
    done < "$STUB/new-attrs.txt"
    echo '</resources>'
  } > "$STUB/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
  "$AAPT2" compile --dir "$STUB/res" -o "$STUB/res.zip"
  "$AAPT2" link -x --manifest "$STUB/AndroidManifest.xml" -o "$STUB/android-attrs-stub.apk" "$STUB/res.zip"
  INCLUDES+=(-I "$STUB/android-attrs-stub.apk")
fi
"$AAPT2" link "${INCLUDES[@]}" \
  --manifest "$MANIFEST" \
  -o "$OUT/resources.apk" \
  --java "$RGEN" \
  --auto-add-overlay \
  --output-text-symbols "$OUT/R.txt" \
  "${ASSETS[@]}" \
  "${OVERLAYS[@]}"

# ---- 3b. R classes of the libraries ---------------------------------------------
# Like the Android Gradle plugin: each library package gets an R class with only
# the symbols of its own R.txt, valued from the app's final table ($OUT/R.txt).
# (aapt2 --extra-packages would give every package the whole table: ~1.4 MB of
# source per package, and javac/kotlinc time grows accordingly.)
gen_library_r() { # $1 = package, rest = library R.txt files
  local pkg=$1; shift
  local dir="$RGEN/${pkg//.//}"
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR {                                   # the final table
      if ($1 == "int[]") full[$2 " " $3] = "int[]\t" substr($0, index($0, "{"))
      else full[$2 " " $3] = "int\t" $4
      next
    }
    {
      key = $2 " " $3
      if (key in seen) next
      seen[key] = 1
      if (!(key in full)) { missing++; next }
      split(full[key], f, "\t")
      if (!($2 in body)) order[++ntypes] = $2
      body[$2] = body[$2] "    public static final " f[1] " " $3 " = " f[2] ";\n"
    }
    END {
      print "/* Generated by tools/android-resources.sh from the library R.txt and the final resource table. */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= ntypes; i++) {
        t = order[i]
        printf "  public static final class %s {\n    private %s() {}\n%s  }\n", t, t, body[t]
      }
      print "}"
      if (missing) printf "note: %s: %d R.txt symbols are not in the final table (an older version of a dependency had them); left out\n", pkg, missing > "/dev/stderr"
    }' "$OUT/R.txt" "$@" > "$dir/R.java"
}
declare -A RTXT=()
for d in "$BUILD"/aar/*/ "$BUILD"/aar-test/*/; do
  [ -d "$d" ] && [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  RTXT[$pkg]="${RTXT[$pkg]:-} $d/R.txt"     # two AARs may share a package
done
for pkg in "${!RTXT[@]}"; do
  # shellcheck disable=SC2086
  gen_library_r "$pkg" ${RTXT[$pkg]}
done

# ---- 4. Robolectric build-system API (binary resources) ----------------------
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.apk
android_custom_package=$APP_PACKAGE
EOF
# ---- 5. the sources in the build ------------------------------------------------
SRC_IN="$BUILD/src-in"
rm -rf "$SRC_IN"; mkdir -p "$SRC_IN"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | awk 'FNR == NR { sub(/[ \t]*#.*/, ""); if ($0 != "") out[++n] = $0; next }
         { for (i = 1; i <= n; i++) if ($0 == out[i] || (out[i] ~ /\/$/ && index($0, out[i]) == 1)) next; print }' \
      "$BASEDIR/tools/out-of-build.txt" - \
  | while read -r f; do mkdir -p "$SRC_IN/$(dirname "$f")"; ln -s "$BASEDIR/src/main/java/$f" "$SRC_IN/$f"; done

echo "android-resources: linked $(( ${#OVERLAYS[@]} / 2 )) resource sets; R for $APP_PACKAGE + ${#RTXT[@]} library packages"
