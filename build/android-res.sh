#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin in the initialize phase).
#   $1 = project basedir, $2 = build dir (target)
# Inputs : src/main/AndroidManifest.xml, src/main/res, src/main/assets,
#          target/aars/*.aar, target/aars-test/*.aar (copied there by maven-dependency-plugin)
# Outputs: target/classes, target/test-classes : the AARs' classes (classes.jar + libs/*.jar)
#          target/android/resources.ap_        : resource APK (Debian's aapt v1) for Robolectric
#          target/generated-sources/r/**/R.java : app R + one R per library package
#          (the pom compiles these into target/classes right after this script)
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?builddir}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 0. tools: install Debian's aapt + API-29 framework-res if missing (root on CI/dev machines)
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "[android-res] installing aapt android-framework-res" >&2
  if [ "$(id -u)" = 0 ]; then SUDO=""; else SUDO="sudo"; fi
  $SUDO apt-get install -y aapt android-framework-res >/dev/null 2>&1 || {
    $SUDO apt-get update >/dev/null 2>&1; $SUDO apt-get install -y aapt android-framework-res >/dev/null; }
fi

unz() { # unz ZIP DEST : extract with unzip, or the JDK's jar tool
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$(realpath "$1")"); fi
}

# 1. unpack AARs (copied by maven-dependency-plugin); put their classes on the class path
#    by extracting classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes)
# start from empty class dirs: kapt sees target/classes, and stale Hilt outputs there
# (processedrootsentinel, hilt_aggregated_deps) would stop Hilt from regenerating the component
rm -rf "$OUT/aar" "$OUT/aar-test" "$OUT/classes" "$OUT/test-classes"
for kind in "" "-test"; do
  [ -d "$OUT/aars$kind" ] || continue
  if [ -z "$kind" ]; then CLS=$OUT/classes; else CLS=$OUT/test-classes; fi
  for a in "$OUT/aars$kind"/*.aar; do
    [ -e "$a" ] || continue
    d="$OUT/aar$kind/$(basename "$a" .aar)"
    unz "$a" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$CLS"; done
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

WORK=$OUT/android; rm -rf "$WORK"; mkdir -p "$WORK/libres" "$WORK/appres"
GEN=$OUT/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN"

# 2. copy app res; aapt v1 has no 'navigation' resource type: move res/navigation/* to res/xml/
cp -r "$BASE/src/main/res/." "$WORK/appres/"
NAVS=""
if [ -d "$WORK/appres/navigation" ]; then
  mkdir -p "$WORK/appres/xml"
  for f in "$WORK/appres/navigation"/*.xml; do NAVS="$NAVS $(basename "$f" .xml)"; mv "$f" "$WORK/appres/xml/"; done
  rmdir "$WORK/appres/navigation"
fi
# aapt v1 resolves no forward @id/ references (aapt2 does): make them @+id/
find "$WORK/appres" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'

# 3. copy each AAR's res (sanitized for aapt v1) and collect its package name
SARGS=(); mkdir -p "$WORK/rtxt"
for d in "$OUT"/aar/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$WORK/rtxt/$pkg"   # the R symbols this library's code uses
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$WORK/libres/$n"
  SARGS+=(-S "$WORK/libres/$n")
done
# aapt v1 fixes: <id name=".."/> -> <item type="id" .../>; no format= on android: attrs inside
# declare-styleable; <dimen>N%</dimen> -> fraction item; forward @id/ references -> @+id/
find "$WORK/libres" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:([^"]+)"\s*/>#<attr name="android:\1"/>#g' \
  -e 's#<attr name="android:([^"]+)" format="[^"]*"\s*/>#<attr name="android:\1"/>#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
find "$WORK/libres" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#="@id/#="@+id/#g'

# API-30+ resource folders (e.g. values-v31) reference framework resources that API-29 lacks: drop them
find "$WORK/libres" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -print0 | xargs -0 -r rm -rf

# android:lStar (API 31) is used by androidx.core >= 1.7 but missing from API-29 framework-res:
# give aapt a second, tiny 'android' package (id 0x01, built with -x) that declares it with its
# real public id, so R.styleable.ColorStateListItem_android_lStar exists and works on SDK 35
mkdir -p "$WORK/lstar/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$WORK/lstar/AndroidManifest.xml"
cat > "$WORK/lstar/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$WORK/lstar/AndroidManifest.xml" -S "$WORK/lstar/res" -F "$WORK/lstar.apk"

# assets: src/main/assets plus the databases built from the SQL text in src/main/db (X.sql -> asset X)
mkdir -p "$WORK/assets"
cp -r "$BASE/src/main/assets/." "$WORK/assets/"
python3 "$BASE/build/make-dbs.py" "$BASE/src/main/db" "$WORK/assets"

# 4. one aapt run: resource APK (+ assets) and R.java for the app package; first -S wins on duplicates
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" -I "$WORK/lstar.apk" \
  -S "$WORK/appres" "${SARGS[@]}" \
  -A "$WORK/assets" \
  -J "$GEN" --output-text-symbols "$WORK" \
  -F "$WORK/resources.ap_"
set +x

# 5. aapt v1 knows no R.navigation: add it to the app's R, aliasing the ids of R.xml
if [ -n "$NAVS" ]; then
  APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
  RJ="$GEN/${APP_PKG//.//}/R.java"
  body=""; for n in $NAVS; do body="$body        public static final int $n = xml.$n;\n"; done
  sed -i "0,/^public final class R {/s//public final class R {\n    public static final class navigation {\n$body    }/" "$RJ"
fi
# 6. one small R class per library package: the library's own symbols (its R.txt) with the final
#    ids from the app's R.txt (like the Android Gradle plugin does; aapt's --extra-packages would
#    instead copy the whole app R into every package: ~50 x 2 MB of source here)
for f in "$WORK"/rtxt/*; do
  pkg=$(basename "$f"); dir="$GEN/${pkg//.//}"; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$1 " " $2 " " $3] = v; next }
    { k = $1 " " $2 " " $3; if (seen[k]++) next
      v = (k in val) ? val[k] : ($1 == "int[]" ? "{ }" : "0"); if (!(k in val)) missing++
      types[$2] = 1; body[$2] = body[$2] "        public static final " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in types) printf "    public static final class %s {\n%s    }\n", t, body[t]
          printf "}\n"
          if (missing) printf "[android-res] %s: %d symbols not in the final table (set to 0)\n", pkg, missing > "/dev/stderr" }
  ' "$WORK/R.txt" "$f" > "$dir/R.java"
done
echo "[android-res] $(ls "$GEN" -R | grep -c 'R.java') R.java files, apk $(du -h "$WORK/resources.ap_" | cut -f1)"
