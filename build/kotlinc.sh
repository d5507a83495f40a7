#!/usr/bin/env bash
# Build step run by Maven (antrun, process-sources): compiles the Kotlin sources, with the Java
# sources beside them, into the classes folder before javac runs.
# Arguments: compiler class path, compile class path, output folder, parcelize plugin jar.
set -e
base=$(cd "$(dirname "$0")/.." && pwd); cd "$base"
roots=(); for d in src/main/java stubs/java stubs/server target/generated-sources/r; do [ -d "$d" ] && roots+=("$d"); done
[ -n "$(find "${roots[@]}" -name '*.kt' | head -1)" ] || exit 0
# the parcelize plugin goes in by -Xplugin alone, not on the compiler's own class path
compiler_cp=$(tr ':' '\n' <<< "$1" | grep -v kotlin-parcelize | paste -sd:)
# kotlinc drops its own output folder from the class path, so it writes apart and the classes are copied over
out="$3/../kotlin-classes"; rm -rf "$out"
java -Xmx4g -cp "$compiler_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xplugin="$4" -module-name linewebtoon -d "$out" -classpath "$2" "${roots[@]}"
cp -r "$out/." "$3/"
