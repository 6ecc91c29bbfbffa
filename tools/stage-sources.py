#!/usr/bin/env python3
"""Stages the sources of the build: every file of src/main/java except those the left-out list names, and the
Java/Kotlin files of each library stand-in under stubs/<name>/ (laid out by package; not stubs/backend), as symbolic links under <staged dir>,
so that kotlinc and javac (and javac's -sourcepath) see the same set.
usage: stage-sources.py <project dir> <staged dir> [<left-out list>]
tools/left-out.txt: one pattern a line, relative to src/main/java; a pattern ending in / leaves out a folder,
shell wildcards (fnmatch) match paths, '!pattern' takes a file back in; '#' starts a comment."""
import fnmatch, os, shutil, sys
proj, staged = sys.argv[1], sys.argv[2]
src = os.path.join(proj, 'src', 'main', 'java')
rules = []
listfile = sys.argv[3] if len(sys.argv) > 3 else os.path.join(proj, 'tools', 'left-out.txt')
for line in open(listfile, encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        rules.append((line.startswith('!'), line.lstrip('!')))
def left_out(rel):
    out = False
    for back_in, pat in rules:
        hit = rel.startswith(pat) if pat.endswith('/') else (rel == pat or fnmatch.fnmatch(rel, pat))
        if hit:
            out = not back_in
    return out
shutil.rmtree(staged, ignore_errors=True)
n = skipped = 0
for root, _, files in os.walk(src):
    for f in files:
        path = os.path.join(root, f)
        rel = os.path.relpath(path, src)
        if left_out(rel):
            skipped += 1
            continue
        dest = os.path.join(staged, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(path, dest)
        n += 1
stubs = os.path.join(proj, 'stubs')
for name in sorted(os.listdir(stubs)) if os.path.isdir(stubs) else []:
    if name in ('backend', 'seatback'):   # the stand-in servers run beside the app (test sources), not inside it
        continue
    for root, _, files in os.walk(os.path.join(stubs, name)):
        for f in files:
            if f.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(root, f), os.path.join(stubs, name))
                dest = os.path.join(staged, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(root, f), dest)
                n += 1
os.makedirs(staged, exist_ok=True)
print('stage-sources: %d files in the build, %d left out (tools/left-out.txt)' % (n, skipped))
