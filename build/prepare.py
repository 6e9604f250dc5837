#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the classes of every AAR (target/aar-compile.txt, target/aar-test.txt, written by
   maven-dependency-plugin) into target/classes or target/test-classes.
2. Links the app's resources with the AARs' resources by Debian's aapt (API 29 framework), giving
   R.java, target/android/R.txt and target/android/resources.ap_.
3. Writes each library's R class: the symbols of its R.txt with the values of the app's R.txt.
4. Lays out target/src-main: src/main/java less the pom's build.excludes, plus stubs/java; and
   target/src-test: src/test/java plus stubs/test.
5. Writes Robolectric's test_config.properties.
Usage: prepare.py <build dir> <framework-res.apk> <excludes, one pattern a line> [<includes>]
The includes (patterns, comma or space separated) build excluded sources all the same.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1])
MAIN = os.path.join(BASE, 'src', 'main')
FRAMEWORK = sys.argv[2]
EXCLUDES = [l.strip() for l in (sys.argv[3] if len(sys.argv) > 3 else '').splitlines() if l.strip()]
# Files kept out between two commits while work on them goes on (only the default build directory reads it).
WIP = os.path.join(BASE, 'build', 'wip-excludes.txt')
if T == os.path.join(BASE, 'target') and os.path.exists(WIP):
    EXCLUDES += [l.strip() for l in open(WIP) if l.strip()]
INCLUDES = [l.strip() for l in re.split(r'[,\s]+', sys.argv[4] if len(sys.argv) > 4 else '') if l.strip()]
LOCALE = re.compile(r'^[a-z]{2,3}(-r[A-Z]{2})?$|^b\+')


def aars(name):
    path = os.path.join(T, name)
    return [p for p in open(path).read().strip().split(os.pathsep) if p] if os.path.exists(path) else []


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                tmp = os.path.join(T, 'tmp.jar')
                with open(tmp, 'wb') as f:
                    f.write(z.read(n))
                with zipfile.ZipFile(tmp) as j:
                    for e in j.namelist():
                        if e.endswith('.class') and not e.startswith('META-INF/'):
                            j.extract(e, dest)
                os.remove(tmp)


def res_dir_wanted(d):
    parts = d.split('-')[1:]
    for q in parts:
        if re.match(r'^v\d+$', q) and int(q[1:]) >= 30:
            return False
    return not any(LOCALE.match('-'.join(parts[i:i + 2])) or LOCALE.match(q) for i, q in enumerate(parts))


def fix_values(text):
    """aapt v1 does not read some aapt2 forms that today's AARs use."""
    text = text.replace('android:lStar', 'lStar')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    # a styleable naming the same attr twice
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and '/>' in line:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
    return text


MACROS = {}


def inline_macros(text):
    for _ in range(3):
        text = re.sub(r'@macro/([\w.]+)', lambda m: MACROS.get(m.group(1), m.group(0)), text)
    return text


def collect_macros(src):
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                MACROS.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                         open(os.path.join(src, d, f), encoding='utf-8').read()))


def copy_res(src, dest):
    for d in sorted(os.listdir(src)):
        if not res_dir_wanted(d):
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
            if f.endswith('.xml'):
                text = inline_macros(open(s, encoding='utf-8').read())
                text = fix_values(text) if d.startswith('values') else text.replace('@id/', '@+id/').replace('android:lStar', 'lStar')
                open(t, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(s, t)


def unpack_aars():
    stamp = os.path.join(T, 'aar', '.done')
    compile_aars = aars('aar-compile.txt')
    test_aars = [a for a in aars('aar-test.txt') if a not in compile_aars]
    key = '\n'.join(compile_aars + test_aars)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    shutil.rmtree(os.path.join(T, 'aar'), ignore_errors=True)
    for a in compile_aars + test_aars:
        unpack_classes(a, os.path.join(T, 'classes' if a in compile_aars else 'test-classes'))
    for a in compile_aars:
        name = os.path.basename(a)[:-4]
        d = os.path.join(T, 'aar', name)
        os.makedirs(d)
        with zipfile.ZipFile(a) as z:
            for n in z.namelist():
                if n in ('R.txt', 'AndroidManifest.xml') or n.startswith('res/'):
                    z.extract(n, os.path.join(T, 'aar', 'raw-' + name))
        raw = os.path.join(T, 'aar', 'raw-' + name, 'res')
        if os.path.isdir(raw):
            collect_macros(raw)
    for a in compile_aars:
        name = os.path.basename(a)[:-4]
        d = os.path.join(T, 'aar', name)
        raw = os.path.join(T, 'aar', 'raw-' + name)
        if os.path.isdir(os.path.join(raw, 'res')):
            copy_res(os.path.join(raw, 'res'), os.path.join(d, 'res'))
        for n in ('R.txt', 'AndroidManifest.xml'):
            if os.path.exists(os.path.join(raw, n)):
                shutil.copy(os.path.join(raw, n), d)
        shutil.rmtree(raw)
    open(stamp, 'w').write(key)


def newest(paths):
    m = 0
    for p in paths:
        for root, _, files in os.walk(p):
            for f in files:
                m = max(m, os.path.getmtime(os.path.join(root, f)))
    return m


def link_resources(gen):
    out = os.path.join(T, 'android')
    os.makedirs(out, exist_ok=True)
    libs = sorted(os.path.join(T, 'aar', d, 'res') for d in os.listdir(os.path.join(T, 'aar'))
                  if os.path.isdir(os.path.join(T, 'aar', d, 'res')))
    manifest = os.path.join(MAIN, 'AndroidManifest.xml')
    inputs = [os.path.join(MAIN, 'res'), os.path.join(MAIN, 'assets'), manifest]
    rjava = os.path.join(T, 'android', 'r', 'cz', 'belremex', 'quiltcat', 'R.java')
    apk = os.path.join(out, 'resources.ap_')
    os.makedirs(os.path.join(T, 'android', 'r'), exist_ok=True)
    if not (os.path.exists(apk) and os.path.exists(rjava) and os.path.getmtime(apk) > newest(inputs)
            and os.path.getmtime(apk) > os.path.getmtime(manifest)):
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
               '-M', manifest, '-I', FRAMEWORK, '-S', os.path.join(MAIN, 'res')]
        for l in libs:
            cmd += ['-S', l]
        if os.path.isdir(os.path.join(MAIN, 'assets')):
            cmd += ['-A', os.path.join(MAIN, 'assets')]
        cmd += ['-J', os.path.join(T, 'android', 'r'), '--output-text-symbols', out, '-F', apk]
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit('aapt failed')
    shutil.copytree(os.path.join(T, 'android', 'r'), gen, dirs_exist_ok=True)
    return out


def library_r(gen, out):
    values = {}
    for line in open(os.path.join(out, 'R.txt')):
        p = line.split(' ', 3)
        values[(p[1], p[2])] = (p[0], p[3].strip())
    # the plain lStar attr stands in for android:lStar (see fix_values)
    for (t, n), v in list(values.items()):
        if t == 'styleable' and n.endswith('_lStar') and not n.endswith('_android_lStar'):
            values[(t, n[:-len('_lStar')] + '_android_lStar')] = v
    done = {'cz.belremex.quiltcat'}
    for d in sorted(os.listdir(os.path.join(T, 'aar'))):
        rtxt = os.path.join(T, 'aar', d, 'R.txt')
        mf = os.path.join(T, 'aar', d, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(mf)) or os.path.getsize(rtxt) == 0:
            continue
        pkg = re.search(r'package="([^"]+)"', open(mf).read()).group(1)
        if pkg in done:
            continue
        done.add(pkg)
        types = {}
        for line in open(rtxt):
            p = line.split(' ', 3)
            if len(p) < 3:
                continue
            v = values.get((p[1], p[2]))
            if v is None:
                continue
            types.setdefault(p[1], []).append('    public static %s %s = %s;' % (v[0], p[2], v[1]))
        src = ['package %s;' % pkg, '', 'public final class R {']
        for t in sorted(types):
            src.append('  public static final class %s {' % t)
            src += types[t]
            src.append('  }')
        src.append('}')
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(src) + '\n')


def excluded(rel):
    return any(fnmatch.fnmatch(rel, p) for p in EXCLUDES) and not any(fnmatch.fnmatch(rel, p) for p in INCLUDES)


def lay_sources(gen, *srcs):
    for src in srcs:
        for root, _, files in os.walk(src):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), src)
                if excluded(rel) and not src.startswith(os.path.join(BASE, 'stubs')):
                    continue
                t = os.path.join(gen, rel)
                os.makedirs(os.path.dirname(t), exist_ok=True)
                os.symlink(os.path.join(root, f), t)


def main():
    unpack_aars()
    gen = os.path.join(T, 'src-main')
    shutil.rmtree(gen, ignore_errors=True)
    out = link_resources(gen)
    library_r(gen, out)
    lay_sources(gen, os.path.join(MAIN, 'java'), os.path.join(BASE, 'stubs', 'java'))
    test = os.path.join(T, 'src-test')
    shutil.rmtree(test, ignore_errors=True)
    lay_sources(test, os.path.join(BASE, 'src', 'test', 'java'), os.path.join(BASE, 'stubs', 'test'))
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    assets = os.path.join(MAIN, 'assets')
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(MAIN, 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=cz.belremex.quiltcat\n')


main()
