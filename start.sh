#!/usr/bin/env bash
# Starts the app as a launcher would, under Robolectric (the host; see AppHost), and prints each
# screen. Arguments: the ids to tap in turn, e.g. bash start.sh introCta cardGrid; "back" presses
# Back, "restart" starts the app again. VIDEO=path/to/video is the video picked when the app opens
# the picker: VIDEO=clip.mp4 bash start.sh introCta cardGrid gridChooseVideo gridCta. Robolectric
# draws screenshots only with its native graphics, which it ships for x86_64 Linux alone.
set -euo pipefail
video=${VIDEO:+$(realpath "$VIDEO")}
cd "$(dirname "$0")"
graphics=LEGACY; [ "$(uname -m)" = x86_64 ] && graphics=NATIVE
taps=$(IFS=,; echo "$*")
exec mvn -B -ntp -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false \
  -Drobolectric.graphicsMode=$graphics -Dapp.taps="$taps" -Dapp.video="$video"
