#!/bin/sh
# Packs src/main/res into target/res.apk under the ids R.java holds, and
# puts the classes of androidx.test:monitor, an AAR, in target/monitor.jar.
set -e
mkdir -p target/ids/values
awk '/class/ { t = $(NF - 1) }
  /int/ {
    n = $5
    if (t == "id") i = i "<item type=\"id\" name=\"" n "\"/>\n"
    if (t == "style") gsub("_", ".", n)
    p = p "<public type=\"" t "\" name=\"" n "\" id=\"" substr($7, 1, 10) "\"/>\n"
  }
  END { print "<resources>\n" p i "</resources>" }' src/main/java/com/example/myapplication/R.java >target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay \
  -I $1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/res.apk
unzip -p $1/androidx/test/monitor/*/monitor-*.aar classes.jar >target/monitor.jar
