#!/usr/bin/env python3
"""The resource step of the build: unzips every AAR's classes into this module's classes, runs
Debian's aapt over the app's res and the libraries' res (app first), and writes the R classes of the
app and of every library with the same ids, and the resource package that Robolectric loads.

aapt 1 reads neither navigation graphs as a type nor some newer value forms, so a copy of each res
folder is adapted first (see fix_res); navigation graphs become xml resources, and R.navigation is
added with the same ids.

Usage: android_resources.py <app src/main> <libs target>"""
import glob, os, re, shutil, subprocess, sys, zipfile

main, target = sys.argv[1], sys.argv[2]
classes = os.path.join(target, "classes")
work = os.path.join(target, "res-work")
gen = os.path.join(target, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unzip_classes(jar_bytes):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def read_aars():
    """Unzips classes (once per set of AARs) and every AAR's res; returns [(package, res dir)]."""
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    stamp = os.path.join(target, "aar-classes.stamp")
    unzip = not os.path.exists(stamp) or open(stamp).read() != "\n".join(aars)
    if unzip:
        shutil.rmtree(classes, ignore_errors=True)
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        res = os.path.join(work, name)
        with zipfile.ZipFile(aar) as z:
            package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            for n in z.namelist():
                if unzip and (n == "classes.jar" or n.startswith("libs/") and n.endswith(".jar")):
                    unzip_classes(z.read(n))
                elif n.startswith("res/") and not n.endswith("/"):
                    out = os.path.join(res, n[4:])
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(z.read(n))
            names = z.read("R.txt").decode().split("\n") if "R.txt" in z.namelist() else []
        names = {tuple(line.split()[1:3]) for line in names if line.strip()}
        libs.append((package, res if os.path.isdir(res) else None, names))
    with open(stamp, "w") as f:
        f.write("\n".join(aars))
    return libs


def library_r(app_r, package, names):
    """A library's R: the fields that its R.txt names, with the values of the app's R."""
    fields = {}
    for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", app_r, re.S):
        for array, name, value in re.findall(r"public static final int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);", body):
            fields[kind, name] = f"public static final int{array} {name}={value};"
    classes = {}
    for kind, name in sorted(names):
        field = fields.get((kind, name)) or fields.get((kind, name.replace("_android_", "_")))
        if field:
            classes.setdefault(kind, []).append(field.replace(f" {name.replace('_android_', '_')}=", f" {name}=", 1))
    body = "".join(f"  public static final class {kind} {{\n    " + "\n    ".join(f) + "\n  }\n"
                   for kind, f in classes.items())
    return f"package {package};\n\npublic final class R {{\n{body}}}\n"


def fix_res(res):
    """Adapts one res folder to what aapt 1 reads."""
    navigation = []
    for folder in sorted(os.listdir(res)):
        path = os.path.join(res, folder)
        version = re.search(r"-v(\d+)", folder)
        if version and int(version.group(1)) >= 30:
            shutil.rmtree(path)
        elif folder.startswith("navigation"):
            navigation += [f[:-4] for f in os.listdir(path)]
            os.makedirs(os.path.join(res, "xml"), exist_ok=True)
            for f in os.listdir(path):
                shutil.move(os.path.join(path, f), os.path.join(res, "xml", f))
            os.rmdir(path)
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = original = open(f, encoding="utf-8").read()
        text = text.replace("@navigation/", "@xml/")
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            text = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            with open(f, "w", encoding="utf-8") as out:
                out.write(text)
    return navigation


def dedupe_styleable(match):
    seen, out = set(), []
    for line in re.split(r"(?=<attr )", match.group(0)):
        name = re.match(r'<attr (?:format="[^"]*" )?name="([^"]+)"', line)
        if name and name.group(1) in seen:
            line = re.sub(r"^<attr .*?(/>|</attr>)", "", line, flags=re.S)
        elif name:
            seen.add(name.group(1))
        out.append(line)
    return "".join(out)


def main_step():
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs = read_aars()
    app_res = os.path.join(work, "app")
    shutil.copytree(os.path.join(main, "res"), app_res)
    navigation = fix_res(app_res)
    for _, res, _ in libs:
        if res:
            fix_res(res)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(main, "AndroidManifest.xml"), "-S", app_res]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(os.path.join(main, "assets")):
        cmd += ["-A", os.path.join(main, "assets")]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    app_r_path = os.path.join(gen, "com", "example", "smartswitch", "R.java")
    app_r = re.sub(r"/\*.*?\*/", "", open(app_r_path).read(), flags=re.S)
    if navigation:
        fields = "".join(f"        public static final int {n}=R.xml.{n};\n" for n in navigation)
        app_r = app_r.rstrip()[:-1] + f"    public static final class navigation {{\n{fields}    }}\n}}\n"
    with open(app_r_path, "w") as f:
        f.write(app_r)
    for package, _, names in libs:
        if names and package != "com.example.smartswitch":
            out = os.path.join(gen, *package.split("."), "R.java")
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "w") as f:
                f.write(library_r(app_r, package, names))
    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.abspath(apk)}\n")


main_step()
