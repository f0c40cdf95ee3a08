#!/usr/bin/env bash
# Compiles (and with "test" tests) the app in a build folder of its own, so that several builds can run
# side by side: build/check.sh NAME [maven goals...]. Errors land in target-NAME/errors.txt.
# EXTRA_EXCLUDES="pattern ..." leaves more files out of that build alone (patterns as in build/excludes).
set -u
name=${1:?name}; shift
cd "$(dirname "$0")/.."
export BUILD_DIR=$PWD/target-$name
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx5g}"
[ -d target/aar ] || mvn -q -f prepare.xml initialize
python3 build/prepare.py aapt sources || exit 1
mvn -q -B -o -Dbuild.dir="$BUILD_DIR" "${@:-compile}" > "$BUILD_DIR/build.log" 2>&1
rc=$?
grep -oE 'file:///[^ ]+ .*|\[ERROR\] /[^ ]+\.java:\[[0-9,]+\] .*' "$BUILD_DIR/build.log" | sed "s|file://$BUILD_DIR/src/||; s|$BUILD_DIR/src/||" | sort -u > "$BUILD_DIR/errors.txt"
echo "rc=$rc errors=$(wc -l < "$BUILD_DIR/errors.txt") (list: $BUILD_DIR/errors.txt, log: $BUILD_DIR/build.log)"
exit $rc
