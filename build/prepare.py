#!/usr/bin/env python3
"""First step of the build, run by prepare.xml after it copies the libraries to target/deps.

1. Extracts each AAR's classes.jar, libs/*.jar, res/ and manifest into target/aar/<name>/.
2. Normalises the extracted res/ copies (never src/) so that Debian's aapt v1 (framework API 29) reads them.
3. Runs aapt: R.java for the app and every library package, and the resource APK that Robolectric loads,
   named in com/android/tools/test_config.properties.
4. Lays out target/src: the sources of src/main/java and stubs/java less the patterns of build/excludes/*.txt.
"""
import glob, os, re, shutil, subprocess, sys, zipfile, fnmatch

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AAR = os.path.join(T, 'aar')
# Where the sources, R.java and the resource APK go: target, or the folder a side-by-side build names.
OUT = os.path.abspath(os.environ.get('BUILD_DIR', T))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.jalvania.kakaowebtoon'
# R packages that the code imports besides the app's own and the libraries'.
EXTRA_PACKAGES = ['com.obnevik.kakaowebtoon.env', 'com.obnevik.kakaowebtoon.customview',
                  'com.obnevik.kakaowebtoon.framework', 'com.kakao.adfit.ads', 'com.linecorp.linesdk']


def extract():
    os.makedirs(AAR, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, 'deps', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(AAR, name)
        stamp = os.path.join(dest, '.done')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(aar) as z:
            for e in z.namelist():
                if e in ('classes.jar', 'AndroidManifest.xml', 'R.txt') or \
                        (e.startswith('res/') and not e.endswith('/')) or \
                        (e.startswith('libs/') and e.endswith('.jar')):
                    z.extract(e, dest)
        if not os.path.exists(os.path.join(dest, 'classes.jar')):
            zipfile.ZipFile(os.path.join(dest, 'classes.jar'), 'w').close()
        normalise(os.path.join(dest, 'res'))
        open(stamp, 'w').close()


def normalise(res):
    """Steps for aapt v1: no lStar, macros inlined, <id/> as <item type="id"/>, one <attr> per styleable."""
    if not os.path.isdir(res):
        return
    for d in glob.glob(os.path.join(res, '*-v[0-9]*')):
        # Qualifiers above the framework's API 29 reference platform resources that aapt can't see.
        if int(re.search(r'-v(\d+)', d).group(1)) > 29:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        o = s
        s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
        s = re.sub(r'\s+(android|app):lStar="[^"]*"', '', s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        for _ in range(3):
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)  # no new format for a platform attr
        s = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        if '/layout' in f:
            s = re.sub(r'"@id/', '"@+id/', s)  # aapt v1 refuses a reference before the id's declaration
        s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, s, flags=re.S)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def dedupe_styleable(m):
    seen = set()

    def one(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'\s*<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|(?<!/)>.*?</attr>)', one, m.group(0), flags=re.S)


def packages():
    out = []
    for d in sorted(glob.glob(os.path.join(AAR, '*'))):
        man = os.path.join(d, 'AndroidManifest.xml')
        if os.path.isdir(os.path.join(d, 'res')) and os.path.exists(man):
            p = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
            if p and p.group(1) not in out:
                out.append(p.group(1))
    return out


def aapt():
    gen = os.path.join(OUT, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs = ['src/main/res'] + [os.path.relpath(r, ROOT) for r in sorted(glob.glob(os.path.join(AAR, '*', 'res')))]
    extra = [p for p in EXTRA_PACKAGES + packages() if p != APP_PACKAGE]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(OUT, 'resources.ap_'), '--extra-packages', ':'.join(extra)]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', 'src/main/assets']
    r = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    conf = os.path.join(OUT, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(OUT, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def excludes():
    # A side-by-side build may leave out others' work, or try files in ahead of their list.
    pats = os.environ.get('EXTRA_EXCLUDES', '').split() + ['!' + p for p in os.environ.get('EXTRA_INCLUDES', '').split()]
    for f in sorted(glob.glob(os.path.join(ROOT, 'build', 'excludes', '*.txt'))):
        for line in open(f, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                pats.append(line)
    return pats


def matches(rel, p):
    return rel.startswith(p) if p.endswith('/') else fnmatch.fnmatchcase(rel, p)


def excluded(rel, pats):
    """Out when a pattern names it and no '!pattern' (in any list) brings it back."""
    if any(p.startswith('!') and matches(rel, p[1:]) for p in pats):
        return False
    for p in pats:
        if not p.startswith('!') and matches(rel, p):
            return True
    return False


def source_tree():
    """target/src: links to every included source file, so that Kotlin and Java see the same set."""
    dest = os.path.join(OUT, 'src')
    shutil.rmtree(dest, ignore_errors=True)
    pats = excludes()
    os.makedirs(dest)
    n = 0
    for base in ('src/main/java', 'stubs/java'):
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for name in files:
                if not name.endswith(('.kt', '.java')):
                    continue
                full = os.path.join(d, name)
                rel = os.path.relpath(full, top)
                if base == 'src/main/java' and excluded(rel, pats):
                    continue
                link = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(link), exist_ok=True)
                os.symlink(full, link)
                n += 1
    print('prepare: %d source files in the build' % n)


if __name__ == '__main__':
    steps = sys.argv[1:] or ['extract', 'aapt', 'sources']
    if 'extract' in steps:
        extract()
    if 'aapt' in steps:
        aapt()
    if 'sources' in steps:
        source_tree()
