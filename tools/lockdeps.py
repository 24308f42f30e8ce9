#!/usr/bin/env python3
"""Resolve tools/deps.txt the way Gradle would and print the LOCK block of pom.xml.

Why: Gradle-published POMs do not resolve in Maven (AAR dependencies without
<type>aar</type>, exact ranges like [1.8.0], Kotlin-multiplatform roots, nearest-wins
instead of highest-wins). So the build uses a flat lock list instead: one <dependency>
per artifact of the full closure, each with a *:* exclusion.

How: for each module it reads the Gradle .module metadata when there is one (picks the
android/jvm runtime variant, follows available-at, applies dependency constraints and
platforms/BOMs), else the POM (parents, properties, dependencyManagement, imported BOMs).
The highest requested version wins, except for versions forced in deps.txt.
Metadata and artifacts are fetched only through Maven (`mvn dependency:get`), into the
local repository; with --offline nothing is fetched.

deps.txt, one entry a line ('#' starts a comment):
  group:artifact:version [test] [force]   a top-level library; 'test' = test scope only;
                                          'force' = this version wins over any request
  skip group:artifact                     leave out of the lock (platform / already in pom)
  skip group:*                            the same for a whole group

Usage: lockdeps.py [--offline] [--jobs N] [--why] tools/deps.txt > block.xml
Problems (not served, missing metadata) go to stderr and into XML comments of the block.
"""
import json
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
OFFLINE = False
JOBS = 8

# Provided by the Android platform (android-all) or by the pom outside the lock.
DEFAULT_SKIP = {
    'org.robolectric:*', 'junit:junit', 'org.hamcrest:*',
    'org.json:json', 'com.google.android:android', 'com.google.android:annotations',
    'org.apache.httpcomponents:httpclient', 'commons-logging:commons-logging',
    'xpp3:xpp3', 'xmlpull:xmlpull', 'net.sf.kxml:kxml2', 'org.khronos:opengl-api',
}


# ---------------------------------------------------------------- versions
def _vtokens(v):
    out = []
    for part in re.split(r'[.\-+_]', v.lower()):
        out.extend(re.findall(r'\d+|[a-z]+', part))
    return out


_QUAL = {'dev': 0, 'eap': 0, 'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3,
         'rc': 4, 'cr': 4, 'snapshot': 5, 'ga': 6, 'final': 6, 'release': 6, 'sp': 7}
_RELEASE = (1, 6, '')        # what a missing item counts as: a plain release


def _item(t):
    if t.isdigit():
        return (2, int(t), '')
    q = _QUAL.get(t)
    return (1, q, '') if q is not None else (1, 8, t)


def vcmp(a, b):
    """Compare like Maven's ComparableVersion: 1.0-rc1 < 1.0 = 1.0.0 < 1.0.1 < 1.1."""
    x, y = [_item(t) for t in _vtokens(a)], [_item(t) for t in _vtokens(b)]
    for i in range(max(len(x), len(y))):
        p = x[i] if i < len(x) else None
        q = y[i] if i < len(y) else None
        if p is None:
            p = (2, 0, '') if q[0] == 2 else _RELEASE
        if q is None:
            q = (2, 0, '') if p[0] == 2 else _RELEASE
        if p != q:
            return -1 if p < q else 1
    return 0


def vmax(a, b):
    if a is None:
        return b
    if b is None:
        return a
    return a if vcmp(a, b) >= 0 else b


def plain_version(spec):
    """A Maven/Gradle version or range -> one concrete version to ask for."""
    if not spec:
        return None
    spec = spec.strip()
    if spec[0] in '[(':
        parts = [p.strip() for p in spec.strip('[]()').split(',')]
        if len(parts) == 1:
            return parts[0]
        lo, hi = parts[0], parts[1] if len(parts) > 1 else ''
        if hi and spec.endswith(']'):
            return hi
        return lo or hi or None
    return spec


# ---------------------------------------------------------------- fetching
def path_of(g, a, v, ext):
    return os.path.join(REPO, *g.split('.'), a, v, '%s-%s.%s' % (a, v, ext))


_fetch_log = {}


def fetch(g, a, v, ext):
    """Make g:a:v:ext present in the local repository. Returns its path or None."""
    p = path_of(g, a, v, ext)
    if os.path.isfile(p):
        return p
    if OFFLINE or os.path.isfile(p + '.lastUpdated'):
        return None
    cmd = ['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false',
           '-Dartifact=%s:%s:%s:%s' % (g, a, v, ext)]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True,
                       cwd='/tmp')
    _fetch_log[(g, a, v, ext)] = r.returncode
    return p if os.path.isfile(p) else None


def parallel(fn, items):
    items = list(items)
    if not items:
        return []
    with ThreadPoolExecutor(max_workers=JOBS) as ex:
        return list(ex.map(fn, items))


# ---------------------------------------------------------------- POM model
NS = re.compile(r'\{[^}]*\}')


def _strip_ns(root):
    for el in root.iter():
        el.tag = NS.sub('', el.tag) if isinstance(el.tag, str) else el.tag
    return root


def _t(el, name, default=None):
    c = el.find(name) if el is not None else None
    return c.text.strip() if c is not None and c.text else default


_pom_cache = {}


def load_pom(g, a, v):
    """Effective-enough POM: dict(packaging, deps[], dm{ga: (v, type)}, relocation)."""
    k = (g, a, v)
    if k in _pom_cache:
        return _pom_cache[k]
    _pom_cache[k] = None
    p = fetch(g, a, v, 'pom')
    if not p:
        return None
    try:
        root = _strip_ns(ET.parse(p).getroot())
    except ET.ParseError:
        return None
    props = {}
    parent = root.find('parent')
    ppom = None
    if parent is not None:
        ppom = load_pom(_t(parent, 'groupId'), _t(parent, 'artifactId'), _t(parent, 'version'))
        if ppom:
            props.update(ppom['props'])
    gid = _t(root, 'groupId') or _t(parent, 'groupId')
    ver = _t(root, 'version') or _t(parent, 'version')
    props.update({'project.groupId': gid, 'pom.groupId': gid, 'groupId': gid,
                  'project.version': ver, 'pom.version': ver, 'version': ver,
                  'project.artifactId': a, 'artifactId': a,
                  'project.parent.version': _t(parent, 'version'),
                  'project.parent.groupId': _t(parent, 'groupId')})
    pe = root.find('properties')
    if pe is not None:
        for c in pe:
            if isinstance(c.tag, str):
                props[c.tag] = (c.text or '').strip()

    def sub(s, depth=0):
        if s is None:
            return None
        s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return sub(s2, depth + 1) if s2 != s and depth < 5 else s2

    dm = dict(ppom['dm']) if ppom else {}
    for d in root.findall('dependencyManagement/dependencies/dependency'):
        dg, da, dv = sub(_t(d, 'groupId')), sub(_t(d, 'artifactId')), sub(_t(d, 'version'))
        if _t(d, 'scope') == 'import' and _t(d, 'type') == 'pom':
            bom = load_pom(dg, da, plain_version(dv))
            if bom:
                for kk, vv in bom['dm'].items():
                    dm.setdefault(kk, vv)
            continue
        dm['%s:%s' % (dg, da)] = (dv, sub(_t(d, 'type')))
    deps = []
    for d in root.findall('dependencies/dependency'):
        scope = _t(d, 'scope', 'compile')
        if scope in ('test', 'provided', 'system', 'import') or _t(d, 'optional') == 'true':
            continue
        dg, da = sub(_t(d, 'groupId')), sub(_t(d, 'artifactId'))
        dv, dt = sub(_t(d, 'version')), sub(_t(d, 'type'))
        if not dv and ('%s:%s' % (dg, da)) in dm:
            dv, dmt = dm['%s:%s' % (dg, da)]
            dt = dt or dmt
        if _t(d, 'classifier'):
            continue    # classified artifacts (natives, tests) are not used here
        excl = set()
        for e in d.findall('exclusions/exclusion'):
            excl.add('%s:%s' % (sub(_t(e, 'groupId')), sub(_t(e, 'artifactId'))))
        deps.append({'ga': '%s:%s' % (dg, da), 'v': plain_version(dv), 'type': dt,
                     'excl': excl, 'platform': False})
    reloc = root.find('distributionManagement/relocation')
    relocation = None
    if reloc is not None:
        relocation = '%s:%s:%s' % (_t(reloc, 'groupId', gid), _t(reloc, 'artifactId', a),
                                   _t(reloc, 'version', ver))
    res = {'packaging': _t(root, 'packaging', 'jar'), 'deps': deps, 'dm': dm, 'props': props,
           'relocation': relocation}
    _pom_cache[k] = res
    return res


# ---------------------------------------------------------------- Gradle module metadata
_mod_cache = {}


def load_module(g, a, v):
    k = (g, a, v)
    if k not in _mod_cache:
        p = fetch(g, a, v, 'module')
        _mod_cache[k] = None
        if p:
            try:
                with open(p, encoding='utf-8') as f:
                    _mod_cache[k] = json.load(f)
            except ValueError:
                pass
    return _mod_cache[k]


BAD_PLATFORMS = {'js', 'native', 'wasm', 'common'}


def score_variant(var, want_platform):
    at = var.get('attributes', {})
    usage = at.get('org.gradle.usage', '')
    cat = at.get('org.gradle.category', 'library')
    if 'org.gradle.docstype' in at or cat == 'documentation' or cat == 'verification':
        return None
    if want_platform:
        if cat not in ('platform', 'enforced-platform'):
            return None
    elif cat != 'library':
        return None
    if 'runtime' not in usage:
        return None
    plat = at.get('org.jetbrains.kotlin.platform.type')
    if plat in BAD_PLATFORMS or any(x in at for x in (
            'org.jetbrains.kotlin.native.target', 'org.jetbrains.kotlin.wasm.target',
            'org.jetbrains.kotlin.js.compiler')):
        return None
    s = {'androidJvm': 30, 'jvm': 20, None: 10}.get(plat, 0)
    env = at.get('org.gradle.jvm.environment')
    s += {'android': 5, None: 2, 'standard-jvm': 1}.get(env, 0)
    bt = at.get('com.android.build.api.attributes.BuildTypeAttr')
    if bt is not None and bt != 'release':
        s -= 8
    jv = at.get('org.gradle.jvm.version')
    if isinstance(jv, int) and jv > 17:
        s -= 50
    if usage in ('java-runtime', 'kotlin-runtime'):
        s += 1
    return s


def pick_variant(mod, want_platform):
    best, bs = None, None
    for var in mod.get('variants', []):
        s = score_variant(var, want_platform)
        if s is not None and (bs is None or s > bs):
            best, bs = var, s
    return best


def _gv(vobj):
    if not vobj:
        return None, False
    if 'strictly' in vobj:
        return plain_version(vobj['strictly']), True
    return plain_version(vobj.get('requires') or vobj.get('prefers')), False


# ---------------------------------------------------------------- one node
class Node:
    __slots__ = ('ga', 'v', 'kind', 'edges', 'constraints', 'redirect', 'problem', 'dm')

    def __init__(self, ga, v):
        self.ga, self.v = ga, v
        self.kind = None        # 'aar' | 'jar' | None (no artifact)
        self.edges = []         # dicts: ga, v, excl, platform, type
        self.constraints = []   # (ga, v)
        self.redirect = None    # 'g:a:v' (available-at / relocation)
        self.problem = None
        self.dm = {}


_node_cache = {}


def make_node(ga, v, as_platform=False):
    key = (ga, v, as_platform)
    if key in _node_cache:
        return _node_cache[key]
    g, a = ga.split(':')
    n = Node(ga, v)
    mod = load_module(g, a, v)
    pom = None if mod else load_pom(g, a, v)
    if mod:
        var = pick_variant(mod, as_platform)
        if var is None and as_platform:
            var = pick_variant(mod, False)
        if var is None:
            n.problem = 'no android/jvm runtime variant in .module'
        else:
            at = var.get('available-at')
            if at:
                n.redirect = '%s:%s:%s' % (at['group'], at['module'], at['version'])
            for d in var.get('dependencies', []):
                dv, strict = _gv(d.get('version'))
                plat = d.get('attributes', {}).get('org.gradle.category') in (
                    'platform', 'enforced-platform')
                n.edges.append({'ga': '%s:%s' % (d['group'], d['module']), 'v': dv,
                                'excl': {'%s:%s' % (e.get('group', '*'), e.get('module', '*'))
                                         for e in d.get('excludes', [])},
                                'platform': plat, 'type': None})
            for c in var.get('dependencyConstraints', []):
                cv, _ = _gv(c.get('version'))
                if cv:
                    n.constraints.append(('%s:%s' % (c['group'], c['module']), cv))
            files = [f['name'] for f in var.get('files', [])]
            if any(f.endswith('.aar') for f in files):
                n.kind = 'aar'
            elif any(f.endswith('.jar') for f in files):
                n.kind = 'jar'
    elif pom:
        if pom['relocation'] and pom['relocation'] != '%s:%s' % (ga, v):
            n.redirect = pom['relocation']
        n.edges = [dict(d) for d in pom['deps']]
        if as_platform or pom['packaging'] == 'pom':
            n.constraints = [(k, plain_version(dv)) for k, (dv, _t2) in pom['dm'].items() if dv]
        if pom['packaging'] == 'aar':
            n.kind = 'aar'
        elif pom['packaging'] in ('jar', 'bundle', 'maven-plugin', 'eclipse-plugin'):
            n.kind = 'jar'
        elif pom['packaging'] != 'pom':
            n.kind = 'jar'
    else:
        n.problem = 'NOT SERVED (no pom)'
    if as_platform:
        n.kind = None       # a BOM contributes constraints only
    _node_cache[key] = n
    return n


# ---------------------------------------------------------------- resolution
def parse_deps(path):
    roots, skip = [], set(DEFAULT_SKIP)
    with open(path, encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if not line:
                continue
            w = line.split()
            if w[0] == 'skip':
                skip.update(w[1:])
                continue
            g, a, v = w[0].split(':')
            roots.append({'ga': '%s:%s' % (g, a), 'v': v, 'test': 'test' in w[1:],
                          'force': 'force' in w[1:]})
    return roots, skip


def skipped(ga, skip):
    return ga in skip or (ga.split(':')[0] + ':*') in skip


def resolve(roots, skip):
    """Rounds of: walk the graph from the roots with the current selection, collect every
    requested version (edges, constraints of modules present, platforms), select the
    highest; until the selection no longer changes."""
    forced = {r['ga']: r['v'] for r in roots if r['force']}
    selected = {}
    for rnd in range(30):
        requests = {}                    # ga -> highest requested version
        constraints = {}                 # ga -> highest constraint version
        boms = {}                        # ga -> highest platform version
        reached = {}                     # ga -> dict(excl=set, main=bool, via=set)
        order = []
        queue = []
        for r in roots:
            requests[r['ga']] = vmax(requests.get(r['ga']), r['v'])
            queue.append((r['ga'], frozenset(), not r['test'], '<deps.txt>'))
        while queue:
            ga, excl, main, via = queue.pop(0)
            if skipped(ga, skip):
                continue
            info = reached.get(ga)
            if info is None:
                info = reached[ga] = {'excl': set(excl), 'main': main, 'via': {via}}
                order.append(ga)
            else:
                info['via'].add(via)
                newexcl = info['excl'] & set(excl)
                if newexcl == info['excl'] and (info['main'] or not main):
                    continue             # nothing new along this path
                info['excl'] = newexcl
                info['main'] = info['main'] or main
            v = forced.get(ga) or selected.get(ga) or requests.get(ga) or constraints.get(ga)
            if not v:
                continue
            n = make_node(ga, v)
            if n.redirect:               # available-at / relocation: the target is the dependency
                rga, rv = n.redirect.rsplit(':', 1)
                if rga != ga:
                    requests[rga] = vmax(requests.get(rga), rv)
                    queue.append((rga, frozenset(info['excl']), info['main'], ga + ':' + v))
                    continue
            for cga, cv in n.constraints:
                constraints[cga] = vmax(constraints.get(cga), cv)
            for e in n.edges:
                ega = e['ga']
                if ega in info['excl'] or (ega.split(':')[0] + ':*') in info['excl'] \
                        or '*:*' in info['excl']:
                    continue
                if e['platform']:
                    if e['v']:
                        boms[ega] = vmax(boms.get(ega), e['v'])
                    continue
                if e['v']:
                    requests[ega] = vmax(requests.get(ega), e['v'])
                queue.append((ega, frozenset(info['excl'] | e['excl']), info['main'],
                              ga + ':' + v))
        for bga, bv in boms.items():
            if not skipped(bga, skip):
                for cga, cv in make_node(bga, bv, as_platform=True).constraints:
                    constraints[cga] = vmax(constraints.get(cga), cv)
        new = {}
        for ga in order:
            v = vmax(requests.get(ga), constraints.get(ga))
            if ga in forced:
                v = forced[ga]
            if v:
                new[ga] = v
        if new == selected:
            return reached, order, selected, rnd
        if rnd > 20:                     # oscillating: keep the highest ever seen
            for ga, v in selected.items():
                if ga not in forced:
                    new[ga] = vmax(new.get(ga), v)
        selected = new
        # metadata of every newly selected version, in parallel
        parallel(lambda kv: (load_module(*kv[0].split(':'), kv[1]) or
                             load_pom(*kv[0].split(':'), kv[1])),
                 [(g, v) for g, v in new.items() if (g, v, False) not in _node_cache])
    return reached, order, selected, -1


def main(argv):
    global OFFLINE, JOBS
    why = False
    args = []
    i = 0
    while i < len(argv):
        if argv[i] == '--offline':
            OFFLINE = True
        elif argv[i] == '--why':
            why = True
        elif argv[i] == '--jobs':
            i += 1
            JOBS = int(argv[i])
        else:
            args.append(argv[i])
        i += 1
    if len(args) != 1:
        print(__doc__, file=sys.stderr)
        return 2
    roots, skip = parse_deps(args[0])
    # metadata of the roots first, in parallel
    parallel(lambda r: load_module(*r['ga'].split(':'), r['v']) or
             load_pom(*r['ga'].split(':'), r['v']), roots)
    reached, order, selected, rounds = resolve(roots, skip)
    if rounds < 0:
        print('warning: resolution did not settle; highest versions kept', file=sys.stderr)

    entries, problems = [], []
    for ga in order:
        v = selected.get(ga)
        if not v:
            problems.append('%s: no version requested' % ga)
            continue
        n = make_node(ga, v)
        if n.redirect and n.redirect.rsplit(':', 1)[0] != ga:
            continue                      # only points elsewhere
        if n.problem:
            problems.append('%s:%s %s (needed by %s)' % (ga, v, n.problem,
                                                        ', '.join(sorted(reached[ga]['via']))))
            continue
        if n.kind is None:
            continue                      # BOM / pom-only module
        entries.append((ga, v, n.kind, reached[ga]['main'], reached[ga]['via']))

    # the artifacts themselves must be served too
    present = parallel(lambda e: fetch(*e[0].split(':'), e[1], e[2]) is not None, entries)
    out = []
    kept = []
    for e, ok in zip(entries, present):
        if not ok:
            problems.append('%s:%s %s NOT SERVED (needed by %s)' % (
                e[0], e[1], e[2], ', '.join(sorted(e[4]))))
        else:
            kept.append(e)
    kept.sort(key=lambda e: (not e[3], e[0]))
    for p in problems:
        print('lockdeps: ' + p, file=sys.stderr)
        out.append('    <!-- %s -->' % p.replace('--', '-'))
    for ga, v, kind, main_scope, via in kept:
        g, a = ga.split(':')
        s = '    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>' % (g, a, v)
        if kind == 'aar':
            s += '<type>aar</type>'
        if not main_scope:
            s += '<scope>test</scope>'
        s += ('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
              '</exclusion></exclusions></dependency>')
        out.append(s)
        if why:
            print('%s:%s %s%s <- %s' % (ga, v, kind, '' if main_scope else ' (test)',
                                        ', '.join(sorted(via))), file=sys.stderr)
    naar = sum(1 for e in kept if e[2] == 'aar')
    print('lockdeps: %d artifacts (%d AARs, %d test-only), %d problems, %d rounds' % (
        len(kept), naar, sum(1 for e in kept if not e[3]), len(problems), rounds),
        file=sys.stderr)
    print('\n'.join(out))
    return 0


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
