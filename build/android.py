#!/usr/bin/env python3
"""Android part of the Maven build: unpacks the AARs that Maven lists, links the resources with
Debian's aapt (v1) and writes an R class for the app and for each library package."""
import os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
root = os.path.dirname(target)
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP = 'com.ghall.app.wfcloud'

# 1. AARs: classes into target/classes (test scope: target/test-classes), res kept apart.
def aars(name):
    path = os.path.join(target, name)
    return [a for a in open(path).read().strip().split(os.pathsep) if a] if os.path.exists(path) else []


main_aars = aars('aar-main.txt')
test_aars = [a for a in aars('aar-test.txt') if a not in main_aars]
libs = []
for aar, out in [(a, 'classes') for a in main_aars] + [(a, 'test-classes') for a in test_aars]:
    name = os.path.basename(aar)[:-4]
    home = os.path.join(target, 'aar', name)
    stamp = os.path.join(target, out, '.' + name)
    if not os.path.exists(stamp):
        shutil.rmtree(home, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(home)
        jars = [os.path.join(home, 'classes.jar')]
        if os.path.isdir(os.path.join(home, 'libs')):
            jars += [os.path.join(home, 'libs', j) for j in os.listdir(os.path.join(home, 'libs'))]
        for jar in jars:
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(os.path.join(target, out))
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, 'w').close()
    if out == 'classes':
        libs.append(home)


# 2. Library resources rewritten for aapt v1.
def fix_values(text, ids):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


res_dirs = []
for home in libs:
    res = os.path.join(home, 'res')
    if not os.path.isdir(res):
        continue
    fixed = os.path.join(home, 'res-v1')
    if not os.path.isdir(fixed):
        shutil.copytree(res, fixed)
        for d in os.listdir(fixed):
            m = re.search(r'-v(\d+)$', d)
            if m and int(m.group(1)) >= 30:
                shutil.rmtree(os.path.join(fixed, d))
        declared = set()
        for d in os.listdir(fixed):
            if d.startswith('values'):
                for f in os.listdir(os.path.join(fixed, d)):
                    p = os.path.join(fixed, d, f)
                    t = fix_values(open(p, encoding='utf-8').read(), None)
                    open(p, 'w', encoding='utf-8').write(t)
                    declared |= set(re.findall(r'type="id" name="([^"]+)"', t))
                    declared |= set(re.findall(r'name="([^"]+)" type="id"', t))
        rtxt = os.path.join(home, 'R.txt')
        if os.path.exists(rtxt):
            ids = set(re.findall(r'^int id (\S+)', open(rtxt).read(), re.M)) - declared
            if ids:
                os.makedirs(os.path.join(fixed, 'values'), exist_ok=True)
                with open(os.path.join(fixed, 'values', 'aapt-v1-ids.xml'), 'w') as f:
                    f.write('<resources>\n' + ''.join(
                        '<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
    res_dirs.append(fixed)

# 3. Link with aapt: the app's R and the resource package Robolectric loads.
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-S', os.path.join(root, 'src/main/res')]
for r in res_dirs:
    cmd += ['-S', r]
cmd += ['-I', FRAMEWORK, '-J', gen, '--output-text-symbols', target,
        '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(cmd, check=True)

# 4. One R class per library package: the AAR's symbols with the app's values.
values = {}
for line in open(os.path.join(target, 'R.txt')):
    parts = line.split(' ', 3)
    values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
for home in libs:
    manifest = os.path.join(home, 'AndroidManifest.xml')
    rtxt = os.path.join(home, 'R.txt')
    if not os.path.exists(manifest) or not os.path.exists(rtxt):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if pkg == APP:
        continue
    classes = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 3 or (parts[1], parts[2]) not in values:
            continue
        kind, value = values[(parts[1], parts[2])]
        classes.setdefault(parts[1], []).append('    public static %s %s = %s;\n' % (
            kind, parts[2], value.replace('{', 'new int[] {') if kind == 'int[]' else value))
    out = os.path.join(gen, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for kind, fields in sorted(classes.items()):
            f.write('  public static final class %s {\n%s  }\n' % (kind, ''.join(fields)))
        f.write('}\n')
