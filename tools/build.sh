#!/usr/bin/env bash
# Builds and tests from a clean machine of this kind (x86_64 or arm64): Debian's aapt + framework-res and gcc
# if absent, the AAR pre-step, then Maven. Arguments go to Maven (default: test).
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v gcc >/dev/null || need+=(gcc)
command -v mvn >/dev/null || need+=(maven)
command -v javac >/dev/null || need+=(openjdk-17-jdk-headless)
if [ ${#need[@]} -gt 0 ]; then
  SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq "${need[@]}"
fi
REPO=${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}
bash tools/aar2jar.sh
# the test classes run side by side in half the machine's cores' JVMs, at least 2 (pom: test.forks)
forks=$(( $(nproc) / 2 )); [ "$forks" -ge 2 ] || forks=2
exec mvn -B -Dmaven.repo.local="$REPO" -Dtest.forks="$forks" "${@:-test}"
