#!/usr/bin/env python3
"""Writes src/main/java/com/jalvania/kakaowebtoon/DataBinderMapperImpl.java, the app's data binder mapper in its
generated form, listing the layouts of the current build: a layout is listed when its XBindingImpl class is
compiled (not left out by build/excludes/*.txt). The full table comes from the mapper as the first commit holds
it (DataBinderMapperImpl.java and its pieces .2 to .8); ids keep their numbers, so a layout keeps its id.
Run it again when bindings join the build: python3 build/databinder_mapper.py

With --layout NAME ... it writes instead src/main/res/layout/NAME.xml for each named layout that has no file yet, in
the processed form that NAME's XBindingImpl reads: the root tagged layout/NAME_0, every view of its bindings array
with the id it looks up (sViewsWithIds) or the tag binding_N, of the type it casts to. The views stand side by side
under the root; arrange them (and add the attributes the screen needs) by hand.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
sys.path.insert(0, os.path.join(ROOT, 'build'))
from prepare import excludes, excluded  # noqa: E402

FIRST = 'f3d6a7c'
PKG = 'com/jalvania/kakaowebtoon/'
OUT = os.path.join(ROOT, 'src/main/java', PKG, 'DataBinderMapperImpl.java')


def first(name):
    return subprocess.run(['git', 'show', '%s:src/main/java/%s%s' % (FIRST, PKG, name)], cwd=ROOT,
                          capture_output=True, text=True, check=True).stdout


def match_brace(s, i):
    """Index just past the brace that closes the one at s[i], skipping comments and strings."""
    depth, n = 0, len(s)
    while i < n:
        c = s[i]
        if s.startswith('//', i):
            i = s.index('\n', i)
        elif s.startswith('/*', i):
            i = s.index('*/', i) + 1
        elif c == '"':
            i += 1
            while s[i] != '"':
                i += 2 if s[i] == '\\' else 1
        elif c == '{':
            depth += 1
        elif c == '}':
            depth -= 1
            if depth == 0:
                return i + 1
        i += 1
    raise ValueError('unbalanced')


def line_start(s, i):
    return s.rfind('\n', 0, i) + 1


def lead_comment(s, i):
    """Start of the comment lines (and blank lines) directly above the line at i."""
    start = line_start(s, i)
    while start > 0:
        prev = line_start(s, start - 1)
        t = s[prev:start].strip()
        if t.startswith(('//', '/*', '*')) or t.endswith('*/'):
            start = prev
        else:
            break
    return start


def member(s, sig):
    """A member (with the comment above it) whose declaration starts with sig."""
    i = s.index(sig)
    return s[lead_comment(s, i):match_brace(s, s.index('{', i))]


def included_impls():
    pats = excludes()
    out = set()
    for f in os.listdir(os.path.join(ROOT, 'src/main/java', PKG, 'databinding')):
        if f.endswith('Impl.java') and not excluded(PKG + 'databinding/' + f, pats):
            out.add(f[:-5])
    return out


def main():
    keep = included_impls()
    main_src = first('DataBinderMapperImpl.java')
    pieces = [first('DataBinderMapperImpl.%d.java' % n) for n in range(2, 9)]

    # id -> (layout, impl); one tag per case in this mapper
    kept_ids, kept_layouts, methods = set(), set(), []
    for p in pieces[:6]:
        m = re.search(r'private final ViewDataBinding internalGetViewDataBinding\d', p)
        body = member(p, m.group(0))
        cases = []
        for c in re.finditer(r'case\s+(\d+):\s*\{', body):
            end = match_brace(body, c.end() - 1)
            block = body[c.start():end]
            ok = all(i in keep for i in re.findall(r'return new (\w+)\(component, view\)', block))
            layout = re.search(r'"layout/(\w+)_0"\.equals', block).group(1)
            if not ok:  # drop the line's whitespace as well
                while end < len(body) and body[end] in ' \t':
                    end += 1
                if body.startswith('\n', end):
                    end += 1
            cases.append((lead_comment(body, c.start()), end, ok))
            if ok:
                kept_ids.add(int(c.group(1)))
                kept_layouts.add(layout)
        out, pos = [], 0
        for start, end, ok in cases:
            out.append(body[pos:start])
            if ok:
                out.append(body[start:end])
            pos = end
        out.append(body[pos:])
        methods.append(''.join(out))

    # the layout id table of the main file
    table = []
    for line in main_src.splitlines(True):
        m = re.search(r'INTERNAL_LAYOUT_ID_LOOKUP\.put\(R\.layout\.(\w+), (\d+)\);', line)
        if m and m.group(1) not in kept_layouts:
            continue
        table.append(line)
    table = ''.join(table)
    static = member(table, 'static {')
    lookup_field = re.search(r'( *)/\*\*(?:(?!\*/).)*\*/\s*private static final SparseIntArray[^\n]*\n', table, re.S).group(0)

    p7, p8 = pieces[5], pieces[6]
    publics = [member(p7, sig) for sig in ('@Override\n  public List<DataBinderMapper> collectDependencies',
                                           '@Override\n  public String convertBrIdToString',
                                           '@Override\n  public ViewDataBinding getDataBinder(DataBindingComponent component, View view',
                                           '@Override\n  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views',
                                           '@Override\n  public int getLayoutId')]
    layout_lookup = member(p8, 'private abstract static class InnerLayoutIdLookup')
    layout_lookup = ''.join(l for l in layout_lookup.splitlines(True)
                            if not re.search(r'sKeys\.put\("layout[^/]*/\w+_0", R\.layout\.(\w+)\)', l)
                            or re.search(r'R\.layout\.(\w+)\)', l).group(1) in kept_layouts)
    br_lookup = member(p8, 'private abstract static class InnerBrLookup')

    # Bindings of the build that the first commit's table lacks take the free internal ids after 297, in the last
    # group (which covers 251..300), as the generator numbers a new layout.
    extra = sorted(i for i in keep if not any('new %s(' % i in m for m in methods))
    for n, impl in enumerate(extra, 298):
        layout = re.sub(r'(?<!^)(?=[A-Z])', '_', impl[:-len('BindingImpl')]).lower()
        case = ('      case %d: {\n        if ("layout/%s_0".equals(tag)) {\n          return new %s(component, view);\n'
                '        }\n        throw new IllegalArgumentException("The tag for %s is invalid. Received: " + tag);\n'
                '      }\n' % (n, layout, impl, layout))
        end = methods[5].rindex('    }\n    // Reached only')
        methods[5] = methods[5][:end] + case + methods[5][end:]
        close = static.rindex('}')
        static = static[:close] + '    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.%s, %d);\n    ' % (layout, n) + static[close:]
        last = layout_lookup.rindex('    }\n  }')
        layout_lookup = layout_lookup[:last] + '      sKeys.put("layout/%s_0", R.layout.%s);\n' % (layout, layout) + layout_lookup[last:]
        kept_layouts.add(layout)
    impls = sorted(i for i in keep if any('new %s(' % i in m for m in methods))
    head = ['package com.jalvania.kakaowebtoon;\n\n', 'import android.util.SparseArray;\n',
            'import android.util.SparseIntArray;\n', 'import android.view.View;\n\n',
            'import androidx.databinding.DataBinderMapper;\n', 'import androidx.databinding.DataBindingComponent;\n',
            'import androidx.databinding.ViewDataBinding;\n\n']
    head += ['import com.jalvania.kakaowebtoon.databinding.%s;\n' % i for i in impls]
    head += ['\nimport java.util.ArrayList;\n', 'import java.util.HashMap;\n', 'import java.util.List;\n\n']
    doc = main_src[main_src.index('/**'):main_src.index('public class')]
    text = ''.join(head) + doc + 'public class DataBinderMapperImpl extends DataBinderMapper {\n'
    text += lookup_field + '\n' + static + '\n\n'
    text += '\n\n'.join(methods) + '\n\n' + '\n\n'.join(publics) + '\n\n' + layout_lookup + '\n\n' + br_lookup + '\n}\n'
    open(OUT, 'w').write(text)
    print('DataBinderMapperImpl: %d of 297 layouts' % len(kept_layouts))


def write_layout(layout, impl):
    src = open(os.path.join(ROOT, 'src/main/java', PKG, 'databinding', impl + '.java')).read()
    imports = dict((m.group(2), m.group(1) + '.' + m.group(2))
                   for m in re.finditer(r'^import ([\w.]+)\.(\w+);', src, re.M))
    bpath = os.path.join(ROOT, 'src/main/java', PKG, 'databinding', impl[:-4] + '.java')
    if os.path.exists(bpath):
        for m in re.finditer(r'^import ([\w.]+)\.(\w+);', open(bpath).read(), re.M):
            imports.setdefault(m.group(2), m.group(1) + '.' + m.group(2))

    def tag_name(t):
        t = imports.get(t, t)
        for p in ('android.widget.', 'android.view.', 'android.webkit.'):
            if t.startswith(p) and t.count('.') == 2:
                return t[len(p):]
        return t
    ids = dict((int(n), i) for i, n in re.findall(r'sViewsWithIds\.put\(R\.id\.(\w+),\s*(\d+)\)', src))
    casts = {}
    for t, n in re.findall(r'\(([\w.]+)\)\s*bindings\[(\d+)\]', src):
        casts.setdefault(int(n), t)
    root = tag_name(casts[0])
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<%s xmlns:android="http://schemas.android.com/apk/res/android"\n    xmlns:app="http://schemas.android.com/apk/res-auto"%s\n'
             '    android:layout_width="match_parent"\n    android:layout_height="wrap_content"\n    android:tag="layout/%s_0"%s>'
             % (root, ' android:id="@+id/%s"' % ids[0] if 0 in ids else '', layout,
                '\n    android:orientation="vertical"' if root.endswith('LinearLayout') else '')]
    single = root.endswith('ScrollView') or root.endswith('CardView')
    pad = '        ' if single else '    '
    if single:
        lines.append('    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n        android:orientation="vertical">')
    for n in sorted(k for k in casts if k > 0):
        t = tag_name(casts[n])
        if t in ('ViewStub', 'androidx.databinding.ViewStubProxy'):
            continue
        attrs = ['android:id="@+id/%s"' % ids[n]] if n in ids else []
        attrs += ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
        if n not in ids:
            attrs.append('android:tag="binding_%d"' % n)
        if t.endswith('Guideline'):
            attrs.append('android:orientation="horizontal"')
        lines.append('\n%s<%s\n%s    %s />' % (pad, t, pad, ('\n%s    ' % pad).join(attrs)))
    if single:
        lines.append('    </LinearLayout>')
    lines.append('</%s>\n' % root)
    open(os.path.join(ROOT, 'src/main/res/layout', layout + '.xml'), 'w').write('\n'.join(lines))


def layouts(names):
    text = ''.join(first('DataBinderMapperImpl.%d.java' % n) for n in range(2, 8))
    for c in re.finditer(r'case\s+\d+:\s*\{', text):
        block = text[c.start():match_brace(text, c.end() - 1)]
        m = re.search(r'"layout/(\w+)_0"\.equals', block)
        if not m:
            continue
        layout = m.group(1)
        impl = re.search(r'return new (\w+)\(component, view\)', block).group(1)
        if layout in names and not os.path.exists(os.path.join(ROOT, 'src/main/res/layout', layout + '.xml')):
            write_layout(layout, impl)
            print('wrote layout', layout)


if __name__ == '__main__':
    if sys.argv[1:2] == ['--layout']:
        layouts(set(sys.argv[2:]))
    else:
        main()
