#!/usr/bin/env bash
# Starts the REST backend stand-in (stubs/backend, with the user pool) on a free local port and the app under Robolectric
# from its launcher activity; prints the texts on screen and saves target/screenshot.png.
# usage: tools/start.sh [deep link, e.g. "$(scheme)://..."]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile -DskipTests
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/run-cp.txt > /dev/null
CP="target/test-classes:target/classes:$(cat target/run-cp.txt)"
mkdir -p target/start-classes
javac -nowarn -d target/start-classes -cp "$CP" tools/start/StartApp.java
PORT=${PORT:-8089}
java -cp "$CP" backend.BackendServer "$PORT" > target/backend.log 2>&1 &
BACKEND=$!
trap 'kill $BACKEND' EXIT
sleep 1
java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
  -Dstaypia.api.baseUrl="http://127.0.0.1:$PORT/v1/" -Dstaypia.finder.baseUrl="http://127.0.0.1:$PORT/finder/" \
  -Dstaypia.cognito.baseUrl="http://127.0.0.1:$PORT/cognito/" \
  -Dstart.link="${1:-}" -cp "target/start-classes:$CP" org.junit.runner.JUnitCore StartApp \
  | grep -E '^\.?(activity|text|screenshot):|^OK|^FAILURES|^Tests run|Exception|^\s+at com\.valrevo' || true
