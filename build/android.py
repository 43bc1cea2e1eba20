#!/usr/bin/env python3
"""Build step for the Maven build: Maven puts no AAR on a class path and runs no aapt.

Run by exec-maven-plugin in generate-sources. It
  1. unpacks classes.jar (and libs/*.jar) of every AAR that Maven copied to target/aar into
     target/classes, so that they reach the compile and test class paths;
  2. copies each AAR's res, with the plain text rewrites that Debian's aapt needs;
  3. links the app's res with them through aapt into target/app.ap_ and writes the R classes;
  4. tells Robolectric where the linked package and manifest are (test_config.properties);
  5. lays the sources of the build, less the files the pom leaves out, into target/src-main.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
framework_jar = sys.argv[2]
excluded = set(sys.argv[3].split())
source_roots = ["src/main/java", "stubs/java"]
app_packages = ["com.belmemex.mobile", "com.belmemex.mobile.core", "com.belmemex.mobile.guide",
                "com.belmemex.mobile.onboarding", "com.belmemex.maps"]
target = os.path.join(base, "target")
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
res_root = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
os.makedirs(classes, exist_ok=True)
os.makedirs(res_root, exist_ok=True)


def unpack_classes(aar, name, into):
    stamp = os.path.join(into, "META-INF", "aar", name)
    if os.path.exists(stamp):
        return
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with z.open(entry) as f, zipfile.ZipFile(f) as jar:
                    for member in jar.namelist():
                        if member.endswith((".class", ".kotlin_module")) or not member.startswith("META-INF/"):
                            jar.extract(member, into)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").close()


def rewrite_res(res):
    """aapt 1 rejects a few forms of current AAR res; rewrite them as plain text."""
    macros = {}
    for dirpath, _, files in os.walk(res):
        for fn in files:
            if fn.endswith(".xml"):
                text = open(os.path.join(dirpath, fn), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
    for dirpath, _, files in os.walk(res):
        for fn in files:
            if not fn.endswith(".xml"):
                continue
            path = os.path.join(dirpath, fn)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
            new = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r"\1 \2", new)
            new = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            if "/layout" in dirpath:
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


packages = []
res_dirs = []
for fn in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
    if not fn.endswith(".aar"):
        continue
    name = fn[:-4]
    aar = os.path.join(aar_dir, fn)
    unpack_classes(aar, name, classes)
    out = os.path.join(res_root, name)
    if not os.path.exists(out):
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            for entry in z.namelist():
                if entry.startswith("res/") and not entry.endswith("/"):
                    z.extract(entry, out)
        os.makedirs(out, exist_ok=True)
        open(os.path.join(out, "package"), "w").write(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, "res")):
            rewrite_res(os.path.join(out, "res"))
    packages.append(open(os.path.join(out, "package")).read())
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))

# The framework table aapt links against: android-all 14's manifest and resources.arsc.
framework = os.path.join(target, "framework-res.apk")
if not os.path.exists(framework):
    with zipfile.ZipFile(framework_jar) as src, zipfile.ZipFile(framework, "w") as dst:
        for entry in ("AndroidManifest.xml", "resources.arsc"):
            dst.writestr(entry, src.read(entry))

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "app.ap_")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "--extra-packages", ":".join(sorted(set(packages + app_packages))),
       "-M", manifest, "-I", framework, "-J", gen, "-F", apk, "-S", os.path.join(base, "src/main/res")]
for r in res_dirs:
    cmd += ["-S", r]
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode:
    sys.exit("aapt failed:\n" + result.stdout + result.stderr)

config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
            f"android_custom_package=com.branelin.mobile\n")

# The sources of the build, less the files that the pom leaves out.
sources = os.path.join(target, "src-main")
shutil.rmtree(sources, ignore_errors=True)
missing = set(excluded)
for root in source_roots:
    for dirpath, _, files in os.walk(os.path.join(base, root)):
        for fn in files:
            path = os.path.join(dirpath, fn)
            rel = os.path.relpath(path, os.path.join(base, root))
            if os.path.relpath(path, base) in excluded:
                missing.discard(os.path.relpath(path, base))
                continue
            dest = os.path.join(sources, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
if missing:
    sys.exit("excluded files that do not exist: " + " ".join(sorted(missing)))
