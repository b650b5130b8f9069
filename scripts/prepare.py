#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root.

1. Copies src/main/java minus the files in out-of-build.txt (the build list) to target/src.
2. Unpacks each AAR's classes.jar and libs/*.jar: target/aars into target/classes, target/aars-test
   into target/test-classes; a class that stubs/ stands in for is left out.
3. Copies the AARs' res/ to target/aar-res, rewritten for Debian's aapt 1 (API 29): <id> to
   <item type="id">, @macro/ references inlined, android: attributes unknown to API 29 dropped,
   attributes defined twice kept once; android:lStar is put back into the R styleable that
   androidx.core reads it from.
4. Links src/main/res with them by aapt into target/generated-sources/r (pl.obsalix.news.R,
   pl.obsalix.rodo.R and each library's R) and target/resources.ap_, and writes Robolectric's
   com/android/tools/test_config.properties.
"""
import io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
EXTRA = ['pl.obsalix.rodo']


def copy_sources():
    out = set()
    for line in open('out-of-build.txt', encoding='utf-8'):
        w = line.split('#')[0].split()
        if w:
            out.add(w[0][len('src/main/java/'):] if w[0].startswith('src/main/java/') else w[0])
    dst = os.path.join(T, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    for dp, _, fn in os.walk('src/main/java'):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), 'src/main/java')
            if rel in out:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(dp, f), os.path.join(dst, rel))


def stubbed(entry):
    """Whether stubs/ stands in for this AAR class (a source under its path)."""
    base = entry[:-len('.class')].split('$')[0] if entry.endswith('.class') else None
    return base is not None and any(os.path.exists(os.path.join('stubs', base + ext)) for ext in ('.java', '.kt'))


def unpack_classes(aar_dir, dest):
    """Unpacks the AARs' classes into dest, but those that stubs/ stands in for, and removes what
    an earlier compile left there, so that a file taken out of the build leaves no class behind."""
    if not os.path.isdir(aar_dir):
        return
    os.makedirs(dest, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        stamp = os.path.join(dest, '.aar-' + name)
        if not name.endswith('.aar') or (os.path.exists(stamp) and os.path.getsize(stamp)):
            continue
        files = []
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for e in jar.infolist():
                            if not e.is_dir() and not e.filename.endswith(('.SF', '.RSA', '.DSA')) and not stubbed(e.filename):
                                jar.extract(e, dest)
                                files.append(e.filename)
        with open(stamp, 'w') as f:
            f.write('\n'.join(files))
    keep = set()
    for name in os.listdir(dest):
        if name.startswith('.aar-'):
            keep.add(name)
            keep.update(open(os.path.join(dest, name)).read().split('\n'))
    for dp, _, fn in os.walk(dest):
        for f in fn:
            rel = os.path.relpath(os.path.join(dp, f), dest)
            if rel not in keep and not rel.startswith('com/android/tools/'):
                os.remove(os.path.join(dp, f))


def framework_resources():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x01[0-9a-f]+ android:(\w+/\w+)', out))


def unknown_refs(text, known, gone=()):
    return [r for r in re.findall(r'@android:(\w+/\w+)', text) if r not in known] + \
        [r for r in re.findall(r'@(\w+/\w+)', text) if r in gone]


def rewrite_values(data, macros, known, seen_attrs, gone):
    attrs = {r[5:] for r in known if r.startswith('attr/')}
    removed = set()
    ET.register_namespace('xliff', 'urn:oasis:names:tc:xliff:document:1.2')
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    root = ET.fromstring(data)
    def unknown(name):
        return name.startswith('android:') and name[8:] not in attrs
    for el in list(root):
        name = el.get('name', '')
        if el.tag == 'style':
            for item in list(el):
                if unknown_refs(ET.tostring(item, encoding='unicode'), known, gone):
                    el.remove(item)
        if el.tag != 'declare-styleable' and unknown_refs(ET.tostring(el, encoding='unicode'), known, gone):
            root.remove(el)
            removed.add((el.get('type') or el.tag) + '/' + name)
        elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'; el.set('type', 'dimen'); el.set('format', 'fraction')
        elif el.tag == 'id':
            el.tag = 'item'; el.set('type', 'id'); el.text = None
        elif el.tag == 'macro':
            root.remove(el)
        elif el.tag == 'attr':
            if name in seen_attrs or unknown(name):
                root.remove(el)
            elif el.get('format') or len(el):
                seen_attrs.add(name)
        elif el.tag == 'declare-styleable':
            names = set()
            for a in list(el):
                n = a.get('name', '')
                if n in names or unknown(n):
                    el.remove(a)
                else:
                    names.add(n)
                    if n.startswith('android:'):
                        a.attrib.pop('format', None)
        elif el.tag == 'style':
            for item in list(el):
                if unknown(item.get('name', '')):
                    el.remove(item)
    defined = {(el.get('type') or el.tag) + '/' + el.get('name', '') for el in root}
    return ET.tostring(root, encoding='unicode'), removed, defined


def rewrite_xml(text, attrs):
    return re.sub(r'\s(android:(\w+))="[^"]*"', lambda m: m.group(0) if m.group(2) in attrs else '', text)


def aar_resources():
    known = framework_resources()
    attrs = {r[5:] for r in known if r.startswith('attr/')}
    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    dirs, packages, seen_attrs = [], [], set()
    aars = sorted(f for f in os.listdir(os.path.join(T, 'aars')) if f.endswith('.aar')) if os.path.isdir(os.path.join(T, 'aars')) else []
    for name in aars:
        with zipfile.ZipFile(os.path.join(T, 'aars', name)) as aar:
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            res = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
            if not res:
                continue
            macros = {}
            for e in res:
                if '/values' in e:
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', aar.read(e).decode('utf-8'), flags=re.S):
                        macros[m.group(1)] = m.group(2).strip()
            d = os.path.join(res_root, name[:-4])
            texts, ids = {}, set()
            for e in res:
                data = aar.read(e)
                if e.endswith('.xml'):
                    text = data.decode('utf-8')
                    for _ in range(3):
                        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                    ids.update(re.findall(r'@\+id/(\w+)', text))
                    data = text
                texts[e] = data
            # files that name framework resources newer than API 29 go; so do references to
            # what only they defined
            def res_name(e):
                return e.split('/')[1].split('-')[0] + '/' + os.path.splitext(os.path.basename(e))[0]
            dropped = {e for e, t in texts.items() if isinstance(t, str) and not e.split('/')[1].startswith('values') and unknown_refs(t, known)}
            gone = {res_name(e) for e in dropped} - {res_name(e) for e in texts if e not in dropped}
            values = [e for e in texts if e.split('/')[1].startswith('values') and e.endswith('.xml')]
            while True:
                dropped = {e for e, t in texts.items() if isinstance(t, str) and not e.split('/')[1].startswith('values') and unknown_refs(t, known, gone)}
                removed = {res_name(e) for e in dropped}
                defined = {res_name(e) for e in texts if e not in dropped}
                for e in values:
                    _, r, dfn = rewrite_values(texts[e].encode('utf-8'), macros, known, set(seen_attrs), gone)
                    removed |= r; defined |= dfn
                if removed - defined <= gone:
                    break
                gone |= removed - defined
            for e, data in texts.items():
                if e in dropped:
                    continue
                target = os.path.join(d, e)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                if isinstance(data, str):
                    if e.split('/')[1].startswith('values'):
                        data = rewrite_values(data.encode('utf-8'), macros, known, seen_attrs, gone)[0]
                    else:
                        data = rewrite_xml(data, attrs)
                    data = data.encode('utf-8')
                open(target, 'wb').write(data)
            os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
            with open(os.path.join(d, 'res', 'values', 'ids-from-layouts.xml'), 'w') as f:
                f.write('<resources>%s</resources>' % ''.join('<item type="id" name="%s"/>' % i for i in sorted(ids)))
            dirs.append(os.path.join(d, 'res'))
            packages.append(pkg)
    return dirs, packages


# android: attributes newer than API 29 that library code reads through its R.styleable
# (androidx.core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar); aapt drops
# them, so they go back into the styleable with their id on the SDK that Robolectric runs.
NEWER_STYLEABLE_ATTRS = [('ColorStateListItem', 'lStar', 0x01010647)]


def add_styleable_attr(text, styleable, attr, attr_id):
    m = re.search(r'(public static final int\[\] %s = \{)([^}]*)\}' % styleable, text)
    if not m or '%s_android_%s ' % (styleable, attr) in text:
        return text
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(2))]
    pos = sum(1 for i in ids if i < attr_id)
    ids.insert(pos, attr_id)
    text = text[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + text[m.end(2):]
    text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % styleable,
                  lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ';', text)
    return text.replace(m.group(1), 'public static final int %s_android_%s = %d;\n        %s' % (styleable, attr, pos, m.group(1)), 1)


def link(dirs, packages):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    extra = [p for p in dict.fromkeys(packages + EXTRA) if p != 'pl.obsalix.news']
    # aapt 1 knows no res/navigation: the graphs are linked as res/xml and R gets a navigation
    # class naming the same resources
    app_res = os.path.join(T, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree('src/main/res', app_res, ignore=lambda d, names: [n for n in names if n.startswith('navigation')] if d == 'src/main/res' else [])
    graphs = sorted(os.listdir('src/main/res/navigation')) if os.path.isdir('src/main/res/navigation') else []
    os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
    for g in graphs:
        shutil.copy(os.path.join('src/main/res/navigation', g), os.path.join(app_res, 'xml', g))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', gen, '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-F', apk,
           '--extra-packages', ':'.join(extra), '-S', app_res]
    for d in dirs:
        cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    names = [os.path.splitext(g)[0] for g in graphs]
    for dp, _, fn in os.walk(gen):
        for f in fn:
            r_java = os.path.join(dp, f)
            text = open(r_java).read()
            ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', text.split('public static final class xml')[1].split('}')[0])) if 'class xml' in text else {}
            fields = ''.join('        public static final int %s=%s;\n' % (n, ids[n]) for n in names if n in ids)
            text = text.rstrip()[:-1] + '    public static final class navigation {\n' + fields + '    }\n}\n'
            for styleable, attr, attr_id in NEWER_STYLEABLE_ATTRS:
                text = add_styleable_attr(text, styleable, attr, attr_id)
            open(r_java, 'w').write(text)
    props = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=pl.obsalix.news\n')


if __name__ == '__main__':
    copy_sources()
    unpack_classes(os.path.join(T, 'aars'), os.path.join(T, 'classes'))
    unpack_classes(os.path.join(T, 'aars-test'), os.path.join(T, 'test-classes'))
    link(*aar_resources())
