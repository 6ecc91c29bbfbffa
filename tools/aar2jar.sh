#!/usr/bin/env bash
# Pre-step, run once before `mvn` (idempotent, fast when nothing is missing):
#  1. installs the tiny build extension local.build:aar-handler:1 (only a components.xml that maps
#     <type>aar</type> to "the .jar beside it, on the class path") into the local repository;
#  2. asks Maven to resolve the project; for every jar it cannot find, fetches the .aar of the same
#     coordinates and writes its classes.jar next to it as <artifactId>-<version>.jar.
# Afterwards every AAR in the transitive closure - declared with <type>aar</type> or without a type,
# as Material's and Compose's POMs do - resolves to a jar on the compile and test class path.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd); proj=$(dirname "$here")
REPO=${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}
MVN=(mvn -B -Dmaven.repo.local="$REPO")
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
work=$proj/target/aar2jar; mkdir -p "$work"

# 1. the extension jar, written straight into the local repository (untracked files count as installed)
hdir=$REPO/local/build/aar-handler/1
if [ ! -f "$hdir/aar-handler-1.jar" ] || [ "$here/aar-handler/META-INF/plexus/components.xml" -nt "$hdir/aar-handler-1.jar" ]; then
  mkdir -p "$hdir"
  (cd "$here/aar-handler" && jar cf "$hdir/aar-handler-1.jar" META-INF)
  printf '<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId><artifactId>aar-handler</artifactId><version>1</version></project>\n' > "$hdir/aar-handler-1.pom"
fi

# 2. resolve; convert whatever jar is missing
for round in 1 2 3 4 5; do
  if "${MVN[@]}" -f "$proj/pom.xml" "$DEP:resolve" > "$work/resolve.log" 2>&1; then
    # an AAR that is published with a jar too (e.g. Glide) resolves as that jar: fetch its .aar as well, for its
    # resources and R (aapt-res.sh reads the .aar beside a class path jar)
    both=$(grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' "$work/resolve.log" | sort -u | while IFS=: read -r g a _ v; do
             d=$REPO/${g//.//}/$a/$v
             [ ! -f "$d/$a-$v.aar" ] && grep -q '<packaging>aar</packaging>' "$d/$a-$v.pom" 2>/dev/null && echo "$g:$a:$v"
           done || true)
    for c in $both; do (cd "$work" && "${MVN[@]}" -q "$DEP:get" -Dartifact="$c:aar" -Dtransitive=false > /dev/null 2>&1) || true; done
    echo "aar2jar: all dependencies resolve (round $round)"; exit 0
  fi
  missing=$(grep -E 'could not be resolved|Could not find artifact|was not found in' "$work/resolve.log" \
            | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' | sort -u \
            | grep -v '^com\.weltatix:mobile:' || true)
  if [ -z "$missing" ]; then echo "aar2jar: resolution failed, not for a missing jar:"; grep ERROR "$work/resolve.log" | head -20; exit 1; fi
  echo "aar2jar: round $round: $(echo "$missing" | wc -l) jar(s) missing; fetching their AARs"
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
    for c in $missing; do IFS=: read -r g a _ v <<<"$c"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'; } > "$work/fetch-pom.xml"
  if ! "${MVN[@]}" -f "$work/fetch-pom.xml" "$DEP:resolve" > "$work/fetch.log" 2>&1; then
    echo "aar2jar: some missing jars have no AAR either:"; grep ERROR "$work/fetch.log" | head -20; exit 1
  fi
  for c in $missing; do IFS=: read -r g a _ v <<<"$c"
    d=$REPO/${g//.//}/$a/$v
    if unzip -l "$d/$a-$v.aar" | grep -q ' libs/.*\.jar$'; then   # e.g. emoji2: merge libs/*.jar into the jar
      t=$work/merge/$a; rm -rf "$t"; mkdir -p "$t/x"; unzip -q -o "$d/$a-$v.aar" 'classes.jar' 'libs/*.jar' -d "$t"
      for j in "$t"/classes.jar "$t"/libs/*.jar; do unzip -q -o "$j" -d "$t/x"; done
      (cd "$t/x" && jar cf "$d/$a-$v.jar.tmp" .)
    else
      unzip -p "$d/$a-$v.aar" classes.jar > "$d/$a-$v.jar.tmp"
    fi
    mv "$d/$a-$v.jar.tmp" "$d/$a-$v.jar"
  done
done
echo "aar2jar: gave up after 5 rounds"; exit 1
