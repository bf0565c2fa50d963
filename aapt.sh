# Unpacks each AAR's classes into target/classes; makes R for the app, com.custom and each AAR, and target/res.apk.
set -e
cd target
mkdir -p classes gen aar-x
res= pkgs=com.custom
for aar in aar/*.aar; do
  d=aar-x/$(basename $aar .aar)
  rm -rf $d && unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res" && grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs -F res.apk
