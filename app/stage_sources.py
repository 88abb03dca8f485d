#!/usr/bin/env python3
"""Copies the app's sources into the build, less the files and folders that README.md lists under
'Not yet in the build' (paths under src/main/java/com/example/smartswitch/).

For kapt (mode "kapt") each Hilt entry point is staged in its short form, extending its base class
(the annotation's value) instead of the Hilt_ class that kapt itself generates, so that the Kotlin
front end can type the class's members before that class exists. For the compile (mode "compile")
the sources are staged as written.
Usage: stage_sources.py <project root> <staged source dir> kapt|compile"""
import os, re, shutil, sys

root, out, mode = sys.argv[1], sys.argv[2], sys.argv[3]
package = os.path.join(root, "src", "main", "java")
app = os.path.join(package, "com", "example", "smartswitch")
readme = open(os.path.join(root, "README.md"), encoding="utf-8").read()
section = readme.split("## Not yet in the build", 1)[1].split("\n## ", 1)[0]
pending = [os.path.join(app, p) for p in re.findall(r"^- `([^`]+)`", section, re.M)]

ENTRY_POINT = re.compile(r"(@(?:AndroidEntryPoint|HiltAndroidApp))\((\w+)::class\)(\s*class\s+\w+\s*:\s*)Hilt_\w+")

shutil.rmtree(out, ignore_errors=True)
for folder, _, files in os.walk(package):
    for name in files:
        path = os.path.join(folder, name)
        if any(path == p or path.startswith(p.rstrip("/") + "/") for p in pending):
            continue
        text = open(path, encoding="utf-8").read()
        dest = os.path.join(out, os.path.relpath(path, package))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, "w", encoding="utf-8") as f:
            f.write(ENTRY_POINT.sub(r"\1\3\2", text) if mode == "kapt" else text)
