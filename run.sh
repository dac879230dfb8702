#!/usr/bin/env bash
# Starts the app: the backend stand-in and SplashActivity under Robolectric (see README).
# Usage: bash run.sh [e-mail password]
set -euo pipefail
cd "$(dirname "$0")"
args=()
if [ $# -ge 2 ]; then args=("-Djalnofen.email=$1" "-Djalnofen.password=$2"); fi
mvn -B -q test -Dtest=Launcher -Dredirect.output=false "${args[@]}" 2>/dev/null | grep -v '^\[Robolectric\]' || true
[ -f target/screen.png ]
