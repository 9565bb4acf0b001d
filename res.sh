#!/bin/bash
# Run by Maven: unpacks the AARs, compiles all resources and assets into target/app.apk, writes R classes.
set -e
cd target
rm -rf lib r && mkdir -p lib r
for aar in dependency/*.aar; do
  d=lib/$(basename $aar .aar)
  unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res/values ] || continue
  # aapt 1 knows neither <id> tags nor API 31's android:lStar.
  sed -i 's/<id name=/<item type="id" name=/; /android:lStar/d' $d/res/values*/*.xml
  res="$res -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ $pkg = androidx.coordinatorlayout ] || pkgs=$pkgs:$pkg
done
cap=../node_modules/@capacitor/android/capacitor/src/main
aapt package -f -m -J r --auto-add-overlay -M ../src/main/AndroidManifest.xml -F app.apk \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res -S $cap/res $res \
  -A ../src/main/assets -A $cap/assets --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
