#!/bin/bash
set -e
which aapt || (apt-get update && apt-get install -y aapt)
npm install
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=build
java -jar build/ivy-2.5.2.jar -warn -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
res="-S src/main/res -S $C/res" pkgs=
for a in build/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs=$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/' build/lib/*/res/values/values.xml
mkdir -p build/gen build/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets -A $C/assets -I build/lib/android-all-*.jar -F build/app.apk -J build/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs:1}
echo android_resource_apk=build/app.apk > build/classes/com/android/tools/test_config.properties
cp=$(echo build/lib/*.jar build/lib/*/classes.jar build/lib/*/libs/*.jar | tr ' ' :)
javac -d build/classes -cp $cp $(find src $C/java build/gen -name '*.java')
java -cp build/classes:$cp org.junit.runner.JUnitCore net.lorvovio.surfer.MainActivityTest
