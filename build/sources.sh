#!/usr/bin/env bash
# Copies src/main/java into the build's source folder, leaving out each file named in build/left-out.txt
# (one path a line, relative to src/main/java; '#' starts a comment). The list shrinks as parts come in.
# usage: sources.sh ROOT OUT_DIR
set -euo pipefail
root=$(cd "$1" && pwd); out=$2
list="$root/build/left-out.txt"
rm -rf "$out"; mkdir -p "$out"
# classes of files that are left out now must not linger from an earlier build
rm -rf "$(dirname "$out")/classes"
cd "$root/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort > "$out.all"
if [ -f "$list" ]; then
  sed 's/#.*//; s/[[:space:]]*$//; /^$/d' "$list" | sort -u > "$out.skip"
  comm -23 "$out.all" "$out.skip" > "$out.keep"
else
  cp "$out.all" "$out.keep"
fi
xargs -a "$out.keep" -d '\n' cp -p --parents -t "$out"
echo "sources: $(wc -l < "$out.keep") of $(wc -l < "$out.all") files in the build"
