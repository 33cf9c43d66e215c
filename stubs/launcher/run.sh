#!/usr/bin/env bash
# Starts the app in a desktop window (stubs/launcher/launcher/AppLauncher.java under Robolectric),
# talking to the music API stand-in on 127.0.0.1:8089. Stop: close the window or Ctrl+C.
set -euo pipefail
cd "$(dirname "$0")/../.."
PORT=8089
PIDS=()
cleanup() { for p in "${PIDS[@]}"; do kill "$p" 2>/dev/null || true; done; }
trap cleanup EXIT
trap 'exit 130' INT TERM

mvn -B -q test-compile
mvn -B -q dependency:build-classpath -DincludeArtifactIds=gson -Dmdep.outputFile=target/gson.cp
java -cp "target/test-classes:$(cat target/gson.cp)" musicapi.MusicApiServer $PORT &
PIDS+=($!)

if [ -z "${DISPLAY:-}" ]; then
  command -v Xvfb >/dev/null || { apt-get update -q && apt-get install -y -q xvfb; }
  Xvfb :99 -screen 0 1024x768x24 &
  PIDS+=($!)
  export DISPLAY=:99
  sleep 1
fi

# surefire hands -D properties given to mvn to the test JVM (-DargLine would not: the pom sets argLine)
mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dmusic.api.url=http://127.0.0.1:$PORT "$@"
