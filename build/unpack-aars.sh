#!/usr/bin/env bash
# Unzips each AAR into target/aar/<name>/ and its classes.jar and libs/*.jar into
# target/classes (test AARs: target/aar-test/<name>/ and target/test-classes).
set -euo pipefail
t="$1"
unpack() { # $1 AAR folder, $2 unpack root, $3 classes folder
  [ -d "$1" ] || return 0
  mkdir -p "$3"
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$2/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$3"; fi
    done
  done
}
unpack "$t/aar-files" "$t/aar" "$t/classes"
unpack "$t/aar-test-files" "$t/aar-test" "$t/test-classes"
