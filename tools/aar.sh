#!/usr/bin/env bash
# aar.sh unpack <basedir> <build dir> <framework-res.apk>
#   unzips every target/aar-files/<groupId>.<artifactId>.aar into target/aars/<groupId>.<artifactId>/
# aar.sh aapt <basedir> <build dir> <framework-res.apk>
#   compiles the app's resources together with those of every AAR into target/resources.ap_
#   (what Robolectric loads) and writes R.java for the app package and for every AAR package
#   (--extra-packages) into target/generated-sources/r.
set -euo pipefail
MODE=$1; BASE=$2; T=$3; FW=$4
AARS=$T/aars; RES=$T/aar-res; GEN=$T/generated-sources/r

unpack() {
  mkdir -p "$AARS"
  for f in "$T"/aar-files/*.aar; do
    [ -e "$f" ] || continue
    d="$AARS/$(basename "$f" .aar)"
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue        # already unpacked
    rm -rf "$d"; mkdir -p "$d"
    if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
    touch "$d"
  done
}

compile_res() {
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }
  rm -rf "$RES" "$GEN" "$T/r-txt"; mkdir -p "$RES" "$GEN" "$T/r-txt"
  local app_pkg; app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
  # stand-in for android:lStar (API 31) inside declare-styleables: the R field keeps its name
  # (Styleable_android_lStar), so library code that reads it still links
  mkdir -p "$RES/_compat/values"
  printf '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n    <attr name="android_lStar" format="float"/>\n</resources>\n' > "$RES/_compat/values/compat_attrs.xml"
  local S_ARGS=(-S "$BASE/src/main/res") LIBS=() d n pkg
  for d in "$AARS"/*/; do
    n=$(basename "$d")
    if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && LIBS+=("$pkg=$d/R.txt")
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$RES/$n"
      # aapt (v1) and Debian's API 29 framework-res.apk cannot take everything that AARs built by
      # aapt2 contain; rewrite those resource files:
      #  - <id name="x"/> (aapt2 only) -> <item name="x" type="id"/>
      #  - <attr format=".." name="android:x"/> in a declare-styleable: aapt1 wants no format on android: attrs
      #  - android:lStar (API 31) is unknown to API 29 framework-res: stand-in attr in styleables, dropped elsewhere
      find "$RES/$n" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar"/>#g' \
        -e '/<item name="android:lStar">/d' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      { grep -rlE 'android:lStar' "$RES/$n" || true; } | xargs -r sed -i -E 's/[[:space:]]+android:lStar="[^"]*"//g'
      #  - resource folders for API 30+ (-v30 ...): their android: names are unknown to API 29 framework-res; the
      #    unqualified resources stay
      find "$RES/$n" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\(-.*\)?$' -exec rm -rf {} +
      #  - @id/x before its @+id/x in a layout (aapt2 takes forward references, aapt1 does not) -> @+id/x
      find "$RES/$n" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      #  - <macro name="m">v</macro> (aapt2 only, material 1.7+): every @macro/m is replaced by v, the macros dropped
      if grep -rq '<macro ' "$RES/$n"; then
        python3 - "$RES/$n" <<'PY'
import os, re, sys
root = sys.argv[1]; macros = {}; files = []
for d, _, fs in os.walk(root):
    files += [os.path.join(d, f) for f in fs if f.endswith('.xml')]
for f in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2)
def value(name, seen=()):
    v = macros[name]
    return value(v[7:], seen + (name,)) if v.startswith('@macro/') and name not in seen else v
for f in files:
    t = open(f, encoding='utf-8').read()
    u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    u = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: value(m.group(1)), u)
    if u != t: open(f, 'w', encoding='utf-8').write(u)
PY
      fi
      S_ARGS+=(-S "$RES/$n")
    fi
  done
  # R classes of the project's own other namespaces (src/main/r-symbols/<package>.txt, in R.txt form)
  for d in "$BASE"/src/main/r-symbols/*.txt; do [ -e "$d" ] && LIBS+=("$(basename "$d" .txt)=$d"); done
  S_ARGS+=(-S "$RES/_compat")
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" "${S_ARGS[@]}" \
    -A "$BASE/src/main/assets" -I "$FW" -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T/r-txt"
  # R classes of the libraries: the symbols of each AAR's R.txt, with the ids of the merged table
  local lib out
  for lib in "${LIBS[@]}"; do
    pkg=${lib%%=*}; out="$GEN/${pkg//.//}/R.java"
    [ -f "$out" ] && continue
    mkdir -p "$(dirname "$out")"
    awk -v pkg="$pkg" '
      FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ +[^ ]+ +[^ ]+ +/, "", v); full[k]=v; typ[k]=$1; next }
      { k=$2" "$3; if (!(k in full)) { missing++; next }
        if (!($2 in seen)) { seen[$2]=1; order[++nc]=$2 }
        body[$2]=body[$2] "    public static " typ[k] " " $3 " = " full[k] ";\n" }
      END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
            for (i=1;i<=nc;i++) { c=order[i]; printf "  public static final class %s {\n    private %s() {}\n%s  }\n", c, c, body[c] }
            print "}"
            if (missing) printf "%s: %d symbols of R.txt not in the merged table\n", pkg, missing > "/dev/stderr" }
    ' "$T/r-txt/R.txt" "${lib#*=}" > "$out"
  done
  echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs, R classes for $app_pkg and ${#LIBS[@]} AAR packages -> $T/resources.ap_"
}

case "$MODE" in unpack) unpack ;; aapt) compile_res ;; *) echo "usage: $0 unpack|aapt basedir builddir framework-res.apk" >&2; exit 2 ;; esac
