"""Points R.layout.<name> in the android.support R classes at the support library's own copy (support__<name>)."""
import os, re, sys
names = set(open(sys.argv[1]).read().split())
root = sys.argv[2]
for d, _, fs in os.walk(os.path.join(root, 'android', 'support')):
    if 'R.java' not in fs: continue
    p = os.path.join(d, 'R.java'); t = open(p).read()
    m = re.search(r'public static final class layout \{(.*?)\n    \}', t, re.S)
    if not m: continue
    body = m.group(1)
    vals = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', body))
    nb = re.sub(r'public static final int (\w+)=(0x[0-9a-f]+);',
                lambda k: 'public static final int %s=%s;' % (k.group(1), vals.get('support__' + k.group(1), k.group(2))) if k.group(1) in names else k.group(0), body)
    open(p, 'w').write(t[:m.start(1)] + nb + t[m.end(1):])
