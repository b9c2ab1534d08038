#!/bin/bash
# Links the resources with the ids of R.java, then tests under Robolectric.
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class/{t=$5}/ int /{n=$4;if(t=="style")gsub("_",".",n);print "com.telvadex.threadsclone:"t"/"n" = "substr($6,1,10)}' src/main/java/com/telvadex/threadsclone/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ -I $m/org/robolectric/android-all/*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
