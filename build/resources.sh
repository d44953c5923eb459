#!/bin/bash
# Unpacks the AARs Maven copied, prepares their resources for Debian's aapt2, links them with the app's
# resources into target/resources.ap_ and writes one R for the app and every package whose R is used.
# Each AAR's classes go into target/classes (test-only AARs into target/test-classes).
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=${2:-target}
rm -rf $T/aar $T/res-prep $T/res-zips $T/generated-sources/r
mkdir -p $T/aar $T/res-prep $T/res-zips $T/generated-sources/r $T/classes $T/test-classes $T/assets
unpack() { # dir-of-aars classes-dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aar/$n
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
  done
}
unpack $T/aar-main
unpack $T/aar-test
# classes: the support library first, AndroidX last, so that AndroidX's copies of shared classes win
order() { ls "$1" 2>/dev/null | sed 's/\.aar$//' | awk '{k=($0 ~ /^com\.android\.support|^android\.arch/)?0:($0 ~ /^androidx|^com\.google\.android\.material/)?2:1; print k"\t"$0}' | sort | cut -f2; }
for n in $(order $T/aar-main); do
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do [ -e "$j" ] && { unzip -qo "$j" -d $T/classes -x "META-INF/*" || true; }; done
done
for n in $(order $T/aar-test); do
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do [ -e "$j" ] && { unzip -qo "$j" -d $T/test-classes -x "META-INF/*" || true; }; done
done
python3 build/prepare_res.py $T/aar $T/res-prep $(order $T/aar-main) > $T/res-prep/order.txt
for n in $(cat $T/res-prep/order.txt); do
  echo "aapt2 compile --dir $T/res-prep/$n -o $T/res-zips/$n.zip"
done | xargs -P "$(nproc)" -I{} sh -c '{}'
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
R=""
for n in $(cat $T/res-prep/order.txt); do R="$R -R $T/res-zips/$n.zip"; done
PKGS=$(python3 build/r_packages.py $T/aar $T/res-prep/order.txt src/main/java stubs)
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I "$FRAMEWORK" $R -R $T/res-zips/app.zip \
  -A $T/assets $( [ -d src/main/assets ] && echo -A src/main/assets ) --java $T/generated-sources/r -o $T/resources.ap_ --extra-packages "$PKGS"
python3 build/support_layouts.py $T/res-prep/renamed-layouts.txt $T/generated-sources/r
