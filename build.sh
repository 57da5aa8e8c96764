#!/bin/bash
set -e
npm install
C=node_modules/@capacitor/android/capacitor/src/main
B=build
java -jar /usr/share/java/ivy.jar -retrieve "$B/lib/[artifact]-[revision].[ext]"
L= P=
for a in $B/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  cp $d/classes.jar $d.jar
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && L="$L $d.zip"
done
aapt2 compile --dir $C/res -o $B/cap.zip
aapt2 compile --dir src/main/res -o $B/app.zip
awk '/class/{t=$5}/int/{n=$4;if(t=="style")gsub(/_/,".",n);print "app.polygon.debat:"t"/"n" = "substr($6,1,10)}' src/main/java/app/polygon/debat/R.java > $B/ids
aapt2 link -o $B/app.apk -I $B/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml $L -R $B/cap.zip -R $B/app.zip --auto-add-overlay -A src/main/assets -A $C/assets --stable-ids $B/ids --java $B/gen --custom-package com.getcapacitor.android --extra-packages ${P:1}
javac -d $B/c -cp "$B/lib/*" $(find src $C/java $B/gen -name "*.java")
java -cp "$B/c:src/test/resources:$B/lib/*" org.junit.runner.JUnitCore app.polygon.debat.MainActivityTest
