#!/bin/bash
# Turns the .aar libraries into what javac, aapt and Robolectric read, then runs aapt once:
# jetifies the support-library ones, unpacks every classes.jar into target/classes, makes R (and
# ButterKnife's R2) for the app, its module packages and each library package, and writes the
# config through which Robolectric finds the app's resources.
set -e
cd "$(dirname "$0")/.."
T=target
# Packages of the modules (and stand-ins) whose R the sources import; R2 for those that ButterKnife binds.
MODULES="com.yy.base com.lg.compass com.lg.level com.lg.measure com.we.calendar com.vd.video com.dl.module_topic
 com.lj.module_shop com.yy.chat com.yy.editinformation com.miriria.module_login_register com.miriria.module_vip
 com.haibin.calendarview"
R2_MODULES="com.miriria.module_login_register com.miriria.module_vip com.yy.chat com.yy.editinformation"
JETIFY="arouter-api bga-adapter bga-refreshlayout"

mkdir -p $T/aar-jetified $T/aar-unpacked $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
pairs=()
for name in $JETIFY; do
  for f in $T/aar/$name-*.aar; do
    [ -f "$T/aar-jetified/$(basename "$f")" ] || pairs+=("$f" "$T/aar-jetified/$(basename "$f")")
  done
done
if [ ${#pairs[@]} -gt 0 ]; then
  java -cp "$(ls $T/jetifier/*.jar | tr '\n' ':')" build/Jetify.java "${pairs[@]}"
fi

# Robolectric's own aar dependencies go to the test classes.
for f in $T/aar-test/*.aar; do
  if [ ! -f "$T/aar/$(basename "$f")" ] && [ ! -d "$T/aar-unpacked/test-$(basename "$f" .aar)" ]; then
    dir=$T/aar-unpacked/test-$(basename "$f" .aar)
    mkdir -p "$dir" && unzip -q -o "$f" -d "$dir" && unzip -q -o "$dir/classes.jar" -d $T/test-classes
  fi
done

res_args=()
packages=$(echo $MODULES | tr ' ' ':')
for f in $T/aar/*.aar; do
  name=$(basename "$f" .aar)
  [ -f "$T/aar-jetified/$name.aar" ] && f="$T/aar-jetified/$name.aar"
  dir=$T/aar-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    # Debian's aapt reads no <id name="x"/> tags.
    if [ -d "$dir/res/values" ]; then
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$dir"/res/values*/*.xml
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done

# The ids that com.yy.tool's R$mipmap and R$plurals give keep their values: each of those
# resources that exists is declared public with its id.
res_dirs="src/main/res $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$')"
mkdir -p $T/generated-res/values
{
  echo '<resources>'
  for kind in mipmap plurals; do
    grep -o 'int [a-z0-9_]* = 0x[0-9a-f]*' "src/main/java/com/yy/tool/R\$$kind.java" | while read -r _ name _ id; do
      if [ $kind = mipmap ]; then
        found=$(ls $(printf '%s/mipmap*/ ' $res_dirs) 2>/dev/null | grep -x "$name\..*" | head -1)
      else
        found=$(cat $(printf '%s/values*/*.xml ' $res_dirs) 2>/dev/null | grep -o "<plurals name=\"$name\"" | head -1)
      fi
      if [ -n "$found" ]; then echo "  <public type=\"$kind\" name=\"$name\" id=\"$id\"/>"; fi
    done
  done
  echo '</resources>'
} > $T/generated-res/values/public.xml

rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S $T/generated-res -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages"

for pkg in $R2_MODULES; do
  dir=$T/generated-sources/r/$(echo $pkg | tr . /)
  sed -e 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tinoskl.maptosf
PROPS
