#!/usr/bin/env bash
# The start command: builds the app, then runs it from the launcher of its manifest under Robolectric against the
# backend stand-in (src/test/java/com/fenroren/imchlm/StartApp.kt). It prints each screen and reads commands from
# standard input: tap <id or text>, type <id> <text>, enter <id>, back, open <link>, quit (README "Start").
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test \
  -Dmdep.outputFile=target/start-classpath.txt < /dev/null > /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" \
  org.junit.runner.JUnitCore com.fenroren.imchlm.StartApp
