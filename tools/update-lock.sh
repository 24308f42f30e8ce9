#!/bin/bash
# Resolves tools/deps.txt (tools/lockdeps.py) and rewrites the block of pom.xml between
# the lines `<!-- BEGIN LOCK ...` and `<!-- END LOCK -->`; the rest of the pom stays as it is.
# Run it after a change to deps.txt; the build itself never runs it.
# Options are passed to lockdeps.py: --offline (use only ~/.m2), --why (print who needs what),
# --jobs N (parallel Maven look-ups, default 8).
set -euo pipefail
cd "$(dirname "$0")/.."
block=$(mktemp)
trap 'rm -f "$block"' EXIT
python3 tools/lockdeps.py "$@" tools/deps.txt > "$block"
python3 - "$block" <<'EOF'
import re, sys
block = open(sys.argv[1], encoding='utf-8').read().rstrip('\n')
pom = open('pom.xml', encoding='utf-8').read()
m = re.search(r'(^[ \t]*<!-- BEGIN LOCK[^\n]*\n)(.*?)(^[ \t]*<!-- END LOCK -->)', pom, re.S | re.M)
if not m:
    sys.exit('update-lock: no BEGIN LOCK / END LOCK lines in pom.xml')
new = pom[:m.start(2)] + (block + '\n' if block else '') + pom[m.end(2):]
if new != pom:
    with open('pom.xml', 'w', encoding='utf-8') as f:
        f.write(new)
    print('update-lock: pom.xml LOCK block rewritten (%d lines)' % (block.count('\n') + 1 if block else 0))
else:
    print('update-lock: pom.xml LOCK block unchanged')
EOF
