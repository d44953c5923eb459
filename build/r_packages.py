"""Prints the packages (colon-separated) that need an R class besides the app's own: each library's
package (from its AAR manifest) and each package of the sources that imports an R or uses its own R."""
import os, re, sys
aars, order, roots = sys.argv[1], sys.argv[2], sys.argv[3:]
pk = set()
for n in open(order).read().split():
    m = re.search(r'package="([^"]+)"', open(os.path.join(aars, n, 'AndroidManifest.xml'), encoding='utf-8').read())
    if m: pk.add(m.group(1))
own = set()
for root in roots:
    for d, _, fs in os.walk(root):
        for f in fs:
            if not f.endswith('.java'): continue
            if f == 'R.java': own.add(d); continue
            t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            pk.update(re.findall(r'^import\s+([\w.]+)\.R\s*;', t, re.M))
            pk.update(m for m in re.findall(r'\b((?:[a-z_]\w*\.)+)R\.(?:id|layout|string|drawable|mipmap|color|dimen|style|styleable|anim|attr|array|raw|xml|bool|integer)\b', t) for m in [m[:-1]] if '.' in m)
            m = re.search(r'^package\s+([\w.]+)\s*;', t, re.M)
            if m and re.search(r'(?<![\w.])R\.(id|layout|string|drawable|mipmap|color|dimen|style|styleable|anim|attr|array|raw|xml|bool|integer)\.', t) \
                    and not re.search(r'^import\s+[\w.]+\.R\s*;', t, re.M):
                pk.add(m.group(1))
pk.discard('com.ixvoro.android.dianjia'); pk.discard('android')
print(':'.join(sorted(p for p in pk if not p.startswith('android.R'))))
