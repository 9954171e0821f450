#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ and every exploded AAR's res/ (app first: the first -S wins),
# writing R.java for the app and for each library package into $2 and the resource apk to $3.
set -euo pipefail
base="$1"; rdir="$2"; apk="$3"; aars="$4"
args=(-S "$base/src/main/res"); pkgs=()
for d in "$aars"/exploded/main/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
mkdir -p "$rdir"
# assets of the AARs (e.g. phone-number metadata) go into the apk too
rm -rf "$aars/assets"; mkdir -p "$aars/assets"
for a in "$aars"/exploded/main/*/assets; do [ -d "$a" ] && cp -r "$a"/. "$aars/assets"/; done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets"/. "$aars/assets"/
extra=$(IFS=:; echo "${pkgs[*]}")
exec aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" \
  -A "$aars/assets" --extra-packages "$extra" -J "$rdir" -F "$apk"
