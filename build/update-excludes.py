#!/usr/bin/env python3
"""Developer aid: finds the files of src/main/java that don't compile yet (with stubs/java and R),
by compiling again without them until the rest compiles, and writes them into pom.xml's
maven-compiler-plugin <excludes> (between the EXCLUDES markers)."""
import os, re, subprocess, sys, tempfile
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
d = tempfile.mkdtemp(prefix='excl.')
env = dict(os.environ, R_OUT=d)
subprocess.run(['bash', 'build/android-resources.sh', '/usr/share/android-framework-res/framework-res.apk'], env=env, check=True)
cp = 'target/classes:' + open('target/cp.txt').read().strip()
def files(root):
    return [os.path.join(p, f) for p, _, fs in os.walk(root) for f in fs if f.endswith('.java')]
main = sorted(files('src/main/java'))
fixed = files('stubs/java') + files(d + '/generated-sources/r')
# Second copies of classes that UserOpenLiveActivity.java holds as anonymous classes: one copy is built.
DUPLICATES = ['src/main/java/com/norroza/secret_chat/live/activity/UserOpenLiveActivity$%s.java' % n
              for n in ('2', '4', '6', '8', '8$1')]
excluded = set(DUPLICATES)
while True:
    todo = [f for f in main if f not in excluded]
    with open(d + '/files.txt', 'w') as fl:
        fl.write('\n'.join(todo + fixed))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-Xmaxerrs', '100000',
                        '-d', d + '/out', '-cp', cp, '@' + d + '/files.txt'], capture_output=True, text=True)
    bad = set(m for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    if r.returncode == 0:
        break
    outside = [b for b in bad if not b.startswith('src/main/java')]
    if outside:
        print('errors outside src/main/java:\n' + r.stderr[:5000]); sys.exit(1)
    if not bad:
        print(r.stderr[:5000]); sys.exit(1)
    excluded |= bad
    print(f'{len(excluded)} files left out so far', file=sys.stderr)
rel = sorted(f[len('src/main/java/'):] for f in excluded)
pom = open('pom.xml').read()
block = ''.join(f'            <exclude>{r}</exclude>\n' for r in rel)
pom = re.sub(r'(<!-- EXCLUDES -->\n).*?(\s*<!-- /EXCLUDES -->)', lambda m: m.group(1) + block + m.group(2).lstrip('\n'), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(rel)} of {len(main)} files left out')
