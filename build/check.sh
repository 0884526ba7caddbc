#!/usr/bin/env bash
# Developer aid: compiles everything (src/main/java, stubs/java, R) into a private folder and
# prints javac's errors, optionally only those of files whose path matches $1.
# Needs one `mvn generate-sources` run first (unpacked AARs in target/classes, target/cp.txt).
cd "$(dirname "$0")/.."
d=$(mktemp -d /tmp/check.XXXX)
R_OUT=$d bash build/android-resources.sh /usr/share/android-framework-res/framework-res.apk >/dev/null 2>$d/aapt.txt || { cat $d/aapt.txt; }
find src/main/java stubs/java $d/generated-sources/r -name '*.java' > $d/files.txt
mkdir -p $d/out
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -d $d/out -cp "target/classes:$(cat target/cp.txt)" @$d/files.txt > $d/errors.txt 2>&1
if [ -n "$1" ]; then grep -A3 -E "$1" $d/errors.txt | grep -v '^--$'; else cat $d/errors.txt; fi
echo "total errors: $(grep -c ': error:' $d/errors.txt)  (full list: $d/errors.txt)"
