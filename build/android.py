#!/usr/bin/env python3
"""Android side of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR's classes.jar (and libs/*.jar) from target/aar/main into target/classes and
   from target/aar/test into target/test-classes: Maven puts no AAR on a class path.
2. Links the app's resources with the AARs' resources through Debian's aapt into R classes
   (target/generated-sources/r) and a resource package (target/resources.ap_). Debian's aapt is
   version 1: the aapt2-only syntax in the AAR resources is rewritten in copies first.
3. Writes com/android/tools/test_config.properties, where Robolectric finds the resources.

Usage: android.py <basedir> <target>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE, TARGET = sys.argv[1], sys.argv[2]
APP_PACKAGES = ["acquire.core", "acquire.base", "acquire.settings", "acquire.sdk"]


def unpack_classes(aar_dir, out_dir):
    os.makedirs(out_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        stamp = os.path.join(out_dir, "." + os.path.basename(aar) + ".unpacked")
        if os.path.exists(stamp):
            continue
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for name in jars:
                tmp = os.path.join(TARGET, "aar-tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for entry in j.namelist():
                        if entry.endswith(".class") or (not entry.endswith("/") and not entry.startswith("META-INF/")):
                            j.extract(entry, out_dir)
                os.remove(tmp)
        open(stamp, "w").close()


def expand_macros(text, macros):
    """Replaces @macro/x references by the macro's value and drops the definitions."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    return text


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = expand_macros(text, macros)
    # re-declared framework attrs must not carry a format
    text = re.sub(r'<attr((?:\s+\w+="[^"]*")*?)\s+format="[^"]*"((?:\s+\w+="[^"]*")*\s*/?>)',
                  lambda m: m.group(0) if 'name="android:' not in m.group(0) else "<attr" + m.group(1) + m.group(2), text)
    # percentages as dimens are fractions for aapt
    for name in re.findall(r'<dimen name="([^"]+)">[0-9.]+%p?</dimen>', text):
        text = text.replace("@dimen/" + name + "<", "@fraction/" + name + "<")
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    return text


def copy_res(aar, res_root):
    """Copies an AAR's res/ with aapt2 syntax rewritten; returns (res dir, package, has R.txt)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(res_root, name)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_r = "R.txt" in names and z.read("R.txt").strip() != b""
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return None, package, has_r
        if not os.path.isdir(out):
            macros = {}
            for n in res:
                if "/values" in n and n.endswith(".xml"):
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode("utf-8")))
            for n in res:
                dest = os.path.join(out, n[len("res/"):])
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    if "/values" in n:
                        text = rewrite_values(text, macros)
                    else:
                        text = expand_macros(text, macros)
                    if "/layout" in n:
                        text = text.replace('"@id/', '"@+id/')
                    data = text.encode("utf-8")
                with open(dest, "wb") as f:
                    f.write(data)
    return out, package, has_r


def newer(paths, than):
    if not os.path.exists(than):
        return True
    t = os.path.getmtime(than)
    for p in paths:
        for dirpath, _, files in os.walk(p):
            for f in files:
                if os.path.getmtime(os.path.join(dirpath, f)) > t:
                    return True
    return False


def main():
    unpack_classes(os.path.join(TARGET, "aar", "main"), os.path.join(TARGET, "classes"))
    unpack_classes(os.path.join(TARGET, "aar", "test"), os.path.join(TARGET, "test-classes"))

    res_root = os.path.join(TARGET, "aar-res")
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    res_dirs = [os.path.join(BASE, "src", "main", "res")]
    packages = list(APP_PACKAGES)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "main", "*.aar"))):
        out, package, has_r = copy_res(aar, res_root)
        if out:
            res_dirs.append(out)
        if has_r and package not in packages:
            packages.append(package)

    r_dir = os.path.join(TARGET, "generated-sources", "r")
    apk = os.path.join(TARGET, "resources.ap_")
    assets = os.path.join(BASE, "src", "main", "assets")
    if newer(res_dirs + [manifest, assets], apk) or not os.path.isdir(r_dir):
        os.makedirs(r_dir, exist_ok=True)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest]
        for d in res_dirs:
            cmd += ["-S", d]
        if os.path.isdir(assets):
            cmd += ["-A", assets]
        cmd += ["-I", os.path.join(TARGET, "android-link.jar"), "-J", r_dir, "-F", apk,
                "--extra-packages", ":".join(packages)]
        subprocess.run(cmd, check=True)

    config_dir = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=acquire.app\n")


if __name__ == "__main__":
    main()
