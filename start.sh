#!/usr/bin/env bash
# Starts the app as a launcher would, under Robolectric (the host; see AppHost), and prints each
# screen. Arguments: the ids to tap in turn, e.g. bash start.sh introCta cardGrid; "back" presses
# Back, "restart" starts the app again, "wait" lets the app work for five seconds. VIDEO=path/to/video is the video picked when the app opens
# the picker: VIDEO=clip.mp4 bash start.sh introCta cardGrid gridChooseVideo gridCta.
set -euo pipefail
video=${VIDEO:+$(realpath "$VIDEO")}
cd "$(dirname "$0")"
taps=$(IFS=,; echo "$*")
exec mvn -B -ntp -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.taps="$taps" -Dapp.video="$video"
