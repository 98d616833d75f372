# Run by Maven in generate-sources: unpacks the AARs that target/aar holds, puts their classes in
# target/classes, and links the app's and their resources with Debian's aapt into R (target/gen)
# and target/resources.ap_, which Robolectric reads through test_config.properties.
set -e
cd target
mkdir -p gen classes test-classes/com/android/tools
res=(-S ../src/main/res)
packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd classes && jar xf "../$jar")
  done
  if [ -d "$dir/res" ]; then
    # aapt 29 takes no <id name=...> in values files.
    sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' "$dir"/res/values/*.xml 2>/dev/null || true
    res+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.jaldebex.fashiondesignillustrationideas
EOF
