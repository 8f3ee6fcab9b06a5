#!/bin/bash
# Unpack the AARs copied to target/aars: classes into target/classes, all res + app res through
# aapt (R classes for every AAR package and the R packages the code names), resource APK,
# Robolectric's test_config.properties.
set -euo pipefail
T=target S=() P=org.zendaren.todo:core:com.selrilor
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar); unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $T/classes; done
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -d $d/res ] || continue
  S+=(-S $d/res)
done
# aapt v1 knows neither aapt2's <id name=.../> nor API 31's android:lStar (kept as a local attr
# so that R.styleable.ColorStateListItem_android_lStar still exists)
find $T/aar -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
  -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' {} +
aapt package -f -m --auto-add-overlay --extra-packages $P -M src/main/AndroidManifest.xml \
  -S src/main/res "${S[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.selrilor.schedule\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
