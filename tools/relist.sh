#!/usr/bin/env bash
# Recomputes excluded-sources.txt: compiles, lists every source file the compilers reject, and repeats until the
# build (main and test sources) is green. `tools/relist.sh --fresh` starts from an empty list, so that every file
# that compiles now comes off it; without it, the current list is the start. Needs one `mvn test-compile` online first.
set -uo pipefail
cd "$(dirname "$0")/.."
D=$(pwd)
[ "${1:-}" = --fresh ] && : > excluded-sources.txt
for i in $(seq 1 60); do
  mvn -B -o -q test-compile > target/relist.log 2>&1 && { echo "green after $i rounds"; exit 0; }
  grep -oE "(file://)?$D/target/(app|test)-src/[^:]+\.(kt|java)" target/relist.log \
    | sed -E "s#^(file://)?$D/target/app-src/#src/main/java/#; s#^(file://)?$D/target/test-src/#src/test/java/#" \
    | sort -u > target/relist.bad
  n=$(wc -l < target/relist.bad)
  echo "round $i: $n files rejected"
  [ "$n" = 0 ] && { grep ERROR target/relist.log | head -20; exit 1; }
  sort -u -o excluded-sources.txt excluded-sources.txt target/relist.bad
done
exit 1
