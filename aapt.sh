# Makes res.apk and R from the AARs in target/deps; compiles R and stubs/ into classes.
set -e
cd target
mkdir -p classes aar
res= pkgs=com.custom
for aar in $(sed -n 's/.*=\(.*\.aar\)$/\1/p' deps); do
  d=aar/$(basename $aar .aar)
  unzip -qo $aar -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res" && grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -J aar -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs -F res.apk
javac -d classes -cp $(sed -n 's/.*android-all.*=//p' deps) $(find aar ../stubs -name '*.java')
