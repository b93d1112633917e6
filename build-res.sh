# Unpacks the AARs onto the class path, runs aapt and tells Robolectric where its output is.
cd target || exit 1
mkdir -p classes test-classes/com/android/tools r
S=""
P=""
for f in aar/*.aar; do
  d="${f%.aar}"
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ --extra-packages "${P#:}" || exit 1
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=eldalia.bestemulator\n' \
  "$PWD/app.ap_" "$(cd .. && pwd)/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
