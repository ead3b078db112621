#!/usr/bin/env bash
# Runs Maven for this project after installing what its build needs from Debian when missing:
# aapt and android-framework-res (resources and R), gcc (the JNI library).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v gcc >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res gcc
fi
exec mvn -B "$@"
