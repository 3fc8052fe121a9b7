#!/usr/bin/env python3
"""Builds the app's asset databases from SQL text: each SRC/X.sql becomes the SQLite file DEST/X.
The SQL sets the schema Room validates, the rows, and PRAGMA user_version (the database's version)."""
import os, sqlite3, sys

src, dest = sys.argv[1], sys.argv[2]
for name in sorted(os.listdir(src)):
    if not name.endswith(".sql"):
        continue
    out = os.path.join(dest, name[:-4])
    con = sqlite3.connect(out)
    with open(os.path.join(src, name), encoding="utf-8") as f:
        con.executescript(f.read())
    con.close()
