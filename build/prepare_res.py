"""Copies each AAR's res folder so that Debian's aapt2 (Android 10) compiles and links them together.
- folders for API 30 and later are left out (the framework apk given to aapt2 is API 29);
- <macro> definitions are inlined; android:lStar becomes a plain attr named android_lStar;
- an attr that several libraries define differently gets one full definition everywhere (the fullest,
  with the union of formats);
- the support library's layouts that AndroidX also has get their own names (support__x), since both name
  their own widget classes; build/support_layouts.py then points the android.support R classes at them.
Prints the libraries with resources, in link order."""
import os, re, sys, shutil
src, dst, names = sys.argv[1], sys.argv[2], sys.argv[3:]
ATTR = re.compile(r'<attr\s+((?:[\w:]+="[^"]*"\s*)*?)name="([^"]+)"([^>]*?)(/>|>(.*?)</attr>)', re.S)
def is_support(n): return n.startswith('com.android.support') or n.startswith('android.arch')
libs = [n for n in names if os.path.isdir(os.path.join(src, n, 'res')) and any(os.scandir(os.path.join(src, n, 'res')))]
files = {}  # lib -> {relpath: text or None(binary)}
for n in libs:
    root = os.path.join(src, n, 'res'); fs = {}
    for d in os.listdir(root):
        if re.search(r'-v3\d', d): continue
        for f in os.listdir(os.path.join(root, d)):
            p = os.path.join(root, d, f)
            fs[os.path.join(d, f)] = open(p, encoding='utf-8').read() if f.endswith('.xml') else (p,)
    files[n] = fs
# macros
macros = {}
for n in libs:
    for k, t in files[n].items():
        if isinstance(t, str) and k.startswith('values') and '<macro' in t:
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S): macros[m.group(1)] = m.group(2).strip()
            files[n][k] = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
for n in libs:
    for k, t in files[n].items():
        if isinstance(t, str):
            if '@macro/' in t: t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
            if 'android:lStar' in t:
                t = t.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
                t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
                t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
            files[n][k] = t
# attrs defined more than once
defs = {}
for n in libs:
    for k, t in files[n].items():
        if isinstance(t, str) and k.startswith('values'):
            spans = [(m.start(), m.end()) for m in re.finditer(r'<declare-styleable.*?</declare-styleable>', t, re.S)]
            for m in ATTR.finditer(t):
                name, attrs, body = m.group(2), m.group(1) + m.group(3), m.group(5) or ''
                if name.startswith('android:'): continue
                fm = re.search(r'format="([^"]*)"', attrs)
                top = not any(a <= m.start() < b for a, b in spans)
                if fm or body.strip() or top: defs.setdefault(name, []).append((n, k, m.group(0), fm.group(1) if fm else '', body))
for name, ds in defs.items():
    norm = {(re.sub(r'\s+', ' ', d[4]).strip(), d[3]) for d in ds}
    if len(norm) < 2: continue
    keep = max(ds, key=lambda d: (d[4].count('<enum') + d[4].count('<flag'), len(d[3])))
    fmts = sorted({f for d in ds for f in d[3].split('|') if f})
    full = re.sub(r'\s*format="[^"]*"', '', keep[2], count=1)
    if fmts: full = full.replace('<attr ', '<attr format="%s" ' % '|'.join(fmts), 1)
    for d in ds:
        files[d[0]][d[1]] = files[d[0]][d[1]].replace(d[2], full, 1)
# support layouts that AndroidX also has
androidx_layouts = {k for n in libs if not is_support(n) for k in files[n] if k.startswith('layout')}
renamed = sorted({os.path.basename(k)[:-4] for n in libs if is_support(n) for k in files[n] if k.startswith('layout') and k in androidx_layouts})
rs = set(renamed)
for n in libs:
    if not is_support(n): continue
    new = {}
    for k, t in files[n].items():
        if isinstance(t, str):
            t = re.sub(r'@layout/(\w+)', lambda m: '@layout/support__' + m.group(1) if m.group(1) in rs else m.group(0), t)
        d, f = os.path.split(k)
        if d.startswith('layout') and f[:-4] in rs: k = os.path.join(d, 'support__' + f)
        new[k] = t
    files[n] = new
for n in libs:
    for k, t in files[n].items():
        p = os.path.join(dst, n, k); os.makedirs(os.path.dirname(p), exist_ok=True)
        if isinstance(t, str): open(p, 'w', encoding='utf-8').write(t)
        else: shutil.copyfile(t[0], p)
open(os.path.join(dst, 'renamed-layouts.txt'), 'w').write('\n'.join(renamed) + '\n')
print('\n'.join(libs))
