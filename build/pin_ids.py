#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml from the checked-in R$*.java id classes.

Run it again when layouts join the build:  python3 build/pin_ids.py

Sources, in priority order (an earlier source wins a name or an id):
  src/main/java/com/jalvania/kakaowebtoon/R$*.java
  src/main/java/com/obnevik/kakaowebtoon/framework/R$*.java
  src/main/java/androidx/lifecycle/extensions/R.java   (nested classes)
Only resources that exist now are pinned (aapt v1 fails on a public entry for an undefined
resource): it parses src/main/res and target/aar/*/res. aapt v1 also refuses one type with two
type codes and two types with one code, so per type the code held by most entries wins and the
others are left out (reported on stderr). aapt v1 also needs attr as type 0x01, so attr pins with
another code and pins of other types with code 0x01 (R$anim's) are left out.
"""
import collections, glob, os, re, sys

REPO = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(REPO, 'src/main/java')
OUT = os.path.join(REPO, 'src/main/res/values/public.xml')
SKIP_TYPES = {'styleable'}


def read_ids():
    """[(source, type, name, id)] in priority order."""
    out = []
    field = re.compile(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
    for d, src in (('com/jalvania/kakaowebtoon', 'app'), ('com/obnevik/kakaowebtoon/framework', 'framework')):
        for f in sorted(glob.glob(os.path.join(JAVA, d, 'R$*.java'))):
            t = re.search(r'R\$(\w+)\.java$', f).group(1)
            for m in field.finditer(open(f, encoding='utf-8').read()):
                out.append((src, t, m.group(1), int(m.group(2), 0)))
    f = os.path.join(JAVA, 'androidx/lifecycle/extensions/R.java')
    if os.path.exists(f):
        s = open(f, encoding='utf-8').read()
        for cm in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', s, re.S):
            for m in field.finditer(cm.group(2)):
                out.append(('lifecycle', cm.group(1), m.group(1), int(m.group(2), 0)))
    return [r for r in out if r[1] not in SKIP_TYPES and r[3] >> 24 == 0x7f]


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'integer': 'integer', 'bool': 'bool',
              'plurals': 'plurals', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'fraction': 'fraction', 'style': 'style', 'attr': 'attr', 'drawable': 'drawable'}


def defined():
    """{type: {name as in R: resource name}} of the resources in src/main/res and the extracted AARs' res."""
    res = collections.defaultdict(dict)
    dirs = [os.path.join(REPO, 'src/main/res')] + sorted(glob.glob(os.path.join(REPO, 'target/aar/*/res')))
    for rd in dirs:
        for sub in sorted(os.listdir(rd)) if os.path.isdir(rd) else []:
            t = sub.split('-')[0]
            for f in glob.glob(os.path.join(rd, sub, '*')):
                base = os.path.basename(f)
                try:
                    s = open(f, encoding='utf-8').read() if base.endswith('.xml') else ''
                except UnicodeDecodeError:
                    s = ''
                # An id made by "@+id/" in a layout doesn't count: aapt v1 checks public entries before it
                # reads layouts, so only ids declared in values (<item type="id"/>) can be pinned.
                if t != 'values':
                    res[t][base.split('.')[0]] = base.split('.')[0]
                    continue
                s = re.sub(r'(?s)<!--.*?-->', '', s)
                for m in re.finditer(r'<([\w-]+)\b([^>]*?)\bname="([^"]+)"', s):
                    tag, attrs, name = m.groups()
                    if name.startswith('android:'):
                        continue
                    if tag == 'item':
                        ty = re.search(r'\btype="([^"]+)"', attrs)
                        if ty:
                            res[ty.group(1)][name.replace('.', '_')] = name
                    elif tag in VALUE_TAGS:
                        res[VALUE_TAGS[tag]][name.replace('.', '_')] = name
    return res


def main():
    ids = read_ids()
    have = defined()
    # one type code per type: the most common one (ties: the earlier source)
    codes = collections.defaultdict(collections.Counter)
    for src, t, n, v in ids:
        codes[t][(v >> 16) & 0xff] += 1
    # aapt v1 stops with "First type is not attr!" unless attr is type 0x01: attr can't be pinned
    # elsewhere and no other type can be pinned to 0x01.
    type_code, refused = {}, []
    for t in sorted(codes, key=lambda t: -sum(codes[t].values())):
        for code, _ in codes[t].most_common():
            if (code == 1) != (t == 'attr'):
                continue
            if code not in type_code.values():
                type_code[t] = code
                break
    seen_name, seen_id, pins = set(), set(), []
    for src, t, n, v in ids:
        if t not in type_code:
            refused.append('%s %s/%s 0x%08x: aapt v1 keeps type 0x01 for attr' % (src, t, n, v))
            continue
        if (v >> 16) & 0xff != type_code[t]:
            refused.append('%s %s/%s 0x%08x: type code differs from 0x%02x' % (src, t, n, v, type_code[t]))
            continue
        if (t, n) in seen_name:
            continue
        if v in seen_id:
            refused.append('%s %s/%s 0x%08x: id already pinned to another name' % (src, t, n, v))
            continue
        if n not in have.get(t, ()):
            refused.append('%s %s/%s: not defined' % (src, t, n))
            continue
        seen_name.add((t, n))
        seen_id.add(v)
        pins.append((t, have[t][n], v))
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Generated from the checked-in R$*.java id classes: the ids that the code was built with. -->',
             '<resources>']
    for t, n, v in sorted(pins, key=lambda p: p[2]):
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v))
    lines.append('</resources>')
    open(OUT, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
    print('pinned %d, left out %d -> %s' % (len(pins), len(refused), OUT))
    for r in refused:
        print('  left out: ' + r, file=sys.stderr)


if __name__ == '__main__':
    main()
