#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path, res/ for aapt),
# then runs Debian's aapt once: R.java (and R2.java, the same ids for ButterKnife) and the resource APK
# that Robolectric loads. Skipped when nothing it reads is newer than its stamp.
set -e
cd "$(dirname "$0")"
T=target
STAMP=$T/res.stamp
if [ -f "$STAMP" ] && [ -z "$(find pom.xml build-res.sh src/main/AndroidManifest.xml src/main/res $T/aars -newer "$STAMP" 2>/dev/null | head -1)" ]; then
    exit 0
fi
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=()
PKGS=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar-x/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt v1 rejects a format on android: attributes inside a declare-styleable
        sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#' "$d"/res/values*/*.xml 2>/dev/null || true
        RES+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        # only the packages whose R some class refers to
        if [ -n "$pkg" ] && grep -rlq --include='*.class' "${pkg//.//}/R\\$" $T/classes 2>/dev/null; then
            PKGS+=("$pkg")
        fi
    fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
    ${EXTRA:+--extra-packages "$EXTRA"}
# the first commit holds com.hl.chat.Manifest already
rm -f $T/generated-sources/r/com/hl/chat/Manifest.java
sed 's/public final class R {/public final class R2 {/' $T/generated-sources/r/com/hl/chat/R.java \
    > $T/generated-sources/r/com/hl/chat/R2.java
touch "$STAMP"
