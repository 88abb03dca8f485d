#!/usr/bin/env python3
"""Copies the app's sources into the build, less the files and folders that README.md lists under
'Not yet in the build' (paths under src/main/java/com/example/smartswitch/).
Usage: stage_sources.py <project root> <staged source dir>"""
import os, re, shutil, sys

root, out = sys.argv[1], sys.argv[2]
package = os.path.join(root, "src", "main", "java")
app = os.path.join(package, "com", "example", "smartswitch")
readme = open(os.path.join(root, "README.md"), encoding="utf-8").read()
section = readme.split("## Not yet in the build", 1)[1].split("\n## ", 1)[0]
pending = [os.path.join(app, p) for p in re.findall(r"^- `([^`]+)`", section, re.M)]

shutil.rmtree(out, ignore_errors=True)
for folder, _, files in os.walk(package):
    for name in files:
        path = os.path.join(folder, name)
        if any(path == p or path.startswith(p.rstrip("/") + "/") for p in pending):
            continue
        dest = os.path.join(out, os.path.relpath(path, package))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(path, dest)
