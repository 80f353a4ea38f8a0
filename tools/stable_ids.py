#!/usr/bin/env python3
"""Writes aapt2's --stable-ids file from the committed R.java files: every id they hold, under com.quasalor.pt."""
import re
import sys

out, sources = sys.argv[1], sys.argv[2:]
ids = {}
for source in sources:
    kind = None
    for line in open(source, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+);", line)
        if m and kind != "styleable":
            ids["com.quasalor.pt:%s/%s" % (kind, m.group(1))] = int(m.group(2), 0)
with open(out, "w") as f:
    for name, value in sorted(ids.items()):
        f.write("%s = 0x%08x\n" % (name, value))
