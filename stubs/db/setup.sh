#!/usr/bin/env bash
# Starts MariaDB on this machine (if it is not running) and loads the stand-in schema of the host
# product's databases: NCIM, ncpgui and the ObjectServer's alerts (stubs/db/*.sql).
set -euo pipefail
cd "$(dirname "$0")"
if ! mysqladmin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
  [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
  (mysqld_safe --user=mysql >/dev/null 2>&1 &)
  for i in $(seq 1 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
for f in *.sql; do
  [ -e "$f" ] && mysql < "$f"
done
exit 0
